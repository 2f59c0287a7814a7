// Stand-in for the maker's library dev.pdml.ext: only what dev.pp.pswc uses.
module dev.pdml.ext
{
    requires dev.pdml.core;
    requires transitive dev.pp.parameters;

    exports dev.pdml.ext.utilities.parser;
    exports dev.pdml.ext.utilities.parameterizedtext;
}

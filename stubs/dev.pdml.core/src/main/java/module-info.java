// Stand-in for the maker's library dev.pdml.core: the reader that the dev.pdml.ext parsers share.
module dev.pdml.core
{
    requires transitive dev.pp.text;

    exports dev.pdml.core.reader to dev.pdml.ext;
}

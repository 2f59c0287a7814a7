// Stand-in for the maker's library dev.pp.parameters: only what dev.pp.pswc and the other stand-ins use.
module dev.pp.parameters
{
    requires transitive dev.pp.datatype;
    requires transitive dev.pp.text;

    exports dev.pp.parameters.formalParameter;
    exports dev.pp.parameters.parameter;
    exports dev.pp.parameters.textTokenParameter;
}

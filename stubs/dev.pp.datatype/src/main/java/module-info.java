// Stand-in for the maker's library dev.pp.datatype: only what dev.pp.pswc and the other stand-ins use.
module dev.pp.datatype
{
    exports dev.pp.datatype;
}

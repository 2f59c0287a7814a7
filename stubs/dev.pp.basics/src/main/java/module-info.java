// Stand-in for the maker's library dev.pp.basics: only what dev.pp.pswc and the other stand-ins use.
module dev.pp.basics
{
    exports dev.pp.basics.annotations;
    exports dev.pp.basics.utilities;
    exports dev.pp.basics.utilities.directory;
    exports dev.pp.basics.utilities.file;
    exports dev.pp.basics.utilities.os;
}

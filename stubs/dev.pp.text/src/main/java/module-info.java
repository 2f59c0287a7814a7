// Stand-in for the maker's library dev.pp.text: only what dev.pp.pswc and the other stand-ins use.
module dev.pp.text
{
    exports dev.pp.text.error;
    exports dev.pp.text.token;
}

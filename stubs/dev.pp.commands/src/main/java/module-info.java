// Stand-in for the maker's library dev.pp.commands: dev.pp.pswc requires it but calls nothing in it.
module dev.pp.commands
{
}

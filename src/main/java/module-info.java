/**
 * Declares this module and the library modules its code reads at compile and run time.
 */
module dev.pp.pswc
{
    requires dev.pp.basics;
    requires dev.pp.commands;
    requires dev.pp.datatype;
    requires dev.pp.parameters;
    requires dev.pp.scripting;
    requires dev.pp.text;
    requires dev.pp.texttable;
    
    requires dev.pp.ptte;
    requires dev.pdml.core;
    requires dev.pdml.ext;
}

// Stand-in for the maker's library dev.pp.ptte: templates in Mustache syntax, rendered by jmustache.
module dev.pp.ptte
{
    requires transitive dev.pp.text;
    requires com.samskivert.jmustache;

    exports dev.pp.ptte.engine;
}

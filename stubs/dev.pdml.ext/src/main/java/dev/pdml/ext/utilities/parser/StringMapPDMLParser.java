// Stand-in for the maker's library dev.pdml.ext.
package dev.pdml.ext.utilities.parser;

import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

public class StringMapPDMLParser
{
    /** The root node's children as names to values, in order; null when the root node has no child. */
    public static Map<String, String> parseFile(Path file, boolean textAfterRootAllowed)
    throws IOException, TextErrorException
    {
        Map<String, String> map = TextTokenParametersPDMLParser.parseFile(file, textAfterRootAllowed).toMap();
        return map.isEmpty() ? null : map;
    }
}

// Stand-in for the maker's library dev.pdml.ext.
package dev.pdml.ext.utilities.parser;

import dev.pdml.core.reader.PDMLReader;
import dev.pp.parameters.textTokenParameter.TextTokenParameter;
import dev.pp.parameters.textTokenParameter.TextTokenParameters;
import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.Path;

public class TextTokenParametersPDMLParser
{
    /** The root node's children, in order. Text after the root node is an error unless textAfterRootAllowed. */
    public static TextTokenParameters parseFile(Path file, boolean textAfterRootAllowed)
    throws IOException, TextErrorException
    {
        return parseNode(PDMLReader.readRootNode(file, textAfterRootAllowed));
    }

    /** The node's children, in order, with the node's name as start token. */
    public static TextTokenParameters parseNode(PDMLReader.Node node) {
        TextTokenParameters parameters = new TextTokenParameters(node.nameToken());
        for (PDMLReader.Node child : node.children()) {
            parameters.add(new TextTokenParameter(child.name(), child.nameToken(), child.value(), child.valueToken()));
        }
        return parameters;
    }
}

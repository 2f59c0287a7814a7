// Stand-in for the maker's library dev.pdml.ext.
package dev.pdml.ext.utilities.parameterizedtext;

import dev.pdml.core.reader.PDMLReader;
import dev.pdml.ext.utilities.parser.TextTokenParametersPDMLParser;
import dev.pp.parameters.textTokenParameter.TextTokenParameters;
import dev.pp.text.error.TextErrorException;
import dev.pp.text.token.TextToken;

import java.io.IOException;
import java.nio.file.Path;

/** Reads a text that may start with a parameters node. */
public class PDML_ParameterizedTextParser
{
    /** The leading node's children, if any, and the rest of the file as parameter "text". */
    public TextTokenParameters parseFile(Path file) throws IOException, TextErrorException {
        PDMLReader reader = new PDMLReader(file);
        PDMLReader.Node node = reader.readLeadingNode();
        TextTokenParameters parameters = node == null
            ? new TextTokenParameters(new TextToken("", file, 1, 1))
            : TextTokenParametersPDMLParser.parseNode(node);
        parameters.add("text", reader.remainingText());
        return parameters;
    }
}

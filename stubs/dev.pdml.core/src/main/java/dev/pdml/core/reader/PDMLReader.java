// Stand-in for the maker's library dev.pdml.core.
package dev.pdml.core.reader;

import dev.pp.text.error.TextErrorException;
import dev.pp.text.token.TextToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads nodes: '[', a name up to whitespace, '[' or ']', then text or child nodes, then ']'.
 * "\[", "\]" and "\\" stand for the characters themselves.
 */
public class PDMLReader
{
    /** value: a leaf's trimmed text; null when it has child nodes or no content. */
    public record Node(String name, TextToken nameToken, String value, TextToken valueToken, List<Node> children) {}

    private final Path file;
    private final String text;
    private int position = 0;

    public PDMLReader(Path file) throws IOException {
        this.file = file;
        this.text = Files.readString(file);
    }

    public static Node readRootNode(Path file, boolean textAfterRootAllowed)
    throws IOException, TextErrorException
    {
        PDMLReader reader = new PDMLReader(file);
        reader.skipWhitespace();
        Node root = reader.readNode();
        reader.skipWhitespace();
        if (!textAfterRootAllowed && reader.position < reader.text.length()) {
            throw reader.error("TEXT_AFTER_ROOT_NODE", "There must be no text after the root node.", reader.position);
        }
        return root;
    }

    /** Reads the node that starts the text, if any, and the line break after it. */
    public Node readLeadingNode() throws TextErrorException {
        if (!text.stripLeading().startsWith("[")) {
            return null;
        }
        skipWhitespace();
        Node node = readNode();
        if (text.startsWith("\r\n", position)) {
            position += 2;
        } else if (text.startsWith("\n", position)) {
            position++;
        }
        return node;
    }

    public String remainingText() {
        return text.substring(position);
    }

    private Node readNode() throws TextErrorException {
        int start = position;
        if (!text.startsWith("[", position)) {
            throw error("NODE_EXPECTED", "A node starting with '[' is expected.", position);
        }
        position++;
        int nameStart = position;
        while (position < text.length()
            && "[]".indexOf(text.charAt(position)) < 0
            && !Character.isWhitespace(text.charAt(position))) {
            position++;
        }
        String name = text.substring(nameStart, position);
        if (name.isEmpty()) {
            throw error("NODE_NAME_MISSING", "A node name must follow '['.", start);
        }

        List<Node> children = new ArrayList<>();
        StringBuilder content = new StringBuilder();
        int valueStart = -1;
        while (!text.startsWith("]", position)) {
            if (position >= text.length()) {
                throw error("NODE_NOT_CLOSED", "Node '" + name + "' is not closed with ']'.", start);
            }
            if (text.charAt(position) == '[') {
                children.add(readNode());
                continue;
            }
            if (valueStart < 0 && !Character.isWhitespace(text.charAt(position))) {
                valueStart = position;
            }
            if (text.charAt(position) == '\\' && position + 1 < text.length()
                && "[]\\".indexOf(text.charAt(position + 1)) >= 0) {
                position++;
            }
            content.append(text.charAt(position));
            position++;
        }
        position++;

        String value = children.isEmpty() && valueStart >= 0 ? content.toString().trim() : null;
        return new Node(name, token(name, nameStart), value, value == null ? null : token(value, valueStart), children);
    }

    private void skipWhitespace() {
        while (position < text.length() && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }

    private TextErrorException error(String id, String message, int at) {
        return new TextErrorException(id, message, token(at < text.length() ? text.substring(at, at + 1) : "", at));
    }

    private TextToken token(String tokenText, int at) {
        int line = 1;
        int lineStart = 0;
        for (int i = 0; i < at; i++) {
            if (text.charAt(i) == '\n') {
                line++;
                lineStart = i + 1;
            }
        }
        return new TextToken(tokenText, file, line, at - lineStart + 1);
    }
}

// Stand-in for the maker's library dev.pp.text.
package dev.pp.text.token;

import java.nio.file.Path;

/** A piece of text and where it stands: file, line and column, both counted from 1. */
public record TextToken(String text, Path file, int line, int column)
{
    @Override
    public String toString() {
        return "'" + text + "' in file " + file + " at line " + line + ", column " + column;
    }
}

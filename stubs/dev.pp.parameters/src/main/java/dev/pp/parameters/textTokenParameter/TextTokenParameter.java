// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.textTokenParameter;

import dev.pp.text.token.TextToken;

/** A parameter read from a text, with the tokens of its name and value where they are known. */
public record TextTokenParameter(
    String name,
    TextToken nameToken,
    String value,
    TextToken valueToken
)
{
    public String getValue() { return value; }
    public TextToken getValueToken() { return valueToken; }
}

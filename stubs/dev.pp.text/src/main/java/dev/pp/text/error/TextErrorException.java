// Stand-in for the maker's library dev.pp.text.
package dev.pp.text.error;

import dev.pp.text.token.TextToken;

/** An error in a text, with its id and, when the token is known, where it stands. */
public class TextErrorException extends Exception
{
    public TextErrorException(String id, String message, TextToken token) {
        super("[" + id + "] " + message + (token == null ? "" : " (" + token + ")"));
    }
}

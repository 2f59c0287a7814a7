// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.textTokenParameter;

import dev.pp.text.token.TextToken;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Parameters by name, in the order they were added. */
public class TextTokenParameters
{
    private final TextToken startToken;
    private final Map<String, TextTokenParameter> parameters = new LinkedHashMap<>();

    public TextTokenParameters(TextToken startToken) {
        this.startToken = startToken;
    }

    public void add(TextTokenParameter parameter) {
        parameters.put(parameter.name(), parameter);
    }

    public void add(String name, String value) {
        add(new TextTokenParameter(name, null, value, null));
    }

    public TextTokenParameter getOrNull(String name) {
        return parameters.get(name);
    }

    public TextToken getStartToken() {
        return startToken;
    }

    public Collection<TextTokenParameter> list() {
        return parameters.values();
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        parameters.forEach((name, parameter) -> map.put(name, parameter.value()));
        return map;
    }
}

// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.formalParameter;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class FormalParameters
{
    private final Map<String, FormalParameter<?>> parameters = new LinkedHashMap<>();

    public FormalParameters add(FormalParameter<?> parameter) {
        parameters.put(parameter.name(), parameter);
        return this;
    }

    public FormalParameter<?> getOrNull(String name) {
        return parameters.get(name);
    }

    public Collection<FormalParameter<?>> list() {
        return parameters.values();
    }
}

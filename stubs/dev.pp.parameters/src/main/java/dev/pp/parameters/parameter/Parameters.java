// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.parameter;

import dev.pp.parameters.formalParameter.FormalParameter;

import java.util.Map;
import java.util.Objects;

/** Typed values by parameter name. */
public class Parameters
{
    private final Map<String, Object> values;

    public Parameters(Map<String, Object> values) {
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T> T getNullable(FormalParameter<T> parameter) {
        return (T) values.get(parameter.name());
    }

    public <T> T getNonNull(FormalParameter<T> parameter) {
        return Objects.requireNonNull(getNullable(parameter), "Parameter '" + parameter.name() + "' has no value.");
    }
}

// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.parameter;

import dev.pp.parameters.formalParameter.FormalParameter;
import dev.pp.parameters.formalParameter.FormalParameters;
import dev.pp.parameters.textTokenParameter.TextTokenParameter;
import dev.pp.parameters.textTokenParameter.TextTokenParameters;
import dev.pp.text.error.TextErrorException;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class ParametersCreator
{
    /**
     * Converts each text parameter by the type of its formal parameter; the others take their
     * defaults. An unknown name is thrown, or handed to errorHandler, and the result is then null.
     */
    public static Parameters createFromTextParameters(
        TextTokenParameters textParameters,
        Consumer<TextErrorException> errorHandler,
        FormalParameters formalParameters
    ) throws TextErrorException
    {
        Map<String, Object> values = new HashMap<>();
        boolean hasErrors = false;
        for (TextTokenParameter textParameter : textParameters.list()) {
            FormalParameter<?> formalParameter = formalParameters.getOrNull(textParameter.name());
            if (formalParameter == null) {
                TextErrorException error = new TextErrorException(
                    "INVALID_PARAMETER_NAME",
                    "Parameter '" + textParameter.name() + "' does not exist.",
                    textParameter.nameToken()
                );
                if (errorHandler == null) {
                    throw error;
                }
                errorHandler.accept(error);
                hasErrors = true;
                continue;
            }
            String text = textParameter.value();
            values.put(formalParameter.name(), text == null ? null : formalParameter.type().parse(text));
        }
        for (FormalParameter<?> formalParameter : formalParameters.list()) {
            if (!values.containsKey(formalParameter.name())) {
                values.put(formalParameter.name(), formalParameter.defaultValue());
            }
        }
        return hasErrors ? null : new Parameters(values);
    }
}

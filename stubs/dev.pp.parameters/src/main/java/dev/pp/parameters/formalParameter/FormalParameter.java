// Stand-in for the maker's library dev.pp.parameters.
package dev.pp.parameters.formalParameter;

import dev.pp.datatype.DataType;

/** A parameter that a text may set: its name, the type of its value, its default and its documentation. */
public record FormalParameter<T>(
    String name,
    DataType<T> type,
    T defaultValue,
    String title,
    String description,
    String example
)
{
    public static class Builder<T>
    {
        private final String name;
        private final DataType<T> type;
        private T defaultValue;
        private String title, description, example;

        public Builder(String name, DataType<T> type) {
            this.name = name;
            this.type = type;
        }

        public Builder<T> defaultValue(T defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder<T> documentation(String title, String description, String example) {
            this.title = title;
            this.description = description;
            this.example = example;
            return this;
        }

        public FormalParameter<T> build() {
            return new FormalParameter<>(name, type, defaultValue, title, description, example);
        }
    }
}

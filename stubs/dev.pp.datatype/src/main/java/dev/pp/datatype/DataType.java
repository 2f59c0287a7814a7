// Stand-in for the maker's library dev.pp.datatype.
package dev.pp.datatype;

/** Converts a parameter's text into a typed value. */
@FunctionalInterface
public interface DataType<T>
{
    T parse(String text);
}

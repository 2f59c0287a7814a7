// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.annotations;

/** Marks a value that is never null. */
public @interface NotNull {}

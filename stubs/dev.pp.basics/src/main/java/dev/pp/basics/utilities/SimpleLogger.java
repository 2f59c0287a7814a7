// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities;

public class SimpleLogger
{
    public static void info(String message) {
        System.out.println(message);
    }
}

// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.os;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OSConsoleUtils
{
    /** Prints the prompt and returns the line read from standard input, or null at its end. */
    public static String askString(String prompt) throws IOException {
        System.out.print(prompt + " ");
        System.out.flush();
        return new BufferedReader(new InputStreamReader(System.in)).readLine();
    }
}

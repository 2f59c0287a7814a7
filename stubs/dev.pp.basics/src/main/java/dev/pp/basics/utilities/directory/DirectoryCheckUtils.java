// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DirectoryCheckUtils
{
    public static void checkIsExistingDirectory(Path directory) throws FileNotFoundException {
        if (!Files.isDirectory(directory)) {
            throw new FileNotFoundException("Directory '" + directory + "' doesn't exist.");
        }
    }
}

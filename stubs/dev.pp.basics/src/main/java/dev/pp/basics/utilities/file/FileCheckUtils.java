// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.file;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileCheckUtils
{
    public static void checkIsExistingFile(Path file) throws FileNotFoundException {
        if (!Files.isRegularFile(file)) {
            throw new FileNotFoundException("File '" + file + "' doesn't exist.");
        }
    }
}

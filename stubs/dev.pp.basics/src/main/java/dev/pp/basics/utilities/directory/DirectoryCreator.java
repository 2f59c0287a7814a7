// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class DirectoryCreator
{
    public static void createIfNotExists(Path directory) throws IOException {
        if (!Files.isDirectory(directory)) {
            Files.createDirectory(directory);
        }
    }

    public static void createWithParentsIfNotExists(Path directory) throws IOException {
        Files.createDirectories(directory);
    }
}

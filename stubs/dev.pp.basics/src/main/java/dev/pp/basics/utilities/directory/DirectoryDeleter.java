// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class DirectoryDeleter
{
    /** Deletes everything inside the directory and keeps the directory itself. */
    public static void deleteDirectoryContent(Path directory) throws IOException {
        List<Path> paths;
        try (Stream<Path> stream = Files.walk(directory)) {
            // deepest first, so that each folder is empty when it is deleted
            paths = stream.filter(path -> !path.equals(directory)).sorted(Comparator.reverseOrder()).toList();
        }
        for (Path path : paths) {
            Files.delete(path);
        }
    }
}

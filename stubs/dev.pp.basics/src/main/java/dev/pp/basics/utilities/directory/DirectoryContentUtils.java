// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class DirectoryContentUtils
{
    /** Every regular file at any depth under the directory, sorted by path; null when there is none. */
    public static List<Path> filesInTree(Path directory) throws IOException {
        return filesInTree(directory, file -> true);
    }

    static List<Path> filesInTree(Path directory, Predicate<Path> filter, FileVisitOption... options)
    throws IOException
    {
        try (Stream<Path> stream = Files.walk(directory, options)) {
            List<Path> files = stream.filter(Files::isRegularFile).filter(filter).sorted().toList();
            return files.isEmpty() ? null : files;
        }
    }
}

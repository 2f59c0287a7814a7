// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

public class DirectoryCopier
{
    /** Copies every file and folder under source into target, keeping their relative paths. */
    public static void copyDirectoryContent(Path source, Path target, CopyOption[] options)
    throws IOException
    {
        List<Path> paths;
        try (Stream<Path> stream = Files.walk(source)) {
            paths = stream.toList();
        }
        for (Path path : paths) {
            Path targetPath = target.resolve(source.relativize(path));
            if (Files.isDirectory(path)) {
                Files.createDirectories(targetPath);
            } else {
                Files.copy(path, targetPath, options);
            }
        }
    }
}

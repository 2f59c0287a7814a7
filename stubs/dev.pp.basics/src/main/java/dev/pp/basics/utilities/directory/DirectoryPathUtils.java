// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.nio.file.Path;
import java.util.List;

public class DirectoryPathUtils
{
    /** Resolves the path against the current directory and normalizes it. */
    public static Path makeAbsolute(Path path) {
        return path.toAbsolutePath().normalize();
    }

    public static List<Path> makeAbsolute(List<Path> paths) {
        return paths.stream().map(DirectoryPathUtils::makeAbsolute).toList();
    }
}

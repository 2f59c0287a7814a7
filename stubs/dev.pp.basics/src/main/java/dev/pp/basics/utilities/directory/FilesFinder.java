// Stand-in for the maker's library dev.pp.basics.
package dev.pp.basics.utilities.directory;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Path;
import java.util.List;

public class FilesFinder
{
    /**
     * The files named exactly fileName at any depth under the directory, sorted by path; null when
     * there is none. Symbolic links to folders are followed only when followLinks is true.
     */
    public static List<Path> filesWithExactNameInTree(Path directory, String fileName, boolean followLinks)
    throws IOException
    {
        return DirectoryContentUtils.filesInTree(
            directory,
            file -> file.getFileName().toString().equals(fileName),
            followLinks ? new FileVisitOption[] {FileVisitOption.FOLLOW_LINKS} : new FileVisitOption[0]
        );
    }
}

// Stand-in for the maker's library dev.pp.datatype.
package dev.pp.datatype;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

public class CommonDataTypes
{
    /** A comma-separated list of paths, for example "static, ../shared/static". */
    public static final DataType<List<Path>> DIRECTORY_OR_FILE_PATHS_OR_NULL =
        text -> Arrays.stream(text.split(",")).map(path -> Path.of(path.trim())).toList();

    public static final DataType<Path> DIRECTORY_PATH = Path::of;
}

package dev.pp.pswc;

import dev.pdml.ext.utilities.parser.TextTokenParametersPDMLParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.annotations.Nullable;
import dev.pp.basics.utilities.directory.DirectoryCheckUtils;
import dev.pp.basics.utilities.directory.DirectoryPathUtils;
import dev.pp.parameters.parameter.Parameters;
import dev.pp.parameters.parameter.ParametersCreator;
import dev.pp.parameters.textTokenParameter.TextTokenParameters;
import dev.pp.text.error.TextErrorException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Resolved build settings. A list is null when its parameter is unset. A non-null list holds
 * absolute paths that were checked as existing directories, or as existing files for pages.
 */
public record WebsiteCreatorConfig(
    @Nullable List<Path> staticDirectoriesAndFiles,
    @Nullable List<Path> pagesDirectoriesAndFiles,
    @Nullable List<Path> docsDirectoriesAndFiles,
    @Nullable List<Path> blogDirectoriesAndFiles,
    @Nullable List<Path> templatesDirectoriesAndFiles,
    @Nullable List<Path> OSScriptDirectoriesAndFiles,
    @NotNull Path outputDirectory
)
{
    public static WebsiteCreatorConfig readFromFile(@NotNull Path filePath)
    throws IOException, TextErrorException
    {
        TextTokenParameters textTokenParameters = TextTokenParametersPDMLParser.parseFile(filePath, false);
        Parameters parameters = ParametersCreator.createFromTextParameters(
            textTokenParameters,
            null,
            WebsiteCreatorParameters.FORMAL_PARAMETERS
        );
        // This is checked only when assertions are enabled. Otherwise a null result fails later,
        // at the first lookup.
        assert parameters != null;
        
        // Argument order must follow the record components. Templates come before OS scripts here.
        return new WebsiteCreatorConfig(
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.STATIC_DIRECTORIES_AND_FILES), false),
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.PAGES_DIRECTORIES_AND_FILES), true),
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.DOCS_DIRECTORIES_AND_FILES), false),
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.BLOG_POST_DIRECTORIES_AND_FILES), false),
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.TEMPLATES_DIRECTORIES_AND_FILES), false),
            makeAbsoluteAndCheck(parameters.getNullable(WebsiteCreatorParameters.OS_SCRIPT_DIRECTORIES_AND_FILES), false),
            DirectoryPathUtils.makeAbsolute(parameters.getNonNull(WebsiteCreatorParameters.OUTPUT_DIRECTORY))
        );
    }
    
    
    /**
     * Null stays null so callers can skip unconfigured sections. Every entry must be an existing
     * directory, or an existing file where files are allowed, so one bad path fails the whole
     * config read.
     */
    @Nullable
    private static List<Path> makeAbsoluteAndCheck(@Nullable List<Path> dirsAndFiles, boolean filesAllowed)
    throws FileNotFoundException
    {
        if (dirsAndFiles == null) {
            return null;
        }
        
        List<Path> absoluteDirs = DirectoryPathUtils.makeAbsolute(dirsAndFiles);
        for (Path absoluteDir : absoluteDirs) {
            if (filesAllowed == false || Files.isRegularFile(absoluteDir) == false) {
                DirectoryCheckUtils.checkIsExistingDirectory(absoluteDir);
            }
        }
        return absoluteDirs;
    }
}

/*
 * Turns each page source into HTML. The page file is parsed as PDML parameterized text into named
 * parameters, and a _path_to_root value is added. The "template" parameter then picks a template
 * from the templates entries. The template engine writes the result to the page's path relative to
 * its pages root. Entries that are single files use their own folder as pages root, which is why
 * they land directly in the output root.
 */
package dev.pp.pswc;

import dev.pdml.ext.utilities.parameterizedtext.PDML_ParameterizedTextParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.directory.DirectoryContentUtils;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.file.FileCheckUtils;
import dev.pp.parameters.textTokenParameter.TextTokenParameter;
import dev.pp.parameters.textTokenParameter.TextTokenParameters;
import dev.pp.ptte.engine.TemplateEngine;
import dev.pp.text.error.TextErrorException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Renders every .html file under the page directories through a template, to the same relative
 * path under the output directory, and each listed page file to the output root.
 */
public class WebsitePagesCreator
{
    @NotNull
    private static final String TEMPLATE_PARAMETER_NAME = "template";
    
    /**
     * This is the same key the blog index sets to ".."; templates use it to build links back to
     * the output root.
     */
    @NotNull
    private static final String PATH_TO_ROOT_PARAMETER_NAME = "_path_to_root";
    
    
    public static void createPages(@NotNull WebsiteCreatorConfig config)
    throws IOException, TextErrorException
    {
        List<Path> pagesDirsAndFiles = config.pagesDirectoriesAndFiles();
        if (pagesDirsAndFiles == null) {
            // no page sources -> do nothing
            return;
        }
        
        for (Path pagesDir : pagesDirsAndFiles) {
            if (Files.isRegularFile(pagesDir)) {
                // Using the parent as pages root makes the relative output path just the file name
                // and sets _path_to_root to ".".
                handlePageFile(pagesDir, pagesDir.getParent(), config);
            } else {
                createPages(pagesDir, config);
            }
        }
    }
    
    
    private static void createPages(@NotNull Path pagesDir, @NotNull WebsiteCreatorConfig config)
    throws IOException, TextErrorException
    {
        // Config loading already checked the entries, but this gives a readable error if the
        // folder no longer exists at this point.
        if (Files.exists(pagesDir) == false) {
            throw new TextErrorException(
                "PAGES_DIR_NOT_FOUND",
                "Directory '" + pagesDir + "' doesn't exist.",
                null
            );
        }
        
        List<Path> files = DirectoryContentUtils.filesInTree(pagesDir);
        // A null listing is treated as an empty folder.
        if (files == null) {
            // empty directory -> do nothing
            return;
        }
        
        for (Path file : files) {
            // The match ignores case, so .HTML files are rendered too; other files in the tree are
            // neither rendered nor copied here.
            if (file.toString().toLowerCase().endsWith(".html")) {
                handlePageFile(file, pagesDir, config);
            }
        }
    }
    
    
    private static void handlePageFile(
        @NotNull Path file,
        @NotNull Path pagesDirectory,
        @NotNull WebsiteCreatorConfig config
    ) throws IOException, TextErrorException
    {
        TextTokenParameters data = createData(file, pagesDirectory, config);
        Path templateFile = templateFile(data, config);
        Path outputFile = outputFile(file, pagesDirectory, config);
        // Nested pages need their output subfolders created before the engine writes.
        DirectoryCreator.createWithParentsIfNotExists(outputFile.getParent());
        TemplateEngine.applyTemplate(templateFile, data.toMap(), outputFile);
    }
    
    
    @NotNull
    private static TextTokenParameters createData(
        @NotNull Path file,
        @NotNull Path pagesDirectory,
        @NotNull WebsiteCreatorConfig config
    ) throws IOException, TextErrorException
    {
        PDML_ParameterizedTextParser parser = new PDML_ParameterizedTextParser();
        TextTokenParameters data = parser.parseFile(file);
        
        Path directoryOfFile = file.getParent();
        String pathToRoot;
        // Equal paths relativize to an empty path, so "." is set explicitly for pages at the root.
        if (directoryOfFile.equals(pagesDirectory)) {
            pathToRoot = ".";
        } else {
            // Example: pages root /site/pages and file /site/pages/a/b/x.html give directoryOfFile
            // /site/pages/a/b, which relativizes to "../..". Backslashes from Windows paths are
            // turned into slashes for use in links.
            pathToRoot = directoryOfFile.relativize(pagesDirectory).toString().replace('\\', '/');
        }
        data.add(PATH_TO_ROOT_PARAMETER_NAME, pathToRoot);
        
        return data;
    }
    

    @NotNull
    private static Path templateFile(@NotNull TextTokenParameters data, @NotNull WebsiteCreatorConfig config)
    throws IOException, TextErrorException
    {
        TextTokenParameter pathParameter = data.getOrNull(TEMPLATE_PARAMETER_NAME);
        
        if (pathParameter == null) {
            throw new TextErrorException(
                "TEMPLATE_MISSING",
                "Parameter 'template' must be defined.",
                data.getStartToken()
            );
        }
        
        String pathString = pathParameter.getValue();
        if (pathString == null) {
            throw new TextErrorException(
                "TEMPLATE_MISSING",
                "Parameter 'template' must be defined.",
                data.getStartToken()
            );
        }
        
        // A name with no dot gets the default extension, e.g. "main" becomes "main.ptt". Any dot,
        // even in a folder name like "v1.0/main", leaves the name unchanged.
        if (pathString.contains(".") == false) {
            pathString += ".ptt";
        }
        
        // The templates entries are searched in order, and the first one holding the file wins.
        // Without templates entries no template is found.
        List<Path> templatesDirs = config.templatesDirectoriesAndFiles();
        // This initial value appears in the error only when there are no templates entries;
        // otherwise the error names the path tried in the last entry.
        Path path = Path.of(pathString);
        for (Path templatesDir : templatesDirs == null ? List.<Path>of() : templatesDirs) {
            path = templatesDir.resolve(pathString);
            try {
                FileCheckUtils.checkIsExistingFile(path);
                return path;
            } catch (FileNotFoundException e) {
                // try the next templates entry
            }
        }
        
        throw new TextErrorException(
            "INVALID_TEMPLATE",
            "Template file '" + path + "' does not exist.",
            pathParameter.getValueToken()
        );
    }

    
    @NotNull
    private static Path outputFile(@NotNull Path pagesFilePath, @NotNull Path pagesDir, @NotNull WebsiteCreatorConfig config)
    {
        // Example: pages root /site/pages and file /site/pages/a/x.html give a/x.html, which is
        // written as a/x.html under the output directory.
        Path relativeFilePath = pagesDir.relativize(pagesFilePath);
        return config.outputDirectory().resolve(relativeFilePath);
    }
}

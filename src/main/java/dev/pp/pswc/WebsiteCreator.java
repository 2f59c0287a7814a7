/*
 * Runs the whole site build from pswc_config.pdml. After the config is read, the output directory
 * is prepared first so every later step writes into an existing folder. Then OS scripts run,
 * static content is copied, pages are rendered, docs are copied and the blog is built. The static,
 * page, doc and blog steps each return early when their config list is null. Because statics are
 * copied before pages are rendered, a page with the same relative path is written after the static
 * file.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.SimpleLogger;
import dev.pp.basics.utilities.directory.DirectoryCopier;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.directory.DirectoryDeleter;
import dev.pp.basics.utilities.os.OSConsoleUtils;
import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class WebsiteCreator
{
    public static void main(String[] args)
    throws Exception
    {
        create();
    }
    
    
    public static void create()
    throws IOException, TextErrorException, InterruptedException, ExecutionException
    {
        // The relative name is resolved against the process working directory, so the build must
        // be started from the directory holding the config file.
        WebsiteCreatorConfig config = WebsiteCreatorConfig.readFromFile(
            Path.of("pswc_config.pdml")
        );
        
        cleanOutputDirectory(config);
        OSScriptsExecutor.runOSScripts(config);
        copyStaticDir(config);
        WebsitePagesCreator.createPages(config);
        WebsiteDocsCreator.createDocs(config);
        WebsiteBlogCreator.createBlog(config);
        SimpleLogger.info("Ok. Website created.");
    }
    
    
    private static void cleanOutputDirectory(@NotNull WebsiteCreatorConfig config)
    throws IOException
    {
        Path outputDirectory = config.outputDirectory();
        if (Files.exists(outputDirectory)) {
            // Only an answer of y or Y clears the old content; any other answer, or none, keeps it
            // and the new output is added alongside it.
            String answer = OSConsoleUtils.askString("Delete " + outputDirectory + " (y/n)?");
            if (answer != null && answer.equalsIgnoreCase("y")) {
                DirectoryDeleter.deleteDirectoryContent(outputDirectory);
            } 
        }
        
        DirectoryCreator.createIfNotExists(config.outputDirectory());
    }
    
    
    private static void copyStaticDir(@NotNull WebsiteCreatorConfig config)
    throws IOException
    {
        List<Path> staticDirsAndFiles = config.staticDirectoriesAndFiles();
        if (staticDirsAndFiles == null) {
            // no static directory input -> do nothing
            return;
        }
        
        // Entries are copied in order into the output root with REPLACE_EXISTING, so a file
        // present in several static directories ends up as the copy from the last one.
        for (Path staticDir : staticDirsAndFiles) {
            DirectoryCopier.copyDirectoryContent(
                staticDir,
                config.outputDirectory(),
                new CopyOption[] {StandardCopyOption.REPLACE_EXISTING}
            );
        }
    }
}

package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Stream;

/**
 * Runs the script files of the OS script directories, in directory order and then in name order.
 * ".sh" files run with "sh", and on Windows ".bat" and ".cmd" files with "cmd /c". Other files are
 * skipped.
 */
public class OSScriptsExecutor
{
    public static void runOSScripts(@NotNull WebsiteCreatorConfig config)
    throws IOException, InterruptedException, ExecutionException
    {
        List<Path> scriptDirectories = config.OSScriptDirectoriesAndFiles();
        if (scriptDirectories == null) {
            // no OS script directories -> do nothing
            return;
        }
        
        boolean isWindows = System.getProperty("os.name").toLowerCase().startsWith("windows");
        for (Path scriptDirectory : scriptDirectories) {
            List<Path> scriptFiles;
            try (Stream<Path> files = Files.list(scriptDirectory)) {
                scriptFiles = files.filter(Files::isRegularFile).sorted().toList();
            }
            
            for (Path scriptFile : scriptFiles) {
                String fileName = scriptFile.getFileName().toString().toLowerCase();
                if (fileName.endsWith(".sh")) {
                    runOSScript(scriptFile, "sh");
                } else if (isWindows && (fileName.endsWith(".bat") || fileName.endsWith(".cmd"))) {
                    runOSScript(scriptFile, "cmd", "/c");
                }
            }
        }
    }
    
    
    private static void runOSScript(@NotNull Path scriptFile, @NotNull String... shell)
    throws IOException, InterruptedException, ExecutionException
    {
        List<String> command = new ArrayList<>(List.of(shell));
        command.add(scriptFile.toString());
        // The script runs in the current working directory (the site's), and its output goes to
        // the console.
        Process process = new ProcessBuilder(command).inheritIO().start();
        int exitCode = process.onExit().get().exitValue();
        if (exitCode != 0) {
            throw new IOException("OS script '" + scriptFile + "' failed with exit code " + exitCode + ".");
        }
    }
}

/*
 * Copies prebuilt documentation into the site and gathers its metadata. Each source directory is
 * searched through its whole tree for files with the given metadata name. Each such file is parsed
 * into a string map, the HTML folder named by that map is copied to target/<slug>, and the map is
 * appended to one list passed down the call chain. The config entry point sends docs to the docs
 * folder and discards the list. The blog creator calls the public list overload with its own
 * metadata name and target and uses the returned maps.
 */
package dev.pp.pswc;

import dev.pdml.ext.utilities.parser.StringMapPDMLParser;
import dev.pp.basics.annotations.NotNull;
import dev.pp.basics.utilities.directory.DirectoryCheckUtils;
import dev.pp.basics.utilities.directory.DirectoryCopier;
import dev.pp.basics.utilities.directory.DirectoryCreator;
import dev.pp.basics.utilities.directory.FilesFinder;
import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WebsiteDocsCreator
{
    public static void createDocs(@NotNull WebsiteCreatorConfig config)
    throws IOException, TextErrorException
    {
        List<Path> docsSourceDirectoriesAndFiles = config.docsDirectoriesAndFiles();
        if (docsSourceDirectoriesAndFiles == null) {
            // no input directories for docs -> do nothing
            return;
        }
        
        Path docsTargetDirectory = config.outputDirectory().resolve("docs");
        
        createDocs(
            docsSourceDirectoriesAndFiles,
            docsTargetDirectory,
            WebsiteCreatorConfigDefaults.DOC_META_FILE_NAME.toString()
        );
    }
    
    
    @NotNull
    public static List<Map<String,String>> createDocs(
        @NotNull List<Path> docsSourceDirectories,
        @NotNull Path docsTargetDirectory,
        @NotNull String docMetaFileName
    ) throws IOException, TextErrorException
    {
        // The result is ordered by source directory, then by the order in which FilesFinder
        // returns the metadata files.
        List<Map<String,String>> docsMetaData = new ArrayList<>();
        
        for (Path docsSourceDirectory : docsSourceDirectories) {
            createDocs(
                docsSourceDirectory,
                docsTargetDirectory,
                docMetaFileName,
                docsMetaData
            );
        }
        
        return docsMetaData;
    }
    
    private static void createDocs(
        @NotNull Path docsSourceDirectory,
        @NotNull Path docsTargetDirectory,
        @NotNull String docMetaFileName,
        List<Map<String,String>> docsMetaData
    ) throws IOException, TextErrorException
    {
        DirectoryCheckUtils.checkIsExistingDirectory(docsSourceDirectory);
        
        // Metadata files are looked up before the target directory is created, so a source without
        // any fails before anything is written for it.
        List<Path> docsMetaFiles = getMetaFiles(docsSourceDirectory, docMetaFileName);
        
        DirectoryCreator.createWithParentsIfNotExists(docsTargetDirectory);
        
        handleDocs(
            docsMetaFiles,
            docsMetaData,
            docsTargetDirectory
        );
    }
    
    
    @NotNull
    private static List<Path> getMetaFiles(
        @NotNull Path sourceDirectory,
        @NotNull String metaFileName
    ) throws IOException, TextErrorException
    {
        List<Path> metaFiles = FilesFinder.filesWithExactNameInTree(sourceDirectory, metaFileName, true);
        // A null result is treated as no match, so each source directory must hold at least one
        // metadata file or the whole build stops.
        if (metaFiles == null) {
            throw new TextErrorException(
                "NO_META_FILES",
                "No meta files found. There are no files with name '" + metaFileName + "' in directory '" + sourceDirectory + "'.",
                null
            );
        }
        return metaFiles;
    }
    
    
    private static void handleDocs(
        @NotNull List<Path> docMetaFiles,
        @NotNull List<Map<String,String>> docsMetaData,
        @NotNull Path docsTargetDirectory
    ) throws IOException, TextErrorException
    {
        for (Path docMetaFile : docMetaFiles) {
            Map<String,String> metaData = handleDoc(docMetaFile, docsTargetDirectory);
            docsMetaData.add(metaData);
        }
    }
    
    
    private static Map<String,String> handleDoc(
        @NotNull Path docMetaFile,
        @NotNull Path docTargetDirectory
    ) throws IOException, TextErrorException
    {
        Map<String,String> docMetaData = StringMapPDMLParser.parseFile(docMetaFile, false);
        // A null map means the file parsed to nothing, and this is reported as missing metadata.
        if (docMetaData == null) {
            throw new TextErrorException(
                "DOC_META_DATA_MISSING",
                "There are no meta data in file '" + docMetaFile + "'.",
                null
            );
        }
        
        // The copy happens before the map is added, so if a later doc fails, earlier docs stay
        // copied but no list is returned.
        copyDoc(docMetaFile, docMetaData, docTargetDirectory);
        
        return docMetaData;
    }
    
    
    private static void copyDoc(
        @NotNull Path docMetaFile,
        @NotNull Map<String,String> docMetaData,
        @NotNull Path targetDocsDirectory
    ) throws IOException
    {
        Path metaFileDir = docMetaFile.getParent();
        // The HTML folder is resolved against the metadata file's folder: a metadata file in
        // guide/ with no HTML_output_dir entry copies from guide/output/HTML.
        Path sourceDir = metaFileDir.resolve(
            Path.of(docMetaData.getOrDefault("HTML_output_dir", "output/HTML"))
        );
        // Each metadata map must contain "slug"; without it Path.of receives null and throws. A
        // slug with separators gives nested target folders, which the next line creates with their
        // parents.
        Path slug = Path.of(docMetaData.get("slug"));
        Path targetDir = targetDocsDirectory.resolve(slug);
        DirectoryCreator.createWithParentsIfNotExists(targetDir);
        
        // With REPLACE_EXISTING, two docs sharing a slug are merged into one folder, and the later
        // one overwrites matching files.
        DirectoryCopier.copyDirectoryContent(
            sourceDir,
            targetDir,
            new CopyOption[] { StandardCopyOption.REPLACE_EXISTING }
        );
    }

}

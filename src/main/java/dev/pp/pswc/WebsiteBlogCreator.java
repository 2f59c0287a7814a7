/*
 * Builds the blog section when blog sources are configured. The docs pipeline copies each post
 * into the blog output folder and returns one metadata map per post. Those maps are then sorted
 * newest first and rendered through the first source directory's index.html into blog/index.html.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.ptte.engine.TemplateEngine;
import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsiteBlogCreator
{
    public static void createBlog(@NotNull WebsiteCreatorConfig config) throws IOException, TextErrorException
    {
        List<Path> blogSourceDirectories = config.blogDirectoriesAndFiles();
        if (blogSourceDirectories == null) {
            // no input directories for blog -> do nothing
            return;
        }
        
        Path blogTargetDirectory = config.outputDirectory().resolve("blog");
        
        List<Map<String,String>> postsMetaData;
        postsMetaData = WebsiteDocsCreator.createDocs(
            blogSourceDirectories,
            blogTargetDirectory,
            WebsiteCreatorConfigDefaults.POST_META_FILE_NAME.toString()
        );
        
        // Metadata is only collected inside the loop over source directories, so a non-empty list
        // also guarantees that get(0) in createIndexPage finds a source directory.
        if (postsMetaData.isEmpty()) {
            // no posts available -> do nothing
            return;
        }
        
        createIndexPage(
            postsMetaData,
            blogSourceDirectories,
            blogTargetDirectory
        );
    }
    
    
    private static void createIndexPage(
        @NotNull List<Map<String,String>> blogsMetaData,
        @NotNull List<Path> blogSourceDirectories,
        @NotNull Path blogTargetDirectory
    ) throws IOException, TextErrorException
    {
        // make list descending with latest post first
        blogsMetaData.sort((e1, e2) -> {
            // Every post needs a "date" entry in ISO yyyy-MM-dd form; a missing entry or another
            // format makes LocalDate.parse throw and stops the build.
            LocalDate date1 = LocalDate.parse(e1.get("date"));
            LocalDate date2 = LocalDate.parse(e2.get("date"));
            return date2.compareTo(date1);
        });
        
        Map<String,Object> data = new HashMap<>();
        data.put("blog_entries", blogsMetaData);
        data.put("title", "Blog");
        // The index is written one level below the output root, so relative links in the template
        // reach the root through "..".
        data.put("_path_to_root", "..");
        
        // Only the first blog source directory supplies the index template; an index.html in a
        // later one is not used by this step.
        Path templateFile = blogSourceDirectories.get(0).resolve("index.html");
        Path outputFile = blogTargetDirectory.resolve("index.html");
        
        TemplateEngine.applyTemplate(templateFile, data, outputFile);
    }

}

/*
 * Defines the parameters the config file may set, each with its key, data type, default and
 * documentation. It collects them in FORMAL_PARAMETERS, which WebsiteCreatorConfig.readFromFile
 * uses to turn the parsed file into typed values. Statics, pages and templates default to folders
 * under work, and output goes to www by default. Docs, blog posts and OS scripts default to null,
 * which makes the matching build step do nothing unless the key is set.
 */
package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;
import dev.pp.datatype.CommonDataTypes;
import dev.pp.parameters.formalParameter.FormalParameter;
import dev.pp.parameters.formalParameter.FormalParameters;

import java.nio.file.Path;
import java.util.List;

public class WebsiteCreatorParameters
{
    // STATIC files
    
    @NotNull
    public static final FormalParameter<List<Path>> STATIC_DIRECTORIES_AND_FILES;
    static {
        // The key in the config file is "statics"; the path-list type also accepts null, which
        // readFromFile passes on as a null list.
        STATIC_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "statics",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(List.of(Path.of("work/static")))
            .documentation("Static Directories And Files", "", "../../shared/static, static")
            .build();
    }
    
    // PAGE files
    
    @NotNull
    public static final FormalParameter<List<Path>> PAGES_DIRECTORIES_AND_FILES;
    static {
        PAGES_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "pages",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(List.of(Path.of("work/pages")))
            .documentation("Pages Directories And Files", "", "../../shared/pages, pages")
            .build();
    }
    
    // DOC files
    
    @NotNull
    public static final FormalParameter<List<Path>> DOCS_DIRECTORIES_AND_FILES;
    static {
        // With a null default, the docs step runs only when "docs" is set explicitly.
        DOCS_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "docs",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(null)
            .documentation("Docs Directories And Files", "", "docs")
            .build();
    }
    
    // BLOG files
    
    @NotNull
    public static final FormalParameter<List<Path>> BLOG_POST_DIRECTORIES_AND_FILES;
    static {
        // The config key is "blog_posts", not the field name; without it createBlog returns at
        // once.
        BLOG_POST_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "blog_posts",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(null)
            .documentation("Blog Post Directories And Files", "", "blog1, blog2")
            .build();
    }
    
    // OS Script files
    
    @NotNull
    public static final FormalParameter<List<Path>> OS_SCRIPT_DIRECTORIES_AND_FILES;
    static {
        OS_SCRIPT_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "OS_scripts",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(null)
            .documentation("OS Script Directories And Files", "", "OS_scripts")
            .build();
    }
    
    // Template files
    
    @NotNull
    public static final FormalParameter<List<Path>> TEMPLATES_DIRECTORIES_AND_FILES;
    static {
        // The template lookup in WebsitePagesCreator tries these entries in order, so with the
        // default only work/templates is searched.
        TEMPLATES_DIRECTORIES_AND_FILES = new FormalParameter.Builder<>(
            "templates",
            CommonDataTypes.DIRECTORY_OR_FILE_PATHS_OR_NULL
        )
            .defaultValue(List.of(Path.of("work/templates")))
            .documentation("Templates Directories And Files", "", "../../shared/templates, templates")
            .build();
    }
    
    // output directory
    
    @NotNull
    public static final FormalParameter<Path> OUTPUT_DIRECTORY;
    static {
        // Unlike the lists, this is a single directory path, and readFromFile reads it with
        // getNonNull, so it must end up with a value; the default supplies one.
        OUTPUT_DIRECTORY = new FormalParameter.Builder<>(
            "output_dir",
            CommonDataTypes.DIRECTORY_PATH
        )
            .defaultValue(Path.of("www"))
            .documentation("Website Output Directory", "", "public")
            .build();
    }
    
    
    /**
     * Java runs static initializers in textual order, so this field must stay below the static
     * blocks; placed above them, it would add parameters that are still null.
     */
    @NotNull
    public static final FormalParameters FORMAL_PARAMETERS = new FormalParameters()
        .add(STATIC_DIRECTORIES_AND_FILES)
        .add(PAGES_DIRECTORIES_AND_FILES)
        .add(DOCS_DIRECTORIES_AND_FILES)
        .add(BLOG_POST_DIRECTORIES_AND_FILES)
        .add(OS_SCRIPT_DIRECTORIES_AND_FILES)
        .add(TEMPLATES_DIRECTORIES_AND_FILES)
        .add(OUTPUT_DIRECTORY);
}

package dev.pp.pswc;

import dev.pp.basics.annotations.NotNull;

import java.nio.file.Path;

/**
 * Names of the meta files that locate docs and blog posts.
 */
public class WebsiteCreatorConfigDefaults
{
    @NotNull
    public static final Path DOC_META_FILE_NAME = Path.of("doc_meta.pdml");
    
    @NotNull
    public static final Path POST_META_FILE_NAME = Path.of("post_meta.pdml");
}

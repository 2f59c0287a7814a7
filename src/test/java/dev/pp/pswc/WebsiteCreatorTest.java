/*
 * Tests the website creator against a small site built fresh for each test in a temporary folder,
 * with the config file written to the working directory. Each test either reads the config alone,
 * runs one creator step (pages, docs or blog), or runs the whole create() with a prepared console
 * answer. The helpers put the site path into the config text, read and write files relative to the
 * site, and check that an exception has the expected type and message fragments. Because the
 * config file and System.in are shared by every test, tests that run in parallel would overwrite
 * each other's input.
 */
package dev.pp.pswc;

import dev.pp.text.error.TextErrorException;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

/** A small site in a temporary folder; its config goes to the current directory, where create() reads it. */
class WebsiteCreatorTest
{
    /**
     * A relative path, so it resolves against the working directory rather than the temporary
     * site.
     */
    private static final Path CONFIG = Path.of("pswc_config.pdml");
    
    /**
     * JUnit gives each test a new empty folder and deletes it afterwards, so files written by one
     * test never reach another.
     */
    @TempDir
    Path site;
    
    /**
     * Runs before each test, so every test starts from the full site and can then change or
     * overwrite single files.
     */
    @BeforeEach
    void writeSite() throws IOException {
        // Every %s becomes the site's absolute path. Two static folders are listed so that a later
        // test can check which copy of a.txt wins.
        writeConfig("[statics %s/static, %s/static2] [pages %s/pages] [templates %s/templates] [docs %s/docs]"
            + " [blog_posts %s/blog] [OS_scripts %s/scripts] [output_dir %s/www]");
        write("static/a.txt", "1");
        write("static/sub/b.txt", "b");
        write("static2/a.txt", "2");
        // The two scripts only give www/moved.txt if 01 runs before 02 and both run before the
        // static folders are copied.
        write("scripts/01-make.sh", "echo > " + site + "/static/made.txt");
        write("scripts/02-move.sh", "mv " + site + "/static/made.txt " + site + "/static/moved.txt");
        // The triple braces around text keep the page's HTML unescaped, which is why "<p>Hi</p>"
        // appears literally in the expected output.
        write("templates/default.ptt", "{{title}}|{{_path_to_root}}|{{{text}}}");
        write("pages/index.html", "[page [template default] [title Home]]\n<p>Hi</p>");
        // This page names its template with the extension, while index.html names it without one;
        // both are expected to find default.ptt.
        write("pages/a/b/deep.html", "[page\n    [template default.ptt]\n    [title Deep]\n]\nDeep text");
        write("docs/guide/doc_meta.pdml", "[doc_meta [slug guide]]");
        write("docs/guide/output/HTML/index.html", "Guide");
        // The blog index is itself a template that loops over the posts' entries.
        write("blog/index.html", "{{#blog_entries}}{{date}} {{title}};{{/blog_entries}}");
        write("blog/1/post_meta.pdml", "[post_meta [slug first] [title First] [date 2026-12-01] [HTML_output_dir html]]");
        write("blog/1/html/index.html", "First post");
        // This post has the later date, so the index is expected to list it first.
        write("blog/2/post_meta.pdml", "[post_meta [slug second] [title Second] [date 2026-12-10] [HTML_output_dir html]]");
        write("blog/2/html/index.html", "");
    }
    
    @Test
    void readsConfigWithDefaultsAsAbsolutePaths() throws Exception {
        // The config uses paths relative to the working directory, which lets the test check that
        // they are read back as absolute paths.
        String relativeSite = Path.of("").toAbsolutePath().relativize(site).toString();
        Files.writeString(CONFIG, "[pswc_config [statics %s/static, %s/static2] [pages %s/pages] [templates %s/templates] [docs]]"
            .replace("%s", relativeSite));
        // The entries left out or given no value, such as [docs], are expected as null, and the
        // output folder defaults to www under the working directory.
        assertEquals(
            new WebsiteCreatorConfig(
                List.of(site.resolve("static"), site.resolve("static2")),
                List.of(site.resolve("pages")),
                null,
                null,
                List.of(site.resolve("templates")),
                null,
                Path.of("www").toAbsolutePath()
            ),
            config()
        );
    }
    
    @Test
    void stopsOnBadConfig() {
        assertError(TextErrorException.class, () -> readConfig("[pswc_config\n    [page pages]\n]"), "'page'", "line 2");
        // the defaults name work/static, work/pages and work/templates, which don't exist here
        assertError(FileNotFoundException.class, () -> readConfig("[pswc_config]"), Path.of("work/static").toAbsolutePath().toString());
        // The root node has no closing ']'.
        assertError(TextErrorException.class, () -> readConfig("[pswc_config [pages pages]"), "NODE_NOT_CLOSED");
    }
    
    @Test
    void createsOutputAndAsksBeforeEmptyingIt() throws Exception {
        writeConfig("[statics] [pages] [templates] [output_dir %s/www]");
        // On the first run www doesn't exist yet; an empty answer is enough for it to be created.
        create("");
        assertTrue(Files.isDirectory(site.resolve("www")));
        write("www/old.txt", "");
        // Answering "n" must leave the existing output untouched.
        create("n");
        assertTrue(Files.exists(site.resolve("www/old.txt")));
        create("y");
        assertFalse(Files.exists(site.resolve("www/old.txt")));
    }
    
    @Test
    void runsScriptsInOrderBeforeStaticCopy() throws Exception {
        create("y");
        assertTrue(Files.exists(site.resolve("www/moved.txt")));
        // Exit code 3 must stop the run with an IOException that names the script and its code.
        write("scripts/03-fail.sh", "exit 3");
        assertError(IOException.class, () -> create("y"), "03-fail.sh", "code 3");
    }
    
    @Test
    void copiesStaticFoldersLaterOneWins() throws Exception {
        create("y");
        // Both static folders hold a.txt. Expecting "2" means the later folder overwrites the
        // earlier one.
        assertEquals("2", read("www/a.txt"));
        assertEquals("b", read("www/sub/b.txt"));
    }
    
    @Test
    void rendersPagesThroughTemplates() throws Exception {
        // the template is found in the second templates entry
        writeConfig("[statics] [pages %s/pages] [templates %s/static, %s/templates] [output_dir %s/www]");
        WebsitePagesCreator.createPages(config());
        // At the output root the path to the root is "."; two levels deeper it is "../..".
        assertEquals("Home|.|<p>Hi</p>", read("www/index.html"));
        assertEquals("Deep|../..|Deep text", read("www/a/b/deep.html"));
        // a listed page file goes to the output root
        writeConfig("[statics] [pages %s/pages/a/b/deep.html] [templates %s/templates] [output_dir %s/www]");
        WebsitePagesCreator.createPages(config());
        // Placed at the root, the same page's path to the root becomes ".".
        assertEquals("Deep|.|Deep text", read("www/deep.html"));
    }
    
    @Test
    void stopsOnMissingOrInvalidTemplate() throws Exception {
        // A page without a leading page node has no template.
        write("pages/index.html", "<p>Hi</p>");
        assertError(TextErrorException.class, () -> WebsitePagesCreator.createPages(config()), "TEMPLATE_MISSING");
        write("pages/index.html", "[page [template nope]]");
        // The expected message shows that ".ptt" is added to a template name given without it.
        assertError(TextErrorException.class, () -> WebsitePagesCreator.createPages(config()), "INVALID_TEMPLATE", "nope.ptt'");
        // With an empty templates list, no template can be found.
        writeConfig("[statics] [pages %s/pages] [templates] [output_dir %s/www]");
        assertError(TextErrorException.class, () -> WebsitePagesCreator.createPages(config()), "INVALID_TEMPLATE");
    }
    
    @Test
    void copiesDocsToTheirSlug() throws Exception {
        WebsiteDocsCreator.createDocs(config());
        // The doc's output/HTML folder is expected under www/docs, in a folder named after the
        // slug from doc_meta.
        assertEquals("Guide", read("www/docs/guide/index.html"));
    }
    
    @Test
    void stopsOnMissingDocMeta() throws Exception {
        // A doc_meta node without a slug.
        write("docs/guide/doc_meta.pdml", "[doc_meta]");
        assertError(TextErrorException.class, () -> WebsiteDocsCreator.createDocs(config()), "DOC_META_DATA_MISSING");
        Files.delete(site.resolve("docs/guide/doc_meta.pdml"));
        // With the only meta file gone, the docs folder has no doc to find.
        assertError(TextErrorException.class, () -> WebsiteDocsCreator.createDocs(config()), "NO_META_FILES");
    }
    
    @Test
    void copiesPostsAndListsThemNewestFirst() throws Exception {
        WebsiteBlogCreator.createBlog(config());
        assertEquals("First post", read("www/blog/first/index.html"));
        // Each entry is the date, a space, the title and ';', newest post first.
        assertEquals("2026-12-10 Second;2026-12-01 First;", read("www/blog/index.html"));
    }
    
    @Test
    void createsWebsite() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Standard output is captured to check the final message.
        System.setOut(new PrintStream(output, true));
        try {
            create("y");
        } finally {
            // Restored in finally, so later tests print to the console even when create() throws.
            System.setOut(console);
        }
        assertTrue(output.toString().contains("Ok. Website created."));
        // One file from each step: scripts and static copy, pages, docs and blog.
        for (String file : List.of("www/moved.txt", "www/index.html", "www/docs/guide/index.html", "www/blog/index.html")) {
            assertTrue(Files.exists(site.resolve(file)), file);
        }
    }
    
    private void write(String file, String content) throws IOException {
        // Creates missing parent folders so that nested paths such as "static/sub/b.txt" can be
        // written.
        Files.createDirectories(site.resolve(file).getParent());
        Files.writeString(site.resolve(file), content);
    }
    
    private String read(String file) throws IOException {
        return Files.readString(site.resolve(file));
    }
    
    private void writeConfig(String parameters) throws IOException {
        // Wraps the parameters in the pswc_config root node, unlike readConfig, which writes its
        // text unchanged so that tests can give a malformed root.
        Files.writeString(CONFIG, "[pswc_config " + parameters.replace("%s", site.toString()) + "]");
    }
    
    private static WebsiteCreatorConfig config() throws Exception {
        return WebsiteCreatorConfig.readFromFile(CONFIG);
    }
    
    private static void readConfig(String content) throws Exception {
        Files.writeString(CONFIG, content);
        config();
    }
    
    private static void create(String answer) throws Exception {
        // The answer and a line break become standard input for the confirmation prompt. System.in
        // is not restored, so each call sets it again.
        System.setIn(new ByteArrayInputStream((answer + "\n").getBytes()));
        WebsiteCreator.create();
    }
    
    private static void assertError(Class<? extends Exception> type, Executable executable, String... texts) {
        // assertThrows also accepts subclasses of the type. The real message is used as the
        // failure text so that a missing fragment shows what was thrown.
        String message = assertThrows(type, executable).getMessage();
        for (String text : texts) {
            assertTrue(message.contains(text), message);
        }
    }
}

// Stand-in for the maker's library dev.pp.ptte: templates in Mustache syntax, rendered by jmustache.
package dev.pp.ptte.engine;

import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.MustacheException;
import dev.pp.text.error.TextErrorException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class TemplateEngine
{
    /** Renders the template file against the data into the output file. A missing name renders as empty text. */
    public static void applyTemplate(Path templateFile, Map<String, ?> data, Path outputFile)
    throws IOException, TextErrorException
    {
        String output;
        try {
            output = Mustache.compiler().defaultValue("").compile(Files.readString(templateFile)).execute(data);
        } catch (MustacheException e) {
            throw new TextErrorException("TEMPLATE_ERROR", "Template file '" + templateFile + "': " + e.getMessage(), null);
        }
        Files.writeString(outputFile, output);
    }
}

package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Exports that ran but gave a wrong result. */
class ExportFaultsTest {

    private static Presentation deck() throws Exception {
        try (InputStream in = ExportFaultsTest.class.getResourceAsStream("/samples/deck.pptx")) {
            return new Presentation(in);
        }
    }

    @Test
    void slideShowPageOpensOnItsFirstSlide() throws Exception {
        HtmlOptions options = new HtmlOptions();
        options.setHtmlFormatter(HtmlFormatter.createSlideShowFormatter("", false));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck().save(out, 13, options);
        String html = out.toString(StandardCharsets.UTF_8.name());
        Matcher onload = Pattern.compile("onload=\"showSlide\\('([^']*)'\\)\"").matcher(html);
        assertTrue(onload.find(), "onload");
        assertTrue(html.contains("<div class=\"slide\" name=\"slide\" id=\"" + onload.group(1) + "\""), onload.group(1));
    }
}

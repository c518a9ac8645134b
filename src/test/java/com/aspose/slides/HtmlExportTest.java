/*
 * Saves presentations to one HTML page in memory and checks the text that comes out. One test
 * loads the sample deck, counts one inline SVG per slide and looks for the slide ids and texts.
 * Two tests pass an anonymous formatting controller through HtmlFormatter.createCustomFormatter.
 * The first checks that the document, slide and shape hooks write their markers in nesting order
 * around the shape's text. The second writes fixed markup from writeDocumentStart alone to check
 * how text and attribute values are encoded.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Saving as HTML (format 13): one page in which each visible slide is drawn as inline SVG inside
 * the frame the formatter writes for it.
 */
class HtmlExportTest {

    @Test
    void deckPageDrawsEachSlideWithItsTexts() throws Exception {
        Presentation pres;
        // The stream is closed after the Presentation is read from it.
        try (InputStream in = HtmlExportTest.class.getResourceAsStream("/samples/deck.pptx")) {
            pres = new Presentation(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 13);
        String page = new String(out.toByteArray(), StandardCharsets.UTF_8);

        assertTrue(page.startsWith("<!DOCTYPE html>"));
        // With a limit of -1, split keeps trailing empty pieces, so the piece count minus one is
        // exactly the number of "<svg " occurrences.
        assertEquals(3, page.split("<svg ", -1).length - 1);
        for (int i = 1; i <= 3; i++) {
            // The id is matched as the formatter writes it, with the slide number appended.
            assertTrue(page.contains("id=\"slideslideIface" + i + "\""), "slide " + i);
        }
        for (String text : new String[] {"Quarterly review 2026", "Revenue up 12 percent", "Two new offices",
                "Figures by region", "North: 41", "South: 37"}) {
            assertTrue(page.contains(text), text);
        }
    }

    @Test
    void customControllerWritesAroundEachShape() {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 50, 50, 300, 80).addTextFrame("Boxed");
        // Each hook writes one fixed marker, so the page shows the order in which the hooks were
        // called.
        IHtmlFormattingController controller = new IHtmlFormattingController() {
            public void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation) { generator.addHtml("<html><body>"); }
            public void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation) { generator.addHtml("</body></html>"); }
            public void writeSlideStart(IHtmlGenerator generator, ISlide slide) { generator.addHtml("<div class=\"s\">"); }
            public void writeSlideEnd(IHtmlGenerator generator, ISlide slide) { generator.addHtml("</div>"); }
            public void writeShapeStart(IHtmlGenerator generator, IShape shape) { generator.addHtml("<!--shape start-->"); }
            public void writeShapeEnd(IHtmlGenerator generator, IShape shape) { generator.addHtml("<!--shape end-->"); }
        };
        HtmlOptions options = new HtmlOptions();
        options.setHtmlFormatter(HtmlFormatter.createCustomFormatter(controller));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 13, options);
        String page = new String(out.toByteArray(), StandardCharsets.UTF_8);

        int start = page.indexOf("<!--shape start-->");
        int text = page.indexOf("Boxed");
        int end = page.indexOf("<!--shape end-->");
        assertTrue(page.startsWith("<html><body><div class=\"s\">"), page);
        // indexOf gives the first match or -1; start >= 0 rules out a missing start marker, and
        // text < end fails if the end marker is missing, because end is then -1.
        assertTrue(start >= 0 && start < text && text < end, page);
        // The document end hook writes last, after the slide's closing div.
        assertTrue(page.endsWith("</div></body></html>"), page);
    }

    @Test
    void textAndAttributeValuesWriteLatin1LettersAsCharacterReferences() {
        // Only writeDocumentStart writes anything, so the expected markup comes first in the page.
        IHtmlFormattingController controller = new IHtmlFormattingController() {
            public void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation) {
                generator.addHtml("<p title=");
                // Per the expected output, the generator adds the surrounding quotes to an
                // attribute value.
                generator.addAttributeValue("Caf\u00e9");
                generator.addHtml(">");
                generator.addText("Caf\u00e9".toCharArray());
                generator.addHtml("</p>");
            }
            public void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation) { }
            public void writeSlideStart(IHtmlGenerator generator, ISlide slide) { }
            public void writeSlideEnd(IHtmlGenerator generator, ISlide slide) { }
            public void writeShapeStart(IHtmlGenerator generator, IShape shape) { }
            public void writeShapeEnd(IHtmlGenerator generator, IShape shape) { }
        };
        HtmlOptions options = new HtmlOptions();
        options.setHtmlFormatter(HtmlFormatter.createCustomFormatter(controller));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Presentation().save(out, 13, options);
        String page = new String(out.toByteArray(), StandardCharsets.UTF_8);

        // U+00E9 is decimal 233, so both the attribute and the text must hold "&#233;" rather than
        // the raw letter.
        assertTrue(page.startsWith("<p title=\"Caf&#233;\">Caf&#233;</p>"), page);
    }
}

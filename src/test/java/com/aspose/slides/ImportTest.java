/*
 * Imports HTML into an empty text frame's paragraphs and checks the result through describe, a
 * one-line-per-paragraph text form. One test imports the body of a sample page, exports the
 * paragraphs back to HTML, imports that again and expects the same description. The other imports
 * the whole page and checks that only the body's paragraphs arrive.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Bringing outside content into a presentation: HTML text into a text frame's paragraphs. */
class ImportTest {

    /**
     * The resource is read in full and decoded as UTF-8, and the stream is closed afterwards.
     */
    private static String sample(String name) throws Exception {
        try (InputStream in = ImportTest.class.getResourceAsStream("/samples/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * addTextFrame("") is followed by clear, so the collection starts with no paragraph and
     * addFromHtml only appends.
     */
    private static IParagraphCollection emptyFrame(Presentation pres) {
        IParagraphCollection paragraphs = pres.getSlides().get_Item(0).getShapes()
                .addAutoShape(ShapeType.Rectangle, 20, 20, 500, 400).addTextFrame("").getParagraphs();
        paragraphs.clear();
        return paragraphs;
    }

    /**
     * A symbol bullet gives "* ", a bold portion is wrapped in <b>, and an italic one in <i>
     * outside that, so bold italic "x" reads "<i><b>x</b></i>"; each paragraph ends with '\n'.
     */
    private static String describe(IParagraphCollection paragraphs) {
        StringBuilder sb = new StringBuilder();
        for (IParagraph paragraph : paragraphs) {
            sb.append(paragraph.getParagraphFormat().getBullet().getType() == BulletType.Symbol ? "* " : "");
            for (IPortion portion : paragraph.getPortions()) {
                IPortionFormat format = portion.getPortionFormat();
                String text = portion.getText();
                if (format.getFontBold() == NullableBool.True) text = "<b>" + text + "</b>";
                if (format.getFontItalic() == NullableBool.True) text = "<i>" + text + "</i>";
                sb.append(text);
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    @Test
    void pageBodyImportsAsParagraphsAndExportsBackToTheSameParagraphs() throws Exception {
        String page = sample("page.html");
        // Adding 6, the length of "<body>", keeps only the content between the body tags.
        String body = page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>"));
        Presentation pres = new Presentation();
        IParagraphCollection paragraphs = emptyFrame(pres);
        paragraphs.addFromHtml(body);
        String expected = "Team notes\n"
                + "First line of <b>bold</b> and <i>italic</i> text.\n"
                + "A note in italics.\n"
                + "* Alpha\n* Beta\n"
                + "Q1\n10\nQ2\n12\n";
        assertEquals(expected, describe(paragraphs));

        String html = paragraphs.exportToHtml(0, paragraphs.getCount(), null);
        assertTrue(html.contains("font-weight:bold"), html);
        assertTrue(html.contains("font-style:italic"), html);
        // A second frame on the same slide takes the exported HTML, so the round trip starts from
        // empty again.
        IParagraphCollection again = emptyFrame(pres);
        again.addFromHtml(html);
        assertEquals(expected, describe(again));
    }

    @Test
    void wholePageImportLeavesTheHeadsTitleAndStyleSheetOut() throws Exception {
        Presentation pres = new Presentation();
        IParagraphCollection paragraphs = emptyFrame(pres);
        paragraphs.addFromHtml(sample("page.html"));
        // The nine paragraphs are the nine lines of the body-only expectation, so nothing from the
        // head adds one.
        assertEquals(9, paragraphs.getCount());
        assertEquals("Team notes", paragraphs.get_Item(0).getText());
        // Index 2 is the third line of the body, the same as in the body-only import.
        assertEquals("A note in italics.", paragraphs.get_Item(2).getText());
    }
}

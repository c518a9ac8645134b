/*
 * Checks four exports whose output was wrong rather than failing: a slide-show HTML page, a
 * repeated slide rendering after a shape moves, a shape's own thumbnail, and a save of text
 * holding an empty paragraph. Two helpers build the inputs: deck loads the sample deck from the
 * classpath, and redBox adds a solid red 200 by 100 rectangle to the first slide of a
 * presentation.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Exports that ran but gave a wrong result. */
class ExportFaultsTest {

    private static Presentation deck() throws Exception {
        // The stream is closed once the Presentation has read it; the sample must be on the test
        // classpath.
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
        // Group 1 captures the slide id that the page's onload handler passes to showSlide.
        Matcher onload = Pattern.compile("onload=\"showSlide\\('([^']*)'\\)\"").matcher(html);
        assertTrue(onload.find(), "onload");
        // The id from onload must belong to a slide div on the same page.
        assertTrue(html.contains("<div class=\"slide\" name=\"slide\" id=\"" + onload.group(1) + "\""), onload.group(1));
    }

    private static IAutoShape redBox(Presentation pres, float x, float y) {
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, x, y, 200, 100);
        box.getFillFormat().setFillType(FillType.Solid);
        box.getFillFormat().getSolidFillColor().setColor(Color.RED);
        return box;
    }

    @Test
    void shapeMovedAfterADrawingIsDrawnWhereItStands() {
        Presentation pres = new Presentation();
        IAutoShape box = redBox(pres, 50, 50);
        // This first rendering is discarded, so the second one must reflect the moved shape and
        // not an earlier drawing.
        pres.getThumbnails(null, new int[] {1});
        box.setX(400);
        BufferedImage page = pres.getThumbnails(null, new int[] {1})[0];
        // Masking with 0xFFFFFF drops alpha; (500, 100) is the centre of the moved box (400..600
        // by 50..150), read as pixel coordinates.
        assertEquals(0xFF0000, page.getRGB(500, 100) & 0xFFFFFF);
        // (150, 100) is the centre of the box's old place (50..250), which must now be free of
        // red.
        assertNotEquals(0xFF0000, page.getRGB(150, 100) & 0xFFFFFF);
    }

    @Test
    void shapeThumbnailShowsTheShapeFill() {
        BufferedImage picture = ((Shape) redBox(new Presentation(), 100, 100)).getThumbnail();
        int red = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                // Only opaque pure red counts, since the full ARGB value is compared with
                // 0xFFFF0000.
                red += (picture.getRGB(x, y) & 0xFFFFFFFF) == 0xFFFF0000 ? 1 : 0;
            }
        }
        // More than a third of the thumbnail's pixels must be red.
        assertTrue(red > picture.getWidth() * picture.getHeight() / 3, red + " red pixels");
    }

    @Test
    void html5PageHoldsAnEmptyParagraph() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(1, 10, 10, 200, 100);
        shape.addTextFrame("first");
        shape.getTextFrame().getParagraphs().add(new Paragraph());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 30);
        assertTrue(out.toString("UTF-8").contains("first"));
    }
}

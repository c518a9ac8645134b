/*
 * Imports a three-page sample PDF into a new presentation with addFromPdf. It checks the number of
 * slides added, the slide width, and where the text boxes and drawn shapes land. Shapes are found
 * by part of their text rather than by index. An empty stream is expected to be refused with the
 * library's own IOException.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class PdfImportTest {
    private static String text(IShape shape) {
        return ((IAutoShape) shape).getTextFrame().getText();
    }

    /**
     * Returns the first autoshape whose text contains the given part, or null when none does.
     * Shapes of other kinds are skipped before text casts them.
     */
    private static IShape find(ISlide slide, String text) {
        for (IShape shape : slide.getShapes()) {
            if (shape instanceof IAutoShape && text(shape).contains(text)) {
                return shape;
            }
        }
        return null;
    }

    @Test
    void pdfPagesBecomeSlidesWithTheirTextsInPlace() throws Exception {
        Presentation pres = new Presentation();
        // The count is taken before the import, so the check after it holds however many slides a
        // new presentation starts with.
        int before = pres.getSlides().size();
        ISlide[] slides;
        try (InputStream in = new FileInputStream("src/test/resources/samples/deck.pdf")) {
            slides = pres.getSlides().addFromPdf(in);
        }
        assertEquals(3, slides.length);
        assertEquals(before + 3, pres.getSlides().size());
        assertEquals(793.7, pres.getSlideSize().getSize().getWidth(), 0.1);

        IShape title = find(slides[0], "Quarterly review 2026");
        IShape bullet = find(slides[0], "Revenue up 12 percent");
        assertTrue(title != null && bullet != null);
        // The title's baseline is 48 points below the page top (446.46 - 398.27); the box top sits
        // one line (18 pt) and 5.4 pt above it.
        assertEquals(48.19 - 18 - 5.4, title.getY(), 0.1);
        // The box's x is the text's starting x less 3.96 points; the tolerance of 0.1 covers
        // rounding.
        assertEquals(63.81 - 3.96, title.getX(), 0.1);
        assertTrue(bullet.getY() > title.getY());
        IPortion portion = ((IAutoShape) title).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        assertEquals(18, portion.getPortionFormat().getFontHeight(), 0.01);

        assertTrue(find(slides[1], "Figures by region") != null);
        // The page's rectangle and ellipse come as pictures of their painted paths.
        int pictures = 0;
        for (IShape shape : slides[1].getShapes()) {
            if (shape instanceof IPictureFrame) {
                pictures++;
            }
        }
        // At least two, so further pictures on the page besides the rectangle and the ellipse do
        // not fail the test.
        assertTrue(pictures >= 2);
        assertTrue(find(slides[2], "Plan for next year") != null);
    }

    @Test
    void emptyStreamIsRefusedByThePdfReader() {
        Presentation pres = new Presentation();
        assertThrows(com.aspose.slides.exceptions.IOException.class,
                () -> pres.getSlides().addFromPdf(new ByteArrayInputStream(new byte[0])));
    }
}

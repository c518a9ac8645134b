/*
 * Checks that footer, slide-number and date placeholders on slides come back from a save in format
 * 0 only when the deck turned them on. Each test writes the deck to memory, opens the bytes as a
 * new Presentation and then searches a slide's shapes by placeholder type.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/** Footer, date and slide number of the slides when a deck is saved as PPT and opened again. */
class PptFooterTest {

    /**
     * Saves in format 0, which the other PPT tests here mark as PPT, and opens the saved bytes, so
     * the checks see only what was written.
     */
    private static Presentation reopenAsPpt(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * Returns the first shape whose placeholder has the given type, or null when no shape has one;
     * shapes without a placeholder are skipped.
     */
    private static IShape placeholder(ISlide slide, byte type) {
        for (IShape shape : slide.getShapes()) {
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type) {
                return shape;
            }
        }
        return null;
    }

    @Test
    void slidesWithoutFooterGainNoFooterPlaceholders() throws Exception {
        // The master of the sample has footer, date and slide-number placeholders; its slides show none.
        Presentation pres = reopenAsPpt(PptxOpeningTest.sample("deck.pptx"));
        for (ISlide slide : pres.getSlides()) {
            assertNull(placeholder(slide, PlaceholderType.Footer));
            assertNull(placeholder(slide, PlaceholderType.SlideNumber));
            assertNull(placeholder(slide, PlaceholderType.DateAndTime));
        }
    }

    @Test
    void footerTurnedOnSurvivesWithItsText() {
        Presentation pres = new Presentation();
        pres.getHeaderFooterManager().setFooterVisible(true);
        pres.getHeaderFooterManager().setFooterText("Team notes");
        // Only the footer is switched on, so the reopened first slide must carry a footer with the
        // text and still no slide number.
        ISlide slide = reopenAsPpt(pres).getSlides().get_Item(0);
        assertEquals("Team notes", ((IAutoShape) placeholder(slide, PlaceholderType.Footer)).getTextFrame().getText());
        assertNull(placeholder(slide, PlaceholderType.SlideNumber));
    }
}

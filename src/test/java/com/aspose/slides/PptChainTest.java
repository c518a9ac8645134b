/*
 * Saves decks as PPT in memory and reopens them, once or twice, then checks what the next step
 * sees. An animation effect from deck.odp must still target the same shape after two PPT rounds. A
 * deck from deck.pptx reopened from PPT must save as HTML5 with shape markup.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/**
 * Decks saved as PPT and reopened, then saved again: as PPT a second time, and as HTML5.
 */
class PptChainTest {

    private static final int PPT = 0;
    private static final int HTML5 = 30;

    /**
     * Each call writes and reads back a complete copy, so nesting two calls gives two separate PPT
     * rounds.
     */
    private static Presentation throughPpt(Presentation pres) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, PPT);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void odpEffectSurvivesTwoPptRounds() throws Exception {
        Presentation twice = throughPpt(throughPpt(new Presentation("src/test/resources/samples/deck.odp")));
        ISlide slide = twice.getSlides().get_Item(2);
        ISequence main = slide.getTimeline().getMainSequence();
        assertEquals(1, main.getCount());
        // assertSame requires the effect to point at the very shape object held by the reopened
        // slide, not an equal copy.
        assertSame(slide.getShapes().get_Item(2), main.get_Item(0).getTargetShape());
    }

    @Test
    void deckReopenedFromPptSavesAsHtml5() throws Exception {
        Presentation pres = throughPpt(new Presentation("src/test/resources/samples/deck.pptx"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, HTML5);
        assertTrue(new String(out.toByteArray(), StandardCharsets.UTF_8).contains("class=\"shape\""));
    }
}

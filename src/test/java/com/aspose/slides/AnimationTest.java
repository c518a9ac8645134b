/*
 * Reads the sample decks in PPTX, ODP and PPT form and checks that each has the same fade
 * transition and appear entrance on slide index 2, then builds decks, adds and removes effects,
 * saves to PPTX (format 3), PPT (0) or ODP (6) and opens the bytes again. sample loads a resource
 * deck, save writes to bytes, part pulls one XML part out of a saved PPTX package, and
 * assertAppearOnNewOffice holds the expected state of the sample slide. One test rewrites the PPTX
 * package before opening it, to move a namespace declaration onto mc:Choice.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Animation effects and slide transitions: read from the sample decks, added, removed, saved and read back. */
class AnimationTest {

    /**
     * Effect type code for appear, used when adding and when reading back; FADE_TRANSITION is the
     * slide transition type code.
     */
    private static final int APPEAR = 0;
    private static final int FADE_TRANSITION = 9;

    /**
     * Loads a deck from /samples on the test class path; the stream is closed once the
     * presentation is built.
     */
    private static Presentation sample(String name) throws Exception {
        try (InputStream in = AnimationTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    private static byte[] save(Presentation pres, int format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return out.toByteArray();
    }

    /**
     * Scans the zip entries in order and returns the named part decoded as UTF-8; readAllBytes
     * reads only the current entry.
     */
    private static String part(byte[] pptx, String name) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pptx))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().equals(name)) {
                    return new String(zip.readAllBytes(), "UTF-8");
                }
            }
        }
        // Reached only when no entry has the name, so a missing part fails the test instead of
        // returning null.
        throw new AssertionError(name + " not in the package");
    }

    /**
     * The sample slide holds one effect: an appear entrance of preset class 0 and trigger 1, on
     * the shape whose text is "New office".
     */
    private static void assertAppearOnNewOffice(ISlide slide) {
        ISequence main = slide.getTimeline().getMainSequence();
        assertEquals(1, main.getCount());
        IEffect effect = main.get_Item(0);
        assertEquals(APPEAR, effect.getType());
        assertEquals(0, effect.getPresetClassType());
        assertEquals(1, effect.getTiming().getTriggerType());
        assertEquals("New office", ((IAutoShape) effect.getTargetShape()).getTextFrame().getText());
    }

    @Test
    void pptxSampleReadsItsFadeTransitionAndAppearEntrance() throws Exception {
        ISlide slide = sample("deck.pptx").getSlides().get_Item(2);
        assertEquals(FADE_TRANSITION, slide.getSlideShowTransition().getType());
        assertAppearOnNewOffice(slide);
    }

    @Test
    void odpSampleReadsItsFadeTransitionAndAppearEntrance() throws Exception {
        ISlide slide = sample("deck.odp").getSlides().get_Item(2);
        assertEquals(FADE_TRANSITION, slide.getSlideShowTransition().getType());
        assertAppearOnNewOffice(slide);
    }

    @Test
    void pptSampleReadsItsFadeTransitionAndAppearEntrance() throws Exception {
        ISlide slide = sample("deck.ppt").getSlides().get_Item(2);
        assertEquals(FADE_TRANSITION, slide.getSlideShowTransition().getType());
        assertAppearOnNewOffice(slide);
    }

    @Test
    void appearIsWrittenBackWithItsPreset() throws Exception {
        // Format 3 writes PPTX, which is why slide3.xml can be read from the zip.
        byte[] saved = save(sample("deck.pptx"), 3);
        String xml = part(saved, "ppt/slides/slide3.xml");
        // The appear effect must be written with preset ID 1, class entr and subtype 0; the XML is
        // the failure message.
        assertTrue(xml.contains("presetID=\"1\" presetClass=\"entr\" presetSubtype=\"0\""), xml);
        ISlide slide = new Presentation(new ByteArrayInputStream(saved)).getSlides().get_Item(2);
        assertEquals(FADE_TRANSITION, slide.getSlideShowTransition().getType());
        assertAppearOnNewOffice(slide);
    }

    @Test
    void transitionWhosePrefixIsDeclaredOnTheChoiceIsRead() throws Exception {
        // Files of the other main application declare the newer schema's prefix on mc:Choice only.
        byte[] deck;
        try (InputStream in = AnimationTest.class.getResourceAsStream("/samples/deck.pptx")) {
            deck = in.readAllBytes();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Declaration of the p14 prefix used by the transition's mc:Choice branch.
        String p14 = "xmlns:p14=\"http://schemas.microsoft.com/office/powerpoint/2010/main\"";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(deck));
             java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                byte[] data = zip.readAllBytes();
                if (e.getName().equals("ppt/slides/slide3.xml")) {
                    // Removes every occurrence of the declaration and puts it on the Choice
                    // element, so the prefix is in scope only inside that branch.
                    String xml = new String(data, "UTF-8").replace(" " + p14, "")
                            .replace("<mc:Choice Requires=\"p14\">", "<mc:Choice " + p14 + " Requires=\"p14\">");
                    data = xml.getBytes("UTF-8");
                }
                // Every entry is copied with its data, so the package differs only in slide3.xml.
                z.putNextEntry(new ZipEntry(e.getName()));
                z.write(data);
            }
        }
        // The transition must still read as fade, so a prefix declared on mc:Choice has to be
        // honoured.
        ISlide slide = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(2);
        assertEquals(FADE_TRANSITION, slide.getSlideShowTransition().getType());
    }

    @Test
    void addedEffectAndTransitionRoundTripThroughPptx() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape first = slide.getShapes().addAutoShape(1, 50, 50, 300, 80);
        IAutoShape second = slide.getShapes().addAutoShape(1, 50, 200, 300, 80);
        ISequence main = slide.getTimeline().getMainSequence();
        main.addEffect(first, 39, 0, 1);
        main.addEffect(second, 47, 28, 0);
        slide.getSlideShowTransition().setType(FADE_TRANSITION);

        // The first effect is not inspected here; the second shows that the subtype and trigger
        // arguments survive and stay with shape index 1.
        ISlide read = new Presentation(new ByteArrayInputStream(save(pres, 3))).getSlides().get_Item(0);
        assertEquals(FADE_TRANSITION, read.getSlideShowTransition().getType());
        ISequence readMain = read.getTimeline().getMainSequence();
        assertEquals(2, readMain.getCount());
        IEffect fly = readMain.get_Item(1);
        assertEquals(47, fly.getType());
        assertEquals(28, fly.getSubtype());
        assertEquals(0, fly.getTiming().getTriggerType());
        assertSame(read.getShapes().get_Item(1), fly.getTargetShape());
    }

    @Test
    void addedEffectAndTransitionRoundTripThroughPpt() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        // The first shape gets no effect, so the target check shows the PPT trip links the effect
        // to index 1 and not to the first shape.
        slide.getShapes().addAutoShape(1, 50, 50, 300, 80);
        IAutoShape second = slide.getShapes().addAutoShape(1, 50, 200, 300, 80);
        slide.getTimeline().getMainSequence().addEffect(second, 47, 28, 1);
        slide.getSlideShowTransition().setType(FADE_TRANSITION);

        ISlide read = new Presentation(new ByteArrayInputStream(save(pres, 0))).getSlides().get_Item(0);
        assertEquals(FADE_TRANSITION, read.getSlideShowTransition().getType());
        ISequence readMain = read.getTimeline().getMainSequence();
        assertEquals(1, readMain.getCount());
        assertEquals(47, readMain.get_Item(0).getType());
        assertEquals(28, readMain.get_Item(0).getSubtype());
        assertSame(read.getShapes().get_Item(1), readMain.get_Item(0).getTargetShape());
    }

    @Test
    void transitionRoundTripsThroughOdp() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getSlideShowTransition().setType(FADE_TRANSITION);
        // Format 6 writes ODP; no effects are added, so only the transition is carried.
        Presentation read = new Presentation(new ByteArrayInputStream(save(pres, 6)));
        assertEquals(FADE_TRANSITION, read.getSlides().get_Item(0).getSlideShowTransition().getType());
    }

    @Test
    void removedEffectsStayRemovedInPptx() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape first = slide.getShapes().addAutoShape(1, 50, 50, 300, 80);
        IAutoShape second = slide.getShapes().addAutoShape(1, 50, 200, 300, 80);
        slide.getTimeline().getMainSequence().addEffect(first, 39, 0, 1);
        slide.getTimeline().getMainSequence().addEffect(second, APPEAR, 0, 1);
        // Removing by shape drops first's effect, leaving the appear on second.
        slide.getTimeline().getMainSequence().removeByShape(first);

        ISlide read = new Presentation(new ByteArrayInputStream(save(pres, 3))).getSlides().get_Item(0);
        ISequence readMain = read.getTimeline().getMainSequence();
        assertEquals(1, readMain.getCount());
        assertSame(read.getShapes().get_Item(1), readMain.get_Item(0).getTargetShape());
    }
}

/*
 * Builds or loads presentations, saves them into a byte array as ODP or PPT, opens the bytes
 * again, and checks that transitions, effect types, subtypes, triggers, filter behaviours and
 * target shapes survive. reopen is the shared round trip, and filterEntrance builds a PPTX package
 * whose only effect is a click entrance driven by an animEffect filter string, so filter names can
 * be varied. Target shapes are compared by identity with the reopened slide's shapes, which checks
 * that each effect is linked to a shape of the new document.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/**
 * Effects and transitions saved as ODP and read back (the PPTX and PPT round trips and the
 * samples' reading are in AnimationTest), and removed effects through ODP and PPT.
 */
class AnimationRoundTripTest {

    private static final int FADE_TRANSITION = 9;
    /**
     * Format codes passed to Presentation.save: 0 writes PPT and 6 writes ODP.
     */
    private static final int PPT = 0;
    private static final int ODP = 6;

    /**
     * Saves in the given format, opens the bytes as a new presentation and returns the slide at
     * the given index of that new one.
     */
    private static ISlide reopen(Presentation pres, int format, int slide) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(slide);
    }

    @Test
    void addedEffectsAndTransitionRoundTripThroughOdp() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        IAutoShape first = slide.getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 80);
        IAutoShape second = slide.getShapes().addAutoShape(ShapeType.Ellipse, 50, 200, 300, 80);
        ISequence main = slide.getTimeline().getMainSequence();
        // Arguments are shape, effect type, subtype and trigger; the first effect uses trigger 1
        // and the second trigger 0, so the read-back triggers show the two were not swapped.
        main.addEffect(first, 39, 0, 1);
        main.addEffect(second, 47, 28, 0);
        slide.getSlideShowTransition().setType(FADE_TRANSITION);
        // Speed 2 is set so the read-back can check it alongside the type.
        slide.getSlideShowTransition().setSpeed(2);

        ISlide read = reopen(pres, ODP, 0);
        assertEquals(FADE_TRANSITION, read.getSlideShowTransition().getType());
        assertEquals(2, read.getSlideShowTransition().getSpeed());
        ISequence readMain = read.getTimeline().getMainSequence();
        // Order is kept: index 0 is the rectangle's effect and index 1 the ellipse's.
        assertEquals(2, readMain.getCount());
        IEffect fade = readMain.get_Item(0);
        assertEquals(39, fade.getType());
        assertEquals(0, fade.getPresetClassType());
        assertEquals(1, fade.getTiming().getTriggerType());
        // assertSame: the effect must point at the reopened slide's own shape object at the same
        // index.
        assertSame(read.getShapes().get_Item(0), fade.getTargetShape());
        IEffect fly = readMain.get_Item(1);
        assertEquals(47, fly.getType());
        assertEquals(28, fly.getSubtype());
        assertEquals(0, fly.getTiming().getTriggerType());
        assertSame(read.getShapes().get_Item(1), fly.getTargetShape());
    }

    @Test
    void sampleEntranceSurvivesConversionToOdp() throws Exception {
        Presentation pres;
        // try-with-resources closes the resource stream once the presentation has been read.
        try (InputStream in = AnimationRoundTripTest.class.getResourceAsStream("/samples/deck.pptx")) {
            pres = new Presentation(in);
        }
        // Slide index 2 of the sample holds the fade transition and an appear entrance on the "New
        // office" text shape.
        ISlide read = reopen(pres, ODP, 2);
        assertEquals(FADE_TRANSITION, read.getSlideShowTransition().getType());
        IEffect appear = read.getTimeline().getMainSequence().get_Item(0);
        assertEquals(0, appear.getType());
        assertEquals(1, appear.getTiming().getTriggerType());
        assertEquals("New office", ((IAutoShape) appear.getTargetShape()).getTextFrame().getText());
    }

    @Test
    void removedEffectsStayRemovedInOdpAndPpt() throws Exception {
        // The same scenario runs once per format, and each message names the format on failure.
        for (int format : new int[] {ODP, PPT}) {
            Presentation pres = new Presentation();
            ISlide slide = pres.getSlides().get_Item(0);
            IAutoShape first = slide.getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 80);
            IAutoShape second = slide.getShapes().addAutoShape(ShapeType.Rectangle, 50, 200, 300, 80);
            slide.getTimeline().getMainSequence().addEffect(first, 39, 0, 1);
            slide.getTimeline().getMainSequence().addEffect(second, 0, 0, 1);
            slide.getTimeline().getMainSequence().addEffect(first, 47, 28, 2);
            // removeByShape drops both effects aimed at first, including the one added after the
            // second shape's effect, so only the effect on second is left.
            slide.getTimeline().getMainSequence().removeByShape(first);

            ISlide read = reopen(pres, format, 0);
            ISequence readMain = read.getTimeline().getMainSequence();
            assertEquals(1, readMain.getCount(), "format " + format);
            // The remaining effect must target the shape at index 1, the second rectangle.
            assertSame(read.getShapes().get_Item(1), readMain.get_Item(0).getTargetShape(), "format " + format);
        }
    }

    @Test
    void irisWipeFilterIsReadAndWrittenWithItsShape() throws Exception {
        // A minimal ODP page: one custom shape with id sh1 and a main sequence whose on-click
        // entrance is a transitionFilter of type irisWipe, subtype diamond, aimed at sh1.
        String page = "<draw:custom-shape draw:id=\"sh1\" draw:name=\"Box\" svg:width=\"4cm\" svg:height=\"2cm\" svg:x=\"1cm\" svg:y=\"1cm\">"
                + "<draw:enhanced-geometry draw:type=\"rectangle\" svg:viewBox=\"0 0 21600 21600\"/></draw:custom-shape>"
                + "<anim:par presentation:node-type=\"timing-root\"><anim:seq presentation:node-type=\"main-sequence\"><anim:par"
                + " smil:begin=\"indefinite\"><anim:par smil:begin=\"0s\"><anim:par smil:begin=\"0s\" presentation:node-type=\"on-click\""
                + " presentation:preset-class=\"entrance\" presentation:preset-id=\"ooo-entrance-diamond\"><anim:transitionFilter"
                + " smil:dur=\"0.5s\" smil:targetElement=\"sh1\" smil:type=\"irisWipe\" smil:subtype=\"diamond\"/></anim:par></anim:par>"
                + "</anim:par></anim:seq></anim:par>";
        // Opens the page through OdpOpeningTest.minimalPackage, so the filter is first checked as
        // read from ODP, before any save.
        Presentation pres = new Presentation(new ByteArrayInputStream(
                OdpOpeningTest.minimalPackage(page, "", null, ">", "", "", " draw:style-name=\"dp1\"")));
        // The first pass checks the loaded slide and the second the slide after an ODP save and
        // reload.
        for (ISlide slide : new ISlide[] {pres.getSlides().get_Item(0), reopen(pres, ODP, 0)}) {
            IEffect diamond = slide.getTimeline().getMainSequence().get_Item(0);
            // The effect's first behaviour is the filter, and irisWipe with diamond must read as
            // filter type 6 in both passes.
            assertEquals(6, ((IFilterEffect) diamond.getBehaviors().get_Item(0)).getType());
            assertSame(slide.getShapes().get_Item(0), diamond.getTargetShape());
        }
    }

    /** A deck whose text shape enters on a click through the given filter, as "type(direction)". */
    private static Presentation filterEntrance(String filter) throws Exception {
        // slideTail carries the timing markup added to the slide: root, main sequence, click group
        // and an effect with presetID 10 whose animEffect uses the given filter and targets shape
        // id 2.
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.slideTail = "<p:timing><p:tnLst><p:par><p:cTn id=\"1\" dur=\"indefinite\" nodeType=\"tmRoot\"><p:childTnLst><p:seq><p:cTn"
                + " id=\"2\" dur=\"indefinite\" nodeType=\"mainSeq\"><p:childTnLst><p:par><p:cTn id=\"3\"><p:stCondLst><p:cond"
                + " delay=\"indefinite\"/></p:stCondLst><p:childTnLst><p:par><p:cTn id=\"4\"><p:stCondLst><p:cond delay=\"0\"/>"
                + "</p:stCondLst><p:childTnLst><p:par><p:cTn id=\"5\" presetID=\"10\" presetClass=\"entr\" nodeType=\"clickEffect\">"
                + "<p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst><p:animEffect transition=\"in\" filter=\"" + filter + "\">"
                + "<p:cBhvr><p:cTn id=\"6\" dur=\"500\"/><p:tgtEl><p:spTgt spid=\"2\"/></p:tgtEl></p:cBhvr></p:animEffect>"
                + "</p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:par></p:childTnLst>"
                + "</p:cTn></p:seq></p:childTnLst></p:cTn></p:par></p:tnLst></p:timing>";
        // The package holds PptxOpeningTest.SP_TEXT together with the timing markup above.
        return new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x)));
    }

    @Test
    void fadeEntranceFilterKeepsItsRevealThroughOdpAndPpt() throws Exception {
        Presentation pres = filterEntrance("fade");
        // Checks the loaded slide and the slide after each of the ODP and PPT round trips.
        for (ISlide slide : new ISlide[] {pres.getSlides().get_Item(0), reopen(pres, ODP, 0), reopen(pres, PPT, 0)}) {
            IFilterEffect fade = (IFilterEffect) slide.getTimeline().getMainSequence().get_Item(0).getBehaviors().get_Item(0);
            assertEquals(8, fade.getType());
            // The reveal value 1 must survive both formats, not only the type.
            assertEquals(1, fade.getReveal());
        }
    }

    @Test
    void filterNameNotInTheTableOpensAsNoFilter() throws Exception {
        // another letter case, for the type and for the direction
        IFilterEffect fade = (IFilterEffect) filterEntrance("Fade").getSlides().get_Item(0).getTimeline().getMainSequence().get_Item(0).getBehaviors().get_Item(0);
        IFilterEffect wipe = (IFilterEffect) filterEntrance("wipe(Down)").getSlides().get_Item(0).getTimeline().getMainSequence().get_Item(0).getBehaviors().get_Item(0);
        // "Fade" with a capital letter is not in the table and gives type 0; "wipe(Down)" still
        // gives wipe, type 18, but its direction is not matched, so the subtype is 0.
        assertEquals(0, fade.getType());
        assertEquals(18, wipe.getType());
        assertEquals(0, wipe.getSubtype());
    }
}

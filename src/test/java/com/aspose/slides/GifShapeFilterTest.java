/*
 * Builds a one-slide deck whose full-slide red rectangle enters on a click with a 2000 ms shape
 * filter effect, saves it as an animated GIF, and decodes every frame back through ImageIO. play
 * assembles the deck and returns the frames, and red tests one pixel at a position given as
 * fractions of the frame. Each test passes one filter string to play, picks a frame partway
 * through the effect, and asserts which regions are already red and which are not yet.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import org.junit.jupiter.api.Test;

/**
 * A shape filter entrance effect is played on its shape in the GIF frames: a circle (out)
 * shows the shape in a disc growing from its centre, a circle (in) from its edges inward, a
 * wipe from the side it comes from, barn doors (in) from the two edges, random bars
 * (horizontal) in rows that each come in at their own pace.
 */
class GifShapeFilterTest
{
    /**
     * Shape id 2 spans the whole slide (9144000 x 6858000 EMU, ten by seven and a half inches at
     * 914400 EMU per inch), so every sampled point lies inside it once it is revealed.
     */
    private static final String RED_SLIDE = "<p:sp><p:nvSpPr><p:cNvPr id=\"2\" name=\"Red\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr>"
            + "<p:spPr><a:xfrm><a:off x=\"0\" y=\"0\"/><a:ext cx=\"9144000\" cy=\"6858000\"/></a:xfrm>"
            + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"FF0000\"/></a:solidFill>"
            + "<a:ln><a:noFill/></a:ln></p:spPr></p:sp>";

    /**
     * The timing tree is a click-started main sequence with one entrance effect on shape 2: a set
     * that makes it visible (dur 1, held), then an animEffect with the given filter over 2000 ms.
     * The filter text is spliced into the XML as is, so it must not contain a double quote.
     */
    private static List<BufferedImage> play(String filter) throws Exception
    {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.slideTail = "<p:timing><p:tnLst><p:par><p:cTn id=\"1\" dur=\"indefinite\" nodeType=\"tmRoot\"><p:childTnLst><p:seq><p:cTn"
                + " id=\"2\" dur=\"indefinite\" nodeType=\"mainSeq\"><p:childTnLst><p:par><p:cTn id=\"3\"><p:stCondLst><p:cond"
                + " delay=\"indefinite\"/></p:stCondLst><p:childTnLst><p:par><p:cTn id=\"4\"><p:stCondLst><p:cond delay=\"0\"/>"
                + "</p:stCondLst><p:childTnLst><p:par><p:cTn id=\"5\" presetID=\"6\" presetClass=\"entr\" nodeType=\"clickEffect\">"
                + "<p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst><p:set><p:cBhvr><p:cTn id=\"6\" dur=\"1\""
                + " fill=\"hold\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst></p:cTn><p:tgtEl><p:spTgt spid=\"2\"/></p:tgtEl>"
                + "<p:attrNameLst><p:attrName>style.visibility</p:attrName></p:attrNameLst></p:cBhvr><p:to><p:strVal val=\"visible\"/>"
                + "</p:to></p:set><p:animEffect transition=\"in\" filter=\"" + filter + "\"><p:cBhvr><p:cTn id=\"7\" dur=\"2000\"/>"
                + "<p:tgtEl><p:spTgt spid=\"2\"/></p:tgtEl></p:cBhvr></p:animEffect></p:childTnLst></p:cTn></p:par></p:childTnLst>"
                + "</p:cTn></p:par></p:childTnLst></p:cTn></p:par></p:childTnLst></p:cTn></p:seq></p:childTnLst></p:cTn></p:par>"
                + "</p:tnLst></p:timing>";
        Presentation pres = new Presentation(new ByteArrayInputStream(PptxOpeningTest.pack(RED_SLIDE, "", x)));
        GifOptions options = new GifOptions();
        options.setFrameSize(new java.awt.Dimension(200, 150));
        // With 10 frames per second, frame k shows (k - 1) / 10 s after the click if frame 0 is
        // the slide before it; frame 9 is then 0.8 s, which is 0.4 of the 2000 ms effect.
        options.setTransitionFps(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 29, options);
        // next() throws NoSuchElementException if no GIF reader is registered, but the JDK ships
        // one.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        List<BufferedImage> frames = new ArrayList<>();
        // Passing true lets the reader scan the whole stream, so the count is the exact number of
        // frames.
        for (int i = 0; i < reader.getNumImages(true); i++)
            frames.add(reader.read(i));
        return frames;
    }

    /**
     * The fractions are truncated to pixel indices, so 1.0 would index one past the edge and
     * throw; at 200 x 150, (0.05, 0.05) samples pixel (10, 7).
     */
    private static boolean red(BufferedImage frame, double x, double y)
    {
        Color c = new Color(frame.getRGB((int) (x * frame.getWidth()), (int) (y * frame.getHeight())));
        // Red above 200 with green and blue below 80, so a pixel blended with the background does
        // not count.
        return c.getRed() > 200 && c.getGreen() < 80 && c.getBlue() < 80;
    }

    @Test
    void circleOutGrowsTheShapeFromItsCentre() throws Exception
    {
        List<BufferedImage> frames = play("circle(out)");
        // Frame 0 is the slide before the click; frame 9 plays the effect at 0.4.
        assertTrue(!red(frames.get(0), 0.5, 0.5), "hidden before the click");
        assertTrue(red(frames.get(9), 0.5, 0.5), "the centre shows");
        assertTrue(!red(frames.get(9), 0.05, 0.05), "the corners do not yet");
        // The last frame is after the effect has ended, and fill="hold" keeps the shape shown.
        assertTrue(red(frames.get(frames.size() - 1), 0.05, 0.05), "the whole shape at the end");
    }

    @Test
    void circleInShowsTheShapeFromItsEdgesInward() throws Exception
    {
        // Frame 9, at 0.4, is partway into the effect.
        BufferedImage frame = play("circle(in)").get(9);
        assertTrue(red(frame, 0.05, 0.05), "the corners show first");
        assertTrue(!red(frame, 0.5, 0.5), "the centre last");
    }

    @Test
    void wipeDownShowsTheShapeFromItsTop() throws Exception
    {
        BufferedImage frame = play("wipe(down)").get(9);
        // Left of the evaluation notice, which is drawn across the top right.
        assertTrue(red(frame, 0.25, 0.1), "the top shows");
        // The sample is low on the centre line, which a top-down wipe reaches last.
        assertTrue(!red(frame, 0.5, 0.9), "the bottom does not yet");
    }

    @Test
    void barnDoorsInShowTheShapeFromBothEdges() throws Exception
    {
        BufferedImage frame = play("barn(inVertical)").get(9);
        // Both side edges are sampled at mid height, so one door alone would not pass.
        assertTrue(red(frame, 0.05, 0.5) && red(frame, 0.95, 0.5), "both side edges show");
        assertTrue(!red(frame, 0.5, 0.5), "the centre does not yet");
    }

    @Test
    void horizontalRandomBarsShadeWholeRowsEachAtItsOwnPace() throws Exception
    {
        // By the same spacing, frame 15 is 1.4 s after the click, 0.7 of the effect, when the bars
        // are partly in.
        BufferedImage frame = play("randombar(horizontal)").get(15);
        int shades = 0;
        int previous = -1;
        // Rows below the evaluation notice.
        for (int y = frame.getHeight() / 3; y < frame.getHeight(); y++)
        {
            // Masking with 0xFFFFFF drops alpha, so equal colours compare equal whatever the alpha
            // byte. The samples are taken at one fifth and four fifths of the width.
            int left = frame.getRGB(frame.getWidth() / 5, y) & 0xFFFFFF, right = frame.getRGB(frame.getWidth() * 4 / 5, y) & 0xFFFFFF;
            // Only the blue byte is compared, within 24, so a row must be one shade across even
            // where the two sides are quantised slightly differently.
            assertTrue(Math.abs((left & 0xFF) - (right & 0xFF)) <= 24, "one shade across row " + y);
            // This counts changes between one row and the next, so it counts runs rather than
            // distinct colours; previous starts at -1, so the first row always counts.
            if (left != previous)
                shades++;
            previous = left;
        }
        // On a 150-pixel frame the loop covers rows 50 to 149, and more than 10 runs there means
        // the rows do not all share one pace.
        assertTrue(shades > 10, "rows differ: " + shades);
    }
}

package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
 * Transitions with a drawer of their own are played as that figure or sweep in the GIF frames,
 * not as a cross-fade: a wheel shows the new slide in a slice swept clockwise from the top, a
 * circle shows it in a disc growing from the centre.
 */
class GifTransitionDrawTest
{
    /** The frames of a white slide followed by a red one that comes in with the given transition. */
    private static List<BufferedImage> play(int transitionType) throws Exception
    {
        Presentation pres = new Presentation();
        ISlide red = pres.getSlides().addEmptySlide(pres.getSlides().get_Item(0).getLayoutSlide());
        IAutoShape box = red.getShapes().addAutoShape(5, 0, 0, 720, 540);
        box.getFillFormat().setFillType(FillType.Solid);
        box.getFillFormat().getSolidFillColor().setColor(Color.RED);
        red.getSlideShowTransition().setType(transitionType);
        red.getSlideShowTransition().setSpeed(2);
        GifOptions options = new GifOptions();
        options.setFrameSize(new java.awt.Dimension(200, 150));
        options.setTransitionFps(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 29, options);

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(out.toByteArray())));
        List<BufferedImage> frames = new ArrayList<>();
        for (int i = 0; i < reader.getNumImages(true); i++)
            frames.add(reader.read(i));
        return frames;
    }

    private static boolean red(BufferedImage frame, double x, double y)
    {
        Color c = new Color(frame.getRGB((int) (x * frame.getWidth()), (int) (y * frame.getHeight())));
        return c.getRed() > 200 && c.getGreen() < 80 && c.getBlue() < 80;
    }

    private static boolean white(BufferedImage frame, double x, double y)
    {
        Color c = new Color(frame.getRGB((int) (x * frame.getWidth()), (int) (y * frame.getHeight())));
        return c.getRed() > 220 && c.getGreen() > 220 && c.getBlue() > 220;
    }

    @Test
    void wheelSweepsTheNewSlideInClockwiseFromTheTop() throws Exception
    {
        // Frame 0 is the first slide's still; frame 4 is the transition at 0.3, a sweep of 108
        // degrees from twelve o'clock.
        BufferedImage frame = play(19).get(4);
        assertTrue(red(frame, 0.6, 0.2), "right of the top, inside the swept slice");
        assertTrue(white(frame, 0.4, 0.2), "left of the top, not yet swept");
        assertTrue(white(frame, 0.4, 0.8), "lower left, not yet swept");
    }

    @Test
    void circleGrowsTheNewSlideFromTheCentre() throws Exception
    {
        BufferedImage frame = play(3).get(4);
        assertTrue(red(frame, 0.5, 0.5), "the centre shows the new slide");
        assertTrue(white(frame, 0.05, 0.05), "the corners still show the old one");
        assertFalse(red(frame, 0.95, 0.95));
    }
}

package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Animated GIF export: slides, the transition into slide 3 and its on-click effect played frame by frame. */
class GifExportTest {

    private static final int GIF = 29;

    private static Presentation deck() throws Exception {
        try (InputStream in = GifExportTest.class.getResourceAsStream("/samples/deck.pptx")) {
            return new Presentation(in);
        }
    }

    private static GifOptions options() {
        GifOptions options = new GifOptions();
        options.setFrameSize(new java.awt.Dimension(320, 180));
        options.setDefaultDelay(1200);
        return options;
    }

    /** The frames of the GIF and, in delays, each frame's delay in hundredths of a second. */
    private static List<BufferedImage> frames(byte[] gif, List<Integer> delays) throws Exception {
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(gif)));
        List<BufferedImage> frames = new ArrayList<>();
        for (int i = 0; i < reader.getNumImages(true); i++) {
            frames.add(reader.read(i));
            Node root = reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
            for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
                if (c.getNodeName().equals("GraphicControlExtension")) {
                    delays.add(Integer.parseInt(((Element) c).getAttribute("delayTime")));
                }
            }
        }
        return frames;
    }

    /** Pixels whose colours differ by more than the palette of one frame can explain. */
    private static int differences(BufferedImage a, BufferedImage b) {
        int count = 0;
        for (int x = 0; x < a.getWidth(); x++) {
            for (int y = 0; y < a.getHeight(); y++) {
                int p = a.getRGB(x, y), q = b.getRGB(x, y);
                int d = Math.max(Math.abs((p >> 16 & 255) - (q >> 16 & 255)),
                        Math.max(Math.abs((p >> 8 & 255) - (q >> 8 & 255)), Math.abs((p & 255) - (q & 255))));
                if (d > 48) count++;
            }
        }
        return count;
    }

    /** Whether the frame shows something other than white inside the ellipse, left of its text. */
    private static boolean drawsEllipse(BufferedImage frame, IShape ellipse, float scale) {
        int x = Math.round((ellipse.getX() + ellipse.getWidth() * 0.12f) * scale);
        int y = Math.round((ellipse.getY() + ellipse.getHeight() * 0.5f) * scale);
        int p = frame.getRGB(x, y);
        return (p >> 16 & 255) < 200 || (p >> 8 & 255) < 200 || (p & 255) < 200;
    }

    @Test
    void deckPlaysTransitionAndEffectFrameByFrame() throws Exception {
        Presentation pres = deck();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, GIF, options());
        List<Integer> delays = new ArrayList<>();
        List<BufferedImage> frames = frames(out.toByteArray(), delays);

        int n = frames.size();
        assertTrue(n > pres.getSlides().size(), "frames: " + n);
        for (BufferedImage frame : frames) {
            assertEquals(320, frame.getWidth());
            assertEquals(180, frame.getHeight());
        }
        // Slides 1 and 2 have no transition, no effects and no advance time: one still each.
        assertEquals(120, delays.get(0));
        assertEquals(120, delays.get(1));

        // Then the fade into slide 3, slide 3 before its click, the click, and the result.
        BufferedImage slide2 = frames.get(1), before = frames.get(n - 3), after = frames.get(n - 1);
        assertTrue(n - 3 > 2, "no transition frames");
        BufferedImage fading = frames.get((2 + n - 3) / 2);
        assertTrue(differences(fading, slide2) > 100);
        assertTrue(differences(fading, before) > 100);

        IShape ellipse = null;
        for (IShape shape : pres.getSlides().get_Item(2).getShapes()) {
            if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame().getText().contains("New office")) {
                ellipse = shape;
            }
        }
        float scale = 320f / (float) pres.getSlideSize().getSize().getWidth();
        assertFalse(drawsEllipse(before, ellipse, scale));
        assertTrue(drawsEllipse(after, ellipse, scale));
        // The export leaves the deck as it was.
        assertFalse(ellipse.getHidden());
    }

    @Test
    void chosenSlideStartsWithoutTransition() throws Exception {
        Presentation pres = deck();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, new int[] { 3 }, GIF, options());
        List<Integer> delays = new ArrayList<>();
        // Slide 3 alone: still before the click, the click, still after.
        assertEquals(3, frames(out.toByteArray(), delays).size());
    }
}

package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * HTML5 pages with shapes drawn as pictures, and notes pages of a wide slide.
 */
class Html5NotesTest
{
    private static final String DECK = "src/test/resources/samples/deck.pptx";

    @Test
    void pictureOfAShapeLeavesItsTextToTheHtml(@TempDir Path dir) throws Exception
    {
        Path out = dir.resolve("deck.html");
        new Presentation(DECK).save(out.toString(), 30, new Html5Options());
        String html = Files.readString(out);
        assertTrue(html.contains(">South: 37</span>"));
        // The ellipses are pictures with their text as HTML over them: the picture holds no
        // (black) text.
        Matcher m = Pattern.compile("base64, ([A-Za-z0-9+/=]+)&#39;").matcher(html);
        int pictures = 0;
        while (m.find())
        {
            pictures++;
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(m.group(1))));
            for (int y = 0; y < image.getHeight(); y++)
                for (int x = 0; x < image.getWidth(); x++)
                {
                    int argb = image.getRGB(x, y);
                    boolean dark = (argb >>> 24) > 128 && ((argb >> 16) & 255) < 80 && ((argb >> 8) & 255) < 80 && (argb & 255) < 80;
                    assertFalse(dark, "text pixel at " + x + "," + y);
                }
        }
        assertTrue(pictures > 0);
    }

    @Test
    void wideSlideKeepsItsAspectOnTheNotesPage(@TempDir Path dir) throws Exception
    {
        Presentation pres = new Presentation(DECK);
        pres.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Notes");
        TiffOptions options = new TiffOptions();
        ((NotesCommentsLayoutingOptions) options.getNotesCommentsLayouting()).setNotesPosition(2);
        File out = dir.resolve("notes.tiff").toFile();
        pres.save(out.getPath(), 5, options);
        BufferedImage page = ImageIO.read(out);
        // The bounds of the blue shapes of the slide: on the slide they span 680.31 x 396.84
        // points, so drawn keeping the slide's aspect they keep that ratio in the 4:3 image box.
        int left = Integer.MAX_VALUE, right = -1, top = Integer.MAX_VALUE, bottom = -1;
        for (int y = 0; y < page.getHeight(); y++)
            for (int x = 0; x < page.getWidth(); x++)
            {
                int rgb = page.getRGB(x, y);
                if ((rgb & 255) > ((rgb >> 16) & 255) + 60)
                {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        assertEquals(680.31 / 396.84, (right - left + 1) / (double) (bottom - top + 1), 0.05);
    }
}

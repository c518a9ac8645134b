/*
 * Saves presentations to PDF and TIFF through save and inspects the output. It counts PDF page
 * objects and reads the shown text, counts TIFF frames, and decodes the first TIFF page into
 * pixels to check where text, fills, pictures and patterns land. Each pixel test converts slide
 * points to image pixels with scale = page width ÷ slide width, so the checks hold whatever
 * resolution the TIFF export uses. Format codes are plain ints with their meaning marked inline.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.Test;

/** Slides rendered to PDF and TIFF: pages, their text and where it is drawn. */
class RenderingTest {

    /**
     * The stream is closed once the constructor returns, so the deck must not need it later.
     */
    private static Presentation openSample(String name) throws Exception {
        try (InputStream in = RenderingTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    /**
     * The whole output is buffered in memory and returned as bytes, so several formats can be
     * produced from one deck.
     */
    private static byte[] save(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return out.toByteArray();
    }

    @Test
    void deckSavedAsPdfHasOnePagePerSlideWithTheSlideTexts() throws Exception {
        byte[] pdf = save(openSample("deck.pptx"), 1 /* PDF */);
        // ISO-8859-1 maps each byte to exactly one char, so arbitrary binary PDF bytes survive as
        // a string the regex can scan.
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        // The pattern counts /Type/Page entries but not the /Type/Pages tree node, so three slides
        // give 3; it matches only when no space separates /Type and /Page.
        assertEquals(3, Pattern.compile("/Type/Page\\b(?!s)").matcher(raw).results().count());

        // Checks the text drawn on the pages as returned by the PdfText helper, not the raw byte
        // string scanned above.
        String shown = PdfText.shown(pdf);
        for (String text : new String[] {"Quarterly review 2026", "Revenue up 12 percent", "Two new offices",
                "Figures by region", "North: 41", "South: 37", "Plan for next year", "New office"}) {
            assertTrue(shown.contains(text), text);
        }
    }

    @Test
    void deckSavedAsTiffHasOneFramePerSlide() throws Exception {
        byte[] tiff = save(openSample("deck.pptx"), 5 /* TIFF */);
        // Needs a registered TIFF ImageIO reader; next() throws NoSuchElementException if there is
        // none.
        ImageReader reader = ImageIO.getImageReadersByFormatName("tiff").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(tiff))) {
            reader.setInput(in);
            // Passing true lets the reader scan the whole stream, so the count is the real number
            // of frames.
            assertEquals(3, reader.getNumImages(true));
        } finally {
            // Runs in finally so the reader is released even when the assertion fails.
            reader.dispose();
        }
    }

    @Test
    void textIsDrawnAtItsSizeInItsFrameOnAWhitePage() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 100, 200, 400, 100);
        box.getFillFormat().setFillType(FillType.NoFill);
        box.getLineFormat().getFillFormat().setFillType(FillType.NoFill);
        box.getTextFrame().setText("HHHHHHHH");
        IPortionFormat format = box.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat();
        format.setFontHeight(40);
        format.getFillFormat().setFillType(FillType.Solid);
        format.getFillFormat().getSolidFillColor().setColor(java.awt.Color.BLACK);

        // ImageIO.read decodes only the first frame, which is slide 1.
        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        // For example, a 1440-pixel-wide page of a 720-point-wide slide gives scale 2, putting the
        // box's left edge at pixel 200.
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // The min values start at MAX_VALUE and the max values at -1, so with no dark pixel the
        // height below comes out negative and the glyph-height check fails.
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = -1, maxY = -1;
        int lowerHalfDark = 0;
        for (int y = 0; y < page.getHeight(); y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                int rgb = page.getRGB(x, y);
                // Every channel must be below 80, so grey anti-aliased glyph edges fall outside
                // the bounds.
                boolean dark = ((rgb >> 16) & 0xFF) < 80 && ((rgb >> 8) & 0xFF) < 80 && (rgb & 0xFF) < 80;
                if (!dark) {
                    continue;
                }
                minX = Math.min(minX, x);
                minY = Math.min(minY, y);
                maxX = Math.max(maxX, x);
                maxY = Math.max(maxY, y);
                // Any dark pixel below the page's middle row is counted, so stray marks there fail
                // the test.
                if (y > page.getHeight() / 2) {
                    lowerHalfDark++;
                }
            }
        }
        // the page is white, the dark pixels are the glyphs, all inside the box
        assertEquals(0, lowerHalfDark);
        assertTrue(minX >= 100 * scale && maxX <= 500 * scale, minX + ".." + maxX);
        assertTrue(minY >= 200 * scale && maxY <= 300 * scale, minY + ".." + maxY);
        // capital H of a 40 point font stands about 29 points tall
        float height = (maxY - minY + 1) / scale;
        assertTrue(height > 24 && height < 34, "glyph height " + height);
    }

    @Test
    void rectangleAndEllipseAreDrawnWithTheirFillsAndShapes() throws Exception {
        Presentation pres = new Presentation();
        IShapeCollection shapes = pres.getSlides().get_Item(0).getShapes();
        // The rectangle spans x 50..250 and y 100..200; the ellipse below spans x 350..550 over
        // the same rows.
        IAutoShape rect = shapes.addAutoShape(ShapeType.Rectangle, 50, 100, 200, 100);
        rect.getFillFormat().setFillType(FillType.Solid);
        rect.getFillFormat().getSolidFillColor().setColor(java.awt.Color.RED);
        IAutoShape ellipse = shapes.addAutoShape(ShapeType.Ellipse, 350, 100, 200, 100);
        ellipse.getFillFormat().setFillType(FillType.Solid);
        ellipse.getFillFormat().getSolidFillColor().setColor(java.awt.Color.BLUE);
        // a shape that fits its text works out its text box from the guides of its geometry
        IAutoShape fitted = shapes.addAutoShape(ShapeType.Ellipse, 350, 300, 200, 100);
        // No pixel check targets this ellipse; the save must simply finish with it on the slide.
        fitted.getTextFrame().setText("fitted");
        fitted.getTextFrame().getTextFrameFormat().setAutofitType((byte) 2);

        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // the rectangle is filled to its corners
        assertEquals(0xFF0000, page.getRGB((int) (150 * scale), (int) (150 * scale)) & 0xFFFFFF);
        // This point is 5 pt inside the rectangle's top-left corner; the mask drops alpha, and
        // exact colours require no anti-aliasing at the sampled points.
        assertEquals(0xFF0000, page.getRGB((int) (55 * scale), (int) (105 * scale)) & 0xFFFFFF);
        // the ellipse is filled at its centre and along its axes, not in the corners of its box
        assertEquals(0x0000FF, page.getRGB((int) (450 * scale), (int) (150 * scale)) & 0xFFFFFF);
        // This point is 10 pt inside the ellipse's left end, on its horizontal axis through the
        // centre (450, 150).
        assertEquals(0x0000FF, page.getRGB((int) (360 * scale), (int) (150 * scale)) & 0xFFFFFF);
        // Normalised, ((355-450)/100)² + ((105-150)/50)² = 0.9025 + 0.81 = 1.71 > 1, so the point
        // lies outside the ellipse and shows the white page.
        assertEquals(0xFFFFFF, page.getRGB((int) (355 * scale), (int) (105 * scale)) & 0xFFFFFF);
        // This is the mirror of the previous corner point, with the same sum of 1.71.
        assertEquals(0xFFFFFF, page.getRGB((int) (545 * scale), (int) (195 * scale)) & 0xFFFFFF);
    }

    @Test
    void pictureFrameDrawsItsPictureIntoItsFrame() throws Exception {
        Presentation pres = new Presentation();
        // The picture is a 40 x 30 green image with a red 20 x 10 block at (10, 10).
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = picture.createGraphics();
        g.setColor(java.awt.Color.GREEN);
        g.fillRect(0, 0, 40, 30);
        g.setColor(java.awt.Color.RED);
        g.fillRect(10, 10, 20, 10);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        IPPImage image = pres.getImages().addImage(png.toByteArray());
        // A 200 x 150 frame over a 40 x 30 image scales both axes by 5.
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 400, 120, 200, 150, image);

        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // the 40 x 30 picture is stretched over the 200 x 150 frame
        assertEquals(0xFF0000, page.getRGB((int) (500 * scale), (int) (195 * scale)) & 0xFFFFFF);
        // Maps to picture pixel (2, 2), in the green border.
        assertEquals(0x00FF00, page.getRGB((int) (410 * scale), (int) (130 * scale)) & 0xFFFFFF);
        // Maps to picture pixel (38, 28), near the bottom-right green corner.
        assertEquals(0x00FF00, page.getRGB((int) (590 * scale), (int) (260 * scale)) & 0xFFFFFF);
        // This point lies outside the frame, so it shows the white page.
        assertEquals(0xFFFFFF, page.getRGB((int) (20 * scale), (int) (20 * scale)) & 0xFFFFFF);
    }

    @Test
    void patternFilledShapeRendersItsPattern() throws Exception {
        Presentation made = new Presentation();
        IAutoShape rect = made.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 200);
        rect.getFillFormat().setFillType(FillType.Pattern);
        rect.getFillFormat().getPatternFormat().setPatternStyle((byte) 36 /* large checker board */);
        rect.getFillFormat().getPatternFormat().getForeColor().setColor(java.awt.Color.BLACK);
        rect.getFillFormat().getPatternFormat().getBackColor().setColor(java.awt.Color.YELLOW);
        // The render reads the pattern back from saved PPTX bytes, not from the objects built
        // above.
        Presentation pres = new Presentation(new ByteArrayInputStream(save(made, 3 /* PPTX */)));

        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        int fore = 0, back = 0;
        // Samples a region 10 pt inside each edge of the rectangle, 280 x 180 pt, so the outline
        // is left out.
        for (int y = (int) (60 * scale); y < (int) (240 * scale); y++) {
            for (int x = (int) (60 * scale); x < (int) (340 * scale); x++) {
                int rgb = page.getRGB(x, y) & 0xFFFFFF;
                // Only exact black or exact yellow counts; blended pixels count as neither.
                if (rgb == 0x000000) {
                    fore++;
                } else if (rgb == 0xFFFF00) {
                    back++;
                }
            }
        }
        // At scale 2 this gives 360 × 560 = 201600 pixels, and each colour must exceed a quarter
        // of them (50400).
        int all = (int) (180 * scale) * (int) (280 * scale);
        assertTrue(fore > all / 4 && back > all / 4, fore + " black, " + back + " yellow of " + all);

        // in PDF the pattern's tile is repeated over the shape
        String content = String.join("", PdfText.streams(save(pres, 1 /* PDF */)));
        // " Do" is the PDF operator that paints an XObject, so more than about 100 occurrences
        // means the tile is drawn many times over the shape.
        assertTrue(content.split(" Do").length > 100);
    }

    @Test
    void lineWithAWideInnerShadowIsStillDrawn() throws Exception {
        // A line whose inner shadow blurs over 20 pt, more than the height of the line's picture:
        // the blur must not throw, and the line must still be drawn.
        Presentation pres = new Presentation();
        // The line runs from x 50 to 350 at y 100 with a 4 pt frame height.
        IAutoShape line = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Line, 50, 100, 300, 4);
        line.getEffectFormat().enableInnerShadowEffect();
        line.getEffectFormat().getInnerShadowEffect().setBlurRadius(20);

        // At scale 1, pixel coordinates equal slide points.
        BufferedImage slide = pres.getThumbnails(null, new int[] {1}, 1f, 1f)[0];
        int drawn = 0;
        // The scan covers the middle 280 pt of the line and rows 95..109 around it, 4200 pixels in
        // all.
        for (int y = 95; y < 110; y++)
            for (int x = 60; x < 340; x++) {
                int rgb = slide.getRGB(x, y);
                int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
                // White sums to 765, so anything noticeably darker counts, including light shadow
                // greys.
                if (r + g + b < 600)
                    drawn++;
            }
        assertTrue(drawn > 200, "line pixels: " + drawn);
    }
}

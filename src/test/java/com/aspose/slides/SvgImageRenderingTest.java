/*
 * Checks how SVG images added to a presentation become pictures: rendered on a slide saved as
 * TIFF, kept through a PPT round trip, and rasterised on their own by raster(). raster() adds the
 * SVG to a fresh presentation and decodes the PNG it is stored as. Most tests sample single
 * pixels, comparing the low 24 bits with a colour, or the top 8 alpha bits with 0 to find a fully
 * transparent pixel.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * SVG images in a deck: drawn when the slide renders and when the deck is saved as PPT.
 */
class SvgImageRenderingTest {

    private static byte[] save(Presentation pres, int format) {
        // Returns the whole saved file as bytes so the caller can decode or reopen it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return out.toByteArray();
    }

    private static byte[] sample() throws Exception {
        // Try-with-resources closes the resource stream once all its bytes are read.
        try (InputStream in = SvgImageRenderingTest.class.getResourceAsStream("/samples/drawing.svg")) {
            return in.readAllBytes();
        }
    }

    /** The raster an SVG image is held as, drawn at its own size. */
    private static BufferedImage raster(String svg) throws Exception {
        Presentation pres = new Presentation();
        IPPImage image = pres.getImages().addImage(new SvgImage(svg.getBytes(StandardCharsets.UTF_8)));
        // The SVG is held as a PNG, so its stored bytes decode with ImageIO.
        assertEquals("image/png", image.getContentType());
        return ImageIO.read(new ByteArrayInputStream(image.getBinaryData()));
    }

    @Test
    void svgPictureRendersOnTheSlideAndSavesAsPpt() throws Exception {
        Presentation pres = new Presentation();
        IPPImage image = pres.getImages().addImage(new SvgImage(sample()));
        pres.getSlides().get_Item(0).getShapes().addPictureFrame(ShapeType.Rectangle, 50, 50, 400, 300, image);

        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        // ImageIO.read decodes the first page of the TIFF, and scale maps slide points to its
        // pixels; for example, 960 pixels over a 720-point-wide slide gives 1.333.
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // the 400 x 300 drawing fills the 400 x 300 frame: its blue rectangle spans 20..180 x
        // 20..120 and its orange ellipse is centred at 290, 70
        assertEquals(0x4472C4, page.getRGB((int) (150 * scale), (int) (120 * scale)) & 0xFFFFFF);
        // Slide point 340,120 is 290,70 inside the frame at 50,50, the ellipse's centre. Point
        // 150,120 is 100,70, inside the blue rectangle. Point 150,200 is 100,150, below both
        // shapes, so it stays white.
        assertEquals(0xED7D31, page.getRGB((int) (340 * scale), (int) (120 * scale)) & 0xFFFFFF);
        assertEquals(0xFFFFFF, page.getRGB((int) (150 * scale), (int) (200 * scale)) & 0xFFFFFF);

        // The PPT is reopened and the frame's picture read back; pixel 100,70 is checked in the
        // drawing's own coordinates, inside the blue rectangle.
        Presentation reopened = new Presentation(new ByteArrayInputStream(save(pres, 0 /* PPT */)));
        IPictureFrame frame = (IPictureFrame) reopened.getSlides().get_Item(0).getShapes().get_Item(0);
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(frame.getPictureFormat().getPicture().getImage().getBinaryData()));
        assertNotNull(picture);
        assertEquals(0x4472C4, picture.getRGB(100, 70) & 0xFFFFFF);
    }

    @Test
    void viewBoxIsFittedIntoTheSizeKeepingItsAspect() throws Exception {
        // a 100 x 50 view box in a 200 x 200 image is scaled by 2 and centred vertically
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' width='200' height='200' viewBox='0 0 100 50'>"
                + "<rect width='100' height='50' fill='#ff0000'/></svg>");
        // The scale is min(200/100, 200/50) = 2, so the box becomes 200 by 100 and is offset (200
        // - 100) / 2 = 50 down; rows 50 to 150 are red and rows 20 and 180 stay fully transparent.
        assertEquals(200, image.getWidth());
        assertEquals(0xFF0000, image.getRGB(100, 100) & 0xFFFFFF);
        assertEquals(0, image.getRGB(100, 20) >>> 24);
        assertEquals(0, image.getRGB(100, 180) >>> 24);
    }

    @Test
    void paintServersAndClipPathsAreFoundByTheirUrls() throws Exception {
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' width='100' height='100'>"
                + "<defs><linearGradient id='g'><stop offset='0' stop-color='#0000ff'/><stop offset='1' stop-color='#0000ff'/>"
                + "</linearGradient><clipPath id='c'><rect width='50' height='100'/></clipPath></defs>"
                + "<rect width='100' height='100' fill='url(#g)' clip-path='url(#c)'/></svg>");
        // Both stops are blue, so the gradient paints solid blue; the clip keeps x 0 to 50, so x
        // 75 is transparent.
        assertEquals(0x0000FF, image.getRGB(25, 50) & 0xFFFFFF);
        assertEquals(0, image.getRGB(75, 50) >>> 24);
    }

    @Test
    void groupTransformsAndPathArcsPlaceTheGeometry() throws Exception {
        // a half disc below the line from 10,50 to 90,50, moved 0,20 by its group (once: the
        // group's transform is not handed down to its children)
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' width='100' height='140'>"
                + "<g transform='translate(0,20)'><path d='M10 50 A40 40 0 0 0 90 50 Z' fill='#00ff00'/></g></svg>");
        // Sweep flag 0 bends the arc below its chord, filling y 50 to 90 at x 50; translate(0,20)
        // moves that to 70 to 110, so y 75 and 105 lie inside and 60 and 115 outside. A move
        // applied twice would place it at 90 to 130 and flip the checks at 75 and 115.
        assertEquals(0x00FF00, image.getRGB(50, 75) & 0xFFFFFF);
        assertEquals(0x00FF00, image.getRGB(50, 105) & 0xFFFFFF);
        assertEquals(0, image.getRGB(50, 60) >>> 24);
        assertEquals(0, image.getRGB(50, 115) >>> 24);
    }

    @Test
    void styleRulesAndEmbeddedPicturesAreDrawn() throws Exception {
        BufferedImage dot = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = dot.createGraphics();
        g.setColor(java.awt.Color.YELLOW);
        g.fillRect(0, 0, 4, 4);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(dot, "png", png);
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' width='100' height='50'>"
                + "<style>.a { fill: #00ff00 } rect.b { fill: #ff00ff }</style>"
                + "<rect class='a' width='50' height='25' fill='black'/><rect class='b' y='25' width='50' height='25'/>"
                + "<image x='50' width='50' height='50' xlink:href='data:image/png;base64,"
                + java.util.Base64.getEncoder().encodeToString(png.toByteArray()) + "'/></svg>");
        // The .a class rule wins over the black fill attribute, and rect.b paints the lower
        // rectangle magenta; the 4 by 4 yellow PNG, embedded as a data URI, is drawn into the 50
        // by 50 box at x 50, which holds pixel 75,25.
        assertEquals(0x00FF00, image.getRGB(25, 12) & 0xFFFFFF);
        assertEquals(0xFF00FF, image.getRGB(25, 37) & 0xFFFFFF);
        assertEquals(0xFFFF00, image.getRGB(75, 25) & 0xFFFFFF);
    }

    @Test
    void aLinkedStyleSheetThatCannotBeLoadedLeavesTheOtherRulesInForce() throws Exception {
        // the image has no resolver, so the linked sheet loads as nothing
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' width='50' height='50'>"
                + "<link xmlns='http://www.w3.org/1999/xhtml' rel='stylesheet' type='text/css' href='missing.css'/>"
                + "<style><![CDATA[ rect { fill: #00ff00 } ]]></style><rect width='50' height='50'/></svg>");
        // The rule wrapped in CDATA still applies and turns the rectangle, which has no fill
        // attribute, green.
        assertEquals(0x00FF00, image.getRGB(25, 25) & 0xFFFFFF);
    }

    @Test
    void elementsUsedOnlyByReferenceDrawNothingThemselves() throws Exception {
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' width='100' height='100'>"
                + "<mask id='m'><rect width='100' height='100' fill='#ff0000'/></mask>"
                + "<symbol id='s'><rect width='100' height='100' fill='#ff0000'/></symbol>"
                + "<use xlink:href='#s' x='50'/></svg>");
        // Neither the mask nor the symbol draws in place, so x 25 stays transparent; the use
        // element places the symbol's rectangle at x 50, so x 75 is red.
        assertEquals(0, image.getRGB(25, 50) >>> 24);
        assertEquals(0xFF0000, image.getRGB(75, 50) & 0xFFFFFF);
    }

    @Test
    void aPatternWithNoWidthPaintsNothing() throws Exception {
        BufferedImage image = raster("<svg xmlns='http://www.w3.org/2000/svg' width='100' height='100'>"
                + "<pattern id='p' patternUnits='userSpaceOnUse' width='0' height='10'><rect width='10' height='10' fill='#0000ff'/></pattern>"
                + "<rect width='50' height='100' fill='url(#p)'/><rect x='50' width='50' height='100' fill='#00ff00'/></svg>");
        // The zero-width pattern leaves its rectangle transparent, while the next rectangle is
        // still drawn green.
        assertEquals(0, image.getRGB(25, 50) >>> 24);
        assertEquals(0x00FF00, image.getRGB(75, 50) & 0xFFFFFF);
    }
}

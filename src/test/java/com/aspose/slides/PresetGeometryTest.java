package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/** Preset shapes drawn from their DrawingML definitions, and kept as their presets in ODP and PPT. */
class PresetGeometryTest {

    // preset geometry codes (DrawingML schema order)
    private static final int TRIANGLE = 3, ROUND_RECT = 26, RIGHT_ARROW = 44, STAR5 = 17;

    private static byte[] save(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return out.toByteArray();
    }

    private static void addFilled(Presentation pres, int type, float x, float y) {
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(type, x, y, 200, 100);
        shape.getFillFormat().setFillType((byte) 1 /* solid */);
        shape.getFillFormat().getSolidFillColor().setColor(java.awt.Color.BLUE);
    }

    @Test
    void presetsAreDrawnWithinTheirOutlines() throws Exception {
        Presentation pres = new Presentation();
        addFilled(pres, TRIANGLE, 50, 100);
        addFilled(pres, ROUND_RECT, 300, 100);
        addFilled(pres, RIGHT_ARROW, 50, 300);
        addFilled(pres, STAR5, 300, 300);

        BufferedImage page = ImageIO.read(new ByteArrayInputStream(save(pres, 5 /* TIFF */)));
        float scale = page.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        int[][] inside = { {150, 170}, {70, 192}, {230, 192}, // triangle: centre and base corners
                {400, 150}, {305, 150}, {400, 105},           // rounded rectangle: centre, edges
                {60, 350}, {230, 350}, {205, 320},            // arrow: shaft, head, inside the head
                {400, 350}, {400, 310} };                     // star: centre, top point
        int[][] outside = { {55, 105}, {245, 105},            // triangle's top corners
                {302, 102}, {498, 198},                       // rounded rectangle's corners
                {60, 310}, {180, 390}, {245, 305},            // beside the shaft, beside the tip
                {305, 305}, {400, 393}, {310, 395} };         // star: corner, between the lower points
        for (int[] p : inside) {
            assertEquals(0x0000FF, page.getRGB((int) (p[0] * scale), (int) (p[1] * scale)) & 0xFFFFFF,
                    "inside at " + p[0] + "," + p[1]);
        }
        for (int[] p : outside) {
            assertEquals(0xFFFFFF, page.getRGB((int) (p[0] * scale), (int) (p[1] * scale)) & 0xFFFFFF,
                    "outside at " + p[0] + "," + p[1]);
        }
    }

    @Test
    void roundedRectangleAndTriangleKeepTheirTypesInOdpAndPpt() {
        for (int format : new int[] { 6 /* ODP */, 0 /* PPT */ }) {
            Presentation pres = new Presentation();
            addFilled(pres, ROUND_RECT, 50, 100);
            addFilled(pres, TRIANGLE, 300, 100);
            Presentation reopened = new Presentation(new ByteArrayInputStream(save(pres, format)));
            IShapeCollection shapes = reopened.getSlides().get_Item(0).getShapes();
            // the two shapes come first (the save may add shapes of its own after them)
            assertEquals(ROUND_RECT, ((IAutoShape) shapes.get_Item(0)).getShapeType(), "format " + format);
            assertEquals(TRIANGLE, ((IAutoShape) shapes.get_Item(1)).getShapeType(), "format " + format);
        }
    }
}

/*
 * Adds auto shapes of several preset kinds plus a text box, saves the deck in one format code,
 * opens it again and lists the kind of each shape it made. Shapes are found by their text, so
 * shapes already in a sample deck are ignored. Each list entry is "type:text", so the expected
 * lists show both the type read back and the type the shape was made with.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Auto shapes keep their kind (preset shape type) when a deck is saved as PPTX, PPT or ODP and opened again. */
class ShapeKindsRoundTripTest {

    /** Adds one auto shape of each given kind, with its kind as text, and a text box (a rectangle with no style). */
    private static void addShapes(ISlide slide, int... kinds) {
        // Shapes are laid left to right 110 pt apart and 100 wide, at x 10, 120, 230, 340.
        float x = 10;
        for (int kind : kinds) {
            // The text "kind N" records the kind the shape was made with, so after reopening it
            // can be compared with the type read back.
            slide.getShapes().addAutoShape(kind, x, 300, 100, 60).getTextFrame().setText("kind " + kind);
            x += 110;
        }
        slide.getShapes().addAutoShape(ShapeType.Rectangle, 10, 400, 300, 40, false).addTextFrame("text box");
    }

    /** "type:text" of each auto shape of the slide whose text begins with "kind" or "text box". */
    private static List<String> kinds(ISlide slide) {
        List<String> kinds = new ArrayList<>();
        for (IShape shape : slide.getShapes()) {
            // Auto shapes without a text frame are skipped before their text is read.
            if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null) {
                String text = ((IAutoShape) shape).getTextFrame().getText();
                // The filter leaves out the sample deck's own shapes; the order follows the
                // slide's shape order.
                if (text.startsWith("kind") || text.startsWith("text box")) {
                    kinds.add(((IAutoShape) shape).getShapeType() + ":" + text);
                }
            }
        }
        return kinds;
    }

    private static Presentation reopen(Presentation pres, int format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void pptxKeepsRectangleEllipseRoundedRectangleTriangleAndTextBox() {
        Presentation pres = new Presentation();
        // The expected list shows ShapeType.Rectangle read back as 5 and Ellipse as 35, and the
        // text box also reads back as 5.
        addShapes(pres.getSlides().get_Item(0), ShapeType.Rectangle, ShapeType.Ellipse, 26, 3);
        assertEquals(List.of("5:kind 5", "35:kind 35", "26:kind 26", "3:kind 3", "5:text box"),
                kinds(reopen(pres, 3).getSlides().get_Item(0)));
    }

    @Test
    void pptOfAnOpenedOdpDeckKeepsItsShapesAndTheAddedOnes() throws Exception {
        Presentation pres;
        try (InputStream in = ShapeKindsRoundTripTest.class.getResourceAsStream("/samples/deck.odp")) {
            pres = new Presentation(in);
        }
        addShapes(pres.getSlides().get_Item(0), ShapeType.Rectangle, ShapeType.Ellipse, 26, 3);
        // Saves the opened ODP sample with the added shapes in format 0 and reads it back.
        Presentation back = reopen(pres, 0);
        assertEquals(List.of("5:kind 5", "35:kind 35", "26:kind 26", "3:kind 3", "5:text box"),
                kinds(back.getSlides().get_Item(0)));
        // The sample's second slide must still hold a rectangle and an ellipse at shape indexes 1
        // and 2.
        ISlide second = back.getSlides().get_Item(1);
        assertEquals(ShapeType.Rectangle, ((IAutoShape) second.getShapes().get_Item(1)).getShapeType());
        assertEquals(ShapeType.Ellipse, ((IAutoShape) second.getShapes().get_Item(2)).getShapeType());
    }

    @Test
    void odpKeepsRectangleEllipseAndTextBox() {
        Presentation pres = new Presentation();
        addShapes(pres.getSlides().get_Item(0), ShapeType.Rectangle, ShapeType.Ellipse);
        // Only the rectangle and the ellipse go through format 6.
        assertEquals(List.of("5:kind 5", "35:kind 35", "5:text box"), kinds(reopen(pres, 6).getSlides().get_Item(0)));
    }
}

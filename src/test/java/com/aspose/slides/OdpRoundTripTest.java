/*
 * Round-trip tests that save a presentation to a byte array with format code 6 and open the bytes
 * again as a new Presentation, then compare text, placeholder kinds, shape types and geometry
 * paths with what was put in. Sample decks come from the classpath under /samples. Shapes are
 * looked up by slide index and shape index, so each test depends on the order of slides and shapes
 * in deck.odp or in the new presentation. One test reads an encrypted save with the right password
 * and then a wrong one. Another saves with format code 17 and checks that the output is a single
 * XML document that reopens.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** Saving presentations as ODP and opening them again: placeholders, preset and custom shapes, encryption. */
class OdpRoundTripTest {

    /**
     * Opens a sample deck from the test classpath, so the resource must exist under /samples. The
     * stream is closed as soon as the constructor returns, so the Presentation has to have read
     * what it needs by then.
     */
    private static Presentation sample(String name) throws Exception {
        try (InputStream in = OdpRoundTripTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    private static byte[] saveOdp(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bytes are returned whole so a caller can open them more than once, as the encryption
        // test does with the right and the wrong password.
        pres.save(out, 6);
        return out.toByteArray();
    }

    /**
     * Casts without checking, so the shape at that slide and index must be an autoshape, or the
     * test fails with a ClassCastException.
     */
    private static IAutoShape shape(Presentation pres, int slide, int index) {
        return (IAutoShape) pres.getSlides().get_Item(slide).getShapes().get_Item(index);
    }

    @Test
    void placeholdersKeepTheirTextsAndKinds() {
        Presentation pres = new Presentation();
        ILayoutSlide layout = pres.getLayoutSlides().get_Item(0);
        ISlide slide = pres.getSlides().addEmptySlide(layout);
        // Removes the slide the new presentation started with, so the added slide becomes slide 0
        // and shape(back, 0, ...) finds it after the round trip.
        pres.getSlides().removeAt(0);
        // The first two shapes of the slide built from the first layout are taken as title and
        // subtitle, and the assertions below depend on that order surviving the save.
        IAutoShape title = (IAutoShape) slide.getShapes().get_Item(0);
        IAutoShape subtitle = (IAutoShape) slide.getShapes().get_Item(1);
        title.getTextFrame().setText("Quarterly review");
        subtitle.getTextFrame().setText("Figures by region");

        Presentation back = new Presentation(new ByteArrayInputStream(saveOdp(pres)));
        IAutoShape backTitle = shape(back, 0, 0);
        IAutoShape backSubtitle = shape(back, 0, 1);
        assertEquals("Quarterly review", backTitle.getTextFrame().getText());
        assertEquals("Figures by region", backSubtitle.getTextFrame().getText());
        // placeholder kinds: 0 title, 3 subtitle; ODF has one title class, so a centred title comes back as a title
        assertEquals(0, backTitle.getPlaceholder().getType());
        assertEquals(3, backSubtitle.getPlaceholder().getType());
    }

    @Test
    void encryptedOdpOpensOnlyWithItsPassword() throws Exception {
        Presentation pres = sample("deck.odp");
        // Encrypting before the save means the ODP bytes can be read back only through LoadOptions
        // that carry the same password.
        pres.getProtectionManager().encrypt("secret");
        byte[] saved = saveOdp(pres);

        LoadOptions right = new LoadOptions();
        right.setPassword("secret");
        Presentation back = new Presentation(new ByteArrayInputStream(saved), right);
        // Slide 0, shape 0 and slide 1, shape 1 of deck.odp hold these texts, so reading them
        // shows the decrypted content came back and not just the container.
        assertEquals("Quarterly review 2026", shape(back, 0, 0).getTextFrame().getText());
        assertEquals("North: 41", shape(back, 1, 1).getTextFrame().getText());

        LoadOptions wrong = new LoadOptions();
        wrong.setPassword("guess");
        // Only some RuntimeException is required here; the test does not fix the exact type a
        // wrong password raises.
        assertThrows(RuntimeException.class, () -> new Presentation(new ByteArrayInputStream(saved), wrong));
    }

    @Test
    void presetShapesOfTheDeckComeInAndGoBackAsTheirTypes() throws Exception {
        Presentation pres = sample("deck.odp");
        // The diamond is appended after the slide's existing shapes, where the loop below expects
        // it at index 3.
        pres.getSlides().get_Item(1).getShapes().addAutoShape(com.aspose.slides.presetgeometry.AutoShapeType.Diamond, 50, 300, 80, 60);
        Presentation back = new Presentation(new ByteArrayInputStream(saveOdp(pres)));
        // Running the same assertions on the loaded deck and on the reopened one tells the two
        // directions apart. A type wrong in both comes from reading the ODP, and a type wrong only
        // in back comes from writing it.
        for (Presentation deck : new Presentation[] { pres, back }) {
            assertEquals(ShapeType.Rectangle, shape(deck, 1, 1).getShapeType());
            assertEquals(ShapeType.Ellipse, shape(deck, 1, 2).getShapeType());
            assertEquals(ShapeType.Ellipse, shape(deck, 2, 2).getShapeType());
            assertEquals(com.aspose.slides.presetgeometry.AutoShapeType.Diamond, shape(deck, 1, 3).getShapeType());
        }
    }

    @Test
    void customGeometryIsWrittenWithItsPath() {
        Presentation pres = new Presentation();
        // Starts as a preset rectangle so the test can see the type change to Custom once a path
        // replaces the geometry.
        IAutoShape triangle = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 100, 100, 200, 100);
        GeometryPath path = new GeometryPath();
        path.moveTo(0, 100);
        path.lineTo(100, 0);
        path.lineTo(200, 100);
        // moveTo, two lineTo calls and closeFigure make the four path-data segments counted below,
        // tracing a triangle inside the 200 x 100 frame.
        path.closeFigure();
        ((GeometryShape) triangle).setGeometryPath(path);

        IAutoShape back = shape(new Presentation(new ByteArrayInputStream(saveOdp(pres))), 0, 0);
        assertEquals(ShapeType.Custom, back.getShapeType());
        IGeometryPath[] paths = ((GeometryShape) back).getGeometryPaths();
        assertEquals(1, paths.length);
        assertNotNull(paths[0].getPathData());
        assertEquals(4, paths[0].getPathData().length);
    }

    @Test
    void flatOdpIsOneXmlDocumentThatOpensAgain() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is checked as raw UTF-8 text rather than opened as a zip, since this format
        // is expected to be one XML document.
        sample("deck.odp").save(out, 17);
        byte[] flat = out.toByteArray();
        assertEquals(true, new String(flat, "UTF-8").contains("<office:document "));

        // The reopened flat file must keep all three slides of deck.odp and the text of slide 1,
        // shape 1.
        Presentation reopened = new Presentation(new ByteArrayInputStream(flat));
        assertEquals(3, reopened.getSlides().size());
        assertEquals("North: 41", shape(reopened, 1, 1).getTextFrame().getText());
    }
}

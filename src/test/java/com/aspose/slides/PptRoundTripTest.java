/*
 * Checks the PPT format (save format 0) from several sides: a sample deck from another application
 * opens with its texts, shape frames, table and master placeholders; new and sample decks survive
 * a save and reopen; changed shape records win over round-trip data; password encryption holds.
 * The helpers texts, table and placeholder search a slide's shapes so the tests can assert by
 * content rather than by shape index.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** The binary presentation format: opening a deck of another application, saving and opening again, encryption. */
class PptRoundTripTest {

    /**
     * Saves in format 0 (PPT) to memory and returns the bytes, which each test opens again with
     * new Presentation.
     */
    private static byte[] savePpt(Presentation pres) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 0);
        return out.toByteArray();
    }

    /** The texts of the auto shapes of a slide, in shape order. */
    private static List<String> texts(ISlide slide) {
        // Shapes that are not auto shapes or have no text frame are skipped, so list index i need
        // not match shape index i.
        List<String> texts = new ArrayList<>();
        for (IShape shape : slide.getShapes()) {
            if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null) {
                texts.add(((IAutoShape) shape).getTextFrame().getText());
            }
        }
        return texts;
    }

    /**
     * The first table on the slide, or null when there is none.
     */
    private static ITable table(ISlide slide) {
        for (IShape shape : slide.getShapes()) {
            if (shape instanceof ITable) {
                return (ITable) shape;
            }
        }
        return null;
    }

    /**
     * The first shape whose placeholder type equals the given number, or null; it takes any shape
     * collection, so it serves masters and layouts as well as slides.
     */
    private static IShape placeholder(IShapeCollection shapes, int type) {
        for (IShape shape : shapes) {
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == type) {
                return shape;
            }
        }
        return null;
    }

    @Test
    void deckOfAnotherApplicationOpensWithTextsShapesAndTable() throws Exception {
        Presentation pres = PptxOpeningTest.sample("deck.ppt");
        assertEquals(3, pres.getSlides().size());
        List<String> first = texts(pres.getSlides().get_Item(0));
        assertEquals("Quarterly review 2026", first.get(0));
        // The paragraphs of one text frame come back joined by a carriage return.
        assertEquals("Revenue up 12 percent\rTwo new offices", first.get(1));
        ISlide second = pres.getSlides().get_Item(1);
        // The first three texts of slide 2 in shape order; the ellipse is shape 2 of that slide.
        assertEquals(List.of("Figures by region", "North: 41", "South: 37"), texts(second).subList(0, 3));
        assertEquals(ShapeType.Ellipse, ((IAutoShape) second.getShapes().get_Item(2)).getShapeType());
        // the anchor gives the frame's size, not its right and bottom edges
        IShape rectangle = second.getShapes().get_Item(1);
        assertEquals(85, rectangle.getX(), 0.5);
        assertEquals(226.75, rectangle.getWidth(), 0.5);
        assertEquals(27.25, rectangle.getHeight(), 0.5);
        ITable table = table(pres.getSlides().get_Item(2));
        assertNotNull(table);
        assertEquals("Region", table.get_Item(0, 0).getTextFrame().getText());
        assertEquals("45", table.get_Item(1, 1).getTextFrame().getText());
        // the master's title and body are placeholders with the master's text styles
        IShapeCollection master = pres.getMasters().get_Item(0).getShapes();
        assertEquals("Click to edit the title text format",
                ((IAutoShape) placeholder(master, 0)).getTextFrame().getText());
        IPortion body = ((IAutoShape) placeholder(master, 1)).getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0);
        // getEffective resolves the fill through inherited styles, so a solid fill here shows the
        // master's text styles were applied.
        assertEquals(FillType.Solid, body.getPortionFormat().getEffective().getFillFormat().getFillType());
    }

    @Test
    void deckWithPlaceholdersTextBoxTableAndPictureSavesAndOpensAgain() throws Exception {
        Presentation pres = new Presentation();
        ISlide slide = pres.getSlides().get_Item(0);
        ((IAutoShape) slide.getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 80)).getTextFrame().setText("Hello from a new deck");
        // Two columns of 100 and 120 pt and two rows of 30 and 40 pt; only cell (1, 0) gets text.
        slide.getShapes().addTable(50, 200, new double[] {100, 120}, new double[] {30, 40})
                .get_Item(1, 0).getTextFrame().setText("cell B1");
        // Only the 20 px width of this PNG is checked after reopening.
        BufferedImage red = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(red, "png", png);
        slide.getShapes().addPictureFrame(ShapeType.Rectangle, 400, 50, 100, 50, pres.getImages().addImage(png.toByteArray()));

        Presentation reopened = new Presentation(new ByteArrayInputStream(savePpt(pres)));

        ISlide again = reopened.getSlides().get_Item(0);
        IPictureFrame picture = null;
        // Keeps the last picture frame; the slide has only one.
        for (IShape shape : again.getShapes()) {
            if (shape instanceof IPictureFrame) {
                picture = (IPictureFrame) shape;
            }
        }
        assertNotNull(picture);
        assertEquals(20, picture.getPictureFormat().getPicture().getImage().getWidth());
        assertEquals("Hello from a new deck", texts(again).get(0));
        assertEquals(ShapeType.Rectangle, ((IAutoShape) again.getShapes().get_Item(0)).getShapeType());
        assertEquals("cell B1", table(again).get_Item(1, 0).getTextFrame().getText());
        // the master's layouts come back with their placeholders
        assertEquals(pres.getLayoutSlides().size(), reopened.getLayoutSlides().size());
        ILayoutSlide title = reopened.getLayoutSlides().get_Item(0);
        assertEquals("Title Slide", title.getName());
        // placeholder returns null for a missing type, so each assertNotNull fails if the layout
        // lost that placeholder.
        assertNotNull(placeholder(title.getShapes(), 2));
        assertNotNull(placeholder(title.getShapes(), 3));
    }

    @Test
    void sampleDeckSavesAsPptAndOpensAgainWithItsTexts() throws Exception {
        // Opening the sample, saving it in format 0 and opening the bytes again must keep the
        // slide count, the first slide's texts and table cell (0, 1).
        Presentation reopened = new Presentation(new ByteArrayInputStream(savePpt(PptxOpeningTest.sample("deck.ppt"))));
        assertEquals(3, reopened.getSlides().size());
        assertEquals(List.of("Quarterly review 2026", "Revenue up 12 percent\rTwo new offices"),
                texts(reopened.getSlides().get_Item(0)).subList(0, 2));
        assertEquals("North", table(reopened.getSlides().get_Item(2)).get_Item(0, 1).getTextFrame().getText());
    }

    /**
     * Placeholder texts and notes live in each shape's round-trip data, which is trusted when its
     * checksums match; a notes page opens with the placeholders it had.
     */
    @Test
    void placeholderTextsAndNotesComeBackFromPpt() throws Exception {
        // Each sample is converted and reopened; its name goes into each assert message so a
        // failure shows which sample broke.
        for (String name : new String[] {"deck.fodp", "deck.pptx"}) {
            Presentation reopened = new Presentation(new ByteArrayInputStream(savePpt(PptxOpeningTest.sample(name))));
            List<String> titles = new ArrayList<>();
            for (ISlide slide : reopened.getSlides()) {
                // Shape 0 of each slide is taken as its title.
                IShape title = slide.getShapes().get_Item(0);
                // the titles of deck.pptx are text boxes, those of deck.fodp placeholders
                assertEquals(name.endsWith(".fodp"), title.getPlaceholder() != null, name);
                titles.add(((IAutoShape) title).getTextFrame().getText());
            }
            // The three titles must appear in slide order.
            assertEquals(List.of("Quarterly review 2026", "Figures by region", "Plan for next year"), titles, name);
            assertEquals("Revenue up 12 percent\rTwo new offices", texts(reopened.getSlides().get_Item(0)).get(1), name);
        }
        Presentation pres = new Presentation();
        // A notes slide is added to the new deck's first slide and only its text frame is set.
        pres.getSlides().get_Item(0).getNotesSlideManager().addNotesSlide().getNotesTextFrame().setText("Speaker notes");
        Presentation reopened = new Presentation(new ByteArrayInputStream(savePpt(pres)));
        INotesSlide notes = reopened.getSlides().get_Item(0).getNotesSlideManager().getNotesSlide();
        assertEquals("Speaker notes", notes.getNotesTextFrame().getText());
        // the notes page had no header, date, footer or slide number: none is added on opening
        for (IShape shape : notes.getShapes()) {
            // Types 4 to 7 are rejected; every other type, and a shape without a placeholder,
            // passes.
            assertTrue(shape.getPlaceholder() == null || shape.getPlaceholder().getType() < 4 || shape.getPlaceholder().getType() > 7, shape.getName());
        }
    }

    /** A shape whose records were changed after saving (as an older editor does) fails its checksum: its records are read. */
    @Test
    void changedShapeRecordsWinOverTheRoundTripData() throws Exception {
        Presentation pres = new Presentation();
        IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 80);
        shape.getTextFrame().setText("Hello");
        shape.getFillFormat().setFillType(FillType.Solid);
        shape.getFillFormat().getSolidFillColor().setColor(new java.awt.Color(0x12, 0x34, 0x56));
        byte[] saved = savePpt(pres);
        IShape same = new Presentation(new ByteArrayInputStream(saved)).getSlides().get_Item(0).getShapes().get_Item(0);
        // Before any change the fill reads back as 0x123456.
        assertEquals(0x123456, same.getFillFormat().getSolidFillColor().getColor().getRGB() & 0xFFFFFF);
        // the fill colour property of the shape's records, stored as red, green, blue
        int at = -1;
        // Scans the whole saved file for the bytes 12 34 56 and keeps the last match, which the
        // test takes as the fill colour property in the shape's records.
        for (int i = 0; i + 3 <= saved.length; i++) {
            if (saved[i] == 0x12 && saved[i + 1] == 0x34 && saved[i + 2] == 0x56) {
                at = i;
            }
        }
        // Red goes from 0x12 to 0x65, so the checksum no longer matches and the colour must come
        // from the records as 0x653456, while the text still comes back.
        saved[at] = 0x65;
        IShape changed = new Presentation(new ByteArrayInputStream(saved)).getSlides().get_Item(0).getShapes().get_Item(0);
        assertEquals(0x653456, changed.getFillFormat().getSolidFillColor().getColor().getRGB() & 0xFFFFFF);
        assertEquals("Hello", ((IAutoShape) changed).getTextFrame().getText());
    }

    @Test
    void encryptedPptOpensWithItsPasswordOnly() throws Exception {
        Presentation pres = new Presentation();
        ((IAutoShape) pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 300, 80))
                .getTextFrame().setText("Secret text");
        // Encryption is set before saving, so the bytes savePpt returns are encrypted.
        pres.getProtectionManager().encrypt("s3cret");
        byte[] saved = savePpt(pres);

        // LoadOptions with the same password opens the deck and the text comes back.
        LoadOptions right = new LoadOptions();
        right.setPassword("s3cret");
        Presentation reopened = new Presentation(new ByteArrayInputStream(saved), right);
        assertEquals("Secret text", texts(reopened.getSlides().get_Item(0)).get(0));

        LoadOptions wrong = new LoadOptions();
        wrong.setPassword("wrong");
        // Both a wrong password and LoadOptions with no password set must throw
        // InvalidPasswordException instead of opening the deck.
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(saved), wrong));
        assertThrows(InvalidPasswordException.class, () -> new Presentation(new ByteArrayInputStream(saved), new LoadOptions()));
    }
}

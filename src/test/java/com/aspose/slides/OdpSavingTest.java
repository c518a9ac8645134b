/*
 * Saves a new presentation with no slides, using format code 6, and checks what the save writes
 * outside the slides. One test reopens the bytes to compare title, author, slide size and master
 * count. The other opens the saved bytes as a zip, reads styles.xml as UTF-8 text and matches its
 * style names and families with regular expressions. It then reopens the deck to read a master
 * shape's text.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/**
 * Saving as ODF and opening the result: document properties, the page size and master shapes come back. The
 * presentation holds no slides, since every saved slide carries the evaluation notice.
 */
class OdpSavingTest {

    @Test
    void propertiesAndPageSizeSurviveTheRoundTrip() {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        pres.getDocumentProperties().setTitle("Quarterly review");
        pres.getDocumentProperties().setAuthor("Dana");
        // The size is compared within 0.01 after reopening, so any unit conversion between save
        // and load must give back exactly 800 by 450.
        pres.getSlideSize().setSize(800f, 450f, 1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 6);

        Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("Quarterly review", back.getDocumentProperties().getTitle());
        assertEquals("Dana", back.getDocumentProperties().getAuthor());
        assertEquals(800.0, back.getSlideSize().getSize().getWidth(), 0.01);
        assertEquals(450.0, back.getSlideSize().getSize().getHeight(), 0.01);
        assertEquals(1, back.getMasters().size());
    }

    @Test
    void masterShapeIsWrittenWithStylesOfTheRightFamily() throws Exception {
        Presentation pres = new Presentation();
        pres.getSlides().removeAt(0);
        // A text shape on the first master should make the save emit a graphic style for the shape
        // and a paragraph style for its text into styles.xml, and the matches below check for
        // both.
        pres.getMasters().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 60, 200, 100).getTextFrame().setText("Master note");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 6);

        String styles = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // Reads every entry in the zip. If there is no styles.xml, styles stays null and the
            // first assertion fails with a NullPointerException rather than a message.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().equals("styles.xml")) styles = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        // graphic styles are named Mgr.., paragraph styles MP.., as the writer numbers them
        assertTrue(styles.matches("(?s).*style:name=\"Mgr\\d+\" style:family=\"graphic\".*"), styles);
        assertTrue(styles.matches("(?s).*style:name=\"MP\\d+\" style:family=\"paragraph\".*"), styles);
        IShapeCollection shapes = new Presentation(new ByteArrayInputStream(out.toByteArray())).getMasters().get_Item(0).getShapes();
        // The new shape is taken as the last one in the reopened master's list, so the master's
        // own placeholders can come before it.
        assertEquals("Master note", ((IAutoShape) shapes.get_Item(shapes.size() - 1)).getTextFrame().getText());
    }
}

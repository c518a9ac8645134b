/*
 * Saves a presentation holding an embedded OLE file as ODP, opens the saved bytes again, and
 * checks that the frame's program id, file data and file extension all come back.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** OLE object frames saved as ODP and opened again. */
class OdpOleAndTransitionTest {

    @Test
    void embeddedFileFrameKeepsItsProgIdThroughOdp() {
        // A new presentation starts with one slide, which is where the frame is added.
        Presentation pres = new Presentation();
        // ISO_8859_1 turns each character of this ASCII text into one byte, so the bytes checked
        // later are exactly the CSV text.
        byte[] file = "col1,col2\n1,2\n".getBytes(StandardCharsets.ISO_8859_1);
        ((ShapeCollection) pres.getSlides().get_Item(0).getShapes())
                .addOleObjectFrame(10, 10, 200, 100, new OleEmbeddedDataInfo(file, "csv"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Format code 6 is the one the other ODP tests use when saving.
        pres.save(out, 6);

        Presentation back = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        OleObjectFrame frame = (OleObjectFrame) back.getSlides().get_Item(0).getShapes().get_Item(0);
        // The program id is lowercased first, so the test passes whatever casing the reader
        // returns.
        assertEquals("package", frame.getObjectProgId().toLowerCase());
        // The embedded data must match byte for byte, and the "csv" extension must survive both
        // the save and the reopen.
        assertArrayEquals(file, frame.getFileSettings().getEmbeddedFileData());
        assertEquals("csv", frame.getFileSettings().getEmbeddedFileExtension());
    }
}

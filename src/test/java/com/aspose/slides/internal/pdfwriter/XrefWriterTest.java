/*
 * Writes two content-stream objects to an XrefWriter in the reverse of their creation order. It
 * then checks that the appended cross-reference table lists each object's byte offset under its
 * object number.
 */
package com.aspose.slides.internal.pdfwriter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** The cross-reference table of the objects written to a PDF file. */
class XrefWriterTest {

    @Test
    void xrefListsEachObjectOffsetByNumberWhateverTheWriteOrder() {
        PdfDocument document = new PdfDocument(false, 0, false, null);
        // Objects are numbered in creation order, so first becomes 1 0 obj and second 2 0 obj in
        // the expected table.
        ContentStream first = new ContentStream(document);
        ContentStream second = new ContentStream(document);
        first.writeLine("0 0 m");
        second.writeLine("1 1 l");

        MemoryStream out = new MemoryStream();
        XrefWriter writer = new XrefWriter(out);
        writer.writeLine("%PDF-1.4");
        // Because second is written first, object 2 sits at a lower offset than object 1, yet the
        // table still runs by number.
        second.writeTo(writer);
        first.writeTo(writer);
        int start = writer.writeXref();

        // ISO-8859-1 maps each byte to one char, so indexOf positions equal byte offsets. In the
        // expected table, the header 0 3 counts the free entry 0 plus both objects.
        String pdf = new String(out.toArray(), StandardCharsets.ISO_8859_1);
        assertEquals(pdf.indexOf("xref"), start);
        // Entries are 20 bytes each: ten-digit offset, generation, kind, CR LF.
        assertEquals("xref\r\n0 3\r\n0000000000 65535 f\r\n"
                + String.format("%010d 00000 n\r\n", pdf.indexOf("1 0 obj"))
                + String.format("%010d 00000 n\r\n", pdf.indexOf("2 0 obj")), pdf.substring(start));
    }
}

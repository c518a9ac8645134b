/*
 * Writes object headers and trailers, keeping each object's byte offset under its object number,
 * and emits the cross-reference table from those offsets.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.format.IntegerFormat;
import com.aspose.slides.internal.util.IntKeyedList;

// Cross-reference information writer
public class XrefWriter extends ResultInfo {
    private final IntKeyedList offsets = new IntKeyedList();

    public XrefWriter(SeekableStream stream) {
        super(stream);
        // Entry 0 is the free-list head, so getObjectCount includes it.
        offsets.insertNew(0, 0);
    }

    public final int getObjectCount() {
        return offsets.size();
    }

    public final void writeObjectHeader(PdfObject obj) {
        // The offset is taken before the header text, so it points at the object number.
        offsets.insertNew(obj.getObjectNumber(), (int)getStream().getPosition());
        writeFormatted("{0} 0 obj", IntegerFormat.format(obj.getObjectNumber()));
    }

    public final void writeObjectEnd() {
        writeNewLine();
        writeLine("endobj");
    }

    public final int writeXref() {
        int offset = (int)getStream().getPosition();

        writeLine("xref");
        writeFormatted("0 {0}", IntegerFormat.format(offsets.size()));

        // Free items:
        // 0 objects linked list
        writeLine("0000000000 65535 f");

        // Lines follow list index order from 1, each marked in use with generation 00000.
        for (int i = 1; i < offsets.size(); i++) {
            // n - in use
            writeFormatted("{0} 00000 n", IntegerFormat.formatOffset(ValueConverter.castNonNull(offsets.getValueAt(i), int.class)));
        }

        return offset;
    }
}

/*
 * Decodes an array record's payload into rectangles. The record passed in data[0] is wrapped as an
 * ArrayRecord, and its count decides how many rectangles are read from the stream. The filled
 * array then replaces the record in data[0].
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.b1.ReaderBase;
import com.aspose.slides.internal.emfplus.ArrayRecord;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

public class ItemArrayReader extends ReaderBase {
    @Override
    public boolean read(RecordBase[] data, SeekableStream ser) {
        ArrayRecord parent = new ArrayRecord(data[0]);

        BinaryReader r = new BinaryReader(ser);
        Rectangle2[] rects = (Rectangle2[]) ArrayBase.unwrap(ArrayBase.createArray(
                ValueConverter.toType(Rectangle2.class), parent.getCount()));
        // With the high flag set, each field is one unsigned byte, so three rectangles take 12
        // bytes. Without it, each field is an unsigned 16-bit value, and three rectangles take 24
        // bytes.
        if (parent.hasHighFlag() == true) {
            for (int i = 0; i < rects.length; i++) {
                rects[i].setX(r.readByte() & 0xFF);
                rects[i].setY(r.readByte() & 0xFF);
                rects[i].setWidth(r.readByte() & 0xFF);
                rects[i].setHeight(r.readByte() & 0xFF);
            }
        }

        else {
            for (int i = 0; i < rects.length; i++) {
                rects[i].setX(r.readUInt16());
                rects[i].setY(r.readUInt16());
                rects[i].setWidth(r.readUInt16());
                rects[i].setHeight(r.readUInt16());
            }
        }
        parent.setEntries(rects);
        // The caller sees the decoded record through the same array slot it passed in.
        data[0] = parent;
        return true;
    }
}

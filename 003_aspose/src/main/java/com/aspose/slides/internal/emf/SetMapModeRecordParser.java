/*
 * Reads four signed 32-bit values, stored as left, top, right and bottom on an EmfSetMapMode that
 * replaces destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSetMapMode;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SetMapModeRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfSetMapMode entity = new EmfSetMapMode(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);
        // The four reads must stay in this order, because each one consumes the next four bytes of
        // the stream.
        entity.setLeft(binaryReader.readInt32());
        entity.setTop(binaryReader.readInt32());
        entity.setRight(binaryReader.readInt32());
        entity.setBottom(binaryReader.readInt32());

        destObject[0] = entity;
        return true;
    }
}

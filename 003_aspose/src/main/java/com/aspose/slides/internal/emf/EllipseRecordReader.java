/*
 * Parses an ellipse record body. Unlike most readers here, it reads the mode as a raw 32-bit value
 * instead of through ModeReader. It then reads an offset and four 32-bit edges, and finally a
 * payload whose reader is seeded with those edges, the record's flags and count, and a base offset
 * taken before any read.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.PayloadReader;
import com.aspose.slides.internal.emfrecords.EllipseRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;

public class EllipseRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        // This is computed first, so it is 8 bytes before the first field this method reads.
        final long baseStreamOffset = str.getPosition() - 8;
        
        EllipseRecord ellipseRecord = new EllipseRecord(emfRecord);
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ellipseRecord.setMode(binaryReader.readUInt32());
        ellipseRecord.setOffset(binaryReader.readUInt32() & 0xffffffffl);
        ellipseRecord.setLeft(binaryReader.readUInt32());
        ellipseRecord.setTop(binaryReader.readUInt32());
        ellipseRecord.setRight(binaryReader.readUInt32());
        ellipseRecord.setBottom(binaryReader.readUInt32());
        // getCount() is masked to its low 16 bits before the cast, so 65537 passes as 1.
        ellipseRecord.setPayload((new PayloadReader(baseStreamOffset, ellipseRecord.getLeft(), ellipseRecord.getTop(), ellipseRecord.getRight(), ellipseRecord.getBottom(), ellipseRecord.getFlags(), (int) (ellipseRecord.getCount() & 0xffffl))).read(binaryReader));

        outParam0[0] = ellipseRecord;

        return true;
    }
}

/*
 * Parses a pie record body with the same layout as the ellipse reader: raw 32-bit mode, offset,
 * four edges, then a payload seeded with those edges, the record's flags and count, and a base
 * offset captured before the first read.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.PayloadReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.PieRecord;

public class PieRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        // With the stream at 120 on entry, the base offset passed on is 112.
        final long baseStreamOffset = str.getPosition() - 8;
        
        PieRecord pie = new PieRecord(emfRecord);
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        pie.setMode(binaryReader.readUInt32());
        pie.setOffset(binaryReader.readUInt32() & 0xffffffffl);
        pie.setLeft(binaryReader.readUInt32());
        pie.setTop(binaryReader.readUInt32());
        pie.setRight(binaryReader.readUInt32());
        pie.setBottom(binaryReader.readUInt32());
        // After masking, a count of 0x1FFFF reaches PayloadReader as 0xFFFF.
        pie.setPayload((new PayloadReader(baseStreamOffset, pie.getLeft(), pie.getTop(), pie.getRight(), pie.getBottom(), pie.getFlags(), (int) (pie.getCount() & 0xffffl))).read(binaryReader));

        outParam0[0] = pie;

        return true;
    }
}

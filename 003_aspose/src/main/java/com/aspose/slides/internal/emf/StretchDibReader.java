/*
 * Parses a stretch-DIB record body: a mode, a 32-bit raster operation, a fixed-form integer list
 * twice the record's count long, then count raw bytes copied into a fresh array of that exact
 * length. The typed record replaces the input in slot 0 of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.StretchDibRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class StretchDibReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];

        BinaryReader binaryReader = new BinaryReader(str);
        
        StretchDibRecord stretchDibRecord = new StretchDibRecord(emfRecord);
        
        stretchDibRecord.setMode(new ModeReader().read(binaryReader));
        stretchDibRecord.setRasterOp(binaryReader.readUInt32());
        // With a count of 5 this reads 10 integers and then 5 bytes, so the count governs both
        // blocks.
        int[] values = IntToken.readFixed(2 * stretchDibRecord.getCount(), binaryReader);
        stretchDibRecord.setValues(values);
        byte[] stretchDibRecordBytes = new byte[(int) stretchDibRecord.getCount()];
        byte[] bytes = binaryReader.readBytes((int) stretchDibRecord.getCount());
        System.arraycopy(bytes, 0, stretchDibRecordBytes, 0, (int) stretchDibRecord.getCount());
        stretchDibRecord.setBytes(stretchDibRecordBytes);

        outParam0[0] = stretchDibRecord;

        return true;
    }
}

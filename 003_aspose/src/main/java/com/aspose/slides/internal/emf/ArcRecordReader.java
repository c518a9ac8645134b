/*
 * Parses an arc record's body from the stream. It wraps the incoming generic record in an
 * ArcRecord, reads the mode and a 32-bit style, then reads a list of compact integers whose length
 * depends on the record's count. The typed record goes back to the caller through the one-element
 * array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.ArcRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class ArcRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ArcRecord arcRecord = new ArcRecord(emfRecord);
        
        arcRecord.setMode(new ModeReader().read(binaryReader));
        arcRecord.setStyle(binaryReader.readUInt32());
        // readCompact is asked for twice the record's count, so a count of 3 requests 6 values.
        int[] values = IntToken.readCompact(2 * arcRecord.getCount(), binaryReader);
        arcRecord.setValues(values);

        outParam0[0] = arcRecord;

        return true;
    }
}

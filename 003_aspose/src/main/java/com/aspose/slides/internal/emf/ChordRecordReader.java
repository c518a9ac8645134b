/*
 * Parses a chord record body: after the mode and a 32-bit style it reads a fixed-form integer list
 * sized at twice the record's count, then returns the typed ChordRecord through slot 0 of the
 * caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.ChordRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class ChordRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ChordRecord chordRecord = new ChordRecord(emfRecord);
        
        chordRecord.setMode(new ModeReader().read(binaryReader));
        chordRecord.setStyle(binaryReader.readUInt32());
        // Unlike the arc reader this uses readFixed; a count of 4 requests 8 values.
        int[] values = IntToken.readFixed(2 * chordRecord.getCount(), binaryReader);
        chordRecord.setValues(values);

        outParam0[0] = chordRecord;

        return true;
    }
}

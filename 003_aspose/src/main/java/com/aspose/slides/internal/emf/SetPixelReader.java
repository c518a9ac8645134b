/*
 * Parses a set-pixel record body: a mode, a 32-bit color value, then compact integers whose number
 * is twice the record's count, and returns the typed record through slot 0 of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.SetPixelRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class SetPixelReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        SetPixelRecord setPixelRecord = new SetPixelRecord(emfRecord);
        
        setPixelRecord.setMode(new ModeReader().read(binaryReader));
        setPixelRecord.setColor(binaryReader.readUInt32());
        // A count of 2 requests 4 values, and a count of 0 requests none.
        int[] pixelValues = IntToken.readCompact(2 * setPixelRecord.getCount(), binaryReader);
        setPixelRecord.setPixelValues(pixelValues);

        outParam0[0] = setPixelRecord;

        return true;
    }
}

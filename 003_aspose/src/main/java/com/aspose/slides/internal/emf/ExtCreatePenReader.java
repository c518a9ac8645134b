/*
 * Parses an ExtCreatePen record body: a mode, a 32-bit pen index, then compact integers for the
 * pen data, and returns the typed record in slot 0 of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.ExtCreatePenRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class ExtCreatePenReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ExtCreatePenRecord extCreatePenRecord = new ExtCreatePenRecord(emfRecord);
        
        extCreatePenRecord.setMode(new ModeReader().read(binaryReader));
        extCreatePenRecord.setPenIndex(binaryReader.readUInt32());
        // The list length is twice getPenDataSize(), so a size of 5 requests 10 values.
        int[] penData = IntToken.readCompact(2 * extCreatePenRecord.getPenDataSize(), binaryReader);
        extCreatePenRecord.setPenData(penData);

        outParam0[0] = extCreatePenRecord;

        return true;
    }
}

/*
 * Parses a pen record body: a mode, a 32-bit style, then a raw byte block whose length comes from
 * the record's getDataSize(), cast to int. The typed PenRecord, built from the incoming record,
 * replaces it in slot 0 of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.PenRecord;

public class PenRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        PenRecord output = new PenRecord(emfRecord);
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        output.setMode(new ModeReader().read(binaryReader));
        output.setStyle(binaryReader.readUInt32());
        byte[] data = binaryReader.readBytes((int) output.getDataSize());
        output.setData(data);
        
        outParam0[0] = output;
        
        return true;
    }
}

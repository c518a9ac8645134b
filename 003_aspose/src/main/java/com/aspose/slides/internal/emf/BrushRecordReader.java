/*
 * Parses a brush record body as three consecutive reads: a mode value, then two GDI objects, the
 * first stored as the brush and the second as the pattern. The typed BrushRecord, built from the
 * incoming record, replaces it in slot 0 of the caller's array, and the method returns true unless
 * a read throws.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.GdiObjectReader;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.BrushRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;

public class BrushRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        BrushRecord brushRecord = new BrushRecord(emfRecord);
        
        brushRecord.setMode(new ModeReader().read(binaryReader));
        brushRecord.setBrush(new GdiObjectReader().read(binaryReader));
        brushRecord.setPattern(new GdiObjectReader().read(binaryReader));

        outParam0[0] = brushRecord;
        
        return true;
    }
}

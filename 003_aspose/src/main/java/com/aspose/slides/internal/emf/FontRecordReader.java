/*
 * Parses a font record body: one GDI object for the font, followed by 32-bit height, weight and
 * orientation values in that order, with weight and orientation masked to their low 32 bits. The
 * typed FontRecord is returned through slot 0 of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.GdiObjectReader;
import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.FontRecord;

public class FontRecordReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        FontRecord output = new FontRecord(emfRecord);
        
        output.setFont(new GdiObjectReader().read(binaryReader));
        output.setHeight(binaryReader.readUInt32());
        output.setWeight(binaryReader.readUInt32() & 0xffffffffl);
        output.setOrientation(binaryReader.readUInt32() & 0xffffffffl);

        outParam0[0] = output;
        
        return true;
    }
}

/*
 * Parses a world-transform modification record body: a mode, a 32-bit modify mode, and a
 * fixed-form integer list holding the transform, then hands the typed record back through slot 0
 * of the caller's array.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.ModeReader;
import com.aspose.slides.internal.emfobjects.ModeValue;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.ModifyWorldTransformRecord;
import com.aspose.slides.internal.emftokens.IntToken;

public class ModifyWorldTransformReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];
        
        BinaryReader binaryReader = new BinaryReader(str);
        
        ModifyWorldTransformRecord modyfyWorldTransformRecord = new ModifyWorldTransformRecord(emfRecord);
        
        modyfyWorldTransformRecord.setMode(new ModeReader().read(binaryReader));
        modyfyWorldTransformRecord.setModifyMode(binaryReader.readUInt32());
        // The list length is twice getTransformSize(), so a transform size of 6 reads 12 values;
        // they are read with readFixed rather than readCompact.
        int[] transform = IntToken.readFixed(2 * modyfyWorldTransformRecord.getTransformSize(), binaryReader);
        modyfyWorldTransformRecord.setTransform(transform);

        outParam0[0] = modyfyWorldTransformRecord;

        return true;
    }
}

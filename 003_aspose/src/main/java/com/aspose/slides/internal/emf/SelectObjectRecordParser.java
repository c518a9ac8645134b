/*
 * Reads a select-object record body, which this parser takes as one ColorRef, into an
 * EmfSelectObject returned through destObject[0].
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjects.ColorRef;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmfSelectObject;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SelectObjectRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfSelectObject entity = new EmfSelectObject(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);
        // Only this one field is read, so the stream is left just past the ColorRef.
        entity.setColor(new ColorRefReader().read(binaryReader));

        destObject[0] = entity;
        return true;
    }
}

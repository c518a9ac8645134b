/*
 * Parses a clip-path record whose body is a single GDI object: it wraps the incoming record in a
 * ClipPathRecord, stores the object read from the stream, and places the new record in slot 0 of
 * the caller's array, returning true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.emfobjectreaders.GdiObjectReader;
import com.aspose.slides.internal.emfobjects.GdiObject;
import com.aspose.slides.internal.emfrecords.ClipPathRecord;
import com.aspose.slides.internal.emfrecords.EmfRecord;

public class ClipPathReader {
    public static boolean readRecord(EmfRecord[] outParam0, SeekableStream str) {
        EmfRecord emfRecord = outParam0[0];

        BinaryReader binaryReader = new BinaryReader(str);

        ClipPathRecord clipPathRecord = new ClipPathRecord(emfRecord);

        clipPathRecord.setGdiObject(new GdiObjectReader().read(binaryReader));

        outParam0[0] = clipPathRecord;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrIntersectClipRect;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_INTERSECTCLIPRECT record (type 30): a rectangle the clipping region is intersected
 * with.
 */
public class RecordType30Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrIntersectClipRect record = new EmrIntersectClipRect(records[0]);
        record.setClip(new RectLReader().read(reader));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrExcludeClipRect;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_EXCLUDECLIPRECT record (type 29): a rectangle cut out of the clipping region.
 */
public class RecordType29Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrExcludeClipRect record = new EmrExcludeClipRect(records[0]);
        record.setClip(new RectLReader().read(reader));
        records[0] = record;
        return true;
    }
}

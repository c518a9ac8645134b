package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrChord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_CHORD record (type 46): a chord: an arc closed by a line between its ends.
 */
public class RecordType46Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrChord record = new EmrChord(records[0]);
        record.setBox(new RectLReader().read(reader));
        record.setStart(new PointLReader().read(reader));
        record.setEnd(new PointLReader().read(reader));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetBrushOrgEx;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETBRUSHORGEX record (type 13): the origin of the current brush.
 */
public class RecordType13Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetBrushOrgEx record = new EmrSetBrushOrgEx(records[0]);
        record.setOrigin(new PointLReader().read(reader));
        records[0] = record;
        return true;
    }
}

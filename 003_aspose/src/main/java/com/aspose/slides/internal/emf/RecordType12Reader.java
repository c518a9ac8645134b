package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetViewportOrgEx;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETVIEWPORTORGEX record (type 12): the viewport origin in device units.
 */
public class RecordType12Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetViewportOrgEx record = new EmrSetViewportOrgEx(records[0]);
        record.setOrigin(new PointLReader().read(reader));
        records[0] = record;
        return true;
    }
}

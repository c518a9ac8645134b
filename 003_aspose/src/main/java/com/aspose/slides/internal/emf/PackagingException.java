package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetPolyFillMode;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETPOLYFILLMODE record (type 19): the polygon fill mode.
 */
public class PackagingException {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetPolyFillMode record = new EmrSetPolyFillMode(records[0]);
        record.setPolygonFillMode(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetMiterLimit;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETMITERLIMIT record (type 58): the limit for the length of miter joins.
 */
public class RecordType58Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetMiterLimit record = new EmrSetMiterLimit(records[0]);
        record.setMiterLimit(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSelectObject;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SELECTOBJECT record (type 37): an object of the object table, or a stock object, is
 * selected.
 */
public class RecordType37Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSelectObject record = new EmrSelectObject(records[0]);
        record.setObjectIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

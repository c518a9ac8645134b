package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrDeleteObject;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_DELETEOBJECT record (type 40): an object is removed from the object table.
 */
public class RecordType40Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrDeleteObject record = new EmrDeleteObject(records[0]);
        record.setObjectIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

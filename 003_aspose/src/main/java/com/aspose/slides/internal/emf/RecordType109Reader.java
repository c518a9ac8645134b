package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrForceUfiMapping;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_FORCEUFIMAPPING record (type 109): fonts are mapped by a universal font identifier.
 */
public class RecordType109Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrForceUfiMapping record = new EmrForceUfiMapping(records[0]);
        record.setChecksum(reader.readUInt32());
        record.setIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetStretchBltMode;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETSTRETCHBLTMODE record (type 21): the bitmap stretching mode.
 */
public class RecordType21Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetStretchBltMode record = new EmrSetStretchBltMode(records[0]);
        record.setStretchMode(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetBkMode;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETBKMODE record (type 18): the background mix mode.
 */
public class RecordType18Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetBkMode record = new EmrSetBkMode(records[0]);
        record.setBackgroundMode(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetRop2;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETROP2 record (type 20): the foreground binary raster operation mix mode.
 */
public class RecordType20Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetRop2 record = new EmrSetRop2(records[0]);
        record.setRop2Mode(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

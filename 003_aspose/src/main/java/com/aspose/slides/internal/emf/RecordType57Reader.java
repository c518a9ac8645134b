package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetArcDirection;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETARCDIRECTION record (type 57): the drawing direction of arcs and rectangles.
 */
public class RecordType57Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetArcDirection record = new EmrSetArcDirection(records[0]);
        record.setArcDirection(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

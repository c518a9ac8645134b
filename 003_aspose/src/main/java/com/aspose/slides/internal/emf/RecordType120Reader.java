package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetTextJustification;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETTEXTJUSTIFICATION record (type 120): extra space added to break characters of
 * text.
 */
public class RecordType120Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetTextJustification record = new EmrSetTextJustification(records[0]);
        record.setBreakExtra(reader.readInt32());
        record.setBreakCount(reader.readInt32());
        records[0] = record;
        return true;
    }
}

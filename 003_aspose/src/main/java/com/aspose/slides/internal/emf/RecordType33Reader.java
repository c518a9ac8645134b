package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSaveDc;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads the EMR_SAVEDC record (type 33): the playback state is pushed on the state stack; it has no
 * fields.
 */
public class RecordType33Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        EmrSaveDc record = new EmrSaveDc(records[0]);
        records[0] = record;
        return true;
    }
}

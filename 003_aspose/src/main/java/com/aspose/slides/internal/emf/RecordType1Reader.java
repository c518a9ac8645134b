package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads an EMR_HEADER record (type 1) met among the records, as HeaderReader reads the first one.
 */
public class RecordType1Reader {
    /**
     * Replaces the header record in slot 0 with the EMR_HEADER record read from the stream.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        return HeaderReader.readHeader(records, stream);
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrRealizePalette;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads the EMR_REALIZEPALETTE record (type 52): the selected palette is mapped to the system
 * palette; it has no fields.
 */
public class RecordType52Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        EmrRealizePalette record = new EmrRealizePalette(records[0]);
        records[0] = record;
        return true;
    }
}

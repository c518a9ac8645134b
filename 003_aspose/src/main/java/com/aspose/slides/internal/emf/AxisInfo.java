package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetMetaRgn;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads the EMR_SETMETARGN record (type 28): the current clipping region becomes the meta region;
 * it has no fields.
 */
public class AxisInfo {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        EmrSetMetaRgn record = new EmrSetMetaRgn(records[0]);
        records[0] = record;
        return true;
    }
}

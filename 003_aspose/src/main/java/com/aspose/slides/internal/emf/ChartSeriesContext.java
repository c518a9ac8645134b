package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetColorSpace;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETCOLORSPACE record (type 100): a logical color space is selected.
 */
public class ChartSeriesContext {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetColorSpace record = new EmrSetColorSpace(records[0]);
        record.setColorSpaceIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

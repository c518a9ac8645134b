package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSelectPalette;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SELECTPALETTE record (type 48): a logical palette is selected.
 */
public class MeasureConstraints {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSelectPalette record = new EmrSelectPalette(records[0]);
        record.setPaletteIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

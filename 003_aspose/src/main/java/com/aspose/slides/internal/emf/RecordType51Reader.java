package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrResizePalette;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_RESIZEPALETTE record (type 51): the size of a logical palette is changed.
 */
public class RecordType51Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrResizePalette record = new EmrResizePalette(records[0]);
        record.setPaletteIndex(reader.readUInt32());
        record.setEntryCount(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrColorCorrectPalette;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_COLORCORRECTPALETTE record (type 111): palette entries are corrected with the color
 * management settings.
 */
public class RecordType111Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrColorCorrectPalette record = new EmrColorCorrectPalette(records[0]);
        record.setPaletteIndex(reader.readUInt32());
        record.setFirstEntry(reader.readUInt32());
        record.setEntryCount(reader.readUInt32());
        record.setReserved(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructurereaders.PaletteEntryReader;
import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_EOF record (type 14): the palette entries stand at an offset from the start of the
 * record, and the last four bytes of the record repeat its size.
 */
public class RecordType14Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header. The stream is left at the end of the record.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EofRecord record = new EofRecord(records[0]);
        long start = records[0].getOffset();
        long size = records[0].getSize() & 0xFFFFFFFFL;
        long count = reader.readUInt32();
        long offset = reader.readUInt32();
        record.setPaletteEntryCount(count);
        record.setPaletteOffset(offset);
        // Entries and SizeLast must fit in the record: 8 header bytes, two counts and SizeLast.
        if (size < 20 || (count > 0 && (offset < 16 || offset + count * 4 > size - 4))) {
            Log.warning("Invalid palette for EMR_EOF");
            return false;
        }
        PaletteEntry[] entries = new PaletteEntry[(int) count];
        if (count > 0) {
            stream.setPosition(start + offset);
            for (int i = 0; i < entries.length; i++) {
                entries[i] = new PaletteEntryReader().read(reader);
            }
        }
        record.setEntries(entries);
        stream.setPosition(start + size - 4);
        record.setLastSize(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

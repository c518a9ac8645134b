package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrCreatePalette;
import com.aspose.slides.internal.emfstructurereaders.PaletteEntryReader;
import com.aspose.slides.internal.emfstructures.PaletteEntry;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_CREATEPALETTE record (type 49): a logical palette (a LogPalette structure) is put
 * in the object table.
 */
public class RecordType49Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrCreatePalette record = new EmrCreatePalette(records[0]);
        record.setPaletteIndex(reader.readUInt32());
        record.setVersion(reader.readUInt16());
        int entryCount = reader.readUInt16();
        record.setEntryCount(entryCount);
        // The count is checked against the record size before anything is allocated.
        if ((entryCount & 0xFFFFFFFFL) * 4 > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid entry count for EMR_CREATEPALETTE");
            return false;
        }
        PaletteEntry[] entries = new PaletteEntry[entryCount];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new PaletteEntryReader().read(reader);
        }
        record.setEntries(entries);
        records[0] = record;
        return true;
    }
}

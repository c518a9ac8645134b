package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetWindowExtEx;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETWINDOWEXTEX record (type 9): the window extent in logical units.
 */
public class RecordType9Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetWindowExtEx record = new EmrSetWindowExtEx(records[0]);
        record.setExtent(new SizeL(reader.readInt32(), reader.readInt32()));
        records[0] = record;
        return true;
    }
}

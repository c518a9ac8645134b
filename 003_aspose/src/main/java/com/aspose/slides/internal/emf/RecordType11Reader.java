package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrSetViewportExtEx;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_SETVIEWPORTEXTEX record (type 11): the viewport extent in device units.
 */
public class RecordType11Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrSetViewportExtEx record = new EmrSetViewportExtEx(records[0]);
        record.setExtent(new SizeL(reader.readInt32(), reader.readInt32()));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrDeleteColorSpace;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_DELETECOLORSPACE record (type 101): a logical color space is deleted.
 */
public class RecordType101Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrDeleteColorSpace record = new EmrDeleteColorSpace(records[0]);
        record.setColorSpaceIndex(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

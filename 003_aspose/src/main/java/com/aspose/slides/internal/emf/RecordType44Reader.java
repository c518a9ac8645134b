package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrRoundRect;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_ROUNDRECT record (type 44): a rectangle with rounded corners.
 */
public class RecordType44Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrRoundRect record = new EmrRoundRect(records[0]);
        record.setBox(new RectLReader().read(reader));
        record.setCorner(new SizeL(reader.readInt32(), reader.readInt32()));
        records[0] = record;
        return true;
    }
}

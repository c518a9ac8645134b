package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrExtFloodFill;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_EXTFLOODFILL record (type 53): an area is filled with the current brush.
 */
public class RecordType53Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrExtFloodFill record = new EmrExtFloodFill(records[0]);
        record.setStart(new PointLReader().read(reader));
        record.setColor(new ColorRefReader().read(reader));
        record.setFloodFillMode(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

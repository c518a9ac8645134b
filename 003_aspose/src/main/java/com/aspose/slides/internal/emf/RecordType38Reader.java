package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfobjectreaders.PointLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrCreatePen;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_CREATEPEN record (type 38): a logical pen (a LogPen structure) is put in the object
 * table.
 */
public class RecordType38Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrCreatePen record = new EmrCreatePen(records[0]);
        record.setPenIndex(reader.readUInt32());
        record.setPenStyle(reader.readUInt32());
        record.setWidth(new PointLReader().read(reader));
        record.setColor(new ColorRefReader().read(reader));
        records[0] = record;
        return true;
    }
}

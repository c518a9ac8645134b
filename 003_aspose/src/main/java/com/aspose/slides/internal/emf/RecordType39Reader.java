package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.ColorRefReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrCreateBrushIndirect;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_CREATEBRUSHINDIRECT record (type 39): a logical brush (a LogBrush structure) is put
 * in the object table.
 */
public class RecordType39Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrCreateBrushIndirect record = new EmrCreateBrushIndirect(records[0]);
        record.setBrushIndex(reader.readUInt32());
        record.setBrushStyle(reader.readUInt32());
        record.setColor(new ColorRefReader().read(reader));
        record.setBrushHatch(reader.readUInt32());
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrGlsRecord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_GLSRECORD record (type 102): an OpenGL function call.
 */
public class RecordType102Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrGlsRecord record = new EmrGlsRecord(records[0]);
        long dataSize = reader.readUInt32();
        record.setDataSize(dataSize);
        // The count is checked against the record size before anything is allocated.
        if ((dataSize & 0xFFFFFFFFL) > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data count for EMR_GLSRECORD");
            return false;
        }
        record.setData(reader.readBytes((int) dataSize));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrGlsBoundedRecord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_GLSBOUNDEDRECORD record (type 103): an OpenGL function call with a bounding
 * rectangle.
 */
public class RecordType103Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrGlsBoundedRecord record = new EmrGlsBoundedRecord(records[0]);
        record.setBounds(new RectLReader().read(reader));
        long dataSize = reader.readUInt32();
        record.setDataSize(dataSize);
        // The count is checked against the record size before anything is allocated.
        if ((dataSize & 0xFFFFFFFFL) > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data count for EMR_GLSBOUNDEDRECORD");
            return false;
        }
        record.setData(reader.readBytes((int) dataSize));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrDrawEscape;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_DRAWESCAPE record (type 105): a drawing escape passed to the device driver.
 */
public class EncryptionRecord {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrDrawEscape record = new EmrDrawEscape(records[0]);
        record.setEscapeFunction(reader.readInt32());
        long dataSize = reader.readUInt32();
        record.setDataSize(dataSize);
        // The count is checked against the record size before anything is allocated.
        if ((dataSize & 0xFFFFFFFFL) > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data count for EMR_DRAWESCAPE");
            return false;
        }
        record.setData(reader.readBytes((int) dataSize));
        records[0] = record;
        return true;
    }
}

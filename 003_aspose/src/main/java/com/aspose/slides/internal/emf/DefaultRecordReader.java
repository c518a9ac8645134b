package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.DocumentRecord;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the data of an EMR_COMMENT record with private data: DataSize bytes after the DataSize
 * field.
 */
public class DefaultRecordReader {
    /**
     * Reads the data into the comment record in slot 0; the stream stands at the data.
     */
    public boolean readRecord(DocumentRecord[] records, SeekableStream stream) {
        DocumentRecord record = records[0];
        // 12 bytes of the record are the header and the DataSize field.
        if (record.getDataSize() + 12 > (record.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EMR_COMMENT");
            return false;
        }
        record.setData(new BinaryReader(stream).readBytes((int) record.getDataSize()));
        return true;
    }
}

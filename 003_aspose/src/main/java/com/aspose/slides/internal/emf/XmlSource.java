package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.DocumentRecord;
import com.aspose.slides.internal.emfrecords.EmrCommentEmfSpool;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads an EMR_COMMENT_EMFSPOOL record: the comment identifier (0), the spool record identifier
 * and the spool records that fill the rest of the data.
 */
public class XmlSource {
    /**
     * Replaces the comment record in slot 0 with the spool comment read from the stream, which
     * stands at the comment identifier.
     */
    public boolean readRecord(DocumentRecord[] records, SeekableStream stream) {
        DocumentRecord source = records[0];
        long dataSize = source.getDataSize();
        if (dataSize < 8 || dataSize + 12 > (source.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EMR_COMMENT_EMFSPOOL");
            return false;
        }
        BinaryReader reader = new BinaryReader(stream);
        EmrCommentEmfSpool record = new EmrCommentEmfSpool(source);
        reader.readUInt32();
        record.setSpoolIdentifier(reader.readUInt32());
        record.setSpoolData(reader.readBytes((int) (dataSize - 8)));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.DocumentRecord;
import com.aspose.slides.internal.emfrecords.EmrCommentPublic;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads an EMR_COMMENT_PUBLIC record: the comment identifier ("GDIC"), the public comment
 * identifier and the data that fills the rest of the comment.
 */
public class PlainRecordReader {
    /**
     * Replaces the comment record in slot 0 with the public comment read from the stream, which
     * stands at the comment identifier.
     */
    public boolean readRecord(DocumentRecord[] records, SeekableStream stream) {
        DocumentRecord source = records[0];
        long dataSize = source.getDataSize();
        if (dataSize < 8 || dataSize + 12 > (source.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EMR_COMMENT_PUBLIC");
            return false;
        }
        BinaryReader reader = new BinaryReader(stream);
        EmrCommentPublic record = new EmrCommentPublic(source);
        reader.readUInt32();
        record.setPublicCommentIdentifier(reader.readUInt32());
        record.setCommentData(reader.readBytes((int) (dataSize - 8)));
        records[0] = record;
        return true;
    }
}

package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrUnknown;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads a record of a type that has no reader of its own: the bytes up to the end of the record
 * (its size less the 8-byte header) are kept, as far as the stream holds them.
 */
public class FallbackRecordReader {
    /**
     * Replaces the header record in slot 0 with a record holding the rest of its bytes.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        long size = records[0].getSize() & 0xFFFFFFFFL;
        if (size < 8) {
            Log.warning("Invalid size of a record of type " + records[0].getType());
            return false;
        }
        long length = Math.min(size - 8, Math.max(0, stream.getLength() - stream.getPosition()));
        EmrUnknown record = new EmrUnknown(records[0]);
        record.setData(new BinaryReader(stream).readBytes((int) length));
        records[0] = record;
        return true;
    }
}

/*
 * Reads two unsigned 32-bit values, first then second in stream order, into the pair of a new
 * SyncRecord, stores that record in record[0] and always returns true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.SyncRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SyncRecordReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        final BinaryReader reader = new BinaryReader(stream);
        final SyncRecord r = new SyncRecord(record[0]);
        // The pair is taken from the new record, so the values are set on it and not on the record
        // passed in.
        r.getPair().setFirst(reader.readUInt32());
        r.getPair().setSecond(reader.readUInt32());
        record[0] = r;
        return true;
    }

}

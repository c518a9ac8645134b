package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.SyncRecord;
import com.aspose.slides.internal.streams.BinaryStreamReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SyncRecordReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        final BinaryStreamReader reader = new BinaryStreamReader(stream);
        final SyncRecord r = new SyncRecord(record[0]);
        r.getPair().setFirst(reader.readUInt32());
        r.getPair().setSecond(reader.readUInt32());
        record[0] = r;
        return true;
    }

}

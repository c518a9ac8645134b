/*
 * Wraps data[0] as a SpanRecord, fills its values from the stream only when the record has a
 * payload, and puts the record back in data[0].
 */
package com.aspose.slides.internal.parsing;

import com.aspose.slides.internal.b1.ReaderBase;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.emfplus.SpanRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class SpanRecordReader extends ReaderBase {
    @Override
    public boolean read(RecordBase[] data, SeekableStream ser) {
        SpanRecord parent = new SpanRecord(data[0]);

        BinaryReader r = new BinaryReader(ser);
        // A zero or negative data size reads nothing, so the record's values are never set here.
        if (parent.getDataSize() > 0) {
            parent.setValues(r.readValues());
        }
        data[0] = parent;
        return true;
    }

}

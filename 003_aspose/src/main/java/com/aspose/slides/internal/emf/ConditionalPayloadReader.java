/*
 * Reads a handle and a payload into a ConditionalPayloadRecord that replaces record[0], then moves
 * the stream to the end of the record's data. The payload size is the record size minus a 12-byte
 * base. That size chooses between the regular and the large payload reader, and the method always
 * returns true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.objectreaders.LargePayloadReader;
import com.aspose.slides.internal.objectreaders.PayloadReader;
import com.aspose.slides.internal.objects.Payload;
import com.aspose.slides.internal.records.ConditionalPayloadRecord;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ConditionalPayloadReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        final ConditionalPayloadRecord r = new ConditionalPayloadRecord(record[0]);
        final BinaryReader reader = new BinaryReader(stream);

        r.setHandle(reader.readInt32());
        // payloads larger than this are read with the large payload reader
        final int v = 320;
        final int baseRecordSize = 12;
        final int fullRecordSize = r.getSize();
        // For example, a record of size 332 gives a dataSize of 320 and uses the regular reader,
        // while size 333 gives 321 and uses the large one.
        final int dataSize = fullRecordSize - baseRecordSize;

        // Taken after the handle is read, so the later seek is measured from the start of the
        // payload area.
        final long xhStart = stream.getPosition();

        final Payload tv2;
        if (dataSize <= v) {
            tv2 = new PayloadReader().read(reader);
        } else {
            tv2 = new LargePayloadReader().read(reader);
        }

        // skip whatever the payload reader left unread
        stream.seek(xhStart + dataSize, 0);
        r.setPayload(tv2);
        record[0] = r;

        return true;
    }
 }

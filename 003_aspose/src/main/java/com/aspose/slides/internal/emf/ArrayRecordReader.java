/*
 * Replaces the generic record in record[0] with an ArrayRecord read from the stream: bounds, mode,
 * two scale factors, an item count and then that many items. The count is checked against the
 * bytes left before the record's end. When the count is negative or too large, the method returns
 * false and leaves record[0] unchanged.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.objectreaders.RecordItemReader;
import com.aspose.slides.internal.objects.RecordItem;
import com.aspose.slides.internal.readers.BoundsReader;
import com.aspose.slides.internal.records.ArrayRecord;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ArrayRecordReader {

    /**
     * The record parameter is a one-element array used as an in-out slot: the base record comes in
     * and the parsed record goes out.
     */
    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        // the record begins 8 bytes before its payload
        final long startOfRecordDataPosition = stream.getPosition() - 8;
        final BinaryReader reader = new BinaryReader(stream);
        final ArrayRecord r = new ArrayRecord(record[0]);
        r.setBounds(new BoundsReader().read(reader));
        // stored as an unsigned 32-bit value
        r.setMode(reader.readInt32() & 0xFFFFFFFFL);
        r.setScaleX(reader.readSingle());
        r.setScaleY(reader.readSingle());
        r.setItemCount(reader.readInt32());

        // each item occupies at least one byte of the remaining record data
        final long remainingRecordBytes = startOfRecordDataPosition + r.getSize() - stream.getPosition();
        // For example, entering at position 8 gives a start of 0; with a size of 100 and the
        // fields read up to position 40, at most 60 items are allowed.
        if (r.getItemCount() < 0 || r.getItemCount() > remainingRecordBytes) {
            return false;
        }

        final RecordItem[] tfs = new RecordItem[r.getItemCount()];
        for (int i = 0; i < tfs.length; i++) {
            // Each item reader is given the record's start position, and all items are read in
            // order from the same reader.
            tfs[i] = new RecordItemReader(startOfRecordDataPosition, false).read(reader);
        }
        r.setItems(tfs);
        record[0] = r;
        return true;
    }
}

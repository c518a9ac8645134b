/*
 * Parses a FixedSizeRecord from the stream and stores it in record[0] in place of the generic
 * record passed in. It reads bounds, then a point count, then that many points with the 16-bit
 * point reader, and always returns true.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.pointreaders.PointArrayReader;
import com.aspose.slides.internal.readers.BoundsReader;
import com.aspose.slides.internal.records.FixedSizeRecord;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class FixedSizeRecordReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        final BinaryReader reader = new BinaryReader(stream);
        final FixedSizeRecord r = new FixedSizeRecord(record[0]);
        r.setBounds(new BoundsReader().read(reader));
        r.setCount(reader.readInt32());
        // The count must be read first because it decides how many points follow in the stream.
        r.setPoints(PointArrayReader.readPoints16(r.getCount(), reader));
        record[0] = r;
        return true;
    }
}

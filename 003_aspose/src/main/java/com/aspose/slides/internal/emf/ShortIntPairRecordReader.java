/*
 * Reads a ShortIntPairRecord from the stream into record[0] and always returns true. It reads
 * bounds, a group count and a point count, then one fixed-size integer per group, then the points.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emftokens.IntToken;
import com.aspose.slides.internal.pointreaders.PointArrayReader;
import com.aspose.slides.internal.readers.BoundsReader;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.internal.records.ShortIntPairRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class ShortIntPairRecordReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        final BinaryReader reader = new BinaryReader(stream);
        final ShortIntPairRecord r = new ShortIntPairRecord(record[0]);
        r.setBounds(new BoundsReader().read(reader));
        r.setGroupCount(reader.readInt32());
        r.setPointCount(reader.readInt32());
        // The group sizes must be read before the points because they come first in the stream,
        // and each array is sized by its own count.
        r.setGroupSizes(IntToken.readFixed(r.getGroupCount(), reader));
        // Like ShortHeaderRecordReader, this uses the general point reader, not the 16-bit one.
        r.setPoints(PointArrayReader.readPoints(r.getPointCount(), reader));
        record[0] = r;
        return true;
    }
}

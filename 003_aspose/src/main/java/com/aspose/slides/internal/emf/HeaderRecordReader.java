/*
 * Builds a HeaderRecord from the stream: five 32-bit integers for position, size and raster
 * operation, then a transform, then a bitmap. The bitmap reader gets the record's start position
 * and size, plus the info and bits offsets and sizes held by the record passed in, so it can find
 * the bitmap data relative to the record start.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.objectreaders.TransformReader;
import com.aspose.slides.internal.emfobjectreaders.BitmapReader;
import com.aspose.slides.internal.records.HeaderRecord;
import com.aspose.slides.internal.records.MetafileRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;

public class HeaderRecordReader {

    public static boolean read(MetafileRecord[] record, SeekableStream stream) {
        // the record begins 8 bytes before its payload
        final long startOfRecordDataPosition = stream.getPosition() - 8;
        final HeaderRecord r = new HeaderRecord(record[0]);
        final BinaryReader reader = new BinaryReader(stream);

        r.setX(reader.readInt32());
        r.setY(reader.readInt32());
        r.setWidth(reader.readInt32());
        r.setHeight(reader.readInt32());
        r.setRasterOperation(reader.readInt32());
        r.setTransform(new TransformReader().read(reader));
        // The offsets and sizes come from the incoming record, not from the fields read just
        // above. The final argument is passed as 0.
        final BitmapReader fInfo = new BitmapReader(startOfRecordDataPosition,
                r.getSize(),
                r.getInfoOffset(),
                r.getInfoSize(),
                r.getBitsOffset(),
                r.getBitsSize(),
                0);
        r.setBitmap(fInfo.read(reader));

        // The parsed record replaces the caller's record only after the bitmap is read, and the
        // method always returns true.
        record[0] = r;
        return true;
    }
}

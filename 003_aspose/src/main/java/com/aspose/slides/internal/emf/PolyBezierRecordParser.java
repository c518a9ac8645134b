/*
 * Reads an escape function, a driver-name size and a data size, then reads the number of bytes
 * given by those two sizes combined. The combined size must not exceed the record size; if it
 * does, a warning is logged and false is returned.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfPolyBezier;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class PolyBezierRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfPolyBezier entity = new EmfPolyBezier(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);

        entity.setEscapeFunction(binaryReader.readUInt32());

        entity.setDriverNameSize(binaryReader.readUInt32());

        entity.setDataSize(binaryReader.readUInt32());

        // The sum wraps at 32 bits; for example, 8 + 24 gives 32 bytes to read.
        long totalOffsetPoints = (entity.getDriverNameSize() & 0xFFFFFFFFL) + (entity.getDataSize() & 0xFFFFFFFFL) & 0xFFFFFFFFL;

        if ((totalOffsetPoints & 0xFFFFFFFFL) > (entity.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EmfPolyBezier");
            return false;
        }

        if ((totalOffsetPoints & 0xFFFFFFFFL) > 0)
            entity.setData(binaryReader.readBytes((int) totalOffsetPoints));

        destObject[0] = entity;
        return true;
    }
}

/*
 * Reads an escape function, a driver-name size and a data size, then copies the combined number of
 * bytes as raw data into an EmfPolyLineTo. A sum above the record size is rejected with a warning
 * and false.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfPolyLineTo;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;

public class PolyLineToRecordParser {
    public static boolean parse(EmfRecord[] destObject, SeekableStream baseStream) {
        EmfPolyLineTo entity = new EmfPolyLineTo(destObject[0]);
        BinaryReader binaryReader = new BinaryReader(baseStream);
        entity.setEscapeFunction(binaryReader.readUInt32());

        entity.setDriverNameSize(binaryReader.readUInt32());

        entity.setDataSize(binaryReader.readUInt32());

        long totalOffsetPoints = (entity.getDriverNameSize() & 0xFFFFFFFFL) + (entity.getDataSize() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        if ((totalOffsetPoints & 0xFFFFFFFFL) > (entity.getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EmfPolyLineTo");
            return false;
        }
        // When both sizes are zero, no bytes are read and setData is not called, so the data keeps
        // whatever value the record starts with.
        if ((totalOffsetPoints & 0xFFFFFFFFL) > 0)
            entity.setData(binaryReader.readBytes((int) totalOffsetPoints));

        destObject[0] = entity;
        return true;
    }
}

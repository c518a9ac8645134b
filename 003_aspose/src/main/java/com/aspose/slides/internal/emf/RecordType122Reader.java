package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrCreateColorSpaceW;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_CREATECOLORSPACEW record (type 122): an object index, a LogColorSpaceW structure
 * with a file name of 260 16-bit characters, flags and the color profile data.
 */
public class RecordType122Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrCreateColorSpaceW record = new EmrCreateColorSpaceW(records[0]);
        RecordType99Reader.readColorSpace(record, reader, true);
        record.setFlags(reader.readUInt32());
        long dataSize = reader.readUInt32();
        if (dataSize > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid data size for EMR_CREATECOLORSPACEW");
            return false;
        }
        record.setData(reader.readBytes((int) dataSize));
        records[0] = record;
        return true;
    }
}

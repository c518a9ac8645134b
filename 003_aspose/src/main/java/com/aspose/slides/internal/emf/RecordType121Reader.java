package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrColorMatchToTargetW;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.logging.Log;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads the EMR_COLORMATCHTOTARGETW record (type 121): action, flags, the byte sizes of the name
 * and the data, then the UTF-16LE name and the data.
 */
public class RecordType121Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrColorMatchToTargetW record = new EmrColorMatchToTargetW(records[0]);
        record.setAction(reader.readUInt32());
        record.setFlags(reader.readUInt32());
        long nameSize = reader.readUInt32();
        long dataSize = reader.readUInt32();
        if (nameSize + dataSize > (records[0].getSize() & 0xFFFFFFFFL)) {
            Log.warning("Invalid sizes for EMR_COLORMATCHTOTARGETW");
            return false;
        }
        String name = new String(reader.readBytes((int) nameSize), StandardCharsets.UTF_16LE);
        int end = name.indexOf('\0');
        record.setName(end < 0 ? name : name.substring(0, end));
        record.setData(reader.readBytes((int) dataSize));
        records[0] = record;
        return true;
    }
}

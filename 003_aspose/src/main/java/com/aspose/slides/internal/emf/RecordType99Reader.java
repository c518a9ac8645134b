package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrCreateColorSpace;
import com.aspose.slides.internal.emftokens.IntToken;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads the EMR_CREATECOLORSPACE record (type 99): an object index and a LogColorSpace structure
 * with a file name of 260 8-bit characters. RecordType122Reader reads the 16-bit form with it.
 */
public class RecordType99Reader {
    /** The length of the file name in characters (MAX_PATH). */
    private static final int MAX_PATH = 260;

    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrCreateColorSpace record = new EmrCreateColorSpace(records[0]);
        readColorSpace(record, reader, false);
        records[0] = record;
        return true;
    }

    /**
     * Reads the object index and the color space structure into the record; wide file names are
     * UTF-16LE, others use the default code page. The name ends at its first NUL.
     */
    static void readColorSpace(EmrCreateColorSpace record, BinaryReader reader, boolean wide) {
        record.setColorSpaceIndex(reader.readUInt32());
        record.setSignature(reader.readUInt32());
        record.setVersion(reader.readUInt32());
        record.setStructureSize(reader.readUInt32());
        record.setColorSpaceType(reader.readInt32());
        record.setIntent(reader.readInt32());
        record.setEndpoints(IntToken.readFixed(9, reader));
        record.setGammaRed(reader.readUInt32());
        record.setGammaGreen(reader.readUInt32());
        record.setGammaBlue(reader.readUInt32());
        byte[] name = reader.readBytes(wide ? MAX_PATH * 2 : MAX_PATH);
        String fileName = wide ? new String(name, StandardCharsets.UTF_16LE) : Encodings.getDefault().decode(name);
        int end = fileName.indexOf('\0');
        record.setFileName(end < 0 ? fileName : fileName.substring(0, end));
    }
}

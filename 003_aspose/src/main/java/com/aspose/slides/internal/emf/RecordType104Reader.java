package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfrecords.EmrPixelFormat;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the EMR_PIXELFORMAT record (type 104): the pixel format of the playback surface (a 40-byte
 * PixelFormatDescriptor).
 */
public class RecordType104Reader {
    /**
     * Replaces the header record in slot 0 with the record read from the stream, which stands
     * just past the record header.
     */
    public static boolean read(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmrPixelFormat record = new EmrPixelFormat(records[0]);
        record.setDescriptorSize(reader.readUInt16());
        record.setVersion(reader.readUInt16());
        record.setFlags(reader.readUInt32());
        record.setDescriptor(reader.readBytes(32));
        records[0] = record;
        return true;
    }
}

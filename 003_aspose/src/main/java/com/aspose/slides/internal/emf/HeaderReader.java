package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.emfobjectreaders.RectLReader;
import com.aspose.slides.internal.emfobjects.SizeL;
import com.aspose.slides.internal.emfrecords.EmfRecord;
import com.aspose.slides.internal.emfstructures.Header;
import com.aspose.slides.internal.emfstructures.HeaderExtension;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.nio.charset.StandardCharsets;

/**
 * Reads the EMR_HEADER record: the 80-byte Header object, then HeaderExtension1 (12 bytes) and
 * HeaderExtension2 (8 bytes) when the fixed part of the record is long enough to hold them. The
 * fixed part ends where the record ends, or earlier where the description or the pixel format
 * descriptor starts.
 */
public class HeaderReader {
    /** The size of the record up to the end of the Header object. */
    private static final long BASE_SIZE = 88;
    /** The size of the record up to the end of HeaderExtension1. */
    private static final long EXTENSION1_SIZE = 100;
    /** The size of the record up to the end of HeaderExtension2. */
    private static final long EXTENSION2_SIZE = 108;

    /**
     * Replaces the header record in slot 0 with the EMR_HEADER record read from the stream, which
     * stands just past the record header. The stream is left after the fixed part of the record.
     */
    public static boolean readHeader(EmfRecord[] records, SeekableStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        EmfHeaderRecord record = new EmfHeaderRecord(records[0]);
        long start = records[0].getOffset();
        long size = records[0].getSize() & 0xFFFFFFFFL;
        Header header = record.getEmfHeader();
        header.setBounds(new RectLReader().read(reader));
        header.setFrame(new RectLReader().read(reader));
        header.setSignature(reader.readUInt32());
        header.setVersion(reader.readUInt32());
        header.setBytes(reader.readUInt32());
        header.setRecordCount(reader.readUInt32());
        header.setHandleCount(reader.readUInt16());
        header.setReserved(reader.readUInt16());
        long descriptionLength = reader.readUInt32();
        long descriptionOffset = reader.readUInt32();
        header.setDescriptionLength(descriptionLength);
        header.setDescriptionOffset(descriptionOffset);
        header.setPaletteEntryCount(reader.readUInt32());
        header.setDevice(new SizeL(reader.readInt32(), reader.readInt32()));
        header.setMillimeters(new SizeL(reader.readInt32(), reader.readInt32()));

        long fixedEnd = size;
        if (descriptionLength > 0 && descriptionOffset >= BASE_SIZE) {
            fixedEnd = Math.min(fixedEnd, descriptionOffset);
        }
        if (fixedEnd >= EXTENSION1_SIZE) {
            HeaderExtension extension = new HeaderExtension();
            long pixelFormatSize = reader.readUInt32();
            long pixelFormatOffset = reader.readUInt32();
            extension.setPixelFormatSize(pixelFormatSize);
            extension.setPixelFormatOffset(pixelFormatOffset);
            extension.setOpenGl(reader.readUInt32());
            if (pixelFormatSize > 0 && pixelFormatOffset >= EXTENSION1_SIZE) {
                fixedEnd = Math.min(fixedEnd, pixelFormatOffset);
            }
            if (fixedEnd >= EXTENSION2_SIZE) {
                extension.setMicrometersX(reader.readUInt32());
                extension.setMicrometersY(reader.readUInt32());
            }
            record.setExtension(extension);
        }

        // The description is a UTF-16LE string at an offset from the start of the record.
        if (descriptionLength > 0 && descriptionOffset >= BASE_SIZE
                && descriptionOffset + descriptionLength * 2 <= size
                && start + descriptionOffset + descriptionLength * 2 <= stream.getLength()) {
            long next = stream.getPosition();
            stream.setPosition(start + descriptionOffset);
            header.setDescription(new String(reader.readBytes((int) (descriptionLength * 2)),
                    StandardCharsets.UTF_16LE));
            stream.setPosition(next);
        }
        records[0] = record;
        return true;
    }
}

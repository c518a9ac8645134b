package com.aspose.slides.internal.emfobjectreaders;

import com.aspose.slides.internal.emfobjects.DeviceIndependentBitmap;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * Reads the bitmap of a bit-block record. The bitmap header and bits lie in the record at offsets
 * counted from the start of the record; a part whose offset or size is zero, or that does not fit
 * in the record, is left out (null). The stream position is the same after reading as before.
 */
public class BitmapReader {
    private final long recordStart;
    private final long recordSize;
    private final long offBmi;
    private final long cbBmi;
    private final long offBits;
    private final long cbBits;
    private final int usage;

    /**
     * @param recordStart stream position of the first byte of the record
     * @param recordSize size of the record in bytes
     * @param offBmi offset of the bitmap header from the record start
     * @param cbBmi size of the bitmap header
     * @param offBits offset of the bitmap bits from the record start
     * @param cbBits size of the bitmap bits
     * @param usage how the color table is read (DIB_RGB_COLORS 0, DIB_PAL_COLORS 1...)
     */
    public BitmapReader(long recordStart, long recordSize, long offBmi, long cbBmi, long offBits,
            long cbBits, int usage) {
        this.recordStart = recordStart;
        this.recordSize = recordSize & 0xFFFFFFFFL;
        this.offBmi = offBmi & 0xFFFFFFFFL;
        this.cbBmi = cbBmi & 0xFFFFFFFFL;
        this.offBits = offBits & 0xFFFFFFFFL;
        this.cbBits = cbBits & 0xFFFFFFFFL;
        this.usage = usage;
    }

    public DeviceIndependentBitmap read(BinaryReader reader) {
        SeekableStream stream = reader.getBaseStream();
        long position = stream.getPosition();
        try {
            byte[] header = readPart(reader, stream, offBmi, cbBmi);
            byte[] bits = readPart(reader, stream, offBits, cbBits);
            return new DeviceIndependentBitmap(header, bits, usage);
        } finally {
            stream.setPosition(position);
        }
    }

    private byte[] readPart(BinaryReader reader, SeekableStream stream, long offset, long size) {
        if (offset == 0 || size == 0 || offset + size > recordSize
                || recordStart + offset + size > stream.getLength()) {
            return null;
        }
        stream.setPosition(recordStart + offset);
        return reader.readBytes((int) size);
    }
}

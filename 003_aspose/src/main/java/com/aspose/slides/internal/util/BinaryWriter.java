package com.aspose.slides.internal.util;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * Writes numbers in big-endian byte order to a stream, under the name the font table writers use
 * (the writing side of {@link BinaryReader}); everything else is {@link TableWriter}'s.
 */
public class BinaryWriter extends TableWriter {

    public BinaryWriter(SeekableStream stream) {
        super(stream);
    }

    /** An unsigned 16-bit number (the low 16 bits of the value), high byte first. */
    public void writeUShort(int value) {
        writeShort(value);
    }

    /** count bytes of the buffer from offset, as they are. */
    public void writeBytes(byte[] data, int offset, int count) {
        write(data, offset, count);
    }
}

package com.aspose.slides.internal.io;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The runtime's BinaryReader under the name this part of the code gives it (a reader of
 * little-endian values from a stream, not of text); all behaviour is in {@link BinaryReader}.
 */
public class StreamReader extends BinaryReader {

    public StreamReader(SeekableStream input) {
        super(input);
    }

    /**
     * Reads a two-byte signed integer (the same as readInt16).
     */
    public final short readShort() {
        return readInt16();
    }

    /**
     * Reads a two-byte unsigned integer, 0 to 65535 (the same as readUInt16).
     */
    public final int readUnsignedShort() {
        return readUInt16();
    }

    /**
     * Reads a four-byte signed integer (the same as readInt32).
     */
    public final int readInt() {
        return readInt32();
    }

    /**
     * Reads a four-byte floating-point value (the same as readSingle).
     */
    public final float readFloat() {
        return readSingle();
    }
}

package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.p2cbca448.p6a2feef8.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exceptions.io.CorruptDataException;

/**
 * Base class for a particular chunk.
 */
public abstract class Chunk {

    /**
     * Chunk type read from the chunk header.
     */
    protected int chunkType;
    /**
     * Chunk length in bytes.
     */
    protected int length;
    private int checksum;

    /**
     * Gets the length of data in the chunk.
     *
     * @return int
     */
    public int getLength() {
        return length;
    }

    /**
     * Sets the length of data in the chunk.
     *
     * @param value int
     */
    public void setLength(int value) {
        length = value;
    }

    public abstract int getSignature();

    protected int getChecksum() {
        return checksum;
    }

    protected void setChecksum(int value) {
        checksum = value;
    }

    /**
     * Checks whether stream has the current chunk.
     *
     * @param reader Png reader.
     * @return boolean
     */
    public boolean matches(BigEndianStream reader) {
        // Skips the 4-byte length field so that the int read next is the chunk type. The reader is
        // left 8 bytes further on.
        reader.seek(4L, 1);
        int signature = reader.readInt32();

        return signature == this.getSignature();
    }

    /**
     * Returns ChunkData derived object.
     *
     * @param reader BigEndianStream
     * @return ChunkData
     */
    public com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk read(BigEndianStream reader) {
        readHeader(reader);

        long beforePosition = reader.getPosition();
        com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk data = parseBody(reader);
        // Repositions from the declared length rather than from where parseBody stopped. A parser
        // that reads less or more still leaves the reader on the checksum.
        long nextPosition = beforePosition + length;

        reader.seek(nextPosition);
        this.setChecksum(reader.readInt32());

        return data;
    }

    protected abstract com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks.Chunk parseBody(BigEndianStream reader);

    private void readHeader(BigEndianStream reader) {
        this.setLength(reader.readInt32());
        this.chunkType = reader.readInt32();

        // Rejects a negative length, or one past the end of the stream, before any parser sizes a
        // buffer from it.
        long remaining = reader.getStream().getLength() - reader.getPosition();
        if (length < 0 || length > remaining)
            throw new CorruptDataException("Corrupt chunk.");
    }
}

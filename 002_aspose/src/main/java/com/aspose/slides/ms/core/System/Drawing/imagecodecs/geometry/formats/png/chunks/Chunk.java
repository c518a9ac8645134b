package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.chunks;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png.BigEndianStream;

import java.util.zip.CRC32;

/**
 * A PNG chunk to be written: subclasses give the chunk type code followed by the chunk data, and
 * writeTo frames them with the length and the CRC.
 */
public abstract class Chunk {
    /**
     * The 4-byte type code followed by the chunk data.
     */
    protected abstract byte[] toBytes();

    /**
     * Writes the data length, the type code and data, and the CRC-32 of type code and data.
     */
    public void writeTo(BigEndianStream writer) {
        byte[] bytes = toBytes();
        writer.writeInt32(bytes.length - 4);
        writer.write(bytes, 0, bytes.length);
        CRC32 crc = new CRC32();
        crc.update(bytes, 0, bytes.length);
        writer.writeInt32(crc.getValue());
    }
}

package com.aspose.slides.internal.imagedetect;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The 14-byte header that starts a BMP file: the "BM" signature, the file size and the offset
 * of the pixel data.
 */
public class BitmapFileHeader {
    /**
     * Size of the whole file in bytes.
     */
    public long fileSize;

    /**
     * Offset of the pixel data from the start of the file.
     */
    public long dataOffset;

    public void write(ByteBufferWriter writer) {
        writer.writeByte((byte) 'B');
        writer.writeByte((byte) 'M');
        writer.writeUInt32(fileSize);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(dataOffset);
    }
}

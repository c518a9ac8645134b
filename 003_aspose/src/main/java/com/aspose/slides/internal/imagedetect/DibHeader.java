package com.aspose.slides.internal.imagedetect;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.io.StreamReader;

/**
 * The 40-byte information header of a device-independent bitmap (BITMAPINFOHEADER), as read
 * from a DIB or a BMP file after its file header.
 */
public class DibHeader {
    public long size;
    public int width;
    public int height;
    public int planes;
    public int bitCount;
    public long compression;
    public long imageSize;
    public int xPixelsPerMeter;
    public int yPixelsPerMeter;
    public long colorsUsed;
    public long colorsImportant;

    /**
     * True when the rows are stored from the top down (a negative height).
     */
    public boolean topDown;

    /**
     * Reads the 40 bytes of the header.
     */
    public void read(StreamReader reader) {
        size = reader.readUInt32();
        width = reader.readInt32();
        height = reader.readInt32();
        planes = reader.readUInt16();
        bitCount = reader.readUInt16();
        compression = reader.readUInt32();
        imageSize = reader.readUInt32();
        xPixelsPerMeter = reader.readInt32();
        yPixelsPerMeter = reader.readInt32();
        colorsUsed = reader.readUInt32();
        colorsImportant = reader.readUInt32();
        topDown = height < 0;
    }

    /**
     * Writes the 40 bytes of the header as read.
     */
    public void writeTo(ByteBufferWriter writer) {
        writer.writeUInt32(size);
        writer.writeInt32(width);
        writer.writeInt32(height);
        writer.writeUInt16(planes);
        writer.writeUInt16(bitCount);
        writer.writeUInt32(compression);
        writer.writeUInt32(imageSize);
        writer.writeInt32(xPixelsPerMeter);
        writer.writeInt32(yPixelsPerMeter);
        writer.writeUInt32(colorsUsed);
        writer.writeUInt32(colorsImportant);
    }

    /**
     * The bytes between the 40-byte header and the pixels: the rest of a longer header, the
     * three color masks of a bit-field bitmap and the palette.
     */
    public int getHeaderSize() {
        long colors = colorsUsed != 0 ? colorsUsed : (bitCount <= 8 ? 1L << bitCount : 0);
        long masks = (compression == 3 && size == 40) ? 12 : 0;
        return (int) (size - 40 + masks + colors * 4);
    }
}

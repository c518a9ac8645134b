package com.aspose.slides.internal.wmfdata;

import com.aspose.slides.internal.emfobjects.RectL;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The placeable header ([MS-WMF] META_PLACEABLE) that may precede a Windows metafile: the key
 * 0x9AC6CDD7, a handle, the bounding box of the picture in logical units, the logical units per
 * inch and a checksum over the first ten 16-bit words. It is 22 bytes long.
 */
public class PlaceableHeader {
    /**
     * The key that opens a placeable header.
     */
    public static final long KEY = 0x9AC6CDD7L;

    /**
     * The length of the header in bytes.
     */
    public static final int SIZE = 22;

    private int handle;
    private RectL boundingBox = new RectL();
    private int unitsPerInch;
    private long reserved;
    private int checksum;

    /**
     * The handle of the metafile in memory, 0 in files.
     */
    public final int getHandle() {
        return handle;
    }

    public final void setHandle(int value) {
        handle = value & 0xFFFF;
    }

    /**
     * The bounding box of the picture in logical units (left, top, right, bottom, 16-bit signed).
     */
    public final RectL getBoundingBox() {
        return boundingBox;
    }

    public final void setBoundingBox(RectL value) {
        boundingBox = value;
    }

    /**
     * True when the bounding box has a width and a height.
     */
    public final boolean hasBounds() {
        return boundingBox.getWidth() != 0 && boundingBox.getHeight() != 0;
    }

    /**
     * The bounding box as a rectangle of left, top, width and height, in logical units.
     */
    public final RectangleF getBounds() {
        return new RectangleF(boundingBox.getLeft(), boundingBox.getTop(), boundingBox.getWidth(),
                boundingBox.getHeight());
    }

    /**
     * The number of logical units per inch (unsigned 16-bit).
     */
    public final int getUnitsPerInch() {
        return unitsPerInch;
    }

    public final void setUnitsPerInch(int value) {
        unitsPerInch = value & 0xFFFF;
    }

    /**
     * The reserved 32-bit field, 0 in files.
     */
    public final long getReserved() {
        return reserved;
    }

    public final void setReserved(long value) {
        reserved = value & 0xFFFFFFFFL;
    }

    /**
     * The checksum as stored in the header.
     */
    public final int getChecksum() {
        return checksum;
    }

    public final void setChecksum(int value) {
        checksum = value & 0xFFFF;
    }

    /**
     * The checksum the current fields give: the XOR of the first ten 16-bit words of the header.
     */
    public final int computeChecksum() {
        int sum = (int) (KEY & 0xFFFF);
        sum ^= (int) (KEY >>> 16);
        sum ^= handle;
        sum ^= boundingBox.getLeft() & 0xFFFF;
        sum ^= boundingBox.getTop() & 0xFFFF;
        sum ^= boundingBox.getRight() & 0xFFFF;
        sum ^= boundingBox.getBottom() & 0xFFFF;
        sum ^= unitsPerInch;
        sum ^= (int) (reserved & 0xFFFF);
        sum ^= (int) (reserved >>> 16);
        return sum & 0xFFFF;
    }

    /**
     * Reads the 22 bytes of a placeable header into this one; the key must be the placeable key.
     */
    public final void read(BinaryReader reader) {
        long key = reader.readUInt32();
        if (key != KEY) {
            throw new ArgumentException("Not a placeable metafile header.");
        }
        setHandle(reader.readUInt16());
        int left = reader.readInt16();
        int top = reader.readInt16();
        int right = reader.readInt16();
        int bottom = reader.readInt16();
        setBoundingBox(new RectL(left, top, right, bottom));
        setUnitsPerInch(reader.readUInt16());
        setReserved(reader.readUInt32());
        setChecksum(reader.readUInt16());
    }

    /**
     * Writes the 22 bytes of the header, with the checksum of the current fields.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeUInt32(KEY);
        writer.writeUInt16(handle);
        writer.writeInt16((short) boundingBox.getLeft());
        writer.writeInt16((short) boundingBox.getTop());
        writer.writeInt16((short) boundingBox.getRight());
        writer.writeInt16((short) boundingBox.getBottom());
        writer.writeUInt16(unitsPerInch);
        writer.writeUInt32(reserved);
        writer.writeUInt16(computeChecksum());
    }
}

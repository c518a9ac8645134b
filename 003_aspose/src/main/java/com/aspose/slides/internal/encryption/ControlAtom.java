/*
 * Holds a fixed 16-byte record body and converts it to and from binary: position, z-order, two
 * style bytes, state flags and opacity. readContent and writeContent walk the same field order, so
 * reading and then writing reproduces every field. The three trailing padding bytes are always
 * written as zero.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class ControlAtom extends Record {
    /**
     * Unsigned 32-bit value held in a long. readContent masks the signed int with 0xffffffffL, so
     * a stored -1 becomes 4294967295.
     */
    private long left;

    public final long getLeft() {
        return left;
    }

    public final void setLeft(long value) {
        left = value;
    }

    private long top;

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    private byte zOrder;

    public final byte getZOrder() {
        return zOrder;
    }

    public final void setZOrder(byte value) {
        zOrder = value;
    }

    /**
     * fillStyle has no accessors here, and neither does selected. Both are kept so that
     * writeContent emits what readContent consumed.
     */
    private byte fillStyle;
    private byte lineStyle;

    /**
     * Masking returns the byte as 0 to 255 rather than a negative value.
     */
    public final int getLineStyle() {
        return (lineStyle & 0xff);
    }

    public final void setLineStyle(int value) {
        lineStyle = (byte) value;
    }

    private boolean visible;

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    private boolean locked;

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    private boolean selected;
    private byte opacity;

    public final byte getOpacity() {
        return opacity;
    }

    public final void setOpacity(byte value) {
        opacity = value;
    }


    public ControlAtom() {
        // Sets record type 4083 in the header so that new instances serialize as this record.
        getHeader().setRecordType(4083);
    }

    @Override
    protected void readContent(BinaryReader reader) {
        setLeft(reader.readInt32() & 0xffffffffL);
        setTop(reader.readInt32() & 0xffffffffL);
        setZOrder(reader.readByte());
        fillStyle = reader.readByte();
        lineStyle = reader.readByte();
        // Bit 0 is visible, bit 1 is locked and bit 2 is selected. Any other bits are dropped and
        // written back as zero.
        byte flags = reader.readByte();
        visible = (flags & 0xff & 1) > 0;
        locked = (flags & 0xff & 2) > 0;
        selected = (flags & 0xff & 4) > 0;
        setOpacity(reader.readByte());
        // Three padding bytes complete the 16-byte body; their values are discarded.
        reader.readByte();
        reader.readByte();
        reader.readByte();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(getLeft() & 0xffffffffL);
        writer.writeUInt32(getTop() & 0xffffffffL);
        writer.writeByte(getZOrder());
        writer.writeByte(fillStyle);
        writer.writeByte(lineStyle);
        // Rebuilds the flags byte from the three booleans. With visible and selected set and
        // locked clear, the byte is 1 | 4 = 5.
        byte data = 0;
        if (isVisible()) {
            data = (byte) (data & 0xff | 1);
        }
        if (isLocked()) {
            data = (byte) (data & 0xff | 2);
        }
        if (selected) {
            data = (byte) (data & 0xff | 4);
        }
        writer.writeByte(data);
        writer.writeByte(getOpacity());
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
    }

    @Override
    public int getContentSize() {
        // 4 + 4 + 1 + 1 + 1 + 1 + 1 + 3 padding bytes, which matches what writeContent emits.
        return 16;
    }
}

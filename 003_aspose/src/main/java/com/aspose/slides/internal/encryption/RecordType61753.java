/*
 * Holds the fixed 32-byte body of a scale behavior record: a flag word, three x/y scale pairs and
 * a one-byte zoom value followed by padding. Each of by, from, to and zoom has a has/setHas pair
 * that reads or changes one bit through setFlag. readContent and writeContent move the fields in
 * one shared order, and getContentSize must equal the bytes they move.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeScaleBehavior record (type 0xF139): flags telling which of the by, from, to and zoom
 * contents properties are used, the by, from and to scales in percent (x and y) and the zoom
 * contents flag.
 */
public class RecordType61753 extends Record {
    private static final int BY_USED = 0x1;
    private static final int FROM_USED = 0x2;
    private static final int TO_USED = 0x4;
    private static final int ZOOM_USED = 0x8;

    private int flags;
    private float byX;
    private float byY;
    private float fromX;
    private float fromY;
    private float toX;
    private float toY;
    /**
     * This is one byte on disk, followed by three padding bytes so the body ends on a four-byte
     * boundary.
     */
    private byte zoomContents;

    public RecordType61753() {
        super(0xF139, (byte) 0);
    }

    public final boolean hasBy() {
        return (flags & BY_USED) != 0;
    }

    public final void setHasBy(boolean value) {
        setFlag(BY_USED, value);
    }

    public final boolean hasFrom() {
        return (flags & FROM_USED) != 0;
    }

    public final void setHasFrom(boolean value) {
        setFlag(FROM_USED, value);
    }

    public final boolean hasTo() {
        return (flags & TO_USED) != 0;
    }

    public final void setHasTo(boolean value) {
        setFlag(TO_USED, value);
    }

    public final boolean hasZoom() {
        return (flags & ZOOM_USED) != 0;
    }

    public final void setHasZoom(boolean value) {
        setFlag(ZOOM_USED, value);
    }

    public final float getByX() {
        return byX;
    }

    public final void setByX(float value) {
        byX = value;
    }

    public final float getByY() {
        return byY;
    }

    public final void setByY(float value) {
        byY = value;
    }

    public final float getFromX() {
        return fromX;
    }

    public final void setFromX(float value) {
        fromX = value;
    }

    public final float getFromY() {
        return fromY;
    }

    public final void setFromY(float value) {
        fromY = value;
    }

    public final float getToX() {
        return toX;
    }

    public final void setToX(float value) {
        toX = value;
    }

    public final float getToY() {
        return toY;
    }

    public final void setToY(float value) {
        toY = value;
    }

    /**
     * Whether the contents are zoomed with the shape: 1 yes, 0 no.
     */
    public final byte getZoomValue() {
        return zoomContents;
    }

    /**
     * Any byte is accepted and written unchanged.
     */
    public final void setZoomValue(byte value) {
        zoomContents = value;
    }

    private void setFlag(int mask, boolean value) {
        // Only mask's bits change: with flags 0xF, setFlag(0x8, false) gives 0x7.
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        flags = reader.readInt32();
        // Each scale is carried as its raw float bits, in the order by, from, to with x before y,
        // and writeContent must keep that order.
        byX = Float.intBitsToFloat(reader.readInt32());
        byY = Float.intBitsToFloat(reader.readInt32());
        fromX = Float.intBitsToFloat(reader.readInt32());
        fromY = Float.intBitsToFloat(reader.readInt32());
        toX = Float.intBitsToFloat(reader.readInt32());
        toY = Float.intBitsToFloat(reader.readInt32());
        zoomContents = reader.readByte();
        // The three padding bytes are read and dropped so that the reader ends after the full
        // 32-byte body.
        reader.readBytes(3);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeInt32(Float.floatToIntBits(byX));
        writer.writeInt32(Float.floatToIntBits(byY));
        writer.writeInt32(Float.floatToIntBits(fromX));
        writer.writeInt32(Float.floatToIntBits(fromY));
        writer.writeInt32(Float.floatToIntBits(toX));
        writer.writeInt32(Float.floatToIntBits(toY));
        writer.writeByte(zoomContents);
        // Three zero bytes are written as padding, whatever was read there.
        writer.writeBytes(new byte[3]);
    }

    @Override
    public int getContentSize() {
        // Four flag bytes, 24 float bytes, one zoom byte and three padding bytes: 4 + 24 + 1 + 3 =
        // 32.
        return 32;
    }
}

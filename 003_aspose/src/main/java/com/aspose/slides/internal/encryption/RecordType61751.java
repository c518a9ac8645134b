/*
 * Holds the fixed 32-byte body of a motion behavior record: a flag word, three x/y point pairs and
 * an unsigned origin code. Callers store a value with its setter and mark it with the matching
 * setHas method, which changes one bit through setFlag. readContent and writeContent walk the
 * fields in one shared order, and getContentSize has to equal the bytes they move.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeMotionBehavior record (type 0xF137): flags telling which of the by, from, to, origin,
 * path, path edit mode and point types properties are used, the by, from and to points (x and y)
 * and the origin of the motion.
 */
public class RecordType61751 extends Record {
    /**
     * Each constant is one bit of flags, tested by the has methods and set by the setHas methods,
     * so no two constants may share a bit.
     */
    private static final int BY_USED = 0x1;
    private static final int FROM_USED = 0x2;
    private static final int TO_USED = 0x4;
    private static final int ORIGIN_USED = 0x8;
    private static final int PATH_USED = 0x10;
    private static final int EDIT_ROTATION_USED = 0x40;
    private static final int POINT_TYPES_USED = 0x80;

    private int flags;
    private float byX;
    private float byY;
    private float fromX;
    private float fromY;
    private float toX;
    private float toY;
    private long origin;

    public RecordType61751() {
        super(0xF137, (byte) 0);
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

    public final void setHasOrigin(boolean value) {
        setFlag(ORIGIN_USED, value);
    }

    public final void setHasPath(boolean value) {
        setFlag(PATH_USED, value);
    }

    public final void setHasPathEditMode(boolean value) {
        setFlag(EDIT_ROTATION_USED, value);
    }

    public final void setHasPointTypes(boolean value) {
        setFlag(POINT_TYPES_USED, value);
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
     * The origin the points are relative to: 0 and 1 the parent, 2 the layout.
     */
    public final long getOrigin() {
        return origin;
    }

    public final void setOrigin(long value) {
        // Masking keeps only the low 32 bits, so -1 is stored as 4294967295, the same range
        // readContent fills.
        origin = value & 0xFFFFFFFFL;
    }

    private void setFlag(int mask, boolean value) {
        // Only the bits in mask change: with flags 0x5, setFlag(0x4, false) gives 0x1 and
        // setFlag(0x8, true) gives 0xD.
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        // The read order must match writeContent exactly; changing one without the other shifts
        // every later field.
        flags = reader.readInt32();
        byX = Float.intBitsToFloat(reader.readInt32());
        byY = Float.intBitsToFloat(reader.readInt32());
        fromX = Float.intBitsToFloat(reader.readInt32());
        fromY = Float.intBitsToFloat(reader.readInt32());
        toX = Float.intBitsToFloat(reader.readInt32());
        toY = Float.intBitsToFloat(reader.readInt32());
        origin = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        // floatToIntBits writes every NaN as the single canonical NaN pattern, so a NaN read with
        // other bits does not come back bit for bit.
        writer.writeInt32(Float.floatToIntBits(byX));
        writer.writeInt32(Float.floatToIntBits(byY));
        writer.writeInt32(Float.floatToIntBits(fromX));
        writer.writeInt32(Float.floatToIntBits(fromY));
        writer.writeInt32(Float.floatToIntBits(toX));
        writer.writeInt32(Float.floatToIntBits(toY));
        writer.writeUInt32(origin);
    }

    @Override
    public int getContentSize() {
        // Four flag bytes, six four-byte floats and four origin bytes: 4 + 24 + 4 = 32.
        return 32;
    }
}

/*
 * Holds the fixed 20-byte body of a rotation behavior record: a flag word, three float angles and
 * an unsigned direction code. Each angle has a setHas method that marks its bit through setFlag.
 * The direction is only carried through readContent and writeContent.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeRotationBehavior record (type 0xF138): flags telling which of the by, from, to and
 * direction properties are used, the by, from and to angles in degrees and the rotation
 * direction.
 */
public class RecordType61752 extends Record {
    private static final int BY_USED = 0x1;
    private static final int FROM_USED = 0x2;
    private static final int TO_USED = 0x4;

    private int flags;
    private float by;
    private float from;
    private float to;
    private long direction;

    public RecordType61752() {
        super(0xF138, (byte) 0);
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

    public final float getByValue() {
        return by;
    }

    public final void setBy(float value) {
        by = value;
    }

    public final float getFromValue() {
        return from;
    }

    public final void setFrom(float value) {
        from = value;
    }

    public final float getToValue() {
        return to;
    }

    public final void setTo(float value) {
        to = value;
    }

    private void setFlag(int mask, boolean value) {
        // Only mask's bits change: with flags 0x3, setFlag(0x1, false) leaves 0x2.
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        // The fields are read in the same order writeContent writes them, or every later field
        // would shift.
        flags = reader.readInt32();
        by = Float.intBitsToFloat(reader.readInt32());
        from = Float.intBitsToFloat(reader.readInt32());
        to = Float.intBitsToFloat(reader.readInt32());
        // This is read as unsigned 32 bits into a long, so writeUInt32 puts back the same 32 bits.
        direction = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeInt32(Float.floatToIntBits(by));
        writer.writeInt32(Float.floatToIntBits(from));
        writer.writeInt32(Float.floatToIntBits(to));
        writer.writeUInt32(direction);
    }

    @Override
    public int getContentSize() {
        // Four flag bytes, three four-byte floats and four direction bytes: 4 + 12 + 4 = 20.
        return 20;
    }
}

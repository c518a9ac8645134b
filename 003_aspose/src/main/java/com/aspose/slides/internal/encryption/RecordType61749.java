/*
 * Holds a 52-byte body: a flags word, then the by, from and to colors, each stored as a 16-byte
 * group of a type and three ints. Present bits in the flags are set apart from the colors they
 * describe, so setting a color does not mark it as used, and hasFromValue or hasToValue reports
 * only the bit. The getters return the stored color whether or not its bit is set. readContent and
 * writeContent walk the fields in the same order, and getContentSize must agree with them.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeColorBehavior record (type 0xF135): flags telling which of the by, from, to, color space
 * and direction properties are used, and the by, from and to colors.
 */
public class RecordType61749 extends Record {
    private static final int BY_USED = 0x1;
    private static final int FROM_USED = 0x2;
    private static final int TO_USED = 0x4;
    private static final int COLOR_SPACE_USED = 0x8;
    private static final int DIRECTION_USED = 0x10;

    private int flags;
    /**
     * Every color starts as type 0 with three zero components, so a record that is written before
     * anything is read or set still produces a full 52-byte body.
     */
    private ColorValue by = new ColorValue(0L, 0, 0, 0);
    private ColorValue from = new ColorValue(0L, 0, 0, 0);
    private ColorValue to = new ColorValue(0L, 0, 0, 0);

    public RecordType61749() {
        super(0xF135, (byte) 0);
    }

    public final void setHasBy(boolean value) {
        setFlag(BY_USED, value);
    }

    public final void setBy(ColorValue value) {
        by = value;
    }

    /**
     * Only the flag is tested here; getFromValue still returns whatever color is stored, even when
     * this is false.
     */
    public final boolean hasFromValue() {
        return (flags & FROM_USED) != 0;
    }

    public final void setHasFrom(boolean value) {
        setFlag(FROM_USED, value);
    }

    public final ColorValue getFromValue() {
        return from;
    }

    public final void setFrom(ColorValue value) {
        from = value;
    }

    public final boolean hasToValue() {
        return (flags & TO_USED) != 0;
    }

    public final void setHasTo(boolean value) {
        setFlag(TO_USED, value);
    }

    public final ColorValue getToValue() {
        return to;
    }

    public final void setTo(ColorValue value) {
        to = value;
    }

    public final void setHasColorSpace(boolean value) {
        setFlag(COLOR_SPACE_USED, value);
    }

    /**
     * Whether the color space is used, so that it may be stored as property 4 of the behavior.
     */
    public final boolean canSetIndex4() {
        return (flags & COLOR_SPACE_USED) != 0;
    }

    public final void setHasDirection(boolean value) {
        setFlag(DIRECTION_USED, value);
    }

    /**
     * Whether the direction is used, so that it may be stored as property 5 of the behavior.
     */
    public final boolean canSetIndex5() {
        return (flags & DIRECTION_USED) != 0;
    }

    /**
     * True ORs the mask in and false clears it, so each present bit changes on its own; for
     * example flags 0x3 with FROM_USED cleared becomes 0x1.
     */
    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    /**
     * Reads one 16-byte color: the type as unsigned 32 bits, then three signed ints in the order
     * the constructor takes them.
     */
    private static ColorValue readColor(BinaryReader reader) {
        long type = reader.readUInt32();
        int c1 = reader.readInt32();
        int c2 = reader.readInt32();
        int c3 = reader.readInt32();
        return new ColorValue(type, c1, c2, c3);
    }

    /**
     * Writes the same layout that readColor reads, with the type as unsigned 32 bits and then the
     * three components in constructor order.
     */
    private static void writeColor(ByteBufferWriter writer, ColorValue color) {
        writer.writeUInt32(color.getColorType());
        writer.writeInt32(color.getRed());
        writer.writeInt32(color.getGreen());
        writer.writeInt32(color.getBlue());
    }

    @Override
    protected void readContent(BinaryReader reader) {
        // The order flags, by, from, to matches writeContent, so a record read and written back
        // keeps its bytes.
        flags = reader.readInt32();
        by = readColor(reader);
        from = readColor(reader);
        to = readColor(reader);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writeColor(writer, by);
        writeColor(writer, from);
        writeColor(writer, to);
    }

    @Override
    public int getContentSize() {
        // A 4-byte flags word plus three 16-byte colors gives 4 + 3 × 16 = 52.
        return 52;
    }
}

/*
 * Reads and writes a fixed 12-byte body holding the calculation mode as an unsigned 32-bit value,
 * then a flags word, then the value type. Each property has a matching "present" bit in the flags.
 * A caller sets the value and its present bit separately, so setting one does not set the other.
 * readContent, writeContent and getContentSize must stay in step on field order and size.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeAnimateBehavior record (type 0xF134): the calculation mode, flags telling which of the
 * by, from, to, calculation mode, value list and value type properties are used, and the value
 * type.
 */
public class RecordType61748 extends Record {
    /**
     * Each mask is a distinct bit, so any mix of properties can be marked as used in the same
     * flags word.
     */
    private static final int BY_USED = 0x1;
    private static final int FROM_USED = 0x2;
    private static final int TO_USED = 0x4;
    private static final int CALC_MODE_USED = 0x8;
    private static final int VALUE_LIST_USED = 0x10;
    private static final int VALUE_TYPE_USED = 0x20;

    private long calcMode;
    private int flags;
    private int valueType;

    public RecordType61748() {
        super(0xF134, (byte) 0);
    }

    /**
     * The calculation mode: 0 discrete, 1 linear, 2 formula.
     */
    public final long getCalcMode() {
        return calcMode;
    }

    public final void setCalcMode(long value) {
        // Masking keeps only the low 32 bits so the value fits the unsigned field written later;
        // for example -1 becomes 0xFFFFFFFF (4294967295).
        calcMode = value & 0xFFFFFFFFL;
    }

    /**
     * The value type: 0 string, 1 number, 2 color.
     */
    public final int getValueType() {
        return valueType;
    }

    public final void setValueType(int value) {
        valueType = value;
    }

    public final void setByPresent(boolean value) {
        setFlag(BY_USED, value);
    }

    public final void setFromPresent(boolean value) {
        setFlag(FROM_USED, value);
    }

    public final void setToPresent(boolean value) {
        setFlag(TO_USED, value);
    }

    public final void setCalcModePresent(boolean value) {
        setFlag(CALC_MODE_USED, value);
    }

    public final void setValueListPresent(boolean value) {
        setFlag(VALUE_LIST_USED, value);
    }

    public final void setValueTypePresent(boolean value) {
        setFlag(VALUE_TYPE_USED, value);
    }

    private void setFlag(int mask, boolean value) {
        // True ORs the mask in and false clears it, leaving other bits alone; for example flags
        // 0x5 with TO_USED cleared becomes 0x1.
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        // The read order must match the order writeContent uses, or a round trip would swap the
        // fields.
        calcMode = reader.readUInt32();
        flags = reader.readInt32();
        valueType = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(calcMode);
        writer.writeInt32(flags);
        writer.writeInt32(valueType);
    }

    @Override
    public int getContentSize() {
        // Three 4-byte fields give 4 + 4 + 4 = 12.
        return 12;
    }
}

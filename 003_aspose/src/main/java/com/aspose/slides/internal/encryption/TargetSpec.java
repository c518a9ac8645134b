package com.aspose.slides.internal.encryption;

/**
 * A visual shape atom (record type 0x2AFB): the target of an animation behavior, stored as five
 * little-endian 32-bit values: the visual element kind, the reference type (1 shape, 2 sound),
 * the referenced shape or sound id and two values whose meaning depends on the kind.
 */
public class TargetSpec extends BehaviorElement {
    private static final int BODY_SIZE = 20;

    /**
     * A new atom whose reference type is already set; the other values start at 0.
     */
    protected TargetSpec(int refType) {
        super(0x2AFB);
        setData(new byte[BODY_SIZE]);
        setValue(4, refType);
    }

    /**
     * The visual element kind (0 shape, 2 text range, 3 audio, 4 video, 5 chart element,
     * 6 shape only).
     */
    public final int getKind() {
        return getValue(0);
    }

    public final void setKind(int value) {
        setValue(0, value);
    }

    /**
     * The reference type: 1 for a shape, 2 for a sound.
     */
    public final int getRefType() {
        return getValue(4);
    }

    /**
     * The referenced shape id, read as an unsigned 32-bit value.
     */
    public final long getShapeId() {
        return getValue(8) & 0xFFFFFFFFL;
    }

    /**
     * Stores the referenced shape id as an unsigned 32-bit value.
     */
    public final void setTargetId(long value) {
        setValue(8, (int) value);
    }

    protected final int getData1() {
        return getValue(12);
    }

    protected final void setData1(int value) {
        setValue(12, value);
    }

    protected final int getData2() {
        return getValue(16);
    }

    protected final void setData2(int value) {
        setValue(16, value);
    }

    /**
     * The 32-bit value at the given body offset; 0 when the body read is shorter.
     */
    private int getValue(int offset) {
        byte[] data = getData();
        if (data == null || data.length < offset + 4) {
            return 0;
        }
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16)
                | ((data[offset + 3] & 0xFF) << 24);
    }

    /**
     * Writes the 32-bit value at the given body offset, widening a shorter body to the full
     * 20 bytes first.
     */
    private void setValue(int offset, int value) {
        byte[] data = getData();
        if (data == null || data.length < BODY_SIZE) {
            byte[] grown = new byte[BODY_SIZE];
            if (data != null) {
                System.arraycopy(data, 0, grown, 0, data.length);
            }
            data = grown;
            setData(data);
        }
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }
}

package com.aspose.slides.internal.encryption;

/**
 * A drawing boolean-properties value (such as the fill style booleans, property 447) being
 * combined: bits 0 to 15 hold the flags and bits 16 to 31 say which flags a property sets.
 * Applying a property copies the flags its set-bits mark, so later properties override earlier
 * ones.
 */
public final class LogicalProperties {
    private long bits;

    private LogicalProperties(long bits) {
        this.bits = bits & 0xFFFFFFFFL;
    }

    /**
     * A value starting from the bits of the template; a picture-identifier template is not a
     * boolean-properties value and starts empty.
     */
    public static LogicalProperties create(PatternRef template, boolean blipId) {
        return new LogicalProperties(blipId ? 0 : template.getValue());
    }

    /**
     * Sets bit index (0 to 31) to the low bit of value.
     */
    public void setBit(int index, byte value) {
        if ((value & 1) != 0) {
            bits |= 1L << index;
        } else {
            bits &= ~(1L << index);
        }
    }

    /**
     * Bit index (0 to 31): 1 or 0.
     */
    public int getBit(int index) {
        return (int) ((bits >>> index) & 1L);
    }

    /**
     * Takes over the flags that the property marks as set, with their set-bits.
     */
    public void apply(PatternRef property) {
        long other = property.getValue() & 0xFFFFFFFFL;
        for (int i = 0; i < 16; i++) {
            if (((other >>> (i + 16)) & 1L) != 0) {
                setBit(i + 16, (byte) 1);
                setBit(i, (byte) ((other >>> i) & 1L));
            }
        }
    }
}

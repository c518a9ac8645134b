package com.aspose.slides.internal.encryption;

/**
 * A time variant record of kind 2 (float): a little-endian 32-bit IEEE value. The value is
 * decoded from the content bytes on first access and then cached.
 */
public class RecordType61762B extends LazyValueBase {
    private Float cachedValue;

    public RecordType61762B() {
        setLength(2);
    }

    /**
     * Stored as a little-endian 32-bit IEEE value.
     */
    public RecordType61762B(float value) {
        setLength(2);
        int bits = Float.floatToIntBits(value);
        setContent(new byte[] { (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16), (byte) (bits >> 24) });
    }

    public final float getValue() {
        if (cachedValue == null) {
            computeValue();
        }
        return cachedValue;
    }

    @Override
    protected void computeValue() {
        byte[] content = getContent();
        int bits = 0;
        for (int i = 0; i < 4 && i < content.length; i++) {
            bits |= (content[i] & 0xFF) << (8 * i);
        }
        cachedValue = Float.intBitsToFloat(bits);
    }
}

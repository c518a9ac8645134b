package com.aspose.slides.internal.emfplus;

/**
 * The EmfPlusSetInterpolationMode record (type 0x4021): sets how images are interpolated when
 * they are scaled. The mode is the low byte of the flags; there is no data.
 */
public class StateIdRecord extends FeatureRecordBase {
    public StateIdRecord() {
        setRecordType((short) 0x4021);
    }

    public final byte getValue() {
        return getFlagsByte();
    }

    public final void setValue(byte value) {
        setFlagsByte(value);
    }

    @Override
    public int computeDataSize() {
        return 0;
    }
}

package com.aspose.slides.internal.emfplus;

/**
 * The EmfPlusSetClipRegion record (type 0x4034): combines a region object with the clip. The
 * region id is the low byte of the flags and the combine mode bits 8 to 11; there is no data.
 */
public class RegionRecord extends FeatureRecordBase {
    public RegionRecord() {
        setRecordType((short) 0x4034);
    }

    public final void setRegionId(byte value) {
        setFlagsByte(value);
    }

    public final void setCombineMode(byte value) {
        setFlags((short) ((getFlags() & ~0xF00) | (value & 0xF) << 8));
    }

    @Override
    public int computeDataSize() {
        return 0;
    }
}

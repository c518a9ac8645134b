package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Class for SetRendering Record.
/// 
public class SetRenderingRecord extends FeatureRecordBase {
    /// 
    /// Gets or sets the SmoothingModes property.
    /// 
    public final byte getSmoothingMode() {
        // Smoothing mode sits in bits 1 to 7; bit 0 is the anti-alias flag.
        return (byte) ((getFlags() & 0xFE) >> 1);
    }


    public final void setSmoothingMode(byte value) {
        setFlags((short) (getFlags() & ~0xFE));
        // Shifting a byte left by 1 drops the top bit, so only values 0 to 127 survive; bit 0 and
        // the high byte are kept.
        setFlags((short) (getFlags() | (byte) ((byte) (value & 0xFF) << 1) & 0xFF));
    }

    /// 
    /// Gets or sets the AntiAliasing property.
    /// 
    public final boolean isAntiAliased() {
        // Bit 0 of the flags; the literal 00 is just zero.
        return isFlagSet(00);
    }


    public final void setAntiAliased(boolean value) {
        setFlag(00, value);
    }

    /// 
    /// Initializes a new instance of the <see cref="SetRenderingRecord"/> class.
    /// 
    /// The copy.
    public SetRenderingRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="SetRenderingRecord"/> class.
    /// 
    public SetRenderingRecord() {
        this.setRecordType((short) 16414);
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("{0}, SmoothingMode: {1}, AntiAliasing: {2}", super.toString(), EnumExtensions.format(com.aspose.slides.internal.emfplustypes.SmoothingMode.class, getSmoothingMode()), this.isAntiAliased());
    }


    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // All state is in the flags, so the record carries no data and is 12 bytes when padded.
        return 0;
    }
}

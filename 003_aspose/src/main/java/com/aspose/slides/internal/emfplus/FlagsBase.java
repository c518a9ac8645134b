package com.aspose.slides.internal.emfplus;

/// 
/// A base class for emf+ records whose flags contain a format number in specific bits.
/// 
public abstract class FlagsBase extends RecordBase {
    /// 
    /// Gets or sets type of the flags' format (bits 8 to 11 of the flags).
    /// 
    public final byte getFormatBits() {
        // Reads bits 8 to 11 as a value 0 to 15.
        return (byte) ((getFlags() & 0xF00) >> 8);
    }


    public final void setFormatBits(byte value) {
        // Only the low four bits of the value are kept, e.g. 0x13 stores 3.
        short tmp = ((short) (((short) (value & 0xFF) & (short) 0xF) << 8));

        // Clear the old format bits before OR-ing, otherwise bits from both values would mix.
        setFlags((short) (getFlags() & ~0xF00));
        setFlags((short) (getFlags() | tmp));
    }

    /// 
    /// Initializes a new instance of the <see cref="FlagsBase"/> class.
    /// 
    /// The copy.
    protected FlagsBase(RecordBase copy) {
        super(copy);
    }

    public FlagsBase() {
    }
}

package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Class for header record.
/// 
public class HeaderRecord extends HeaderRecordBase {
    /**
     * A separate 32-bit EmfPlusFlags value held in a long; it hides RecordBase's record flags.
     */
    private long flags;
    private int logicalDpiX;
    private int logicalDpiY;
    private com.aspose.slides.internal.textformat.GraphicsVersion version;

    /// 
    /// Gets or sets a value indicating whether dual mode (Emf+ and Emf records) is used.
    /// 
    public final boolean isDualMode() {
        // Reads bit 0 of the record flags, not the EmfPlusFlags field used by isVideoDisplay.
        return isFlagSet(0);
    }


    public final void setDualMode(boolean value) {
        setFlag(0, value);
    }

    /// 
    /// Gets or sets the VideoDisplayFlag (lowest bit of the EmfPlusFlags).
    /// 
    public final boolean isVideoDisplay() {
        return ((getEmfPlusFlags() & 0x00000001L) > 0);
    }


    public final void setVideoDisplay(boolean value) {
        // Clear bit 0 first so false leaves it unset; the other bits are kept.
        setEmfPlusFlags(getEmfPlusFlags() & 0xfffffffeL);
        if (value == true)
            setEmfPlusFlags(getEmfPlusFlags() | 0x00000001L);
    }

    /// 
    /// Gets or sets the EmfPlusFlags value.
    /// 
    public final long getEmfPlusFlags() {
        return flags;
    }


    public final void setEmfPlusFlags(long value) {
        flags = value;
    }


    public final int getLogicalDpiX() {
        return logicalDpiX;
    }


    public final void setLogicalDpiX(int value) {
        logicalDpiX = value;
    }

    /// 
    /// Gets the logical Dpi of the reference device.
    /// 
    public final int getLogicalDpiY() {
        return logicalDpiY;
    }


    public final void setLogicalDpiY(int value) {
        logicalDpiY = value;
    }

    /// 
    /// Gets the metafile's Emf+ version.
    /// 
    public final com.aspose.slides.internal.textformat.GraphicsVersion getVersion() {
        return version;
    }


    public final void setVersion(com.aspose.slides.internal.textformat.GraphicsVersion value) {
        version = value;
    }

    /// 
    /// Returns true if this record is a valid EMF+ header.
    /// 
    public final boolean isValid() {
        // A valid header needs type 0x4001, size 28 with 16 bytes of data (12 + 16) and version
        // 0xDBC01.
        return ((getRecordType() == 0x4001) && (getSize() == 28) && (getDataSize() == 16) && (getVersion() != null)
                && getVersion().getValue() == 0xDBC01);
    }

    /// 
    /// Initializes a new instance of the <see cref="HeaderRecord"/> class.
    /// 
    /// The copy.
    public HeaderRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="HeaderRecord"/> class.
    /// 
    public HeaderRecord() {
        this.setRecordType((short) 16385);
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("[{0}, DualMode: {1}, VideoDisplay: {2}, EmfPlusFlags: {3}, LogicalDpiX: {4}, LogicalDpiY: {5}, Version: {6}, IsValid: {7}]", super.toString(), this.isDualMode(), this.isVideoDisplay(), this.getEmfPlusFlags(), this.getLogicalDpiX(), this.getLogicalDpiY(), this.getVersion(), this.isValid());
    }


    protected final boolean isSameHeaderData(HeaderRecord obj) {

        // Record type, flags and sizes are not compared, so isValid may differ between equal
        // headers.
        return this.getEmfPlusFlags() == obj.getEmfPlusFlags() && this.getLogicalDpiX() == obj.getLogicalDpiX()
                && this.getLogicalDpiY() == obj.getLogicalDpiY() && ObjectExt.areEqual(this.getVersion(), obj.getVersion());
    }


    @Override
    public boolean equals(Object obj) {

        if (ObjectExt.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExt.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectExt.getType(obj) != ObjectExt.getType(this)) {
            return false;
        }

        return this.isSameHeaderData((obj instanceof HeaderRecord) ? (HeaderRecord) obj : (HeaderRecord) null);
    }


    @Override
    public int hashCode() {
        // The long is truncated to 32 bits, which covers all of a 32-bit flags value.
        int hashCode = (int) getEmfPlusFlags();
        hashCode = (hashCode*397)^ getLogicalDpiX();
        hashCode = (hashCode*397)^ getLogicalDpiY();
        return (hashCode*397)^ ((getVersion() != null) ? getVersion().hashCode() : 0);
    }
}

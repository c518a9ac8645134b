package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Class for RestoreRecord.
/// 
public class RestoreRecord extends StateRecordBase {
    /**
     * Held as a long although only 4 bytes are counted in computeDataSize.
     */
    private long stackIndex;

    /// 
    /// Gets or sets the stack index.
    /// 
    public final long getStackIndex() {
        return stackIndex;
    }


    public final void setStackIndex(long value) {
        stackIndex = value;
    }

    /// 
    /// Initializes a new instance of the <see cref="RestoreRecord"/> class.
    /// 
    /// The copy.
    public RestoreRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="RestoreRecord"/> class.
    /// 
    public RestoreRecord() {
        this.setRecordType((short) 16424);
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("{0}, StackIndex: {1}", super.toString(), getStackIndex());
    }


    protected final boolean isSameRestore(RestoreRecord obj) {

        // Only the stack index decides equality; header fields are ignored.
        return this.getStackIndex() == obj.getStackIndex();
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

        return this.isSameRestore((obj instanceof RestoreRecord) ? (RestoreRecord) obj : (RestoreRecord) null);
    }


    @Override
    public int hashCode() {
        // Truncated to 32 bits, matching the 4-byte field.
        return (int) this.getStackIndex();

    }

    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // A fixed 4-byte stack index, so the padded size is always 16.
        return 4;
    }
}

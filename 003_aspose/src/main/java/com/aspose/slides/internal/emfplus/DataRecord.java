package com.aspose.slides.internal.emfplus;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.metafile.MetafileHelper;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.ObjectExt;
import java.util.Arrays;

/// 
/// A simple wrapper for raw record data.
/// 
public class DataRecord extends RecordBase {
    /**
     * Raw record bytes; computeDataSize reads its length, so it must be set before sizes are
     * computed.
     */
    private byte[] data;

    /// 
    /// Gets or sets the data.
    /// 
    /// <value>The data.</value>
    public final byte[] getData() {
        return this.data;
    }


    public final void setData(byte[] value) {
        this.data = value;
    }

    /// 
    /// Gets the flags.
    /// 
    /// <value>The flags.</value>

    @Override
    public short getFlags() {
        return super.getFlags();
    }

    /// 
    /// Sets the flags (only zero is accepted).
    /// 
    /// <value>The flags.</value>

    @Override
    public void setFlags(short value) {
        // Any nonzero flags throw, so this record always keeps flags of zero.
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        super.setFlags(value);
    }

    /// 
    /// Initializes a new instance of the <see cref="DataRecord"/> class.
    /// 
    /// 
    public DataRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="DataRecord"/> class.
    /// 
    public DataRecord() {
        this.setRecordType((short) 16387);
    }

    protected final boolean isSameData(DataRecord obj) {
        // Only the bytes are compared; record type and sizes are ignored.
        return MetafileHelper.arrayEquals(this.getData(), obj.getData());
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

        return this.isSameData((obj instanceof DataRecord) ? (DataRecord) obj : (DataRecord) null);
    }


    @Override
    public int hashCode() {
        // A null array hashes as 0.
        return (this.getData() != null) ? Arrays.hashCode(this.getData()) : 0;
    }

    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // Throws if no data has been set. The value is unpadded; getPaddedSize rounds it.
        return this.getData().length;
    }
}

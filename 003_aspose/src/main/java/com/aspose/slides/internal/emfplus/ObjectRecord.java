package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Class for object record.
/// 
public class ObjectRecord extends ObjectRecordBase {
    private int totalSize;
    private com.aspose.slides.internal.textformat.ObjectData objectData;
    private byte[] rawData;

    /// 
    /// Gets a value indicating whether this instance is continuable.
    /// 
    /// 
    /// if this instance is continuable; otherwise, .
    /// 
    public final boolean isContinuable() {
        // Flag bit 15 is the sign bit of the short flags.
        return isFlagSet(0x0F);
    }

    /// 
    /// Gets or sets the type of the object.
    /// 
    public final byte getObjectType() {
        // Object type lives in bits 8 to 14; bit 15 is left to isContinuable.
        return (byte) ((short) ((getFlags() & 0x7F00) >> 8));
    }


    public final void setObjectType(byte value) {
        // Clear bits 8 to 14 first so old type bits do not merge with the new ones; bit 15 is
        // kept.
        setFlags((short) (getFlags() & ~0x7F00));
        // Example: value 3 becomes 0x0300. A value above 127 spills into bit 15 and changes
        // isContinuable.
        setFlags((short) (getFlags() | (short) (((short) (value & 0xFF)) << 8)));
    }

    /// 
    /// Gets or sets the object identifier.
    /// 
    public final byte getObjectId() {
        // The object id is the low byte of the flags, independent of the type bits.
        return getFlagsByte();
    }


    public final void setObjectId(byte value) {
        setFlagsByte(value);
    }

    /// 
    /// Gets or sets the total size of the object.
    /// 
    public final int getTotalSize() {
        return this.totalSize;
    }


    public final void setTotalSize(int value) {
        this.totalSize = value;
    }

    /// 
    /// Gets or sets the object data.
    /// 
    public final com.aspose.slides.internal.textformat.ObjectData getObjectData() {
        return this.objectData;
    }


    public final void setObjectData(com.aspose.slides.internal.textformat.ObjectData value) {
        this.objectData = value;
    }

    /// 
    /// Source file raw data array
    /// 
    public final byte[] getRawData() {
        return this.rawData;
    }


    public final void setRawData(byte[] value) {
        this.rawData = value;
    }

    /// 
    /// Initializes a new instance of the <see cref="ObjectRecord"/> class.
    /// 
    /// The copy.
    public ObjectRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="ObjectRecord"/> class.
    /// 
    public ObjectRecord() {
        this.setRecordType((short) 16392);
    }

    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // Throws if no object data has been set.
        return getObjectData().getSize();
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("{0}, IsContinuable: {1}, ObjectType: {2}, ObjectId: {3}, TotalObjectSize: {4}, ObjectData: \n[{5}]", super.toString(), this.isContinuable(), EnumExtensions.format(com.aspose.slides.internal.emfplustypes.ObjectType.class, this.getObjectType()), this.getObjectId(), this.getTotalSize(), this.getObjectData());
    }


    protected final boolean isSameObject(ObjectRecord obj) {

        // Flags, id and type are not compared; only total size and object data are.
        return (this.getTotalSize() == obj.getTotalSize()) && ObjectExt.areEqual(this.getObjectData(), obj.getObjectData());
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

        return this.isSameObject((obj instanceof ObjectRecord) ? (ObjectRecord) obj : (ObjectRecord) null);

    }


    @Override
    public int hashCode() {
        int hashCode = this.getTotalSize();
        // Hashes the same two fields that isSameObject compares.
        return (hashCode*397)^ ((this.getObjectData() != null) ? this.getObjectData().hashCode() : 0);

    }
}

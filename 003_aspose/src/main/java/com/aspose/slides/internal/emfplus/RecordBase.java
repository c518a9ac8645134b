package com.aspose.slides.internal.emfplus;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.convert.ShortConverter;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Base class for EMF+ records.
/// 
public class RecordBase extends com.aspose.slides.internal.records.MetafileRecord {
    /**
     * Set only through the constructor; copies share the source record's stream.
     */
    private com.aspose.slides.internal.emfplusio.EmfPlusStream stream;

    private short recordType;

    private short flags;

    private int size;

    private int dataSize;

    private long offset;

    /// 
    /// Returns the EMF+ stream this record belongs to.
    /// 
    /// <value>The stream.</value>
    public final com.aspose.slides.internal.emfplusio.EmfPlusStream getStream() {
        return stream;
    }

    /// 
    /// Gets the type of the record.
    /// 
    /// <value>The type of the record.</value>
    public final short getRecordType() {
        return recordType;
    }

    public final void setRecordType(short value) {
        recordType = value;
    }

    /// 
    /// Gets the record flags.
    /// 
    public short getFlags() {
        return flags;
    }

    public void setFlags(short value) {
        flags = value;
    }

    /// 
    /// Gets the overall record size.
    /// 
    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }

    /// 
    /// Gets the size of the record's data (DataSize=Size-12).
    /// 
    public int getDataSize() {
        return dataSize;
    }

    public void setDataSize(int value) {
        dataSize = value;
    }

    /// 
    /// Sets the offset of this record.
    /// 
    /// <param name="value">The value.</param>
    public final void setOffset(long value) {
        offset = value;
    }

    public final byte getLowByte() {
        return ((byte) (flags & 0xFF));
    }


    public final void setLowByte(byte value) {
        // Keeps the high byte and replaces the low byte; masking the value avoids sign extension
        // of negative bytes.
        flags &= ~0xff;
        flags |= value & 0xff;
    }

    public final byte getHighByte() {
        // Masked to the high byte, then narrowed to a signed byte, so 0xFF00 reads as -1.
        return ((byte) ((flags & 0xFF00) >> 8));
    }


    public int computeDataSize() {
        // Subclasses without their own data size cannot use getPaddedSize or updateSizes.
        throw new NotSupportedException("Should be overridden in inheritors");
    }

    /// 
    /// Returns the 12-byte header size plus the data size padded to a multiple of 4.
    /// 
    public final int getPaddedSize() {
        int computedSize = computeDataSize();
        // Round up to a multiple of 4, e.g. 10 becomes 12 and the record size is 24; 8 stays 8.
        if (computedSize % 4 != 0)
            computedSize += 4 - (computedSize % 4);

        return 12 + computedSize;
    }

    public final void updateSizes() {
        // Size must be set before DataSize, which is derived from it as Size minus the 12-byte
        // header.
        setSize(getPaddedSize());
        setDataSize(getSize() - 12);
    }

    public final boolean isFlagSet(int flagNumber) {
        boolean result = false;
        // flagNumber must be 0 to 15 for a bit of the short flags; higher numbers never match.
        int flagBit = 1 << flagNumber;
        if ((flags & flagBit) == flagBit)
            result = true;

        return result;
    }

    public final byte getFlagsByte() {
        return ((byte) (flags & 0xFF));
    }

    public final void setFlag(int flagNumber, boolean value) {
        // Writes the field directly, bypassing setFlags overrides such as the zero-only check in
        // DataRecord.
        int flagBit = 1 << flagNumber;
        short temp = getFlags();

        if (value)
            temp |= (short) flagBit; //Set bit to 1
        else
            temp &= (short) ~flagBit; //Set bit to zero

        flags = temp;
    }

    public final void setFlagsByte(byte value) {
        // Same low-byte replacement as setLowByte.
        flags &= ~0xff;
        flags |= value & 0xff;
    }

    /// 
    /// Initializes a new instance of the <see cref="RecordBase"/> class.
    /// 
    /// The stream.
    public RecordBase(com.aspose.slides.internal.emfplusio.EmfPlusStream eMRStream) {
        this.stream = eMRStream;
    }

    /// 
    /// Initializes a new instance of the <see cref="RecordBase"/> class.
    /// 
    /// The copy.
    public RecordBase(RecordBase copy) {
        // Copies header fields only; subclass data is not carried over. offset is read directly as
        // it has no getter.
        this(copy.getStream());

        recordType = copy.getRecordType();
        flags = copy.getFlags();
        size = copy.getSize();
        dataSize = copy.getDataSize();
        offset = copy.offset;
    }

    public RecordBase() {
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}, Offset: {4}", EnumExtensions.format(com.aspose.slides.internal.emfplustypes.RecordType.class, recordType), flags, size, dataSize, offset);
    }


    protected final boolean isSameFields(RecordBase obj) {
        // The stream and offset are not compared, though hashCode includes the stream.
        return this.recordType == obj.recordType && this.flags == obj.flags && this.size == obj.size
                && this.dataSize == obj.dataSize;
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

        return this.isSameFields((obj instanceof RecordBase) ? (RecordBase) obj : (RecordBase) null);
    }


    @Override
    public int hashCode() {
        int hashCode = (this.stream != null) ? this.stream.hashCode() : 0;
        hashCode = (hashCode*397)^ this.recordType;
        hashCode = (hashCode*397)^ (ShortConverter.getHashCode(flags));
        hashCode = (hashCode*397)^ this.size;
        return (hashCode*397)^ this.dataSize;
    }
}

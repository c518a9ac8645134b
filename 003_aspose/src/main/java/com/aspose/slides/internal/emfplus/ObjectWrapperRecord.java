/*
 * Wraps a record embedded in the EMF+ stream, keeping its identifier, offset, unchanged payload
 * bytes and attributes. Flags are pinned to zero. The identifier object is created once per
 * record, and the setter validates the incoming value and copies it into that object instead of
 * replacing the reference. Equality needs the same runtime type and matching base header fields
 * plus all four wrapper values, and hashCode folds in the same values on top of the base hash.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.emfplustypes.IdentifierValidator;
import com.aspose.slides.internal.metafile.MetafileHelper;
import com.aspose.slides.ms.System.ObjectExt;
import java.util.Arrays;

/// 
/// A wrapper for a record embedded into the EMF+ stream.
/// 
public class ObjectWrapperRecord extends ObjectRecordBase {
    /**
     * Never reassigned; setIdentifier writes into this instance through copyTo.
     */
    private com.aspose.slides.internal.identifiers.Identifier identifier = new com.aspose.slides.internal.identifiers.Identifier();
    private long offset;
    private byte[] payload;
    private com.aspose.slides.internal.textformat.RecordAttributes attributes;


    @Override
    public short getFlags() {
        return super.getFlags();
    }


    @Override
    public void setFlags(short value) {
        // Any non-zero value throws, so the flags stay 0 for every write through this setter.
        if (value != 0) {
            throw new ArgumentOutOfRangeException("value");
        }

        super.setFlags(value);
    }

    /// 
    /// Gets or sets the said identifier.
    /// 
    public final com.aspose.slides.internal.identifiers.Identifier getIdentifier() {
        return this.identifier;
    }


    public final void setIdentifier(com.aspose.slides.internal.identifiers.Identifier value) {
        // A null value throws here, because toString is called on it before validation.
        String temp = value.toString();
        if (!IdentifierValidator.isValid(temp)) {
            throw new ArgumentOutOfRangeException("value");
        }
        // Runs only after validation passes, so a rejected value leaves the stored identifier as
        // it was.
        value.copyTo(this.identifier);
    }

    /// 
    /// Gets or sets the offset of the embedded record.
    /// 
    public final long getRecordOffset() {
        return offset;
    }


    public final void setRecordOffset(long value) {
        offset = value;
    }

    /// 
    /// Gets the array of unchanged data of the embedded record.
    /// 
    public final byte[] getPayload() {
        return payload;
    }


    public final void setPayload(byte[] value) {
        // The array is stored as given, not copied.
        payload = value;
    }

    /// 
    /// Gets or sets the attributes (of the output level).
    /// 
    public final com.aspose.slides.internal.textformat.RecordAttributes getAttributes() {
        return attributes;
    }


    public final void setAttributes(com.aspose.slides.internal.textformat.RecordAttributes value) {
        attributes = value;
    }

    /// 
    /// Initializes a new instance of the <see cref="ObjectWrapperRecord"/> class.
    /// 
    /// The copy.
    public ObjectWrapperRecord(RecordBase copy) {
        super(copy);
    }

    protected final boolean isSameWrapper(ObjectWrapperRecord obj) {

        // Covers recordType, flags, size and dataSize through isSameFields, then identifier value,
        // offset, payload contents and attributes.
        return super.isSameFields(obj) && this.identifier.equalsValue(obj.identifier.cloneValue()) && this.getRecordOffset() == obj.getRecordOffset() &&
               MetafileHelper.arrayEquals(this.getPayload(), obj.getPayload()) &&
               ObjectExt.areEqual(this.getAttributes(), obj.getAttributes());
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

        return this.isSameWrapper((obj instanceof ObjectWrapperRecord) ? (ObjectWrapperRecord) obj : (ObjectWrapperRecord) null);
    }


    @Override
    public int hashCode() {
        // The base hash covers stream, recordType, flags, size and dataSize.
        int hashCode = super.hashCode();
        hashCode = (hashCode*397)^ this.identifier.hashCode();
        // The cast keeps only the low 32 bits of the offset.
        hashCode = (hashCode*397)^ (int) this.getRecordOffset();
        // Hashes payload contents, matching the element-wise comparison in isSameWrapper.
        hashCode = (hashCode*397)^ ((this.getPayload() != null) ? Arrays.hashCode(this.getPayload()) : 0);
        return (hashCode*397)^ ((this.getAttributes() != null) ? this.getAttributes().hashCode() : 0);

    }
}

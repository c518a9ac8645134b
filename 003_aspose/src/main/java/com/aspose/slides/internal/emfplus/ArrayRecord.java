package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.metafile.MetafileHelper;
import com.aspose.slides.ms.System.ObjectExt;
import java.util.Arrays;

/// 
/// An emf+ record containing an array of Rectangle-s.
/// 
public class ArrayRecord extends ListRecordBase {
    private com.aspose.slides.internal.imaging3.Rectangle2[] entries;

    /// 
    /// Gets a value indicating whether this Flags field has the high bit set.
    /// 
    /// <value>  if the high bit is set; otherwise, .</value>
    public final boolean hasHighFlag() {
        // Tests bit 7 of the flags, which also falls inside the count mask below.
        return ((getFlags() & 0x80) > 0);
    }

    /// 
    /// Gets the number of entries in the array of Rectangle-s.
    /// 
    /// <value>The count.</value>
    public final short getCount() {
        // The count uses the low 15 bits of the flags, including the bit hasHighFlag tests, and is
        // not tied to the length of the entries array.
        return ((short) (getFlags() & 0x7FFF));
    }

    /// 
    /// Gets the array of Rectangle-s.
    /// 
    /// <value>The entries.</value>
    public final com.aspose.slides.internal.imaging3.Rectangle2[] getEntries() {
        return entries;
    }


    public final void setEntries(com.aspose.slides.internal.imaging3.Rectangle2[] value) {
        entries = value;
    }

    /// 
    /// Initializes a new instance of the <see cref="ArrayRecord"/> class.
    /// 
    /// The copy.
    public ArrayRecord(RecordBase copy) {
        super(copy);
    }

    protected final boolean isSameArray(ArrayRecord obj) {

        // Header fields and entries must both match; the array comparison is delegated to
        // MetafileHelper.
        return super.isSameFields(obj) && MetafileHelper.arrayEquals(this.getEntries(), obj.getEntries());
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

        return this.isSameArray((obj instanceof ArrayRecord) ? (ArrayRecord) obj : (ArrayRecord) null);
    }


    @Override
    public int hashCode() {
        int hashCode = super.hashCode();
        // The elements contribute to the hash rather than the array's identity.
        return (hashCode*397)^ ((this.getEntries() != null) ? Arrays.hashCode(this.getEntries()) : 0);

    }
}

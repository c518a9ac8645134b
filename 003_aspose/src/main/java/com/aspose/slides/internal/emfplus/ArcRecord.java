/*
 * Holds an EMF+ arc record: a bounding rectangle plus start and sweep angles, with flag bit 14
 * choosing between a compact and a normal fixed layout. The size getters derive their values from
 * that flag rather than from stored fields, and the size setters accept only the value that
 * matches the flag, throwing otherwise. Equality needs the exact same runtime type and compares
 * the rectangle and both angles, and hashCode mixes the same three values.
 */
package com.aspose.slides.internal.emfplus;

import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

public class ArcRecord extends ShapeRecordBase {
    private com.aspose.slides.internal.textformat.RectangleData rectangle;
    private float startAngle;
    private float sweepAngle;

    /// 
    /// Gets the size of the data.
    /// 
    /// <value>The size of the data.</value>
    @Override
    public int getDataSize() {
        int value;
        // Total size is always data size plus 12, so 24 becomes 36 in the normal layout and 16
        // becomes 28 in the compact one.
        value = usesCompactSize() ? 16 : 24;
        return value;
    }


    @Override
    public void setDataSize(int value) {
        // The check reads the current flag, so bit 14 must be set before a size is assigned or a
        // valid compact value like 16 is rejected.
        if (!usesCompactSize() && value == 24)
            super.setDataSize(value);
        else if (usesCompactSize() && value == 16)
            super.setDataSize(value);
        else
            throw new InvalidDataException("Invalid value");

    }

    /// 
    /// Flag 14 selects the compact (smaller) data layout.
    /// 
    public final boolean usesCompactSize() {
        // 0x0E is bit number 14, so the mask tested is 1 << 14 = 0x4000.
        return isFlagSet(0x0E);
    }

    public final byte getArcFlags() {
        return getFlagsByte();
    }

    @Override
    public int getSize() {
        int value;

        value = !usesCompactSize() ? 36 : 28;
        return value;
    }


    @Override
    public void setSize(int value) {
        if (!usesCompactSize() && value == 36)
            super.setSize(value);
        else if (usesCompactSize() && value == 28)
            super.setSize(value);
        else
            throw new InvalidDataException("Invalid value");

    }

    public final float getStartAngle() {
        return this.startAngle;
    }

    public final void setStartAngle(float value) {
        this.startAngle = value;
    }

    public final float getSweepAngle() {
        return this.sweepAngle;
    }

    public final void setSweepAngle(float value) {
        this.sweepAngle = value;
    }

    public final com.aspose.slides.internal.textformat.RectangleData getRectangle() {
        return this.rectangle;
    }

    public final void setRectangle(com.aspose.slides.internal.textformat.RectangleData value) {
        this.rectangle = value;
    }

    /// 
    /// Initializes a new instance of the <see cref="ArcRecord"/> class.
    /// 
    public ArcRecord() {
        this.setRecordType((short) 16402);
    }

    /// 
    /// Initializes a new instance of the <see cref="ArcRecord"/> class.
    /// 
    /// The copy.
    public ArcRecord(RecordBase copy) {
        // Only the base record is built from copy; rectangle and angles keep their defaults (null,
        // 0) until set.
        super(copy);
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("{0}, RectangleData: {1}, StartAngle: {2}, SweepAngle: {3}", super.toString(), this.rectangle, this.startAngle, this.sweepAngle);
    }


    protected final boolean isSameArc(ArcRecord obj) {

        return ObjectExt.areEqual(this.rectangle, obj.rectangle) && FloatChecker.areEqual(this.startAngle, obj.startAngle) && FloatChecker.areEqual(this.sweepAngle, obj.sweepAngle);
    }


    @Override
    public boolean equals(Object obj) {

        if (ObjectExt.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectExt.referenceEquals(this, obj)) {
            return true;
        }
        // This exact-type check makes the cast below non-null, so isSameArc never receives null.
        if (ObjectExt.getType(obj) != ObjectExt.getType(this)) {
            return false;
        }

        return this.isSameArc((obj instanceof ArcRecord) ? (ArcRecord) obj : (ArcRecord) null);
    }


    @Override
    public int hashCode() {
        // A null rectangle contributes 0; each later term is folded in as hash*397 XOR term.
        int hashCode = (this.rectangle != null) ? this.rectangle.hashCode() : 0;
        hashCode = (hashCode*397)^ FloatChecker.getHashCode(this.startAngle);
        return (hashCode*397)^ FloatChecker.getHashCode(this.sweepAngle);
    }

    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // Two 4-byte floats give the 8. A null rectangle throws here. Through updateSizes, 8 +
        // rectangle size, padded to 4, must equal 24 (16 when compact), or setSize throws.
        return 8
                + this.rectangle.getSize();
    }
}

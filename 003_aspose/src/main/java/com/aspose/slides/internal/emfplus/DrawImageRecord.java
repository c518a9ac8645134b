package com.aspose.slides.internal.emfplus;

import com.aspose.slides.ms.System.EnumExtensions;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.StringExtensions;

/// 
/// Record holding a page unit, destination and source rectangles and a stack index.
/// 
public class DrawImageRecord extends StateRecordBase {
    /**
     * Page unit is the high byte of the flags, masked so it reads 0 to 255 rather than a negative
     * byte.
     */
    public final int getPageUnit() {
        return ((getHighByte() & 0xFF));
    }

    private com.aspose.slides.internal.textformat.RectF destRect;
    private com.aspose.slides.internal.textformat.RectF srcRect;
    private long stackIndex;

    /// 
    /// Gets or sets the destination rectangle.
    /// 
    public final com.aspose.slides.internal.textformat.RectF getDestRect() {
        return destRect;
    }


    public final void setDestRect(com.aspose.slides.internal.textformat.RectF value) {
        destRect = value;
    }

    /// 
    /// Gets or sets the source rectangle.
    /// 
    public final com.aspose.slides.internal.textformat.RectF getSrcRect() {
        return srcRect;
    }


    public final void setSrcRect(com.aspose.slides.internal.textformat.RectF value) {
        srcRect = value;
    }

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
    /// Initializes a new instance of the <see cref="DrawImageRecord"/> class.
    /// 
    /// The copy.
    public DrawImageRecord(RecordBase copy) {
        super(copy);
    }

    /// 
    /// Initializes a new instance of the <see cref="DrawImageRecord"/> class.
    /// 
    public DrawImageRecord() {
        this.setRecordType((short) 16423);
    }

    /// 
    /// Converts to string.
    /// 
    /// Data in string format.
    @Override
    public String toString() {
        return StringExtensions.format("{0}, PageUnit: {1}, DestRect: {2}, SrcRect: {3}, StackIndex: {4}", super.toString(), EnumExtensions.format(com.aspose.slides.internal.emfplustypes.PageUnit.class, getPageUnit()), getDestRect(), getSrcRect(), getStackIndex());
    }


    protected final boolean isSameDraw(DrawImageRecord obj) {

        // The page unit and other header fields take no part in equality.
        return ObjectExt.areEqual(getDestRect(), obj.getDestRect()) && ObjectExt.areEqual(getSrcRect(), obj.getSrcRect())
                && this.getStackIndex() == obj.getStackIndex();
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
        return this.isSameDraw((obj instanceof DrawImageRecord) ? (DrawImageRecord) obj : (DrawImageRecord) null);
    }


    @Override
    public int hashCode() {
        int hashCode = (getDestRect() != null) ? getDestRect().hashCode() : 0;
        hashCode = (hashCode*397)^ ((getSrcRect() != null) ? getSrcRect().hashCode() : 0);
        // The long index is truncated to its low 32 bits for hashing.
        return (hashCode*397)^ (int) getStackIndex();
    }

    /// 
    /// Computes the size of the data.
    /// 
    /// 
    @Override
    public int computeDataSize() {
        // Both rectangles plus a 4-byte stack index; throws if either rectangle is null.
        return this.getDestRect().getSize() + this.getSrcRect().getSize() + 4;
    }
}

/*
 * Holds one effect setting, picked by effectType: none, an explicit effect list kept in
 * effectFormat, or a theme effect reference made of colorFormat plus an index kept in size.
 * EffectPropertiesParser fills it on read and consumes it on write.
 */
package com.aspose.slides;

class EffectFormatData implements ParentComponent {
    public final byte getEffectType() {
        return effectType;
    }

    public final void setEffectType(byte value) {
        effectType = value;
        markChanged();
    }

    public final IEffectFormat getEffectFormat() {
        return effectFormat;
    }

    public final IColorFormat getColorFormat() {
        return colorFormat;
    }

    // 0 = none, 1 = explicit effect, 2 = theme effect reference
    private byte effectType = 0;
    private EffectFormat effectFormat;
    private ColorFormat colorFormat;
    /**
     * Only meaningful for type 2, where it stores the referenced theme effect index rather than a
     * dimension.
     */
    private long size;

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
        markChanged();
    }


    /**
     * Both child formats get this object as their parent, which links them back to it through
     * getParent_Immediate.
     */
    EffectFormatData(ParentComponent parent) {
        this.parent = parent;
        effectFormat = new EffectFormat(this);
        colorFormat = new ColorFormat(this);
    }

    private ParentComponent parent;

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    private long changeCount;

    private void markChanged() {
        changeCount++;
    }
}

/*
 * Holds an offset point, a scale and visible and locked flags as a copyable value with
 * field-by-field equality.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

class RenderSettings extends Struct {
    public RenderSettings() {
        // offset is allocated here because copyTo calls offset.copyTo on the target's own offset,
        // so every instance needs one.
        offset = new FloatPoint();
    }

    public FloatPoint offset;
    public float scale;
    public boolean visible;
    public boolean locked;

    public void copyTo(RenderSettings target) {
        offset.copyTo(target.offset);
        target.scale = scale;
        target.visible = visible;
        target.locked = locked;
    }

    public RenderSettings copy() {
        RenderSettings result = new RenderSettings();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameValues(RenderSettings other) {
        // Offsets compare through ObjectHelper.areEqual, and the other fields one by one, with
        // scale compared by ==.
        return ObjectHelper.areEqual(other.offset, this.offset) &&
               other.scale == this.scale &&
               other.visible == this.visible &&
               other.locked == this.locked;
    }

    @Override
    public int hashCode() {
        return HashCodeHelper.combine(offset, scale, visible, locked);
    }

    @Override
    public boolean equals(Object obj) {
        return !(ObjectHelper.referenceEquals(null, obj)) && (ObjectHelper.referenceEquals(this, obj) || (obj instanceof RenderSettings && sameValues((RenderSettings) obj)));
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * target must be a RenderSettings or the cast throws.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((RenderSettings) target);
    }
}

/*
 * Holds every line property (width, dash, cap, join, alignment, miter limit and arrowheads)
 * together with an owned LineFillFormat and SketchFormat. A byte of -1 and a NaN number both mean
 * not defined. Every setter bumps a private counter. reset and updateFrom bump it only when
 * something changes, updateFromEffective always bumps it, and copyValuesFrom never does.
 * getVersion adds that counter to the fill's and the sketch's versions, so a change in any of the
 * three parts yields a new version. updateFrom relies on the field-by-field equals to skip copies
 * that would change nothing.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.convert.EnumHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.convert.StringHelper;
import java.util.Arrays;

class LineFormatImpl implements ILineFormat, IVersionedComponent, ParentComponent {

    /**
     * Every scalar starts undefined: NaN for width and miter limit, -1 for each byte and null for
     * the custom pattern. The fill and sketch parts are stored exactly as given, and no version is
     * bumped here.
     */
    LineFormatImpl(ParentComponent parent, LineFillFormat fillFormat, SketchFormat sketchFormat) {
        this.parent = parent;

        this.fillFormat = fillFormat;
        this.sketchFormat = sketchFormat;
        width = Double.NaN;
        dashStyle = -1;
        customDashPattern = null;
        capStyle = -1;
        style = -1;
        alignment = -1;
        joinStyle = -1;
        miterLimit = Float.NaN;
        beginArrowheadStyle = -1;
        endArrowheadStyle = -1;
        beginArrowheadWidth = -1;
        endArrowheadWidth = -1;
        beginArrowheadLength = -1;
        endArrowheadLength = -1;
    }

    /**
     * An undefined line whose fill and sketch parts are new and held by this format.
     */
    LineFormatImpl(ParentComponent parent) {
        // Java forbids using this inside the this(...) call, so null parts are passed there. The
        // fill and sketch, which take this format as their owner, are created right after the
        // call.
        this(parent, null, null);
        this.fillFormat = new LineFillFormat(this);
        this.sketchFormat = new SketchFormat(this);
    }

    /**
     * True only when every scalar holds its undefined value, the fill type is NotDefined and the
     * sketch type is -1. Setting any single property, even width 0, makes it false.
     */
    public final boolean isFormatNotDefined() {
        return fillFormat.getFillType() == FillType.NotDefined
                && sketchFormat.getSketchType() == -1
                && FloatUtil.isNaN(width)
                && alignment == -1
                && style == -1
                && joinStyle == -1
                && capStyle == -1
                && dashStyle == -1
                && FloatHelper.isNaN(miterLimit)
                && beginArrowheadStyle == -1
                && beginArrowheadLength == -1
                && beginArrowheadWidth == -1
                && endArrowheadStyle == -1
                && endArrowheadLength == -1
                && endArrowheadWidth == -1;
    }

    public final ILineFillFormat getFillFormat() {
        return fillFormat;
    }

    public final ISketchFormat getSketchFormat() {
        return sketchFormat;
    }

    public final double getWidth() {
        return width;
    }

    public final void setWidth(double value) {
        // Values are clamped into 0..4096, so -5 is stored as 0 and 5000 as 4096.
        width = ValueHelper.clampDouble(value, 0d, 4096);
        incrementVersion();
    }

    public final byte getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(byte value) {
        dashStyle = value;
        incrementVersion();
    }

    public final float[] getCustomDashPattern() {
        return customDashPattern;
    }

    /**
     * A non-null pattern forces dashStyle to Custom within the same single version bump. Null
     * stores no pattern but leaves dashStyle as it was.
     */
    public final void setCustomDashPattern(float[] value) {
        customDashPattern = value;
        if (value != null) {
            dashStyle = LineDashStyle.Custom;
        }
        incrementVersion();
    }

    public final byte getCapStyle() {
        return capStyle;
    }

    public final void setCapStyle(byte value) {
        capStyle = value;
        incrementVersion();
    }

    public final byte getStyle() {
        return style;
    }

    public final void setStyle(byte value) {
        style = value;
        incrementVersion();
    }

    public final byte getAlignment() {
        return alignment;
    }

    public final void setAlignment(byte value) {
        alignment = value;
        incrementVersion();
    }

    public final byte getJoinStyle() {
        return joinStyle;
    }

    public final void setJoinStyle(byte value) {
        joinStyle = value;
        incrementVersion();
    }

    public final float getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(float value) {
        miterLimit = value;
        incrementVersion();
    }

    public final byte getBeginArrowheadStyle() {
        return beginArrowheadStyle;
    }

    public final void setBeginArrowheadStyle(byte value) {
        beginArrowheadStyle = value;
        incrementVersion();
    }

    public final byte getEndArrowheadStyle() {
        return endArrowheadStyle;
    }

    public final void setEndArrowheadStyle(byte value) {
        endArrowheadStyle = value;
        incrementVersion();
    }

    public final byte getBeginArrowheadWidth() {
        return beginArrowheadWidth;
    }

    public final void setBeginArrowheadWidth(byte value) {
        beginArrowheadWidth = value;
        incrementVersion();
    }

    public final byte getEndArrowheadWidth() {
        return endArrowheadWidth;
    }

    public final void setEndArrowheadWidth(byte value) {
        endArrowheadWidth = value;
        incrementVersion();
    }

    public final byte getBeginArrowheadLength() {
        return beginArrowheadLength;
    }

    public final void setBeginArrowheadLength(byte value) {
        beginArrowheadLength = value;
        incrementVersion();
    }

    public final byte getEndArrowheadLength() {
        return endArrowheadLength;
    }

    public final void setEndArrowheadLength(byte value) {
        endArrowheadLength = value;
        incrementVersion();
    }

    /**
     * Width and miter limit are compared through ValueHelper rather than ==, because with == two
     * undefined NaN values would never compare equal.
     */
    public final boolean equals(ILineFormat lineFormat) {

        if (lineFormat == null)
            return false;

        // customDashPattern is compared by content, so two formats differing only in their pattern
        // are not equal and updateFrom() will copy it.
        return fillFormat.equals(lineFormat.getFillFormat())
                && sketchFormat.equals(lineFormat.getSketchFormat())
                && ValueHelper.doublesEqual(width, lineFormat.getWidth())
                && alignment == lineFormat.getAlignment()
                && style == lineFormat.getStyle()
                && joinStyle == lineFormat.getJoinStyle()
                && capStyle == lineFormat.getCapStyle()
                && ValueHelper.floatsEqual(miterLimit, lineFormat.getMiterLimit())
                && beginArrowheadStyle == lineFormat.getBeginArrowheadStyle()
                && beginArrowheadLength == lineFormat.getBeginArrowheadLength()
                && beginArrowheadWidth == lineFormat.getBeginArrowheadWidth()
                && endArrowheadStyle == lineFormat.getEndArrowheadStyle()
                && endArrowheadLength == lineFormat.getEndArrowheadLength()
                && endArrowheadWidth == lineFormat.getEndArrowheadWidth()
                && dashStyle == lineFormat.getDashStyle()
                && Arrays.equals(customDashPattern, lineFormat.getCustomDashPattern());
    }

    /**
     * This method always throws; this class computes no effective values.
     */
    public ILineFormatEffectiveData getEffective() {
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    /**
     * Returns true when the fill reports transparency. Otherwise the first call fills the empty
     * cache with false and returns it; this class only ever sets the cache to false, so that
     * branch returns false.
     */
    boolean resolveFlag() {
        if (fillFormat.hasTransparency()) {
            return true;
        }

        if (!booleanCache.hasValue()) {
            booleanCache = new Nullable<Boolean>(false);
        }

        return booleanCache.getValue();
    }

    /**
     * Restores every property to undefined and resets the fill and sketch, but only when something
     * differs from the defaults. A format already at its defaults keeps its version, so a repeated
     * reset does not count as a change.
     */
    final void reset() {
        if (!(fillFormat.isDefault() && sketchFormat.isDefault() &&
                ValueHelper.doublesEqual(width, Double.NaN) &&
                alignment == -1 &&
                style == -1 &&
                joinStyle == -1 &&
                capStyle == -1 &&
                ValueHelper.floatsEqual(miterLimit, Float.NaN) &&
                beginArrowheadStyle == -1 &&
                beginArrowheadLength == -1 &&
                beginArrowheadWidth == -1 &&
                endArrowheadStyle == -1 &&
                endArrowheadLength == -1 &&
                endArrowheadWidth == -1 &&
                dashStyle == -1)) {
            dashStyle = -1;
            width = Double.NaN;
            capStyle = -1;
            style = -1;
            alignment = -1;
            joinStyle = -1;
            miterLimit = Float.NaN;
            beginArrowheadStyle = -1;
            endArrowheadStyle = -1;
            beginArrowheadWidth = -1;
            endArrowheadWidth = -1;
            beginArrowheadLength = -1;
            endArrowheadLength = -1;
            customDashPattern = null;
            fillFormat.reset();
            sketchFormat.reset();

            incrementVersion();
        }
    }

    /**
     * Copies only when the formats differ, so updating from an equal format leaves the version
     * unchanged.
     */
    final void updateFrom(ILineFormat format) {
        if (!equals(format)) {
            copyValuesFrom(format);
            incrementVersion();
        }
    }

    /**
     * Bumps no version itself, so callers such as updateFrom must do it. The dash array is stored
     * as the reference returned by the source's getter, not copied here. The fill and sketch
     * values go through copyFrom on the parts this format keeps.
     */
    final void copyValuesFrom(ILineFormat format) {
        dashStyle = format.getDashStyle();
        width = format.getWidth();
        capStyle = format.getCapStyle();
        style = format.getStyle();
        alignment = format.getAlignment();
        joinStyle = format.getJoinStyle();
        miterLimit = format.getMiterLimit();
        beginArrowheadStyle = format.getBeginArrowheadStyle();
        endArrowheadStyle = format.getEndArrowheadStyle();
        beginArrowheadWidth = format.getBeginArrowheadWidth();
        endArrowheadWidth = format.getEndArrowheadWidth();
        beginArrowheadLength = format.getBeginArrowheadLength();
        endArrowheadLength = format.getEndArrowheadLength();
        customDashPattern = format.getCustomDashPattern();

        fillFormat.copyFrom(format.getFillFormat());
        sketchFormat.copyFrom(format.getSketchFormat());
    }

    /**
     * Unlike updateFrom, this always overwrites every scalar and always bumps the version, even
     * when nothing differs. The fill and sketch change only when the effective data defines them,
     * so an undefined effective fill keeps this format's current fill.
     */
    final void updateFromEffective(ILineFormatEffectiveData data) {
        dashStyle = data.getDashStyle();
        width = data.getWidth();
        capStyle = data.getCapStyle();
        style = data.getStyle();
        alignment = data.getAlignment();
        joinStyle = data.getJoinStyle();
        miterLimit = data.getMiterLimit();
        beginArrowheadStyle = data.getBeginArrowheadStyle();
        endArrowheadStyle = data.getEndArrowheadStyle();
        beginArrowheadWidth = data.getBeginArrowheadWidth();
        endArrowheadWidth = data.getEndArrowheadWidth();
        beginArrowheadLength = data.getBeginArrowheadLength();
        endArrowheadLength = data.getEndArrowheadLength();
        customDashPattern = data.getCustomDashPattern();

        if (data.getFillFormat().getFillType() != FillType.NotDefined) {
            fillFormat.updateFrom(data.getFillFormat());
        }

        if (data.getSketchFormat().getSketchType() != -1) {
            sketchFormat.updateFrom(data.getSketchFormat());
        }

        incrementVersion();
    }

    /**
     * Only the low 32 bits of each part count. For example, an own counter of 0xFFFFFFFF plus a
     * fill version of 1 plus a sketch version of 0 wraps to 0.
     */
    public final long getVersion() {
        // Sum of own and nested versions as unsigned 32-bit values.
        return ((version & 0xffffffffL) + (fillFormat.getVersion() & 0xffffffffL) & 0xffffffffL)
                + (sketchFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        version++;
    }

    private double width;
    /**
     * Byte properties use -1 for undefined, the value both the constructor and reset assign.
     */
    private byte dashStyle;
    private float[] customDashPattern;
    private byte capStyle;
    private byte style;
    private byte alignment;
    private byte joinStyle;
    private float miterLimit;
    private byte beginArrowheadStyle;
    private byte endArrowheadStyle;
    private byte beginArrowheadWidth;
    private byte endArrowheadWidth;
    private byte beginArrowheadLength;
    private byte endArrowheadLength;
    /**
     * The fill and sketch parts are assigned only in the constructors and never replaced
     * afterwards. Their versions feed into getVersion.
     */
    private LineFillFormat fillFormat;
    private SketchFormat sketchFormat;

    // Empty until resolveFlag() sets it to false.
    private Nullable<Boolean> booleanCache = new Nullable<Boolean>();

    /**
     * The parent is set once by the constructor, and getParent_Immediate returns it as the
     * starting point for both ancestor lookups.
     */
    private ParentComponent parent;

    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    /**
     * The nearest slide component above this line format, or null.
     */
    final ISlideComponent getParent_ISlideComponent() {
        // findAncestor fills this one-element out array. This lookup runs again on every call,
        // unlike the cached presentation lookup below.
        ISlideComponent[] found = new ISlideComponent[1];
        ComponentLookup.findAncestor(ISlideComponent.class, getParent_Immediate(), found);
        return found[0];
    }

    private IPresentationComponent presentationParent;

    /**
     * Finds the ancestor on the first successful lookup and caches it. While nothing is found the
     * field stays null, so the next call searches again.
     */
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (presentationParent == null) {
            IPresentationComponent[] presentationParentRef = {presentationParent};
            ComponentLookup.findAncestor(IPresentationComponent.class, getParent_Immediate(),
                    presentationParentRef);
            presentationParent = presentationParentRef[0];
        }
        return presentationParent;
    }

    /**
     * Incremented by each setter and by the bulk updates that change state. getVersion reads only
     * its low 32 bits.
     */
    private long version;

    /**
     * Objects that castTo does not yield as an ILineFormat are unequal. Any other object goes
     * through the field-by-field comparison.
     */
    public boolean equals(Object obj) {
        ILineFormat castedObj = ValueConverter.castTo(obj, ILineFormat.class);
        if (castedObj == null)
            return false;

        return this.equals(castedObj);
    }

    /**
     * Returns the identity hash from Object; it is not derived from the fields that equals
     * compares.
     */
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Produces "LineFormat: " followed by the LineStyle name of the style byte, then ", width "
     * and the formatted width.
     */
    public String toString() {

        return StringHelper.concat("LineFormat: ", EnumHelper.getName(LineStyle.class, this.style), ", width ",
                FloatUtil.format(this.width));
    }

}

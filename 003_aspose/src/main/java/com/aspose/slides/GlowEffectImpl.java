/*
 * Holds the effective glow of a shape, which is a radius plus a color that is resolved against a
 * slide. applyLocalData starts from an inherited instance and overrides it with local data.
 * onSlideChanged resolves the color before getColor or getRawColor reads it. The shared default
 * instance has radius zero and the default color.
 */
package com.aspose.slides;

import java.awt.Color;

final class GlowEffectImpl extends EffectDataBase<Glow, GlowEffectImpl> implements IGlowEffectiveData {
    /**
     * NaN marks a radius that is not set yet; createDefault and applyLocalData replace it.
     */
    private double radius = Double.NaN;
    private ResolvedColor colorFormat;
    static final GlowEffectImpl DEFAULT = createDefault();

    GlowEffectImpl(Glow data) {
        super(data, Glow.class, GlowEffectImpl.class);
    }

    @Override
    public final double getRadius() {
        return this.radius;
    }

    @Override
    public final Color getColor() {
        return com.aspose.slides.internal.imaging3.CaseOption.toColor(getRawColor());
    }

    /**
     * This reads colorFormat directly, so the color must already have been created by
     * getColorFormat.
     */
    com.aspose.slides.internal.imaging3.CaseOption getRawColor() {
        return colorFormat.getResolvedOutput();
    }

    static GlowEffectImpl createDefault() {
        GlowEffectImpl result = new GlowEffectImpl(null);
        result.getColorFormat().attachListeners(com.aspose.slides.internal.imaging3.CaseOption.getDefault().copy());
        result.radius = 0.0;
        return result;
    }

    @Override void applyLocalData(BackgroundDataSource item, Glow filldata) {
        GlowEffectImpl from = (GlowEffectImpl) item;
        radius = from.radius;
        // A NaN radius in the local data means the radius was not given, so the radius inherited
        // from item is kept.
        if (!com.aspose.slides.ms.System.ObjectEquality.areEqual(filldata.getRadius(), Double.NaN))
            radius = filldata.getRadius();

        getColorFormat().inheritFromWithColor(from.getColorFormat(), (ColorFormat) filldata.getColor());
    }

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext context) {
        colorFormat.resolve(slide, context);
    }

    @Override boolean isEqualTo(GlowEffectImpl other) {
        if (other == null) return false;
        if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, other)) return true;
        return getRadius() == other.getRadius()
               && getColorFormat().isResolvedEqual(other.getColorFormat());
    }

    /**
     * The color object is created on first access, and later calls return that same object.
     */
    final ResolvedColor getColorFormat() {
        if (colorFormat == null) colorFormat = new ResolvedColor();
        return colorFormat;
    }

    @Override
    public ColorValue applyTo(ColorValue value) {
        return value;
    }

    @Override
    public String describe() {
        // The result is the base description followed by the radius and the color, with an empty
        // tail while no color object exists.
        return com.aspose.slides.ms.System.StringExtensions.concat(super.describe(), ' ',
                com.aspose.slides.ms.System.FloatUtil.format(radius), ' ',
                colorFormat != null ? colorFormat.toString() : "");
    }
}

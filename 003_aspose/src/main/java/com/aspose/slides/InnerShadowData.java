/*
 * Holds the effective inner shadow settings: blur radius, distance, direction and a resolved color
 * that is created on first use. NaN marks a numeric value as unset. applyLocalData first copies
 * all three numbers from an inherited data object, then overrides each one with the downstream
 * effect's own value when that value is not NaN. The color goes through its own inheritance call.
 * The shared default instance sets all numbers to zero and uses the default color.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;

import java.awt.Color;

final class InnerShadowData
        extends EffectDataBase<InnerShadow, InnerShadowData>
        implements IInnerShadowEffectiveData {

    private ResolvedColor shadowColor;

    /**
     * NaN means no value yet; createDefault replaces these with 0.
     */
    private double blurRadius = Double.NaN;
    private double distance = Double.NaN;
    private float direction = Float.NaN;

    /**
     * Built once when the class loads, with a null downstream effect.
     */
    static final InnerShadowData defaultData = createDefault();

    InnerShadowData(InnerShadow downstream) {
        super(downstream, InnerShadow.class, InnerShadowData.class);
    }

    @Override
    public final double getBlurRadius() {
        return blurRadius;
    }

    @Override
    public final float getDirection() {
        return direction;
    }

    @Override
    public final double getDistance() {
        return distance;
    }

    @Override
    public final Color getShadowColor() {
        return CaseOption.toColor(getShadowColorValue());
    }

    CaseOption getShadowColorValue() {
        return getColorData().getResolvedOutput();
    }

    static InnerShadowData createDefault() {
        InnerShadowData result = new InnerShadowData((InnerShadow) null);
        result.getColorData().attachListeners(CaseOption.getDefault());
        result.blurRadius = 0;
        result.distance = 0;
        result.direction = 0;

        return result;
    }

    @Override
    void applyLocalData(BackgroundDataSource value, InnerShadow downstream) {
        // The cast expects an InnerShadowData; any other source type throws ClassCastException.
        InnerShadowData other = (InnerShadowData) value;

            
            blurRadius = other.blurRadius;
             distance = other.distance;
             direction = other. direction;

        // A downstream value equal to NaN keeps the inherited number, and any other value replaces
        // it. For example, an inherited blur of 4 with a downstream NaN stays 4, while a
        // downstream 6 gives 6.
        if (!ObjectExt.areEqual(downstream.getBlurRadius(), Double.NaN))
                blurRadius = downstream.getBlurRadius();
        if (!ObjectExt.areEqual(downstream.getDistance(), Double.NaN))
                distance = downstream.getDistance();
        if (!ObjectExt.areEqual(downstream.getDirection(), Float.NaN))
                direction = downstream.getDirection();

        getColorData().inheritFromWithColor(other.getColorData(), (ColorFormat) downstream.getShadowColor());
    }

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext context) {
        shadowColor.resolve(slide, context);
    }

    @Override
    boolean isEqualTo(InnerShadowData other) {
        // The numeric fields are compared with ==, so two distinct objects that both hold NaN in a
        // field are unequal. The reference check returns true for the same instance.
        if (other == null) return false;

        if (ObjectExt.referenceEquals(this, other))
            return true;

        return getBlurRadius() == other.getBlurRadius()
                && getDistance() == other.getDistance()
                && getDirection() == other.getDirection()
                && getColorData().isResolvedEqual(other.getColorData());
    }

    /**
     * The color is created lazily, so every caller, including getShadowColor, gets the same
     * instance.
     */
    final ResolvedColor getColorData() {
        if (shadowColor == null) shadowColor = new ResolvedColor();
        return shadowColor;
    }

    @Override
    public ColorValue applyTo(ColorValue value) {
        // The color passes through unchanged.
        return value;
    }

    @Override
    public String describe() {
        // Values are separated by spaces, and a color that was never created prints as an empty
        // string without being created here.
        return StringExtensions.concat(super.describe(), ' ',
                FloatUtil.format(blurRadius), ' ',
                FloatUtil.format(distance), ' ',
                SingleUtil.format(direction), ' ',
                shadowColor != null ? shadowColor.toString() : "");
    }
}

/*
 * Holds the effective values of a preset shadow: preset type, distance, direction and a lazily
 * created ResolvedColor. applyLocalData starts from an inherited PresetShadowData, then overrides
 * each field that the destination PresetShadow sets. Preset 0 and NaN distance or direction mean
 * "not set". onSlideChanged resolves the color against a slide, and DEFAULT supplies zeros with
 * the default color.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.awt.Color;

final class PresetShadowData extends EffectDataBase<PresetShadow, PresetShadowData> implements IPresetShadowEffectiveData
{
    ResolvedColor colorData;
    private int preset = 0;
    /**
     * NaN marks distance and direction as not set until data is applied.
     */
    private double distance = Double.NaN;
    private float direction = Float.NaN;

    PresetShadowData(PresetShadow source) {super(source, PresetShadow.class, PresetShadowData.class);}

    @Override
    public final float getDirection()
    {
        return direction;
    }

    @Override
    public final double getDistance()
    {
        return distance;
    }

    @Override
    public final Color getShadowColor()
    {
        return CaseOption.toColor(getColorValue());
    }

    CaseOption getColorValue()
    {
        return colorHolder().getResolvedOutput();
    }

    @Override
    public final int getPreset()
    {
        return preset;
    }

    /**
     * Built by createDefault with preset, distance and direction all zero and the default color
     * attached.
     */
    static final PresetShadowData DEFAULT = createDefault();
    static PresetShadowData createDefault()
    {
        PresetShadowData data = new PresetShadowData(null);

        data.colorHolder().attachListeners(CaseOption.getDefault());
        data.preset = 0;
        data.distance = 0;
        data.direction = 0;

        return data;
    }

    @Override
    void applyLocalData(BackgroundDataSource source, PresetShadow destination)
    {
        PresetShadowData src = (PresetShadowData)source;

        preset = src.preset;
        distance = src.distance;
        direction = src.direction;

        // A destination value wins only when set: with an inherited distance of 5, a NaN
        // destination keeps 5, while a destination of 3 gives 3.
        if (destination.getPreset() != 0)
            preset = destination.getPreset();
        // The NaN checks go through ObjectEquality.areEqual, because a plain == test is never true
        // for NaN.
        if(!ObjectEquality.areEqual(destination.getDistance(), Double.NaN))
            distance = destination.getDistance();
        if(!ObjectEquality.areEqual(destination.getDirection(), Float.NaN))
            direction = destination.getDirection();

        // The color comes from the source's holder combined with the destination's shadow color,
        // which is cast to ColorFormat.
        colorHolder().inheritFromWithColor(src.colorHolder(), (ColorFormat) destination.getShadowColor());
    }

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext slideContext) {
        colorHolder().resolve(slide, slideContext);
    }

    @Override
    boolean isEqualTo(PresetShadowData other)
    {
        if (other == null)
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, other))
        {
            return true;
        }
        // Distance and direction are compared exactly with ==, so data whose values are still NaN
        // never equals other data.
        return getPreset() == other.getPreset()
            && getDistance() == other.getDistance()
            && getDirection() == other.getDirection()
            && colorHolder().isResolvedEqual(other.colorHolder());
    }

    /**
     * Created on first use, so colorData may be null until then; describe checks it for null.
     */
    final ResolvedColor colorHolder() {
        if( colorData == null)
            colorData = new ResolvedColor();
        return colorData;
    }

    @Override
    public ColorValue applyTo( ColorValue finalColor) {
        return finalColor;
    }

    @Override
    public String describe() {
        return StringExtensions.concat(super.describe(), ' ',
            EnumHelper.getName(PresetShadowType.class, preset), ' ',
            FloatUtil.format(distance), ' ',
            FloatChecker.format(direction), ' ',
            colorData != null ? colorData.toString() : "");
    }

}

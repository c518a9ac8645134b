/*
 * Computes a duotone effect's resolved colors and uses them to recolor pixels. The two colors come
 * from a parent effective object and local Duotone data, and are then resolved against a slide.
 * EffectDataBase.refreshEffective drives the class: it calls applyLocalData when versions change
 * and onSlideChanged to resolve both colors. After that, getColor1, getColor2 and applyTo read the
 * resolved outputs. The two ResolvedColor fields are created lazily through getColor1Data and
 * getColor2Data.
 */
package com.aspose.slides;

import java.awt.Color;

final class DuotoneEffectiveData extends EffectDataBase<Duotone, DuotoneEffectiveData> implements IDuotoneEffectiveData
{
    DuotoneEffectiveData(Duotone duotone)
    {
        super(duotone, Duotone.class, DuotoneEffectiveData.class);
    }

    @Override
    public final Color getColor1()
    {
        // getColor1Value reads the field directly, so color1 must already exist through
        // getColor1Data, as createDefault, applyLocalData and onSlideChanged ensure.
        return com.aspose.slides.internal.imaging3.CaseOption.toColor(getColor1Value());
    }

    com.aspose.slides.internal.imaging3.CaseOption getColor1Value()
    {
        return color1.getResolvedOutput();
    }

    @Override
    public final Color getColor2()
    {
        return com.aspose.slides.internal.imaging3.CaseOption.toColor(getColor2Value());
    }

    com.aspose.slides.internal.imaging3.CaseOption getColor2Value()
    {
        return color2.getResolvedOutput();
    }

    static DuotoneEffectiveData createDefault()
    {
        // Built with no local data, so refreshEffective would throw for it; both colors are fixed
        // as separate black copies instead.
        final DuotoneEffectiveData duotoneEffectiveData = new DuotoneEffectiveData(null);
        duotoneEffectiveData.getColor1Data().attachListeners(com.aspose.slides.internal.imaging3.CaseOption.getBlack().copy());
        duotoneEffectiveData.getColor2Data().attachListeners(com.aspose.slides.internal.imaging3.CaseOption.getBlack().copy());
        return duotoneEffectiveData;
    }

    /**
     * Shared fallback built once at class load.
     */
    static final DuotoneEffectiveData defaultValue = createDefault();

    @Override
    void applyLocalData(BackgroundDataSource newEffectiveData, Duotone localData)
    {
        // The parent must be a DuotoneEffectiveData; each local color overrides, or is inherited
        // from, the parent's matching color.
        final DuotoneEffectiveData effectiveData = (DuotoneEffectiveData)newEffectiveData;

        getColor1Data().inheritFromWithColor(effectiveData.getColor1Data(), (ColorFormat)localData.getColor1());
        getColor2Data().inheritFromWithColor(effectiveData.getColor2Data(), (ColorFormat)localData.getColor2());
    }

    @Override
    public void onSlideChanged(IBaseSlide slide, SlideContext slideContext)
    {
        getColor1Data().resolve(slide, slideContext);
        getColor2Data().resolve(slide, slideContext);
    }

    @Override
    boolean isEqualTo(DuotoneEffectiveData duotoneEffectiveData)
    {
        if (duotoneEffectiveData == null)
            return false;

        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, duotoneEffectiveData))
            return true;

        // Only the two resolved colors are compared; the getters create empty colors when absent,
        // so such objects compare fresh empty values.
        return getColor1Data().equals(duotoneEffectiveData.getColor1Data()) && getColor2Data().equals(duotoneEffectiveData.getColor2Data());
    }

    final ResolvedColor getColor1Data()
    {
        if (color1 == null)
            color1 = new ResolvedColor();

        return color1;
    }

    final ResolvedColor getColor2Data()
    {
        if (color2 == null)
            color2 = new ResolvedColor();

        return color2;
    }

    @Override
    public ColorValue applyTo(ColorValue colorValue)
    {
        final com.aspose.slides.internal.imaging3.CaseOption color1 = getColor1Value().copy();
        final com.aspose.slides.internal.imaging3.CaseOption color2 = getColor2Value().copy();
        // Channel bases and ranges run from color1 to color2, masked to 0..255; a range is
        // negative when color2 is darker, e.g. R from 200 to 50 gives -150.
        final int duoR = color1.getR() & 0xFF;
        final int duoRange = (color2.getR() & 0xFF) - duoR;
        final int duoG = color1.getG() & 0xFF;
        final int duoGRange = (color2.getG() & 0xFF) - duoG;
        final int duoB = color1.getB() & 0xFF;
        final int duoBRange = (color2.getB() & 0xFF) - duoB;

        // Pixels are stored as 4 bytes in B, G, R, A order.
        for (int i = 0; i < colorValue.getPixels().length; i += 4)
        {
            // Brightness is a weighted sum of R, G and B scaled to 0..1, and each channel becomes
            // base plus range times brightness. Black maps to color1 and white to almost exactly
            // color2; with R from 0 to 200 and brightness 0.5, R becomes 100. Alpha at i+3 is left
            // alone, and the array is changed in place.
            final float brightness = ((colorValue.getPixels()[i + 2] & 0xFF) * 0.2126f + (colorValue.getPixels()[i + 1] & 0xFF) * 0.7151f + (colorValue.getPixels()[i] & 0xFF) * 0.0722f) / 255.0f;
            colorValue.getPixels()[i + 2] = com.aspose.slides.internal.conversion.ValueConverter.castToByte(duoR + duoRange * brightness, 13);
            colorValue.getPixels()[i + 1] = com.aspose.slides.internal.conversion.ValueConverter.castToByte(duoG + duoGRange * brightness, 13);
            colorValue.getPixels()[i] = com.aspose.slides.internal.conversion.ValueConverter.castToByte(duoB + duoBRange * brightness, 13);
        }

        return colorValue;
    }

    @Override
    public String describe()
    {
        return com.aspose.slides.ms.convert.StringHelper.concatValues(super.describe(), ' ', color1 != null ? color1.toString() : "", ' ', color2 != null ? color2.toString() : "");
    }

    ResolvedColor color1;
    ResolvedColor color2;
}

/*
 * Supplies a format scheme's effective fill, line, effect and background-fill style data as seen
 * from one slide. Each public getter converts an AWT colour to a ColorValue and passes it to its
 * resolve method. That method re-initializes one of four data objects held by this instance, using
 * the scheme's matching collection, the slide and the colour, then returns that same object.
 */
package com.aspose.slides;

import com.aspose.slides.FloatColor;
import com.aspose.slides.ms.convert.drawing.ColorValue;

import java.awt.Color;

public class FormatSchemeEffectiveData implements IFormatSchemeEffectiveData, EffectiveFontsSource
{
    private IFormatScheme scheme;
    private BaseSlide slide;
    /**
     * These four objects are created once and reused, so every resolve call for a style kind
     * re-initializes and returns the same instance, and a caller still holding an earlier result
     * sees it re-initialized too.
     */
    private FillFormatCollectionEffectiveData fillStylesData = new FillFormatCollectionEffectiveData();
    private LineFormatCollectionEffectiveData lineStylesData = new LineFormatCollectionEffectiveData();
    private EffectStyleCollectionEffectiveData effectStylesData = new EffectStyleCollectionEffectiveData();
    private FillFormatCollectionEffectiveData backgroundFillStylesData = new FillFormatCollectionEffectiveData();

    FormatSchemeEffectiveData(IFormatScheme scheme, IBaseSlide slide)
    {
        // The cast requires a BaseSlide; any other IBaseSlide implementation fails here with a
        // ClassCastException, while null passes through unchanged.
        this.slide = (BaseSlide) slide;
        this.scheme = scheme;
    }

    IFillFormatCollectionEffectiveData resolveFillStyles(ColorValue colorFromColorMap)
    {
        // The map colour reaches the collection data only as its ARGB int wrapped in a FloatColor.
        this.fillStylesData.initialize(this.scheme.getFillStyles(), this.slide, new FloatColor(colorFromColorMap.toArgb()));
        return this.fillStylesData;
    }

    @Override
    public IFillFormatCollectionEffectiveData getFillStyles(Color colorFromColorMap)
    {
        // The internal resolve variant takes a ColorValue directly; this public entry only adds
        // the conversion from the AWT colour.
        return resolveFillStyles(ColorValue.fromAwtColor(colorFromColorMap));
    }

    ILineFormatCollectionEffectiveData resolveLineStyles(ColorValue colorFromColorMap)
    {
        this.lineStylesData.initialize(this.scheme.getLineStyles(), this.slide, new FloatColor(colorFromColorMap.toArgb()));
        return this.lineStylesData;
    }

    @Override
    public ILineFormatCollectionEffectiveData getLineStyles(Color colorFromColorMap)
    {
        return resolveLineStyles(ColorValue.fromAwtColor(colorFromColorMap));
    }

    IEffectStyleCollectionEffectiveData resolveEffectStyles(ColorValue colorFromColorMap)
    {
        this.effectStylesData.initialize(this.scheme.getEffectStyles(), this.slide, new FloatColor(colorFromColorMap.toArgb()));
        return this.effectStylesData;
    }

    @Override
    public IEffectStyleCollectionEffectiveData getEffectStyles(Color colorFromColorMap)
    {
        return resolveEffectStyles(ColorValue.fromAwtColor(colorFromColorMap));
    }

    IFillFormatCollectionEffectiveData resolveBackgroundFillStyles(ColorValue colorFromColorMap)
    {
        // Background fills use their own data object, separate from the one used for ordinary fill
        // styles, although both come from fill format collections.
        this.backgroundFillStylesData.initialize(this.scheme.getBackgroundFillStyles(), this.slide, new FloatColor(colorFromColorMap.toArgb()));
        return this.backgroundFillStylesData;
    }

    @Override
    public IFillFormatCollectionEffectiveData getBackgroundFillStyles(Color colorFromColorMap)
    {
        return resolveBackgroundFillStyles(ColorValue.fromAwtColor(colorFromColorMap));
    }
}

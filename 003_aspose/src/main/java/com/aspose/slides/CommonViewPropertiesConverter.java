package com.aspose.slides;

import com.aspose.slides.internal.odf.RatioValue;
import com.aspose.slides.internal.odf.ViewScaleProperties;

/**
 * Maps the common view properties of a slide or notes view to the cViewPr element and back: the
 * zoom scale in percent (written as the ratio scale/100 on both axes) and whether the view scales
 * to fit the window.
 */
class CommonViewPropertiesConverter
{
    static void readCommonViewProperties(ICommonSlideViewProperties properties, ViewScaleProperties element)
    {
        properties.setVariableScale(element.isVarScale());
        // A missing scale or a zero denominator gives no scale; the model keeps its own.
        if (element.getScale() == null)
            return;
        RatioValue sx = element.getScale().getSx();
        if (sx.getDenominator() != 0)
            properties.setScale((int) (sx.getNumerator() * 100 / sx.getDenominator()));
    }

    static void writeElement(ICommonSlideViewProperties properties, ViewScaleProperties element)
    {
        element.setVarScale(properties.getVariableScale());
        writeRatio(element.getScale().getSx(), properties.getScale());
        writeRatio(element.getScale().getSy(), properties.getScale());
    }

    private static void writeRatio(RatioValue ratio, int percent)
    {
        ratio.setNumerator(percent);
        ratio.setDenominator(100);
    }
}

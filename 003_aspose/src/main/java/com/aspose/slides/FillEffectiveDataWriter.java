/*
 * Turns resolved fill data into the fields of a picture-fill serialization context.
 * writeEffectiveFill rejects null fill data or context and hands off to writeFillByType, which
 * sets the context's index for the fill type. For solid fills it then sets the color target and
 * opacity style itself; for gradient, pattern and picture fills it delegates to the matching
 * writer with the same two contexts. The odp context is passed through without a null check.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class FillEffectiveDataWriter {
    public static void writeEffectiveFill(IFillFormatEffectiveData fillParamSources,
                                          PictureFillFormatSerializationContext fillFormatContext,
                                          OdpSerializationContext odpSerializationContext) {
        if (fillParamSources == null)
            throw new ArgumentNullException("fillParamSources");
        if (fillFormatContext == null)
            throw new ArgumentNullException("fillFormatContext");
        writeFillByType(fillParamSources, fillFormatContext, odpSerializationContext);
    }

    private static void writeFillByType(IFillFormatEffectiveData fillParamSources,
                                            PictureFillFormatSerializationContext fillFormatContext,
                                            OdpSerializationContext odpSerializationContext) {
        // NotDefined and NoFill share index 1, while Pattern and Picture both use index 3; any
        // other fill type leaves the context untouched.
        switch (fillParamSources.getFillType()) {
            case FillType.NotDefined:
            case FillType.NoFill:
                fillFormatContext.setIndex(1);
                break;
            case FillType.Solid:
                fillFormatContext.setIndex(2);
                // Solid fill data must be a FillFormatData2 or the cast throws ClassCastException;
                // the color returned by hasFontSchemeChanged() is copied before it is formatted.
                fillFormatContext.setTarget(CssValues.formatColor(((FillFormatData2) fillParamSources).hasFontSchemeChanged().copy()));
                // An opacity style is written only below full alpha. For example, an alpha
                // converting to 128 gives 128*100/255 ≈ 50.2, which rounds to 50 and is formatted
                // as a percentage; alpha 255 writes no style.
                if (com.aspose.slides.internal.conversion.ValueConverter.convert(
                        ((FillFormatData2) fillParamSources).hasFontSchemeChanged().getA(), 6) < 255)
                    fillFormatContext.setStyle(CssValues.formatPercentInt(
                            com.aspose.slides.internal.conversion.ValueConverter.convert(com.aspose.slides.ms.System.IndexMath.roundToEven(
                                    com.aspose.slides.internal.conversion.ValueConverter.convert(
                                            ((FillFormatData2) fillParamSources).hasFontSchemeChanged().getA(), 6) * 100 /
                                            255.0f), 14)));
                break;
            case FillType.Gradient:
                fillFormatContext.setIndex(4);
                OdpGradientFillWriter.writeGradientFill(fillParamSources.getGradientFormat(),
                        fillFormatContext,
                        odpSerializationContext);
                break;
            case FillType.Pattern:
                fillFormatContext.setIndex(3);
                PatternFillRenderer.renderPatternFill(fillParamSources.getPatternFormat(),
                        fillFormatContext,
                        odpSerializationContext);
                break;
            case FillType.Picture:
                fillFormatContext.setIndex(3);
                PictureFillFormatSerializer.serialize(fillParamSources.getPictureFillFormat(),
                        fillFormatContext,
                        odpSerializationContext);
                break;
            default:
                break;
        }
    }
}

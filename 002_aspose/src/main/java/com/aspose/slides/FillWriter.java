package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Handles writing fill formatting to ODP serialization context.
 */
class FillWriter
{
    /**
     * Writes the fill of the given source to the ODP serialization context.
     *
     * @param fillFormat The effective fill parameter source containing fill data.
     * @param fillFormatContext The ODP serialization context to write fill data to.
     * @param context The fill write context containing additional properties.
     * @throws ArgumentNullException when fillFormat or fillFormatContext is null
     */
    public static void apply(FillFormatEffectiveData fillFormat, OdpFillAttributes fillFormatContext, FillWriteContext context)
    {

        if (fillFormat == null)
            throw new ArgumentNullException("fillParamSources");
        if (fillFormatContext == null)
            throw new ArgumentNullException("fillFormatContext");

        applyFill(fillFormat, fillFormatContext, context);
    }

    /**
     * Applies fill properties to the specified fill format context based on the fill parameter source and context.
     *
     * @param fillFormat The effective fill parameter source containing fill data.
     * @param fillFormatContext The ODP serialization context to write fill data to.
     * @param context The fill write context containing additional properties.
     */
    private static void applyFill(FillFormatEffectiveData fillFormat, OdpFillAttributes fillFormatContext, FillWriteContext context)
    {
        byte fillType = fillFormat.getFillType();
        // An unset type (-1) is written the same way as an explicit 0. Unknown types write nothing
        // at all.
        switch (fillType)
        {
            case -1:
            case 0:
                fillFormatContext.setWidth(1);
                break;
            case 1:
                fillFormatContext.setWidth(2);
                fillFormatContext.setHref(OdpHelpers.colorToHex(fillFormat.getSolidColorValue().copy()));
                // A target is written only for partial alpha. For example, alpha 128 gives
                // round(128 * 100 / 255) = round(50.2) = 50. Alpha 255 writes no target.
                if (TypeConverter.convertTo(fillFormat.getSolidColorValue().getAlpha(), 6) < 255)
                    fillFormatContext.setTarget(OdpHelpers.formatPercent(TypeConverter.convertTo(MathHelper.round(TypeConverter.convertTo(fillFormat.getSolidColorValue().getAlpha(), 6) * 100 / 255.0f), 14)));

                break;
            case 2:
                fillFormatContext.setWidth(4);
                GradientFillWriter.writeGradientFill(fillFormat.getGradientFormat(), fillFormatContext, context);
                break;
            case 3:
                // Pattern and picture fills share the same width value and differ only in the
                // writer they call.
                fillFormatContext.setWidth(3);
                PatternFillWriter.writePatternFill(fillFormat.getPatternFormat(), fillFormatContext, context);
                break;
            case 4:
                fillFormatContext.setWidth(3);
                PictureFillConverter.writePictureFill(fillFormat.getPictureFillFormat(), fillFormatContext, context);
                break;
            default:
                break;
        }
    }

}

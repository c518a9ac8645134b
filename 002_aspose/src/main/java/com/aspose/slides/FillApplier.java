package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.odf.GraphicStyle;
import com.aspose.slides.odf.PageStyle;

/**
 * Applies fill formatting from ODP style data to PowerPoint fill format objects.
 * Handles different fill types including solid colors, pictures, gradients, and patterns.
 */
class FillApplier
{
    /**
     * Applies graphic properties to a fill format.
     *
     * @param fillFormat The target fill format to apply properties to
     * @param graphicProperties The source graphic properties containing fill information
     * @param context Context for slide importing operations
     * @throws ArgumentNullException when fillFormat or graphicProperties is null
     * @throws ArgumentOutOfRangeException when fill type is unknown
     */
    public static void applyGraphicProperties(IFillFormat fillFormat, GraphicStyle graphicProperties, SlideContext context)
    {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Maps style fill codes to format fill types: 0 leaves the fill untouched, 1 gives type 0,
        // 2 solid (type 1), 3 picture (type 4), 4 gradient (type 2), and 5 pattern (type 3).
        switch (graphicProperties.getFill())
        {
            case 0:
                break;

            case 1:
                fillFormat.setFillType((byte) 0);
                break;

            case 2:
                applySolidColor(fillFormat, graphicProperties.getFillColor(), graphicProperties.getOpacity());
                break;

            case 3:
                // The fill type is set before the matching sub-format is fetched and filled in.
                // The importers all follow this order.
                fillFormat.setFillType((byte) 4);
                PictureFillConverter.applyPictureFill((PictureFillFormat) fillFormat.getPictureFillFormat(), new OdpFillSource(graphicProperties), context);
                break;

            case 4:
                fillFormat.setFillType((byte) 2);
                OdpGradientImporter.applyGradient((GradientFormat) fillFormat.getGradientFormat(), graphicProperties, context);
                break;

            case 5:
                fillFormat.setFillType((byte) 3);
                PatternFillImporter.applyPatternFill((PatternFormat) fillFormat.getPatternFormat(), graphicProperties, context);
                break;

            default:
                // Unlike page content, an unknown graphic fill code is rejected rather than
                // ignored.
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Applies page content properties to a fill format.
     *
     * @param fillFormat The target fill format to apply properties to
     * @param pagePropertiesContent The source page content properties containing fill information
     * @param context Context for slide importing operations
     * @throws ArgumentNullException when fillFormat or pagePropertiesContent is null
     */
    public static void applyPageContent(IFillFormat fillFormat, PageStyle pagePropertiesContent, SlideContext context)
    {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (pagePropertiesContent == null)
            throw new ArgumentNullException("pagePropertiesContent");

        // Only solid and picture fills are taken from page styles. Every other code leaves the
        // target fill as it was.
        switch (pagePropertiesContent.getFill())
        {
            case 2:
                applySolidColor(fillFormat, pagePropertiesContent.getFillColor(), pagePropertiesContent.getOpacity());
                break;

            case 3:
                fillFormat.setFillType((byte) 4);
                PictureFillConverter.applyPictureFill((PictureFillFormat) fillFormat.getPictureFillFormat(), new OdpFillSource(pagePropertiesContent), context);
                break;

            default:
                break;
        }
    }

    /**
     * Applies solid color fill with optional opacity.
     *
     * @param fillFormat The target fill format
     * @param color The color value in string format
     * @param opacity The opacity value as percentage string
     */
    private static void applySolidColor(IFillFormat fillFormat, String color, String opacity)
    {
        fillFormat.setFillType((byte) 1);
        ((ColorFormat)fillFormat.getSolidFillColor()).setColorValue(OdpHelpers.parseColor(color).copy());
        // Without an opacity value, the color stays as parsed.
        if (OdpHelpers.isNotEmpty(opacity))
        {
            int transparency = OdpHelpers.parsePercent(opacity);
            // Only 0..99 is applied. For example, "100%" or a negative value leaves the parsed
            // color unchanged.
            if (transparency < 100 && transparency >= 0)
            {
                ((ColorFormat)fillFormat.getSolidFillColor()).setColorValue(OdpHelpers.withTransparency(((ColorFormat)fillFormat.getSolidFillColor()).getColorValue().copy(), transparency).copy());
            }
        }
    }
}

/*
 * Static entry points that check their arguments and then hand a graphic style or draw-page
 * properties to the helpers that fill in line, fill and shadow effect formats. Each method throws
 * ArgumentNullException for a null target format or null source properties before any helper runs.
 * styleCache is passed through without a check, and no state is kept between calls.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.GraphicStyle;

class ShapeFormatApplier {
    /**
     * All three arguments are checked up front, so a null one throws before either format is
     * touched.
     */
    public static void applyShapeProperties(ILineFormat lineFormat,
        IFillFormat fillFormat, GraphicStyle graphicProperties,
        SlideStyleCache styleCache)
    {
        if (lineFormat == null)
            throw new ArgumentNullException("lineFormat");

        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        // Line is applied before fill; if the line step throws, the fill format stays unchanged.
        LineFormatHelper.applyGraphicProperties(lineFormat, graphicProperties, styleCache);
        FillFormatApplier.applyGraphicProperties(fillFormat, graphicProperties, styleCache);
    }

    public static void applyLineFormat(ILineFormat lineFormat,
        GraphicStyle graphicProperties,
        SlideStyleCache styleCache)
    {
        if (lineFormat == null)
            throw new ArgumentNullException("lineFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        LineFormatHelper.applyGraphicProperties(lineFormat, graphicProperties, styleCache);
    }

    /**
     * Draw-page properties only feed a fill, so this variant has no line or effect counterpart.
     */
    public static void applyPagePropertiesFill(IFillFormat fillFormat,
        DrawPageProperties pagePropertiesContent,
        SlideStyleCache styleCache)
    {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (pagePropertiesContent == null)
            throw new ArgumentNullException("pagePropertiesContent");

        FillFormatApplier.applyPageProperties(fillFormat,
            pagePropertiesContent, styleCache);
    }

    public static void applyFillFormat(IFillFormat fillFormat,
        GraphicStyle graphicProperties,
        SlideStyleCache styleCache)
    {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        FillFormatApplier.applyGraphicProperties(fillFormat,
                graphicProperties, styleCache);
    }

    /**
     * Only shadow properties are taken from the style for the effect format.
     */
    public static void applyEffectFormat(IEffectFormat effectFormat,
            GraphicStyle graphicProperties,
            SlideStyleCache styleCache)
    {
        if (effectFormat == null)
            throw new ArgumentNullException("effectFormat");

        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");

        ShadowEffectImporter.applyShadowProperties(effectFormat, graphicProperties, styleCache);
    }
}

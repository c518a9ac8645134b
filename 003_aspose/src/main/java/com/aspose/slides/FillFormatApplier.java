/*
 * Copies fill settings parsed from ODF styles onto a slide fill format. Three entry points take a
 * graphic style, draw-page properties or table-cell properties, reject null inputs and pick a fill
 * kind. Solid fills go through the shared setSolidFill, while picture, gradient and pattern fills
 * are delegated together with the SlideStyleCache so that named images and gradients can be looked
 * up. Only the graphic-style path rejects unknown fill codes; the page path leaves the fill format
 * unchanged for codes it does not handle.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.DrawPageProperties;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.TableCellProperties;

class FillFormatApplier {
    public static void applyGraphicProperties(IFillFormat fillFormat, GraphicStyle graphicProperties,
                                              SlideStyleCache slideStyles) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (graphicProperties == null)
            throw new ArgumentNullException("graphicProperties");
        switch (graphicProperties.getFill()) {
            case 0:
                // An existing solid fill only takes over the style's color.
                if (fillFormat.getFillType() == FillType.Solid && CssValues.hasText(graphicProperties.getFillColor()))
                    setSolidFill(fillFormat, graphicProperties.getFillColor(), graphicProperties.getOpacity());
                break;
            case 1:
                // Code 1 only sets fill type 0; no color or sub-format is touched.
                fillFormat.setFillType((byte) 0);
                break;
            case 2:
                setSolidFill(fillFormat, graphicProperties.getFillColor(), graphicProperties.getOpacity());
                break;
            case 3:
                // Imported picture and gradient fills get rotate-with-shape 0 before the style's
                // values are read through PropertyValues.
                fillFormat.setFillType((byte) 4);
                fillFormat.setRotateWithShape((byte) 0);
                PictureFillFormatSerializer.deserialize((PictureFillFormat) fillFormat.getPictureFillFormat(),
                        new PropertyValues(graphicProperties),
                        slideStyles);
                break;
            case 4:
                // Without a gradient name there is nothing to look up, so the fill format keeps
                // its current state.
                if (CssValues.hasText(graphicProperties.getFillGradientName())) {
                    fillFormat.setFillType((byte) 2);
                    fillFormat.setRotateWithShape((byte) 0);
                    GradientStyleApplier.applyGradient((GradientFormat) fillFormat.getGradientFormat(),
                            graphicProperties.getFillGradientName(),
                            graphicProperties.getOpacityName(),
                            slideStyles);
                }
                break;
            case 5:
                fillFormat.setFillType((byte) 3);
                PatternFillApplier.applyPattern((PatternFormat) fillFormat.getPatternFormat(),
                        graphicProperties,
                        slideStyles);
                break;
            default:
                // Codes outside 0 to 5 throw instead of being ignored.
                throw new ArgumentOutOfRangeException();
        }
    }

    public static void applyPageProperties(IFillFormat fillFormat, DrawPageProperties pagePropertiesContent,
                                           SlideStyleCache slideStyles) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (pagePropertiesContent == null)
            throw new ArgumentNullException("pagePropertiesContent");
        // Only codes 2, 3 and 4 change the fill; any other code leaves the fill format as it was.
        switch (pagePropertiesContent.getFillType()) {
            case 2:
                setSolidFill(fillFormat, pagePropertiesContent.getFillColor(), pagePropertiesContent.getOpacity());
                break;
            case 3:
                // A fill image name with text loads the picture from the page properties.
                if (CssValues.hasText(pagePropertiesContent.getFillImageName())) {
                    fillFormat.setFillType((byte) 4);
                    PictureFillFormatSerializer.deserialize((PictureFillFormat) fillFormat.getPictureFillFormat(),
                            new PropertyValues(pagePropertiesContent),
                            slideStyles);
                } else if (com.aspose.slides.ms.System.StringExtensions.equalsIgnoreCase(pagePropertiesContent.getFillImageName(),
                        com.aspose.slides.ms.System.StringExtensions.Empty)) {
                    // Reached only when the image name matched StringExtensions.Empty; a name that
                    // fails both tests leaves the fill unchanged.
                    fillFormat.setFillType(com.aspose.slides.FillType.NoFill);
                }
                break;
            case 4:
                // Unlike the graphic-style path, the gradient is applied without first checking
                // that its name has text.
                fillFormat.setFillType((byte) 2);
                fillFormat.setRotateWithShape((byte) 0);
                GradientStyleApplier.applyGradient((GradientFormat) fillFormat.getGradientFormat(),
                        pagePropertiesContent.getFillGradientName(),
                        pagePropertiesContent.getOpacityName(), slideStyles);
                break;
            default:
                break;
        }
    }

    public static void applyTableCellProperties(IFillFormat fillFormat, TableCellProperties tableCellPropertiesContent,
                                                SlideStyleCache slideStyles) {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");
        if (tableCellPropertiesContent == null)
            throw new ArgumentNullException("tableCellPropertiesContent");
        // A background color takes precedence over a background image; with neither present, the
        // fill is left unchanged.
        if (CssValues.hasText(tableCellPropertiesContent.getBackgroundColor())) {
            // Table-cell properties provide no opacity here, so null is passed in its place.
            setSolidFill(fillFormat, tableCellPropertiesContent.getBackgroundColor(), null);
        } else if (tableCellPropertiesContent.getBackgroundImage() != null &&
                CssValues.hasText(tableCellPropertiesContent.getBackgroundImage().getHref())) {
            fillFormat.setFillType((byte) 4);
            fillFormat.setRotateWithShape((byte) 0);
            // Background images use deserializeBackground, which takes the image element itself
            // rather than a PropertyValues wrapper.
            PictureFillFormatSerializer.deserializeBackground((PictureFillFormat) fillFormat.getPictureFillFormat(),
                    tableCellPropertiesContent.getBackgroundImage(),
                    slideStyles);
        }
    }

    /**
     * Sets the fill type to Solid and replaces the color with a copy of the parsed CSS color. It
     * then may add transform operation 5, which carries the opacity as a fraction.
     */
    private static void setSolidFill(IFillFormat fillFormat, String fillColor, String opacity) {
        fillFormat.setFillType(com.aspose.slides.FillType.Solid);
        ((ColorFormat) fillFormat.getSolidFillColor()).setColor(CssValues.parseColor(fillColor).copy());

        if (CssValues.hasText(opacity)) {
            int opacityPercent = CssValues.parsePercent(opacity);
            // Only parsed values from 0 to 99 are applied. A parsed 40 adds 0.4, while 100 or an
            // out-of-range value adds nothing and leaves the color as parsed.
            if (opacityPercent < 100 && opacityPercent >= 0)
                fillFormat.getSolidFillColor().getColorTransform().add(5, opacityPercent / 100.0F);
        }
    }
}

package com.aspose.slides;

/**
 * Factory for the "Medium Style 4" family of preset table styles. The four builders are the same
 * except for the GUID, the name and one scheme color index: 13 for the base style, and 4, 5 and 6
 * for Accent 1, 2 and 3. Any change to a shared setting has to be repeated in all four builders,
 * or the family drifts apart.
 */
class PresetTableStyles
{

    // Builds the "Medium Style 4" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4(TableStyleCollection styleCollection)
    {
        // The GUID literal and the display name are fixed per preset, and each builder uses a
        // different GUID. A new builder copied from this one needs its own GUID.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("D7AC3CCA-C797-4891-BE02-D94E43425B78"), "Medium Style 4");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        // Each float channel is set on its own. All three at 0 gives black.
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontStyle((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        // All six line regions (left, right, top, bottom, insideH, insideV) get the same settings:
        // style ref 1, fill type 1, the preset's scheme color, width 1.0 and line style 0. Edit
        // them together.
        regions.getLeft().setStyleRef((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getLeft().getLine().setWidth(1.000000);
        regions.getLeft().getLine().setStyle((byte) 0);

        regions.getRight().setStyleRef((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getRight().getLine().setWidth(1.000000);
        regions.getRight().getLine().setStyle((byte) 0);

        regions.getTop().setStyleRef((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getTop().getLine().setWidth(1.000000);
        regions.getTop().getLine().setStyle((byte) 0);

        regions.getBottom().setStyleRef((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getBottom().getLine().setWidth(1.000000);
        regions.getBottom().getLine().setStyle((byte) 0);

        regions.getInsideH().setStyleRef((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getInsideH().getLine().setWidth(1.000000);
        regions.getInsideH().getLine().setStyle((byte) 0);

        regions.getInsideV().setStyleRef((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getInsideV().getLine().setWidth(1.000000);
        regions.getInsideV().getLine().setStyle((byte) 0);

        regions.getTl2br().setFillRef((byte) 1);
        // This line object takes the fill type and solid color directly, with no getFillFormat()
        // step. The border lines above go through getFillFormat(). The ThemeableFill blocks below
        // follow this direct shape.
        regions.getTl2br().getLine().setFillType((byte) 1);
        regions.getTl2br().getLine().getSolidFillColor().setSchemeColor(13);
        // The diagonal region adds a 0.2 transform entry on top of the solid scheme color. The
        // transform is added to the existing list rather than set, so running this twice on one
        // object would give two entries.
        regions.getTl2br().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillRef((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(13);
        // The bottom and right border fills use a color transform value of 0.4. The diagonal,
        // shadow and reflection fills use 0.2 on the same scheme color. That value is the only
        // difference between these fill blocks.
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillRef((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        // Scene3D, camera and light rig get only a style reference of 1, with no further settings.
        style.getScene3D().setStyleRef((byte) 1);
        style.getCamera().setStyleRef((byte) 1);
        style.getLightRig().setStyleRef((byte) 1);
        
        style.getShadowSettings().getTopBorder().setStyleRef((byte) 1);        
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The top border of the shadow settings is the only line at width 2.0. Every other line in
        // the preset is 1.0.
        style.getShadowSettings().getTopBorder().getLine().setWidth(2.000000);
        style.getShadowSettings().getTopBorder().getLine().setStyle((byte) 0);
        
        style.getShadowSettings().getThemeableFill().setFillRef((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        // The contour gets only a style reference of 1. Unlike the shadow and reflection settings,
        // it has no fill.
        style.getContour().setStyleRef((byte) 1);


        style.getReflectionSettings().getThemeableFill().setFillRef((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(13);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        // Registration comes last, so the collection only receives the style after every setting
        // above has been applied. The same instance is then returned to the caller.
        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 1" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent1(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 4 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("69CF1AB2-1976-4502-BF36-3FF5EA218861"), "Medium Style 4 - Accent 1");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontStyle((byte) 1);
        // The text color stays at scheme index 13 in the accent variants too. Only the borders,
        // regions and fills switch to the accent index (4, 5 or 6).
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setStyleRef((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLine().setWidth(1.000000);
        regions.getLeft().getLine().setStyle((byte) 0);

        regions.getRight().setStyleRef((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLine().setWidth(1.000000);
        regions.getRight().getLine().setStyle((byte) 0);

        regions.getTop().setStyleRef((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLine().setWidth(1.000000);
        regions.getTop().getLine().setStyle((byte) 0);

        regions.getBottom().setStyleRef((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLine().setWidth(1.000000);
        regions.getBottom().getLine().setStyle((byte) 0);

        regions.getInsideH().setStyleRef((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLine().setWidth(1.000000);
        regions.getInsideH().getLine().setStyle((byte) 0);

        regions.getInsideV().setStyleRef((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideV().getLine().setWidth(1.000000);
        regions.getInsideV().getLine().setStyle((byte) 0);

        regions.getTl2br().setFillRef((byte) 1);
        regions.getTl2br().getLine().setFillType((byte) 1);
        regions.getTl2br().getLine().getSolidFillColor().setSchemeColor(4);
        regions.getTl2br().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillRef((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(4);
        // Transform 0.4 here, against 0.2 for the diagonal, shadow and reflection fills, matching
        // the base style.
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillRef((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setStyleRef((byte) 1);
        style.getCamera().setStyleRef((byte) 1);
        style.getLightRig().setStyleRef((byte) 1);

        style.getShadowSettings().getTopBorder().setStyleRef((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Width 2.0 here, against 1.0 on the region lines, matching the base style.
        style.getShadowSettings().getTopBorder().getLine().setWidth(2.000000);
        style.getShadowSettings().getTopBorder().getLine().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillRef((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(4);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setStyleRef((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillRef((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(4);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 2" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent2(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 5 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("8A107856-5554-42FB-B03E-39F5DBC370BA"), "Medium Style 4 - Accent 2");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontStyle((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setStyleRef((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLine().setWidth(1.000000);
        regions.getLeft().getLine().setStyle((byte) 0);

        regions.getRight().setStyleRef((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLine().setWidth(1.000000);
        regions.getRight().getLine().setStyle((byte) 0);

        regions.getTop().setStyleRef((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLine().setWidth(1.000000);
        regions.getTop().getLine().setStyle((byte) 0);

        regions.getBottom().setStyleRef((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLine().setWidth(1.000000);
        regions.getBottom().getLine().setStyle((byte) 0);

        regions.getInsideH().setStyleRef((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLine().setWidth(1.000000);
        regions.getInsideH().getLine().setStyle((byte) 0);

        regions.getInsideV().setStyleRef((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideV().getLine().setWidth(1.000000);
        regions.getInsideV().getLine().setStyle((byte) 0);

        regions.getTl2br().setFillRef((byte) 1);
        regions.getTl2br().getLine().setFillType((byte) 1);
        regions.getTl2br().getLine().getSolidFillColor().setSchemeColor(5);
        regions.getTl2br().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillRef((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillRef((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setStyleRef((byte) 1);
        style.getCamera().setStyleRef((byte) 1);
        style.getLightRig().setStyleRef((byte) 1);

        style.getShadowSettings().getTopBorder().setStyleRef((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getTopBorder().getLine().setWidth(2.000000);
        style.getShadowSettings().getTopBorder().getLine().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillRef((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setStyleRef((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillRef((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(5);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 3" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent3(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 6 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("0505E3EF-67EA-436B-97B2-0124C06EBD24"), "Medium Style 4 - Accent 3");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontStyle((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setStyleRef((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLine().setWidth(1.000000);
        regions.getLeft().getLine().setStyle((byte) 0);

        regions.getRight().setStyleRef((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLine().setWidth(1.000000);
        regions.getRight().getLine().setStyle((byte) 0);

        regions.getTop().setStyleRef((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLine().setWidth(1.000000);
        regions.getTop().getLine().setStyle((byte) 0);

        regions.getBottom().setStyleRef((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLine().setWidth(1.000000);
        regions.getBottom().getLine().setStyle((byte) 0);

        regions.getInsideH().setStyleRef((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLine().setWidth(1.000000);
        regions.getInsideH().getLine().setStyle((byte) 0);

        regions.getInsideV().setStyleRef((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideV().getLine().setWidth(1.000000);
        regions.getInsideV().getLine().setStyle((byte) 0);

        regions.getTl2br().setFillRef((byte) 1);
        regions.getTl2br().getLine().setFillType((byte) 1);
        regions.getTl2br().getLine().getSolidFillColor().setSchemeColor(6);
        regions.getTl2br().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillRef((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillRef((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setStyleRef((byte) 1);
        style.getCamera().setStyleRef((byte) 1);
        style.getLightRig().setStyleRef((byte) 1);

        style.getShadowSettings().getTopBorder().setStyleRef((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTopBorder().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTopBorder().getLine().setWidth(2.000000);
        style.getShadowSettings().getTopBorder().getLine().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillRef((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setStyleRef((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillRef((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getThemeableFill().getLine().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

}

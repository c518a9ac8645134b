package com.aspose.slides;

/**
 * Holds the builders for preset table styles. The four Medium Style 1 builders are identical
 * except for the GUID, the name and one scheme color index that follows the accent number: Accent
 * 1 uses 4, Accent 2 uses 5, Accent 3 uses 6 and Accent 4 uses 7, so the index is the accent
 * number plus 3. Scheme colors 13 and 14, and every other value, are shared by all four, so a
 * change made to one builder should normally be repeated in the others.
 */
class PresetTableStyles {

    // Builds the preset "Medium Style 1 - Accent 1" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent1(TableStyleCollection container)
    {
        // Each preset pairs a fixed GUID literal with its display name, so the same preset always
        // gets the same identifier. No two builders in this class share a GUID.
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("B301B821-A1FF-4177-AEE7-76D212191A09"),
                        "Medium Style 1 - Accent 1");
        // The text style from getOuterShadow gets both a black RGB color (0, 0, 0) and scheme
        // color 13. It also gets font ref 2 and bold 1.
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRef((byte) 2);
        textStyle.getFontRgbColor().setFloatR(0.0f);
        textStyle.getFontRgbColor().setFloatG(0.0f);
        textStyle.getFontRgbColor().setFloatB(0.0f);
        textStyle.setBold((byte) 1);
        textStyle.getFontSchemeColor().setSchemeColor(13);

        // The getTopBorder regions carry five edges drawn in the accent color (4 for this preset)
        // at width 1.0 and style 0. They also carry a solid fill in scheme color 14.
        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLine().setWidth(1.0);
        regions.getLeft().getLine().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLine().setWidth(1.0);
        regions.getRight().getLine().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLine().setWidth(1.0);
        regions.getTop().getLine().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLine().setWidth(1.0);
        regions.getBottom().getLine().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLine().setWidth(1.0);
        regions.getInsideH().getLine().setStyle((byte) 0);
        // The inside vertical edge keeps line type 1 like the other edges, but it gets fill type 0
        // and no color, width or style. The five edges above each get fill type 1, the accent
        // color, width 1.0 and style 0.
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 0);
        regions.getFillSettings().setFillStyle((byte) 1);
        regions.getFillSettings().getFill().setFillType((byte) 1);
        regions.getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        // The bottom and right border fills both use the accent color with the same 0.2f entry
        // added to its color transform, so the two match each other. Edit them together.
        result.getBottomBorder().getFillSettings().setFillStyle((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(4);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getFillSettings().setFillStyle((byte) 1);
        result.getRightBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(4);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // Scene3D, Camera and LightRig only receive line type 1; no fill, color or width is set on
        // them here.
        result.getScene3D().setLineType((byte) 1);
        result.getCamera().setLineType((byte) 1);
        result.getLightRig().setLineType((byte) 1);
        // The top edge of the shadow settings uses the accent color at width 4.0 with style 1.
        // That is four times the 1.0 width and a different style from the edges set on the
        // getTopBorder regions.
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(4);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte) 1);
        result.getShadowSettings().getFillSettings().setFillStyle((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        // The contour text style repeats the values of the first text style: font ref 2, black RGB
        // and bold 1. It takes scheme color 14 instead of 13, and it also sets line type 1.
        result.getContour().setFontRef((byte) 2);
        result.getContour().getFontRgbColor().setFloatR(0.0f);
        result.getContour().getFontRgbColor().setFloatG(0.0f);
        result.getContour().getFontRgbColor().setFloatB(0.0f);
        result.getContour().setBold((byte) 1);
        result.getContour().getFontSchemeColor().setSchemeColor(14);
        result.getContour().setLineType((byte) 1);

        // Reflection settings get a solid fill in the accent color with no color-transform entry,
        // unlike the bottom and right border fills.
        result.getReflectionSettings().getFillSettings().setFillStyle((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(4);

        // Registration comes last, so the collection receives the style with every part already
        // configured. The same instance is then returned to the caller.
        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 2" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent2(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("9DCAF9ED-07DC-4A11-8D7F-57B35C25682E"),
                        "Medium Style 1 - Accent 2");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRef((byte) 2);
        textStyle.getFontRgbColor().setFloatR(0.0f);
        textStyle.getFontRgbColor().setFloatG(0.0f);
        textStyle.getFontRgbColor().setFloatB(0.0f);
        textStyle.setBold((byte) 1);
        textStyle.getFontSchemeColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 5. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLine().setWidth(1.0);
        regions.getLeft().getLine().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLine().setWidth(1.0);
        regions.getRight().getLine().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLine().setWidth(1.0);
        regions.getTop().getLine().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLine().setWidth(1.0);
        regions.getBottom().getLine().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLine().setWidth(1.0);
        regions.getInsideH().getLine().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 0);
        regions.getFillSettings().setFillStyle((byte) 1);
        regions.getFillSettings().getFill().setFillType((byte) 1);
        regions.getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getFillSettings().setFillStyle((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(5);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getFillSettings().setFillStyle((byte) 1);
        result.getRightBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(5);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setLineType((byte) 1);
        result.getCamera().setLineType((byte) 1);
        result.getLightRig().setLineType((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(5);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte) 1);
        result.getShadowSettings().getFillSettings().setFillStyle((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontRef((byte) 2);
        result.getContour().getFontRgbColor().setFloatR(0.0f);
        result.getContour().getFontRgbColor().setFloatG(0.0f);
        result.getContour().getFontRgbColor().setFloatB(0.0f);
        result.getContour().setBold((byte) 1);
        result.getContour().getFontSchemeColor().setSchemeColor(14);
        result.getContour().setLineType((byte) 1);

        result.getReflectionSettings().getFillSettings().setFillStyle((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(5);

        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 3" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent3(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("1FECB4D8-DB02-4DC6-A0A2-4F2EBAE1DC90"),
                        "Medium Style 1 - Accent 3");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRef((byte) 2);
        textStyle.getFontRgbColor().setFloatR(0.0f);
        textStyle.getFontRgbColor().setFloatG(0.0f);
        textStyle.getFontRgbColor().setFloatB(0.0f);
        textStyle.setBold((byte) 1);
        textStyle.getFontSchemeColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 6. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLine().setWidth(1.0);
        regions.getLeft().getLine().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLine().setWidth(1.0);
        regions.getRight().getLine().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLine().setWidth(1.0);
        regions.getTop().getLine().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLine().setWidth(1.0);
        regions.getBottom().getLine().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLine().setWidth(1.0);
        regions.getInsideH().getLine().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 0);
        regions.getFillSettings().setFillStyle((byte) 1);
        regions.getFillSettings().getFill().setFillType((byte) 1);
        regions.getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getFillSettings().setFillStyle((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(6);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getFillSettings().setFillStyle((byte) 1);
        result.getRightBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(6);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setLineType((byte) 1);
        result.getCamera().setLineType((byte) 1);
        result.getLightRig().setLineType((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(6);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte) 1);
        result.getShadowSettings().getFillSettings().setFillStyle((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontRef((byte) 2);
        result.getContour().getFontRgbColor().setFloatR(0.0f);
        result.getContour().getFontRgbColor().setFloatG(0.0f);
        result.getContour().getFontRgbColor().setFloatB(0.0f);
        result.getContour().setBold((byte) 1);
        result.getContour().getFontSchemeColor().setSchemeColor(14);
        result.getContour().setLineType((byte) 1);

        result.getReflectionSettings().getFillSettings().setFillStyle((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(6);

        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 4" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent4(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("1E171933-4619-4E11-9A3F-F7608DF75F80"),
                        "Medium Style 1 - Accent 4");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRef((byte) 2);
        textStyle.getFontRgbColor().setFloatR(0.0f);
        textStyle.getFontRgbColor().setFloatG(0.0f);
        textStyle.getFontRgbColor().setFloatB(0.0f);
        textStyle.setBold((byte) 1);
        textStyle.getFontSchemeColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLine().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 7. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getLeft().getLine().setWidth(1.0);
        regions.getLeft().getLine().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLine().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getRight().getLine().setWidth(1.0);
        regions.getRight().getLine().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLine().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getTop().getLine().setWidth(1.0);
        regions.getTop().getLine().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLine().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getBottom().getLine().setWidth(1.0);
        regions.getBottom().getLine().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getInsideH().getLine().setWidth(1.0);
        regions.getInsideH().getLine().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLine().getFillFormat().setFillType((byte) 0);
        regions.getFillSettings().setFillStyle((byte) 1);
        regions.getFillSettings().getFill().setFillType((byte) 1);
        regions.getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getFillSettings().setFillStyle((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(7);
        result.getBottomBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getFillSettings().setFillStyle((byte) 1);
        result.getRightBorder().getFillSettings().getFill().setFillType((byte) 1);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().setSchemeColor(7);
        result.getRightBorder().getFillSettings().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setLineType((byte) 1);
        result.getCamera().setLineType((byte) 1);
        result.getLightRig().setLineType((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte) 1);
        result.getShadowSettings().getFillSettings().setFillStyle((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getShadowSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontRef((byte) 2);
        result.getContour().getFontRgbColor().setFloatR(0.0f);
        result.getContour().getFontRgbColor().setFloatG(0.0f);
        result.getContour().getFontRgbColor().setFloatB(0.0f);
        result.getContour().setBold((byte) 1);
        result.getContour().getFontSchemeColor().setSchemeColor(14);
        result.getContour().setLineType((byte) 1);

        result.getReflectionSettings().getFillSettings().setFillStyle((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().setFillType((byte) 1);
        result.getReflectionSettings().getFillSettings().getFill().getSolidFillColor().setSchemeColor(7);

        container.addStyle(result);
        return result;
    }
}

package com.aspose.slides;

/**
 * Factory methods for built-in table styles. Each one creates a TableStyle with a fixed GUID and
 * display name, sets its parts to theme scheme colors, adds it to the given collection and returns
 * that same instance. The byte and int arguments are codes for the called setters, and the methods
 * repeat them unchanged.
 */
class PredefinedTableStyles {
    /**
     * Light Style 3 in its fourth accent. It differs from Accent 5 and Accent 6 only in the scheme
     * color index: 7 here, 8 and 9 there. Every line and fill that takes an accent color uses this
     * one index, so changing the accent means editing all ten setSchemeColor(7) calls.
     */
    private static TableStyle createLightStyle3Accent4(TableStyleCollection tsl)
    {
        // Each method passes its own GUID literal and display name. Apart from the color index,
        // these are the only values that tell the three accent methods apart.
        TableStyle result = new TableStyle(tsl,
            new com.aspose.slides.ms.System.Guid("ED083AE6-46FA-4A59-8FB0-9F97EB10719F"), "Light Style 3 - Accent 4");

        // The font reference color has its type set to 2 and then gets three float channels, all
        // 0.0F. The separate text color then takes scheme index 1, which all three Light Style 3
        // accents share.
        CellTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRefColorType((byte)2);
        textStyle.getFontRefColor().setFloatR(0.0F);
        textStyle.getFontRefColor().setFloatG(0.0F);
        textStyle.getFontRefColor().setFloatB(0.0F);
        textStyle.setColorType((byte)1);
        textStyle.getColor().setSchemeColor(1);

        // All six edges of this part get the same solid line: border type 1, fill type 1, the
        // accent index, width 1.0 and style 0. Edit them as a group so the grid stays uniform.
        TablePartStyle partStyle = result.getTopBorder();
        partStyle.getLeft().setBorderType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getLeft().getLine().setWidth(1.0);
        partStyle.getLeft().getLine().setStyle((byte)0);

        partStyle.getRight().setBorderType((byte)1);
        partStyle.getRight().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getRight().getLine().setWidth(1.0);
        partStyle.getRight().getLine().setStyle((byte)0);

        partStyle.getTop().setBorderType((byte)1);
        partStyle.getTop().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getTop().getLine().setWidth(1.0);
        partStyle.getTop().getLine().setStyle((byte)0);

        partStyle.getBottom().setBorderType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getBottom().getLine().setWidth(1.0);
        partStyle.getBottom().getLine().setStyle((byte)0);

        partStyle.getInsideH().setBorderType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getInsideH().getLine().setWidth(1.0);
        partStyle.getInsideH().getLine().setStyle((byte)0);

        partStyle.getInsideV().setBorderType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getInsideV().getLine().setWidth(1.0);
        partStyle.getInsideV().getLine().setStyle((byte)0);

        // This part's own fill gets fill type 0 and no color, unlike the bottom and right parts
        // below.
        partStyle.getThemeableFill().setFillSource((byte)1);
        partStyle.getThemeableFill().getFill().setFillType((byte)0);

        // The bottom and right parts share one fill: fill source 1, a solid fill with the accent
        // index, and one color transform entry with key 5 and value 0.2F. Keep both in step when
        // changing the shade.
        result.getBottomBorder().getThemeableFill().setFillSource((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(7);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getRightBorder().getThemeableFill().setFillSource((byte)1);
        result.getRightBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(7);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // Scene3D, Camera and LightRig get only setBold with value 1. No other property is set on
        // them.
        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        // This top line is heavier than the grid lines: width 4.0 and style 1, against 1.0 and
        // style 0 on the six edges above. The reflection part's bottom line below sits between the
        // two at 2.0, with style 0.
        result.getShadowSettings().getTop().setBorderType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillSource((byte)1);
        result.getShadowSettings().getThemeableFill().getFill().setFillType((byte)0);

        result.getContour().setBold((byte)1);

        result.getReflectionSettings().getBottom().setBorderType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getReflectionSettings().getBottom().getLine().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLine().setStyle((byte)0);

        result.getReflectionSettings().getThemeableFill().setFillSource((byte)1);
        result.getReflectionSettings().getThemeableFill().getFill().setFillType((byte)0);

        // Registration comes last, after every part is set. tsl must not be null, or this call
        // throws NullPointerException. The returned reference is the same object passed to add.
        tsl.add(result);

        return result;

    }

    /**
     * Same layout as Accent 4, with scheme color index 8 in every accent slot.
     */
    private static TableStyle createLightStyle3Accent5(TableStyleCollection tsl)
    { 
        TableStyle result = new TableStyle(tsl,
            new com.aspose.slides.ms.System.Guid("BDBED569-4797-4DF1-A0F4-6AAB3CD982D8"), "Light Style 3 - Accent 5");

        CellTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRefColorType((byte)2);
        textStyle.getFontRefColor().setFloatR(0.0F);
        textStyle.getFontRefColor().setFloatG(0.0F);
        textStyle.getFontRefColor().setFloatB(0.0F);
        textStyle.setColorType((byte)1);
        textStyle.getColor().setSchemeColor(1);

        TablePartStyle partStyle = result.getTopBorder();
        partStyle.getLeft().setBorderType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getLeft().getLine().setWidth(1.0);
        partStyle.getLeft().getLine().setStyle((byte)0);

        partStyle.getRight().setBorderType((byte)1);
        partStyle.getRight().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // 1.0d and 1.0 are the same double literal, so the mixed spelling in these width calls
        // changes nothing.
        partStyle.getRight().getLine().setWidth(1.0d);
        partStyle.getRight().getLine().setStyle((byte)0);

        partStyle.getTop().setBorderType((byte)1);
        partStyle.getTop().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getTop().getLine().setWidth(1.0d);
        partStyle.getTop().getLine().setStyle((byte)0);

        partStyle.getBottom().setBorderType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getBottom().getLine().setWidth(1.0);
        partStyle.getBottom().getLine().setStyle((byte)0);

        partStyle.getInsideH().setBorderType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getInsideH().getLine().setWidth(1.0);
        partStyle.getInsideH().getLine().setStyle((byte)0);

        partStyle.getInsideV().setBorderType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getInsideV().getLine().setWidth(1.0);
        partStyle.getInsideV().getLine().setStyle((byte)0);

        partStyle.getThemeableFill().setFillSource((byte)1);
        partStyle.getThemeableFill().getFill().setFillType((byte)0);

        result.getBottomBorder().getThemeableFill().setFillSource((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getRightBorder().getThemeableFill().setFillSource((byte)1);
        result.getRightBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        result.getShadowSettings().getTop().setBorderType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillSource((byte)1);
        result.getShadowSettings().getThemeableFill().getFill().setFillType((byte)0);

        result.getContour().setBold((byte)1);

        result.getReflectionSettings().getBottom().setBorderType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getReflectionSettings().getBottom().getLine().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLine().setStyle((byte)0);

        result.getReflectionSettings().getThemeableFill().setFillSource((byte)1);
        result.getReflectionSettings().getThemeableFill().getFill().setFillType((byte)0);

        tsl.add(result);

        return result;       
    }

    /**
     * Same layout as Accent 4, with scheme color index 9 in every accent slot.
     */
    private static TableStyle createLightStyle3Accent6(TableStyleCollection tsl)
    {
        TableStyle result = new TableStyle(tsl,
            new com.aspose.slides.ms.System.Guid("E8B1032C-EA38-4F05-BA0D-38AFFFC7BED3"), "Light Style 3 - Accent 6");

        CellTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRefColorType((byte)2);
        textStyle.getFontRefColor().setFloatR(0.0F);
        textStyle.getFontRefColor().setFloatG(0.0F);
        textStyle.getFontRefColor().setFloatB(0.0F);
        textStyle.setColorType((byte)1);
        textStyle.getColor().setSchemeColor(1);

        TablePartStyle partStyle = result.getTopBorder();
        partStyle.getLeft().setBorderType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getLeft().getLine().setWidth(1.0d);
        partStyle.getLeft().getLine().setStyle((byte)0);

        partStyle.getRight().setBorderType((byte)1);
        partStyle.getRight().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getRight().getLine().setWidth(1.0d);
        partStyle.getRight().getLine().setStyle((byte)0);

        partStyle.getTop().setBorderType((byte)1);
        partStyle.getTop().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getTop().getLine().setWidth(1.0);
        partStyle.getTop().getLine().setStyle((byte)0);

        partStyle.getBottom().setBorderType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getBottom().getLine().setWidth(1.0d);
        partStyle.getBottom().getLine().setStyle((byte)0);

        partStyle.getInsideH().setBorderType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getInsideH().getLine().setWidth(1.0);
        partStyle.getInsideH().getLine().setStyle((byte)0);

        partStyle.getInsideV().setBorderType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getInsideV().getLine().setWidth(1.0);
        partStyle.getInsideV().getLine().setStyle((byte)0);

        partStyle.getThemeableFill().setFillSource((byte)1);
        partStyle.getThemeableFill().getFill().setFillType((byte)0);

        result.getBottomBorder().getThemeableFill().setFillSource((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(9);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getRightBorder().getThemeableFill().setFillSource((byte)1);
        result.getRightBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(9);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        result.getShadowSettings().getTop().setBorderType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillSource((byte)1);
        result.getShadowSettings().getThemeableFill().getFill().setFillType((byte)0);

        result.getContour().setBold((byte)1);

        result.getReflectionSettings().getBottom().setBorderType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getReflectionSettings().getBottom().getLine().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLine().setStyle((byte)0);

        result.getReflectionSettings().getThemeableFill().setFillSource((byte)1);
        result.getReflectionSettings().getThemeableFill().getFill().setFillType((byte)0);

        tsl.add(result);

        return result;      
     }

    /**
     * Medium Style 1 uses two scheme indexes instead of one accent. Index 13 goes to the lines,
     * the outer-shadow text color, and the bottom, right and reflection fills. Index 14 goes to
     * the top-border and shadow-settings fills and to the contour text color.
     */
    private static TableStyle createMediumStyle1(TableStyleCollection tsl)
    {
        TableStyle result = new TableStyle(tsl,
            new com.aspose.slides.ms.System.Guid("793D81CF-94F2-401A-BA57-92F5A7B2D0C5"), "Medium Style 1");

        CellTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontRefColorType((byte)2);
        textStyle.getFontRefColor().setFloatR(0.0F);
        textStyle.getFontRefColor().setFloatG(0.0F);
        textStyle.getFontRefColor().setFloatB(0.0F);
        textStyle.setColorType((byte)1);
        textStyle.getColor().setSchemeColor(13);
         
        TablePartStyle partStyle = result.getTopBorder();
        partStyle.getLeft().setBorderType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getLeft().getLine().setWidth(1.0);
        partStyle.getLeft().getLine().setStyle((byte)0);

        partStyle.getRight().setBorderType((byte)1);
        partStyle.getRight().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getRight().getLine().setWidth(1.0);
        partStyle.getRight().getLine().setStyle((byte)0);

        partStyle.getTop().setBorderType((byte)1);
        partStyle.getTop().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getTop().getLine().setWidth(1.0);
        partStyle.getTop().getLine().setStyle((byte)0);

        partStyle.getBottom().setBorderType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getBottom().getLine().setWidth(1.0);
        partStyle.getBottom().getLine().setStyle((byte)0);

        partStyle.getInsideH().setBorderType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getInsideH().getLine().setWidth(1.0);
        partStyle.getInsideH().getLine().setStyle((byte)0);

        // The inside vertical edge gets only fill type 0, with no border type, color, width or
        // style. The five edges above all use index 13 at width 1.0.
        partStyle.getInsideV().setBorderType((byte)1);
        partStyle.getInsideV().getLine().getFillFormat().setFillType((byte)0);

        // Unlike Light Style 3, this part's fill is solid, with index 14.
        partStyle.getThemeableFill().setFillSource((byte)1);
        partStyle.getThemeableFill().getFill().setFillType((byte)1);
        partStyle.getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getThemeableFill().setFillSource((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(13);
        // The transform key here is 0, not the 5 used in the Light Style 3 methods; the value 0.2F
        // is the same. The right part below uses identical settings.
        result.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0,
            0.2F);

        result.getRightBorder().getThemeableFill().setFillSource((byte)1);
        result.getRightBorder().getThemeableFill().getFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(13);
        result.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0,
            0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        // As in Light Style 3, this top line is width 4.0 and style 1, here with index 13.
        result.getShadowSettings().getTop().setBorderType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLine().getFillFormat().getSolidFillColor().setSchemeColor(13);
        result.getShadowSettings().getTop().getLine().setWidth(4.0);
        result.getShadowSettings().getTop().getLine().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillSource((byte)1);
        result.getShadowSettings().getThemeableFill().getFill().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);

        // The contour gets a full text setup: the same three 0.0F float channels as the
        // outer-shadow text, but with scheme index 14. Bold is set after it.
        result.getContour().setFontRefColorType((byte)2);
        result.getContour().getFontRefColor().setFloatR(0.0F);
        result.getContour().getFontRefColor().setFloatG(0.0F);
        result.getContour().getFontRefColor().setFloatB(0.0F);
        result.getContour().setColorType((byte)1);
        result.getContour().getColor().setSchemeColor(14);

        result.getContour().setBold((byte)1);

        // The reflection part gets only a solid fill with index 13. Unlike Light Style 3, no
        // bottom line is set on it.
        result.getReflectionSettings().getThemeableFill().setFillSource((byte)1);
        result.getReflectionSettings().getThemeableFill().getFill().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(13);

        tsl.add(result);

        return result;
    }
}

package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds built-in table styles and registers each one with the given style collection.
 */
class PresetTableStyles {
    /**
     * Builds the Medium Style 1 accent 5 variant and registers it. The body matches
     * createMediumStyle1Accent6 line for line except for the Guid, the display name and scheme
     * color 8 in place of 9, so an edit to one usually belongs in both.
     */
    private static PresentationComponentHolder createMediumStyle1Accent5(TableStyleCollection presentationStyles) {
        // Each call builds a fresh holder with this fixed Guid, so calling the method again gives
        // the collection a second holder with the same id and name.
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("FABFCF23-3B69-468F-B69F-88F6DE6A72F2"), 
                "Medium Style 1 - Accent 5");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();
        
        // The first text part uses font reference 2 with all three float channels at 0.0F, then
        // color kind 1 with scheme color 13. The contour block further down repeats this recipe
        // with scheme color 14 and the bold flag.
        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.getFontReferenceColor().setFloatR(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatG(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatB(0.0F);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getFontColor().setSchemeColor(13);

        // The five drawn edges (left, right, top, bottom, insideH) share one recipe: line kind 1,
        // solid fill in scheme color 8, width 1.0, single style. Changing the border look means
        // changing all five.
        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineKind((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getLeft().getLineFormat().setWidth(1.0);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineKind((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getRight().getLineFormat().setWidth(1.0);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineKind((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getTop().getLineFormat().setWidth(1.0);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineKind((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getBottom().getLineFormat().setWidth(1.0);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineKind((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getInsideH().getLineFormat().setWidth(1.0);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // Only a NoFill fill type is written for this edge, with no color, width or style, unlike
        // the five edges above.
        topBorder.getInsideV().setLineKind((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // This fill takes scheme color 14 with no transform entry, while the bottom and right
        // fills below take the accent color with a 0.2F transform entry.
        topBorder.getThemeableFill().setFillKind((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The bottom and right fills are set identically: accent color plus transform entry 0 at
        // 0.2F. Keep the pair in step.
        style.getBottomBorder().getThemeableFill().setFillKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F); 

        style.getRightBorder().getThemeableFill().setFillKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        // Scene3D, camera and light rig carry only the bold flag here, with no font reference or
        // color.
        style.getScene3D().setBold((byte) 1);

        style.getCamera().setBold((byte) 1);

        style.getLightRig().setBold((byte) 1);

        // This top line is 4.0 wide, four times the 1.0 used for the border edges above.
        style.getShadowSettings().getTop().setLineKind((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1); 

        style.getShadowSettings().getThemeableFill().setFillKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getFontColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5

        // Calling addStyle last means the style it receives already carries every setting above.
        presentationStyles.addStyle(style);

        // The returned holder is the same reference just passed to addStyle.
        return style;
    }

    /**
     * Builds the Medium Style 1 accent 6 variant. It has the same shape as
     * createMediumStyle1Accent5, with scheme color 9 in place of 8 and its own Guid and name.
     */
    private static PresentationComponentHolder createMediumStyle1Accent6(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("10A1B5D5-9B99-4C35-A422-299274C87663"),
                "Medium Style 1 - Accent 6");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();

        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.getFontReferenceColor().setFloatR(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatG(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatB(0.0F);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getFontColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineKind((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        // 1.00d is the same double as the 1.0 in the accent 5 variant, so both styles get equal
        // border widths.
        topBorder.getLeft().getLineFormat().setWidth(1.00d);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineKind((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getRight().getLineFormat().setWidth(1.00d);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineKind((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getTop().getLineFormat().setWidth(1.00d);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineKind((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getBottom().getLineFormat().setWidth(1.00d);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineKind((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getInsideH().getLineFormat().setWidth(1.00d);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // As in the accent 5 variant, this edge gets only a NoFill fill type.
        topBorder.getInsideV().setLineKind((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        topBorder.getThemeableFill().setFillKind((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getBottomBorder().getThemeableFill().setFillKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getRightBorder().getThemeableFill().setFillKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getScene3D().setBold((byte) 1);

        style.getCamera().setBold((byte) 1);

        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineKind((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        // 4.0d matches the top line width of the accent 5 variant.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0d);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getFontColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        presentationStyles.addStyle(style);

        return style;
    }

    /**
     * Builds the Medium Style 2 accent 6 variant. Unlike the Medium Style 1 methods, all six edges
     * including insideV are drawn, each in scheme color 14 at width 1.0, and accent color 9
     * appears only in the fills.
     */
    private static PresentationComponentHolder createMediumStyle2Accent6(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("93296810-A885-4BE3-A3E7-6D5BEEA58F35"),
                "Medium Style 2 - Accent 6");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();
        textStyleInstance.setFontReference((byte) 2);
        // The reference color here is preset color 7, not the three 0.0F float channels used by
        // the other methods. Every text part in this method uses the same preset.
        textStyleInstance.getFontReferenceColor().setPresetColor(7);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getFontColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineKind((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getLeft().getLineFormat().setWidth(1.00d);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineKind((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getRight().getLineFormat().setWidth(1.00d);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineKind((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getTop().getLineFormat().setWidth(1.00d);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineKind((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getBottom().getLineFormat().setWidth(1.00d);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineKind((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getInsideH().getLineFormat().setWidth(1.00d);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // InsideV follows the same recipe as the other five edges, so no border edge in this style
        // is left as NoFill.
        topBorder.getInsideV().setLineKind((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getInsideV().getLineFormat().setWidth(1.00d);
        topBorder.getInsideV().getLineFormat().setStyle(LineStyle.Single); 

        // The fills use the same accent color with two transform values: 0.2F for this fill and
        // 0.4F for the bottom and right fills below. The fills differ only by that entry.
        topBorder.getThemeableFill().setFillKind((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getBottomBorder().getThemeableFill().setFillKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        style.getRightBorder().getThemeableFill().setFillKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        // Scene3D, camera, light rig and contour all get the same text recipe: font reference 2,
        // preset 7, color kind 1, scheme color 14, bold.
        style.getScene3D().setFontReference((byte) 2);
        style.getScene3D().getFontReferenceColor().setPresetColor(7);
        style.getScene3D().setColorKind((byte) 1);
        style.getScene3D().getFontColor().setSchemeColor(14);
        style.getScene3D().setBold((byte) 1);

        // The diagonalUp, fill settings, shadow settings and reflection settings fills take accent
        // color 9 with no transform entry.
        style.getDiagonalUp().getThemeableFill().setFillKind((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getCamera().setFontReference((byte) 2);
        style.getCamera().getFontReferenceColor().setPresetColor(7);
        style.getCamera().setColorKind((byte) 1);
        style.getCamera().getFontColor().setSchemeColor(14);
        style.getCamera().setBold((byte) 1);

        style.getFillSettings().getThemeableFill().setFillKind((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getLightRig().setFontReference((byte) 2);
        style.getLightRig().getFontReferenceColor().setPresetColor(7);
        style.getLightRig().setColorKind((byte) 1);
        style.getLightRig().getFontColor().setSchemeColor(14);
        style.getLightRig().setBold((byte) 1);

        // The shadow top line and the reflection bottom line further down are both 3.0 wide in
        // scheme color 14. Keep them matched.
        style.getShadowSettings().getTop().setLineKind((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(3.00d);
        style.getShadowSettings().getTop().getLineFormat().setStyle(LineStyle.Single); 

        style.getShadowSettings().getThemeableFill().setFillKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setPresetColor(7);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getFontColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineKind((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(3.00d);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single); 

        style.getReflectionSettings().getThemeableFill().setFillKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        presentationStyles.addStyle(style);

        return style;
    }

    /**
     * Builds Medium Style 3, which uses neither scheme color 8 nor 9: every colored element takes
     * 13 or 14. The left, right and both inside edges are NoFill, so only the top and bottom lines
     * are drawn.
     */
    private static PresentationComponentHolder createMediumStyle3(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("8EC20E35-A176-4012-BC5E-935CFFF8708E"),
                "Medium Style 3");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();

        // This text part sets only font reference 2, color kind 1 and scheme color 13, with no
        // reference color.
        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getFontColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineKind((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill); // Left
        topBorder.getRight().setLineKind((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill); // Right


        // The top and bottom lines are 2.0 wide, twice the border width used by the Medium Style 1
        // methods.
        topBorder.getTop().setLineKind((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineKind((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineKind((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill); 

        topBorder.getInsideV().setLineKind((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill); 

        topBorder.getThemeableFill().setFillKind((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The bottom and right fills take scheme color 13 with a 0.2F transform entry, while the
        // fill above takes 14 untransformed.
        style.getBottomBorder().getThemeableFill().setFillKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getRightBorder().getThemeableFill().setFillKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);
        
        // Scene3D, camera and contour give their text scheme color 14, while backdrop and
        // extrusion below give theirs 13.
        style.getScene3D().setFontReference((byte) 2);
        style.getScene3D().getFontReferenceColor().setFloatR(0.0F);
        style.getScene3D().getFontReferenceColor().setFloatG(0.0F);
        style.getScene3D().getFontReferenceColor().setFloatB(0.0F);
        style.getScene3D().setColorKind((byte) 1);
        style.getScene3D().getFontColor().setSchemeColor(14);
        style.getScene3D().setBold((byte) 1);

        style.getDiagonalUp().getThemeableFill().setFillKind((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getCamera().setFontReference((byte) 2);
        style.getCamera().getFontReferenceColor().setFloatR(0.0F);
        style.getCamera().getFontReferenceColor().setFloatG(0.0F);
        style.getCamera().getFontReferenceColor().setFloatB(0.0F);
        style.getCamera().setColorKind((byte) 1);
        style.getCamera().getFontColor().setSchemeColor(14);
        style.getCamera().setBold((byte) 1);

        style.getFillSettings().getThemeableFill().setFillKind((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getLightRig().setBold((byte) 1);

        // The shadow top line is 4.0 wide, while the reflection bottom line below is 2.0, matching
        // the top and bottom edges.
        style.getShadowSettings().getTop().setLineKind((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0d);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1); 

        style.getShadowSettings().getThemeableFill().setFillKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // Backdrop and extrusion share one recipe, so a change to one usually applies to both.
        style.getBackdrop().setFontReference((byte) 2);
        style.getBackdrop().getFontReferenceColor().setFloatR(0.0F);
        style.getBackdrop().getFontReferenceColor().setFloatG(0.0F);
        style.getBackdrop().getFontReferenceColor().setFloatB(0.0F);
        style.getBackdrop().setColorKind((byte) 1);
        style.getBackdrop().getFontColor().setSchemeColor(13);
        style.getBackdrop().setBold((byte) 1);

        style.getExtrusion().setFontReference((byte) 2);
        style.getExtrusion().getFontReferenceColor().setFloatR(0.0F);
        style.getExtrusion().getFontReferenceColor().setFloatG(0.0F);
        style.getExtrusion().getFontReferenceColor().setFloatB(0.0F);
        style.getExtrusion().setColorKind((byte) 1);
        style.getExtrusion().getFontColor().setSchemeColor(13);
        style.getExtrusion().setBold((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getFontColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineKind((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single); 

        style.getReflectionSettings().getThemeableFill().setFillKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        presentationStyles.addStyle(style);

        return style;
    }

}

package com.aspose.slides;

/**
 * Builds the preset table styles, one private static method per style. Each method creates one
 * holder, sets its properties, adds it to the collection and returns it.
 */
class PresetTableStyles {
    /**
     * Dark Style 2 with a pair of accents. The Accent 3/4 and Accent 5/6 builders repeat this body
     * step for step and differ only in scheme colors. Here 4 is used for the region, banding and
     * shadow-settings fills, and 5 for the reflection-settings fill. Keep the three methods in
     * step when changing one.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent1Accent2(TableStyleCollection coll) {
        // The id and the name are fixed literals, so every call gives a style with the same
        // identity. Each builder passes its own distinct id.
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("0660B408-B3CF-4A94-85FC-2B1E0A45F4A2"), "Dark Style 2 - Accent 1/Accent 2");
        // The text style gets font reference index 2 with a black font-reference color (all float
        // channels 0), then text color mode 1 with scheme color 13.
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setTextColorMode((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        // All six edges of this region get line source 1 and fill type 0. Only the region's own
        // fill, set below, gets a color.
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineSource((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineSource((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineSource((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineSource((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineSource((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineSource((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // Every colored fill in this class takes this form: fill source 1, fill type 1, then a
        // scheme color.
        top.getThemeableFill().setFillSource((byte) 1);
        top.getThemeableFill().getFill().setFillType((byte) 1);
        top.getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
        // Transform 0 with 0.2 is used here and on the shadow-settings fill, and 0.4 on the bottom
        // and right fills. These parts share one scheme color and differ only in this amount.
        top.getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getBottomBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        // These three parts only get bold flag 1; nothing else on them is set.
        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        // Only the top edge of this part gets a line: scheme color 13, width 4, style 1. Its fill
        // repeats the region's color and 0.2 transform.
        mtcs.getShadowSettings().getTop().setLineSource((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // Same font reference as the text style above, but with scheme color 14 instead of 13, and
        // bold set.
        mtcs.getContour().setFontReferenceIndex((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setTextColorMode((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        // The reflection-settings fill has no color transform. It uses the second color of the
        // pair, one above the rest (5 here against 4).
        mtcs.getReflectionSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(5);

        // Added to the collection only after every property is set. The same holder is then
        // returned to the caller.
        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Same steps as the Accent 1/Accent 2 builder, with scheme color 6 in place of 4 and 7 in
     * place of 5.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent3Accent4(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("91EBBBCC-DAD2-459C-BE2E-F6DE35CF9A28"), "Dark Style 2 - Accent 3/Accent 4");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setTextColorMode((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineSource((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineSource((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineSource((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineSource((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineSource((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineSource((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getThemeableFill().setFillSource((byte) 1);
        top.getThemeableFill().getFill().setFillType((byte) 1);
        // 6 is the primary color of this pair. The banding and shadow-settings fills below must
        // use the same value.
        top.getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        top.getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        mtcs.getBottomBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        mtcs.getShadowSettings().getTop().setLineSource((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getContour().setFontReferenceIndex((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setTextColorMode((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        mtcs.getReflectionSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 1);
        // The second color of the pair: one above the primary 6.
        mtcs.getReflectionSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(7);

        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Same steps as the Accent 1/Accent 2 builder, with 8 in place of 4 and 9 in place of 5.
     * Across the three dark builders the primary color runs 4, 6, 8, and the reflection color is
     * always one higher.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent5Accent6(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("46F890A9-2807-4EBB-B81D-B2AA78EC7F39"), "Dark Style 2 - Accent 5/Accent 6");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setTextColorMode((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineSource((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineSource((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineSource((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineSource((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineSource((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineSource((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getThemeableFill().setFillSource((byte) 1);
        top.getThemeableFill().getFill().setFillType((byte) 1);
        // 8 is the primary color of this pair and recurs in every fill below except the
        // reflection-settings fill.
        top.getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        top.getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);
        mtcs.getBottomBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.4f);

        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        mtcs.getShadowSettings().getTop().setLineSource((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        mtcs.getShadowSettings().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getContour().setFontReferenceIndex((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setTextColorMode((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        mtcs.getReflectionSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 1);
        // The second color of the pair: one above the primary 8.
        mtcs.getReflectionSettings().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(9);

        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Single-accent light style built around scheme color 8, the same value the Accent 5/Accent 6
     * builder uses as its primary. Unlike the dark styles, it sets colored lines (width 1, style
     * 0). It also leaves the region and shadow-settings fills at fill type 0.
     */
    private static PresentationComponentHolder buildLightStyle1Accent5(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("5FD0F851-EC5A-4D38-B0AD-8093EC10F338"), "Light Style 1 - Accent 5");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReferenceIndex((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setTextColorMode((byte) 1);
        // Text color is scheme color 1 here, where the dark styles use 13.
        textStyle.getTextColor().setSchemeColor(1);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineSource((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineSource((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        // Only the top and bottom edges of this region get a colored line. Left, right and both
        // inside edges keep fill type 0.
        top.getTop().setLineSource((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        top.getTop().getLineFormat().setWidth(1);
        top.getTop().getLineFormat().setStyle((byte) 0);
        top.getBottom().setLineSource((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        top.getBottom().getLineFormat().setWidth(1);
        top.getBottom().getLineFormat().setStyle((byte) 0);
        top.getInsideH().setLineSource((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineSource((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // The region itself gets fill type 0 with no color, so only its top and bottom lines carry
        // scheme color 8.
        top.getThemeableFill().setFillSource((byte) 1);
        top.getThemeableFill().getFill().setFillType((byte) 0);
        mtcs.getBottomBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        // The banding fills use transform 5 with 0.2, where the dark styles use transform 0.
        mtcs.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
        mtcs.getRightBorder().getThemeableFill().setFillSource((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(8);
        mtcs.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        // The shadow-settings part copies the region's line exactly (scheme 8, width 1, style 0)
        // and leaves its fill at type 0.
        mtcs.getShadowSettings().getTop().setLineSource((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(1);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        mtcs.getShadowSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);

        // Contour only gets the bold flag. Its font reference and text color are left unset,
        // unlike in the dark styles.
        mtcs.getContour().setBold((byte) 1);
        // The reflection-settings part gets a bottom line in the same form and no colored fill.
        mtcs.getReflectionSettings().getBottom().setLineSource((byte) 1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        mtcs.getReflectionSettings().getThemeableFill().setFillSource((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);

        coll.addStyle(mtcs);
        return mtcs;
    }

}

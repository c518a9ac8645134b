package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

class PresetTableStyles
{

    private static PresentationComponentHolder createDarkStyle1Accent4(TableStyleCollection tableStyles)
    {
        // The GUID and display name are fixed literals, so every call gives the same identity.
        // This method and the Accent 5 and 6 builders differ only in GUID, name, and the accent
        // scheme index (7, 8 or 9).
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid("E929F9F4-4A8F-4326-A1B4-22849713DDAB"),
                "Dark Style 1 - Accent 4");

        // This text style sets both an RGB font colour of 0, 0, 0 and scheme text colour 14. The
        // same four steps recur at the start of every preset in this class.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontIndex((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        // All six line regions of the whole-table style get line kind 1 with fill type 0. No solid
        // colour is set on them; a colour is set only where a fill type is 1.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineKind((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineKind((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineKind((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineKind((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineKind((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineKind((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // The whole-table fill uses the plain accent colour (7). The regions below use the same
        // colour with a transform of 0.6f or 0.4f.
        regions.getThemeableFill().setFillKind((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // BottomBorder, RightBorder, DiagonalUp and FillSettings all get the accent colour (7)
        // plus a kind-1 transform of 0.6f. Changing one value without the others breaks the match
        // between these regions.
        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillKind((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        // Scene3D, Camera, LightRig and Contour get only the bold flag here. They carry no fill or
        // line settings.
        style.getScene3D().setBold((byte)1);
        // Each of DiagonalUp, FillSettings, ShadowSettings and ReflectionSettings draws one edge
        // with the same line. That line is a solid fill in scheme 14, width 2.0, style 0. Keep the
        // four edge lines in step.
        style.getDiagonalUp().getLeft().setLineKind((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineKind((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillKind((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineKind((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // ShadowSettings uses 0.4f where BottomBorder, RightBorder, DiagonalUp and FillSettings
        // use 0.6f with the same transform kind 1. This is the only thing that sets its fill apart
        // from theirs.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        // GlowSettings left, SoftEdgeSettings right, LineSettings left and TextSettings right
        // reuse the whole-table line setting: kind 1, fill type 0.
        style.getGlowSettings().getLeft().setLineKind((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineKind((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineKind((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // This is the only fill here that uses scheme 13 instead of the accent index, so it stays
        // the same across Accent 4, 5 and 6 and carries no colour transform.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineKind((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineKind((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        // The style is added to the collection only after every property above is set, so the
        // collection never holds a half-built preset. Each call builds a new holder with the same
        // fixed GUID and name, so call it once per collection.
        tableStyles.addStyle(style);
        return style;
    }


    private static PresentationComponentHolder createDarkStyle1Accent5(TableStyleCollection tableStyles)
    {
        // This is the same layout as Dark Style 1 - Accent 4, with scheme colour 8 in place of 7
        // in every accent-coloured fill. Line colours (14) and the ReflectionSettings fill (13)
        // are unchanged.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid(
                "8FD4443E-F989-4FC4-A0C8-D5A2AF1F390B"), "Dark Style 1 - Accent 5");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontIndex((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineKind((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineKind((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineKind((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineKind((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineKind((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineKind((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillKind((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillKind((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getScene3D().setBold((byte)1);
        style.getDiagonalUp().getLeft().setLineKind((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineKind((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillKind((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineKind((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        style.getGlowSettings().getLeft().setLineKind((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineKind((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineKind((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineKind((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineKind((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        tableStyles.addStyle(style);
        return style;
    }


    private static PresentationComponentHolder createDarkStyle1Accent6(TableStyleCollection tableStyles)
    {
        // This is the same layout as Dark Style 1 - Accent 4, with scheme colour 9 in place of 7
        // in every accent-coloured fill. Line colours (14) and the ReflectionSettings fill (13)
        // are unchanged.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid(
                "AF606853-7671-496A-8E4F-DF71F8EC918B"), "Dark Style 1 - Accent 6");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontIndex((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineKind((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineKind((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineKind((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineKind((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineKind((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineKind((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillKind((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillKind((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getScene3D().setBold((byte)1);
        style.getDiagonalUp().getLeft().setLineKind((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineKind((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillKind((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineKind((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        style.getGlowSettings().getLeft().setLineKind((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineKind((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineKind((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineKind((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineKind((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        tableStyles.addStyle(style);
        return style;
    }


    private static PresentationComponentHolder createDarkStyle2(TableStyleCollection tableStyles)
    {
        // This preset has no accent index, so it has only one variant. Every fill and the table
        // text use scheme colour 13. Only Contour text uses 14.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid("5202B0CA-FC54-4496-8BCA-5EF66A818D29"),
                "Dark Style 2");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontIndex((byte)2);
        textStyle.getFontColor().setFloatR(0.0f);
        textStyle.getFontColor().setFloatG(0.0f);
        textStyle.getFontColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        // The table text uses scheme 13 here, where every Dark Style 1 preset uses 14.
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineKind((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineKind((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineKind((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineKind((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineKind((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineKind((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillKind((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The whole-table fill uses transform kind 0 at 0.2f, not kind 1 as in Dark Style 1.
        // ShadowSettings repeats this exact pair, so the two fills match.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.2f);

        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // BottomBorder and RightBorder use the same kind-0 transform at 0.4f, so they differ from
        // the whole-table fill only by this value.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.4f);
        style.getRightBorder().getThemeableFill().setFillKind((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.4f);
        style.getScene3D().setBold((byte)1);
        style.getCamera().setBold((byte)1);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineKind((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This top line is width 4.0 with style 1, against 2.0 and style 0 for every edge line in
        // Dark Style 1. It is the only line this preset draws besides the fill-type-0 borders.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.2f);

        // Contour is the only region here with its own full text style: font index 2, RGB 0, 0, 0,
        // and scheme 14. That gives it a different text colour from the table text (13).
        style.getContour().setFontIndex((byte)2);
        style.getContour().getFontColor().setFloatR(0.0f);
        style.getContour().getFontColor().setFloatG(0.0f);
        style.getContour().getFontColor().setFloatB(0.0f);
        style.getContour().setColorKind((byte)1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte)1);

        // There are no DiagonalUp or FillSettings settings in this preset. ReflectionSettings gets
        // only a plain scheme-13 fill with no transform.
        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyles.addStyle(style);
        return style;
    }

}

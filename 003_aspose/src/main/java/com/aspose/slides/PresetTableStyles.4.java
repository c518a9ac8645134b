package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

// Builds predefined table styles and registers each one in the given collection.
class PresetTableStyles
{
    /**
     * Builds the "Themed Style 1 - Accent 5" preset, adds it to styles and returns it. It matches
     * createThemedStyleAccent6 line for line except for the GUID, the name and scheme color 8
     * where that method uses 9. Edit both together so the pair stays parallel.
     */
    private static TableStyleDefinition createThemedStyleAccent5(TableStyleDefinitionCollection styles)
    {
        // The GUID and name are fixed per preset, and the three presets here all use different
        // GUIDs. The definition gets the collection at construction but only joins it through
        // addStyle at the end.
        TableStyleDefinition style = new TableStyleDefinition(styles, new Guid("35758FB7-9AC5-4552-8A53-C91805E547FA"),
                "Themed Style 1 - Accent 5");

        // Metadata pairs source type 2 with a scheme color and a reference index of 2. The grid
        // preset sets no layout info at all.
        style.getLayoutInfo().getMetadata().setSourceType((byte) 2);
        style.getLayoutInfo().getMetadata().getColor().setSchemeColor(8);
        style.getLayoutInfo().getMetadata().setReferenceIndex(2L);
        // A border set to type 2 gets a scheme color and an integer weight, while a border set to
        // type 1 gets a line format instead. Keep the type and the members that are filled in
        // consistent with each other.
        style.getLayoutInfo().getLeftBorder().setType((byte) 2);
        style.getLayoutInfo().getLeftBorder().getColor().setSchemeColor(8);
        style.getLayoutInfo().getLeftBorder().setWeight(1L);

        // This text style uses font reference scheme color 13, while the contour text style below
        // uses 14. Both set all three float font channels to 0.0F and bold to byte 1.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setFloatR(0.0F);
        textStyle.getFontColor().setFloatG(0.0F);
        textStyle.getFontColor().setFloatB(0.0F);
        textStyle.setBold((byte) 1);
        textStyle.getFontRef().setSchemeColor(13);
        // All six edges of the top border regions take scheme color 8 with weight 1, and the
        // region fill is left at fill type 0.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setType((byte) 2);
        regions.getLeft().getColor().setSchemeColor(8);
        regions.getLeft().setWeight(1L);
        regions.getRight().setType((byte) 2);
        regions.getRight().getColor().setSchemeColor(8);
        regions.getRight().setWeight(1L);
        regions.getTop().setType((byte) 2);
        regions.getTop().getColor().setSchemeColor(8);
        regions.getTop().setWeight(1L);
        regions.getBottom().setType((byte) 2);
        regions.getBottom().getColor().setSchemeColor(8);
        regions.getBottom().setWeight(1L);
        regions.getInsideH().setType((byte) 2);
        regions.getInsideH().getColor().setSchemeColor(8);
        regions.getInsideH().setWeight(1L);
        regions.getInsideV().setType((byte) 2);
        regions.getInsideV().getColor().setSchemeColor(8);
        regions.getInsideV().setWeight(1L);
        regions.getThemeableFill().setSourceType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);
        // The bottom and right border fills use the same solid scheme color and the same color
        // transform entry (5, 0.4F), so change them as a pair.
        style.getBottomBorder().getThemeableFill().setSourceType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        // The right border sets only its top and bottom edges; its other edges are left as
        // constructed.
        style.getRightBorder().getTop().setType((byte) 2);
        style.getRightBorder().getTop().getColor().setSchemeColor(8);
        style.getRightBorder().getTop().setWeight(1L);
        style.getRightBorder().getBottom().setType((byte) 2);
        style.getRightBorder().getBottom().getColor().setSchemeColor(8);
        style.getRightBorder().getBottom().setWeight(1L);
        style.getRightBorder().getThemeableFill().setSourceType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getScene3D().setType((byte) 1);

        // The two diagonal groups differ only in which edge has weight 2: the left edge here, the
        // right edge in the down group. In both, InsideV is type 1 with fill type 0.
        style.getDiagonalUp().getLeft().setType((byte) 2);
        style.getDiagonalUp().getLeft().getColor().setSchemeColor(8);
        style.getDiagonalUp().getLeft().setWeight(2L);
        style.getDiagonalUp().getRight().setType((byte) 2);
        style.getDiagonalUp().getRight().getColor().setSchemeColor(8);
        style.getDiagonalUp().getRight().setWeight(1L);
        style.getDiagonalUp().getTop().setType((byte) 2);
        style.getDiagonalUp().getTop().getColor().setSchemeColor(8);
        style.getDiagonalUp().getTop().setWeight(1L);
        style.getDiagonalUp().getBottom().setType((byte) 2);
        style.getDiagonalUp().getBottom().getColor().setSchemeColor(8);
        style.getDiagonalUp().getBottom().setWeight(1L);
        style.getDiagonalUp().getInsideH().setType((byte) 2);
        style.getDiagonalUp().getInsideH().getColor().setSchemeColor(8);
        style.getDiagonalUp().getInsideH().setWeight(1L);
        style.getDiagonalUp().getInsideV().setType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setType((byte) 1);

        style.getDiagonalDown().getLeft().setType((byte) 2);
        style.getDiagonalDown().getLeft().getColor().setSchemeColor(8);
        style.getDiagonalDown().getLeft().setWeight(1L);
        style.getDiagonalDown().getRight().setType((byte) 2);
        style.getDiagonalDown().getRight().getColor().setSchemeColor(8);
        style.getDiagonalDown().getRight().setWeight(2L);
        style.getDiagonalDown().getTop().setType((byte) 2);
        style.getDiagonalDown().getTop().getColor().setSchemeColor(8);
        style.getDiagonalDown().getTop().setWeight(1L);
        style.getDiagonalDown().getBottom().setType((byte) 2);
        style.getDiagonalDown().getBottom().getColor().setSchemeColor(8);
        style.getDiagonalDown().getBottom().setWeight(1L);
        style.getDiagonalDown().getInsideH().setType((byte) 2);
        style.getDiagonalDown().getInsideH().getColor().setSchemeColor(8);
        style.getDiagonalDown().getInsideH().setWeight(1L);
        style.getDiagonalDown().getInsideV().setType((byte) 1);
        style.getDiagonalDown().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setType((byte) 1);

        // Shadow settings carry weight 2 on top and bottom and weight 1 on left and right. Inside
        // lines are type 1 with fill type 0, and the fill is type 0.
        style.getShadowSettings().getLeft().setType((byte) 2);
        style.getShadowSettings().getLeft().getColor().setSchemeColor(8);
        style.getShadowSettings().getLeft().setWeight(1L);
        style.getShadowSettings().getRight().setType((byte) 2);
        style.getShadowSettings().getRight().getColor().setSchemeColor(8);
        style.getShadowSettings().getRight().setWeight(1L);
        style.getShadowSettings().getTop().setType((byte) 2);
        style.getShadowSettings().getTop().getColor().setSchemeColor(8);
        style.getShadowSettings().getTop().setWeight(2L);
        style.getShadowSettings().getBottom().setType((byte) 2);
        style.getShadowSettings().getBottom().getColor().setSchemeColor(8);
        style.getShadowSettings().getBottom().setWeight(2L);
        style.getShadowSettings().getInsideH().setType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setSourceType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontStyle((byte) 2);
        style.getContour().getFontColor().setFloatR(0.0F);
        style.getContour().getFontColor().setFloatG(0.0F);
        style.getContour().getFontColor().setFloatB(0.0F);
        style.getContour().setBold((byte) 1);
        style.getContour().getFontRef().setSchemeColor(14);
        style.getContour().setType((byte) 1);

        // In the reflection settings the bottom edge uses scheme color 14 with weight 2. It is the
        // only edge in this method not using scheme color 8, so it stays 14 in the Accent 6 method
        // too. The fill is solid scheme color 8 with no color transform, unlike the bottom and
        // right border fills.
        style.getReflectionSettings().getLeft().setType((byte) 2);
        style.getReflectionSettings().getLeft().getColor().setSchemeColor(8);
        style.getReflectionSettings().getLeft().setWeight(1L);
        style.getReflectionSettings().getRight().setType((byte) 2);
        style.getReflectionSettings().getRight().getColor().setSchemeColor(8);
        style.getReflectionSettings().getRight().setWeight(1L);
        style.getReflectionSettings().getTop().setType((byte) 2);
        style.getReflectionSettings().getTop().getColor().setSchemeColor(8);
        style.getReflectionSettings().getTop().setWeight(1L);
        style.getReflectionSettings().getBottom().setType((byte) 2);
        style.getReflectionSettings().getBottom().getColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setWeight(2L);
        style.getReflectionSettings().getInsideH().setType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setSourceType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        // Registration happens only after every property is set. Nothing here checks whether the
        // collection already holds this GUID, so each call adds another definition.
        styles.addStyle(style);

        return style;
    }

    /**
     * Builds "Themed Style 1 - Accent 6" with the same layout as the Accent 5 method, using scheme
     * color 9 in place of 8. Scheme colors 13 and 14 are shared by both methods and do not switch.
     */
    private static TableStyleDefinition createThemedStyleAccent6(TableStyleDefinitionCollection styles)
    {
        TableStyleDefinition style = new TableStyleDefinition(styles, new Guid("08FB837D-C827-4EFA-A057-4D05807E0F7C"),
                "Themed Style 1 - Accent 6");

        style.getLayoutInfo().getMetadata().setSourceType((byte) 2);
        style.getLayoutInfo().getMetadata().getColor().setSchemeColor(9);
        style.getLayoutInfo().getMetadata().setReferenceIndex(2L);
        style.getLayoutInfo().getLeftBorder().setType((byte) 2);
        style.getLayoutInfo().getLeftBorder().getColor().setSchemeColor(9);
        style.getLayoutInfo().getLeftBorder().setWeight(1L);

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setFloatR(0.0F);
        textStyle.getFontColor().setFloatG(0.0F);
        textStyle.getFontColor().setFloatB(0.0F);
        textStyle.setBold((byte) 1);
        textStyle.getFontRef().setSchemeColor(13);
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setType((byte) 2);
        regions.getLeft().getColor().setSchemeColor(9);
        regions.getLeft().setWeight(1L);
        regions.getRight().setType((byte) 2);
        regions.getRight().getColor().setSchemeColor(9);
        regions.getRight().setWeight(1L);
        regions.getTop().setType((byte) 2);
        regions.getTop().getColor().setSchemeColor(9);
        regions.getTop().setWeight(1L);
        regions.getBottom().setType((byte) 2);
        regions.getBottom().getColor().setSchemeColor(9);
        regions.getBottom().setWeight(1L);
        regions.getInsideH().setType((byte) 2);
        regions.getInsideH().getColor().setSchemeColor(9);
        regions.getInsideH().setWeight(1L);
        regions.getInsideV().setType((byte) 2);
        regions.getInsideV().getColor().setSchemeColor(9);
        regions.getInsideV().setWeight(1L);
        regions.getThemeableFill().setSourceType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setSourceType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getRightBorder().getTop().setType((byte) 2);
        style.getRightBorder().getTop().getColor().setSchemeColor(9);
        style.getRightBorder().getTop().setWeight(1L);
        style.getRightBorder().getBottom().setType((byte) 2);
        style.getRightBorder().getBottom().getColor().setSchemeColor(9);
        style.getRightBorder().getBottom().setWeight(1L);
        style.getRightBorder().getThemeableFill().setSourceType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getScene3D().setType((byte) 1);

        style.getDiagonalUp().getLeft().setType((byte) 2);
        style.getDiagonalUp().getLeft().getColor().setSchemeColor(9);
        style.getDiagonalUp().getLeft().setWeight(2L);
        style.getDiagonalUp().getRight().setType((byte) 2);
        style.getDiagonalUp().getRight().getColor().setSchemeColor(9);
        style.getDiagonalUp().getRight().setWeight(1L);
        style.getDiagonalUp().getTop().setType((byte) 2);
        style.getDiagonalUp().getTop().getColor().setSchemeColor(9);
        style.getDiagonalUp().getTop().setWeight(1L);
        style.getDiagonalUp().getBottom().setType((byte) 2);
        style.getDiagonalUp().getBottom().getColor().setSchemeColor(9);
        style.getDiagonalUp().getBottom().setWeight(1L);
        style.getDiagonalUp().getInsideH().setType((byte) 2);
        style.getDiagonalUp().getInsideH().getColor().setSchemeColor(9);
        style.getDiagonalUp().getInsideH().setWeight(1L);
        style.getDiagonalUp().getInsideV().setType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setType((byte) 1);

        style.getDiagonalDown().getLeft().setType((byte) 2);
        style.getDiagonalDown().getLeft().getColor().setSchemeColor(9);
        style.getDiagonalDown().getLeft().setWeight(1L);
        style.getDiagonalDown().getRight().setType((byte) 2);
        style.getDiagonalDown().getRight().getColor().setSchemeColor(9);
        style.getDiagonalDown().getRight().setWeight(2L);
        style.getDiagonalDown().getTop().setType((byte) 2);
        style.getDiagonalDown().getTop().getColor().setSchemeColor(9);
        style.getDiagonalDown().getTop().setWeight(1L);
        style.getDiagonalDown().getBottom().setType((byte) 2);
        style.getDiagonalDown().getBottom().getColor().setSchemeColor(9);
        style.getDiagonalDown().getBottom().setWeight(1L);
        style.getDiagonalDown().getInsideH().setType((byte) 2);
        style.getDiagonalDown().getInsideH().getColor().setSchemeColor(9);
        style.getDiagonalDown().getInsideH().setWeight(1L);
        style.getDiagonalDown().getInsideV().setType((byte) 1);
        style.getDiagonalDown().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setType((byte) 1);

        style.getShadowSettings().getLeft().setType((byte) 2);
        style.getShadowSettings().getLeft().getColor().setSchemeColor(9);
        style.getShadowSettings().getLeft().setWeight(1L);
        style.getShadowSettings().getRight().setType((byte) 2);
        style.getShadowSettings().getRight().getColor().setSchemeColor(9);
        style.getShadowSettings().getRight().setWeight(1L);
        style.getShadowSettings().getTop().setType((byte) 2);
        style.getShadowSettings().getTop().getColor().setSchemeColor(9);
        style.getShadowSettings().getTop().setWeight(2L);
        style.getShadowSettings().getBottom().setType((byte) 2);
        style.getShadowSettings().getBottom().getColor().setSchemeColor(9);
        style.getShadowSettings().getBottom().setWeight(2L);
        style.getShadowSettings().getInsideH().setType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setSourceType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontStyle((byte) 2);
        style.getContour().getFontColor().setFloatR(0.0F);
        style.getContour().getFontColor().setFloatG(0.0F);
        style.getContour().getFontColor().setFloatB(0.0F);
        style.getContour().setBold((byte) 1);
        style.getContour().getFontRef().setSchemeColor(14);
        style.getContour().setType((byte) 1);

        style.getReflectionSettings().getLeft().setType((byte) 2);
        style.getReflectionSettings().getLeft().getColor().setSchemeColor(9);
        style.getReflectionSettings().getLeft().setWeight(1L);
        style.getReflectionSettings().getRight().setType((byte) 2);
        style.getReflectionSettings().getRight().getColor().setSchemeColor(9);
        style.getReflectionSettings().getRight().setWeight(1L);
        style.getReflectionSettings().getTop().setType((byte) 2);
        style.getReflectionSettings().getTop().getColor().setSchemeColor(9);
        style.getReflectionSettings().getTop().setWeight(1L);
        style.getReflectionSettings().getBottom().setType((byte) 2);
        // This stays 14, as in the Accent 5 method; only the values that were 8 there become 9
        // here.
        style.getReflectionSettings().getBottom().getColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setWeight(2L);
        style.getReflectionSettings().getInsideH().setType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setSourceType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        styles.addStyle(style);

        return style;
    }

    /**
     * Builds "No Style, Table Grid", setting only one text style and one set of top border
     * regions. It has no layout info and no other groups.
     */
    private static TableStyleDefinition createNoStyleTableGrid(TableStyleDefinitionCollection styles)
    {
        TableStyleDefinition style = new TableStyleDefinition(styles, new Guid("5940675A-B579-460E-94D1-54222C63F5DA"),
                "No Style, Table Grid");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setFloatR(0.0F);
        textStyle.getFontColor().setFloatG(0.0F);
        textStyle.getFontColor().setFloatB(0.0F);
        textStyle.setBold((byte) 1);
        // Unlike the themed presets, the font reference here uses scheme color 1, the same value
        // as the grid lines.
        textStyle.getFontRef().setSchemeColor(1);
        TableStyleRegions regions = style.getTopBorder();
        // Every edge here is type 1 with an explicit solid line using scheme color 1, width 1.0
        // and line style 0. All six edges use identical values.
        regions.getLeft().setType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        // The region fill stays at fill type 0, as in the top border regions of the themed
        // presets.
        regions.getThemeableFill().setSourceType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);

        return style;
    }
}

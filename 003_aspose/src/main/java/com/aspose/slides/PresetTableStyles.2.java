package com.aspose.slides;

/**
 * Builds preset table styles. Each factory creates a holder with a fixed GUID and display name,
 * sets every part explicitly, adds it to the given collection and returns it.
 */
class PresetTableStyles
{

    /**
     * Builds "Themed Style 1 - Accent 1". Every accent-bound part gets scheme color 4. The Accent
     * 2 factory below differs only in its GUID, its name and scheme color 5 in place of 4, so a
     * change made here must be repeated there. Each call constructs a new holder and adds it.
     * Nothing here checks whether the collection already holds a style with the same GUID.
     */
    private static PresentationComponentHolder createThemedStyle1Accent1(TableStyleCollection tableStyleCollection)
    {
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyleCollection, new com.aspose.slides.ms.System.Guid("3C2FFA5D-87B4-456A-9821-1D502468CF0F"),
                "Themed Style 1 - Accent 1");
        // Every part of kind 2 is given a reference color and a reference index. Every part of
        // kind 1 is given a fill or line format instead. Keep that pairing when adding or changing
        // a part.
        style.getLayoutInfo().getFillStyle().setKind((byte) 2);
        style.getLayoutInfo().getFillStyle().getReferenceColor().setSchemeColor(4);
        // Reference index 2 here, while most edges use 1. The other index-2 entries are the
        // DiagonalUp left edge, the FillSettings right edge, the ShadowSettings top and bottom
        // edges and the ReflectionSettings bottom edge. The same exceptions appear in the Accent 2
        // factory, so they belong to the preset and should not be evened out.
        style.getLayoutInfo().getFillStyle().setReferenceIndex(2L);
        style.getLayoutInfo().getLineStyle().setKind((byte) 2);
        style.getLayoutInfo().getLineStyle().getReferenceColor().setSchemeColor(4);
        style.getLayoutInfo().getLineStyle().setReferenceIndex(1L);
        // OuterShadow is set up the same way as Contour below. The only differences are that
        // Contour uses text color 14 and also sets bold.
        TableStyleTextStyle tableStyle12 = style.getOuterShadow();
        tableStyle12.setFontReference((byte) 2);
        // The font reference color is 0 in all three float channels. Contour below uses the same
        // 0, 0, 0.
        tableStyle12.getFontReferenceColor().setFloatR(0.0F);
        tableStyle12.getFontReferenceColor().setFloatG(0.0F);
        tableStyle12.getFontReferenceColor().setFloatB(0.0F);
        tableStyle12.setColorKind((byte) 1);
        // Text color 13 here and 14 on Contour do not follow the accent. They are the same in
        // every variant.
        tableStyle12.getTextColor().setSchemeColor(13);
        // All six TopBorder edges are referenced lines with index 1. This is the only region whose
        // InsideV edge is referenced rather than given a line format.
        TableStyleRegions tableStyle1 = style.getTopBorder();
        tableStyle1.getLeft().setKind((byte) 2);
        tableStyle1.getLeft().getReferenceColor().setSchemeColor(4);
        tableStyle1.getLeft().setReferenceIndex(1L);
        tableStyle1.getRight().setKind((byte) 2);
        tableStyle1.getRight().getReferenceColor().setSchemeColor(4);
        tableStyle1.getRight().setReferenceIndex(1L);
        tableStyle1.getTop().setKind((byte) 2);
        tableStyle1.getTop().getReferenceColor().setSchemeColor(4);
        tableStyle1.getTop().setReferenceIndex(1L);
        tableStyle1.getBottom().setKind((byte) 2);
        tableStyle1.getBottom().getReferenceColor().setSchemeColor(4);
        tableStyle1.getBottom().setReferenceIndex(1L);
        tableStyle1.getInsideH().setKind((byte) 2);
        tableStyle1.getInsideH().getReferenceColor().setSchemeColor(4);
        tableStyle1.getInsideH().setReferenceIndex(1L);
        tableStyle1.getInsideV().setKind((byte) 2);
        tableStyle1.getInsideV().getReferenceColor().setSchemeColor(4);
        tableStyle1.getInsideV().setReferenceIndex(1L);
        tableStyle1.getThemeableFill().setKind((byte) 1);
        // Fill type 0 comes with no solid color. Only the parts set to fill type 1 below receive a
        // solid fill color.
        tableStyle1.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // The same transform entry, key 5 with 0.4, is added to the BottomBorder and RightBorder
        // fills. The ReflectionSettings fill at the end uses the plain scheme color with no
        // transform.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getRightBorder().getTop().setKind((byte) 2);
        style.getRightBorder().getTop().getReferenceColor().setSchemeColor(4);
        style.getRightBorder().getTop().setReferenceIndex(1L);
        style.getRightBorder().getBottom().setKind((byte) 2);
        style.getRightBorder().getBottom().getReferenceColor().setSchemeColor(4);
        style.getRightBorder().getBottom().setReferenceIndex(1L);
        style.getRightBorder().getThemeableFill().setKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        // Scene3D, Camera and LightRig each receive only a bold value of 1 and no other setting.
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setKind((byte) 2);
        style.getDiagonalUp().getLeft().getReferenceColor().setSchemeColor(4);
        style.getDiagonalUp().getLeft().setReferenceIndex(2L);
        style.getDiagonalUp().getRight().setKind((byte) 2);
        style.getDiagonalUp().getRight().getReferenceColor().setSchemeColor(4);
        style.getDiagonalUp().getRight().setReferenceIndex(1L);
        style.getDiagonalUp().getTop().setKind((byte) 2);
        style.getDiagonalUp().getTop().getReferenceColor().setSchemeColor(4);
        style.getDiagonalUp().getTop().setReferenceIndex(1L);
        style.getDiagonalUp().getBottom().setKind((byte) 2);
        style.getDiagonalUp().getBottom().getReferenceColor().setSchemeColor(4);
        style.getDiagonalUp().getBottom().setReferenceIndex(1L);
        style.getDiagonalUp().getInsideH().setKind((byte) 2);
        style.getDiagonalUp().getInsideH().getReferenceColor().setSchemeColor(4);
        style.getDiagonalUp().getInsideH().setReferenceIndex(1L);
        // Here and in FillSettings, InsideV uses kind 1 with line fill type 0 instead of a
        // referenced line. ShadowSettings and ReflectionSettings do the same for both InsideH and
        // InsideV.
        style.getDiagonalUp().getInsideV().setKind((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getLeft().setKind((byte) 2);
        style.getFillSettings().getLeft().getReferenceColor().setSchemeColor(4);
        style.getFillSettings().getLeft().setReferenceIndex(1L);
        style.getFillSettings().getRight().setKind((byte) 2);
        style.getFillSettings().getRight().getReferenceColor().setSchemeColor(4);
        style.getFillSettings().getRight().setReferenceIndex(2L);
        style.getFillSettings().getTop().setKind((byte) 2);
        style.getFillSettings().getTop().getReferenceColor().setSchemeColor(4);
        style.getFillSettings().getTop().setReferenceIndex(1L);
        style.getFillSettings().getBottom().setKind((byte) 2);
        style.getFillSettings().getBottom().getReferenceColor().setSchemeColor(4);
        style.getFillSettings().getBottom().setReferenceIndex(1L);
        style.getFillSettings().getInsideH().setKind((byte) 2);
        style.getFillSettings().getInsideH().getReferenceColor().setSchemeColor(4);
        style.getFillSettings().getInsideH().setReferenceIndex(1L);
        style.getFillSettings().getInsideV().setKind((byte) 1);
        style.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getLeft().setKind((byte) 2);
        style.getShadowSettings().getLeft().getReferenceColor().setSchemeColor(4);
        style.getShadowSettings().getLeft().setReferenceIndex(1L);
        style.getShadowSettings().getRight().setKind((byte) 2);
        style.getShadowSettings().getRight().getReferenceColor().setSchemeColor(4);
        style.getShadowSettings().getRight().setReferenceIndex(1L);
        style.getShadowSettings().getTop().setKind((byte) 2);
        style.getShadowSettings().getTop().getReferenceColor().setSchemeColor(4);
        style.getShadowSettings().getTop().setReferenceIndex(2L);
        style.getShadowSettings().getBottom().setKind((byte) 2);
        style.getShadowSettings().getBottom().getReferenceColor().setSchemeColor(4);
        style.getShadowSettings().getBottom().setReferenceIndex(2L);
        style.getShadowSettings().getInsideH().setKind((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setKind((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // ShadowSettings ends with an empty fill (fill type 0). ReflectionSettings, by contrast,
        // ends with a solid accent fill.
        style.getShadowSettings().getThemeableFill().setKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getLeft().setKind((byte) 2);
        style.getReflectionSettings().getLeft().getReferenceColor().setSchemeColor(4);
        style.getReflectionSettings().getLeft().setReferenceIndex(1L);
        style.getReflectionSettings().getRight().setKind((byte) 2);
        style.getReflectionSettings().getRight().getReferenceColor().setSchemeColor(4);
        style.getReflectionSettings().getRight().setReferenceIndex(1L);
        style.getReflectionSettings().getTop().setKind((byte) 2);
        style.getReflectionSettings().getTop().getReferenceColor().setSchemeColor(4);
        style.getReflectionSettings().getTop().setReferenceIndex(1L);
        style.getReflectionSettings().getBottom().setKind((byte) 2);
        // This bottom edge takes scheme color 14, not the accent value 4, and it does so in both
        // factories. A bulk replace of the accent value must leave it alone.
        style.getReflectionSettings().getBottom().getReferenceColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setReferenceIndex(2L);
        style.getReflectionSettings().getInsideH().setKind((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setKind((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // The style is added last, after every part is set. The holder returned is the same
        // instance that was added.
        tableStyleCollection.addStyle(style);
        return style;
    }

    private static PresentationComponentHolder createThemedStyle1Accent2(TableStyleCollection tableStyleCollection)
    {
        // Builds "Themed Style 1 - Accent 2". It has its own GUID and name, and otherwise follows
        // the Accent 1 layout step for step with scheme color 5 in place of 4.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyleCollection, new com.aspose.slides.ms.System.Guid("284E427A-3D55-4303-BF80-6455036E1DE7"),
                "Themed Style 1 - Accent 2");
        style.getLayoutInfo().getFillStyle().setKind((byte) 2);
        style.getLayoutInfo().getFillStyle().getReferenceColor().setSchemeColor(5);
        style.getLayoutInfo().getFillStyle().setReferenceIndex(2L);
        style.getLayoutInfo().getLineStyle().setKind((byte) 2);
        style.getLayoutInfo().getLineStyle().getReferenceColor().setSchemeColor(5);
        style.getLayoutInfo().getLineStyle().setReferenceIndex(1L);
        TableStyleTextStyle tableStyle12 = style.getOuterShadow();
        tableStyle12.setFontReference((byte) 2);
        tableStyle12.getFontReferenceColor().setFloatR(0.0F);
        tableStyle12.getFontReferenceColor().setFloatG(0.0F);
        tableStyle12.getFontReferenceColor().setFloatB(0.0F);
        tableStyle12.setColorKind((byte) 1);
        tableStyle12.getTextColor().setSchemeColor(13);
        TableStyleRegions tableStyle2 = style.getTopBorder();
        tableStyle2.getLeft().setKind((byte) 2);
        tableStyle2.getLeft().getReferenceColor().setSchemeColor(5);
        tableStyle2.getLeft().setReferenceIndex(1L);
        tableStyle2.getRight().setKind((byte) 2);
        tableStyle2.getRight().getReferenceColor().setSchemeColor(5);
        tableStyle2.getRight().setReferenceIndex(1L);
        tableStyle2.getTop().setKind((byte) 2);
        tableStyle2.getTop().getReferenceColor().setSchemeColor(5);
        tableStyle2.getTop().setReferenceIndex(1L);
        tableStyle2.getBottom().setKind((byte) 2);
        tableStyle2.getBottom().getReferenceColor().setSchemeColor(5);
        tableStyle2.getBottom().setReferenceIndex(1L);
        tableStyle2.getInsideH().setKind((byte) 2);
        tableStyle2.getInsideH().getReferenceColor().setSchemeColor(5);
        tableStyle2.getInsideH().setReferenceIndex(1L);
        tableStyle2.getInsideV().setKind((byte) 2);
        tableStyle2.getInsideV().getReferenceColor().setSchemeColor(5);
        tableStyle2.getInsideV().setReferenceIndex(1L);
        tableStyle2.getThemeableFill().setKind((byte) 1);
        tableStyle2.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setKind((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Same key 5, 0.4 transform as in Accent 1. Only the base scheme color changes.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getRightBorder().getTop().setKind((byte) 2);
        style.getRightBorder().getTop().getReferenceColor().setSchemeColor(5);
        style.getRightBorder().getTop().setReferenceIndex(1L);
        style.getRightBorder().getBottom().setKind((byte) 2);
        style.getRightBorder().getBottom().getReferenceColor().setSchemeColor(5);
        style.getRightBorder().getBottom().setReferenceIndex(1L);
        style.getRightBorder().getThemeableFill().setKind((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setKind((byte) 2);
        style.getDiagonalUp().getLeft().getReferenceColor().setSchemeColor(5);
        style.getDiagonalUp().getLeft().setReferenceIndex(2L);
        style.getDiagonalUp().getRight().setKind((byte) 2);
        style.getDiagonalUp().getRight().getReferenceColor().setSchemeColor(5);
        style.getDiagonalUp().getRight().setReferenceIndex(1L);
        style.getDiagonalUp().getTop().setKind((byte) 2);
        style.getDiagonalUp().getTop().getReferenceColor().setSchemeColor(5);
        style.getDiagonalUp().getTop().setReferenceIndex(1L);
        style.getDiagonalUp().getBottom().setKind((byte) 2);
        style.getDiagonalUp().getBottom().getReferenceColor().setSchemeColor(5);
        style.getDiagonalUp().getBottom().setReferenceIndex(1L);
        style.getDiagonalUp().getInsideH().setKind((byte) 2);
        style.getDiagonalUp().getInsideH().getReferenceColor().setSchemeColor(5);
        style.getDiagonalUp().getInsideH().setReferenceIndex(1L);
        style.getDiagonalUp().getInsideV().setKind((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getLeft().setKind((byte) 2);
        style.getFillSettings().getLeft().getReferenceColor().setSchemeColor(5);
        style.getFillSettings().getLeft().setReferenceIndex(1L);
        style.getFillSettings().getRight().setKind((byte) 2);
        style.getFillSettings().getRight().getReferenceColor().setSchemeColor(5);
        style.getFillSettings().getRight().setReferenceIndex(2L);
        style.getFillSettings().getTop().setKind((byte) 2);
        style.getFillSettings().getTop().getReferenceColor().setSchemeColor(5);
        style.getFillSettings().getTop().setReferenceIndex(1L);
        style.getFillSettings().getBottom().setKind((byte) 2);
        style.getFillSettings().getBottom().getReferenceColor().setSchemeColor(5);
        style.getFillSettings().getBottom().setReferenceIndex(1L);
        style.getFillSettings().getInsideH().setKind((byte) 2);
        style.getFillSettings().getInsideH().getReferenceColor().setSchemeColor(5);
        style.getFillSettings().getInsideH().setReferenceIndex(1L);
        style.getFillSettings().getInsideV().setKind((byte) 1);
        style.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getLeft().setKind((byte) 2);
        style.getShadowSettings().getLeft().getReferenceColor().setSchemeColor(5);
        style.getShadowSettings().getLeft().setReferenceIndex(1L);
        style.getShadowSettings().getRight().setKind((byte) 2);
        style.getShadowSettings().getRight().getReferenceColor().setSchemeColor(5);
        style.getShadowSettings().getRight().setReferenceIndex(1L);
        style.getShadowSettings().getTop().setKind((byte) 2);
        style.getShadowSettings().getTop().getReferenceColor().setSchemeColor(5);
        style.getShadowSettings().getTop().setReferenceIndex(2L);
        style.getShadowSettings().getBottom().setKind((byte) 2);
        style.getShadowSettings().getBottom().getReferenceColor().setSchemeColor(5);
        style.getShadowSettings().getBottom().setReferenceIndex(2L);
        style.getShadowSettings().getInsideH().setKind((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setKind((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setKind((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getLeft().setKind((byte) 2);
        style.getReflectionSettings().getLeft().getReferenceColor().setSchemeColor(5);
        style.getReflectionSettings().getLeft().setReferenceIndex(1L);
        style.getReflectionSettings().getRight().setKind((byte) 2);
        style.getReflectionSettings().getRight().getReferenceColor().setSchemeColor(5);
        style.getReflectionSettings().getRight().setReferenceIndex(1L);
        style.getReflectionSettings().getTop().setKind((byte) 2);
        style.getReflectionSettings().getTop().getReferenceColor().setSchemeColor(5);
        style.getReflectionSettings().getTop().setReferenceIndex(1L);
        style.getReflectionSettings().getBottom().setKind((byte) 2);
        // As in Accent 1, this edge keeps scheme color 14 instead of the accent value 5.
        style.getReflectionSettings().getBottom().getReferenceColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setReferenceIndex(2L);
        style.getReflectionSettings().getInsideH().setKind((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setKind((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setKind((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        tableStyleCollection.addStyle(style);
        return style;
    }
}

/*
 * Four static factories each build one predefined table style for the collection passed in,
 * configure it fully, register it and return it. Each method creates a new
 * PresentationComponentHolder tied to that collection, with a fixed GUID and display name. It then
 * sets fields on the sub-objects reached through the holder's getters, calls addStyle once and
 * returns the same instance. The four methods run identical steps in identical order. They differ
 * only in GUID, name and the accent scheme color (4, 5, 6 or 7) used in the layout references and
 * the four outer lines of the getTopBorder regions. They share no state beyond the collection
 * argument, so each call adds a new holder, even if the same method has been called before.
 */
package com.aspose.slides;

// Builds the predefined table styles and registers them with a style collection.
class BuiltInTableStyles {
    // "Themed Style 2 - Accent 1": scheme color 4 as accent, scheme color 14 for text and separators.
    static PresentationComponentHolder createThemedStyle2Accent1(TableStyleCollection styles) {
        // The holder is registered only by the addStyle call at the end, so every setting below is
        // already in place when the collection first sees it. A caller that passes a different
        // collection gets a style bound to that collection, because the same reference goes to
        // both the constructor and addStyle.
        PresentationComponentHolder imageExChart = new PresentationComponentHolder(styles,
                new com.aspose.slides.ms.System.Guid("D113A9D2-9D6B-4929-AA2D-F23B5EE8CBE7"),
                "Themed Style 2 - Accent 1");
        // The fill reference and the effect reference below follow one pattern: type code 2, the
        // method's accent scheme color (4 here), then an index of 3, set through setFillId for the
        // fill and setSize for the effect. Changing the accent means editing both references plus
        // the four outer lines further down.
        imageExChart.getLayoutInfo().getFillReference().setFillType((byte)2);
        imageExChart.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(4);
        imageExChart.getLayoutInfo().getFillReference().setFillId(3L);

        // Uses the same accent scheme color as the fill reference just above. Keeping the two
        // equal is what makes each of the four methods a single-accent variant.
        imageExChart.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        imageExChart.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(4);
        imageExChart.getLayoutInfo().getEffectReference().setSize(3L);

        // The local is only an alias for the object getOuterShadow returns. Every setter below
        // acts on that object, and nothing is assigned back to the holder afterwards.
        TableStyleTextStyle chartTextFormat = imageExChart.getOuterShadow();
        chartTextFormat.setFontReference((byte)2);
        // The three float components of the font reference color are each set to 0.0F, in R, G, B
        // order. The text color is set separately below as scheme color 14, after color kind 1 is
        // selected.
        chartTextFormat.getFontReferenceColor().setFloatR(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatG(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatB(0.0F);
        // Color kind 1 is set before the scheme color is assigned, and all four factories keep
        // this order.
        chartTextFormat.setColorKind((byte)1);
        chartTextFormat.getTextColor().setSchemeColor(14);

        // The regions object from getTopBorder gets the richest setup in the style. Its left,
        // right, top and bottom lines each receive line type 2, the accent scheme color, one color
        // transform entry (0, 0.5F) and line id 1. Its insideH and insideV lines take line type 1
        // with fill type 0 instead, and its themeable fill also ends at fill type 0.
        TableStyleRegions bro = imageExChart.getTopBorder();
        bro.getLeft().setLineType((byte)2);
        bro.getLeft().getColorFormat().setSchemeColor(4);
        // Each line's color format gets its own add call. All four outer lines therefore carry one
        // transform entry each, and dropping one call changes only that edge.
        bro.getLeft().getColorFormat().getColorTransform().add(0, 0.5F);
        // Line id 1 is used only for the four accent-colored outer lines in this method. The
        // single lines further down use 2, and the line from getReflectionSettings().getBottom()
        // uses 3.
        bro.getLeft().setLineId(1L);

        bro.getRight().setLineType((byte)2);
        bro.getRight().getColorFormat().setSchemeColor(4);
        bro.getRight().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getRight().setLineId(1L);

        bro.getTop().setLineType((byte)2);
        bro.getTop().getColorFormat().setSchemeColor(4);
        bro.getTop().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getTop().setLineId(1L);

        bro.getBottom().setLineType((byte)2);
        bro.getBottom().getColorFormat().setSchemeColor(4);
        bro.getBottom().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getBottom().setLineId(1L);

        // Unlike the outer lines, these take line type 1 and are set through
        // getLineFormat().getFillFormat() rather than a color format. Their fill type is 0, and no
        // scheme color or line id is assigned to them.
        bro.getInsideH().setLineType((byte)1);
        bro.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getInsideV().setLineType((byte)1);
        bro.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        // The themeable fill of these regions pairs type 1 with an inner fill type of 0. Fill type
        // 1 is used only for the two solid fills of the bottom and right border regions that
        // follow.
        bro.getThemeableFill().setFillType((byte)1);
        bro.getThemeableFill().getFillFormat().setFillType((byte)0);

        // The bottom and right border regions are the only ones given a solid fill. Each has
        // themeable type 1, fill type 1, solid fill scheme color 14 and a single color transform
        // entry (5, 0.2F). The two blocks are identical and are kept separate so either can be
        // changed alone.
        imageExChart.getBottomBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getRightBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // Sets the byte value 1 through setBold on the object returned by getScene3D. The same
        // call is repeated on the objects from getCamera, getLightRig and getContour, each just
        // before or after a line block.
        imageExChart.getScene3D().setBold((byte)1);

        // Each of these single-line blocks uses line type 2, scheme color 14 and a line id, with
        // no color transform. They cover getDiagonalUp().getLeft(), getFillSettings().getRight()
        // and getShadowSettings().getTop(), and all three take line id 2.
        imageExChart.getDiagonalUp().getLeft().setLineType((byte)2);
        imageExChart.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
        imageExChart.getDiagonalUp().getLeft().setLineId(2L);

        imageExChart.getCamera().setBold((byte)1);

        imageExChart.getFillSettings().getRight().setLineType((byte)2);
        imageExChart.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
        imageExChart.getFillSettings().getRight().setLineId(2L);

        imageExChart.getLightRig().setBold((byte)1);

        imageExChart.getShadowSettings().getTop().setLineType((byte)2);
        imageExChart.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
        imageExChart.getShadowSettings().getTop().setLineId(2L);

        // A themeable fill of type 1 with inner fill type 0, the same pairing used for the
        // getTopBorder regions above.
        imageExChart.getShadowSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // The glow, soft-edge and line-settings blocks all use line type 1 with fill type 0 on the
        // line format, matching the insideH and insideV pattern above. The left and top lines are
        // set here, the right and top lines for soft edge, and the bottom line for line settings.
        imageExChart.getGlowSettings().getLeft().setLineType((byte)1);
        imageExChart.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getTop().setLineType((byte)1);
        imageExChart.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getRight().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getTop().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getContour().setBold((byte)1);

        // The only line with id 3. Otherwise it repeats the type 2, scheme color 14 pattern of the
        // id-2 lines.
        imageExChart.getReflectionSettings().getBottom().setLineType((byte)2);
        imageExChart.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        imageExChart.getReflectionSettings().getBottom().setLineId(3L);

        // The fourth and last themeable fill of the type 1 / fill type 0 kind in this method.
        imageExChart.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getLineSettings().getBottom().setLineType((byte)1);
        imageExChart.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)0);

        // The holder is added to the collection only after all settings are applied. It is
        // returned so the caller can reach the instance that addStyle just received.
        styles.addStyle(imageExChart);
        return imageExChart;
    }

    // "Themed Style 2 - Accent 2": scheme color 5 as accent, scheme color 14 for text and separators.
    static PresentationComponentHolder createThemedStyle2Accent2(TableStyleCollection styles) {
        // Built exactly like createThemedStyle2Accent1 except for the GUID, the name and accent
        // scheme color 5. A structural change to one factory has to be repeated in all four to
        // keep the variants in step.
        PresentationComponentHolder imageExChart = new PresentationComponentHolder(styles,
                new com.aspose.slides.ms.System.Guid("18603FDC-E32A-4AB5-989C-0864C3EAD2B8"),
                "Themed Style 2 - Accent 2");
        imageExChart.getLayoutInfo().getFillReference().setFillType((byte)2);
        // Accent scheme color 5 appears here, in the effect reference and on the four outer lines
        // of the getTopBorder regions. Every other scheme color in this method is 14.
        imageExChart.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(5);
        imageExChart.getLayoutInfo().getFillReference().setFillId(3L);

        imageExChart.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        imageExChart.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(5);
        imageExChart.getLayoutInfo().getEffectReference().setSize(3L);

        TableStyleTextStyle chartTextFormat = imageExChart.getOuterShadow();
        chartTextFormat.setFontReference((byte)2);
        chartTextFormat.getFontReferenceColor().setFloatR(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatG(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatB(0.0F);
        chartTextFormat.setColorKind((byte)1);
        chartTextFormat.getTextColor().setSchemeColor(14);

        // Same four outer lines as the first factory: line type 2, accent color 5, transform entry
        // (0, 0.5F) and line id 1 for each.
        TableStyleRegions bro = imageExChart.getTopBorder();
        bro.getLeft().setLineType((byte)2);
        bro.getLeft().getColorFormat().setSchemeColor(5);
        bro.getLeft().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getLeft().setLineId(1L);

        bro.getRight().setLineType((byte)2);
        bro.getRight().getColorFormat().setSchemeColor(5);
        bro.getRight().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getRight().setLineId(1L);

        bro.getTop().setLineType((byte)2);
        bro.getTop().getColorFormat().setSchemeColor(5);
        bro.getTop().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getTop().setLineId(1L);

        bro.getBottom().setLineType((byte)2);
        bro.getBottom().getColorFormat().setSchemeColor(5);
        bro.getBottom().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getBottom().setLineId(1L);

        bro.getInsideH().setLineType((byte)1);
        bro.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getInsideV().setLineType((byte)1);
        bro.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getThemeableFill().setFillType((byte)1);
        bro.getThemeableFill().getFillFormat().setFillType((byte)0);

        // The bottom and right border regions get the same solid fill as in the first factory
        // (scheme color 14, transform entry (5, 0.2F)). This part does not depend on the accent.
        imageExChart.getBottomBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getRightBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getScene3D().setBold((byte)1);

        imageExChart.getDiagonalUp().getLeft().setLineType((byte)2);
        imageExChart.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
        imageExChart.getDiagonalUp().getLeft().setLineId(2L);

        imageExChart.getCamera().setBold((byte)1);

        imageExChart.getFillSettings().getRight().setLineType((byte)2);
        imageExChart.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
        imageExChart.getFillSettings().getRight().setLineId(2L);

        imageExChart.getLightRig().setBold((byte)1);

        imageExChart.getShadowSettings().getTop().setLineType((byte)2);
        imageExChart.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
        imageExChart.getShadowSettings().getTop().setLineId(2L);

        imageExChart.getShadowSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getLeft().setLineType((byte)1);
        imageExChart.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getTop().setLineType((byte)1);
        imageExChart.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getRight().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getTop().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getContour().setBold((byte)1);

        // Line id 3 with scheme color 14, the same value as in the other factories.
        imageExChart.getReflectionSettings().getBottom().setLineType((byte)2);
        imageExChart.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        imageExChart.getReflectionSettings().getBottom().setLineId(3L);

        imageExChart.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getLineSettings().getBottom().setLineType((byte)1);
        imageExChart.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)0);

        // Registered last and returned, as in createThemedStyle2Accent1.
        styles.addStyle(imageExChart);
        return imageExChart;
    }

    // "Themed Style 2 - Accent 3": scheme color 6 as accent, scheme color 14 for text and separators.
    static PresentationComponentHolder createThemedStyle2Accent3(TableStyleCollection styles) {
        // Third variant, differing from the others only in GUID, name and accent scheme color 6.
        // The setter calls run in the same sequence as in the other three factories.
        PresentationComponentHolder imageExChart = new PresentationComponentHolder(styles,
                new com.aspose.slides.ms.System.Guid("306799F8-075E-4A3A-A7F6-7FBC6576F1A4"),
                "Themed Style 2 - Accent 3");
        imageExChart.getLayoutInfo().getFillReference().setFillType((byte)2);
        // Accent scheme color 6 is written here, in the effect reference and on the four outer
        // lines of the getTopBorder regions, seven places in all.
        imageExChart.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(6);
        imageExChart.getLayoutInfo().getFillReference().setFillId(3L);

        imageExChart.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        imageExChart.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(6);
        imageExChart.getLayoutInfo().getEffectReference().setSize(3L);

        TableStyleTextStyle chartTextFormat = imageExChart.getOuterShadow();
        chartTextFormat.setFontReference((byte)2);
        chartTextFormat.getFontReferenceColor().setFloatR(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatG(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatB(0.0F);
        chartTextFormat.setColorKind((byte)1);
        chartTextFormat.getTextColor().setSchemeColor(14);

        // The outer lines use accent 6 with the shared transform entry (0, 0.5F) and line id 1.
        // The inner lines and the themeable fill keep the accent-independent type 1 / fill type 0
        // settings.
        TableStyleRegions bro = imageExChart.getTopBorder();
        bro.getLeft().setLineType((byte)2);
        bro.getLeft().getColorFormat().setSchemeColor(6);
        bro.getLeft().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getLeft().setLineId(1L);

        bro.getRight().setLineType((byte)2);
        bro.getRight().getColorFormat().setSchemeColor(6);
        bro.getRight().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getRight().setLineId(1L);

        bro.getTop().setLineType((byte)2);
        bro.getTop().getColorFormat().setSchemeColor(6);
        bro.getTop().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getTop().setLineId(1L);

        bro.getBottom().setLineType((byte)2);
        bro.getBottom().getColorFormat().setSchemeColor(6);
        bro.getBottom().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getBottom().setLineId(1L);

        bro.getInsideH().setLineType((byte)1);
        bro.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getInsideV().setLineType((byte)1);
        bro.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getThemeableFill().setFillType((byte)1);
        bro.getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getBottomBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getRightBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // The setBold calls on the getScene3D, getCamera, getLightRig and getContour objects all
        // pass 1, with no other value in any variant.
        imageExChart.getScene3D().setBold((byte)1);

        imageExChart.getDiagonalUp().getLeft().setLineType((byte)2);
        imageExChart.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
        imageExChart.getDiagonalUp().getLeft().setLineId(2L);

        imageExChart.getCamera().setBold((byte)1);

        imageExChart.getFillSettings().getRight().setLineType((byte)2);
        imageExChart.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
        imageExChart.getFillSettings().getRight().setLineId(2L);

        imageExChart.getLightRig().setBold((byte)1);

        imageExChart.getShadowSettings().getTop().setLineType((byte)2);
        imageExChart.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
        imageExChart.getShadowSettings().getTop().setLineId(2L);

        imageExChart.getShadowSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getLeft().setLineType((byte)1);
        imageExChart.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getTop().setLineType((byte)1);
        imageExChart.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getRight().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getTop().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getContour().setBold((byte)1);

        imageExChart.getReflectionSettings().getBottom().setLineType((byte)2);
        imageExChart.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        imageExChart.getReflectionSettings().getBottom().setLineId(3L);

        imageExChart.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getLineSettings().getBottom().setLineType((byte)1);
        imageExChart.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)0);

        // Adds the completed holder to the collection and returns it.
        styles.addStyle(imageExChart);
        return imageExChart;
    }

    // "Themed Style 2 - Accent 4": scheme color 7 as accent, scheme color 14 for text and separators.
    static PresentationComponentHolder createThemedStyle2Accent4(TableStyleCollection styles) {
        // Fourth variant, using accent scheme color 7 with its own GUID and name. All other values
        // match the three factories above.
        PresentationComponentHolder imageExChart = new PresentationComponentHolder(styles,
                new com.aspose.slides.ms.System.Guid("E269D01E-BC32-4049-B463-5C60D7B0CCD2"),
                "Themed Style 2 - Accent 4");
        imageExChart.getLayoutInfo().getFillReference().setFillType((byte)2);
        // Accent scheme color 7 is used here, in the effect reference and on the four outer lines
        // of the getTopBorder regions below.
        imageExChart.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(7);
        imageExChart.getLayoutInfo().getFillReference().setFillId(3L);

        imageExChart.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        imageExChart.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(7);
        imageExChart.getLayoutInfo().getEffectReference().setSize(3L);

        TableStyleTextStyle chartTextFormat = imageExChart.getOuterShadow();
        chartTextFormat.setFontReference((byte)2);
        chartTextFormat.getFontReferenceColor().setFloatR(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatG(0.0F);
        chartTextFormat.getFontReferenceColor().setFloatB(0.0F);
        chartTextFormat.setColorKind((byte)1);
        chartTextFormat.getTextColor().setSchemeColor(14);

        // Each outer line gets accent 7, transform entry (0, 0.5F) and line id 1, written out once
        // per edge just as in the other factories.
        TableStyleRegions bro = imageExChart.getTopBorder();
        bro.getLeft().setLineType((byte)2);
        bro.getLeft().getColorFormat().setSchemeColor(7);
        bro.getLeft().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getLeft().setLineId(1L);

        bro.getRight().setLineType((byte)2);
        bro.getRight().getColorFormat().setSchemeColor(7);
        bro.getRight().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getRight().setLineId(1L);

        bro.getTop().setLineType((byte)2);
        bro.getTop().getColorFormat().setSchemeColor(7);
        bro.getTop().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getTop().setLineId(1L);

        bro.getBottom().setLineType((byte)2);
        bro.getBottom().getColorFormat().setSchemeColor(7);
        bro.getBottom().getColorFormat().getColorTransform().add(0, 0.5F);
        bro.getBottom().setLineId(1L);

        bro.getInsideH().setLineType((byte)1);
        bro.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getInsideV().setLineType((byte)1);
        bro.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        bro.getThemeableFill().setFillType((byte)1);
        bro.getThemeableFill().getFillFormat().setFillType((byte)0);

        // The solid fills of the bottom and right border regions use scheme color 14 with
        // transform entry (5, 0.2F), the same in every variant.
        imageExChart.getBottomBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getRightBorder().getThemeableFill().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        imageExChart.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        imageExChart.getScene3D().setBold((byte)1);

        imageExChart.getDiagonalUp().getLeft().setLineType((byte)2);
        imageExChart.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
        imageExChart.getDiagonalUp().getLeft().setLineId(2L);

        imageExChart.getCamera().setBold((byte)1);

        imageExChart.getFillSettings().getRight().setLineType((byte)2);
        imageExChart.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
        imageExChart.getFillSettings().getRight().setLineId(2L);

        imageExChart.getLightRig().setBold((byte)1);

        imageExChart.getShadowSettings().getTop().setLineType((byte)2);
        imageExChart.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
        imageExChart.getShadowSettings().getTop().setLineId(2L);

        imageExChart.getShadowSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getLeft().setLineType((byte)1);
        imageExChart.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getGlowSettings().getTop().setLineType((byte)1);
        imageExChart.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getRight().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getSoftEdgeSettings().getTop().setLineType((byte)1);
        imageExChart.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)0);

        imageExChart.getContour().setBold((byte)1);

        // The reflection-settings bottom line keeps line id 3, the only use of that id across the
        // factory.
        imageExChart.getReflectionSettings().getBottom().setLineType((byte)2);
        imageExChart.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        imageExChart.getReflectionSettings().getBottom().setLineId(3L);

        imageExChart.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        imageExChart.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        imageExChart.getLineSettings().getBottom().setLineType((byte)1);
        imageExChart.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)0);

        // Registration happens after all settings, as in the other three methods. The collection's
        // addStyle decides what happens if a holder with this GUID is already present.
        styles.addStyle(imageExChart);
        return imageExChart;
    }

}

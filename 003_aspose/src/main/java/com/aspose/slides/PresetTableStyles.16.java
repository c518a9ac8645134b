package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds the three "Dark Style 1" presets. Each method sets the same properties in the same order.
 * They differ only in the scheme colour index used for every accented fill (4, 5 and 6) and in one
 * extra contour font colour in Accent 2. An edit to one preset usually needs the same edit in the
 * other two.
 */
class PresetTableStyles {
    /**
     *  Creates the "Dark Style 1 - Accent 1" table style and adds it to the given collection.
     */
    private static PresentationComponentHolder createDarkStyle1Accent1(TableStyleCollection styleCollection) {
        // The GUID and name are fixed literals, so every call yields a holder with the same
        // identity. Calling this twice for one collection passes addStyle two holders that share a
        // GUID and a name.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new Guid("125E5076-3810-47DD-B79F-674D7AD40C01"), "Dark Style 1 - Accent 1");

        // The text colour is given twice. The font reference colour gets all three float channels
        // at zero, and the font colour itself gets scheme colour 14 after font colour mode 1 is
        // set.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorMode((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);
        TableStyleRegions regions;
        // Every edge of this regions object gets border type 1 with fill type 0, and none of them
        // gets a colour, width or style. Only the themeable fill below is coloured: solid fill
        // type 1 with the accent index and no transform.
        regions = style.getTopBorder();
        regions.getLeft().setBorderType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setBorderType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setBorderType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setBorderType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setBorderType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setBorderType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillMode((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 4 is this preset's accent scheme colour. It recurs in each accented fill below, so
        // changing the accent means changing every occurrence.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Colour transform entry 1 with value 0.6 is added to the accent colour. The bottom
        // border, right border, diagonal-up and fill-settings fills all use this same pair, so
        // those four fills end up with identical colours.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        // The single coloured edges in this method all follow one pattern. Each gets border type
        // 1, fill type 1 with scheme colour 14, width 2.0 and style 0. The pattern repeats for the
        // fill-settings right edge, the shadow-settings top edge and the reflection-settings
        // bottom edge.
        style.getDiagonalUp().getLeft().setBorderType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillMode((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setBorderType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillMode((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setBorderType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // This is the only accented fill in the method whose transform value is 0.4. The other
        // transformed accent fills all add entry 1 with 0.6, so keep this one distinct when
        // aligning values.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        // These edges, and the matching ones for soft edge, line and text settings further down,
        // get border type 1 with fill type 0 and nothing else. They carry no colour, width or
        // style, unlike the edges that use fill type 1.
        style.getGlowSettings().getLeft().setBorderType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setBorderType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setBorderType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        // This fill uses scheme colour 13 instead of the accent index and adds no colour
        // transform. It stays 13 in all three presets, so it must not change when the accent index
        // changes.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setBorderType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setBorderType((byte) 1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        // Registration comes last, so when addStyle is called, every property above has already
        // been set on the style.
        styleCollection.addStyle(style);
        return style;
    }

    /**
     *  Creates the "Dark Style 1 - Accent 2" table style and adds it to the given collection.
     */
    private static PresentationComponentHolder createDarkStyle1Accent2(TableStyleCollection styleCollection) {
        // Same property sequence as Accent 1, with accent scheme index 5 in place of 4. It also
        // adds a contour font colour that the other two presets do not set.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new Guid("37CE84F3-28C3-443E-9E96-99CF82512B78"), "Dark Style 1 - Accent 2");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorMode((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);
        TableStyleRegions regions;
        regions = style.getTopBorder();
        regions.getLeft().setBorderType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setBorderType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setBorderType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setBorderType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setBorderType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setBorderType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillMode((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 5 is this preset's accent scheme colour. It recurs in each accented fill below,
        // and fill types, transforms and edge settings otherwise match Accent 1.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setBorderType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillMode((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setBorderType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillMode((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setBorderType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The 0.4 transform value appears here as in Accent 1. Every other accented fill in this
        // method uses 0.6.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        style.getGlowSettings().getLeft().setBorderType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setBorderType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        // Only the Accent 2 preset sets a font colour on the contour object. In Accent 1 and
        // Accent 3 the contour gets the bold flag only. This is the one difference between the
        // presets beyond the accent index.
        style.getContour().getFontColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setBorderType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setBorderType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setBorderType((byte) 1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        styleCollection.addStyle(style);
        return style;
    }

    /**
     *  Creates the "Dark Style 1 - Accent 3" table style and adds it to the given collection.
     */
    private static PresentationComponentHolder createDarkStyle1Accent3(TableStyleCollection styleCollection) {
        // Same property sequence as Accent 1, with accent scheme index 6 in place of 4. Like
        // Accent 1, it sets no contour font colour.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new Guid("D03447BB-5D67-496B-8E87-E561075AD55C"), "Dark Style 1 - Accent 3");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0f);
        textStyle.getFontReferenceColor().setFloatG(0f);
        textStyle.getFontReferenceColor().setFloatB(0f);
        textStyle.setFontColorMode((byte) 1);
        textStyle.getFontColor().setSchemeColor(14);
        TableStyleRegions regions;
        regions = style.getTopBorder();
        regions.getLeft().setBorderType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setBorderType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setBorderType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setBorderType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setBorderType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setBorderType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillMode((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 6 is this preset's accent scheme colour. It recurs in each accented fill below,
        // and the remaining values match Accent 1.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setBorderType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillMode((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setBorderType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillMode((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setBorderType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // The 0.4 transform value again marks the shadow-settings fill as the only accented fill
        // here that does not use 0.6.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        style.getGlowSettings().getLeft().setBorderType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setBorderType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setBorderType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setBorderType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setBorderType((byte) 1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        // As in the other presets, the style reaches the collection only after all properties are
        // assigned.
        styleCollection.addStyle(style);
        return style;
    }

}

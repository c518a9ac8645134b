package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds preset table styles. Each builder fills in a new PresentationComponentHolder field by
 * field, then adds it to the collection it was constructed with and returns that same instance.
 */
class PresetTableStyles {
    // Builds the "Themed Style 1 - Accent 3" preset and registers it in the given collection.
    private static PresentationComponentHolder createAccent3ThemeStyle(TableStyleCollection tableStyleCollection) {
        // The GUID and display name are the only identity fields set here. The Accent 4 builder
        // repeats every following step with scheme color 7 wherever this one uses 6, and uses its
        // own GUID and name.
        PresentationComponentHolder presetStyle = new PresentationComponentHolder(tableStyleCollection, new Guid("69C7853C-536D-4A76-A0AE-DD22124D55A5"),"Themed Style 1 - Accent 3");

        // The outer outline is width 2 and the inner outline is width 1, so the table frame is
        // drawn heavier than the lines between cells. The same 2-versus-1 contrast recurs in the
        // edge regions below.
        presetStyle.getLayoutInfo().getOutline().setStyle((byte)2);
        presetStyle.getLayoutInfo().getOutline().getColor().setSchemeColor(6);
        presetStyle.getLayoutInfo().getOutline().setWidth(2L);

        presetStyle.getLayoutInfo().getInnerOutline().setStyle((byte)2);
        presetStyle.getLayoutInfo().getInnerOutline().getColor().setSchemeColor(6);
        presetStyle.getLayoutInfo().getInnerOutline().setWidth(1L);

        // Despite its name, outerShadow holds a TableStyleTextStyle carrying a font index, an RGB
        // color, a font style and a scheme color. Both the RGB channels (all 0.0f) and scheme
        // color 13 are set, and nothing in this method decides which one is applied.
        TableStyleTextStyle outerShadow = presetStyle.getOuterShadow();
        outerShadow.setFontIndex((byte)2);

        outerShadow.getRgbColor().setFloatR(0.0f);
        outerShadow.getRgbColor().setFloatG(0.0f);
        outerShadow.getRgbColor().setFloatB(0.0f);

        outerShadow.setFontStyle((byte)1);
        outerShadow.getSchemeColor().setSchemeColor(13);

        // topBorder is a TableStyleRegions whose six lines all get style 2, scheme color 6 and
        // width 1. Its fill keeps fill style 1 but fill type 0, unlike the bottom- and
        // right-border fills, which use type 1 with a solid color.
        TableStyleRegions topBorder = presetStyle.getTopBorder();
        topBorder.getLeft().setStyle((byte)2);
        topBorder.getLeft().getColor().setSchemeColor(6);
        topBorder.getLeft().setWidth(1L);

        topBorder.getTop().setStyle((byte)2);
        topBorder.getTop().getColor().setSchemeColor(6);
        topBorder.getTop().setWidth(1L);

        topBorder.getRight().setStyle((byte)2);
        topBorder.getRight().getColor().setSchemeColor(6);
        topBorder.getRight().setWidth(1L);

        topBorder.getBottom().setStyle((byte)2);
        topBorder.getBottom().getColor().setSchemeColor(6);
        topBorder.getBottom().setWidth(1L);

        topBorder.getInsideH().setStyle((byte)2);
        topBorder.getInsideH().getColor().setSchemeColor(6);
        topBorder.getInsideH().setWidth(1L);

        topBorder.getInsideV().setStyle((byte)2);
        topBorder.getInsideV().getColor().setSchemeColor(6);
        topBorder.getInsideV().setWidth(1L);

        topBorder.getThemeableFill().setFillStyle((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)0);

        // Only the fill is set for this region, and none of its lines are touched. The solid color
        // is scheme color 6 with one color transform entry (5, 0.4f) added.
        presetStyle.getBottomBorder().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        // The right-border region sets only its right and bottom lines. Its fill matches the
        // bottom-border fill step for step, including the (5, 0.4f) transform.
        presetStyle.getRightBorder().getRight().setStyle((byte)2);
        presetStyle.getRightBorder().getRight().getColor().setSchemeColor(6);
        presetStyle.getRightBorder().getRight().setWidth(1L);
        presetStyle.getRightBorder().getBottom().setStyle((byte)2);
        presetStyle.getRightBorder().getBottom().getColor().setSchemeColor(6);
        presetStyle.getRightBorder().getBottom().setWidth(1L);

        presetStyle.getRightBorder().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        // Each edge text style only has its state set to 1. No font, color or style is set on it
        // here.
        presetStyle.getLeftEdgeTextStyle().setState((byte)1);

        // In the left-edge region only the left line is width 2. Lines with style 2 take a scheme
        // color and a width. The InsideV line instead uses style 1 and is reached through
        // getLineFormat with fill type 0, and every style-1 line in this method follows that same
        // pattern.
        presetStyle.getLeftEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getLeft().getColor().setSchemeColor(6);
        presetStyle.getLeftEdgeRegions().getLeft().setWidth(2L);
        presetStyle.getLeftEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getTop().getColor().setSchemeColor(6);
        presetStyle.getLeftEdgeRegions().getTop().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getRight().getColor().setSchemeColor(6);
        presetStyle.getLeftEdgeRegions().getRight().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getBottom().getColor().setSchemeColor(6);
        presetStyle.getLeftEdgeRegions().getBottom().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getInsideH().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getInsideH().getColor().setSchemeColor(6);
        presetStyle.getLeftEdgeRegions().getInsideH().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getLeftEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getTopEdgeTextStyle().setState((byte)1);

        // This mirrors the left-edge region, with the top line widened to 2 instead of the left.
        presetStyle.getTopEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getLeft().getColor().setSchemeColor(6);
        presetStyle.getTopEdgeRegions().getLeft().setWidth(1L);
        presetStyle.getTopEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getTop().getColor().setSchemeColor(6);
        presetStyle.getTopEdgeRegions().getTop().setWidth(2L);
        presetStyle.getTopEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getRight().getColor().setSchemeColor(6);
        presetStyle.getTopEdgeRegions().getRight().setWidth(1L);
        presetStyle.getTopEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getBottom().getColor().setSchemeColor(6);
        presetStyle.getTopEdgeRegions().getBottom().setWidth(1L);
        presetStyle.getTopEdgeRegions().getInsideH().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getInsideH().getColor().setSchemeColor(6);
        presetStyle.getTopEdgeRegions().getInsideH().setWidth(1L);
        presetStyle.getTopEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getTopEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getOuterEdgeTextStyle().setState((byte)1);

        // The outer-edge region widens both right and bottom to 2 and leaves left and top at 1.
        // Both of its inside lines use style 1 with fill type 0, and its themeable fill is set to
        // fill type 0.
        presetStyle.getOuterEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getLeft().getColor().setSchemeColor(6);
        presetStyle.getOuterEdgeRegions().getLeft().setWidth(1L);
        presetStyle.getOuterEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getTop().getColor().setSchemeColor(6);
        presetStyle.getOuterEdgeRegions().getTop().setWidth(1L);
        presetStyle.getOuterEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getRight().getColor().setSchemeColor(6);
        presetStyle.getOuterEdgeRegions().getRight().setWidth(2L);
        presetStyle.getOuterEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getBottom().getColor().setSchemeColor(6);
        presetStyle.getOuterEdgeRegions().getBottom().setWidth(2L);
        presetStyle.getOuterEdgeRegions().getInsideH().setStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getOuterEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getOuterEdgeRegions().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getThemeableFill().getFillFormat().setFillType((byte)0);

        // The accent text style is the only text style here that gets a font, a color and a font
        // style along with state 1. Its scheme color is 14 rather than the 13 used for
        // outerShadow.
        presetStyle.getAccentTextStyle().setFontIndex((byte)2);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatR(0.0f);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatG(0.0f);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatB(0.0f);
        presetStyle.getAccentTextStyle().setFontStyle((byte)1);
        presetStyle.getAccentTextStyle().getSchemeColor().setSchemeColor(14);
        presetStyle.getAccentTextStyle().setState((byte)1);

        // The accent bottom line uses scheme color 14 at width 2, matching the accent text color.
        // The other accent lines stay on 6 at width 1.
        presetStyle.getAccentRegions().getLeft().setStyle((byte)2);
        presetStyle.getAccentRegions().getLeft().getColor().setSchemeColor(6);
        presetStyle.getAccentRegions().getLeft().setWidth(1L);
        presetStyle.getAccentRegions().getTop().setStyle((byte)2);
        presetStyle.getAccentRegions().getTop().getColor().setSchemeColor(6);
        presetStyle.getAccentRegions().getTop().setWidth(1L);
        presetStyle.getAccentRegions().getRight().setStyle((byte)2);
        presetStyle.getAccentRegions().getRight().getColor().setSchemeColor(6);
        presetStyle.getAccentRegions().getRight().setWidth(1L);
        presetStyle.getAccentRegions().getBottom().setStyle((byte)2);
        presetStyle.getAccentRegions().getBottom().getColor().setSchemeColor(14);
        presetStyle.getAccentRegions().getBottom().setWidth(2L);
        presetStyle.getAccentRegions().getInsideH().setStyle((byte)1);
        presetStyle.getAccentRegions().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getAccentRegions().getInsideV().setStyle((byte)1);
        presetStyle.getAccentRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // The accent fill is solid scheme color 6 with no color transform, unlike the transformed
        // fills of the bottom- and right-border regions.
        presetStyle.getAccentRegions().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getAccentRegions().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getAccentRegions().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // The preset is added only after every region is configured, so it enters the collection
        // fully set up.
        tableStyleCollection.add(presetStyle);

        return presetStyle;
    }

    // Builds the "Themed Style 1 - Accent 4" preset and registers it in the given collection.
    private static PresentationComponentHolder createAccent4ThemeStyle(TableStyleCollection tableStyleCollection) {
        // This builder follows the same step sequence as the Accent 3 builder, with scheme color 7
        // in place of 6. The values 13 and 14 are shared by both presets, so a change to either
        // preset usually has to be repeated here.
        PresentationComponentHolder presetStyle = new PresentationComponentHolder(tableStyleCollection, new Guid("775DCB02-9BB8-47FD-8907-85C794F793BA"),"Themed Style 1 - Accent 4");

        presetStyle.getLayoutInfo().getOutline().setStyle((byte)2);
        presetStyle.getLayoutInfo().getOutline().getColor().setSchemeColor(7);
        presetStyle.getLayoutInfo().getOutline().setWidth(2L);

        presetStyle.getLayoutInfo().getInnerOutline().setStyle((byte)2);
        presetStyle.getLayoutInfo().getInnerOutline().getColor().setSchemeColor(7);
        presetStyle.getLayoutInfo().getInnerOutline().setWidth(1L);

        // outerShadow is a TableStyleTextStyle. Both the all-zero RGB color and scheme color 13
        // are set on it, as in the Accent 3 preset.
        TableStyleTextStyle outerShadow = presetStyle.getOuterShadow();
        outerShadow.setFontIndex((byte)2);

        outerShadow.getRgbColor().setFloatR(0.0f);
        outerShadow.getRgbColor().setFloatG(0.0f);
        outerShadow.getRgbColor().setFloatB(0.0f);

        outerShadow.setFontStyle((byte)1);
        outerShadow.getSchemeColor().setSchemeColor(13);

        TableStyleRegions topBorder = presetStyle.getTopBorder();

        topBorder.getLeft().setStyle((byte)2);
        topBorder.getLeft().getColor().setSchemeColor(7);
        topBorder.getLeft().setWidth(1L);

        topBorder.getTop().setStyle((byte)2);
        topBorder.getTop().getColor().setSchemeColor(7);
        topBorder.getTop().setWidth(1L);

        topBorder.getRight().setStyle((byte)2);
        topBorder.getRight().getColor().setSchemeColor(7);
        topBorder.getRight().setWidth(1L);

        topBorder.getBottom().setStyle((byte)2);
        topBorder.getBottom().getColor().setSchemeColor(7);
        topBorder.getBottom().setWidth(1L);

        topBorder.getInsideH().setStyle((byte)2);
        topBorder.getInsideH().getColor().setSchemeColor(7);
        topBorder.getInsideH().setWidth(1L);

        topBorder.getInsideV().setStyle((byte)2);
        topBorder.getInsideV().getColor().setSchemeColor(7);
        topBorder.getInsideV().setWidth(1L);

        topBorder.getThemeableFill().setFillStyle((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)0);

        presetStyle.getBottomBorder().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // The (5, 0.4f) transform on the bottom-border fill is repeated on the right-border fill
        // below. The accent fill has no transform.
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        presetStyle.getRightBorder().getRight().setStyle((byte)2);
        presetStyle.getRightBorder().getRight().getColor().setSchemeColor(7);
        presetStyle.getRightBorder().getRight().setWidth(1L);
        presetStyle.getRightBorder().getBottom().setStyle((byte)2);
        presetStyle.getRightBorder().getBottom().getColor().setSchemeColor(7);
        presetStyle.getRightBorder().getBottom().setWidth(1L);

        presetStyle.getRightBorder().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        presetStyle.getLeftEdgeTextStyle().setState((byte)1);

        presetStyle.getLeftEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getLeft().getColor().setSchemeColor(7);
        presetStyle.getLeftEdgeRegions().getLeft().setWidth(2L);
        presetStyle.getLeftEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getTop().getColor().setSchemeColor(7);
        presetStyle.getLeftEdgeRegions().getTop().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getRight().getColor().setSchemeColor(7);
        presetStyle.getLeftEdgeRegions().getRight().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getBottom().getColor().setSchemeColor(7);
        presetStyle.getLeftEdgeRegions().getBottom().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getInsideH().setStyle((byte)2);
        presetStyle.getLeftEdgeRegions().getInsideH().getColor().setSchemeColor(7);
        presetStyle.getLeftEdgeRegions().getInsideH().setWidth(1L);
        presetStyle.getLeftEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getLeftEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getTopEdgeTextStyle().setState((byte)1);

        presetStyle.getTopEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getLeft().getColor().setSchemeColor(7);
        presetStyle.getTopEdgeRegions().getLeft().setWidth(1L);
        presetStyle.getTopEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getTop().getColor().setSchemeColor(7);
        presetStyle.getTopEdgeRegions().getTop().setWidth(2L);
        presetStyle.getTopEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getRight().getColor().setSchemeColor(7);
        presetStyle.getTopEdgeRegions().getRight().setWidth(1L);
        presetStyle.getTopEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getBottom().getColor().setSchemeColor(7);
        presetStyle.getTopEdgeRegions().getBottom().setWidth(1L);
        presetStyle.getTopEdgeRegions().getInsideH().setStyle((byte)2);
        presetStyle.getTopEdgeRegions().getInsideH().getColor().setSchemeColor(7);
        presetStyle.getTopEdgeRegions().getInsideH().setWidth(1L);
        presetStyle.getTopEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getTopEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getOuterEdgeTextStyle().setState((byte)1);

        presetStyle.getOuterEdgeRegions().getLeft().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getLeft().getColor().setSchemeColor(7);
        presetStyle.getOuterEdgeRegions().getLeft().setWidth(1L);
        presetStyle.getOuterEdgeRegions().getTop().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getTop().getColor().setSchemeColor(7);
        presetStyle.getOuterEdgeRegions().getTop().setWidth(1L);
        presetStyle.getOuterEdgeRegions().getRight().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getRight().getColor().setSchemeColor(7);
        presetStyle.getOuterEdgeRegions().getRight().setWidth(2L);
        presetStyle.getOuterEdgeRegions().getBottom().setStyle((byte)2);
        presetStyle.getOuterEdgeRegions().getBottom().getColor().setSchemeColor(7);
        presetStyle.getOuterEdgeRegions().getBottom().setWidth(2L);
        presetStyle.getOuterEdgeRegions().getInsideH().setStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getOuterEdgeRegions().getInsideV().setStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getOuterEdgeRegions().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getOuterEdgeRegions().getThemeableFill().getFillFormat().setFillType((byte)0);

        presetStyle.getAccentTextStyle().setFontIndex((byte)2);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatR(0.0f);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatG(0.0f);
        presetStyle.getAccentTextStyle().getRgbColor().setFloatB(0.0f);
        presetStyle.getAccentTextStyle().setFontStyle((byte)1);
        presetStyle.getAccentTextStyle().getSchemeColor().setSchemeColor(14);
        presetStyle.getAccentTextStyle().setState((byte)1);

        presetStyle.getAccentRegions().getLeft().setStyle((byte)2);
        presetStyle.getAccentRegions().getLeft().getColor().setSchemeColor(7);
        presetStyle.getAccentRegions().getLeft().setWidth(1L);
        presetStyle.getAccentRegions().getTop().setStyle((byte)2);
        presetStyle.getAccentRegions().getTop().getColor().setSchemeColor(7);
        presetStyle.getAccentRegions().getTop().setWidth(1L);
        presetStyle.getAccentRegions().getRight().setStyle((byte)2);
        presetStyle.getAccentRegions().getRight().getColor().setSchemeColor(7);
        presetStyle.getAccentRegions().getRight().setWidth(1L);
        presetStyle.getAccentRegions().getBottom().setStyle((byte)2);
        // The accent bottom line keeps scheme color 14 at width 2, the same as in the Accent 3
        // preset. It does not switch to 7.
        presetStyle.getAccentRegions().getBottom().getColor().setSchemeColor(14);
        presetStyle.getAccentRegions().getBottom().setWidth(2L);
        presetStyle.getAccentRegions().getInsideH().setStyle((byte)1);
        presetStyle.getAccentRegions().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getAccentRegions().getInsideV().setStyle((byte)1);
        presetStyle.getAccentRegions().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getAccentRegions().getThemeableFill().setFillStyle((byte)1);
        presetStyle.getAccentRegions().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getAccentRegions().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // The preset is added only once it is fully configured, and the returned instance is the
        // one stored in the collection.
        tableStyleCollection.add(presetStyle);

        return presetStyle;
    }
}

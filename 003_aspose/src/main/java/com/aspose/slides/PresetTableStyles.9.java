package com.aspose.slides;

/**
 * Holds static builders for preset table styles. Each builder creates one holder, fills in its
 * fixed property values, registers it with the given collection and returns it.
 */
class PresetTableStyles
{

    /**
     * Builds "Light Style 3 - Accent 1". The three Light Style 3 builders match line for line
     * except for the identifier, the name and one scheme color index: 4 here, 5 for Accent 2 and 6
     * for Accent 3. A change to one of them usually belongs in all three.
     */
    private static PresentationComponentHolder createLightStyle3Accent1(TableStyleCollection styles) {
        // The identifier string and display name form a pair. Keep them together when copying this
        // builder for another accent. No check here stops a second call from adding a second
        // holder with the same identifier.
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.abstract_("BC89EF96-8CEA-46FF-86C4-4CE0E7609802"),
                "Light Style 3 - Accent 1"
        );
        // The value typed TableStyleTextStyle comes from getOuterShadow. Only text properties are
        // set on it.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        // All three float channels are set to 0. Setting only some of them would leave the others
        // at whatever the holder started with.
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontWeight((byte) 1);
        textStyle.getFontRef().setSchemeColor(1);

        // All six line slots get the same values: style type 1, fill type 1, scheme color 4, width
        // 1.0 and style 0. Keep them in step when editing, or one edge will differ from the rest.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setStyleType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setStyleType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setStyleType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setStyleType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setStyleType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setStyleType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillStyleType((byte) 1);
        // Fill type 0 is set with no solid color, so this fill's solid color is left untouched.
        // The Medium builder uses fill type 1 here and then sets a scheme color.
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        // The getBottomBorder and getRightBorder fills are configured identically, each with one
        // color transform entry.
        style.getBottomBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Each builder adds exactly one transform entry per fill. A second add call would put
        // another entry on the same color.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // In the Light builders these four members (with getContour below) get only a style type,
        // and no font settings. The Medium builder also gives each of them font style, font color,
        // weight and a font scheme color.
        style.getScene3D().setStyleType((byte) 1);
        style.getCamera().setStyleType((byte) 1);
        style.getLightRig().setStyleType((byte) 1);

        style.getShadowSettings().getTop().setStyleType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // This top line is the only line in the Light builders with width 4.0 and style 1. All
        // other lines use style 0.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setStyleType((byte) 1);

        // This bottom line uses width 2.0, between the 1.0 of the region lines and the 4.0 of the
        // shadow settings top line.
        style.getReflectionSettings().getBottom().setStyleType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        // Registration comes after every property is set, so the collection only ever receives a
        // fully configured holder. The styles argument must not be null, because it is
        // dereferenced here.
        styles.addStyle(style);
        return style;
    }

    /**
     * Builds "Medium Style 2 - Accent 2". Lines use scheme color 14 and fills use scheme color 5.
     * Index 5 is also the single color of "Light Style 3 - Accent 2".
     */
    private static PresentationComponentHolder createMediumStyle2Accent2(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.abstract_("21E4AEA4-8DFA-4A89-87EB-49C32662AFE0"),
                "Medium Style 2 - Accent 2"
        );
        // The text uses preset color 7 instead of the float RGB channels used by the Light
        // builders, and font scheme color 13.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setPresetColor(7);
        textStyle.setFontWeight((byte) 1);
        textStyle.getFontRef().setSchemeColor(13);

        // As in the Light builders, all six line slots share one setting: scheme color 14, width
        // 1.0 and style 0.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setStyleType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setStyleType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setStyleType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setStyleType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setStyleType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setStyleType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        // Unlike the Light builders, this fill is solid (fill type 1), so a scheme color and a
        // transform follow.
        regions.getThemeableFill().setFillStyleType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The transform amount is 0.2 here and 0.4 on the getBottomBorder and getRightBorder
        // fills. Those two fills therefore differ from this one only in that amount.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        style.getBottomBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        style.getRightBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        // getScene3D, getCamera, getLightRig and getContour all receive the same five settings:
        // font style 2, preset color 7, weight 1, font scheme color 14 and style type 1. Changing
        // one without the others breaks that symmetry.
        style.getScene3D().setFontStyle((byte) 2);
        style.getScene3D().getFontColor().setPresetColor(7);
        style.getScene3D().setFontWeight((byte) 1);
        style.getScene3D().getFontRef().setSchemeColor(14);
        style.getScene3D().setStyleType((byte) 1);

        // getLastColumnRegions and getFirstColumnRegions get a plain solid scheme color 5 fill
        // with no transform.
        style.getLastColumnRegions().getThemeableFill().setFillStyleType((byte) 1);
        style.getLastColumnRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getLastColumnRegions().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getCamera().setFontStyle((byte) 2);
        style.getCamera().getFontColor().setPresetColor(7);
        style.getCamera().setFontWeight((byte) 1);
        style.getCamera().getFontRef().setSchemeColor(14);
        style.getCamera().setStyleType((byte) 1);

        style.getFirstColumnRegions().getThemeableFill().setFillStyleType((byte) 1);
        style.getFirstColumnRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFirstColumnRegions().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getLightRig().setFontStyle((byte) 2);
        style.getLightRig().getFontColor().setPresetColor(7);
        style.getLightRig().setFontWeight((byte) 1);
        style.getLightRig().getFontRef().setSchemeColor(14);
        style.getLightRig().setStyleType((byte) 1);

        // Both this top line and the reflection bottom line use width 3.0 and style 0, unlike the
        // Light builders, which use 4.0/1 and 2.0/0.
        style.getShadowSettings().getTop().setStyleType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(3.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);

        // The shadow settings and reflection settings fills are solid scheme color 5 with no
        // transform.
        style.getShadowSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getContour().setFontStyle((byte) 2);
        style.getContour().getFontColor().setPresetColor(7);
        style.getContour().setFontWeight((byte) 1);
        style.getContour().getFontRef().setSchemeColor(14);
        style.getContour().setStyleType((byte) 1);

        style.getReflectionSettings().getBottom().setStyleType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(3.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        // As in every builder, the holder is added only after it is fully configured and is
        // returned to the caller.
        styles.addStyle(style);
        return style;
    }

    /**
     * Same as the Accent 1 builder except that every scheme color index is 5 instead of 4, with
     * its own identifier and name.
     */
    private static PresentationComponentHolder createLightStyle3Accent2(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.abstract_("5DA37D80-6434-44D0-A028-1B22A696006F"),
                "Light Style 3 - Accent 2"
        );
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontWeight((byte) 1);
        textStyle.getFontRef().setSchemeColor(1);

        // Every line color and fill color in this builder uses index 5. Only the font scheme color
        // stays at 1.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setStyleType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setStyleType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setStyleType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setStyleType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setStyleType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setStyleType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillStyleType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getBottomBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The transform is the same as in the Accent 1 builder: one entry, key 5, amount 0.2.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getScene3D().setStyleType((byte) 1);
        style.getCamera().setStyleType((byte) 1);
        style.getLightRig().setStyleType((byte) 1);

        style.getShadowSettings().getTop().setStyleType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setStyleType((byte) 1);

        style.getReflectionSettings().getBottom().setStyleType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Same as the Accent 1 builder except that every scheme color index is 6 instead of 4, with
     * its own identifier and name.
     */
    private static PresentationComponentHolder createLightStyle3Accent3(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.abstract_("8799B23B-EC83-4686-B30A-512413B5E67A"),
                "Light Style 3 - Accent 3"
        );
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontStyle((byte) 2);
        textStyle.getFontColor().setFloatR(0);
        textStyle.getFontColor().setFloatG(0);
        textStyle.getFontColor().setFloatB(0);
        textStyle.setFontWeight((byte) 1);
        textStyle.getFontRef().setSchemeColor(1);

        // All six region lines and the later lines and fills use index 6. The text settings above
        // match the other Light builders exactly.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setStyleType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setStyleType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setStyleType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setStyleType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setStyleType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setStyleType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillStyleType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getBottomBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillStyleType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getScene3D().setStyleType((byte) 1);
        style.getCamera().setStyleType((byte) 1);
        style.getLightRig().setStyleType((byte) 1);

        style.getShadowSettings().getTop().setStyleType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setStyleType((byte) 1);

        style.getReflectionSettings().getBottom().setStyleType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillStyleType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        // This builder registers and returns the holder in the same way as the other builders.
        styles.addStyle(style);
        return style;
    }
}

package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds the preset table styles. Each method creates one TableStyle with a fixed Guid and name,
 * fills in its regions, adds it to the given collection and returns it. Variants of one family
 * differ only in the scheme color value they pass.
 */
class PresetTableStyles {

    /**
     * Light Style 1 - Accent 3. Scheme color 6 appears in every colored part: the top and bottom
     * edges, the two region fills, the shadow top line and the reflection bottom line.
     */
    private static TableStyle createLightStyle1Accent3(TableStyleCollection styles) {
        // The Guid and name are fixed for this preset. Each method in this class uses a distinct
        // Guid.
        TableStyle style = new TableStyle(styles, new Guid("C083E6E3-FA7D-4D7B-A595-EF9225AFEA82"), "Light Style 1 - Accent 3");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        // The text style gets both an explicit RGB of 0, 0, 0 and scheme color 1. Keep both when
        // copying this block into a new preset.
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        // The left, right and inside edges get fill type 0 (no fill). Only the top and bottom
        // edges draw a solid line.
        sb.getLeft().setLineStyle((byte) 1);
        sb.getLeft().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineStyle((byte) 1);
        sb.getRight().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineStyle((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // Width 1 here matches the value marked 1pt on the shadow top line below.
        sb.getTop().getBorderFormat().setWidth(1);
        sb.getTop().getBorderFormat().setStyle((byte) 0);
        sb.getBottom().setLineStyle((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        sb.getBottom().getBorderFormat().setWidth(1);
        sb.getBottom().getBorderFormat().setStyle((byte) 0);
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        // The region fill is set to mode 1 with no fill. The bottom and right regions below carry
        // the colored fills instead.
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        // The bottom and right region fills share scheme color 6 and the transform entry (5,
        // 0.2F), so they stay identical. Change both together.
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTop().getBorderFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 0);
        // In the Light Style 1 methods the shadow settings also get an explicit no-fill region
        // fill. The Light Style 2 methods leave it as created.
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
        style.getContour().setTextEmphasis((byte) 1);
        style.getReflectionSettings().getBottom().setLineStyle((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getBottom().getBorderFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getBorderFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);

        // The style is added only after every property is set. styles must not be null, since
        // addStyle is called on it. Nothing here checks for an existing style with this Guid, so a
        // second call adds a second copy.
        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 1 - Accent 4. Same layout as Accent 3, with scheme color 7 in place of 6
     * throughout.
     */
    private static TableStyle createLightStyle1Accent4(TableStyleCollection styles) {
        TableStyle style = new TableStyle(styles, new Guid("D27102A9-8310-4765-A935-A1911B00CA55"), "Light Style 1 - Accent 4");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineStyle((byte) 1);
        sb.getLeft().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineStyle((byte) 1);
        sb.getRight().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineStyle((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        sb.getTop().getBorderFormat().setWidth(1);
        sb.getTop().getBorderFormat().setStyle((byte) 0);
        sb.getBottom().setLineStyle((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        sb.getBottom().getBorderFormat().setWidth(1);
        sb.getBottom().getBorderFormat().setStyle((byte) 0);
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(7);
        // Same transform entry (5, 0.2F) as the right region fill below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(7);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);

        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getShadowSettings().getTop().getBorderFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);

        style.getContour().setTextEmphasis((byte) 1);
        style.getReflectionSettings().getBottom().setLineStyle((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getReflectionSettings().getBottom().getBorderFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getBorderFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 - Accent 5. Uses scheme color 8 for every line, the shadow top line and the
     * reflection fill color.
     */
    private static TableStyle createLightStyle2Accent5(TableStyleCollection styles) {
        TableStyle style = new TableStyle(styles, new Guid("5A111915-BE36-4E01-A7E5-04B1672EAD32"), "Light Style 2 - Accent 5");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        // Line style 2 is set through getColor and setLineWidth. Line style 1 elsewhere in this
        // file is set through getBorderFormat. Keep each edge's setters matched to the line style
        // value it gets.
        sb.getLeft().setLineStyle((byte) 2);
        sb.getLeft().getColor().setSchemeColor(8);
        // setLineWidth takes a long and is a different setter from the BorderFormat setWidth. The
        // pt comments in this file are attached only to setWidth calls.
        sb.getLeft().setLineWidth(1L);
        sb.getRight().setLineStyle((byte) 2);
        sb.getRight().getColor().setSchemeColor(8);
        sb.getRight().setLineWidth(1L);
        sb.getTop().setLineStyle((byte) 2);
        sb.getTop().getColor().setSchemeColor(8);
        sb.getTop().setLineWidth(1L);
        sb.getBottom().setLineStyle((byte) 2);
        sb.getBottom().getColor().setSchemeColor(8);
        sb.getBottom().setLineWidth(1L);
        // The inside edges get no fill, so this style draws only the four outer edges of the
        // region.
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill
        // The bottom region gets lines on its top and bottom edges only. The right and left
        // regions get lines on their left and right edges only.
        style.getBottomBorder().getTop().setLineStyle((byte) 2);
        style.getBottomBorder().getTop().getColor().setSchemeColor(8);
        style.getBottomBorder().getTop().setLineWidth(1L);
        style.getBottomBorder().getBottom().setLineStyle((byte) 2);
        style.getBottomBorder().getBottom().getColor().setSchemeColor(8);
        style.getBottomBorder().getBottom().setLineWidth(1L);
        style.getRightBorder().getLeft().setLineStyle((byte) 2);
        style.getRightBorder().getLeft().getColor().setSchemeColor(8);
        style.getRightBorder().getLeft().setLineWidth(1L);
        style.getRightBorder().getRight().setLineStyle((byte) 2);
        style.getRightBorder().getRight().getColor().setSchemeColor(8);
        style.getRightBorder().getRight().setLineWidth(1L);
        style.getLeftBorder().getLeft().setLineStyle((byte) 2);
        style.getLeftBorder().getLeft().getColor().setSchemeColor(8);
        style.getLeftBorder().getLeft().setLineWidth(1L);
        style.getLeftBorder().getRight().setLineStyle((byte) 2);
        style.getLeftBorder().getRight().getColor().setSchemeColor(8);
        style.getLeftBorder().getRight().setLineWidth(1L);

        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        // The shadow top line uses width 4 and style 1, against 1 and 0 in the Light Style 1
        // methods. No region fill is set for the shadow settings here.
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getShadowSettings().getTop().getBorderFormat().setWidth(4);    //4pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 1);

        // The contour text style gets a full font setup with scheme color 0. The outer shadow text
        // style above uses 1. Only the Light Style 2 methods set these font fields on the contour.
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontColor().setFloatR(0);
        style.getContour().getFontColor().setFloatG(0);
        style.getContour().getFontColor().setFloatB(0);
        style.getContour().setFontStyle((byte) 1);
        style.getContour().getFontSchemeColor().setSchemeColor(0);
        style.getContour().setTextEmphasis((byte) 1);
        // Fill mode 2 is set through getFillColor and setFillIndex. Fill mode 1 is set through
        // getFill. Keep that pairing when editing either mode.
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 2);
        style.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(8);
        // The fill index 1 goes with fill mode 2 and the scheme color set just above.
        style.getReflectionSettings().getThemeableFill().setFillIndex(1L);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 1 - Accent 6. Same layout as Accent 3, with scheme color 9 in place of 6
     * throughout.
     */
    private static TableStyle createLightStyle1Accent6(TableStyleCollection styles) {
        TableStyle style = new TableStyle(styles, new Guid("68D230F3-CF80-4859-8CE7-A43EE81993B5"), "Light Style 1 - Accent 6");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineStyle((byte) 1);
        sb.getLeft().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineStyle((byte) 1);
        sb.getRight().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineStyle((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        sb.getTop().getBorderFormat().setWidth(1);
        sb.getTop().getBorderFormat().setStyle((byte) 0);
        sb.getBottom().setLineStyle((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        sb.getBottom().getBorderFormat().setWidth(1);
        sb.getBottom().getBorderFormat().setStyle((byte) 0);
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(9);
        // Both colored fills use the transform entry (5, 0.2F), as in the other Light Style 1
        // methods.
        style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillMode((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getShadowSettings().getTop().getBorderFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
        style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);

        style.getContour().setTextEmphasis((byte) 1);
        style.getReflectionSettings().getBottom().setLineStyle((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getReflectionSettings().getBottom().getBorderFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getBorderFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 without an accent. Same layout as the accented Light Style 2 methods, with
     * scheme color 1 for every line and the reflection fill. In the shown accented variants the
     * value is the accent number plus 3 (Accent 1 gives 4, Accent 5 gives 8).
     */
    private static TableStyle createLightStyle2(TableStyleCollection styles) {
        TableStyle style = new TableStyle(styles, new Guid("7E9639D4-E3E2-4D34-9284-5A2195B3D0D7"), "Light Style 2");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineStyle((byte) 2);
        sb.getLeft().getColor().setSchemeColor(1);
        sb.getLeft().setLineWidth(1L);
        sb.getRight().setLineStyle((byte) 2);
        sb.getRight().getColor().setSchemeColor(1);
        sb.getRight().setLineWidth(1L);
        sb.getTop().setLineStyle((byte) 2);
        sb.getTop().getColor().setSchemeColor(1);
        sb.getTop().setLineWidth(1L);
        sb.getBottom().setLineStyle((byte) 2);
        sb.getBottom().getColor().setSchemeColor(1);
        sb.getBottom().setLineWidth(1L);
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill

        style.getBottomBorder().getTop().setLineStyle((byte) 2);
        style.getBottomBorder().getTop().getColor().setSchemeColor(1);
        style.getBottomBorder().getTop().setLineWidth(1L);
        style.getBottomBorder().getBottom().setLineStyle((byte) 2);
        style.getBottomBorder().getBottom().getColor().setSchemeColor(1);
        style.getBottomBorder().getBottom().setLineWidth(1L);
        style.getRightBorder().getLeft().setLineStyle((byte) 2);
        style.getRightBorder().getLeft().getColor().setSchemeColor(1);
        style.getRightBorder().getLeft().setLineWidth(1L);
        style.getRightBorder().getRight().setLineStyle((byte) 2);
        style.getRightBorder().getRight().getColor().setSchemeColor(1);
        style.getRightBorder().getRight().setLineWidth(1L);
        style.getLeftBorder().getLeft().setLineStyle((byte) 2);
        style.getLeftBorder().getLeft().getColor().setSchemeColor(1);
        style.getLeftBorder().getLeft().setLineWidth(1L);
        style.getLeftBorder().getRight().setLineStyle((byte) 2);
        style.getLeftBorder().getRight().getColor().setSchemeColor(1);
        style.getLeftBorder().getRight().setLineWidth(1L);
        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        // Width 4 matches the other Light Style 2 methods. Change all of them together if this
        // family's shadow line changes.
        style.getShadowSettings().getTop().getBorderFormat().setWidth(4);        //4pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontColor().setFloatR(0);
        style.getContour().getFontColor().setFloatG(0);
        style.getContour().getFontColor().setFloatB(0);
        style.getContour().setFontStyle((byte) 1);
        // Contour scheme color 0 differs from the 1 on the outer shadow text style. The two are
        // not interchangeable when copying blocks.
        style.getContour().getFontSchemeColor().setSchemeColor(0);
        style.getContour().setTextEmphasis((byte) 1);
        // The reflection fill takes scheme color 1 here, the same value as the lines, so the
        // family's single color rule holds.
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 2);
        style.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(1);
        style.getReflectionSettings().getThemeableFill().setFillIndex(1L);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 - Accent 1. Same layout as Light Style 2, with scheme color 4 in place of 1
     * for the lines, the shadow top line and the reflection fill. The text style scheme colors 1
     * and 0 stay unchanged.
     */
    private static TableStyle createLightStyle2Accent1(TableStyleCollection styles) {
        TableStyle style = new TableStyle(styles, new Guid("69012ECD-51FC-41F1-AA8D-1B2483CD663E"), "Light Style 2 - Accent 1");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontColor().setFloatR(0);
        ts.getFontColor().setFloatG(0);
        ts.getFontColor().setFloatB(0);
        ts.setFontStyle((byte) 1);
        ts.getFontSchemeColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineStyle((byte) 2);
        sb.getLeft().getColor().setSchemeColor(4);
        sb.getLeft().setLineWidth(1L);
        sb.getRight().setLineStyle((byte) 2);
        sb.getRight().getColor().setSchemeColor(4);
        sb.getRight().setLineWidth(1L);
        sb.getTop().setLineStyle((byte) 2);
        sb.getTop().getColor().setSchemeColor(4);
        sb.getTop().setLineWidth(1L);
        sb.getBottom().setLineStyle((byte) 2);
        sb.getBottom().getColor().setSchemeColor(4);
        sb.getBottom().setLineWidth(1L);
        sb.getInsideH().setLineStyle((byte) 1);
        sb.getInsideH().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineStyle((byte) 1);
        sb.getInsideV().getBorderFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillMode((byte) 1);
        sb.getThemeableFill().getFill().setFillType((byte) 0);    //noFill

        // The bottom, right and left regions each repeat line style 2, width 1 and scheme color 4
        // on two opposite edges. A color change must reach all six edges and the four outer edges
        // above.
        style.getBottomBorder().getTop().setLineStyle((byte) 2);
        style.getBottomBorder().getTop().getColor().setSchemeColor(4);
        style.getBottomBorder().getTop().setLineWidth(1L);
        style.getBottomBorder().getBottom().setLineStyle((byte) 2);
        style.getBottomBorder().getBottom().getColor().setSchemeColor(4);
        style.getBottomBorder().getBottom().setLineWidth(1L);
        style.getRightBorder().getLeft().setLineStyle((byte) 2);
        style.getRightBorder().getLeft().getColor().setSchemeColor(4);
        style.getRightBorder().getLeft().setLineWidth(1L);
        style.getRightBorder().getRight().setLineStyle((byte) 2);
        style.getRightBorder().getRight().getColor().setSchemeColor(4);
        style.getRightBorder().getRight().setLineWidth(1L);
        style.getLeftBorder().getLeft().setLineStyle((byte) 2);
        style.getLeftBorder().getLeft().getColor().setSchemeColor(4);
        style.getLeftBorder().getLeft().setLineWidth(1L);
        style.getLeftBorder().getRight().setLineStyle((byte) 2);
        style.getLeftBorder().getRight().getColor().setSchemeColor(4);
        style.getLeftBorder().getRight().setLineWidth(1L);
        style.getScene3D().setTextEmphasis((byte) 1);
        style.getCamera().setTextEmphasis((byte) 1);
        style.getLightRig().setTextEmphasis((byte) 1);
        style.getShadowSettings().getTop().setLineStyle((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getBorderFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getShadowSettings().getTop().getBorderFormat().setWidth(4);        //4pt
        style.getShadowSettings().getTop().getBorderFormat().setStyle((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontColor().setFloatR(0);
        style.getContour().getFontColor().setFloatG(0);
        style.getContour().getFontColor().setFloatB(0);
        style.getContour().setFontStyle((byte) 1);
        style.getContour().getFontSchemeColor().setSchemeColor(0);
        style.getContour().setTextEmphasis((byte) 1);
        style.getReflectionSettings().getThemeableFill().setFillMode((byte) 2);
        // This scheme color must match the one used for the lines above, as in every Light Style 2
        // method.
        style.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(4);
        style.getReflectionSettings().getThemeableFill().setFillIndex(1L);

        // As in the other methods, the style is added only after it is fully configured, and the
        // same instance is returned.
        styles.addStyle(style);
        return style;
    }


}

package com.aspose.slides;

// Factory methods for the built-in table styles.
class PresetTableStyles
{
    /**
     * Builds the "Light Style 2 - Accent 2" preset, adds it to list and returns the same holder.
     * Every call makes a new holder and adds it. Nothing here checks whether list already holds a
     * style with this identifier or name.
     */
    private static PresentationComponentHolder createLightStyle2Accent2(TableStyleCollection list)
    {
        // Each factory uses its own identifier string and display name, so a new preset copied
        // from this one needs a new identifier as well as a new name.
        PresentationComponentHolder ts = new PresentationComponentHolder(list,
                new com.aspose.slides.ms.System.Guid("72833802-FEF1-4C79-8D5D-14CF1EAF98D9"), "Light Style 2 - Accent 2");

        // tss and tsr are reused, and tsr is reassigned before each region block. A line moved
        // across a reassignment silently configures a different region.
        TableStyleTextStyle tss;
        TableStyleRegions tsr;

        // The font colour is written both as RGB floats (0, 0, 0) and as scheme colour 1. This
        // method sets both and does not choose between them.
        tss = ts.getOuterShadow();
        tss.setFontRef((byte) 2);
        tss.getFontColor().setFloatR(0);
        tss.getFontColor().setFloatG(0);
        tss.getFontColor().setFloatB(0);
        tss.setFontStyle((byte) 1);
        tss.getFontSchemeColor().setSchemeColor(1);

        // Scheme colour 5 is the only value that differs from createLightStyle2Accent3, which uses
        // 6 in the same twelve places. Keep the two methods identical apart from that index.
        tsr = ts.getTopBorder();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(5);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(5);
        tsr.getRight().setWeight(1);
        tsr.getTop().setLineStyle((byte) 2);
        tsr.getTop().getColor().setSchemeColor(5);
        tsr.getTop().setWeight(1);
        tsr.getBottom().setLineStyle((byte) 2);
        tsr.getBottom().getColor().setSchemeColor(5);
        tsr.getBottom().setWeight(1);
        // The inside lines use line style 1 with fill type 0, not the style 2 colour-and-weight
        // form used for the outer edges, so they get no scheme colour or weight here.
        tsr.getInsideH().setLineStyle((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getInsideV().setLineStyle((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 0);

        // Only the top and bottom edges are set for this region. Its other edges and its fill stay
        // as the holder was constructed.
        tsr = ts.getBottomBorder();
        tsr.getTop().setLineStyle((byte) 2);
        tsr.getTop().getColor().setSchemeColor(5);
        tsr.getTop().setWeight(1);
        tsr.getBottom().setLineStyle((byte) 2);
        tsr.getBottom().getColor().setSchemeColor(5);
        tsr.getBottom().setWeight(1);

        tsr = ts.getRightBorder();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(5);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(5);
        tsr.getRight().setWeight(1);

        // Same left and right edges as getRightBorder, with the same colour and weight.
        tsr = ts.getDiagonalDown();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(5);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(5);
        tsr.getRight().setWeight(1);

        // Only the line style is set for these three. Their font and fill settings are left as
        // constructed.
        ts.getScene3D().setLineStyle((byte) 1);
        ts.getCamera().setLineStyle((byte) 1);
        ts.getLightRig().setLineStyle((byte) 1);

        // Width 4 here, against weight 1 on the region edges above.
        ts.getShadowSettings().getTop().setLineStyle((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(4);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        // Same font colour values as getOuterShadow, but scheme colour 0 instead of 1.
        ts.getContour().setFontRef((byte) 2);
        ts.getContour().getFontColor().setFloatR(0);
        ts.getContour().getFontColor().setFloatG(0);
        ts.getContour().getFontColor().setFloatB(0);
        ts.getContour().setFontStyle((byte) 1);
        ts.getContour().getFontSchemeColor().setSchemeColor(0);
        ts.getContour().setLineStyle((byte) 1);

        // Enabled is 2 here, not the 1 used for the region fills above. This fill is given a
        // colour and a thickness rather than a fill format.
        ts.getReflectionSettings().getThemeableFill().setEnabled((byte) 2);
        ts.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(5);
        ts.getReflectionSettings().getThemeableFill().setThickness(1);

        // Added last, so if any earlier call throws, list never receives a partly configured
        // holder.
        list.addStyle(ts);
        return ts;
    }

    /**
     * "Light Style 2 - Accent 3" has the same layout as createLightStyle2Accent2, with scheme
     * colour 6 in place of 5. Every other value matches.
     */
    private static PresentationComponentHolder createLightStyle2Accent3(TableStyleCollection list)
    {
        PresentationComponentHolder ts = new PresentationComponentHolder(list,
                new com.aspose.slides.ms.System.Guid("F2DE63D5-997A-4646-A377-4702673A728D"), "Light Style 2 - Accent 3");

        TableStyleTextStyle tss;
        TableStyleRegions tsr;

        tss = ts.getOuterShadow();
        tss.setFontRef((byte) 2);
        tss.getFontColor().setFloatR(0);
        tss.getFontColor().setFloatG(0);
        tss.getFontColor().setFloatB(0);
        tss.setFontStyle((byte) 1);
        tss.getFontSchemeColor().setSchemeColor(1);

        tsr = ts.getTopBorder();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(6);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(6);
        tsr.getRight().setWeight(1);
        tsr.getTop().setLineStyle((byte) 2);
        tsr.getTop().getColor().setSchemeColor(6);
        tsr.getTop().setWeight(1);
        tsr.getBottom().setLineStyle((byte) 2);
        tsr.getBottom().getColor().setSchemeColor(6);
        tsr.getBottom().setWeight(1);
        tsr.getInsideH().setLineStyle((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getInsideV().setLineStyle((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 0);

        tsr = ts.getBottomBorder();
        tsr.getTop().setLineStyle((byte) 2);
        tsr.getTop().getColor().setSchemeColor(6);
        tsr.getTop().setWeight(1);
        tsr.getBottom().setLineStyle((byte) 2);
        tsr.getBottom().getColor().setSchemeColor(6);
        tsr.getBottom().setWeight(1);

        tsr = ts.getRightBorder();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(6);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(6);
        tsr.getRight().setWeight(1);

        tsr = ts.getDiagonalDown();
        tsr.getLeft().setLineStyle((byte) 2);
        tsr.getLeft().getColor().setSchemeColor(6);
        tsr.getLeft().setWeight(1);
        tsr.getRight().setLineStyle((byte) 2);
        tsr.getRight().getColor().setSchemeColor(6);
        tsr.getRight().setWeight(1);

        ts.getScene3D().setLineStyle((byte) 1);
        ts.getCamera().setLineStyle((byte) 1);
        ts.getLightRig().setLineStyle((byte) 1);

        ts.getShadowSettings().getTop().setLineStyle((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(4);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        ts.getContour().setFontRef((byte) 2);
        ts.getContour().getFontColor().setFloatR(0);
        ts.getContour().getFontColor().setFloatG(0);
        ts.getContour().getFontColor().setFloatB(0);
        ts.getContour().setFontStyle((byte) 1);
        ts.getContour().getFontSchemeColor().setSchemeColor(0);
        ts.getContour().setLineStyle((byte) 1);

        ts.getReflectionSettings().getThemeableFill().setEnabled((byte) 2);
        ts.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(6);
        ts.getReflectionSettings().getThemeableFill().setThickness(1);

        list.addStyle(ts);
        return ts;
    }

    /**
     * Builds "Medium Style 2 - Accent 3". It differs from createMediumStyle2Accent4 only in the
     * accent scheme colour: 6 here, 7 there. Indices 13 and 14 are shared by both.
     */
    private static PresentationComponentHolder createMediumStyle2Accent3(TableStyleCollection list)
    {
        PresentationComponentHolder ts = new PresentationComponentHolder(list,
                new com.aspose.slides.ms.System.Guid("F5AB1C69-6EDB-4FF4-983F-18BD219EF322"), "Medium Style 2 - Accent 3");

        TableStyleTextStyle tss;
        TableStyleRegions tsr;

        // This text style pairs preset colour 7 with scheme colour 13. The text styles set further
        // down use 14.
        tss = ts.getOuterShadow();
        tss.setFontRef((byte) 2);
        tss.getFontColor().setPresetColor(7);
        tss.setFontStyle((byte) 1);
        tss.getFontSchemeColor().setSchemeColor(13);

        // All six edges of this region get the same solid line: fill type 1, scheme colour 14,
        // width 1, style 0. Changing one edge alone breaks that uniformity.
        tsr = ts.getTopBorder();
        tsr.getLeft().setLineStyle((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getLeft().getLineFormat().setWidth(1);
        tsr.getLeft().getLineFormat().setStyle((byte) 0);
        tsr.getRight().setLineStyle((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getRight().getLineFormat().setWidth(1);
        tsr.getRight().getLineFormat().setStyle((byte) 0);
        tsr.getTop().setLineStyle((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getTop().getLineFormat().setWidth(1);
        tsr.getTop().getLineFormat().setStyle((byte) 0);
        tsr.getBottom().setLineStyle((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getBottom().getLineFormat().setWidth(1);
        tsr.getBottom().getLineFormat().setStyle((byte) 0);
        tsr.getInsideH().setLineStyle((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideH().getLineFormat().setWidth(1);
        tsr.getInsideH().getLineFormat().setStyle((byte) 0);
        tsr.getInsideV().setLineStyle((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideV().getLineFormat().setWidth(1);
        tsr.getInsideV().getLineFormat().setStyle((byte) 0);
        // This region's fill is scheme colour 6 with a transform of kind 0 and value 0.20.
        // getBottomBorder and getRightBorder use the same colour with 0.40. The fills set from
        // getScene3DRegions onward carry no transform, so these three regions differ from them
        // only by that value.
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.20f));

        // Same fill as the region above except the transform value, 0.40 instead of 0.20.
        tsr = ts.getBottomBorder();
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.40f));

        tsr = ts.getRightBorder();
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.40f));

        // Scene3D, Camera, LightRig and Contour all get the same text settings: font reference 2,
        // preset colour 7, font style 1, scheme colour 14, line style 1.
        ts.getScene3D().setFontRef((byte) 2);
        ts.getScene3D().getFontColor().setPresetColor(7);
        ts.getScene3D().setFontStyle((byte) 1);
        ts.getScene3D().getFontSchemeColor().setSchemeColor(14);
        ts.getScene3D().setLineStyle((byte) 1);

        // Plain scheme colour 6 with no transform, unlike the three border regions above.
        ts.getScene3DRegions().getThemeableFill().setEnabled((byte) 1);
        ts.getScene3DRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getScene3DRegions().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getCamera().setFontRef((byte) 2);
        ts.getCamera().getFontColor().setPresetColor(7);
        ts.getCamera().setFontStyle((byte) 1);
        ts.getCamera().getFontSchemeColor().setSchemeColor(14);
        ts.getCamera().setLineStyle((byte) 1);

        ts.getCameraRegions().getThemeableFill().setEnabled((byte) 1);
        ts.getCameraRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getCameraRegions().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getLightRig().setFontRef((byte) 2);
        ts.getLightRig().getFontColor().setPresetColor(7);
        ts.getLightRig().setFontStyle((byte) 1);
        ts.getLightRig().getFontSchemeColor().setSchemeColor(14);
        ts.getLightRig().setLineStyle((byte) 1);

        // Width 3 here and on the reflection bottom edge, against width 1 on the region edges.
        ts.getShadowSettings().getTop().setLineStyle((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(3);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        ts.getShadowSettings().getThemeableFill().setEnabled((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getContour().setFontRef((byte) 2);
        ts.getContour().getFontColor().setPresetColor(7);
        ts.getContour().setFontStyle((byte) 1);
        ts.getContour().getFontSchemeColor().setSchemeColor(14);
        ts.getContour().setLineStyle((byte) 1);

        ts.getReflectionSettings().getBottom().setLineStyle((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
        ts.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        ts.getReflectionSettings().getThemeableFill().setEnabled((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        // Added only after every setting above is applied, as in the other factories.
        list.addStyle(ts);
        return ts;
    }

    /**
     * "Medium Style 2 - Accent 4" is identical to createMediumStyle2Accent3 except that scheme
     * colour 7 replaces 6 in the accent fills. The 0.20 and 0.40 transforms and indices 13 and 14
     * stay the same.
     */
    private static PresentationComponentHolder createMediumStyle2Accent4(TableStyleCollection list)
    {
        PresentationComponentHolder ts = new PresentationComponentHolder(list,
                new com.aspose.slides.ms.System.Guid("00A15C55-8517-42AA-B614-E9B94910E393"), "Medium Style 2 - Accent 4");

        TableStyleTextStyle tss;
        TableStyleRegions tsr;

        tss = ts.getOuterShadow();
        tss.setFontRef((byte) 2);
        tss.getFontColor().setPresetColor(7);
        tss.setFontStyle((byte) 1);
        tss.getFontSchemeColor().setSchemeColor(13);

        tsr = ts.getTopBorder();
        tsr.getLeft().setLineStyle((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getLeft().getLineFormat().setWidth(1);
        tsr.getLeft().getLineFormat().setStyle((byte) 0);
        tsr.getRight().setLineStyle((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getRight().getLineFormat().setWidth(1);
        tsr.getRight().getLineFormat().setStyle((byte) 0);
        tsr.getTop().setLineStyle((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getTop().getLineFormat().setWidth(1);
        tsr.getTop().getLineFormat().setStyle((byte) 0);
        tsr.getBottom().setLineStyle((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getBottom().getLineFormat().setWidth(1);
        tsr.getBottom().getLineFormat().setStyle((byte) 0);
        tsr.getInsideH().setLineStyle((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideH().getLineFormat().setWidth(1);
        tsr.getInsideH().getLineFormat().setStyle((byte) 0);
        tsr.getInsideV().setLineStyle((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideV().getLineFormat().setWidth(1);
        tsr.getInsideV().getLineFormat().setStyle((byte) 0);
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // The accent index 7 appears here and in every region fill below. Changing the accent
        // means changing all of them together.
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.20f));

        tsr = ts.getBottomBorder();
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.40f));

        tsr = ts.getRightBorder();
        tsr.getThemeableFill().setEnabled((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (float) (0.40f));

        ts.getScene3D().setFontRef((byte) 2);
        ts.getScene3D().getFontColor().setPresetColor(7);
        ts.getScene3D().setFontStyle((byte) 1);
        ts.getScene3D().getFontSchemeColor().setSchemeColor(14);
        ts.getScene3D().setLineStyle((byte) 1);

        ts.getScene3DRegions().getThemeableFill().setEnabled((byte) 1);
        ts.getScene3DRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getScene3DRegions().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getCamera().setFontRef((byte) 2);
        ts.getCamera().getFontColor().setPresetColor(7);
        ts.getCamera().setFontStyle((byte) 1);
        ts.getCamera().getFontSchemeColor().setSchemeColor(14);
        ts.getCamera().setLineStyle((byte) 1);

        ts.getCameraRegions().getThemeableFill().setEnabled((byte) 1);
        ts.getCameraRegions().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getCameraRegions().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getLightRig().setFontRef((byte) 2);
        ts.getLightRig().getFontColor().setPresetColor(7);
        ts.getLightRig().setFontStyle((byte) 1);
        ts.getLightRig().getFontSchemeColor().setSchemeColor(14);
        ts.getLightRig().setLineStyle((byte) 1);

        ts.getShadowSettings().getTop().setLineStyle((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(3);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        ts.getShadowSettings().getThemeableFill().setEnabled((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getContour().setFontRef((byte) 2);
        ts.getContour().getFontColor().setPresetColor(7);
        ts.getContour().setFontStyle((byte) 1);
        ts.getContour().getFontSchemeColor().setSchemeColor(14);
        ts.getContour().setLineStyle((byte) 1);

        ts.getReflectionSettings().getBottom().setLineStyle((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
        ts.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        ts.getReflectionSettings().getThemeableFill().setEnabled((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        list.addStyle(ts);
        return ts;
    }

}

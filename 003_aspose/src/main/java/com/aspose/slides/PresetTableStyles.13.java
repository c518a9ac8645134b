package com.aspose.slides;

// Builders for preset table styles. Each builder creates one medium style, sets its text
// and region formatting, and registers it in the style collection.
class PresetTableStyles
{
    /**
     * Builds the "Medium Style 3 - Accent 4" preset, sets up each of its parts, then adds it to
     * the collection and returns that same object. The three builders in this class differ only in
     * GUID, name and one scheme color. That color is used by the DiagonalUp, FillSettings and
     * ReflectionSettings fills: 7 here, 8 for Accent 5 and 9 for Accent 6. A change to any shared
     * setting must be made in all three builders, or the accents will drift apart.
     */
    private static PresentationComponentHolder createMediumStyle3Accent4(TableStyleCollection collection)
    {
        // The GUID and name pair is fixed for each preset, and each builder uses its own. Copying
        // a GUID into another builder would give two styles the same identifier.
        PresentationComponentHolder style = new PresentationComponentHolder(collection, new com.aspose.slides.ms.System.Guid("EB9631B5-78F2-41C9-869B-9F39066F8104"), "Medium Style 3 - Accent 4");


        // Held in a local because it is set in several steps. The other parts call their getter
        // again on every line, so their settings build up only if each getter returns the same
        // instance every time.
        TableStyleTextStyle textstyle0 = style.getOuterShadow();

            textstyle0.setFontIndex((byte)2);


                // The reference color is zeroed channel by channel (0, 0, 0) before the text color
                // is set from scheme 13. Every text part in this method follows this same
                // sequence.
                textstyle0.getFontReferenceColor().setFloatR(0);

                textstyle0.getFontReferenceColor().setFloatG(0);

                textstyle0.getFontReferenceColor().setFloatB(0);

                textstyle0.setColorKind((byte)1);

                textstyle0.getTextColor().setSchemeColor(13);






        TableStyleRegions styleregions0 = style.getTopBorder();



        // Every line gets kind 1 first. NoFill lines (Left, Right, InsideH, InsideV) stop at the
        // fill type. Only the Solid lines go on to get a color, a width and a style.
        styleregions0.getLeft().setLineKind((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineKind((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineKind((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Width 2.0 is shared by Top and Bottom here and by the ReflectionSettings bottom line.
        // The ShadowSettings top line uses 4.0.
        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineKind((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineKind((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineKind((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // This region's fill uses scheme 14, while its solid lines use 13.
        styleregions0.getThemeableFill().setFillKind((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        // BottomBorder and RightBorder set only a fill, with no lines. Both fills use scheme 13
        // with one transform entry.
        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // The same transform entry (0, 0.2f) is added to both BottomBorder and RightBorder, which
        // keeps those two fills identical. Change them together.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillKind((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        // Text colors split by part: Scene3D, Camera and Contour use scheme 14, while OuterShadow,
        // Backdrop and Extrusion use 13. Every text part except OuterShadow is also set bold.
        style.getScene3D().setFontIndex((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        // This is the accent-specific color, matched by FillSettings and ReflectionSettings below.
        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);





        style.getCamera().setFontIndex((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        // Same accent color as DiagonalUp.
        style.getFillSettings().getThemeableFill().setFillKind((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);





        // LightRig gets only the bold flag. No font index or color is set for it.
        style.getLightRig().setBold((byte)1);






        // ShadowSettings sets only its Top line and its fill.
        style.getShadowSettings().getTop().setLineKind((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // 4.0 is twice the 2.0 width used on the other solid lines in this style.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontIndex((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontIndex((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontIndex((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        // This line matches the TopBorder bottom line: scheme 13, width 2.0, single style.
        style.getReflectionSettings().getBottom().setLineKind((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);


        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Accent-specific color again. All three uses must carry the same value.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);





    // addStyle is reached only after every part is set. If any step above throws, this method
    // never passes a half-built style to it.
    collection.addStyle(style);
    return style;
}

    /**
     * Builds "Medium Style 3 - Accent 5". It matches the Accent 4 builder except for the GUID, the
     * name and scheme color 8 on the DiagonalUp, FillSettings and ReflectionSettings fills.
     */
    private static PresentationComponentHolder createMediumStyle3Accent5(TableStyleCollection collection)
    {
        // This GUID must stay distinct from those of the other presets.
        PresentationComponentHolder style = new PresentationComponentHolder(collection, new com.aspose.slides.ms.System.Guid("74C1A8A3-306A-4EB7-A6B1-4F7E0EB9C5D6"), "Medium Style 3 - Accent 5");


        TableStyleTextStyle textstyle0 = style.getOuterShadow();

            textstyle0.setFontIndex((byte)2);


                textstyle0.getFontReferenceColor().setFloatR(0);

                textstyle0.getFontReferenceColor().setFloatG(0);

                textstyle0.getFontReferenceColor().setFloatB(0);

                textstyle0.setColorKind((byte)1);

                textstyle0.getTextColor().setSchemeColor(13);






        TableStyleRegions styleregions0 = style.getTopBorder();



        styleregions0.getLeft().setLineKind((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineKind((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineKind((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineKind((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineKind((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineKind((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getThemeableFill().setFillKind((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // Same transform entry as RightBorder below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillKind((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getScene3D().setFontIndex((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Accent-specific color 8, repeated for FillSettings and ReflectionSettings.
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);





        style.getCamera().setFontIndex((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        style.getFillSettings().getThemeableFill().setFillKind((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Must match the DiagonalUp color above.
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);





        style.getLightRig().setBold((byte)1);






        style.getShadowSettings().getTop().setLineKind((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Twice the 2.0 width of the other solid lines.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontIndex((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontIndex((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontIndex((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        style.getReflectionSettings().getBottom().setLineKind((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);


        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Third use of accent color 8.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);





    // Registered only after every part is set.
    collection.addStyle(style);
    return style;
}

    /**
     * Builds "Medium Style 3 - Accent 6". It matches the Accent 4 builder except for the GUID, the
     * name and scheme color 9 on the DiagonalUp, FillSettings and ReflectionSettings fills.
     */
    private static PresentationComponentHolder createMediumStyle3Accent6(TableStyleCollection collection)
    {
        // This GUID must stay distinct from those of the other presets.
        PresentationComponentHolder style = new PresentationComponentHolder(collection, new com.aspose.slides.ms.System.Guid("2A488322-F2BA-4B5B-9748-0D474271808F"), "Medium Style 3 - Accent 6");


        TableStyleTextStyle textstyle0 = style.getOuterShadow();

            textstyle0.setFontIndex((byte)2);


                textstyle0.getFontReferenceColor().setFloatR(0);

                textstyle0.getFontReferenceColor().setFloatG(0);

                textstyle0.getFontReferenceColor().setFloatB(0);

                textstyle0.setColorKind((byte)1);

                textstyle0.getTextColor().setSchemeColor(13);






        TableStyleRegions styleregions0 = style.getTopBorder();



        styleregions0.getLeft().setLineKind((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineKind((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineKind((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineKind((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineKind((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineKind((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getThemeableFill().setFillKind((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        style.getBottomBorder().getThemeableFill().setFillKind((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // Same transform entry as RightBorder below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillKind((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getScene3D().setFontIndex((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        style.getDiagonalUp().getThemeableFill().setFillKind((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Accent-specific color 9, repeated for FillSettings and ReflectionSettings.
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





        style.getCamera().setFontIndex((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        style.getFillSettings().getThemeableFill().setFillKind((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Must match the DiagonalUp color above.
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





        style.getLightRig().setBold((byte)1);






        style.getShadowSettings().getTop().setLineKind((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Twice the 2.0 width of the other solid lines.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillKind((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontIndex((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontIndex((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontIndex((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        style.getReflectionSettings().getBottom().setLineKind((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillKind((byte)1);


        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Third use of accent color 9.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





    // Registered only after every part is set.
    collection.addStyle(style);
    return style;
}

}

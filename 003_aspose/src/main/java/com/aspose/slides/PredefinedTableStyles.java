/*
 * Builds four predefined table styles and registers each one in the TableStyleCollection it is
 * given. Each factory method follows the same sequence: it creates a PresentationComponentHolder
 * from the collection, a fixed Guid and a display name, then fills in the holder's text style,
 * border lines, fills and bold flags, and finally calls tsl.addStyle and returns the holder. The
 * three Accent methods are line-for-line the same apart from the Guid, the name and the scheme
 * colour index, which is 7, 8 or 9. Medium Style 1 follows the same outline but sets different
 * fills, colour indices and text settings.
 */
package com.aspose.slides;

/**
 * Holds no state; every method is static and package-private, and each call configures only the
 * new holder it creates.
 */
class PredefinedTableStyles {
    /**
     * Returns a fully configured holder that has already been added to tsl. tsl must be non-null
     * because tsl.addStyle is called on it. Each call builds a fresh holder and adds it without
     * checking whether tsl already contains a style with the same Guid.
     */
    static PresentationComponentHolder createLightStyle3Accent4(TableStyleCollection tsl)
    {
        // The holder receives tsl when it is built, but it joins the collection only through the
        // addStyle call at the end of the method.
        PresentationComponentHolder result = new PresentationComponentHolder(tsl,
            new com.aspose.slides.ms.System.Guid("ED083AE6-46FA-4A59-8FB0-9F97EB10719F"), "Light Style 3 - Accent 4");

        // The object returned by getOuterShadow is a TableStyleTextStyle; it gets font reference
        // 2, an RGB font reference colour with every component at 0.0, colour kind 1 and scheme
        // colour 1 for its text.
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte)2);
        // The three float setters write the R, G and B components separately, so all three must be
        // set to give a complete colour.
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        // The TableStyleRegions object returned by getTopBorder receives identical settings on all
        // six of its lines (Left, Right, Top, Bottom, InsideH and InsideV): line type 1, solid
        // fill type 1, scheme colour 7, width 1.0 and style 0.
        TableStyleRegions partStyle = result.getTopBorder();
        partStyle.getLeft().setLineType((byte)1);
        // For each line the fill type on the inner FillFormat is set before its solid fill colour
        // is assigned.
        partStyle.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // Every line in this region group is 1.0 wide. The shadow-settings top line later is 4.0
        // and the reflection-settings bottom line is 2.0.
        partStyle.getLeft().getLineFormat().setWidth(1.0);
        partStyle.getLeft().getLineFormat().setStyle((byte)0);

        partStyle.getRight().setLineType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getRight().getLineFormat().setWidth(1.0);
        partStyle.getRight().getLineFormat().setStyle((byte)0);

        partStyle.getTop().setLineType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getTop().getLineFormat().setWidth(1.0);
        partStyle.getTop().getLineFormat().setStyle((byte)0);

        partStyle.getBottom().setLineType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getBottom().getLineFormat().setWidth(1.0);
        partStyle.getBottom().getLineFormat().setStyle((byte)0);

        partStyle.getInsideH().setLineType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getInsideH().getLineFormat().setWidth(1.0);
        partStyle.getInsideH().getLineFormat().setStyle((byte)0);

        partStyle.getInsideV().setLineType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        partStyle.getInsideV().getLineFormat().setWidth(1.0);
        partStyle.getInsideV().getLineFormat().setStyle((byte)0);

        // The themeable fill has two separate fill-type values: the outer one is set to 1 and the
        // inner FillFormat's to 0. No colour is assigned at this level.
        partStyle.getThemeableFill().setFillType((byte)1);
        partStyle.getThemeableFill().getFillFormat().setFillType((byte)0);

        // The bottom border's themeable fill uses solid fill type 1 at both levels with scheme
        // colour 7.
        result.getBottomBorder().getThemeableFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // A colour-transform entry with key 5 and value 0.2F is added on top of the scheme colour.
        // The same key and value are used for the right border below.
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // The right border receives exactly the same fill settings as the bottom border, transform
        // entry included.
        result.getRightBorder().getThemeableFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        // Scene3D, Camera and LightRig each receive only a bold flag of 1 and nothing else.
        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        // The top line of the shadow settings uses width 4.0 and style 1. It is the only line in
        // this method whose style is not 0.
        result.getShadowSettings().getTop().setLineType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);

        // As with the top-border group, the outer fill type is 1 and the inner fill type is 0.
        result.getShadowSettings().getThemeableFill().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // Contour receives only the bold flag here. In Medium Style 1 it also gets a full
        // text-colour setup.
        result.getContour().setBold((byte)1);

        // The reflection settings get a single bottom line, width 2.0 and style 0, in the same
        // scheme colour 7.
        result.getReflectionSettings().getBottom().setLineType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);

        // The reflection settings' themeable fill repeats the outer 1 and inner 0 pattern.
        result.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // Registration comes after every setting, so the collection receives the holder only once
        // it is fully configured.
        tsl.addStyle(result);

        return result;

    }

    /**
     * Same steps as createLightStyle3Accent4; only the Guid, the display name and the scheme
     * colour index, 8 instead of 7, differ. It has the same non-null requirement on tsl and the
     * same lack of a duplicate-Guid check.
     */
    static PresentationComponentHolder createLightStyle3Accent5(TableStyleCollection tsl)
    { 
        PresentationComponentHolder result = new PresentationComponentHolder(tsl,
            new com.aspose.slides.ms.System.Guid("BDBED569-4797-4DF1-A0F4-6AAB3CD982D8"), "Light Style 3 - Accent 5");

        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleRegions partStyle = result.getTopBorder();
        partStyle.getLeft().setLineType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getLeft().getLineFormat().setWidth(1.0);
        partStyle.getLeft().getLineFormat().setStyle((byte)0);

        partStyle.getRight().setLineType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // 1.0d and 1.0 are the same double literal in Java, so this width matches the unsuffixed
        // 1.0 used on the other lines.
        partStyle.getRight().getLineFormat().setWidth(1.0d);
        partStyle.getRight().getLineFormat().setStyle((byte)0);

        partStyle.getTop().setLineType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getTop().getLineFormat().setWidth(1.0d);
        partStyle.getTop().getLineFormat().setStyle((byte)0);

        partStyle.getBottom().setLineType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getBottom().getLineFormat().setWidth(1.0);
        partStyle.getBottom().getLineFormat().setStyle((byte)0);

        partStyle.getInsideH().setLineType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getInsideH().getLineFormat().setWidth(1.0);
        partStyle.getInsideH().getLineFormat().setStyle((byte)0);

        partStyle.getInsideV().setLineType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        partStyle.getInsideV().getLineFormat().setWidth(1.0);
        partStyle.getInsideV().getLineFormat().setStyle((byte)0);

        partStyle.getThemeableFill().setFillType((byte)1);
        partStyle.getThemeableFill().getFillFormat().setFillType((byte)0);

        result.getBottomBorder().getThemeableFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        // The bottom and right border fills use colour index 8 plus the same 0.2F transform keyed
        // 5.
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getRightBorder().getThemeableFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        result.getShadowSettings().getTop().setLineType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        // The shadow top line keeps width 4.0 and style 1; only its colour index changes to 8.
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        result.getContour().setBold((byte)1);

        result.getReflectionSettings().getBottom().setLineType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        result.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);

        result.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // Same as the other factories: the holder is added to tsl last and then returned.
        tsl.addStyle(result);

        return result;       
    }

    /**
     * Same steps as the other two Accent methods, with scheme colour index 9 and its own Guid and
     * name.
     */
    static PresentationComponentHolder createLightStyle3Accent6(TableStyleCollection tsl)
    {
        PresentationComponentHolder result = new PresentationComponentHolder(tsl,
            new com.aspose.slides.ms.System.Guid("E8B1032C-EA38-4F05-BA0D-38AFFFC7BED3"), "Light Style 3 - Accent 6");

        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(1);

        TableStyleRegions partStyle = result.getTopBorder();
        partStyle.getLeft().setLineType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        // 1.0d is the same value as 1.0, so all six region lines are equally wide.
        partStyle.getLeft().getLineFormat().setWidth(1.0d);
        partStyle.getLeft().getLineFormat().setStyle((byte)0);

        partStyle.getRight().setLineType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getRight().getLineFormat().setWidth(1.0d);
        partStyle.getRight().getLineFormat().setStyle((byte)0);

        partStyle.getTop().setLineType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getTop().getLineFormat().setWidth(1.0);
        partStyle.getTop().getLineFormat().setStyle((byte)0);

        partStyle.getBottom().setLineType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getBottom().getLineFormat().setWidth(1.0d);
        partStyle.getBottom().getLineFormat().setStyle((byte)0);

        partStyle.getInsideH().setLineType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getInsideH().getLineFormat().setWidth(1.0);
        partStyle.getInsideH().getLineFormat().setStyle((byte)0);

        partStyle.getInsideV().setLineType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        partStyle.getInsideV().getLineFormat().setWidth(1.0);
        partStyle.getInsideV().getLineFormat().setStyle((byte)0);

        partStyle.getThemeableFill().setFillType((byte)1);
        partStyle.getThemeableFill().getFillFormat().setFillType((byte)0);

        result.getBottomBorder().getThemeableFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        // The border fills here use index 9 with the same 0.2F transform keyed 5.
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getRightBorder().getThemeableFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        result.getShadowSettings().getTop().setLineType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);

        result.getShadowSettings().getThemeableFill().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        result.getContour().setBold((byte)1);

        result.getReflectionSettings().getBottom().setLineType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        result.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        result.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);

        result.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // The holder is registered in tsl after configuration and returned to the caller.
        tsl.addStyle(result);

        return result;      
     }

    /**
     * Differs from the Accent methods in several places. Text and borders use scheme colour 13.
     * The region group, shadow and reflection fills are solid with scheme colour 14 or 13 instead
     * of inner fill type 0. The border transforms use key 0. Contour receives a text style. The
     * reflection settings have no bottom line.
     */
    static PresentationComponentHolder createMediumStyle1(TableStyleCollection tsl)
    {
        PresentationComponentHolder result = new PresentationComponentHolder(tsl,
            new com.aspose.slides.ms.System.Guid("793D81CF-94F2-401A-BA57-92F5A7B2D0C5"), "Medium Style 1");

        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte)1);
        // The text colour is scheme colour 13 rather than the 1 used by all the Accent styles.
        textStyle.getTextColor().setSchemeColor(13);
         
        // The Left, Right, Top, Bottom and InsideH lines all get line type 1, solid fill type 1,
        // scheme colour 13, width 1.0 and style 0.
        TableStyleRegions partStyle = result.getTopBorder();
        partStyle.getLeft().setLineType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getLeft().getLineFormat().setWidth(1.0);
        partStyle.getLeft().getLineFormat().setStyle((byte)0);

        partStyle.getRight().setLineType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getRight().getLineFormat().setWidth(1.0);
        partStyle.getRight().getLineFormat().setStyle((byte)0);

        partStyle.getTop().setLineType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getTop().getLineFormat().setWidth(1.0);
        partStyle.getTop().getLineFormat().setStyle((byte)0);

        partStyle.getBottom().setLineType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getBottom().getLineFormat().setWidth(1.0);
        partStyle.getBottom().getLineFormat().setStyle((byte)0);

        partStyle.getInsideH().setLineType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
        partStyle.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        partStyle.getInsideH().getLineFormat().setWidth(1.0);
        partStyle.getInsideH().getLineFormat().setStyle((byte)0);

        // InsideV receives only line type 1 and an inner fill type of 0. No colour, width or style
        // is set on it, unlike the other five lines.
        partStyle.getInsideV().setLineType((byte)1);
        partStyle.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        // Here the themeable fill is solid at both levels with scheme colour 14, whereas the
        // Accent styles leave the inner fill type at 0 with no colour.
        partStyle.getThemeableFill().setFillType((byte)1);
        partStyle.getThemeableFill().getFillFormat().setFillType((byte)1);
        partStyle.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getThemeableFill().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The transform entry uses key 0 with value 0.2F, instead of the key 5 used by the Accent
        // styles.
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,
            0.2F);

        result.getRightBorder().getThemeableFill().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The right border mirrors the bottom border: solid fill, colour index 13 and the same key
        // 0 transform.
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,
            0.2F);

        result.getScene3D().setBold((byte)1);
        result.getCamera().setBold((byte)1);
        result.getLightRig().setBold((byte)1);

        // As in the Accent styles, the shadow top line is 4.0 wide with style 1, here in colour
        // index 13.
        result.getShadowSettings().getTop().setLineType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);

        // The shadow settings' fill is solid with index 14 instead of an inner fill type of 0.
        result.getShadowSettings().getThemeableFill().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // Contour receives the same font reference setup as the main text style: reference 2, RGB
        // all 0.0 and colour kind 1. Its text colour is scheme index 14 rather than 13.
        result.getContour().setFontReference((byte)2);
        result.getContour().getFontReferenceColor().setFloatR(0.0F);
        result.getContour().getFontReferenceColor().setFloatG(0.0F);
        result.getContour().getFontReferenceColor().setFloatB(0.0F);
        result.getContour().setColorKind((byte)1);
        result.getContour().getTextColor().setSchemeColor(14);

        // The bold flag is set after the text style, as in the other methods, where bold is
        // Contour's only setting.
        result.getContour().setBold((byte)1);

        // The reflection settings receive only a solid fill with index 13; no bottom line is
        // configured, unlike the Accent styles.
        result.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // As in the other factories, the holder is added to tsl only after every setting is in
        // place, then returned.
        tsl.addStyle(result);

        return result;
    }
}

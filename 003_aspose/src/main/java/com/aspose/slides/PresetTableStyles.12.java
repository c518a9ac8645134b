package com.aspose.slides;

/**
 * Builders for the "Medium Style 3" preset table styles. Each method creates one
 * PresentationComponentHolder, sets fixed values on its sub-objects and registers it in the given
 * collection. The three builders are identical apart from three things: the GUID, the display
 * name, and the scheme color given to DiagonalUp, FillSettings and ReflectionSettings. That color
 * is 4 for Accent 1, 5 for Accent 2 and 6 for Accent 3.
 */
class PresetTableStyles {
    /**
     * Builds "Medium Style 3 - Accent 1", adds it to the collection and returns the same holder.
     * Each call makes a new holder with the same fixed GUID, so two calls hand addStyle two
     * holders with one identifier.
     */
    private static PresentationComponentHolder buildMediumStyle3Accent1(TableStyleCollection __table_style_collection) {
        // The collection goes both to this constructor and, at the end, to addStyle. addStyle runs
        // only after every property below is set.
        PresentationComponentHolder tableStyleElement = new PresentationComponentHolder(__table_style_collection, new com.aspose.slides.ms.System.Guid("6E25E649-3F16-4E02-A733-19D2CDBF48F0"), "Medium Style 3 - Accent 1");
        TableStyleTextStyle outerShadow = tableStyleElement.getOuterShadow();
        
        // Every text style here gets the same font reference: index 2 with all three float
        // channels at 0. This applies to OuterShadow, Scene3D, Camera, Backdrop, Extrusion and
        // Contour. Only the font scheme color and the bold flag vary among them.
        outerShadow.setFontReferenceIndex((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);
             
        // OuterShadow, Backdrop and Extrusion take font scheme color 13; Scene3D, Camera and
        // Contour take 14. OuterShadow is the only text style here without setBold.
        outerShadow.setFontColorType((byte)1);
        outerShadow.getFontColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        // Left, Right, InsideH and InsideV get border type 1 with fill type 0. Top and Bottom
        // below get fill type 1 plus a scheme color, width and style. All three builders keep this
        // same split.
        topBorder.getLeft().setBorderType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setBorderType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setBorderType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
    
        // The Top and Bottom of this region, and the Bottom of ReflectionSettings, all use width
        // 2.0 and style 0. ShadowSettings' Top further down uses 4.0 and style 1, the only line
        // that differs.
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
    
        topBorder.getBottom().setBorderType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setBorderType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setBorderType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // This region's fill uses scheme color 14, the same as ShadowSettings. BottomBorder and
        // RightBorder use 13 plus a color transform instead.
        topBorder.getThemeableFill().setFillKind((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
    
        tableStyleElement.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // Adds the pair (0, 0.2f) to this fill color's transform. RightBorder gets the identical
        // entry, so change both together to keep the two regions matched.
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
    
    
        tableStyleElement.getRightBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        
        // Each chain below calls its getter again rather than caching the result, unlike
        // outerShadow and topBorder above. The settings only accumulate if the getter returns the
        // same object on every call.
        tableStyleElement.getScene3D().setFontReferenceIndex((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getScene3D().setFontColorType((byte)1);
        tableStyleElement.getScene3D().getFontColor().setSchemeColor(14);
       
    
        tableStyleElement.getScene3D().setBold((byte)1);
        // DiagonalUp, FillSettings and ReflectionSettings carry the per-accent scheme color, 4 in
        // this builder. These are the lines the other builders change.
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
       
        tableStyleElement.getCamera().setFontReferenceIndex((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getCamera().setFontColorType((byte)1);
        tableStyleElement.getCamera().getFontColor().setSchemeColor(14);
        
    
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
       
        // LightRig only receives the bold flag; no font reference or font color is set on it.
        tableStyleElement.getLightRig().setBold((byte)1);
        // ShadowSettings sets only its Top line and its fill. Its other sides keep whatever the
        // holder was created with.
        tableStyleElement.getShadowSettings().getTop().setBorderType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
    
        tableStyleElement.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        
        tableStyleElement.getBackdrop().setFontReferenceIndex((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getBackdrop().setFontColorType((byte)1);
        tableStyleElement.getBackdrop().getFontColor().setSchemeColor(13);
       
    
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReferenceIndex((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getExtrusion().setFontColorType((byte)1);
        tableStyleElement.getExtrusion().getFontColor().setSchemeColor(13);
       
    
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReferenceIndex((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getContour().setFontColorType((byte)1);
        tableStyleElement.getContour().getFontColor().setSchemeColor(14);
        
    
        tableStyleElement.getContour().setBold((byte)1);
        // ReflectionSettings sets only its Bottom line, with the same color 13, width 2.0 and
        // style 0 as the Bottom of the top-border region.
        tableStyleElement.getReflectionSettings().getBottom().setBorderType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
    
        // Registration comes last, so the holder is fully configured by the time the collection
        // receives it.
        __table_style_collection.addStyle(tableStyleElement);
    
         // Returns the instance just added, so callers can keep a reference without looking it up
         // in the collection.
         return tableStyleElement;
    }

    /**
     * Same as the Accent 1 builder except for the GUID, the name and scheme color 5 in DiagonalUp,
     * FillSettings and ReflectionSettings.
     */
    private static PresentationComponentHolder buildMediumStyle3Accent2(TableStyleCollection __table_style_collection) {
        PresentationComponentHolder tableStyleElement = new PresentationComponentHolder(__table_style_collection, new com.aspose.slides.ms.System.Guid("85BE263C-DBD7-4A20-BB59-AAB30ACAA65A"), "Medium Style 3 - Accent 2");
    
        TableStyleTextStyle outerShadow = tableStyleElement.getOuterShadow();
        
        outerShadow.setFontReferenceIndex((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);       
        outerShadow.setFontColorType((byte)1);
        outerShadow.getFontColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        topBorder.getLeft().setBorderType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setBorderType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setBorderType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
        topBorder.getBottom().setBorderType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setBorderType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setBorderType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getThemeableFill().setFillKind((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tableStyleElement.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,0.2f);
        
        tableStyleElement.getRightBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
       
        tableStyleElement.getScene3D().setFontReferenceIndex((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);       
        tableStyleElement.getScene3D().setFontColorType((byte)1);
        tableStyleElement.getScene3D().getFontColor().setSchemeColor(14); 
        tableStyleElement.getScene3D().setBold((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 5. FillSettings and ReflectionSettings below must use the same
        // value for the three regions to agree.
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
       
        tableStyleElement.getCamera().setFontReferenceIndex((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);           
        tableStyleElement.getCamera().setFontColorType((byte)1);
        tableStyleElement.getCamera().getFontColor().setSchemeColor(14);
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 5, matching DiagonalUp and ReflectionSettings.
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
       
        tableStyleElement.getLightRig().setBold((byte)1);
        tableStyleElement.getShadowSettings().getTop().setBorderType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
             
        tableStyleElement.getBackdrop().setFontReferenceIndex((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);     
        tableStyleElement.getBackdrop().setFontColorType((byte)1);
        tableStyleElement.getBackdrop().getFontColor().setSchemeColor(13);
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReferenceIndex((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);    
        tableStyleElement.getExtrusion().setFontColorType((byte)1);
        tableStyleElement.getExtrusion().getFontColor().setSchemeColor(13);
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReferenceIndex((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);    
        tableStyleElement.getContour().setFontColorType((byte)1);
        tableStyleElement.getContour().getFontColor().setSchemeColor(14);
        tableStyleElement.getContour().setBold((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().setBorderType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 5, the third and last place it appears in this builder.
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
    
        __table_style_collection.addStyle(tableStyleElement);
    
         return tableStyleElement;
    }

    /**
     * Same as the Accent 1 builder except for the GUID, the name and scheme color 6 in DiagonalUp,
     * FillSettings and ReflectionSettings.
     */
    private static PresentationComponentHolder buildMediumStyle3Accent3(TableStyleCollection __table_style_collection) {
        PresentationComponentHolder tableStyleElement = new PresentationComponentHolder(__table_style_collection, new com.aspose.slides.ms.System.Guid("EB344D84-9AFB-497E-A393-DC336BA19D2E"), "Medium Style 3 - Accent 3");
    
        TableStyleTextStyle outerShadow = tableStyleElement.getOuterShadow();
        outerShadow.setFontReferenceIndex((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);
        outerShadow.setFontColorType((byte)1);
        outerShadow.getFontColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        topBorder.getLeft().setBorderType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setBorderType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setBorderType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
        topBorder.getBottom().setBorderType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setBorderType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setBorderType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getThemeableFill().setFillKind((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tableStyleElement.getBottomBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,0.2f);
        
        tableStyleElement.getRightBorder().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        
        tableStyleElement.getScene3D().setFontReferenceIndex((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getScene3D().setFontColorType((byte)1);
        tableStyleElement.getScene3D().getFontColor().setSchemeColor(14); 
        tableStyleElement.getScene3D().setBold((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6. FillSettings and ReflectionSettings below use the same value.
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        tableStyleElement.getCamera().setFontReferenceIndex((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getCamera().setFontColorType((byte)1);
        tableStyleElement.getCamera().getFontColor().setSchemeColor(14);
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6, matching DiagonalUp and ReflectionSettings.
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
       
        tableStyleElement.getLightRig().setBold((byte)1);
        tableStyleElement.getShadowSettings().getTop().setBorderType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
    
        tableStyleElement.getBackdrop().setFontReferenceIndex((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getBackdrop().setFontColorType((byte)1);
        tableStyleElement.getBackdrop().getFontColor().setSchemeColor(13);
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReferenceIndex((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getExtrusion().setFontColorType((byte)1);
        tableStyleElement.getExtrusion().getFontColor().setSchemeColor(13);
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReferenceIndex((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getContour().setFontColorType((byte)1);
        tableStyleElement.getContour().getFontColor().setSchemeColor(14);
        tableStyleElement.getContour().setBold((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().setBorderType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillKind((byte)1);
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6, the third and last place it appears in this builder.
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
    
        __table_style_collection.addStyle(tableStyleElement);
    
         return tableStyleElement;
    }

}

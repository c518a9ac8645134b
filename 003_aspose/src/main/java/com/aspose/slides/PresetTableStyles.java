package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.Guid;

/**
 * Builds the built-in table styles by preset number. Each builder makes a new holder with its own
 * fixed GUID and display name, fills in its settings and adds it to the given collection.
 *
 * Builds preset table styles. Each factory creates a holder with a fixed GUID and display name,
 * sets every part explicitly, adds it to the given collection and returns it.
 *
 * Builds preset table styles. Each builder fills in a new PresentationComponentHolder field by
 * field, then adds it to the collection it was constructed with and returns that same instance.
 *
 * Builds predefined table styles and registers each one in the given collection.
 *
 * Builds the built-in preset table styles and registers them in a style collection.
 *
 * Builds the preset table styles. Each method creates one TableStyle with a fixed Guid and name,
 * fills in its regions, adds it to the given collection and returns it. Variants of one family
 * differ only in the scheme color value they pass.
 *
 * Factory methods for the built-in table styles.
 *
 * Builds preset table styles and registers each one in the given style collection.
 *
 * Holds static builders for preset table styles. Each builder creates one holder, fills in its
 * fixed property values, registers it with the given collection and returns it.
 *
 * Holds the builders for preset table styles. The four Medium Style 1 builders are identical
 * except for the GUID, the name and one scheme color index that follows the accent number: Accent
 * 1 uses 4, Accent 2 uses 5, Accent 3 uses 6 and Accent 4 uses 7, so the index is the accent
 * number plus 3. Scheme colors 13 and 14, and every other value, are shared by all four, so a
 * change made to one builder should normally be repeated in the others.
 *
 * Builds built-in table styles and registers each one with the given style collection.
 *
 * Builders for the "Medium Style 3" preset table styles. Each method creates one
 * PresentationComponentHolder, sets fixed values on its sub-objects and registers it in the given
 * collection. The three builders are identical apart from three things: the GUID, the display
 * name, and the scheme color given to DiagonalUp, FillSettings and ReflectionSettings. That color
 * is 4 for Accent 1, 5 for Accent 2 and 6 for Accent 3.
 *
 * Builders for preset table styles. Each builder creates one medium style, sets its text
 * and region formatting, and registers it in the style collection.
 *
 * Factory for the "Medium Style 4" family of preset table styles. The four builders are the same
 * except for the GUID, the name and one scheme color index: 13 for the base style, and 4, 5 and 6
 * for Accent 1, 2 and 3. Any change to a shared setting has to be repeated in all four builders,
 * or the family drifts apart.
 *
 * Builders for the preset table styles. Each method makes one new holder, sets its parts, passes
 * it to addStyle and returns it. The class keeps no state of its own, so every call starts from a
 * fresh holder.
 *
 * Builds the three "Dark Style 1" presets. Each method sets the same properties in the same order.
 * They differ only in the scheme colour index used for every accented fill (4, 5 and 6) and in one
 * extra contour font colour in Accent 2. An edit to one preset usually needs the same edit in the
 * other two.
 *
 * Builds the preset table styles, one private static method per style. Each method creates one
 * holder, sets its properties, adds it to the collection and returns it.
 */
class PresetTableStyles
{
	/**
	 * Maps a preset number to its builder. Only 1 to 74 are accepted. Every builder both adds the
	 * new holder to col and returns it, so each call grows col by one. Nothing here checks whether
	 * a holder with the same GUID is already in col.
	 */
	static PresentationComponentHolder getTableStylePreset(TableStyleCollection col, int tableStylePreset)
	{
		switch (tableStylePreset)
        {
            // -1, 0 and every value outside 1 to 74 share this throw. Placing default among the
            // other labels does not change which values reach it.
            case -1:
            default:
            case 0:
                throw new ArgumentOutOfRangeException("tableStylePreset");

            // The numbers do not follow the builder names in order. For example, 28 to 30 build
            // Medium Style 2 accents, 31 and 32 build Light Style 2 accents, and 35 builds Medium
            // Style 2 Accent 2. Keep each number paired with its current builder rather than
            // resorting them by name.
            case 1: 
                return createMediumStyle2Accent1(col);

            case 2: 
                return createMediumStyle2(col);

            case 3: 
                return createNoStyleNoGrid(col);

            case 4: 
                return createThemedStyle1Accent1(col);

            case 5: 
                return createThemedStyle1Accent2(col);

            case 6: 
                return createAccent3ThemeStyle(col);

            case 7: 
                return createAccent4ThemeStyle(col);

            case 8: 
                return createThemedStyleAccent5(col);

            case 9: 
                return createThemedStyleAccent6(col);

            case 10: 
                return createNoStyleTableGrid(col);

            case 11: 
                return BuiltInTableStyles.createThemedStyle2Accent1(col);

            case 12: 
                return BuiltInTableStyles.createThemedStyle2Accent2(col);

            case 13: 
                return BuiltInTableStyles.createThemedStyle2Accent3(col);

            case 14: 
                return BuiltInTableStyles.createThemedStyle2Accent4(col);

            case 15: 
                return createThemedStyle2Accent5(col);

            case 16: 
                return createThemedStyle2Accent6(col);

            case 17: 
                return createLightStyle1(col);

            case 18: 
                return createLightStyle1Accent1(col);

            case 19: 
                return createLightStyle1Accent2(col);

            case 20: 
                return createLightStyle1Accent3(col);

            case 21: 
                return createLightStyle1Accent4(col);

            case 22: 
                return buildLightStyle1Accent5(col);

            case 23: 
                return createLightStyle1Accent6(col);

            case 24: 
                return createLightStyle2(col);

            case 25: 
                return createLightStyle2Accent1(col);

            case 26: 
                return createLightStyle2Accent2(col);

            case 27: 
                return createLightStyle2Accent3(col);

            // This run breaks from the surrounding Light Style 2 and Light Style 3 cases.
            // Renumbering it would change which style an existing preset number yields.
            case 28: 
                return createMediumStyle2Accent3(col);

            case 29: 
                return createMediumStyle2Accent4(col);

            case 30: 
                return createMediumStyle2Accent5(col);

            case 31: 
                return createLightStyle2Accent6(col);

            case 32: 
                return createLightStyle2Accent4(col);

            case 33: 
                return createLightStyle3(col);

            case 34: 
                return buildLightStyle3Accent1(col);

            // Case 35 sits among the Light Style 3 builders but calls a Medium Style 2 builder.
            case 35: 
                return buildMediumStyle2Accent2(col);

            case 36: 
                return buildLightStyle3Accent2(col);

            case 37: 
                return buildLightStyle3Accent3(col);

            case 38: 
                return PredefinedTableStyles.createLightStyle3Accent4(col);

            case 39: 
                return PredefinedTableStyles.createLightStyle3Accent5(col);

            case 40: 
                return PredefinedTableStyles.createLightStyle3Accent6(col);

            case 41: 
                return PredefinedTableStyles.createMediumStyle1(col);

            case 42: 
                return createMediumStyle1Accent1(col);

            case 43: 
                return createMediumStyle1Accent2(col);

            case 44: 
                return createMediumStyle1Accent3(col);

            case 45: 
                return createMediumStyle1Accent4(col);

            case 46: 
                return createMediumStyle1Accent5(col);

            case 47: 
                return createMediumStyle1Accent6(col);

            case 48: 
                return createMediumStyle2Accent6(col);

            case 49: 
                return createMediumStyle3(col);

            case 50: 
                return buildMediumStyle3Accent1(col);

            case 51: 
                return buildMediumStyle3Accent2(col);

            case 52: 
                return buildMediumStyle3Accent3(col);

            case 53: 
                return createMediumStyle3Accent4(col);

            case 54: 
                return createMediumStyle3Accent5(col);

            case 55: 
                return createMediumStyle3Accent6(col);

            case 56: 
                return createMediumStyle4(col);

            case 57: 
                return createMediumStyle4Accent1(col);

            case 58: 
                return createMediumStyle4Accent2(col);

            case 59: 
                return createMediumStyle4Accent3(col);

            case 60: 
                return createMediumStyle4Accent4(col);

            case 61: 
                return createMediumStyle4Accent5(col);

            case 62: 
                return createMediumStyle4Accent6(col);

            case 63: 
                return createDarkStyle1(col);

            case 64: 
                return createDarkStyle1Accent1(col);

            case 65: 
                return createDarkStyle1Accent2(col);

            case 66: 
                return createDarkStyle1Accent3(col);

            case 67: 
                return createDarkStyle1Accent4(col);

            case 68: 
                return createDarkStyle1Accent5(col);

            case 69: 
                return createDarkStyle1Accent6(col);

            case 70: 
                return createDarkStyle2(col);

            case 71: 
                return buildDarkStyle2Accent1Accent2(col);

            case 72: 
                return buildDarkStyle2Accent3Accent4(col);

            case 73: 
                return buildDarkStyle2Accent5Accent6(col);

            case 74: 
                return createLightStyle2Accent5(col);
        }
	}

	
	/**
	 * Builds the same layout as createMediumStyle2. The only difference is that every region fill
	 * uses scheme color 4 where that method uses 13. Text colors and line colors are the same in
	 * both. Keep the two in step when changing either one.
	 */
	private static PresentationComponentHolder createMediumStyle2Accent1( TableStyleCollection col )
    {
        // The GUID and name are fixed for this preset, so every call produces a holder with the
        // same identity.
        PresentationComponentHolder ts = new PresentationComponentHolder( col, new com.aspose.slides.ms.System.Guid( "5C22544A-7EE6-4342-B048-85BDC9FD1C3A" ), "Medium Style 2 - Accent 1" );

        // outer shadow
        TableStyleTextStyle os = ts.getOuterShadow( );
        // Unlike the text styles set further down, this one leaves the italic flag unset and uses
        // font scheme color 13 instead of 14.
        os.setFontReference( (byte) 2 );
        os.getFontReferenceColor( ).setPresetColor( 7 );
        os.setColorKind( (byte) 1 );
        os.getTextColor( ).setSchemeColor( 13 );

        // top border        
        TableStyleRegions tb = ts.getTopBorder( );
        // All six lines of this region get the same settings: line style 1, solid fill type 1,
        // scheme color 14, width 1.0 and style 0. A change to one usually belongs on all six.
        tb.getLeft( ).setLineType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getLeft( ).getLineFormat( ).setWidth( 1.0 );
        tb.getLeft( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getRight( ).setLineType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getRight( ).getLineFormat( ).setWidth( 1.0 );
        tb.getRight( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getTop( ).setLineType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getTop( ).getLineFormat( ).setWidth( 1.0 );
        tb.getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getBottom( ).setLineType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getBottom( ).getLineFormat( ).setWidth( 1.0 );
        tb.getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideH( ).setLineType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideH( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideH( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideV( ).setLineType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideV( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideV( ).getLineFormat( ).setStyle( (byte) 0 );
        // The themeable flag is switched on before the fill is filled in. The same order is used
        // for every region fill in this builder.
        tb.getThemeableFill( ).setFillType( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        // This region's fill differs from the bottom and right border fills only in this transform
        // value: 0.2 here against 0.4 there. The first argument is 0 in all three.
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.2f );

        // bottom border
        ts.getBottomBorder( ).getThemeableFill( ).setFillType( (byte) 1 );
        // Sets only the themeable fill. No line settings are made for this region.
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // right border
        ts.getRightBorder( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // 3-D
        ts.getScene3D( ).setFontReference( (byte) 2 );
        ts.getScene3D( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getScene3D( ).setColorKind( (byte) 1 );
        ts.getScene3D( ).getTextColor( ).setSchemeColor( 14 );
        ts.getScene3D( ).setBold( (byte) 1 );

        // diagonal up
        ts.getDiagonalUp( ).getThemeableFill( ).setFillType( (byte) 1 );
        // The fill here has no color transform, unlike the three border fills above.
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // camera
        ts.getCamera( ).setFontReference( (byte) 2 );
        ts.getCamera( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getCamera( ).setColorKind( (byte) 1 );
        ts.getCamera( ).getTextColor( ).setSchemeColor( 14 );
        ts.getCamera( ).setBold( (byte) 1 );

        // fill
        ts.getFillSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // light rig
        ts.getLightRig( ).setFontReference( (byte) 2 );
        ts.getLightRig( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getLightRig( ).setColorKind( (byte) 1 );
        ts.getLightRig( ).getTextColor( ).setSchemeColor( 14 );
        ts.getLightRig( ).setBold( (byte) 1 );

        // shadow
        ts.getShadowSettings( ).getTop( ).setLineType( (byte) 1 );
        // A single top line with width 3.0, three times the 1.0 used for the top border region's
        // lines.
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setWidth( 3.0 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getShadowSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // contour
        ts.getContour( ).setFontReference( (byte) 2 );
        ts.getContour( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getContour( ).setColorKind( (byte) 1 );
        ts.getContour( ).getTextColor( ).setSchemeColor( 14 );
        ts.getContour( ).setBold( (byte) 1 );

        // reflection
        ts.getReflectionSettings( ).getBottom( ).setLineType( (byte) 1 );
        // Mirrors the shadow settings, but on the bottom line instead of the top. Width is again
        // 3.0.
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setWidth( 3.0 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getReflectionSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // The holder is added only after every setting is made. If any setter throws partway
        // through, col is left without the new entry.
        col.addStyle( ts );
        return ts;
    }

	
	/**
	 * Same structure and values as createMediumStyle2Accent1, with scheme color 13 in place of 4
	 * on every region fill. The outer shadow text color is also 13 here.
	 */
	private static PresentationComponentHolder createMediumStyle2( TableStyleCollection col )
    {
        PresentationComponentHolder ts = new PresentationComponentHolder( col, new com.aspose.slides.ms.System.Guid( "073A0DAA-6AF3-43AB-8588-CEC1D06C72B9" ), "Medium Style 2" );

        // outer shadow
        TableStyleTextStyle os = ts.getOuterShadow( );
        os.setFontReference( (byte) 2 );
        os.getFontReferenceColor( ).setPresetColor( 7 );
        os.setColorKind( (byte) 1 );
        os.getTextColor( ).setSchemeColor( 13 );

        // top border        
        TableStyleRegions tb = ts.getTopBorder( );
        tb.getLeft( ).setLineType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getLeft( ).getLineFormat( ).setWidth( 1.0 );
        tb.getLeft( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getRight( ).setLineType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getRight( ).getLineFormat( ).setWidth( 1.0 );
        tb.getRight( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getTop( ).setLineType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getTop( ).getLineFormat( ).setWidth( 1.0 );
        tb.getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getBottom( ).setLineType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getBottom( ).getLineFormat( ).setWidth( 1.0 );
        tb.getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideH( ).setLineType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideH( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideH( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideV( ).setLineType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideV( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideV( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getThemeableFill( ).setFillType( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        // The transform steps 0.2 here and 0.4 on the bottom and right border fills match the
        // Accent 1 builder. Only the scheme color differs.
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.2f );

        // bottom border
        ts.getBottomBorder( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // right border
        ts.getRightBorder( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // 3-D
        ts.getScene3D( ).setFontReference( (byte) 2 );
        ts.getScene3D( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getScene3D( ).setColorKind( (byte) 1 );
        ts.getScene3D( ).getTextColor( ).setSchemeColor( 14 );
        ts.getScene3D( ).setBold( (byte) 1 );

        // diagonal up
        ts.getDiagonalUp( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // camera
        ts.getCamera( ).setFontReference( (byte) 2 );
        ts.getCamera( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getCamera( ).setColorKind( (byte) 1 );
        ts.getCamera( ).getTextColor( ).setSchemeColor( 14 );
        ts.getCamera( ).setBold( (byte) 1 );

        // fill
        ts.getFillSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // light rig
        ts.getLightRig( ).setFontReference( (byte) 2 );
        ts.getLightRig( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getLightRig( ).setColorKind( (byte) 1 );
        ts.getLightRig( ).getTextColor( ).setSchemeColor( 14 );
        ts.getLightRig( ).setBold( (byte) 1 );

        // shadow
        ts.getShadowSettings( ).getTop( ).setLineType( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setWidth( 3.0 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getShadowSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // contour
        ts.getContour( ).setFontReference( (byte) 2 );
        ts.getContour( ).getFontReferenceColor( ).setPresetColor( 7 );
        ts.getContour( ).setColorKind( (byte) 1 );
        ts.getContour( ).getTextColor( ).setSchemeColor( 14 );
        ts.getContour( ).setBold( (byte) 1 );

        // reflection
        ts.getReflectionSettings( ).getBottom( ).setLineType( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setWidth( 3.0 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getReflectionSettings( ).getThemeableFill( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // Added after all settings are made, so a failure while building leaves col unchanged.
        col.addStyle( ts );
        return ts;
    }

	
	/**
	 * Sets far fewer regions than the Medium Style 2 builders. Only the outer shadow text style
	 * and the top border region are touched, and every other region keeps whatever the holder
	 * starts with.
	 */
	private static PresentationComponentHolder createNoStyleNoGrid(TableStyleCollection col)
	{
		// This builder has its own fixed GUID, so repeated calls yield holders with the same
		// identity.
		PresentationComponentHolder  ts = new PresentationComponentHolder (col, new com.aspose.slides.ms.System.Guid( "2D5ABB26-0587-4C30-8999-92F81FD0307C" ), "No Style, No Grid" );
		
		// Outer Shadow
		TableStyleTextStyle os = ts.getOuterShadow();
		os.setFontReference((byte) 2);
		// The font color is given as float channels, all 0.0, rather than as preset color 7 like
		// the other builders. Bold is set and italic is left unset.
		os.getFontReferenceColor().setFloatR(0.0F);
		os.getFontReferenceColor().setFloatG(0.0F);
		os.getFontReferenceColor().setFloatB(0.0F);
		os.setColorKind((byte) 1);
		os.getTextColor().setSchemeColor(1);
		
		// Top border
		TableStyleRegions tb = ts.getTopBorder();
		
		// Left and right
		tb.getLeft().setLineType((byte) 1);	
		// Each line keeps line style 1 but gets fill type 0, where the other builders use 1. No
		// color, width or style is set for these lines.
		tb.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		tb.getRight().setLineType((byte) 1);	
		tb.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Top
		tb.getTop().setLineType((byte) 1);	
		tb.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Bottom
		tb.getBottom().setLineType((byte) 1);	
		tb.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Inside H
		tb.getInsideH().setLineType((byte) 1);	
		tb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Inside V
		tb.getInsideV().setLineType((byte) 1);	
		tb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Fill
		tb.getThemeableFill().setFillType((byte) 1);	
		// The region fill is switched on as themeable but given fill type 0, with no color set.
		tb.getThemeableFill().getFillFormat().setFillType((byte) 0);
		
		// Added last, after both regions are configured.
		col.addStyle(ts);
		
		return ts;
	}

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
        style.getLayoutInfo().getFillReference().setFillType((byte) 2);
        style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(4);
        // Reference index 2 here, while most edges use 1. The other index-2 entries are the
        // DiagonalUp left edge, the FillSettings right edge, the ShadowSettings top and bottom
        // edges and the ReflectionSettings bottom edge. The same exceptions appear in the Accent 2
        // factory, so they belong to the preset and should not be evened out.
        style.getLayoutInfo().getFillReference().setFillId(2L);
        style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
        style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(4);
        style.getLayoutInfo().getEffectReference().setSize(1L);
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
        tableStyle1.getLeft().setLineType((byte) 2);
        tableStyle1.getLeft().getColorFormat().setSchemeColor(4);
        tableStyle1.getLeft().setLineId(1L);
        tableStyle1.getRight().setLineType((byte) 2);
        tableStyle1.getRight().getColorFormat().setSchemeColor(4);
        tableStyle1.getRight().setLineId(1L);
        tableStyle1.getTop().setLineType((byte) 2);
        tableStyle1.getTop().getColorFormat().setSchemeColor(4);
        tableStyle1.getTop().setLineId(1L);
        tableStyle1.getBottom().setLineType((byte) 2);
        tableStyle1.getBottom().getColorFormat().setSchemeColor(4);
        tableStyle1.getBottom().setLineId(1L);
        tableStyle1.getInsideH().setLineType((byte) 2);
        tableStyle1.getInsideH().getColorFormat().setSchemeColor(4);
        tableStyle1.getInsideH().setLineId(1L);
        tableStyle1.getInsideV().setLineType((byte) 2);
        tableStyle1.getInsideV().getColorFormat().setSchemeColor(4);
        tableStyle1.getInsideV().setLineId(1L);
        tableStyle1.getThemeableFill().setFillType((byte) 1);
        // Fill type 0 comes with no solid color. Only the parts set to fill type 1 below receive a
        // solid fill color.
        tableStyle1.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // The same transform entry, key 5 with 0.4, is added to the BottomBorder and RightBorder
        // fills. The ReflectionSettings fill at the end uses the plain scheme color with no
        // transform.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getRightBorder().getTop().setLineType((byte) 2);
        style.getRightBorder().getTop().getColorFormat().setSchemeColor(4);
        style.getRightBorder().getTop().setLineId(1L);
        style.getRightBorder().getBottom().setLineType((byte) 2);
        style.getRightBorder().getBottom().getColorFormat().setSchemeColor(4);
        style.getRightBorder().getBottom().setLineId(1L);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        // Scene3D, Camera and LightRig each receive only a bold value of 1 and no other setting.
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setLineType((byte) 2);
        style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(4);
        style.getDiagonalUp().getLeft().setLineId(2L);
        style.getDiagonalUp().getRight().setLineType((byte) 2);
        style.getDiagonalUp().getRight().getColorFormat().setSchemeColor(4);
        style.getDiagonalUp().getRight().setLineId(1L);
        style.getDiagonalUp().getTop().setLineType((byte) 2);
        style.getDiagonalUp().getTop().getColorFormat().setSchemeColor(4);
        style.getDiagonalUp().getTop().setLineId(1L);
        style.getDiagonalUp().getBottom().setLineType((byte) 2);
        style.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(4);
        style.getDiagonalUp().getBottom().setLineId(1L);
        style.getDiagonalUp().getInsideH().setLineType((byte) 2);
        style.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(4);
        style.getDiagonalUp().getInsideH().setLineId(1L);
        // Here and in FillSettings, InsideV uses kind 1 with line fill type 0 instead of a
        // referenced line. ShadowSettings and ReflectionSettings do the same for both InsideH and
        // InsideV.
        style.getDiagonalUp().getInsideV().setLineType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getLeft().setLineType((byte) 2);
        style.getFillSettings().getLeft().getColorFormat().setSchemeColor(4);
        style.getFillSettings().getLeft().setLineId(1L);
        style.getFillSettings().getRight().setLineType((byte) 2);
        style.getFillSettings().getRight().getColorFormat().setSchemeColor(4);
        style.getFillSettings().getRight().setLineId(2L);
        style.getFillSettings().getTop().setLineType((byte) 2);
        style.getFillSettings().getTop().getColorFormat().setSchemeColor(4);
        style.getFillSettings().getTop().setLineId(1L);
        style.getFillSettings().getBottom().setLineType((byte) 2);
        style.getFillSettings().getBottom().getColorFormat().setSchemeColor(4);
        style.getFillSettings().getBottom().setLineId(1L);
        style.getFillSettings().getInsideH().setLineType((byte) 2);
        style.getFillSettings().getInsideH().getColorFormat().setSchemeColor(4);
        style.getFillSettings().getInsideH().setLineId(1L);
        style.getFillSettings().getInsideV().setLineType((byte) 1);
        style.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getLeft().setLineType((byte) 2);
        style.getShadowSettings().getLeft().getColorFormat().setSchemeColor(4);
        style.getShadowSettings().getLeft().setLineId(1L);
        style.getShadowSettings().getRight().setLineType((byte) 2);
        style.getShadowSettings().getRight().getColorFormat().setSchemeColor(4);
        style.getShadowSettings().getRight().setLineId(1L);
        style.getShadowSettings().getTop().setLineType((byte) 2);
        style.getShadowSettings().getTop().getColorFormat().setSchemeColor(4);
        style.getShadowSettings().getTop().setLineId(2L);
        style.getShadowSettings().getBottom().setLineType((byte) 2);
        style.getShadowSettings().getBottom().getColorFormat().setSchemeColor(4);
        style.getShadowSettings().getBottom().setLineId(2L);
        style.getShadowSettings().getInsideH().setLineType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setLineType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // ShadowSettings ends with an empty fill (fill type 0). ReflectionSettings, by contrast,
        // ends with a solid accent fill.
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getLeft().setLineType((byte) 2);
        style.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(4);
        style.getReflectionSettings().getLeft().setLineId(1L);
        style.getReflectionSettings().getRight().setLineType((byte) 2);
        style.getReflectionSettings().getRight().getColorFormat().setSchemeColor(4);
        style.getReflectionSettings().getRight().setLineId(1L);
        style.getReflectionSettings().getTop().setLineType((byte) 2);
        style.getReflectionSettings().getTop().getColorFormat().setSchemeColor(4);
        style.getReflectionSettings().getTop().setLineId(1L);
        style.getReflectionSettings().getBottom().setLineType((byte) 2);
        // This bottom edge takes scheme color 14, not the accent value 4, and it does so in both
        // factories. A bulk replace of the accent value must leave it alone.
        style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setLineId(2L);
        style.getReflectionSettings().getInsideH().setLineType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setLineType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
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
        style.getLayoutInfo().getFillReference().setFillType((byte) 2);
        style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(5);
        style.getLayoutInfo().getFillReference().setFillId(2L);
        style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
        style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(5);
        style.getLayoutInfo().getEffectReference().setSize(1L);
        TableStyleTextStyle tableStyle12 = style.getOuterShadow();
        tableStyle12.setFontReference((byte) 2);
        tableStyle12.getFontReferenceColor().setFloatR(0.0F);
        tableStyle12.getFontReferenceColor().setFloatG(0.0F);
        tableStyle12.getFontReferenceColor().setFloatB(0.0F);
        tableStyle12.setColorKind((byte) 1);
        tableStyle12.getTextColor().setSchemeColor(13);
        TableStyleRegions tableStyle2 = style.getTopBorder();
        tableStyle2.getLeft().setLineType((byte) 2);
        tableStyle2.getLeft().getColorFormat().setSchemeColor(5);
        tableStyle2.getLeft().setLineId(1L);
        tableStyle2.getRight().setLineType((byte) 2);
        tableStyle2.getRight().getColorFormat().setSchemeColor(5);
        tableStyle2.getRight().setLineId(1L);
        tableStyle2.getTop().setLineType((byte) 2);
        tableStyle2.getTop().getColorFormat().setSchemeColor(5);
        tableStyle2.getTop().setLineId(1L);
        tableStyle2.getBottom().setLineType((byte) 2);
        tableStyle2.getBottom().getColorFormat().setSchemeColor(5);
        tableStyle2.getBottom().setLineId(1L);
        tableStyle2.getInsideH().setLineType((byte) 2);
        tableStyle2.getInsideH().getColorFormat().setSchemeColor(5);
        tableStyle2.getInsideH().setLineId(1L);
        tableStyle2.getInsideV().setLineType((byte) 2);
        tableStyle2.getInsideV().getColorFormat().setSchemeColor(5);
        tableStyle2.getInsideV().setLineId(1L);
        tableStyle2.getThemeableFill().setFillType((byte) 1);
        tableStyle2.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // Same key 5, 0.4 transform as in Accent 1. Only the base scheme color changes.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getRightBorder().getTop().setLineType((byte) 2);
        style.getRightBorder().getTop().getColorFormat().setSchemeColor(5);
        style.getRightBorder().getTop().setLineId(1L);
        style.getRightBorder().getBottom().setLineType((byte) 2);
        style.getRightBorder().getBottom().getColorFormat().setSchemeColor(5);
        style.getRightBorder().getBottom().setLineId(1L);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.4F);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setLineType((byte) 2);
        style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(5);
        style.getDiagonalUp().getLeft().setLineId(2L);
        style.getDiagonalUp().getRight().setLineType((byte) 2);
        style.getDiagonalUp().getRight().getColorFormat().setSchemeColor(5);
        style.getDiagonalUp().getRight().setLineId(1L);
        style.getDiagonalUp().getTop().setLineType((byte) 2);
        style.getDiagonalUp().getTop().getColorFormat().setSchemeColor(5);
        style.getDiagonalUp().getTop().setLineId(1L);
        style.getDiagonalUp().getBottom().setLineType((byte) 2);
        style.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(5);
        style.getDiagonalUp().getBottom().setLineId(1L);
        style.getDiagonalUp().getInsideH().setLineType((byte) 2);
        style.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(5);
        style.getDiagonalUp().getInsideH().setLineId(1L);
        style.getDiagonalUp().getInsideV().setLineType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getLeft().setLineType((byte) 2);
        style.getFillSettings().getLeft().getColorFormat().setSchemeColor(5);
        style.getFillSettings().getLeft().setLineId(1L);
        style.getFillSettings().getRight().setLineType((byte) 2);
        style.getFillSettings().getRight().getColorFormat().setSchemeColor(5);
        style.getFillSettings().getRight().setLineId(2L);
        style.getFillSettings().getTop().setLineType((byte) 2);
        style.getFillSettings().getTop().getColorFormat().setSchemeColor(5);
        style.getFillSettings().getTop().setLineId(1L);
        style.getFillSettings().getBottom().setLineType((byte) 2);
        style.getFillSettings().getBottom().getColorFormat().setSchemeColor(5);
        style.getFillSettings().getBottom().setLineId(1L);
        style.getFillSettings().getInsideH().setLineType((byte) 2);
        style.getFillSettings().getInsideH().getColorFormat().setSchemeColor(5);
        style.getFillSettings().getInsideH().setLineId(1L);
        style.getFillSettings().getInsideV().setLineType((byte) 1);
        style.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getLeft().setLineType((byte) 2);
        style.getShadowSettings().getLeft().getColorFormat().setSchemeColor(5);
        style.getShadowSettings().getLeft().setLineId(1L);
        style.getShadowSettings().getRight().setLineType((byte) 2);
        style.getShadowSettings().getRight().getColorFormat().setSchemeColor(5);
        style.getShadowSettings().getRight().setLineId(1L);
        style.getShadowSettings().getTop().setLineType((byte) 2);
        style.getShadowSettings().getTop().getColorFormat().setSchemeColor(5);
        style.getShadowSettings().getTop().setLineId(2L);
        style.getShadowSettings().getBottom().setLineType((byte) 2);
        style.getShadowSettings().getBottom().getColorFormat().setSchemeColor(5);
        style.getShadowSettings().getBottom().setLineId(2L);
        style.getShadowSettings().getInsideH().setLineType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setLineType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getLeft().setLineType((byte) 2);
        style.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(5);
        style.getReflectionSettings().getLeft().setLineId(1L);
        style.getReflectionSettings().getRight().setLineType((byte) 2);
        style.getReflectionSettings().getRight().getColorFormat().setSchemeColor(5);
        style.getReflectionSettings().getRight().setLineId(1L);
        style.getReflectionSettings().getTop().setLineType((byte) 2);
        style.getReflectionSettings().getTop().getColorFormat().setSchemeColor(5);
        style.getReflectionSettings().getTop().setLineId(1L);
        style.getReflectionSettings().getBottom().setLineType((byte) 2);
        // As in Accent 1, this edge keeps scheme color 14 instead of the accent value 5.
        style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setLineId(2L);
        style.getReflectionSettings().getInsideH().setLineType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setLineType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        tableStyleCollection.addStyle(style);
        return style;
    }

    // Builds the "Themed Style 1 - Accent 3" preset and registers it in the given collection.
    private static PresentationComponentHolder createAccent3ThemeStyle(TableStyleCollection tableStyleCollection) {
        // The GUID and display name are the only identity fields set here. The Accent 4 builder
        // repeats every following step with scheme color 7 wherever this one uses 6, and uses its
        // own GUID and name.
        PresentationComponentHolder presetStyle = new PresentationComponentHolder(tableStyleCollection, new Guid("69C7853C-536D-4A76-A0AE-DD22124D55A5"),"Themed Style 1 - Accent 3");

        // The outer outline is width 2 and the inner outline is width 1, so the table frame is
        // drawn heavier than the lines between cells. The same 2-versus-1 contrast recurs in the
        // edge regions below.
        presetStyle.getLayoutInfo().getFillReference().setFillType((byte)2);
        presetStyle.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(6);
        presetStyle.getLayoutInfo().getFillReference().setFillId(2L);

        presetStyle.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        presetStyle.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(6);
        presetStyle.getLayoutInfo().getEffectReference().setSize(1L);

        // Despite its name, outerShadow holds a TableStyleTextStyle carrying a font index, an RGB
        // color, a font style and a scheme color. Both the RGB channels (all 0.0f) and scheme
        // color 13 are set, and nothing in this method decides which one is applied.
        TableStyleTextStyle outerShadow = presetStyle.getOuterShadow();
        outerShadow.setFontReference((byte)2);

        outerShadow.getFontReferenceColor().setFloatR(0.0f);
        outerShadow.getFontReferenceColor().setFloatG(0.0f);
        outerShadow.getFontReferenceColor().setFloatB(0.0f);

        outerShadow.setColorKind((byte)1);
        outerShadow.getTextColor().setSchemeColor(13);

        // topBorder is a TableStyleRegions whose six lines all get style 2, scheme color 6 and
        // width 1. Its fill keeps fill style 1 but fill type 0, unlike the bottom- and
        // right-border fills, which use type 1 with a solid color.
        TableStyleRegions topBorder = presetStyle.getTopBorder();
        topBorder.getLeft().setLineType((byte)2);
        topBorder.getLeft().getColorFormat().setSchemeColor(6);
        topBorder.getLeft().setLineId(1L);

        topBorder.getTop().setLineType((byte)2);
        topBorder.getTop().getColorFormat().setSchemeColor(6);
        topBorder.getTop().setLineId(1L);

        topBorder.getRight().setLineType((byte)2);
        topBorder.getRight().getColorFormat().setSchemeColor(6);
        topBorder.getRight().setLineId(1L);

        topBorder.getBottom().setLineType((byte)2);
        topBorder.getBottom().getColorFormat().setSchemeColor(6);
        topBorder.getBottom().setLineId(1L);

        topBorder.getInsideH().setLineType((byte)2);
        topBorder.getInsideH().getColorFormat().setSchemeColor(6);
        topBorder.getInsideH().setLineId(1L);

        topBorder.getInsideV().setLineType((byte)2);
        topBorder.getInsideV().getColorFormat().setSchemeColor(6);
        topBorder.getInsideV().setLineId(1L);

        topBorder.getThemeableFill().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)0);

        // Only the fill is set for this region, and none of its lines are touched. The solid color
        // is scheme color 6 with one color transform entry (5, 0.4f) added.
        presetStyle.getBottomBorder().getThemeableFill().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        // The right-border region sets only its right and bottom lines. Its fill matches the
        // bottom-border fill step for step, including the (5, 0.4f) transform.
        presetStyle.getRightBorder().getRight().setLineType((byte)2);
        presetStyle.getRightBorder().getRight().getColorFormat().setSchemeColor(6);
        presetStyle.getRightBorder().getRight().setLineId(1L);
        presetStyle.getRightBorder().getBottom().setLineType((byte)2);
        presetStyle.getRightBorder().getBottom().getColorFormat().setSchemeColor(6);
        presetStyle.getRightBorder().getBottom().setLineId(1L);

        presetStyle.getRightBorder().getThemeableFill().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        // Each edge text style only has its state set to 1. No font, color or style is set on it
        // here.
        presetStyle.getScene3D().setBold((byte)1);

        // In the left-edge region only the left line is width 2. Lines with style 2 take a scheme
        // color and a width. The InsideV line instead uses style 1 and is reached through
        // getLineFormat with fill type 0, and every style-1 line in this method follows that same
        // pattern.
        presetStyle.getDiagonalUp().getLeft().setLineType((byte)2);
        presetStyle.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(6);
        presetStyle.getDiagonalUp().getLeft().setLineId(2L);
        presetStyle.getDiagonalUp().getTop().setLineType((byte)2);
        presetStyle.getDiagonalUp().getTop().getColorFormat().setSchemeColor(6);
        presetStyle.getDiagonalUp().getTop().setLineId(1L);
        presetStyle.getDiagonalUp().getRight().setLineType((byte)2);
        presetStyle.getDiagonalUp().getRight().getColorFormat().setSchemeColor(6);
        presetStyle.getDiagonalUp().getRight().setLineId(1L);
        presetStyle.getDiagonalUp().getBottom().setLineType((byte)2);
        presetStyle.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(6);
        presetStyle.getDiagonalUp().getBottom().setLineId(1L);
        presetStyle.getDiagonalUp().getInsideH().setLineType((byte)2);
        presetStyle.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(6);
        presetStyle.getDiagonalUp().getInsideH().setLineId(1L);
        presetStyle.getDiagonalUp().getInsideV().setLineType((byte)1);
        presetStyle.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getCamera().setBold((byte)1);

        // This mirrors the left-edge region, with the top line widened to 2 instead of the left.
        presetStyle.getFillSettings().getLeft().setLineType((byte)2);
        presetStyle.getFillSettings().getLeft().getColorFormat().setSchemeColor(6);
        presetStyle.getFillSettings().getLeft().setLineId(1L);
        presetStyle.getFillSettings().getTop().setLineType((byte)2);
        presetStyle.getFillSettings().getTop().getColorFormat().setSchemeColor(6);
        presetStyle.getFillSettings().getTop().setLineId(2L);
        presetStyle.getFillSettings().getRight().setLineType((byte)2);
        presetStyle.getFillSettings().getRight().getColorFormat().setSchemeColor(6);
        presetStyle.getFillSettings().getRight().setLineId(1L);
        presetStyle.getFillSettings().getBottom().setLineType((byte)2);
        presetStyle.getFillSettings().getBottom().getColorFormat().setSchemeColor(6);
        presetStyle.getFillSettings().getBottom().setLineId(1L);
        presetStyle.getFillSettings().getInsideH().setLineType((byte)2);
        presetStyle.getFillSettings().getInsideH().getColorFormat().setSchemeColor(6);
        presetStyle.getFillSettings().getInsideH().setLineId(1L);
        presetStyle.getFillSettings().getInsideV().setLineType((byte)1);
        presetStyle.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getLightRig().setBold((byte)1);

        // The outer-edge region widens both right and bottom to 2 and leaves left and top at 1.
        // Both of its inside lines use style 1 with fill type 0, and its themeable fill is set to
        // fill type 0.
        presetStyle.getShadowSettings().getLeft().setLineType((byte)2);
        presetStyle.getShadowSettings().getLeft().getColorFormat().setSchemeColor(6);
        presetStyle.getShadowSettings().getLeft().setLineId(1L);
        presetStyle.getShadowSettings().getTop().setLineType((byte)2);
        presetStyle.getShadowSettings().getTop().getColorFormat().setSchemeColor(6);
        presetStyle.getShadowSettings().getTop().setLineId(1L);
        presetStyle.getShadowSettings().getRight().setLineType((byte)2);
        presetStyle.getShadowSettings().getRight().getColorFormat().setSchemeColor(6);
        presetStyle.getShadowSettings().getRight().setLineId(2L);
        presetStyle.getShadowSettings().getBottom().setLineType((byte)2);
        presetStyle.getShadowSettings().getBottom().getColorFormat().setSchemeColor(6);
        presetStyle.getShadowSettings().getBottom().setLineId(2L);
        presetStyle.getShadowSettings().getInsideH().setLineType((byte)1);
        presetStyle.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getShadowSettings().getInsideV().setLineType((byte)1);
        presetStyle.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getShadowSettings().getThemeableFill().setFillType((byte)1);
        presetStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        // The accent text style is the only text style here that gets a font, a color and a font
        // style along with state 1. Its scheme color is 14 rather than the 13 used for
        // outerShadow.
        presetStyle.getContour().setFontReference((byte)2);
        presetStyle.getContour().getFontReferenceColor().setFloatR(0.0f);
        presetStyle.getContour().getFontReferenceColor().setFloatG(0.0f);
        presetStyle.getContour().getFontReferenceColor().setFloatB(0.0f);
        presetStyle.getContour().setColorKind((byte)1);
        presetStyle.getContour().getTextColor().setSchemeColor(14);
        presetStyle.getContour().setBold((byte)1);

        // The accent bottom line uses scheme color 14 at width 2, matching the accent text color.
        // The other accent lines stay on 6 at width 1.
        presetStyle.getReflectionSettings().getLeft().setLineType((byte)2);
        presetStyle.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(6);
        presetStyle.getReflectionSettings().getLeft().setLineId(1L);
        presetStyle.getReflectionSettings().getTop().setLineType((byte)2);
        presetStyle.getReflectionSettings().getTop().getColorFormat().setSchemeColor(6);
        presetStyle.getReflectionSettings().getTop().setLineId(1L);
        presetStyle.getReflectionSettings().getRight().setLineType((byte)2);
        presetStyle.getReflectionSettings().getRight().getColorFormat().setSchemeColor(6);
        presetStyle.getReflectionSettings().getRight().setLineId(1L);
        presetStyle.getReflectionSettings().getBottom().setLineType((byte)2);
        presetStyle.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        presetStyle.getReflectionSettings().getBottom().setLineId(2L);
        presetStyle.getReflectionSettings().getInsideH().setLineType((byte)1);
        presetStyle.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getReflectionSettings().getInsideV().setLineType((byte)1);
        presetStyle.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // The accent fill is solid scheme color 6 with no color transform, unlike the transformed
        // fills of the bottom- and right-border regions.
        presetStyle.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        presetStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        // The preset is added only after every region is configured, so it enters the collection
        // fully set up.
        tableStyleCollection.addStyle(presetStyle);

        return presetStyle;
    }

    // Builds the "Themed Style 1 - Accent 4" preset and registers it in the given collection.
    private static PresentationComponentHolder createAccent4ThemeStyle(TableStyleCollection tableStyleCollection) {
        // This builder follows the same step sequence as the Accent 3 builder, with scheme color 7
        // in place of 6. The values 13 and 14 are shared by both presets, so a change to either
        // preset usually has to be repeated here.
        PresentationComponentHolder presetStyle = new PresentationComponentHolder(tableStyleCollection, new Guid("775DCB02-9BB8-47FD-8907-85C794F793BA"),"Themed Style 1 - Accent 4");

        presetStyle.getLayoutInfo().getFillReference().setFillType((byte)2);
        presetStyle.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(7);
        presetStyle.getLayoutInfo().getFillReference().setFillId(2L);

        presetStyle.getLayoutInfo().getEffectReference().setEffectType((byte)2);
        presetStyle.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(7);
        presetStyle.getLayoutInfo().getEffectReference().setSize(1L);

        // outerShadow is a TableStyleTextStyle. Both the all-zero RGB color and scheme color 13
        // are set on it, as in the Accent 3 preset.
        TableStyleTextStyle outerShadow = presetStyle.getOuterShadow();
        outerShadow.setFontReference((byte)2);

        outerShadow.getFontReferenceColor().setFloatR(0.0f);
        outerShadow.getFontReferenceColor().setFloatG(0.0f);
        outerShadow.getFontReferenceColor().setFloatB(0.0f);

        outerShadow.setColorKind((byte)1);
        outerShadow.getTextColor().setSchemeColor(13);

        TableStyleRegions topBorder = presetStyle.getTopBorder();

        topBorder.getLeft().setLineType((byte)2);
        topBorder.getLeft().getColorFormat().setSchemeColor(7);
        topBorder.getLeft().setLineId(1L);

        topBorder.getTop().setLineType((byte)2);
        topBorder.getTop().getColorFormat().setSchemeColor(7);
        topBorder.getTop().setLineId(1L);

        topBorder.getRight().setLineType((byte)2);
        topBorder.getRight().getColorFormat().setSchemeColor(7);
        topBorder.getRight().setLineId(1L);

        topBorder.getBottom().setLineType((byte)2);
        topBorder.getBottom().getColorFormat().setSchemeColor(7);
        topBorder.getBottom().setLineId(1L);

        topBorder.getInsideH().setLineType((byte)2);
        topBorder.getInsideH().getColorFormat().setSchemeColor(7);
        topBorder.getInsideH().setLineId(1L);

        topBorder.getInsideV().setLineType((byte)2);
        topBorder.getInsideV().getColorFormat().setSchemeColor(7);
        topBorder.getInsideV().setLineId(1L);

        topBorder.getThemeableFill().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)0);

        presetStyle.getBottomBorder().getThemeableFill().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // The (5, 0.4f) transform on the bottom-border fill is repeated on the right-border fill
        // below. The accent fill has no transform.
        presetStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        presetStyle.getRightBorder().getRight().setLineType((byte)2);
        presetStyle.getRightBorder().getRight().getColorFormat().setSchemeColor(7);
        presetStyle.getRightBorder().getRight().setLineId(1L);
        presetStyle.getRightBorder().getBottom().setLineType((byte)2);
        presetStyle.getRightBorder().getBottom().getColorFormat().setSchemeColor(7);
        presetStyle.getRightBorder().getBottom().setLineId(1L);

        presetStyle.getRightBorder().getThemeableFill().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        presetStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5,0.4f);

        presetStyle.getScene3D().setBold((byte)1);

        presetStyle.getDiagonalUp().getLeft().setLineType((byte)2);
        presetStyle.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(7);
        presetStyle.getDiagonalUp().getLeft().setLineId(2L);
        presetStyle.getDiagonalUp().getTop().setLineType((byte)2);
        presetStyle.getDiagonalUp().getTop().getColorFormat().setSchemeColor(7);
        presetStyle.getDiagonalUp().getTop().setLineId(1L);
        presetStyle.getDiagonalUp().getRight().setLineType((byte)2);
        presetStyle.getDiagonalUp().getRight().getColorFormat().setSchemeColor(7);
        presetStyle.getDiagonalUp().getRight().setLineId(1L);
        presetStyle.getDiagonalUp().getBottom().setLineType((byte)2);
        presetStyle.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(7);
        presetStyle.getDiagonalUp().getBottom().setLineId(1L);
        presetStyle.getDiagonalUp().getInsideH().setLineType((byte)2);
        presetStyle.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(7);
        presetStyle.getDiagonalUp().getInsideH().setLineId(1L);
        presetStyle.getDiagonalUp().getInsideV().setLineType((byte)1);
        presetStyle.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getCamera().setBold((byte)1);

        presetStyle.getFillSettings().getLeft().setLineType((byte)2);
        presetStyle.getFillSettings().getLeft().getColorFormat().setSchemeColor(7);
        presetStyle.getFillSettings().getLeft().setLineId(1L);
        presetStyle.getFillSettings().getTop().setLineType((byte)2);
        presetStyle.getFillSettings().getTop().getColorFormat().setSchemeColor(7);
        presetStyle.getFillSettings().getTop().setLineId(2L);
        presetStyle.getFillSettings().getRight().setLineType((byte)2);
        presetStyle.getFillSettings().getRight().getColorFormat().setSchemeColor(7);
        presetStyle.getFillSettings().getRight().setLineId(1L);
        presetStyle.getFillSettings().getBottom().setLineType((byte)2);
        presetStyle.getFillSettings().getBottom().getColorFormat().setSchemeColor(7);
        presetStyle.getFillSettings().getBottom().setLineId(1L);
        presetStyle.getFillSettings().getInsideH().setLineType((byte)2);
        presetStyle.getFillSettings().getInsideH().getColorFormat().setSchemeColor(7);
        presetStyle.getFillSettings().getInsideH().setLineId(1L);
        presetStyle.getFillSettings().getInsideV().setLineType((byte)1);
        presetStyle.getFillSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);

        presetStyle.getLightRig().setBold((byte)1);

        presetStyle.getShadowSettings().getLeft().setLineType((byte)2);
        presetStyle.getShadowSettings().getLeft().getColorFormat().setSchemeColor(7);
        presetStyle.getShadowSettings().getLeft().setLineId(1L);
        presetStyle.getShadowSettings().getTop().setLineType((byte)2);
        presetStyle.getShadowSettings().getTop().getColorFormat().setSchemeColor(7);
        presetStyle.getShadowSettings().getTop().setLineId(1L);
        presetStyle.getShadowSettings().getRight().setLineType((byte)2);
        presetStyle.getShadowSettings().getRight().getColorFormat().setSchemeColor(7);
        presetStyle.getShadowSettings().getRight().setLineId(2L);
        presetStyle.getShadowSettings().getBottom().setLineType((byte)2);
        presetStyle.getShadowSettings().getBottom().getColorFormat().setSchemeColor(7);
        presetStyle.getShadowSettings().getBottom().setLineId(2L);
        presetStyle.getShadowSettings().getInsideH().setLineType((byte)1);
        presetStyle.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getShadowSettings().getInsideV().setLineType((byte)1);
        presetStyle.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getShadowSettings().getThemeableFill().setFillType((byte)1);
        presetStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);

        presetStyle.getContour().setFontReference((byte)2);
        presetStyle.getContour().getFontReferenceColor().setFloatR(0.0f);
        presetStyle.getContour().getFontReferenceColor().setFloatG(0.0f);
        presetStyle.getContour().getFontReferenceColor().setFloatB(0.0f);
        presetStyle.getContour().setColorKind((byte)1);
        presetStyle.getContour().getTextColor().setSchemeColor(14);
        presetStyle.getContour().setBold((byte)1);

        presetStyle.getReflectionSettings().getLeft().setLineType((byte)2);
        presetStyle.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(7);
        presetStyle.getReflectionSettings().getLeft().setLineId(1L);
        presetStyle.getReflectionSettings().getTop().setLineType((byte)2);
        presetStyle.getReflectionSettings().getTop().getColorFormat().setSchemeColor(7);
        presetStyle.getReflectionSettings().getTop().setLineId(1L);
        presetStyle.getReflectionSettings().getRight().setLineType((byte)2);
        presetStyle.getReflectionSettings().getRight().getColorFormat().setSchemeColor(7);
        presetStyle.getReflectionSettings().getRight().setLineId(1L);
        presetStyle.getReflectionSettings().getBottom().setLineType((byte)2);
        // The accent bottom line keeps scheme color 14 at width 2, the same as in the Accent 3
        // preset. It does not switch to 7.
        presetStyle.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        presetStyle.getReflectionSettings().getBottom().setLineId(2L);
        presetStyle.getReflectionSettings().getInsideH().setLineType((byte)1);
        presetStyle.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getReflectionSettings().getInsideV().setLineType((byte)1);
        presetStyle.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        presetStyle.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        presetStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        presetStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // The preset is added only once it is fully configured, and the returned instance is the
        // one stored in the collection.
        tableStyleCollection.addStyle(presetStyle);

        return presetStyle;
    }

    /**
     * Builds the "Themed Style 1 - Accent 5" preset, adds it to styles and returns it. It matches
     * createThemedStyleAccent6 line for line except for the GUID, the name and scheme color 8
     * where that method uses 9. Edit both together so the pair stays parallel.
     */
    private static PresentationComponentHolder createThemedStyleAccent5(TableStyleCollection styles)
    {
        // The GUID and name are fixed per preset, and the three presets here all use different
        // GUIDs. The definition gets the collection at construction but only joins it through
        // addStyle at the end.
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("35758FB7-9AC5-4552-8A53-C91805E547FA"),
                "Themed Style 1 - Accent 5");

        // Metadata pairs source type 2 with a scheme color and a reference index of 2. The grid
        // preset sets no layout info at all.
        style.getLayoutInfo().getFillReference().setFillType((byte) 2);
        style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(8);
        style.getLayoutInfo().getFillReference().setFillId(2L);
        // A border set to type 2 gets a scheme color and an integer weight, while a border set to
        // type 1 gets a line format instead. Keep the type and the members that are filled in
        // consistent with each other.
        style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
        style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(8);
        style.getLayoutInfo().getEffectReference().setSize(1L);

        // This text style uses font reference scheme color 13, while the contour text style below
        // uses 14. Both set all three float font channels to 0.0F and bold to byte 1.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        // All six edges of the top border regions take scheme color 8 with weight 1, and the
        // region fill is left at fill type 0.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 2);
        regions.getLeft().getColorFormat().setSchemeColor(8);
        regions.getLeft().setLineId(1L);
        regions.getRight().setLineType((byte) 2);
        regions.getRight().getColorFormat().setSchemeColor(8);
        regions.getRight().setLineId(1L);
        regions.getTop().setLineType((byte) 2);
        regions.getTop().getColorFormat().setSchemeColor(8);
        regions.getTop().setLineId(1L);
        regions.getBottom().setLineType((byte) 2);
        regions.getBottom().getColorFormat().setSchemeColor(8);
        regions.getBottom().setLineId(1L);
        regions.getInsideH().setLineType((byte) 2);
        regions.getInsideH().getColorFormat().setSchemeColor(8);
        regions.getInsideH().setLineId(1L);
        regions.getInsideV().setLineType((byte) 2);
        regions.getInsideV().getColorFormat().setSchemeColor(8);
        regions.getInsideV().setLineId(1L);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);
        // The bottom and right border fills use the same solid scheme color and the same color
        // transform entry (5, 0.4F), so change them as a pair.
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        // The right border sets only its top and bottom edges; its other edges are left as
        // constructed.
        style.getRightBorder().getTop().setLineType((byte) 2);
        style.getRightBorder().getTop().getColorFormat().setSchemeColor(8);
        style.getRightBorder().getTop().setLineId(1L);
        style.getRightBorder().getBottom().setLineType((byte) 2);
        style.getRightBorder().getBottom().getColorFormat().setSchemeColor(8);
        style.getRightBorder().getBottom().setLineId(1L);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getScene3D().setBold((byte) 1);

        // The two diagonal groups differ only in which edge has weight 2: the left edge here, the
        // right edge in the down group. In both, InsideV is type 1 with fill type 0.
        style.getDiagonalUp().getLeft().setLineType((byte) 2);
        style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(8);
        style.getDiagonalUp().getLeft().setLineId(2L);
        style.getDiagonalUp().getRight().setLineType((byte) 2);
        style.getDiagonalUp().getRight().getColorFormat().setSchemeColor(8);
        style.getDiagonalUp().getRight().setLineId(1L);
        style.getDiagonalUp().getTop().setLineType((byte) 2);
        style.getDiagonalUp().getTop().getColorFormat().setSchemeColor(8);
        style.getDiagonalUp().getTop().setLineId(1L);
        style.getDiagonalUp().getBottom().setLineType((byte) 2);
        style.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(8);
        style.getDiagonalUp().getBottom().setLineId(1L);
        style.getDiagonalUp().getInsideH().setLineType((byte) 2);
        style.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(8);
        style.getDiagonalUp().getInsideH().setLineId(1L);
        style.getDiagonalUp().getInsideV().setLineType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);

        style.getDiagonalDown().getLeft().setLineType((byte) 2);
        style.getDiagonalDown().getLeft().getColorFormat().setSchemeColor(8);
        style.getDiagonalDown().getLeft().setLineId(1L);
        style.getDiagonalDown().getRight().setLineType((byte) 2);
        style.getDiagonalDown().getRight().getColorFormat().setSchemeColor(8);
        style.getDiagonalDown().getRight().setLineId(2L);
        style.getDiagonalDown().getTop().setLineType((byte) 2);
        style.getDiagonalDown().getTop().getColorFormat().setSchemeColor(8);
        style.getDiagonalDown().getTop().setLineId(1L);
        style.getDiagonalDown().getBottom().setLineType((byte) 2);
        style.getDiagonalDown().getBottom().getColorFormat().setSchemeColor(8);
        style.getDiagonalDown().getBottom().setLineId(1L);
        style.getDiagonalDown().getInsideH().setLineType((byte) 2);
        style.getDiagonalDown().getInsideH().getColorFormat().setSchemeColor(8);
        style.getDiagonalDown().getInsideH().setLineId(1L);
        style.getDiagonalDown().getInsideV().setLineType((byte) 1);
        style.getDiagonalDown().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);

        // Shadow settings carry weight 2 on top and bottom and weight 1 on left and right. Inside
        // lines are type 1 with fill type 0, and the fill is type 0.
        style.getShadowSettings().getLeft().setLineType((byte) 2);
        style.getShadowSettings().getLeft().getColorFormat().setSchemeColor(8);
        style.getShadowSettings().getLeft().setLineId(1L);
        style.getShadowSettings().getRight().setLineType((byte) 2);
        style.getShadowSettings().getRight().getColorFormat().setSchemeColor(8);
        style.getShadowSettings().getRight().setLineId(1L);
        style.getShadowSettings().getTop().setLineType((byte) 2);
        style.getShadowSettings().getTop().getColorFormat().setSchemeColor(8);
        style.getShadowSettings().getTop().setLineId(2L);
        style.getShadowSettings().getBottom().setLineType((byte) 2);
        style.getShadowSettings().getBottom().getColorFormat().setSchemeColor(8);
        style.getShadowSettings().getBottom().setLineId(2L);
        style.getShadowSettings().getInsideH().setLineType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setLineType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        // In the reflection settings the bottom edge uses scheme color 14 with weight 2. It is the
        // only edge in this method not using scheme color 8, so it stays 14 in the Accent 6 method
        // too. The fill is solid scheme color 8 with no color transform, unlike the bottom and
        // right border fills.
        style.getReflectionSettings().getLeft().setLineType((byte) 2);
        style.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(8);
        style.getReflectionSettings().getLeft().setLineId(1L);
        style.getReflectionSettings().getRight().setLineType((byte) 2);
        style.getReflectionSettings().getRight().getColorFormat().setSchemeColor(8);
        style.getReflectionSettings().getRight().setLineId(1L);
        style.getReflectionSettings().getTop().setLineType((byte) 2);
        style.getReflectionSettings().getTop().getColorFormat().setSchemeColor(8);
        style.getReflectionSettings().getTop().setLineId(1L);
        style.getReflectionSettings().getBottom().setLineType((byte) 2);
        style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setLineId(2L);
        style.getReflectionSettings().getInsideH().setLineType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setLineType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        // Registration happens only after every property is set. Nothing here checks whether the
        // collection already holds this GUID, so each call adds another definition.
        styles.addStyle(style);

        return style;
    }

    /**
     * Builds "Themed Style 1 - Accent 6" with the same layout as the Accent 5 method, using scheme
     * color 9 in place of 8. Scheme colors 13 and 14 are shared by both methods and do not switch.
     */
    private static PresentationComponentHolder createThemedStyleAccent6(TableStyleCollection styles)
    {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("08FB837D-C827-4EFA-A057-4D05807E0F7C"),
                "Themed Style 1 - Accent 6");

        style.getLayoutInfo().getFillReference().setFillType((byte) 2);
        style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(9);
        style.getLayoutInfo().getFillReference().setFillId(2L);
        style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
        style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(9);
        style.getLayoutInfo().getEffectReference().setSize(1L);

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 2);
        regions.getLeft().getColorFormat().setSchemeColor(9);
        regions.getLeft().setLineId(1L);
        regions.getRight().setLineType((byte) 2);
        regions.getRight().getColorFormat().setSchemeColor(9);
        regions.getRight().setLineId(1L);
        regions.getTop().setLineType((byte) 2);
        regions.getTop().getColorFormat().setSchemeColor(9);
        regions.getTop().setLineId(1L);
        regions.getBottom().setLineType((byte) 2);
        regions.getBottom().getColorFormat().setSchemeColor(9);
        regions.getBottom().setLineId(1L);
        regions.getInsideH().setLineType((byte) 2);
        regions.getInsideH().getColorFormat().setSchemeColor(9);
        regions.getInsideH().setLineId(1L);
        regions.getInsideV().setLineType((byte) 2);
        regions.getInsideV().getColorFormat().setSchemeColor(9);
        regions.getInsideV().setLineId(1L);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getRightBorder().getTop().setLineType((byte) 2);
        style.getRightBorder().getTop().getColorFormat().setSchemeColor(9);
        style.getRightBorder().getTop().setLineId(1L);
        style.getRightBorder().getBottom().setLineType((byte) 2);
        style.getRightBorder().getBottom().getColorFormat().setSchemeColor(9);
        style.getRightBorder().getBottom().setLineId(1L);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                5, 0.4F);
        style.getScene3D().setBold((byte) 1);

        style.getDiagonalUp().getLeft().setLineType((byte) 2);
        style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(9);
        style.getDiagonalUp().getLeft().setLineId(2L);
        style.getDiagonalUp().getRight().setLineType((byte) 2);
        style.getDiagonalUp().getRight().getColorFormat().setSchemeColor(9);
        style.getDiagonalUp().getRight().setLineId(1L);
        style.getDiagonalUp().getTop().setLineType((byte) 2);
        style.getDiagonalUp().getTop().getColorFormat().setSchemeColor(9);
        style.getDiagonalUp().getTop().setLineId(1L);
        style.getDiagonalUp().getBottom().setLineType((byte) 2);
        style.getDiagonalUp().getBottom().getColorFormat().setSchemeColor(9);
        style.getDiagonalUp().getBottom().setLineId(1L);
        style.getDiagonalUp().getInsideH().setLineType((byte) 2);
        style.getDiagonalUp().getInsideH().getColorFormat().setSchemeColor(9);
        style.getDiagonalUp().getInsideH().setLineId(1L);
        style.getDiagonalUp().getInsideV().setLineType((byte) 1);
        style.getDiagonalUp().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getCamera().setBold((byte) 1);

        style.getDiagonalDown().getLeft().setLineType((byte) 2);
        style.getDiagonalDown().getLeft().getColorFormat().setSchemeColor(9);
        style.getDiagonalDown().getLeft().setLineId(1L);
        style.getDiagonalDown().getRight().setLineType((byte) 2);
        style.getDiagonalDown().getRight().getColorFormat().setSchemeColor(9);
        style.getDiagonalDown().getRight().setLineId(2L);
        style.getDiagonalDown().getTop().setLineType((byte) 2);
        style.getDiagonalDown().getTop().getColorFormat().setSchemeColor(9);
        style.getDiagonalDown().getTop().setLineId(1L);
        style.getDiagonalDown().getBottom().setLineType((byte) 2);
        style.getDiagonalDown().getBottom().getColorFormat().setSchemeColor(9);
        style.getDiagonalDown().getBottom().setLineId(1L);
        style.getDiagonalDown().getInsideH().setLineType((byte) 2);
        style.getDiagonalDown().getInsideH().getColorFormat().setSchemeColor(9);
        style.getDiagonalDown().getInsideH().setLineId(1L);
        style.getDiagonalDown().getInsideV().setLineType((byte) 1);
        style.getDiagonalDown().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getLeft().setLineType((byte) 2);
        style.getShadowSettings().getLeft().getColorFormat().setSchemeColor(9);
        style.getShadowSettings().getLeft().setLineId(1L);
        style.getShadowSettings().getRight().setLineType((byte) 2);
        style.getShadowSettings().getRight().getColorFormat().setSchemeColor(9);
        style.getShadowSettings().getRight().setLineId(1L);
        style.getShadowSettings().getTop().setLineType((byte) 2);
        style.getShadowSettings().getTop().getColorFormat().setSchemeColor(9);
        style.getShadowSettings().getTop().setLineId(2L);
        style.getShadowSettings().getBottom().setLineType((byte) 2);
        style.getShadowSettings().getBottom().getColorFormat().setSchemeColor(9);
        style.getShadowSettings().getBottom().setLineId(2L);
        style.getShadowSettings().getInsideH().setLineType((byte) 1);
        style.getShadowSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getInsideV().setLineType((byte) 1);
        style.getShadowSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getLeft().setLineType((byte) 2);
        style.getReflectionSettings().getLeft().getColorFormat().setSchemeColor(9);
        style.getReflectionSettings().getLeft().setLineId(1L);
        style.getReflectionSettings().getRight().setLineType((byte) 2);
        style.getReflectionSettings().getRight().getColorFormat().setSchemeColor(9);
        style.getReflectionSettings().getRight().setLineId(1L);
        style.getReflectionSettings().getTop().setLineType((byte) 2);
        style.getReflectionSettings().getTop().getColorFormat().setSchemeColor(9);
        style.getReflectionSettings().getTop().setLineId(1L);
        style.getReflectionSettings().getBottom().setLineType((byte) 2);
        // This stays 14, as in the Accent 5 method; only the values that were 8 there become 9
        // here.
        style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setLineId(2L);
        style.getReflectionSettings().getInsideH().setLineType((byte) 1);
        style.getReflectionSettings().getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getInsideV().setLineType((byte) 1);
        style.getReflectionSettings().getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        styles.addStyle(style);

        return style;
    }

    /**
     * Builds "No Style, Table Grid", setting only one text style and one set of top border
     * regions. It has no layout info and no other groups.
     */
    private static PresentationComponentHolder createNoStyleTableGrid(TableStyleCollection styles)
    {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("5940675A-B579-460E-94D1-54222C63F5DA"),
                "No Style, Table Grid");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0F);
        textStyle.getFontReferenceColor().setFloatG(0.0F);
        textStyle.getFontReferenceColor().setFloatB(0.0F);
        textStyle.setColorKind((byte) 1);
        // Unlike the themed presets, the font reference here uses scheme color 1, the same value
        // as the grid lines.
        textStyle.getTextColor().setSchemeColor(1);
        TableStyleRegions regions = style.getTopBorder();
        // Every edge here is type 1 with an explicit solid line using scheme color 1, width 1.0
        // and line style 0. All six edges use identical values.
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        // The region fill stays at fill type 0, as in the top border regions of the themed
        // presets.
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);

        return style;
    }

	/**
	 * Builds "Themed Style 2 - Accent 5", registers it in the given collection and returns that
	 * same instance. Every setting is applied before addStyle, so the collection only receives the
	 * fully configured style. The Accent 6 builder below matches this one line for line except
	 * that scheme color 8 becomes 9.
	 */
	private static PresentationComponentHolder createThemedStyle2Accent5(TableStyleCollection collection) {
		// Each preset in this class pairs its display name with its own fixed Guid; no two
		// builders share one.
		PresentationComponentHolder style = new PresentationComponentHolder(collection, new Guid("327F97BB-C833-4FB7-BDE5-3F7075034690"), "Themed Style 2 - Accent 5");
		// Keep the byte casts and L suffixes as written. They select the parameter type, and Java
		// will not narrow a plain int literal to byte in a method argument. Here setOrder gets the
		// byte and setIdx the long, the reverse of the parts under getTopBorder below.
		style.getLayoutInfo().getFillReference().setFillType((byte) 2);
		style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(8);
		style.getLayoutInfo().getFillReference().setFillId(3L);
		style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
		style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(8);
		style.getLayoutInfo().getEffectReference().setSize(3L);
		// Every preset here sets both a float RGB of 0, 0, 0 and a font scheme color. The themed
		// styles use scheme color 14 for the text, while the light styles use their base color
		// instead.
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontReferenceColor().setFloatR(0);
		st.getFontReferenceColor().setFloatG(0);
		st.getFontReferenceColor().setFloatB(0);
		st.setColorKind((byte) 1);
		st.getTextColor().setSchemeColor(14);
		// In the themed styles the four parts configured below on s0 (StyleRef, LayoutInfo,
		// TopBorder, BottomBorder) share one pattern: idx 2, the accent scheme color, the
		// transform (0, 0.5f) and order 1. Edit all four together to keep that symmetry.
		TableStyleRegions s0 = style.getTopBorder();
		s0.getLeft().setLineType((byte) 2);
		s0.getLeft().getColorFormat().setSchemeColor(8);
		s0.getLeft().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getLeft().setLineId(1L);
		s0.getRight().setLineType((byte) 2);
		s0.getRight().getColorFormat().setSchemeColor(8);
		s0.getRight().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getRight().setLineId(1L);
		s0.getTop().setLineType((byte) 2);
		s0.getTop().getColorFormat().setSchemeColor(8);
		s0.getTop().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getTop().setLineId(1L);
		s0.getBottom().setLineType((byte) 2);
		s0.getBottom().getColorFormat().setSchemeColor(8);
		s0.getBottom().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getBottom().setLineId(1L);
		// InsideH and InsideV get only idx 1 and fill type 0. These are the same values the light
		// styles give their StyleRef and LayoutInfo parts.
		s0.getInsideH().setLineType((byte) 1);
		s0.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setLineType((byte) 1);
		s0.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setFillType((byte) 1);
		s0.getThemeableFill().getFillFormat().setFillType((byte) 0);
		// BottomBorder and RightBorder receive the same four settings in every preset. Keep them
		// in step when editing either one.
		style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
		// The transform (5, 0.2f) is the same in all five presets, whatever the base scheme color.
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// Scene3D, Camera, LightRig and Contour only ever get setIdx(1) in this class.
		style.getScene3D().setBold((byte) 1);
		// From here on the themed styles use scheme color 14 instead of the accent color. That
		// makes this block identical between Accent 5 and Accent 6.
		style.getDiagonalUp().getLeft().setLineType((byte) 2);
		style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
		style.getDiagonalUp().getLeft().setLineId(2L);
		style.getCamera().setBold((byte) 1);
		style.getFillSettings().getRight().setLineType((byte) 2);
		style.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
		style.getFillSettings().getRight().setLineId(2L);
		style.getLightRig().setBold((byte) 1);
		style.getShadowSettings().getTop().setLineType((byte) 2);
		style.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
		style.getShadowSettings().getTop().setLineId(2L);
		style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
		style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getLeft().setLineType((byte) 1);
		style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getTop().setLineType((byte) 1);
		style.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getRight().setLineType((byte) 1);
		style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getTop().setLineType((byte) 1);
		style.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getContour().setBold((byte) 1);
		style.getReflectionSettings().getBottom().setLineType((byte) 2);
		style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
		// This part uses order 3, while the DiagonalUp, FillSettings and ShadowSettings top-border
		// parts above use order 2.
		style.getReflectionSettings().getBottom().setLineId(3L);
		style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getLineSettings().getBottom().setLineType((byte) 1);
		style.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

	/**
	 * Builds "Themed Style 2 - Accent 6", registers it and returns it. It matches the Accent 5
	 * builder except for scheme color 9 in place of 8 in the layout info and the s0 parts. Every
	 * other value, including all the 14s, is the same.
	 */
	private static PresentationComponentHolder createThemedStyle2Accent6(TableStyleCollection collection) {
		PresentationComponentHolder style = new PresentationComponentHolder(collection, new Guid("638B1855-1B75-4FBE-930C-398BA8C253C6"), "Themed Style 2 - Accent 6");
		style.getLayoutInfo().getFillReference().setFillType((byte) 2);
		style.getLayoutInfo().getFillReference().getColorFormat().setSchemeColor(9);
		style.getLayoutInfo().getFillReference().setFillId(3L);
		style.getLayoutInfo().getEffectReference().setEffectType((byte) 2);
		style.getLayoutInfo().getEffectReference().getColorFormat().setSchemeColor(9);
		style.getLayoutInfo().getEffectReference().setSize(3L);
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontReferenceColor().setFloatR(0);
		st.getFontReferenceColor().setFloatG(0);
		st.getFontReferenceColor().setFloatB(0);
		st.setColorKind((byte) 1);
		st.getTextColor().setSchemeColor(14);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getLeft().setLineType((byte) 2);
		s0.getLeft().getColorFormat().setSchemeColor(9);
		s0.getLeft().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getLeft().setLineId(1L);
		s0.getRight().setLineType((byte) 2);
		s0.getRight().getColorFormat().setSchemeColor(9);
		s0.getRight().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getRight().setLineId(1L);
		s0.getTop().setLineType((byte) 2);
		s0.getTop().getColorFormat().setSchemeColor(9);
		s0.getTop().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getTop().setLineId(1L);
		s0.getBottom().setLineType((byte) 2);
		s0.getBottom().getColorFormat().setSchemeColor(9);
		s0.getBottom().getColorFormat().getColorTransform().add(0, 0.5f);
		s0.getBottom().setLineId(1L);
		s0.getInsideH().setLineType((byte) 1);
		s0.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setLineType((byte) 1);
		s0.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setFillType((byte) 1);
		s0.getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setBold((byte) 1);
		style.getDiagonalUp().getLeft().setLineType((byte) 2);
		style.getDiagonalUp().getLeft().getColorFormat().setSchemeColor(14);
		style.getDiagonalUp().getLeft().setLineId(2L);
		style.getCamera().setBold((byte) 1);
		style.getFillSettings().getRight().setLineType((byte) 2);
		style.getFillSettings().getRight().getColorFormat().setSchemeColor(14);
		style.getFillSettings().getRight().setLineId(2L);
		style.getLightRig().setBold((byte) 1);
		style.getShadowSettings().getTop().setLineType((byte) 2);
		style.getShadowSettings().getTop().getColorFormat().setSchemeColor(14);
		style.getShadowSettings().getTop().setLineId(2L);
		style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
		style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getLeft().setLineType((byte) 1);
		style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getTop().setLineType((byte) 1);
		style.getGlowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getRight().setLineType((byte) 1);
		style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getTop().setLineType((byte) 1);
		style.getSoftEdgeSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		style.getContour().setBold((byte) 1);
		style.getReflectionSettings().getBottom().setLineType((byte) 2);
		style.getReflectionSettings().getBottom().getColorFormat().setSchemeColor(14);
		style.getReflectionSettings().getBottom().setLineId(3L);
		style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getLineSettings().getBottom().setLineType((byte) 1);
		style.getLineSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

	/**
	 * Builds "Light Style 1", registers it and returns it. Unlike the themed styles, it leaves
	 * getLayoutInfo at its defaults and uses one scheme color, 1, for the text, borders and fills.
	 * The Accent 1 and Accent 2 builders differ from it only in that number (4 and 5).
	 */
	private static PresentationComponentHolder createLightStyle1(TableStyleCollection collection) {
		PresentationComponentHolder style = new PresentationComponentHolder(collection, new Guid("9D7B26C5-4107-4FEC-AEDC-1716B250A1EF"), "Light Style 1");
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontReferenceColor().setFloatR(0);
		st.getFontReferenceColor().setFloatG(0);
		st.getFontReferenceColor().setFloatB(0);
		st.setColorKind((byte) 1);
		st.getTextColor().setSchemeColor(1);
		// In the light styles, StyleRef, LayoutInfo, InsideH and InsideV get fill type 0.
		// TopBorder and BottomBorder instead get fill type 1 with the base scheme color, width 1
		// and style 0.
		TableStyleRegions s0 = style.getTopBorder();
		s0.getLeft().setLineType((byte) 1);
		s0.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getRight().setLineType((byte) 1);
		s0.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getTop().setLineType((byte) 1);
		s0.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		s0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		// Width 1 and style 0 go with every fill-type-1 part of the light styles, including the
		// ShadowSettings top border and the ReflectionSettings bottom border below.
		s0.getTop().getLineFormat().setWidth(1);
		s0.getTop().getLineFormat().setStyle((byte) 0);
		s0.getBottom().setLineType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		s0.getBottom().getLineFormat().setWidth(1);
		s0.getBottom().getLineFormat().setStyle((byte) 0);
		s0.getInsideH().setLineType((byte) 1);
		s0.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setLineType((byte) 1);
		s0.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setFillType((byte) 1);
		s0.getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		// Here the base color 1 takes the (5, 0.2f) transform, which the themed styles apply to
		// 14.
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// The light styles set no DiagonalUp, FillSettings, GlowSettings, SoftEdgeSettings or
		// LineSettings parts, all of which the themed styles configure.
		style.getScene3D().setBold((byte) 1);
		style.getCamera().setBold((byte) 1);
		style.getLightRig().setBold((byte) 1);
		// This copies the s0 TopBorder settings exactly: idx 1, solid fill, base color, width 1
		// and style 0.
		style.getShadowSettings().getTop().setLineType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getShadowSettings().getTop().getLineFormat().setWidth(1);
		style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
		style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getContour().setBold((byte) 1);
		// This part repeats the same five settings as the ShadowSettings top border above.
		style.getReflectionSettings().getBottom().setLineType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
		style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

	/**
	 * Builds "Light Style 1 - Accent 1", registers it and returns it. It is Light Style 1 with
	 * scheme color 4 in place of 1 in every colored part, except the text, which keeps scheme
	 * color 1.
	 */
	private static PresentationComponentHolder createLightStyle1Accent1(TableStyleCollection collection) {
		PresentationComponentHolder style = new PresentationComponentHolder(collection, new Guid("3B4B98B0-60AC-42C2-AFA5-B58CD77FA1E5"), "Light Style 1 - Accent 1");
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontReferenceColor().setFloatR(0);
		st.getFontReferenceColor().setFloatG(0);
		st.getFontReferenceColor().setFloatB(0);
		st.setColorKind((byte) 1);
		// The text keeps scheme color 1 in all the light styles, even where the borders and fills
		// switch to an accent color.
		st.getTextColor().setSchemeColor(1);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getLeft().setLineType((byte) 1);
		s0.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getRight().setLineType((byte) 1);
		s0.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getTop().setLineType((byte) 1);
		s0.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		// Scheme color 4 recurs in six places in this builder (the TopBorder and BottomBorder
		// fills, both themeable fills and the shadow and reflection borders). Change all six
		// together.
		s0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		s0.getTop().getLineFormat().setWidth(1);
		s0.getTop().getLineFormat().setStyle((byte) 0);
		s0.getBottom().setLineType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		s0.getBottom().getLineFormat().setWidth(1);
		s0.getBottom().getLineFormat().setStyle((byte) 0);
		s0.getInsideH().setLineType((byte) 1);
		s0.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setLineType((byte) 1);
		s0.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setFillType((byte) 1);
		s0.getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setBold((byte) 1);
		style.getCamera().setBold((byte) 1);
		style.getLightRig().setBold((byte) 1);
		style.getShadowSettings().getTop().setLineType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getShadowSettings().getTop().getLineFormat().setWidth(1);
		style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
		style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getContour().setBold((byte) 1);
		style.getReflectionSettings().getBottom().setLineType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
		style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

	/**
	 * Builds "Light Style 1 - Accent 2", registers it and returns it. It is Light Style 1 with
	 * scheme color 5 in place of 1 in every colored part, except the text, which keeps scheme
	 * color 1.
	 */
	private static PresentationComponentHolder createLightStyle1Accent2(TableStyleCollection collection) {
		PresentationComponentHolder style = new PresentationComponentHolder(collection, new Guid("0E3FDE45-AF77-4B5C-9715-49D594BDF05E"), "Light Style 1 - Accent 2");
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontReferenceColor().setFloatR(0);
		st.getFontReferenceColor().setFloatG(0);
		st.getFontReferenceColor().setFloatB(0);
		st.setColorKind((byte) 1);
		st.getTextColor().setSchemeColor(1);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getLeft().setLineType((byte) 1);
		s0.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getRight().setLineType((byte) 1);
		s0.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getTop().setLineType((byte) 1);
		s0.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		// Scheme color 5 recurs in six places in this builder (the TopBorder and BottomBorder
		// fills, both themeable fills and the shadow and reflection borders). Change all six
		// together.
		s0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		s0.getTop().getLineFormat().setWidth(1);
		s0.getTop().getLineFormat().setStyle((byte) 0);
		s0.getBottom().setLineType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		s0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		s0.getBottom().getLineFormat().setWidth(1);
		s0.getBottom().getLineFormat().setStyle((byte) 0);
		s0.getInsideH().setLineType((byte) 1);
		s0.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setLineType((byte) 1);
		s0.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setFillType((byte) 1);
		s0.getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setBold((byte) 1);
		style.getCamera().setBold((byte) 1);
		style.getLightRig().setBold((byte) 1);
		style.getShadowSettings().getTop().setLineType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getShadowSettings().getTop().getLineFormat().setWidth(1);
		style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
		style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		style.getContour().setBold((byte) 1);
		style.getReflectionSettings().getBottom().setLineType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
		style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

    /**
     * Light Style 1 - Accent 3. Scheme color 6 appears in every colored part: the top and bottom
     * edges, the two region fills, the shadow top line and the reflection bottom line.
     */
    private static PresentationComponentHolder createLightStyle1Accent3(TableStyleCollection styles) {
        // The Guid and name are fixed for this preset. Each method in this class uses a distinct
        // Guid.
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("C083E6E3-FA7D-4D7B-A595-EF9225AFEA82"), "Light Style 1 - Accent 3");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        // The text style gets both an explicit RGB of 0, 0, 0 and scheme color 1. Keep both when
        // copying this block into a new preset.
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        // The left, right and inside edges get fill type 0 (no fill). Only the top and bottom
        // edges draw a solid line.
        sb.getLeft().setLineType((byte) 1);
        sb.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineType((byte) 1);
        sb.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // Width 1 here matches the value marked 1pt on the shadow top line below.
        sb.getTop().getLineFormat().setWidth(1);
        sb.getTop().getLineFormat().setStyle((byte) 0);
        sb.getBottom().setLineType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        sb.getBottom().getLineFormat().setWidth(1);
        sb.getBottom().getLineFormat().setStyle((byte) 0);
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // The region fill is set to mode 1 with no fill. The bottom and right regions below carry
        // the colored fills instead.
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // The bottom and right region fills share scheme color 6 and the transform entry (5,
        // 0.2F), so they stay identical. Change both together.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTop().getLineFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        // In the Light Style 1 methods the shadow settings also get an explicit no-fill region
        // fill. The Light Style 2 methods leave it as created.
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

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
    private static PresentationComponentHolder createLightStyle1Accent4(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("D27102A9-8310-4765-A935-A1911B00CA55"), "Light Style 1 - Accent 4");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineType((byte) 1);
        sb.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineType((byte) 1);
        sb.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        sb.getTop().getLineFormat().setWidth(1);
        sb.getTop().getLineFormat().setStyle((byte) 0);
        sb.getBottom().setLineType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        sb.getBottom().getLineFormat().setWidth(1);
        sb.getBottom().getLineFormat().setStyle((byte) 0);
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // Same transform entry (5, 0.2F) as the right region fill below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getShadowSettings().getTop().getLineFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 - Accent 5. Uses scheme color 8 for every line, the shadow top line and the
     * reflection fill color.
     */
    private static PresentationComponentHolder createLightStyle2Accent5(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("5A111915-BE36-4E01-A7E5-04B1672EAD32"), "Light Style 2 - Accent 5");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        // Line style 2 is set through getColor and setLineWidth. Line style 1 elsewhere in this
        // file is set through getBorderFormat. Keep each edge's setters matched to the line style
        // value it gets.
        sb.getLeft().setLineType((byte) 2);
        sb.getLeft().getColorFormat().setSchemeColor(8);
        // setLineWidth takes a long and is a different setter from the BorderFormat setWidth. The
        // pt comments in this file are attached only to setWidth calls.
        sb.getLeft().setLineId(1L);
        sb.getRight().setLineType((byte) 2);
        sb.getRight().getColorFormat().setSchemeColor(8);
        sb.getRight().setLineId(1L);
        sb.getTop().setLineType((byte) 2);
        sb.getTop().getColorFormat().setSchemeColor(8);
        sb.getTop().setLineId(1L);
        sb.getBottom().setLineType((byte) 2);
        sb.getBottom().getColorFormat().setSchemeColor(8);
        sb.getBottom().setLineId(1L);
        // The inside edges get no fill, so this style draws only the four outer edges of the
        // region.
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill
        // The bottom region gets lines on its top and bottom edges only. The right and left
        // regions get lines on their left and right edges only.
        style.getBottomBorder().getTop().setLineType((byte) 2);
        style.getBottomBorder().getTop().getColorFormat().setSchemeColor(8);
        style.getBottomBorder().getTop().setLineId(1L);
        style.getBottomBorder().getBottom().setLineType((byte) 2);
        style.getBottomBorder().getBottom().getColorFormat().setSchemeColor(8);
        style.getBottomBorder().getBottom().setLineId(1L);
        style.getRightBorder().getLeft().setLineType((byte) 2);
        style.getRightBorder().getLeft().getColorFormat().setSchemeColor(8);
        style.getRightBorder().getLeft().setLineId(1L);
        style.getRightBorder().getRight().setLineType((byte) 2);
        style.getRightBorder().getRight().getColorFormat().setSchemeColor(8);
        style.getRightBorder().getRight().setLineId(1L);
        style.getLeftBorder().getLeft().setLineType((byte) 2);
        style.getLeftBorder().getLeft().getColorFormat().setSchemeColor(8);
        style.getLeftBorder().getLeft().setLineId(1L);
        style.getLeftBorder().getRight().setLineType((byte) 2);
        style.getLeftBorder().getRight().getColorFormat().setSchemeColor(8);
        style.getLeftBorder().getRight().setLineId(1L);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        // The shadow top line uses width 4 and style 1, against 1 and 0 in the Light Style 1
        // methods. No region fill is set for the shadow settings here.
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4);    //4pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        // The contour text style gets a full font setup with scheme color 0. The outer shadow text
        // style above uses 1. Only the Light Style 2 methods set these font fields on the contour.
        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0);
        style.getContour().getFontReferenceColor().setFloatG(0);
        style.getContour().getFontReferenceColor().setFloatB(0);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(0);
        style.getContour().setBold((byte) 1);
        // Fill mode 2 is set through getFillColor and setFillIndex. Fill mode 1 is set through
        // getFill. Keep that pairing when editing either mode.
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 2);
        style.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(8);
        // The fill index 1 goes with fill mode 2 and the scheme color set just above.
        style.getReflectionSettings().getThemeableFill().setFillId(1L);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 1 - Accent 6. Same layout as Accent 3, with scheme color 9 in place of 6
     * throughout.
     */
    private static PresentationComponentHolder createLightStyle1Accent6(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("68D230F3-CF80-4859-8CE7-A43EE81993B5"), "Light Style 1 - Accent 6");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineType((byte) 1);
        sb.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getRight().setLineType((byte) 1);
        sb.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getTop().setLineType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        sb.getTop().getLineFormat().setWidth(1);
        sb.getTop().getLineFormat().setStyle((byte) 0);
        sb.getBottom().setLineType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        sb.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        sb.getBottom().getLineFormat().setWidth(1);
        sb.getBottom().getLineFormat().setStyle((byte) 0);
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        // Both colored fills use the transform entry (5, 0.2F), as in the other Light Style 1
        // methods.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getShadowSettings().getTop().getLineFormat().setWidth(1);    //1pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 without an accent. Same layout as the accented Light Style 2 methods, with
     * scheme color 1 for every line and the reflection fill. In the shown accented variants the
     * value is the accent number plus 3 (Accent 1 gives 4, Accent 5 gives 8).
     */
    private static PresentationComponentHolder createLightStyle2(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("7E9639D4-E3E2-4D34-9284-5A2195B3D0D7"), "Light Style 2");

        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineType((byte) 2);
        sb.getLeft().getColorFormat().setSchemeColor(1);
        sb.getLeft().setLineId(1L);
        sb.getRight().setLineType((byte) 2);
        sb.getRight().getColorFormat().setSchemeColor(1);
        sb.getRight().setLineId(1L);
        sb.getTop().setLineType((byte) 2);
        sb.getTop().getColorFormat().setSchemeColor(1);
        sb.getTop().setLineId(1L);
        sb.getBottom().setLineType((byte) 2);
        sb.getBottom().getColorFormat().setSchemeColor(1);
        sb.getBottom().setLineId(1L);
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill

        style.getBottomBorder().getTop().setLineType((byte) 2);
        style.getBottomBorder().getTop().getColorFormat().setSchemeColor(1);
        style.getBottomBorder().getTop().setLineId(1L);
        style.getBottomBorder().getBottom().setLineType((byte) 2);
        style.getBottomBorder().getBottom().getColorFormat().setSchemeColor(1);
        style.getBottomBorder().getBottom().setLineId(1L);
        style.getRightBorder().getLeft().setLineType((byte) 2);
        style.getRightBorder().getLeft().getColorFormat().setSchemeColor(1);
        style.getRightBorder().getLeft().setLineId(1L);
        style.getRightBorder().getRight().setLineType((byte) 2);
        style.getRightBorder().getRight().getColorFormat().setSchemeColor(1);
        style.getRightBorder().getRight().setLineId(1L);
        style.getLeftBorder().getLeft().setLineType((byte) 2);
        style.getLeftBorder().getLeft().getColorFormat().setSchemeColor(1);
        style.getLeftBorder().getLeft().setLineId(1L);
        style.getLeftBorder().getRight().setLineType((byte) 2);
        style.getLeftBorder().getRight().getColorFormat().setSchemeColor(1);
        style.getLeftBorder().getRight().setLineId(1L);
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
        // Width 4 matches the other Light Style 2 methods. Change all of them together if this
        // family's shadow line changes.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4);        //4pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0);
        style.getContour().getFontReferenceColor().setFloatG(0);
        style.getContour().getFontReferenceColor().setFloatB(0);
        style.getContour().setColorKind((byte) 1);
        // Contour scheme color 0 differs from the 1 on the outer shadow text style. The two are
        // not interchangeable when copying blocks.
        style.getContour().getTextColor().setSchemeColor(0);
        style.getContour().setBold((byte) 1);
        // The reflection fill takes scheme color 1 here, the same value as the lines, so the
        // family's single color rule holds.
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 2);
        style.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(1);
        style.getReflectionSettings().getThemeableFill().setFillId(1L);

        styles.addStyle(style);
        return style;
    }

    /**
     * Light Style 2 - Accent 1. Same layout as Light Style 2, with scheme color 4 in place of 1
     * for the lines, the shadow top line and the reflection fill. The text style scheme colors 1
     * and 0 stay unchanged.
     */
    private static PresentationComponentHolder createLightStyle2Accent1(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(styles, new Guid("69012ECD-51FC-41F1-AA8D-1B2483CD663E"), "Light Style 2 - Accent 1");
        TableStyleTextStyle ts = style.getOuterShadow();
        ts.setFontReference((byte) 2);
        ts.getFontReferenceColor().setFloatR(0);
        ts.getFontReferenceColor().setFloatG(0);
        ts.getFontReferenceColor().setFloatB(0);
        ts.setColorKind((byte) 1);
        ts.getTextColor().setSchemeColor(1);

        TableStyleRegions sb = style.getTopBorder();
        sb.getLeft().setLineType((byte) 2);
        sb.getLeft().getColorFormat().setSchemeColor(4);
        sb.getLeft().setLineId(1L);
        sb.getRight().setLineType((byte) 2);
        sb.getRight().getColorFormat().setSchemeColor(4);
        sb.getRight().setLineId(1L);
        sb.getTop().setLineType((byte) 2);
        sb.getTop().getColorFormat().setSchemeColor(4);
        sb.getTop().setLineId(1L);
        sb.getBottom().setLineType((byte) 2);
        sb.getBottom().getColorFormat().setSchemeColor(4);
        sb.getBottom().setLineId(1L);
        sb.getInsideH().setLineType((byte) 1);
        sb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getInsideV().setLineType((byte) 1);
        sb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        sb.getThemeableFill().setFillType((byte) 1);
        sb.getThemeableFill().getFillFormat().setFillType((byte) 0);    //noFill

        // The bottom, right and left regions each repeat line style 2, width 1 and scheme color 4
        // on two opposite edges. A color change must reach all six edges and the four outer edges
        // above.
        style.getBottomBorder().getTop().setLineType((byte) 2);
        style.getBottomBorder().getTop().getColorFormat().setSchemeColor(4);
        style.getBottomBorder().getTop().setLineId(1L);
        style.getBottomBorder().getBottom().setLineType((byte) 2);
        style.getBottomBorder().getBottom().getColorFormat().setSchemeColor(4);
        style.getBottomBorder().getBottom().setLineId(1L);
        style.getRightBorder().getLeft().setLineType((byte) 2);
        style.getRightBorder().getLeft().getColorFormat().setSchemeColor(4);
        style.getRightBorder().getLeft().setLineId(1L);
        style.getRightBorder().getRight().setLineType((byte) 2);
        style.getRightBorder().getRight().getColorFormat().setSchemeColor(4);
        style.getRightBorder().getRight().setLineId(1L);
        style.getLeftBorder().getLeft().setLineType((byte) 2);
        style.getLeftBorder().getLeft().getColorFormat().setSchemeColor(4);
        style.getLeftBorder().getLeft().setLineId(1L);
        style.getLeftBorder().getRight().setLineType((byte) 2);
        style.getLeftBorder().getRight().getColorFormat().setSchemeColor(4);
        style.getLeftBorder().getRight().setLineId(1L);
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4);        //4pt
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0);
        style.getContour().getFontReferenceColor().setFloatG(0);
        style.getContour().getFontReferenceColor().setFloatB(0);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 2);
        // This scheme color must match the one used for the lines above, as in every Light Style 2
        // method.
        style.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(4);
        style.getReflectionSettings().getThemeableFill().setFillId(1L);

        // As in the other methods, the style is added only after it is fully configured, and the
        // same instance is returned.
        styles.addStyle(style);
        return style;
    }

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
        tss.setFontReference((byte) 2);
        tss.getFontReferenceColor().setFloatR(0);
        tss.getFontReferenceColor().setFloatG(0);
        tss.getFontReferenceColor().setFloatB(0);
        tss.setColorKind((byte) 1);
        tss.getTextColor().setSchemeColor(1);

        // Scheme colour 5 is the only value that differs from createLightStyle2Accent3, which uses
        // 6 in the same twelve places. Keep the two methods identical apart from that index.
        tsr = ts.getTopBorder();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(5);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(5);
        tsr.getRight().setLineId(1);
        tsr.getTop().setLineType((byte) 2);
        tsr.getTop().getColorFormat().setSchemeColor(5);
        tsr.getTop().setLineId(1);
        tsr.getBottom().setLineType((byte) 2);
        tsr.getBottom().getColorFormat().setSchemeColor(5);
        tsr.getBottom().setLineId(1);
        // The inside lines use line style 1 with fill type 0, not the style 2 colour-and-weight
        // form used for the outer edges, so they get no scheme colour or weight here.
        tsr.getInsideH().setLineType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getInsideV().setLineType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 0);

        // Only the top and bottom edges are set for this region. Its other edges and its fill stay
        // as the holder was constructed.
        tsr = ts.getBottomBorder();
        tsr.getTop().setLineType((byte) 2);
        tsr.getTop().getColorFormat().setSchemeColor(5);
        tsr.getTop().setLineId(1);
        tsr.getBottom().setLineType((byte) 2);
        tsr.getBottom().getColorFormat().setSchemeColor(5);
        tsr.getBottom().setLineId(1);

        tsr = ts.getRightBorder();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(5);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(5);
        tsr.getRight().setLineId(1);

        // Same left and right edges as getRightBorder, with the same colour and weight.
        tsr = ts.getDiagonalDown();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(5);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(5);
        tsr.getRight().setLineId(1);

        // Only the line style is set for these three. Their font and fill settings are left as
        // constructed.
        ts.getScene3D().setBold((byte) 1);
        ts.getCamera().setBold((byte) 1);
        ts.getLightRig().setBold((byte) 1);

        // Width 4 here, against weight 1 on the region edges above.
        ts.getShadowSettings().getTop().setLineType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(4);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        // Same font colour values as getOuterShadow, but scheme colour 0 instead of 1.
        ts.getContour().setFontReference((byte) 2);
        ts.getContour().getFontReferenceColor().setFloatR(0);
        ts.getContour().getFontReferenceColor().setFloatG(0);
        ts.getContour().getFontReferenceColor().setFloatB(0);
        ts.getContour().setColorKind((byte) 1);
        ts.getContour().getTextColor().setSchemeColor(0);
        ts.getContour().setBold((byte) 1);

        // Enabled is 2 here, not the 1 used for the region fills above. This fill is given a
        // colour and a thickness rather than a fill format.
        ts.getReflectionSettings().getThemeableFill().setFillType((byte) 2);
        ts.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(5);
        ts.getReflectionSettings().getThemeableFill().setFillId(1);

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
        tss.setFontReference((byte) 2);
        tss.getFontReferenceColor().setFloatR(0);
        tss.getFontReferenceColor().setFloatG(0);
        tss.getFontReferenceColor().setFloatB(0);
        tss.setColorKind((byte) 1);
        tss.getTextColor().setSchemeColor(1);

        tsr = ts.getTopBorder();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(6);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(6);
        tsr.getRight().setLineId(1);
        tsr.getTop().setLineType((byte) 2);
        tsr.getTop().getColorFormat().setSchemeColor(6);
        tsr.getTop().setLineId(1);
        tsr.getBottom().setLineType((byte) 2);
        tsr.getBottom().getColorFormat().setSchemeColor(6);
        tsr.getBottom().setLineId(1);
        tsr.getInsideH().setLineType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getInsideV().setLineType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 0);

        tsr = ts.getBottomBorder();
        tsr.getTop().setLineType((byte) 2);
        tsr.getTop().getColorFormat().setSchemeColor(6);
        tsr.getTop().setLineId(1);
        tsr.getBottom().setLineType((byte) 2);
        tsr.getBottom().getColorFormat().setSchemeColor(6);
        tsr.getBottom().setLineId(1);

        tsr = ts.getRightBorder();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(6);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(6);
        tsr.getRight().setLineId(1);

        tsr = ts.getDiagonalDown();
        tsr.getLeft().setLineType((byte) 2);
        tsr.getLeft().getColorFormat().setSchemeColor(6);
        tsr.getLeft().setLineId(1);
        tsr.getRight().setLineType((byte) 2);
        tsr.getRight().getColorFormat().setSchemeColor(6);
        tsr.getRight().setLineId(1);

        ts.getScene3D().setBold((byte) 1);
        ts.getCamera().setBold((byte) 1);
        ts.getLightRig().setBold((byte) 1);

        ts.getShadowSettings().getTop().setLineType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(4);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        ts.getContour().setFontReference((byte) 2);
        ts.getContour().getFontReferenceColor().setFloatR(0);
        ts.getContour().getFontReferenceColor().setFloatG(0);
        ts.getContour().getFontReferenceColor().setFloatB(0);
        ts.getContour().setColorKind((byte) 1);
        ts.getContour().getTextColor().setSchemeColor(0);
        ts.getContour().setBold((byte) 1);

        ts.getReflectionSettings().getThemeableFill().setFillType((byte) 2);
        ts.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(6);
        ts.getReflectionSettings().getThemeableFill().setFillId(1);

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
        tss.setFontReference((byte) 2);
        tss.getFontReferenceColor().setPresetColor(7);
        tss.setColorKind((byte) 1);
        tss.getTextColor().setSchemeColor(13);

        // All six edges of this region get the same solid line: fill type 1, scheme colour 14,
        // width 1, style 0. Changing one edge alone breaks that uniformity.
        tsr = ts.getTopBorder();
        tsr.getLeft().setLineType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getLeft().getLineFormat().setWidth(1);
        tsr.getLeft().getLineFormat().setStyle((byte) 0);
        tsr.getRight().setLineType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getRight().getLineFormat().setWidth(1);
        tsr.getRight().getLineFormat().setStyle((byte) 0);
        tsr.getTop().setLineType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getTop().getLineFormat().setWidth(1);
        tsr.getTop().getLineFormat().setStyle((byte) 0);
        tsr.getBottom().setLineType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getBottom().getLineFormat().setWidth(1);
        tsr.getBottom().getLineFormat().setStyle((byte) 0);
        tsr.getInsideH().setLineType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideH().getLineFormat().setWidth(1);
        tsr.getInsideH().getLineFormat().setStyle((byte) 0);
        tsr.getInsideV().setLineType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideV().getLineFormat().setWidth(1);
        tsr.getInsideV().getLineFormat().setStyle((byte) 0);
        // This region's fill is scheme colour 6 with a transform of kind 0 and value 0.20.
        // getBottomBorder and getRightBorder use the same colour with 0.40. The fills set from
        // getScene3DRegions onward carry no transform, so these three regions differ from them
        // only by that value.
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.20f));

        // Same fill as the region above except the transform value, 0.40 instead of 0.20.
        tsr = ts.getBottomBorder();
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.40f));

        tsr = ts.getRightBorder();
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.40f));

        // Scene3D, Camera, LightRig and Contour all get the same text settings: font reference 2,
        // preset colour 7, font style 1, scheme colour 14, line style 1.
        ts.getScene3D().setFontReference((byte) 2);
        ts.getScene3D().getFontReferenceColor().setPresetColor(7);
        ts.getScene3D().setColorKind((byte) 1);
        ts.getScene3D().getTextColor().setSchemeColor(14);
        ts.getScene3D().setBold((byte) 1);

        // Plain scheme colour 6 with no transform, unlike the three border regions above.
        ts.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        ts.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getCamera().setFontReference((byte) 2);
        ts.getCamera().getFontReferenceColor().setPresetColor(7);
        ts.getCamera().setColorKind((byte) 1);
        ts.getCamera().getTextColor().setSchemeColor(14);
        ts.getCamera().setBold((byte) 1);

        ts.getFillSettings().getThemeableFill().setFillType((byte) 1);
        ts.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getLightRig().setFontReference((byte) 2);
        ts.getLightRig().getFontReferenceColor().setPresetColor(7);
        ts.getLightRig().setColorKind((byte) 1);
        ts.getLightRig().getTextColor().setSchemeColor(14);
        ts.getLightRig().setBold((byte) 1);

        // Width 3 here and on the reflection bottom edge, against width 1 on the region edges.
        ts.getShadowSettings().getTop().setLineType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(3);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        ts.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(6);

        ts.getContour().setFontReference((byte) 2);
        ts.getContour().getFontReferenceColor().setPresetColor(7);
        ts.getContour().setColorKind((byte) 1);
        ts.getContour().getTextColor().setSchemeColor(14);
        ts.getContour().setBold((byte) 1);

        ts.getReflectionSettings().getBottom().setLineType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
        ts.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        ts.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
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
        tss.setFontReference((byte) 2);
        tss.getFontReferenceColor().setPresetColor(7);
        tss.setColorKind((byte) 1);
        tss.getTextColor().setSchemeColor(13);

        tsr = ts.getTopBorder();
        tsr.getLeft().setLineType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getLeft().getLineFormat().setWidth(1);
        tsr.getLeft().getLineFormat().setStyle((byte) 0);
        tsr.getRight().setLineType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getRight().getLineFormat().setWidth(1);
        tsr.getRight().getLineFormat().setStyle((byte) 0);
        tsr.getTop().setLineType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getTop().getLineFormat().setWidth(1);
        tsr.getTop().getLineFormat().setStyle((byte) 0);
        tsr.getBottom().setLineType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getBottom().getLineFormat().setWidth(1);
        tsr.getBottom().getLineFormat().setStyle((byte) 0);
        tsr.getInsideH().setLineType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideH().getLineFormat().setWidth(1);
        tsr.getInsideH().getLineFormat().setStyle((byte) 0);
        tsr.getInsideV().setLineType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        tsr.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tsr.getInsideV().getLineFormat().setWidth(1);
        tsr.getInsideV().getLineFormat().setStyle((byte) 0);
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // The accent index 7 appears here and in every region fill below. Changing the accent
        // means changing all of them together.
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.20f));

        tsr = ts.getBottomBorder();
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.40f));

        tsr = ts.getRightBorder();
        tsr.getThemeableFill().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().setFillType((byte) 1);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);
        tsr.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform()
                .add(0, (0.40f));

        ts.getScene3D().setFontReference((byte) 2);
        ts.getScene3D().getFontReferenceColor().setPresetColor(7);
        ts.getScene3D().setColorKind((byte) 1);
        ts.getScene3D().getTextColor().setSchemeColor(14);
        ts.getScene3D().setBold((byte) 1);

        ts.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        ts.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getCamera().setFontReference((byte) 2);
        ts.getCamera().getFontReferenceColor().setPresetColor(7);
        ts.getCamera().setColorKind((byte) 1);
        ts.getCamera().getTextColor().setSchemeColor(14);
        ts.getCamera().setBold((byte) 1);

        ts.getFillSettings().getThemeableFill().setFillType((byte) 1);
        ts.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getLightRig().setFontReference((byte) 2);
        ts.getLightRig().getFontReferenceColor().setPresetColor(7);
        ts.getLightRig().setColorKind((byte) 1);
        ts.getLightRig().getTextColor().setSchemeColor(14);
        ts.getLightRig().setBold((byte) 1);

        ts.getShadowSettings().getTop().setLineType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getShadowSettings().getTop().getLineFormat().setWidth(3);
        ts.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        ts.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        ts.getContour().setFontReference((byte) 2);
        ts.getContour().getFontReferenceColor().setPresetColor(7);
        ts.getContour().setColorKind((byte) 1);
        ts.getContour().getTextColor().setSchemeColor(14);
        ts.getContour().setBold((byte) 1);

        ts.getReflectionSettings().getBottom().setLineType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        ts.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
        ts.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        ts.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        ts.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor()
                .setSchemeColor(7);

        list.addStyle(ts);
        return ts;
    }

	/**
	 * Builds the "Medium Style 2 - Accent 5" preset, hands it to tsc.addStyle and returns that
	 * same holder. addStyle runs only after every part is set, so an exception partway through
	 * leaves tsc without this style. The Guid and name are literals and nothing here checks tsc
	 * first, so a second call passes another holder with the same Guid to addStyle.
	 */
	private static PresentationComponentHolder createMediumStyle2Accent5(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("7DF18680-E054-41AD-8BC1-D1AEF772440D"),"Medium Style 2 - Accent 5");
		TableStyleTextStyle pl = npl.getOuterShadow();
		// Where a text style in this file sets a color, it sets both getFontColor() and
		// getFontSchemeColor(), with setFontScheme between them.
		pl.setFontReference((byte)2);
		pl.getFontReferenceColor().setPresetColor(7);
		pl.setColorKind((byte)1);
		pl.getTextColor().setSchemeColor(13);
		TableStyleRegions r = npl.getTopBorder();
		// In this file, line style 1 is always followed by settings under getLineFormat(), and
		// line style 2 by getLineColor() plus setThemeIndex. No edge mixes the two, so keep each
		// pair together when changing the style byte.
		r.getLeft().setLineType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getLeft().getLineFormat().setWidth(1);
		r.getLeft().getLineFormat().setStyle((byte)0);

		// Left, Right, Top, Bottom, InsideH and InsideV carry identical values: fill type 1,
		// scheme color 14, width 1, style 0. The blocks differ only in the getter.
		r.getRight().setLineType((byte)1);
		r.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getRight().getLineFormat().setWidth(1);
		r.getRight().getLineFormat().setStyle((byte)0);

		r.getTop().setLineType((byte)1);
		r.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getTop().getLineFormat().setWidth(1);
		r.getTop().getLineFormat().setStyle((byte)0);

		r.getBottom().setLineType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getBottom().getLineFormat().setWidth(1);
		r.getBottom().getLineFormat().setStyle((byte)0);

		r.getInsideH().setLineType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getInsideH().getLineFormat().setWidth(1);
		r.getInsideH().getLineFormat().setStyle((byte)0);

		r.getInsideV().setLineType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getInsideV().getLineFormat().setWidth(1);
		r.getInsideV().getLineFormat().setStyle((byte)0);

		r.getThemeableFill().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		// Transform kind 0 at 0.2F here. BottomBorder and RightBorder use the same kind at 0.4F,
		// so those fills differ from r's only by this amount.
		r.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

		npl.getBottomBorder().getThemeableFill().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

		npl.getRightBorder().getThemeableFill().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

		// Scene3D, Camera, LightRig and Contour below repeat the same five text settings, with
		// scheme color 14 where OuterShadow uses 13.
		npl.getScene3D().setFontReference((byte)2);
		npl.getScene3D().getFontReferenceColor().setPresetColor(7);
		npl.getScene3D().setColorKind((byte)1);
		npl.getScene3D().getTextColor().setSchemeColor(14);
		npl.getScene3D().setBold((byte)1);

		// DiagonalUp, AccentRegion, ShadowSettings and ReflectionSettings use scheme color 8 with
		// no transform, unlike the 0.2F and 0.4F fills above.
		npl.getDiagonalUp().getThemeableFill().setFillType((byte)1);
		npl.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getCamera().setFontReference((byte)2);
		npl.getCamera().getFontReferenceColor().setPresetColor(7);
		npl.getCamera().setColorKind((byte)1);
		npl.getCamera().getTextColor().setSchemeColor(14);
		npl.getCamera().setBold((byte)1);

		npl.getFillSettings().getThemeableFill().setFillType((byte)1);
		npl.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getLightRig().setFontReference((byte)2);
		npl.getLightRig().getFontReferenceColor().setPresetColor(7);
		npl.getLightRig().setColorKind((byte)1);
		npl.getLightRig().getTextColor().setSchemeColor(14);
		npl.getLightRig().setBold((byte)1);

		// This line and the ReflectionSettings bottom line are width 3, against width 1 on every
		// edge of r.
		npl.getShadowSettings().getTop().setLineType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(3);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);

		npl.getShadowSettings().getThemeableFill().setFillType((byte)1);
		npl.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getContour().setFontReference((byte)2);
		npl.getContour().getFontReferenceColor().setPresetColor(7);
		npl.getContour().setColorKind((byte)1);
		npl.getContour().getTextColor().setSchemeColor(14);
		npl.getContour().setBold((byte)1);

		npl.getReflectionSettings().getBottom().setLineType((byte)1);

		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		npl.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
		npl.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);

		npl.getReflectionSettings().getThemeableFill().setFillType((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 2 - Accent 6". Apart from the Guid, the name and scheme color 9, the
	 * body matches createLightStyle2Accent4, where 7 takes the place of 9, so a change to one
	 * usually belongs in both. As with the other methods, addStyle is called last and the holder
	 * it received is returned.
	 */
	private static PresentationComponentHolder createLightStyle2Accent6(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("912C8C85-51F0-491E-9774-3900AFEF0FD7"),"Light Style 2 - Accent 6");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontReference((byte)2);
		// The font color is given as three float channels, all 0, rather than as a preset color.
		pl.getFontReferenceColor().setFloatR(0);
		pl.getFontReferenceColor().setFloatG(0);
		pl.getFontReferenceColor().setFloatB(0);
		pl.setColorKind((byte)1);
		pl.getTextColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		r.getLeft().setLineType((byte)2);
		r.getLeft().getColorFormat().setSchemeColor(9);
		r.getLeft().setLineId(1);
		r.getRight().setLineType((byte)2);
		r.getRight().getColorFormat().setSchemeColor(9);
		r.getRight().setLineId(1);
		r.getTop().setLineType((byte)2);
		r.getTop().getColorFormat().setSchemeColor(9);
		r.getTop().setLineId(1);
		r.getBottom().setLineType((byte)2);
		r.getBottom().getColorFormat().setSchemeColor(9);
		r.getBottom().setLineId(1);
		// The inside lines and r's fill set fill type 0 and no color; the fill format is touched
		// only to set the type.
		r.getInsideH().setLineType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getInsideV().setLineType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getThemeableFill().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getTop().setLineType((byte)2);
		npl.getBottomBorder().getTop().getColorFormat().setSchemeColor(9);
		npl.getBottomBorder().getTop().setLineId(1);
		npl.getBottomBorder().getBottom().setLineType((byte)2);
		npl.getBottomBorder().getBottom().getColorFormat().setSchemeColor(9);
		npl.getBottomBorder().getBottom().setLineId(1);
		npl.getRightBorder().getLeft().setLineType((byte)2);
		npl.getRightBorder().getLeft().getColorFormat().setSchemeColor(9);
		npl.getRightBorder().getLeft().setLineId(1);
		npl.getRightBorder().getRight().setLineType((byte)2);
		npl.getRightBorder().getRight().getColorFormat().setSchemeColor(9);
		npl.getRightBorder().getRight().setLineId(1);
		npl.getDiagonalDown().getLeft().setLineType((byte)2);
		npl.getDiagonalDown().getLeft().getColorFormat().setSchemeColor(9);
		npl.getDiagonalDown().getLeft().setLineId(1);
		npl.getDiagonalDown().getRight().setLineType((byte)2);
		npl.getDiagonalDown().getRight().getColorFormat().setSchemeColor(9);
		npl.getDiagonalDown().getRight().setLineId(1);
		// These three text styles set only the font style; no color is set on them here.
		npl.getScene3D().setBold((byte)1);
		npl.getCamera().setBold((byte)1);
		npl.getLightRig().setBold((byte)1);
		npl.getShadowSettings().getTop().setLineType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		// The only width in this method: 4 with style 1 on the ShadowSettings top line. Every
		// other line here goes through getLineColor() and carries no width.
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getContour().setFontReference((byte)2);
		npl.getContour().getFontReferenceColor().setFloatR(0);
		npl.getContour().getFontReferenceColor().setFloatG(0);
		npl.getContour().getFontReferenceColor().setFloatB(0);
		npl.getContour().setColorKind((byte)1);
		// Contour's scheme color is 0, while OuterShadow above uses 1.
		npl.getContour().getTextColor().setSchemeColor(0);
		npl.getContour().setBold((byte)1);
		// Fill style 2 is paired with getFillColor() and setFillIndex, just as line style 2 is
		// paired with getLineColor() and setThemeIndex. Fill style 1 elsewhere goes through
		// getFillFormat().
		npl.getReflectionSettings().getThemeableFill().setFillType((byte)2);
		npl.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(9);
		npl.getReflectionSettings().getThemeableFill().setFillId(1);
		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 2 - Accent 4", the counterpart of createLightStyle2Accent6 with scheme
	 * color 7 in place of 9.
	 */
	private static PresentationComponentHolder createLightStyle2Accent4(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("17292A2E-F333-43FB-9621-5CBBE7FDCDCB"),"Light Style 2 - Accent 4");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontReference((byte)2);
		pl.getFontReferenceColor().setFloatR(0);
		pl.getFontReferenceColor().setFloatG(0);
		pl.getFontReferenceColor().setFloatB(0);
		pl.setColorKind((byte)1);
		pl.getTextColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		r.getLeft().setLineType((byte)2);
		r.getLeft().getColorFormat().setSchemeColor(7);
		r.getLeft().setLineId(1);
		r.getRight().setLineType((byte)2);
		r.getRight().getColorFormat().setSchemeColor(7);
		r.getRight().setLineId(1);
		r.getTop().setLineType((byte)2);
		r.getTop().getColorFormat().setSchemeColor(7);
		r.getTop().setLineId(1);
		r.getBottom().setLineType((byte)2);
		r.getBottom().getColorFormat().setSchemeColor(7);
		r.getBottom().setLineId(1);
		r.getInsideH().setLineType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getInsideV().setLineType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getThemeableFill().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getTop().setLineType((byte)2);
		npl.getBottomBorder().getTop().getColorFormat().setSchemeColor(7);
		npl.getBottomBorder().getTop().setLineId(1);
		npl.getBottomBorder().getBottom().setLineType((byte)2);
		npl.getBottomBorder().getBottom().getColorFormat().setSchemeColor(7);
		npl.getBottomBorder().getBottom().setLineId(1);
		npl.getRightBorder().getLeft().setLineType((byte)2);
		npl.getRightBorder().getLeft().getColorFormat().setSchemeColor(7);
		npl.getRightBorder().getLeft().setLineId(1);
		npl.getRightBorder().getRight().setLineType((byte)2);
		npl.getRightBorder().getRight().getColorFormat().setSchemeColor(7);
		npl.getRightBorder().getRight().setLineId(1);
		npl.getDiagonalDown().getLeft().setLineType((byte)2);
		npl.getDiagonalDown().getLeft().getColorFormat().setSchemeColor(7);
		npl.getDiagonalDown().getLeft().setLineId(1);
		npl.getDiagonalDown().getRight().setLineType((byte)2);
		npl.getDiagonalDown().getRight().getColorFormat().setSchemeColor(7);
		npl.getDiagonalDown().getRight().setLineId(1);
		npl.getScene3D().setBold((byte)1);
		npl.getCamera().setBold((byte)1);
		npl.getLightRig().setBold((byte)1);
		npl.getShadowSettings().getTop().setLineType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getContour().setFontReference((byte)2);
		npl.getContour().getFontReferenceColor().setFloatR(0);
		npl.getContour().getFontReferenceColor().setFloatG(0);
		npl.getContour().getFontReferenceColor().setFloatB(0);
		npl.getContour().setColorKind((byte)1);
		npl.getContour().getTextColor().setSchemeColor(0);
		npl.getContour().setBold((byte)1);
		npl.getReflectionSettings().getThemeableFill().setFillType((byte)2);
		npl.getReflectionSettings().getThemeableFill().getColorFormat().setSchemeColor(7);
		npl.getReflectionSettings().getThemeableFill().setFillId(1);
		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 3". Every color in it is scheme color 1, and only OuterShadow sets font
	 * colors. Scene3D, Camera, LightRig and Contour get the font style alone.
	 */
	private static PresentationComponentHolder createLightStyle3(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("616DA210-FB5B-4158-B5E0-FEB733F419BA"),"Light Style 3");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontReference((byte)2);
		pl.getFontReferenceColor().setFloatR(0);
		pl.getFontReferenceColor().setFloatG(0);
		pl.getFontReferenceColor().setFloatB(0);
		pl.setColorKind((byte)1);
		pl.getTextColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		// The six edges of r repeat one block: fill type 1, scheme color 1, width 1, style 0.
		r.getLeft().setLineType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getLeft().getLineFormat().setWidth(1);
		r.getLeft().getLineFormat().setStyle((byte)0);

		r.getRight().setLineType((byte)1);
		r.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getRight().getLineFormat().setWidth(1);
		r.getRight().getLineFormat().setStyle((byte)0);

		r.getTop().setLineType((byte)1);
		r.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getTop().getLineFormat().setWidth(1);
		r.getTop().getLineFormat().setStyle((byte)0);

		r.getBottom().setLineType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getBottom().getLineFormat().setWidth(1);
		r.getBottom().getLineFormat().setStyle((byte)0);

		r.getInsideH().setLineType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getInsideH().getLineFormat().setWidth(1);
		r.getInsideH().getLineFormat().setStyle((byte)0);

		r.getInsideV().setLineType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getInsideV().getLineFormat().setWidth(1);
		r.getInsideV().getLineFormat().setStyle((byte)0);

		// r's fill is type 0 with no color, while BottomBorder and RightBorder below get a solid
		// fill.
		r.getThemeableFill().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getThemeableFill().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		// Transform kind 5 at 0.2F, where Medium Style 2 uses kind 0. BottomBorder and RightBorder
		// share the same value.
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
		npl.getRightBorder().getThemeableFill().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
		npl.getScene3D().setBold((byte)1);
		npl.getCamera().setBold((byte)1);
		npl.getLightRig().setBold((byte)1);
		// The ShadowSettings top line is width 4 with style 1, and the ReflectionSettings bottom
		// line is width 2 with style 0. Both are wider than r's width-1 edges.
		npl.getShadowSettings().getTop().setLineType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getShadowSettings().getThemeableFill().setFillType((byte)1);
		// The ShadowSettings and ReflectionSettings fills are type 0 with no color, matching r's
		// fill.
		npl.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getContour().setBold((byte)1);
		npl.getReflectionSettings().getBottom().setLineType((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getReflectionSettings().getBottom().getLineFormat().setWidth(2);
		npl.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
		npl.getReflectionSettings().getThemeableFill().setFillType((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);
		tsc.addStyle(npl);
		return npl;
	}

    /**
     * Builds "Light Style 3 - Accent 1". The three Light Style 3 builders match line for line
     * except for the identifier, the name and one scheme color index: 4 here, 5 for Accent 2 and 6
     * for Accent 3. A change to one of them usually belongs in all three.
     */
    private static PresentationComponentHolder buildLightStyle3Accent1(TableStyleCollection styles) {
        // The identifier string and display name form a pair. Keep them together when copying this
        // builder for another accent. No check here stops a second call from adding a second
        // holder with the same identifier.
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.Guid("BC89EF96-8CEA-46FF-86C4-4CE0E7609802"),
                "Light Style 3 - Accent 1"
        );
        // The value typed TableStyleTextStyle comes from getOuterShadow. Only text properties are
        // set on it.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        // All three float channels are set to 0. Setting only some of them would leave the others
        // at whatever the holder started with.
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(1);

        // All six line slots get the same values: style type 1, fill type 1, scheme color 4, width
        // 1.0 and style 0. Keep them in step when editing, or one edge will differ from the rest.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        // Fill type 0 is set with no solid color, so this fill's solid color is left untouched.
        // The Medium builder uses fill type 1 here and then sets a scheme color.
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        // The getBottomBorder and getRightBorder fills are configured identically, each with one
        // color transform entry.
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Each builder adds exactly one transform entry per fill. A second add call would put
        // another entry on the same color.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        // In the Light builders these four members (with getContour below) get only a style type,
        // and no font settings. The Medium builder also gives each of them font style, font color,
        // weight and a font scheme color.
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // This top line is the only line in the Light builders with width 4.0 and style 1. All
        // other lines use style 0.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setBold((byte) 1);

        // This bottom line uses width 2.0, between the 1.0 of the region lines and the 4.0 of the
        // shadow settings top line.
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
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
    private static PresentationComponentHolder buildMediumStyle2Accent2(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.Guid("21E4AEA4-8DFA-4A89-87EB-49C32662AFE0"),
                "Medium Style 2 - Accent 2"
        );
        // The text uses preset color 7 instead of the float RGB channels used by the Light
        // builders, and font scheme color 13.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setPresetColor(7);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        // As in the Light builders, all six line slots share one setting: scheme color 14, width
        // 1.0 and style 0.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        // Unlike the Light builders, this fill is solid (fill type 1), so a scheme color and a
        // transform follow.
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The transform amount is 0.2 here and 0.4 on the getBottomBorder and getRightBorder
        // fills. Those two fills therefore differ from this one only in that amount.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        // getScene3D, getCamera, getLightRig and getContour all receive the same five settings:
        // font style 2, preset color 7, weight 1, font scheme color 14 and style type 1. Changing
        // one without the others breaks that symmetry.
        style.getScene3D().setFontReference((byte) 2);
        style.getScene3D().getFontReferenceColor().setPresetColor(7);
        style.getScene3D().setColorKind((byte) 1);
        style.getScene3D().getTextColor().setSchemeColor(14);
        style.getScene3D().setBold((byte) 1);

        // getLastColumnRegions and getFirstColumnRegions get a plain solid scheme color 5 fill
        // with no transform.
        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getCamera().setFontReference((byte) 2);
        style.getCamera().getFontReferenceColor().setPresetColor(7);
        style.getCamera().setColorKind((byte) 1);
        style.getCamera().getTextColor().setSchemeColor(14);
        style.getCamera().setBold((byte) 1);

        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getLightRig().setFontReference((byte) 2);
        style.getLightRig().getFontReferenceColor().setPresetColor(7);
        style.getLightRig().setColorKind((byte) 1);
        style.getLightRig().getTextColor().setSchemeColor(14);
        style.getLightRig().setBold((byte) 1);

        // Both this top line and the reflection bottom line use width 3.0 and style 0, unlike the
        // Light builders, which use 4.0/1 and 2.0/0.
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(3.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);

        // The shadow settings and reflection settings fills are solid scheme color 5 with no
        // transform.
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setPresetColor(7);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(3.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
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
    private static PresentationComponentHolder buildLightStyle3Accent2(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.Guid("5DA37D80-6434-44D0-A028-1B22A696006F"),
                "Light Style 3 - Accent 2"
        );
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(1);

        // Every line color and fill color in this builder uses index 5. Only the font scheme color
        // stays at 1.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The transform is the same as in the Accent 1 builder: one entry, key 5, amount 0.2.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        styles.addStyle(style);
        return style;
    }

    /**
     * Same as the Accent 1 builder except that every scheme color index is 6 instead of 4, with
     * its own identifier and name.
     */
    private static PresentationComponentHolder buildLightStyle3Accent3(TableStyleCollection styles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                styles,
                new com.aspose.slides.ms.System.Guid("8799B23B-EC83-4686-B30A-512413B5E67A"),
                "Light Style 3 - Accent 3"
        );
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(1);

        // All six region lines and the later lines and fills use index 6. The text settings above
        // match the other Light builders exactly.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideV().getLineFormat().setWidth(1.0);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        // This builder registers and returns the holder in the same way as the other builders.
        styles.addStyle(style);
        return style;
    }

    // Builds the preset "Medium Style 1 - Accent 1" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent1(TableStyleCollection container)
    {
        // Each preset pairs a fixed GUID literal with its display name, so the same preset always
        // gets the same identifier. No two builders in this class share a GUID.
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("B301B821-A1FF-4177-AEE7-76D212191A09"),
                        "Medium Style 1 - Accent 1");
        // The text style from getOuterShadow gets both a black RGB color (0, 0, 0) and scheme
        // color 13. It also gets font ref 2 and bold 1.
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        // The getTopBorder regions carry five edges drawn in the accent color (4 for this preset)
        // at width 1.0 and style 0. They also carry a solid fill in scheme color 14.
        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        // The inside vertical edge keeps line type 1 like the other edges, but it gets fill type 0
        // and no color, width or style. The five edges above each get fill type 1, the accent
        // color, width 1.0 and style 0.
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The bottom and right border fills both use the accent color with the same 0.2f entry
        // added to its color transform, so the two match each other. Edit them together.
        result.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getThemeableFill().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // Scene3D, Camera and LightRig only receive line type 1; no fill, color or width is set on
        // them here.
        result.getScene3D().setBold((byte) 1);
        result.getCamera().setBold((byte) 1);
        result.getLightRig().setBold((byte) 1);
        // The top edge of the shadow settings uses the accent color at width 4.0 with style 1.
        // That is four times the 1.0 width and a different style from the edges set on the
        // getTopBorder regions.
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        result.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The contour text style repeats the values of the first text style: font ref 2, black RGB
        // and bold 1. It takes scheme color 14 instead of 13, and it also sets line type 1.
        result.getContour().setFontReference((byte) 2);
        result.getContour().getFontReferenceColor().setFloatR(0.0f);
        result.getContour().getFontReferenceColor().setFloatG(0.0f);
        result.getContour().getFontReferenceColor().setFloatB(0.0f);
        result.getContour().setColorKind((byte) 1);
        result.getContour().getTextColor().setSchemeColor(14);
        result.getContour().setBold((byte) 1);

        // Reflection settings get a solid fill in the accent color with no color-transform entry,
        // unlike the bottom and right border fills.
        result.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);

        // Registration comes last, so the collection receives the style with every part already
        // configured. The same instance is then returned to the caller.
        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 2" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent2(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("9DCAF9ED-07DC-4A11-8D7F-57B35C25682E"),
                        "Medium Style 1 - Accent 2");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 5. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getThemeableFill().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setBold((byte) 1);
        result.getCamera().setBold((byte) 1);
        result.getLightRig().setBold((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        result.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontReference((byte) 2);
        result.getContour().getFontReferenceColor().setFloatR(0.0f);
        result.getContour().getFontReferenceColor().setFloatG(0.0f);
        result.getContour().getFontReferenceColor().setFloatB(0.0f);
        result.getContour().setColorKind((byte) 1);
        result.getContour().getTextColor().setSchemeColor(14);
        result.getContour().setBold((byte) 1);

        result.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 3" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent3(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("1FECB4D8-DB02-4DC6-A0A2-4F2EBAE1DC90"),
                        "Medium Style 1 - Accent 3");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 6. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getThemeableFill().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setBold((byte) 1);
        result.getCamera().setBold((byte) 1);
        result.getLightRig().setBold((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        result.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontReference((byte) 2);
        result.getContour().getFontReferenceColor().setFloatR(0.0f);
        result.getContour().getFontReferenceColor().setFloatG(0.0f);
        result.getContour().getFontReferenceColor().setFloatB(0.0f);
        result.getContour().setColorKind((byte) 1);
        result.getContour().getTextColor().setSchemeColor(14);
        result.getContour().setBold((byte) 1);

        result.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);

        container.addStyle(result);
        return result;
    }

    // Builds the preset "Medium Style 1 - Accent 4" table style and registers it in the collection.
    private static PresentationComponentHolder createMediumStyle1Accent4(TableStyleCollection container)
    {
        PresentationComponentHolder result =
                new PresentationComponentHolder(container, new com.aspose.slides.ms.System.Guid("1E171933-4619-4E11-9A3F-F7608DF75F80"),
                        "Medium Style 1 - Accent 4");
        TableStyleTextStyle textStyle = result.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = result.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        // The accent color for this preset is 7. It stands in every place where the Accent 1
        // builder uses 4, and scheme colors 13 and 14 stay the same.
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getLeft().getLineFormat().setWidth(1.0);
        regions.getLeft().getLineFormat().setStyle((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getRight().getLineFormat().setWidth(1.0);
        regions.getRight().getLineFormat().setStyle((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getTop().getLineFormat().setWidth(1.0);
        regions.getTop().getLineFormat().setStyle((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getBottom().getLineFormat().setWidth(1.0);
        regions.getBottom().getLineFormat().setStyle((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        regions.getInsideH().getLineFormat().setWidth(1.0);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        result.getRightBorder().getThemeableFill().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        result.getScene3D().setBold((byte) 1);
        result.getCamera().setBold((byte) 1);
        result.getLightRig().setBold((byte) 1);
        result.getShadowSettings().getTop().setLineType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
        result.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        result.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        result.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        result.getContour().setFontReference((byte) 2);
        result.getContour().getFontReferenceColor().setFloatR(0.0f);
        result.getContour().getFontReferenceColor().setFloatG(0.0f);
        result.getContour().getFontReferenceColor().setFloatB(0.0f);
        result.getContour().setColorKind((byte) 1);
        result.getContour().getTextColor().setSchemeColor(14);
        result.getContour().setBold((byte) 1);

        result.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        result.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        container.addStyle(result);
        return result;
    }

    /**
     * Builds the Medium Style 1 accent 5 variant and registers it. The body matches
     * createMediumStyle1Accent6 line for line except for the Guid, the display name and scheme
     * color 8 in place of 9, so an edit to one usually belongs in both.
     */
    private static PresentationComponentHolder createMediumStyle1Accent5(TableStyleCollection presentationStyles) {
        // Each call builds a fresh holder with this fixed Guid, so calling the method again gives
        // the collection a second holder with the same id and name.
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("FABFCF23-3B69-468F-B69F-88F6DE6A72F2"), 
                "Medium Style 1 - Accent 5");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();
        
        // The first text part uses font reference 2 with all three float channels at 0.0F, then
        // color kind 1 with scheme color 13. The contour block further down repeats this recipe
        // with scheme color 14 and the bold flag.
        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.getFontReferenceColor().setFloatR(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatG(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatB(0.0F);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getTextColor().setSchemeColor(13);

        // The five drawn edges (left, right, top, bottom, insideH) share one recipe: line kind 1,
        // solid fill in scheme color 8, width 1.0, single style. Changing the border look means
        // changing all five.
        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineType((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getLeft().getLineFormat().setWidth(1.0);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineType((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getRight().getLineFormat().setWidth(1.0);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineType((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getTop().getLineFormat().setWidth(1.0);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineType((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getBottom().getLineFormat().setWidth(1.0);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineType((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        topBorder.getInsideH().getLineFormat().setWidth(1.0);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // Only a NoFill fill type is written for this edge, with no color, width or style, unlike
        // the five edges above.
        topBorder.getInsideV().setLineType((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // This fill takes scheme color 14 with no transform entry, while the bottom and right
        // fills below take the accent color with a 0.2F transform entry.
        topBorder.getThemeableFill().setFillType((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The bottom and right fills are set identically: accent color plus transform entry 0 at
        // 0.2F. Keep the pair in step.
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F); 

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        // Scene3D, camera and light rig carry only the bold flag here, with no font reference or
        // color.
        style.getScene3D().setBold((byte) 1);

        style.getCamera().setBold((byte) 1);

        style.getLightRig().setBold((byte) 1);

        // This top line is 4.0 wide, four times the 1.0 used for the border edges above.
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1); 

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8); // Accent5

        // Calling addStyle last means the style it receives already carries every setting above.
        presentationStyles.addStyle(style);

        // The returned holder is the same reference just passed to addStyle.
        return style;
    }

    /**
     * Builds the Medium Style 1 accent 6 variant. It has the same shape as
     * createMediumStyle1Accent5, with scheme color 9 in place of 8 and its own Guid and name.
     */
    private static PresentationComponentHolder createMediumStyle1Accent6(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("10A1B5D5-9B99-4C35-A422-299274C87663"),
                "Medium Style 1 - Accent 6");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();

        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.getFontReferenceColor().setFloatR(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatG(0.0F);
        textStyleInstance.getFontReferenceColor().setFloatB(0.0F);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getTextColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineType((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        // 1.00d is the same double as the 1.0 in the accent 5 variant, so both styles get equal
        // border widths.
        topBorder.getLeft().getLineFormat().setWidth(1.00d);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineType((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getRight().getLineFormat().setWidth(1.00d);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineType((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getTop().getLineFormat().setWidth(1.00d);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineType((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getBottom().getLineFormat().setWidth(1.00d);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineType((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getInsideH().getLineFormat().setWidth(1.00d);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // As in the accent 5 variant, this edge gets only a NoFill fill type.
        topBorder.getInsideV().setLineType((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        topBorder.getThemeableFill().setFillType((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getScene3D().setBold((byte) 1);

        style.getCamera().setBold((byte) 1);

        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        // 4.0d matches the top line width of the accent 5 variant.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0d);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        presentationStyles.addStyle(style);

        return style;
    }

    /**
     * Builds the Medium Style 2 accent 6 variant. Unlike the Medium Style 1 methods, all six edges
     * including insideV are drawn, each in scheme color 14 at width 1.0, and accent color 9
     * appears only in the fills.
     */
    private static PresentationComponentHolder createMediumStyle2Accent6(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("93296810-A885-4BE3-A3E7-6D5BEEA58F35"),
                "Medium Style 2 - Accent 6");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();
        textStyleInstance.setFontReference((byte) 2);
        // The reference color here is preset color 7, not the three 0.0F float channels used by
        // the other methods. Every text part in this method uses the same preset.
        textStyleInstance.getFontReferenceColor().setPresetColor(7);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getTextColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineType((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getLeft().getLineFormat().setWidth(1.00d);
        topBorder.getLeft().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getRight().setLineType((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getRight().getLineFormat().setWidth(1.00d);
        topBorder.getRight().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getTop().setLineType((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getTop().getLineFormat().setWidth(1.00d);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineType((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getBottom().getLineFormat().setWidth(1.00d);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineType((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getInsideH().getLineFormat().setWidth(1.00d);
        topBorder.getInsideH().getLineFormat().setStyle(LineStyle.Single); 

        // InsideV follows the same recipe as the other five edges, so no border edge in this style
        // is left as NoFill.
        topBorder.getInsideV().setLineType((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        topBorder.getInsideV().getLineFormat().setWidth(1.00d);
        topBorder.getInsideV().getLineFormat().setStyle(LineStyle.Single); 

        // The fills use the same accent color with two transform values: 0.2F for this fill and
        // 0.4F for the bottom and right fills below. The fills differ only by that entry.
        topBorder.getThemeableFill().setFillType((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

        // Scene3D, camera, light rig and contour all get the same text recipe: font reference 2,
        // preset 7, color kind 1, scheme color 14, bold.
        style.getScene3D().setFontReference((byte) 2);
        style.getScene3D().getFontReferenceColor().setPresetColor(7);
        style.getScene3D().setColorKind((byte) 1);
        style.getScene3D().getTextColor().setSchemeColor(14);
        style.getScene3D().setBold((byte) 1);

        // The diagonalUp, fill settings, shadow settings and reflection settings fills take accent
        // color 9 with no transform entry.
        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getCamera().setFontReference((byte) 2);
        style.getCamera().getFontReferenceColor().setPresetColor(7);
        style.getCamera().setColorKind((byte) 1);
        style.getCamera().getTextColor().setSchemeColor(14);
        style.getCamera().setBold((byte) 1);

        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getLightRig().setFontReference((byte) 2);
        style.getLightRig().getFontReferenceColor().setPresetColor(7);
        style.getLightRig().setColorKind((byte) 1);
        style.getLightRig().getTextColor().setSchemeColor(14);
        style.getLightRig().setBold((byte) 1);

        // The shadow top line and the reflection bottom line further down are both 3.0 wide in
        // scheme color 14. Keep them matched.
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(3.00d);
        style.getShadowSettings().getTop().getLineFormat().setStyle(LineStyle.Single); 

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setPresetColor(7);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(3.00d);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single); 

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9); // Accent6

        presentationStyles.addStyle(style);

        return style;
    }

    /**
     * Builds Medium Style 3, which uses neither scheme color 8 nor 9: every colored element takes
     * 13 or 14. The left, right and both inside edges are NoFill, so only the top and bottom lines
     * are drawn.
     */
    private static PresentationComponentHolder createMediumStyle3(TableStyleCollection presentationStyles) {
        PresentationComponentHolder style = new PresentationComponentHolder(
                presentationStyles, new Guid("8EC20E35-A176-4012-BC5E-935CFFF8708E"),
                "Medium Style 3");
        TableStyleTextStyle textStyleInstance = style.getOuterShadow();

        // This text part sets only font reference 2, color kind 1 and scheme color 13, with no
        // reference color.
        textStyleInstance.setFontReference((byte) 2);
        textStyleInstance.setColorKind((byte) 1);
        textStyleInstance.getTextColor().setSchemeColor(13);

        TableStyleRegions topBorder = style.getTopBorder();
        topBorder.getLeft().setLineType((byte) 1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill); // Left
        topBorder.getRight().setLineType((byte) 1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill); // Right


        // The top and bottom lines are 2.0 wide, twice the border width used by the Medium Style 1
        // methods.
        topBorder.getTop().setLineType((byte) 1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getBottom().setLineType((byte) 1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle(LineStyle.Single); 

        topBorder.getInsideH().setLineType((byte) 1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill); 

        topBorder.getInsideV().setLineType((byte) 1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill); 

        topBorder.getThemeableFill().setFillType((byte) 1);
        topBorder.getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // The bottom and right fills take scheme color 13 with a 0.2F transform entry, while the
        // fill above takes 14 untransformed.
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);
        
        // Scene3D, camera and contour give their text scheme color 14, while backdrop and
        // extrusion below give theirs 13.
        style.getScene3D().setFontReference((byte) 2);
        style.getScene3D().getFontReferenceColor().setFloatR(0.0F);
        style.getScene3D().getFontReferenceColor().setFloatG(0.0F);
        style.getScene3D().getFontReferenceColor().setFloatB(0.0F);
        style.getScene3D().setColorKind((byte) 1);
        style.getScene3D().getTextColor().setSchemeColor(14);
        style.getScene3D().setBold((byte) 1);

        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getCamera().setFontReference((byte) 2);
        style.getCamera().getFontReferenceColor().setFloatR(0.0F);
        style.getCamera().getFontReferenceColor().setFloatG(0.0F);
        style.getCamera().getFontReferenceColor().setFloatB(0.0F);
        style.getCamera().setColorKind((byte) 1);
        style.getCamera().getTextColor().setSchemeColor(14);
        style.getCamera().setBold((byte) 1);

        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getLightRig().setBold((byte) 1);

        // The shadow top line is 4.0 wide, while the reflection bottom line below is 2.0, matching
        // the top and bottom edges.
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0d);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1); 

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);

        // Backdrop and extrusion share one recipe, so a change to one usually applies to both.
        style.getBackdrop().setFontReference((byte) 2);
        style.getBackdrop().getFontReferenceColor().setFloatR(0.0F);
        style.getBackdrop().getFontReferenceColor().setFloatG(0.0F);
        style.getBackdrop().getFontReferenceColor().setFloatB(0.0F);
        style.getBackdrop().setColorKind((byte) 1);
        style.getBackdrop().getTextColor().setSchemeColor(13);
        style.getBackdrop().setBold((byte) 1);

        style.getExtrusion().setFontReference((byte) 2);
        style.getExtrusion().getFontReferenceColor().setFloatR(0.0F);
        style.getExtrusion().getFontReferenceColor().setFloatG(0.0F);
        style.getExtrusion().getFontReferenceColor().setFloatB(0.0F);
        style.getExtrusion().setColorKind((byte) 1);
        style.getExtrusion().getTextColor().setSchemeColor(13);
        style.getExtrusion().setBold((byte) 1);

        style.getContour().setFontReference((byte) 2);
        style.getContour().getFontReferenceColor().setFloatR(0.0F);
        style.getContour().getFontReferenceColor().setFloatG(0.0F);
        style.getContour().getFontReferenceColor().setFloatB(0.0F);
        style.getContour().setColorKind((byte) 1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single); 

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);

        presentationStyles.addStyle(style);

        return style;
    }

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
        outerShadow.setFontReference((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);
             
        // OuterShadow, Backdrop and Extrusion take font scheme color 13; Scene3D, Camera and
        // Contour take 14. OuterShadow is the only text style here without setBold.
        outerShadow.setColorKind((byte)1);
        outerShadow.getTextColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        // Left, Right, InsideH and InsideV get border type 1 with fill type 0. Top and Bottom
        // below get fill type 1 plus a scheme color, width and style. All three builders keep this
        // same split.
        topBorder.getLeft().setLineType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setLineType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setLineType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
    
        // The Top and Bottom of this region, and the Bottom of ReflectionSettings, all use width
        // 2.0 and style 0. ShadowSettings' Top further down uses 4.0 and style 1, the only line
        // that differs.
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
    
        topBorder.getBottom().setLineType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setLineType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setLineType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // This region's fill uses scheme color 14, the same as ShadowSettings. BottomBorder and
        // RightBorder use 13 plus a color transform instead.
        topBorder.getThemeableFill().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
    
        tableStyleElement.getBottomBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // Adds the pair (0, 0.2f) to this fill color's transform. RightBorder gets the identical
        // entry, so change both together to keep the two regions matched.
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
    
    
        tableStyleElement.getRightBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        
        // Each chain below calls its getter again rather than caching the result, unlike
        // outerShadow and topBorder above. The settings only accumulate if the getter returns the
        // same object on every call.
        tableStyleElement.getScene3D().setFontReference((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getScene3D().setColorKind((byte)1);
        tableStyleElement.getScene3D().getTextColor().setSchemeColor(14);
       
    
        tableStyleElement.getScene3D().setBold((byte)1);
        // DiagonalUp, FillSettings and ReflectionSettings carry the per-accent scheme color, 4 in
        // this builder. These are the lines the other builders change.
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
       
        tableStyleElement.getCamera().setFontReference((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getCamera().setColorKind((byte)1);
        tableStyleElement.getCamera().getTextColor().setSchemeColor(14);
        
    
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
       
        // LightRig only receives the bold flag; no font reference or font color is set on it.
        tableStyleElement.getLightRig().setBold((byte)1);
        // ShadowSettings sets only its Top line and its fill. Its other sides keep whatever the
        // holder was created with.
        tableStyleElement.getShadowSettings().getTop().setLineType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
    
        tableStyleElement.getShadowSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        
        tableStyleElement.getBackdrop().setFontReference((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getBackdrop().setColorKind((byte)1);
        tableStyleElement.getBackdrop().getTextColor().setSchemeColor(13);
       
    
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReference((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getExtrusion().setColorKind((byte)1);
        tableStyleElement.getExtrusion().getTextColor().setSchemeColor(13);
       
    
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReference((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);
             
        tableStyleElement.getContour().setColorKind((byte)1);
        tableStyleElement.getContour().getTextColor().setSchemeColor(14);
        
    
        tableStyleElement.getContour().setBold((byte)1);
        // ReflectionSettings sets only its Bottom line, with the same color 13, width 2.0 and
        // style 0 as the Bottom of the top-border region.
        tableStyleElement.getReflectionSettings().getBottom().setLineType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillType((byte)1);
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
        
        outerShadow.setFontReference((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);       
        outerShadow.setColorKind((byte)1);
        outerShadow.getTextColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        topBorder.getLeft().setLineType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setLineType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setLineType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
        topBorder.getBottom().setLineType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setLineType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setLineType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getThemeableFill().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tableStyleElement.getBottomBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,0.2f);
        
        tableStyleElement.getRightBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
       
        tableStyleElement.getScene3D().setFontReference((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);       
        tableStyleElement.getScene3D().setColorKind((byte)1);
        tableStyleElement.getScene3D().getTextColor().setSchemeColor(14); 
        tableStyleElement.getScene3D().setBold((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 5. FillSettings and ReflectionSettings below must use the same
        // value for the three regions to agree.
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
       
        tableStyleElement.getCamera().setFontReference((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);           
        tableStyleElement.getCamera().setColorKind((byte)1);
        tableStyleElement.getCamera().getTextColor().setSchemeColor(14);
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 5, matching DiagonalUp and ReflectionSettings.
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
       
        tableStyleElement.getLightRig().setBold((byte)1);
        tableStyleElement.getShadowSettings().getTop().setLineType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
             
        tableStyleElement.getBackdrop().setFontReference((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);     
        tableStyleElement.getBackdrop().setColorKind((byte)1);
        tableStyleElement.getBackdrop().getTextColor().setSchemeColor(13);
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReference((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);    
        tableStyleElement.getExtrusion().setColorKind((byte)1);
        tableStyleElement.getExtrusion().getTextColor().setSchemeColor(13);
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReference((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);    
        tableStyleElement.getContour().setColorKind((byte)1);
        tableStyleElement.getContour().getTextColor().setSchemeColor(14);
        tableStyleElement.getContour().setBold((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().setLineType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillType((byte)1);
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
        outerShadow.setFontReference((byte)2);
        outerShadow.getFontReferenceColor().setFloatR(0f);
        outerShadow.getFontReferenceColor().setFloatG(0f);
        outerShadow.getFontReferenceColor().setFloatB(0f);
        outerShadow.setColorKind((byte)1);
        outerShadow.getTextColor().setSchemeColor(13);
    
        TableStyleRegions topBorder = tableStyleElement.getTopBorder();
        topBorder.getLeft().setLineType((byte)1);
        topBorder.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getRight().setLineType((byte)1);
        topBorder.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getTop().setLineType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getTop().getLineFormat().setWidth(2.0);
        topBorder.getTop().getLineFormat().setStyle((byte)0);
        topBorder.getBottom().setLineType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        topBorder.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        topBorder.getBottom().getLineFormat().setWidth(2.0);
        topBorder.getBottom().getLineFormat().setStyle((byte)0);
        
        topBorder.getInsideH().setLineType((byte)1);
        topBorder.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getInsideV().setLineType((byte)1);
        topBorder.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        topBorder.getThemeableFill().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().setFillType((byte)1);
        topBorder.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
        tableStyleElement.getBottomBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0,0.2f);
        
        tableStyleElement.getRightBorder().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        
        tableStyleElement.getScene3D().setFontReference((byte)2);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getScene3D().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getScene3D().setColorKind((byte)1);
        tableStyleElement.getScene3D().getTextColor().setSchemeColor(14); 
        tableStyleElement.getScene3D().setBold((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6. FillSettings and ReflectionSettings below use the same value.
        tableStyleElement.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        tableStyleElement.getCamera().setFontReference((byte)2);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getCamera().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getCamera().setColorKind((byte)1);
        tableStyleElement.getCamera().getTextColor().setSchemeColor(14);
        tableStyleElement.getCamera().setBold((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6, matching DiagonalUp and ReflectionSettings.
        tableStyleElement.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
       
        tableStyleElement.getLightRig().setBold((byte)1);
        tableStyleElement.getShadowSettings().getTop().setLineType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        tableStyleElement.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        tableStyleElement.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);
    
        tableStyleElement.getBackdrop().setFontReference((byte)2);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getBackdrop().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getBackdrop().setColorKind((byte)1);
        tableStyleElement.getBackdrop().getTextColor().setSchemeColor(13);
        tableStyleElement.getBackdrop().setBold((byte)1);
        tableStyleElement.getExtrusion().setFontReference((byte)2);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getExtrusion().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getExtrusion().setColorKind((byte)1);
        tableStyleElement.getExtrusion().getTextColor().setSchemeColor(13);
        tableStyleElement.getExtrusion().setBold((byte)1);
        tableStyleElement.getContour().setFontReference((byte)2);
        tableStyleElement.getContour().getFontReferenceColor().setFloatR(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatG(0f);
        tableStyleElement.getContour().getFontReferenceColor().setFloatB(0f);
        tableStyleElement.getContour().setColorKind((byte)1);
        tableStyleElement.getContour().getTextColor().setSchemeColor(14);
        tableStyleElement.getContour().setBold((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().setLineType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        tableStyleElement.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
    
        tableStyleElement.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // Per-accent scheme color 6, the third and last place it appears in this builder.
        tableStyleElement.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
    
        __table_style_collection.addStyle(tableStyleElement);
    
         return tableStyleElement;
    }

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

            textstyle0.setFontReference((byte)2);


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
        styleregions0.getLeft().setLineType((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineType((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineType((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Width 2.0 is shared by Top and Bottom here and by the ReflectionSettings bottom line.
        // The ShadowSettings top line uses 4.0.
        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineType((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineType((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineType((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        // This region's fill uses scheme 14, while its solid lines use 13.
        styleregions0.getThemeableFill().setFillType((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        // BottomBorder and RightBorder set only a fill, with no lines. Both fills use scheme 13
        // with one transform entry.
        style.getBottomBorder().getThemeableFill().setFillType((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // The same transform entry (0, 0.2f) is added to both BottomBorder and RightBorder, which
        // keeps those two fills identical. Change them together.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillType((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        // Text colors split by part: Scene3D, Camera and Contour use scheme 14, while OuterShadow,
        // Backdrop and Extrusion use 13. Every text part except OuterShadow is also set bold.
        style.getScene3D().setFontReference((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        // This is the accent-specific color, matched by FillSettings and ReflectionSettings below.
        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);





        style.getCamera().setFontReference((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        // Same accent color as DiagonalUp.
        style.getFillSettings().getThemeableFill().setFillType((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);





        // LightRig gets only the bold flag. No font index or color is set for it.
        style.getLightRig().setBold((byte)1);






        // ShadowSettings sets only its Top line and its fill.
        style.getShadowSettings().getTop().setLineType((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // 4.0 is twice the 2.0 width used on the other solid lines in this style.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillType((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontReference((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontReference((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontReference((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        // This line matches the TopBorder bottom line: scheme 13, width 2.0, single style.
        style.getReflectionSettings().getBottom().setLineType((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);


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

            textstyle0.setFontReference((byte)2);


                textstyle0.getFontReferenceColor().setFloatR(0);

                textstyle0.getFontReferenceColor().setFloatG(0);

                textstyle0.getFontReferenceColor().setFloatB(0);

                textstyle0.setColorKind((byte)1);

                textstyle0.getTextColor().setSchemeColor(13);






        TableStyleRegions styleregions0 = style.getTopBorder();



        styleregions0.getLeft().setLineType((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineType((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineType((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineType((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineType((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineType((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getThemeableFill().setFillType((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        style.getBottomBorder().getThemeableFill().setFillType((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // Same transform entry as RightBorder below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillType((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getScene3D().setFontReference((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Accent-specific color 8, repeated for FillSettings and ReflectionSettings.
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);





        style.getCamera().setFontReference((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        style.getFillSettings().getThemeableFill().setFillType((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Must match the DiagonalUp color above.
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);





        style.getLightRig().setBold((byte)1);






        style.getShadowSettings().getTop().setLineType((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Twice the 2.0 width of the other solid lines.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillType((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontReference((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontReference((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontReference((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        style.getReflectionSettings().getBottom().setLineType((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);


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

            textstyle0.setFontReference((byte)2);


                textstyle0.getFontReferenceColor().setFloatR(0);

                textstyle0.getFontReferenceColor().setFloatG(0);

                textstyle0.getFontReferenceColor().setFloatB(0);

                textstyle0.setColorKind((byte)1);

                textstyle0.getTextColor().setSchemeColor(13);






        TableStyleRegions styleregions0 = style.getTopBorder();



        styleregions0.getLeft().setLineType((byte)1);


        styleregions0.getLeft().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getRight().setLineType((byte)1);


        styleregions0.getRight().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getTop().setLineType((byte)1);


        styleregions0.getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getTop().getLineFormat().setWidth(2.0);

        styleregions0.getTop().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getBottom().setLineType((byte)1);


        styleregions0.getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        styleregions0.getBottom().getLineFormat().setWidth(2.0);

        styleregions0.getBottom().getLineFormat().setStyle(LineStyle.Single);

        styleregions0.getInsideH().setLineType((byte)1);


        styleregions0.getInsideH().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getInsideV().setLineType((byte)1);


        styleregions0.getInsideV().getLineFormat().getFillFormat().setFillType(FillType.NoFill);

        styleregions0.getThemeableFill().setFillType((byte)1);


        styleregions0.getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        styleregions0.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);




        style.getBottomBorder().getThemeableFill().setFillType((byte)1);


        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        // Same transform entry as RightBorder below. Keep the two in step.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getRightBorder().getThemeableFill().setFillType((byte)1);


        style.getRightBorder().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);


        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);





        style.getScene3D().setFontReference((byte)2);


            style.getScene3D().getFontReferenceColor().setFloatR(0);

            style.getScene3D().getFontReferenceColor().setFloatG(0);

            style.getScene3D().getFontReferenceColor().setFloatB(0);

            style.getScene3D().setColorKind((byte)1);

            style.getScene3D().getTextColor().setSchemeColor(14);



        style.getScene3D().setBold((byte)1);



        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);


        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Accent-specific color 9, repeated for FillSettings and ReflectionSettings.
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





        style.getCamera().setFontReference((byte)2);


            style.getCamera().getFontReferenceColor().setFloatR(0);

            style.getCamera().getFontReferenceColor().setFloatG(0);

            style.getCamera().getFontReferenceColor().setFloatB(0);

            style.getCamera().setColorKind((byte)1);

            style.getCamera().getTextColor().setSchemeColor(14);



        style.getCamera().setBold((byte)1);




        style.getFillSettings().getThemeableFill().setFillType((byte)1);


        style.getFillSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Must match the DiagonalUp color above.
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





        style.getLightRig().setBold((byte)1);






        style.getShadowSettings().getTop().setLineType((byte)1);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        // Twice the 2.0 width of the other solid lines.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);

        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);


        style.getShadowSettings().getThemeableFill().setFillType((byte)1);


        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(14);





        style.getBackdrop().setFontReference((byte)2);


            style.getBackdrop().getFontReferenceColor().setFloatR(0);

            style.getBackdrop().getFontReferenceColor().setFloatG(0);

            style.getBackdrop().getFontReferenceColor().setFloatB(0);

            style.getBackdrop().setColorKind((byte)1);

            style.getBackdrop().getTextColor().setSchemeColor(13);



        style.getBackdrop().setBold((byte)1);








        style.getExtrusion().setFontReference((byte)2);


            style.getExtrusion().getFontReferenceColor().setFloatR(0);

            style.getExtrusion().getFontReferenceColor().setFloatG(0);

            style.getExtrusion().getFontReferenceColor().setFloatB(0);

            style.getExtrusion().setColorKind((byte)1);

            style.getExtrusion().getTextColor().setSchemeColor(13);



        style.getExtrusion().setBold((byte)1);



        style.getContour().setFontReference((byte)2);


            style.getContour().getFontReferenceColor().setFloatR(0);

            style.getContour().getFontReferenceColor().setFloatG(0);

            style.getContour().getFontReferenceColor().setFloatB(0);

            style.getContour().setColorKind((byte)1);

            style.getContour().getTextColor().setSchemeColor(14);



        style.getContour().setBold((byte)1);








        style.getReflectionSettings().getBottom().setLineType((byte)1);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType(FillType.Solid);


        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);

        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);

        style.getReflectionSettings().getBottom().getLineFormat().setStyle(LineStyle.Single);


        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);


        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType(FillType.Solid);


        // Third use of accent color 9.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);





    // Registered only after every part is set.
    collection.addStyle(style);
    return style;
}

    // Builds the "Medium Style 4" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4(TableStyleCollection styleCollection)
    {
        // The GUID literal and the display name are fixed per preset, and each builder uses a
        // different GUID. A new builder copied from this one needs its own GUID.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("D7AC3CCA-C797-4891-BE02-D94E43425B78"), "Medium Style 4");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        // Each float channel is set on its own. All three at 0 gives black.
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        // All six line regions (left, right, top, bottom, insideH, insideV) get the same settings:
        // style ref 1, fill type 1, the preset's scheme color, width 1.0 and line style 0. Edit
        // them together.
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getLeft().getLineFormat().setWidth(1.000000);
        regions.getLeft().getLineFormat().setStyle((byte) 0);

        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getRight().getLineFormat().setWidth(1.000000);
        regions.getRight().getLineFormat().setStyle((byte) 0);

        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getTop().getLineFormat().setWidth(1.000000);
        regions.getTop().getLineFormat().setStyle((byte) 0);

        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getBottom().getLineFormat().setWidth(1.000000);
        regions.getBottom().getLineFormat().setStyle((byte) 0);

        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getInsideH().getLineFormat().setWidth(1.000000);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);

        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        regions.getInsideV().getLineFormat().setWidth(1.000000);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);

        regions.getThemeableFill().setFillType((byte) 1);
        // This line object takes the fill type and solid color directly, with no getFillFormat()
        // step. The border lines above go through getFillFormat(). The ThemeableFill blocks below
        // follow this direct shape.
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The diagonal region adds a 0.2 transform entry on top of the solid scheme color. The
        // transform is added to the existing list rather than set, so running this twice on one
        // object would give two entries.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The bottom and right border fills use a color transform value of 0.4. The diagonal,
        // shadow and reflection fills use 0.2 on the same scheme color. That value is the only
        // difference between these fill blocks.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        // Scene3D, camera and light rig get only a style reference of 1, with no further settings.
        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);
        
        style.getShadowSettings().getTop().setLineType((byte) 1);        
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The top border of the shadow settings is the only line at width 2.0. Every other line in
        // the preset is 1.0.
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.000000);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        // The contour gets only a style reference of 1. Unlike the shadow and reflection settings,
        // it has no fill.
        style.getContour().setBold((byte) 1);


        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        // Registration comes last, so the collection only receives the style after every setting
        // above has been applied. The same instance is then returned to the caller.
        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 1" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent1(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 4 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("69CF1AB2-1976-4502-BF36-3FF5EA218861"), "Medium Style 4 - Accent 1");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        // The text color stays at scheme index 13 in the accent variants too. Only the borders,
        // regions and fills switch to the accent index (4, 5 or 6).
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getLeft().getLineFormat().setWidth(1.000000);
        regions.getLeft().getLineFormat().setStyle((byte) 0);

        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getRight().getLineFormat().setWidth(1.000000);
        regions.getRight().getLineFormat().setStyle((byte) 0);

        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getTop().getLineFormat().setWidth(1.000000);
        regions.getTop().getLineFormat().setStyle((byte) 0);

        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getBottom().getLineFormat().setWidth(1.000000);
        regions.getBottom().getLineFormat().setStyle((byte) 0);

        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideH().getLineFormat().setWidth(1.000000);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);

        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getInsideV().getLineFormat().setWidth(1.000000);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);

        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Transform 0.4 here, against 0.2 for the diagonal, shadow and reflection fills, matching
        // the base style.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Width 2.0 here, against 1.0 on the region lines, matching the base style.
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.000000);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 2" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent2(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 5 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("8A107856-5554-42FB-B03E-39F5DBC370BA"), "Medium Style 4 - Accent 2");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getLeft().getLineFormat().setWidth(1.000000);
        regions.getLeft().getLineFormat().setStyle((byte) 0);

        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getRight().getLineFormat().setWidth(1.000000);
        regions.getRight().getLineFormat().setStyle((byte) 0);

        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getTop().getLineFormat().setWidth(1.000000);
        regions.getTop().getLineFormat().setStyle((byte) 0);

        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getBottom().getLineFormat().setWidth(1.000000);
        regions.getBottom().getLineFormat().setStyle((byte) 0);

        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideH().getLineFormat().setWidth(1.000000);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);

        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getInsideV().getLineFormat().setWidth(1.000000);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);

        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.000000);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

    // Builds the "Medium Style 4 - Accent 3" preset and registers it in the given collection.
    private static PresentationComponentHolder createMediumStyle4Accent3(TableStyleCollection styleCollection)
    {
        // Same layout as createMediumStyle4, but scheme color 6 is used for every border, region
        // and fill. The text color stays 13.
        PresentationComponentHolder style = new PresentationComponentHolder(styleCollection, new com.aspose.slides.ms.System.Guid("0505E3EF-67EA-436B-97B2-0124C06EBD24"), "Medium Style 4 - Accent 3");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();

        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getLeft().getLineFormat().setWidth(1.000000);
        regions.getLeft().getLineFormat().setStyle((byte) 0);

        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getRight().getLineFormat().setWidth(1.000000);
        regions.getRight().getLineFormat().setStyle((byte) 0);

        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getTop().getLineFormat().setWidth(1.000000);
        regions.getTop().getLineFormat().setStyle((byte) 0);

        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getBottom().getLineFormat().setWidth(1.000000);
        regions.getBottom().getLineFormat().setStyle((byte) 0);

        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideH().getLineFormat().setWidth(1.000000);
        regions.getInsideH().getLineFormat().setStyle((byte) 0);

        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getInsideV().getLineFormat().setWidth(1.000000);
        regions.getInsideV().getLineFormat().setStyle((byte) 0);

        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.400000f);

        style.getScene3D().setBold((byte) 1);
        style.getCamera().setBold((byte) 1);
        style.getLightRig().setBold((byte) 1);

        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.000000);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);

        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        style.getContour().setBold((byte) 1);

        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.200000f);

        styleCollection.addStyle(style);

        return style;
    }

	/// <summary>
	/// Create "Medium Style 4 - Accent 4"
	/// </summary>
	private static PresentationComponentHolder createMediumStyle4Accent4(TableStyleCollection styleCollection) {
		// The GUID and the display name identify this style. Calling the method twice hands
		// addStyle two separate holders that carry the same GUID and name.
		PresentationComponentHolder ctStyle = new PresentationComponentHolder(
				styleCollection,
				new com.aspose.slides.ms.System.Guid("C4B1156A-380E-4F78-BDF5-A606A8083BF9"),
				"Medium Style 4 - Accent 4");
		// Text settings are shared by the three accent methods. They use scheme color 13 for the
		// text even though every fill and border here uses 7, so the text color does not follow
		// the accent.
		TableStyleTextStyle textStyle = ctStyle.getOuterShadow();
		{
			textStyle.setFontReference((byte) 2);
			// Channels are written as a byte value over 255. Here 0 gives 0.0 for each channel; a
			// value of 255 would give 1.0.
			textStyle.getFontReferenceColor().setFloatR(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatG(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatB(0f/255.0f);	
			textStyle.setColorKind((byte) 1);
			// Both raw RGB channels and a scheme color reference are set on the same text style.
			// Keep them together when editing, since both are stored.
			textStyle.getTextColor().setSchemeColor(13);
		}
		// The object returned by getLeft is the one that carries the six edge borders and the base
		// fill for this style.
		TableStyleRegions wholeTbl = ctStyle.getTopBorder();
		{
			// bdrRgn is only an alias of wholeTbl, so every setter below changes the same object
			// that ctStyle holds.
			TableStyleRegions bdrRgn = wholeTbl;
			// All six edges (left, right, top, bottom, insideH, insideV) get identical settings:
			// line style 1, fill type 1, the accent's scheme color, width 1.0 and style 0.
			// Changing the accent means changing every one of them, or the edges will stop
			// matching the fill.
			bdrRgn.getLeft().setLineType((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			// The base fill uses the same scheme color as the borders. Only the color transform
			// below makes it differ.
			bdrRgn.getThemeableFill().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			// The base fill gets transform value 0.2. The bottom border and right border fills
			// below get 0.4 with the same first argument, so they differ from the base fill only
			// by this number.
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			// The bottom border and right border blocks are identical. Keep their scheme color and
			// transform in step with each other.
			ctStyle.getBottomBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			// Scene3D, camera, light rig and contour receive only a line style and no fill.
			// Anything else on them is left as the holder's constructor set it.
			ctStyle.getScene3D().setBold((byte) 1);
		}
		{
			ctStyle.getCamera().setBold((byte) 1);
		}
		{
			ctStyle.getLightRig().setBold((byte) 1);
		}
		{
			// This top line is 2.0 wide, twice the 1.0 used for the table edges. Its fill uses
			// transform 0.2, matching the base fill rather than the 0.4 border fills.
			ctStyle.getShadowSettings().getTop().setLineType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setBold((byte) 1);
		}
		{
			// The reflection fill repeats the base fill exactly: the same scheme color and
			// transform 0.2.
			ctStyle.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		// Registration comes last, after every part is set. Whatever addStyle does on receipt
		// therefore sees the finished style.
		styleCollection.addStyle(ctStyle);
		// The returned object is the same reference that was passed to addStyle.
		return ctStyle;
	}

	/// <summary>
	/// Create "Medium Style 4 - Accent 5"
	/// </summary>
	private static PresentationComponentHolder createMediumStyle4Accent5(TableStyleCollection styleCollection) {
		// This method matches the Accent 4 builder step for step. Only the GUID, the name and the
		// scheme color differ: 8 instead of 7 everywhere except the text.
		PresentationComponentHolder ctStyle = new PresentationComponentHolder(
				styleCollection,
				new com.aspose.slides.ms.System.Guid("22838BEF-8BB2-4498-84A7-C5851F593DF1"),
				"Medium Style 4 - Accent 5");
		TableStyleTextStyle textStyle = ctStyle.getOuterShadow();
		{
			textStyle.setFontReference((byte) 2);
			textStyle.getFontReferenceColor().setFloatR(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatG(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatB(0f/255.0f);	
			textStyle.setColorKind((byte) 1);
			textStyle.getTextColor().setSchemeColor(13);
		}
		TableStyleRegions wholeTbl = ctStyle.getTopBorder();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineType((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			// Every scheme color of 8 in this method must change together. A single leftover value
			// would give one edge or fill a different color from the rest.
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			bdrRgn.getThemeableFill().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setBold((byte) 1);
		}
		{
			ctStyle.getCamera().setBold((byte) 1);
		}
		{
			ctStyle.getLightRig().setBold((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setBold((byte) 1);
		}
		{
			ctStyle.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		styleCollection.addStyle(ctStyle);
		return ctStyle;
	}

	/// <summary>
	/// Create "Medium Style 4 - Accent 6"
	/// </summary>
	private static PresentationComponentHolder createMediumStyle4Accent6(TableStyleCollection styleCollection) {
		// This method matches the Accent 4 builder step for step. Only the GUID, the name and the
		// scheme color differ: 9 instead of 7 everywhere except the text.
		PresentationComponentHolder ctStyle = new PresentationComponentHolder(
				styleCollection,
				new com.aspose.slides.ms.System.Guid("16D9F66E-5EB9-4882-86FB-DCBF35E3C3E4"),
				"Medium Style 4 - Accent 6");
		TableStyleTextStyle textStyle = ctStyle.getOuterShadow();
		{
			textStyle.setFontReference((byte) 2);
			textStyle.getFontReferenceColor().setFloatR(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatG(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatB(0f/255.0f);	
			textStyle.setColorKind((byte) 1);
			textStyle.getTextColor().setSchemeColor(13);
		}
		TableStyleRegions wholeTbl = ctStyle.getTopBorder();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineType((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			// Every scheme color of 9 in this method must change together. A single leftover value
			// would give one edge or fill a different color from the rest.
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			bdrRgn.getThemeableFill().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setBold((byte) 1);
		}
		{
			ctStyle.getCamera().setBold((byte) 1);
		}
		{
			ctStyle.getLightRig().setBold((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setBold((byte) 1);
		}
		{
			ctStyle.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		styleCollection.addStyle(ctStyle);
		return ctStyle;
	}

	/// <summary>
	/// Create "Dark Style 1"
	/// </summary>
	private static PresentationComponentHolder createDarkStyle1(TableStyleCollection styleCollection) {
		// This style does not follow the accent layout. Its edges use fill type 0, the fills use
		// scheme color 13 and the text and the 2.0 lines use 14. It also sets parts the accent
		// styles leave alone: DiagonalUp, FillSettings, GlowSettings, SoftEdgeSettings,
		// LineSettings and TextSettings.
		PresentationComponentHolder ctStyle = new PresentationComponentHolder(
				styleCollection,
				new com.aspose.slides.ms.System.Guid("E8034E78-7F5D-4C2E-B375-FC64B27BC917"),
				"Dark Style 1");
		TableStyleTextStyle textStyle = ctStyle.getOuterShadow();
		{
			textStyle.setFontReference((byte) 2);
			textStyle.getFontReferenceColor().setFloatR(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatG(0f/255.0f);
			textStyle.getFontReferenceColor().setFloatB(0f/255.0f);	
			textStyle.setColorKind((byte) 1);
			// Text uses scheme color 14. That is the color the 2.0 lines in this method use, not
			// the fills' 13.
			textStyle.getTextColor().setSchemeColor(14);
		}
		TableStyleRegions wholeTbl = ctStyle.getTopBorder();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineType((byte) 1);
			// Each edge gets only a line style and fill type 0. No color, width or style is set on
			// these edges, unlike the accent styles.
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getRight().setLineType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getTop().setLineType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getBottom().setLineType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getInsideH().setLineType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getInsideV().setLineType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getThemeableFill().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			// The base fill uses scheme color 13 with transform 0.2. The bottom border and right
			// border fills use 0.4.
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setBold((byte) 1);
		}
		{
			// DiagonalUp and FillSettings mirror each other: one sets its left line and the other
			// its right line, each 2.0 wide in scheme color 14. Both fills use 13 with transform
			// 0.6.
			ctStyle.getDiagonalUp().getLeft().setLineType((byte) 1);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
			ctStyle.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			// The value 0.6 is the largest transform in this method, above the base 0.2 and the
			// border 0.4.
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			ctStyle.getCamera().setBold((byte) 1);
		}
		{
			// The block is the right-hand counterpart of the DiagonalUp block above. Keep the two
			// in step.
			ctStyle.getFillSettings().getRight().setLineType((byte) 1);
			ctStyle.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getFillSettings().getRight().getLineFormat().setWidth(2.0);
			ctStyle.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
			ctStyle.getFillSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			ctStyle.getLightRig().setBold((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			// GlowSettings, SoftEdgeSettings, LineSettings and TextSettings each set a single line
			// with fill type 0 and nothing else.
			ctStyle.getGlowSettings().getLeft().setLineType((byte) 1);
			ctStyle.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getSoftEdgeSettings().getRight().setLineType((byte) 1);
			ctStyle.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getContour().setBold((byte) 1);
		}
		{
			// The reflection line is set on the bottom, at 2.0 in scheme color 14, like the other
			// 2.0 lines in this method.
			ctStyle.getReflectionSettings().getBottom().setLineType((byte) 1);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
			ctStyle.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			// This fill sets scheme color 13 but adds no color transform, unlike every other fill
			// in this method.
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		}
		{
			// LineSettings sets its left line and TextSettings its right one. Both use the same
			// fill-type-0 pattern as GlowSettings and SoftEdgeSettings.
			ctStyle.getLineSettings().getLeft().setLineType((byte) 1);
			ctStyle.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getTextSettings().getRight().setLineType((byte) 1);
			ctStyle.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		}	
		// As in the other builders, the style is registered only after all parts are set, and the
		// same reference is returned.
		styleCollection.addStyle(ctStyle);
		return ctStyle;
	}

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
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);
        TableStyleRegions regions;
        // Every edge of this regions object gets border type 1 with fill type 0, and none of them
        // gets a colour, width or style. Only the themeable fill below is coloured: solid fill
        // type 1 with the accent index and no transform.
        regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 4 is this preset's accent scheme colour. It recurs in each accented fill below, so
        // changing the accent means changing every occurrence.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Colour transform entry 1 with value 0.6 is added to the accent colour. The bottom
        // border, right border, diagonal-up and fill-settings fills all use this same pair, so
        // those four fills end up with identical colours.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        // The single coloured edges in this method all follow one pattern. Each gets border type
        // 1, fill type 1 with scheme colour 14, width 2.0 and style 0. The pattern repeats for the
        // fill-settings right edge, the shadow-settings top edge and the reflection-settings
        // bottom edge.
        style.getDiagonalUp().getLeft().setLineType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setLineType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // This is the only accented fill in the method whose transform value is 0.4. The other
        // transformed accent fills all add entry 1 with 0.6, so keep this one distinct when
        // aligning values.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        // These edges, and the matching ones for soft edge, line and text settings further down,
        // get border type 1 with fill type 0 and nothing else. They carry no colour, width or
        // style, unlike the edges that use fill type 1.
        style.getGlowSettings().getLeft().setLineType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setLineType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        // This fill uses scheme colour 13 instead of the accent index and adds no colour
        // transform. It stays 13 in all three presets, so it must not change when the accent index
        // changes.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setLineType((byte) 1);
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
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);
        TableStyleRegions regions;
        regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 5 is this preset's accent scheme colour. It recurs in each accented fill below,
        // and fill types, transforms and edge settings otherwise match Accent 1.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setLineType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setLineType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
        // The 0.4 transform value appears here as in Accent 1. Every other accented fill in this
        // method uses 0.6.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        style.getGlowSettings().getLeft().setLineType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setLineType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setColorKind((byte) 1);
        // Only the Accent 2 preset sets a font colour on the contour object. In Accent 1 and
        // Accent 3 the contour gets the bold flag only. This is the one difference between the
        // presets beyond the accent index.
        style.getContour().getTextColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setLineType((byte) 1);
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
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(14);
        TableStyleRegions regions;
        regions = style.getTopBorder();
        regions.getLeft().setLineType((byte) 1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getRight().setLineType((byte) 1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getTop().setLineType((byte) 1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getBottom().setLineType((byte) 1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideH().setLineType((byte) 1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getInsideV().setLineType((byte) 1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        regions.getThemeableFill().setFillType((byte) 1);
        regions.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // Index 6 is this preset's accent scheme colour. It recurs in each accented fill below,
        // and the remaining values match Accent 1.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getScene3D().setBold((byte) 1);
        style.getDiagonalUp().getLeft().setLineType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getCamera().setBold((byte) 1);
        style.getFillSettings().getRight().setLineType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
        style.getFillSettings().getThemeableFill().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.6f);
        style.getLightRig().setBold((byte) 1);
        style.getShadowSettings().getTop().setLineType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        style.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        // The 0.4 transform value again marks the shadow-settings fill as the only accented fill
        // here that does not use 0.6.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.4f);
        style.getGlowSettings().getLeft().setLineType((byte) 1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getSoftEdgeSettings().getRight().setLineType((byte) 1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getContour().setBold((byte) 1);
        style.getReflectionSettings().getBottom().setLineType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte) 1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        style.getTextSettings().getRight().setLineType((byte) 1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        // As in the other presets, the style reaches the collection only after all properties are
        // assigned.
        styleCollection.addStyle(style);
        return style;
    }

    private static PresentationComponentHolder createDarkStyle1Accent4(TableStyleCollection tableStyles)
    {
        // The GUID and display name are fixed literals, so every call gives the same identity.
        // This method and the Accent 5 and 6 builders differ only in GUID, name, and the accent
        // scheme index (7, 8 or 9).
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid("E929F9F4-4A8F-4326-A1B4-22849713DDAB"),
                "Dark Style 1 - Accent 4");

        // This text style sets both an RGB font colour of 0, 0, 0 and scheme text colour 14. The
        // same four steps recur at the start of every preset in this class.
        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        // All six line regions of the whole-table style get line kind 1 with fill type 0. No solid
        // colour is set on them; a colour is set only where a fill type is 1.
        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineType((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineType((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineType((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineType((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineType((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        // The whole-table fill uses the plain accent colour (7). The regions below use the same
        // colour with a transform of 0.6f or 0.4f.
        regions.getThemeableFill().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        // BottomBorder, RightBorder, DiagonalUp and FillSettings all get the accent colour (7)
        // plus a kind-1 transform of 0.6f. Changing one value without the others breaks the match
        // between these regions.
        style.getBottomBorder().getThemeableFill().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        // Scene3D, Camera, LightRig and Contour get only the bold flag here. They carry no fill or
        // line settings.
        style.getScene3D().setBold((byte)1);
        // Each of DiagonalUp, FillSettings, ShadowSettings and ReflectionSettings draws one edge
        // with the same line. That line is a solid fill in scheme 14, width 2.0, style 0. Keep the
        // four edge lines in step.
        style.getDiagonalUp().getLeft().setLineType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
        // ShadowSettings uses 0.4f where BottomBorder, RightBorder, DiagonalUp and FillSettings
        // use 0.6f with the same transform kind 1. This is the only thing that sets its fill apart
        // from theirs.
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        // GlowSettings left, SoftEdgeSettings right, LineSettings left and TextSettings right
        // reuse the whole-table line setting: kind 1, fill type 0.
        style.getGlowSettings().getLeft().setLineType((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineType((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        // This is the only fill here that uses scheme 13 instead of the accent index, so it stays
        // the same across Accent 4, 5 and 6 and carries no colour transform.
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineType((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        // The style is added to the collection only after every property above is set, so the
        // collection never holds a half-built preset. Each call builds a new holder with the same
        // fixed GUID and name, so call it once per collection.
        tableStyles.addStyle(style);
        return style;
    }

    private static PresentationComponentHolder createDarkStyle1Accent5(TableStyleCollection tableStyles)
    {
        // This is the same layout as Dark Style 1 - Accent 4, with scheme colour 8 in place of 7
        // in every accent-coloured fill. Line colours (14) and the ReflectionSettings fill (13)
        // are unchanged.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid(
                "8FD4443E-F989-4FC4-A0C8-D5A2AF1F390B"), "Dark Style 1 - Accent 5");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineType((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineType((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineType((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineType((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineType((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

        style.getBottomBorder().getThemeableFill().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getScene3D().setBold((byte)1);
        style.getDiagonalUp().getLeft().setLineType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        style.getGlowSettings().getLeft().setLineType((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineType((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineType((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        tableStyles.addStyle(style);
        return style;
    }

    private static PresentationComponentHolder createDarkStyle1Accent6(TableStyleCollection tableStyles)
    {
        // This is the same layout as Dark Style 1 - Accent 4, with scheme colour 9 in place of 7
        // in every accent-coloured fill. Line colours (14) and the ReflectionSettings fill (13)
        // are unchanged.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid(
                "AF606853-7671-496A-8E4F-DF71F8EC918B"), "Dark Style 1 - Accent 6");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        textStyle.getTextColor().setSchemeColor(14);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineType((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineType((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineType((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineType((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineType((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        style.getBottomBorder().getThemeableFill().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getRightBorder().getThemeableFill().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getScene3D().setBold((byte)1);
        style.getDiagonalUp().getLeft().setLineType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
        style.getDiagonalUp().getLeft().getLineFormat().setStyle((byte)0);
        style.getDiagonalUp().getThemeableFill().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(  1, 0.6f);
        style.getCamera().setBold((byte)1);
        style.getFillSettings().getRight().setLineType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getFillSettings().getRight().getLineFormat().setWidth(2.0);
        style.getFillSettings().getRight().getLineFormat().setStyle((byte)0);
        style.getFillSettings().getThemeableFill().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.6f);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);
        style.getShadowSettings().getThemeableFill().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                1,
                0.4f);
        style.getGlowSettings().getLeft().setLineType((byte)1);
        style.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getSoftEdgeSettings().getRight().setLineType((byte)1);
        style.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getContour().setBold((byte)1);
        style.getReflectionSettings().getBottom().setLineType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
        style.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
        style.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getLineSettings().getLeft().setLineType((byte)1);
        style.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        style.getTextSettings().getRight().setLineType((byte)1);
        style.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        tableStyles.addStyle(style);
        return style;
    }

    private static PresentationComponentHolder createDarkStyle2(TableStyleCollection tableStyles)
    {
        // This preset has no accent index, so it has only one variant. Every fill and the table
        // text use scheme colour 13. Only Contour text uses 14.
        PresentationComponentHolder style = new PresentationComponentHolder(tableStyles, new Guid("5202B0CA-FC54-4496-8BCA-5EF66A818D29"),
                "Dark Style 2");

        TableStyleTextStyle textStyle = style.getOuterShadow();
        textStyle.setFontReference((byte)2);
        textStyle.getFontReferenceColor().setFloatR(0.0f);
        textStyle.getFontReferenceColor().setFloatG(0.0f);
        textStyle.getFontReferenceColor().setFloatB(0.0f);
        textStyle.setColorKind((byte)1);
        // The table text uses scheme 13 here, where every Dark Style 1 preset uses 14.
        textStyle.getTextColor().setSchemeColor(13);

        TableStyleRegions regions = style.getTopBorder();
        regions.getLeft().setLineType((byte)1);
        regions.getLeft().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getRight().setLineType((byte)1);
        regions.getRight().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getTop().setLineType((byte)1);
        regions.getTop().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getBottom().setLineType((byte)1);
        regions.getBottom().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideH().setLineType((byte)1);
        regions.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getInsideV().setLineType((byte)1);
        regions.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
        regions.getThemeableFill().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().setFillType((byte)1);
        regions.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // The whole-table fill uses transform kind 0 at 0.2f, not kind 1 as in Dark Style 1.
        // ShadowSettings repeats this exact pair, so the two fills match.
        regions.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.2f);

        style.getBottomBorder().getThemeableFill().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // BottomBorder and RightBorder use the same kind-0 transform at 0.4f, so they differ from
        // the whole-table fill only by this value.
        style.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.4f);
        style.getRightBorder().getThemeableFill().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.4f);
        style.getScene3D().setBold((byte)1);
        style.getCamera().setBold((byte)1);
        style.getLightRig().setBold((byte)1);
        style.getShadowSettings().getTop().setLineType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        // This top line is width 4.0 with style 1, against 2.0 and style 0 for every edge line in
        // Dark Style 1. It is the only line this preset draws besides the fill-type-0 borders.
        style.getShadowSettings().getTop().getLineFormat().setWidth(4.0);
        style.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
        style.getShadowSettings().getThemeableFill().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        style.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(
                0,
                0.2f);

        // Contour is the only region here with its own full text style: font index 2, RGB 0, 0, 0,
        // and scheme 14. That gives it a different text colour from the table text (13).
        style.getContour().setFontReference((byte)2);
        style.getContour().getFontReferenceColor().setFloatR(0.0f);
        style.getContour().getFontReferenceColor().setFloatG(0.0f);
        style.getContour().getFontReferenceColor().setFloatB(0.0f);
        style.getContour().setColorKind((byte)1);
        style.getContour().getTextColor().setSchemeColor(14);
        style.getContour().setBold((byte)1);

        // There are no DiagonalUp or FillSettings settings in this preset. ReflectionSettings gets
        // only a plain scheme-13 fill with no transform.
        style.getReflectionSettings().getThemeableFill().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
        style.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
        tableStyles.addStyle(style);
        return style;
    }

    /**
     * Dark Style 2 with a pair of accents. The Accent 3/4 and Accent 5/6 builders repeat this body
     * step for step and differ only in scheme colors. Here 4 is used for the region, banding and
     * shadow-settings fills, and 5 for the reflection-settings fill. Keep the three methods in
     * step when changing one.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent1Accent2(TableStyleCollection coll) {
        // The id and the name are fixed literals, so every call gives a style with the same
        // identity. Each builder passes its own distinct id.
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("0660B408-B3CF-4A94-85FC-2B1E0A45F4A2"), "Dark Style 2 - Accent 1/Accent 2");
        // The text style gets font reference index 2 with a black font-reference color (all float
        // channels 0), then text color mode 1 with scheme color 13.
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        // All six edges of this region get line source 1 and fill type 0. Only the region's own
        // fill, set below, gets a color.
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineType((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineType((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineType((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineType((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // Every colored fill in this class takes this form: fill source 1, fill type 1, then a
        // scheme color.
        top.getThemeableFill().setFillType((byte) 1);
        top.getThemeableFill().getFillFormat().setFillType((byte) 1);
        top.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        // Transform 0 with 0.2 is used here and on the shadow-settings fill, and 0.4 on the bottom
        // and right fills. These parts share one scheme color and differ only in this amount.
        top.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        // These three parts only get bold flag 1; nothing else on them is set.
        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        // Only the top edge of this part gets a line: scheme color 13, width 4, style 1. Its fill
        // repeats the region's color and 0.2 transform.
        mtcs.getShadowSettings().getTop().setLineType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        // Same font reference as the text style above, but with scheme color 14 instead of 13, and
        // bold set.
        mtcs.getContour().setFontReference((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setColorKind((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        // The reflection-settings fill has no color transform. It uses the second color of the
        // pair, one above the rest (5 here against 4).
        mtcs.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(5);

        // Added to the collection only after every property is set. The same holder is then
        // returned to the caller.
        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Same steps as the Accent 1/Accent 2 builder, with scheme color 6 in place of 4 and 7 in
     * place of 5.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent3Accent4(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("91EBBBCC-DAD2-459C-BE2E-F6DE35CF9A28"), "Dark Style 2 - Accent 3/Accent 4");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineType((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineType((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineType((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineType((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getThemeableFill().setFillType((byte) 1);
        top.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // 6 is the primary color of this pair. The banding and shadow-settings fills below must
        // use the same value.
        top.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        top.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        mtcs.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        mtcs.getShadowSettings().getTop().setLineType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(6);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getContour().setFontReference((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setColorKind((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        mtcs.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        // The second color of the pair: one above the primary 6.
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);

        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Same steps as the Accent 1/Accent 2 builder, with 8 in place of 4 and 9 in place of 5.
     * Across the three dark builders the primary color runs 4, 6, 8, and the reflection color is
     * always one higher.
     */
    private static PresentationComponentHolder buildDarkStyle2Accent5Accent6(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("46F890A9-2807-4EBB-B81D-B2AA78EC7F39"), "Dark Style 2 - Accent 5/Accent 6");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        textStyle.getTextColor().setSchemeColor(13);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineType((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineType((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getTop().setLineType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getBottom().setLineType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideH().setLineType((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineType((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getThemeableFill().setFillType((byte) 1);
        top.getThemeableFill().getFillFormat().setFillType((byte) 1);
        // 8 is the primary color of this pair and recurs in every fill below except the
        // reflection-settings fill.
        top.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        top.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
        mtcs.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
        mtcs.getRightBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);

        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        mtcs.getShadowSettings().getTop().setLineType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(13);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(4);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);

        mtcs.getContour().setFontReference((byte) 2);
        mtcs.getContour().getFontReferenceColor().setFloatR(0);
        mtcs.getContour().getFontReferenceColor().setFloatG(0);
        mtcs.getContour().getFontReferenceColor().setFloatB(0);
        mtcs.getContour().setColorKind((byte) 1);
        mtcs.getContour().getTextColor().setSchemeColor(14);
        mtcs.getContour().setBold((byte) 1);

        mtcs.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
        // The second color of the pair: one above the primary 8.
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);

        coll.addStyle(mtcs);
        return mtcs;
    }

    /**
     * Single-accent light style built around scheme color 8, the same value the Accent 5/Accent 6
     * builder uses as its primary. Unlike the dark styles, it sets colored lines (width 1, style
     * 0). It also leaves the region and shadow-settings fills at fill type 0.
     */
    private static PresentationComponentHolder buildLightStyle1Accent5(TableStyleCollection coll) {
        PresentationComponentHolder mtcs = new PresentationComponentHolder(coll, new com.aspose.slides.ms.System.Guid("5FD0F851-EC5A-4D38-B0AD-8093EC10F338"), "Light Style 1 - Accent 5");
        TableStyleTextStyle textStyle = mtcs.getOuterShadow();
        textStyle.setFontReference((byte) 2);
        textStyle.getFontReferenceColor().setFloatR(0);
        textStyle.getFontReferenceColor().setFloatG(0);
        textStyle.getFontReferenceColor().setFloatB(0);
        textStyle.setColorKind((byte) 1);
        // Text color is scheme color 1 here, where the dark styles use 13.
        textStyle.getTextColor().setSchemeColor(1);
        TableStyleRegions top = mtcs.getTopBorder();
        top.getLeft().setLineType((byte) 1);
        top.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getRight().setLineType((byte) 1);
        top.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
        // Only the top and bottom edges of this region get a colored line. Left, right and both
        // inside edges keep fill type 0.
        top.getTop().setLineType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        top.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        top.getTop().getLineFormat().setWidth(1);
        top.getTop().getLineFormat().setStyle((byte) 0);
        top.getBottom().setLineType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        top.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        top.getBottom().getLineFormat().setWidth(1);
        top.getBottom().getLineFormat().setStyle((byte) 0);
        top.getInsideH().setLineType((byte) 1);
        top.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
        top.getInsideV().setLineType((byte) 1);
        top.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
        // The region itself gets fill type 0 with no color, so only its top and bottom lines carry
        // scheme color 8.
        top.getThemeableFill().setFillType((byte) 1);
        top.getThemeableFill().getFillFormat().setFillType((byte) 0);
        mtcs.getBottomBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        // The banding fills use transform 5 with 0.2, where the dark styles use transform 0.
        mtcs.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        mtcs.getRightBorder().getThemeableFill().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2f);
        mtcs.getScene3D().setBold((byte) 1);
        mtcs.getCamera().setBold((byte) 1);
        mtcs.getLightRig().setBold((byte) 1);

        // The shadow-settings part copies the region's line exactly (scheme 8, width 1, style 0)
        // and leaves its fill at type 0.
        mtcs.getShadowSettings().getTop().setLineType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getShadowSettings().getTop().getLineFormat().setWidth(1);
        mtcs.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
        mtcs.getShadowSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        // Contour only gets the bold flag. Its font reference and text color are left unset,
        // unlike in the dark styles.
        mtcs.getContour().setBold((byte) 1);
        // The reflection-settings part gets a bottom line in the same form and no colored fill.
        mtcs.getReflectionSettings().getBottom().setLineType((byte) 1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
        mtcs.getReflectionSettings().getBottom().getLineFormat().setWidth(1);
        mtcs.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
        mtcs.getReflectionSettings().getThemeableFill().setFillType((byte) 1);
        mtcs.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 0);

        coll.addStyle(mtcs);
        return mtcs;
    }
}

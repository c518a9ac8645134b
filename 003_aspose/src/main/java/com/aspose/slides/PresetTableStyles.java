package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Builds the built-in table styles by preset number. Each builder makes a new holder with its own
 * fixed GUID and display name, fills in its settings and adds it to the given collection.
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
                return createThemedStyle2Accent1(col);

            case 12: 
                return createThemedStyle2Accent2(col);

            case 13: 
                return createThemedStyle2Accent3(col);

            case 14: 
                return createThemedStyle2Accent4(col);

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
                return createLightStyle3Accent4(col);

            case 39: 
                return createLightStyle3Accent5(col);

            case 40: 
                return createLightStyle3Accent6(col);

            case 41: 
                return createMediumStyle1(col);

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
                return createLastPresetStyle(col);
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
        os.setFontRefIndex( (byte) 2 );
        os.getFontPresetColor( ).setPresetColor( 7 );
        os.setBoldFlag( (byte) 1 );
        os.getFontSchemeColor( ).setSchemeColor( 13 );

        // top border        
        TableStyleRegions tb = ts.getTopBorder( );
        // All six lines of this region get the same settings: line style 1, solid fill type 1,
        // scheme color 14, width 1.0 and style 0. A change to one usually belongs on all six.
        tb.getLeft( ).setLineStyle( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getLeft( ).getLineFormat( ).setWidth( 1.0 );
        tb.getLeft( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getRight( ).setLineStyle( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getRight( ).getLineFormat( ).setWidth( 1.0 );
        tb.getRight( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getTop( ).setLineStyle( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getTop( ).getLineFormat( ).setWidth( 1.0 );
        tb.getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getBottom( ).setLineStyle( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getBottom( ).getLineFormat( ).setWidth( 1.0 );
        tb.getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideH( ).setLineStyle( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideH( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideH( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideV( ).setLineStyle( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideV( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideV( ).getLineFormat( ).setStyle( (byte) 0 );
        // The themeable flag is switched on before the fill is filled in. The same order is used
        // for every region fill in this builder.
        tb.getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        // This region's fill differs from the bottom and right border fills only in this transform
        // value: 0.2 here against 0.4 there. The first argument is 0 in all three.
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.2f );

        // bottom border
        ts.getBottomBorder( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        // Sets only the themeable fill. No line settings are made for this region.
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // right border
        ts.getRightBorder( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // 3-D
        ts.getScene3D( ).setFontRefIndex( (byte) 2 );
        ts.getScene3D( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getScene3D( ).setBoldFlag( (byte) 1 );
        ts.getScene3D( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getScene3D( ).setItalicFlag( (byte) 1 );

        // diagonal up
        ts.getDiagonalUp( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        // The fill here has no color transform, unlike the three border fills above.
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // camera
        ts.getCamera( ).setFontRefIndex( (byte) 2 );
        ts.getCamera( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getCamera( ).setBoldFlag( (byte) 1 );
        ts.getCamera( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getCamera( ).setItalicFlag( (byte) 1 );

        // fill
        ts.getFillSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // light rig
        ts.getLightRig( ).setFontRefIndex( (byte) 2 );
        ts.getLightRig( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getLightRig( ).setBoldFlag( (byte) 1 );
        ts.getLightRig( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getLightRig( ).setItalicFlag( (byte) 1 );

        // shadow
        ts.getShadowSettings( ).getTop( ).setLineStyle( (byte) 1 );
        // A single top line with width 3.0, three times the 1.0 used for the top border region's
        // lines.
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setWidth( 3.0 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getShadowSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 4 );

        // contour
        ts.getContour( ).setFontRefIndex( (byte) 2 );
        ts.getContour( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getContour( ).setBoldFlag( (byte) 1 );
        ts.getContour( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getContour( ).setItalicFlag( (byte) 1 );

        // reflection
        ts.getReflectionSettings( ).getBottom( ).setLineStyle( (byte) 1 );
        // Mirrors the shadow settings, but on the bottom line instead of the top. Width is again
        // 3.0.
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setWidth( 3.0 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getReflectionSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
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
        os.setFontRefIndex( (byte) 2 );
        os.getFontPresetColor( ).setPresetColor( 7 );
        os.setBoldFlag( (byte) 1 );
        os.getFontSchemeColor( ).setSchemeColor( 13 );

        // top border        
        TableStyleRegions tb = ts.getTopBorder( );
        tb.getLeft( ).setLineStyle( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getLeft( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getLeft( ).getLineFormat( ).setWidth( 1.0 );
        tb.getLeft( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getRight( ).setLineStyle( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getRight( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getRight( ).getLineFormat( ).setWidth( 1.0 );
        tb.getRight( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getTop( ).setLineStyle( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getTop( ).getLineFormat( ).setWidth( 1.0 );
        tb.getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getBottom( ).setLineStyle( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getBottom( ).getLineFormat( ).setWidth( 1.0 );
        tb.getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideH( ).setLineStyle( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideH( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideH( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideH( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getInsideV( ).setLineStyle( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        tb.getInsideV( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        tb.getInsideV( ).getLineFormat( ).setWidth( 1.0 );
        tb.getInsideV( ).getLineFormat( ).setStyle( (byte) 0 );
        tb.getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        tb.getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        // The transform steps 0.2 here and 0.4 on the bottom and right border fills match the
        // Accent 1 builder. Only the scheme color differs.
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        tb.getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.2f );

        // bottom border
        ts.getBottomBorder( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        ts.getBottomBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // right border
        ts.getRightBorder( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );
        ts.getRightBorder( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).getColorTransform( ).add( 0, 0.4f );

        // 3-D
        ts.getScene3D( ).setFontRefIndex( (byte) 2 );
        ts.getScene3D( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getScene3D( ).setBoldFlag( (byte) 1 );
        ts.getScene3D( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getScene3D( ).setItalicFlag( (byte) 1 );

        // diagonal up
        ts.getDiagonalUp( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getDiagonalUp( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // camera
        ts.getCamera( ).setFontRefIndex( (byte) 2 );
        ts.getCamera( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getCamera( ).setBoldFlag( (byte) 1 );
        ts.getCamera( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getCamera( ).setItalicFlag( (byte) 1 );

        // fill
        ts.getFillSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getFillSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // light rig
        ts.getLightRig( ).setFontRefIndex( (byte) 2 );
        ts.getLightRig( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getLightRig( ).setBoldFlag( (byte) 1 );
        ts.getLightRig( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getLightRig( ).setItalicFlag( (byte) 1 );

        // shadow
        ts.getShadowSettings( ).getTop( ).setLineStyle( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setWidth( 3.0 );
        ts.getShadowSettings( ).getTop( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getShadowSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getShadowSettings( ).getThemeableFill( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 13 );

        // contour
        ts.getContour( ).setFontRefIndex( (byte) 2 );
        ts.getContour( ).getFontPresetColor( ).setPresetColor( 7 );
        ts.getContour( ).setBoldFlag( (byte) 1 );
        ts.getContour( ).getFontSchemeColor( ).setSchemeColor( 14 );
        ts.getContour( ).setItalicFlag( (byte) 1 );

        // reflection
        ts.getReflectionSettings( ).getBottom( ).setLineStyle( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).setFillType( (byte) 1 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).getFillFormat( ).getSolidFillColor( ).setSchemeColor( 14 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setWidth( 3.0 );
        ts.getReflectionSettings( ).getBottom( ).getLineFormat( ).setStyle( (byte) 0 );
        ts.getReflectionSettings( ).getThemeableFill( ).setThemeableEnabled( (byte) 1 );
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
		os.setFontRefIndex((byte) 2);
		// The font color is given as float channels, all 0.0, rather than as preset color 7 like
		// the other builders. Bold is set and italic is left unset.
		os.getFontPresetColor().setFloatR(0.0F);
		os.getFontPresetColor().setFloatG(0.0F);
		os.getFontPresetColor().setFloatB(0.0F);
		os.setBoldFlag((byte) 1);
		os.getFontSchemeColor().setSchemeColor(1);
		
		// Top border
		TableStyleRegions tb = ts.getTopBorder();
		
		// Left and right
		tb.getLeft().setLineStyle((byte) 1);	
		// Each line keeps line style 1 but gets fill type 0, where the other builders use 1. No
		// color, width or style is set for these lines.
		tb.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		tb.getRight().setLineStyle((byte) 1);	
		tb.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Top
		tb.getTop().setLineStyle((byte) 1);	
		tb.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Bottom
		tb.getBottom().setLineStyle((byte) 1);	
		tb.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Inside H
		tb.getInsideH().setLineStyle((byte) 1);	
		tb.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Inside V
		tb.getInsideV().setLineStyle((byte) 1);	
		tb.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
		
		// Fill
		tb.getThemeableFill().setThemeableEnabled((byte) 1);	
		// The region fill is switched on as themeable but given fill type 0, with no color set.
		tb.getThemeableFill().getFillFormat().setFillType((byte) 0);
		
		// Added last, after both regions are configured.
		col.addStyle(ts);
		
		return ts;
	}
	
}

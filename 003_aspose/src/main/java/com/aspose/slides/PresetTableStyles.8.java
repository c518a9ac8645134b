package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * Builds preset table styles and registers each one in the given style collection.
 */
class PresetTableStyles
{
	/**
	 * Builds the "Medium Style 2 - Accent 5" preset, hands it to tsc.addStyle and returns that
	 * same holder. addStyle runs only after every part is set, so an exception partway through
	 * leaves tsc without this style. The Guid and name are literals and nothing here checks tsc
	 * first, so a second call passes another holder with the same Guid to addStyle.
	 */
	private static PresentationComponentHolder CreateMediumStyle2Accent5(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("7DF18680-E054-41AD-8BC1-D1AEF772440D"),"Medium Style 2 - Accent 5");
		TableStyleTextStyle pl = npl.getOuterShadow();
		// Where a text style in this file sets a color, it sets both getFontColor() and
		// getFontSchemeColor(), with setFontScheme between them.
		pl.setFontFamily((byte)2);
		pl.getFontColor().setPresetColor(7);
		pl.setFontScheme((byte)1);
		pl.getFontSchemeColor().setSchemeColor(13);
		TableStyleRegions r = npl.getTopBorder();
		// In this file, line style 1 is always followed by settings under getLineFormat(), and
		// line style 2 by getLineColor() plus setThemeIndex. No edge mixes the two, so keep each
		// pair together when changing the style byte.
		r.getLeft().setLineStyle((byte)1);
		r.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getLeft().getLineFormat().setWidth(1);
		r.getLeft().getLineFormat().setStyle((byte)0);

		// Left, Right, Top, Bottom, InsideH and InsideV carry identical values: fill type 1,
		// scheme color 14, width 1, style 0. The blocks differ only in the getter.
		r.getRight().setLineStyle((byte)1);
		r.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getRight().getLineFormat().setWidth(1);
		r.getRight().getLineFormat().setStyle((byte)0);

		r.getTop().setLineStyle((byte)1);
		r.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getTop().getLineFormat().setWidth(1);
		r.getTop().getLineFormat().setStyle((byte)0);

		r.getBottom().setLineStyle((byte)1);
		r.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getBottom().getLineFormat().setWidth(1);
		r.getBottom().getLineFormat().setStyle((byte)0);

		r.getInsideH().setLineStyle((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getInsideH().getLineFormat().setWidth(1);
		r.getInsideH().getLineFormat().setStyle((byte)0);

		r.getInsideV().setLineStyle((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		r.getInsideV().getLineFormat().setWidth(1);
		r.getInsideV().getLineFormat().setStyle((byte)0);

		r.getThemeableFill().setFillStyle((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)1);
		r.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		// Transform kind 0 at 0.2F here. BottomBorder and RightBorder use the same kind at 0.4F,
		// so those fills differ from r's only by this amount.
		r.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2F);

		npl.getBottomBorder().getThemeableFill().setFillStyle((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

		npl.getRightBorder().getThemeableFill().setFillStyle((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4F);

		// Scene3D, Camera, LightRig and Contour below repeat the same five text settings, with
		// scheme color 14 where OuterShadow uses 13.
		npl.getScene3D().setFontFamily((byte)2);
		npl.getScene3D().getFontColor().setPresetColor(7);
		npl.getScene3D().setFontScheme((byte)1);
		npl.getScene3D().getFontSchemeColor().setSchemeColor(14);
		npl.getScene3D().setFontStyle((byte)1);

		// DiagonalUp, AccentRegion, ShadowSettings and ReflectionSettings use scheme color 8 with
		// no transform, unlike the 0.2F and 0.4F fills above.
		npl.getDiagonalUp().getThemeableFill().setFillStyle((byte)1);
		npl.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getCamera().setFontFamily((byte)2);
		npl.getCamera().getFontColor().setPresetColor(7);
		npl.getCamera().setFontScheme((byte)1);
		npl.getCamera().getFontSchemeColor().setSchemeColor(14);
		npl.getCamera().setFontStyle((byte)1);

		npl.getAccentRegion().getThemeableFill().setFillStyle((byte)1);
		npl.getAccentRegion().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getAccentRegion().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getLightRig().setFontFamily((byte)2);
		npl.getLightRig().getFontColor().setPresetColor(7);
		npl.getLightRig().setFontScheme((byte)1);
		npl.getLightRig().getFontSchemeColor().setSchemeColor(14);
		npl.getLightRig().setFontStyle((byte)1);

		// This line and the ReflectionSettings bottom line are width 3, against width 1 on every
		// edge of r.
		npl.getShadowSettings().getTop().setLineStyle((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(3);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)0);

		npl.getShadowSettings().getThemeableFill().setFillStyle((byte)1);
		npl.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		npl.getContour().setFontFamily((byte)2);
		npl.getContour().getFontColor().setPresetColor(7);
		npl.getContour().setFontScheme((byte)1);
		npl.getContour().getFontSchemeColor().setSchemeColor(14);
		npl.getContour().setFontStyle((byte)1);

		npl.getReflectionSettings().getBottom().setLineStyle((byte)1);

		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
		npl.getReflectionSettings().getBottom().getLineFormat().setWidth(3);
		npl.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);

		npl.getReflectionSettings().getThemeableFill().setFillStyle((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);

		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 2 - Accent 6". Apart from the Guid, the name and scheme color 9, the
	 * body matches CreateLightStyle2Accent4, where 7 takes the place of 9, so a change to one
	 * usually belongs in both. As with the other methods, addStyle is called last and the holder
	 * it received is returned.
	 */
	private static PresentationComponentHolder CreateLightStyle2Accent6(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("912C8C85-51F0-491E-9774-3900AFEF0FD7"),"Light Style 2 - Accent 6");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontFamily((byte)2);
		// The font color is given as three float channels, all 0, rather than as a preset color.
		pl.getFontColor().setFloatR(0);
		pl.getFontColor().setFloatG(0);
		pl.getFontColor().setFloatB(0);
		pl.setFontScheme((byte)1);
		pl.getFontSchemeColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		r.getLeft().setLineStyle((byte)2);
		r.getLeft().getLineColor().setSchemeColor(9);
		r.getLeft().setThemeIndex(1);
		r.getRight().setLineStyle((byte)2);
		r.getRight().getLineColor().setSchemeColor(9);
		r.getRight().setThemeIndex(1);
		r.getTop().setLineStyle((byte)2);
		r.getTop().getLineColor().setSchemeColor(9);
		r.getTop().setThemeIndex(1);
		r.getBottom().setLineStyle((byte)2);
		r.getBottom().getLineColor().setSchemeColor(9);
		r.getBottom().setThemeIndex(1);
		// The inside lines and r's fill set fill type 0 and no color; the fill format is touched
		// only to set the type.
		r.getInsideH().setLineStyle((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getInsideV().setLineStyle((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getThemeableFill().setFillStyle((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getTop().setLineStyle((byte)2);
		npl.getBottomBorder().getTop().getLineColor().setSchemeColor(9);
		npl.getBottomBorder().getTop().setThemeIndex(1);
		npl.getBottomBorder().getBottom().setLineStyle((byte)2);
		npl.getBottomBorder().getBottom().getLineColor().setSchemeColor(9);
		npl.getBottomBorder().getBottom().setThemeIndex(1);
		npl.getRightBorder().getLeft().setLineStyle((byte)2);
		npl.getRightBorder().getLeft().getLineColor().setSchemeColor(9);
		npl.getRightBorder().getLeft().setThemeIndex(1);
		npl.getRightBorder().getRight().setLineStyle((byte)2);
		npl.getRightBorder().getRight().getLineColor().setSchemeColor(9);
		npl.getRightBorder().getRight().setThemeIndex(1);
		npl.getBandRegion().getLeft().setLineStyle((byte)2);
		npl.getBandRegion().getLeft().getLineColor().setSchemeColor(9);
		npl.getBandRegion().getLeft().setThemeIndex(1);
		npl.getBandRegion().getRight().setLineStyle((byte)2);
		npl.getBandRegion().getRight().getLineColor().setSchemeColor(9);
		npl.getBandRegion().getRight().setThemeIndex(1);
		// These three text styles set only the font style; no color is set on them here.
		npl.getScene3D().setFontStyle((byte)1);
		npl.getCamera().setFontStyle((byte)1);
		npl.getLightRig().setFontStyle((byte)1);
		npl.getShadowSettings().getTop().setLineStyle((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
		// The only width in this method: 4 with style 1 on the ShadowSettings top line. Every
		// other line here goes through getLineColor() and carries no width.
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getContour().setFontFamily((byte)2);
		npl.getContour().getFontColor().setFloatR(0);
		npl.getContour().getFontColor().setFloatG(0);
		npl.getContour().getFontColor().setFloatB(0);
		npl.getContour().setFontScheme((byte)1);
		// Contour's scheme color is 0, while OuterShadow above uses 1.
		npl.getContour().getFontSchemeColor().setSchemeColor(0);
		npl.getContour().setFontStyle((byte)1);
		// Fill style 2 is paired with getFillColor() and setFillIndex, just as line style 2 is
		// paired with getLineColor() and setThemeIndex. Fill style 1 elsewhere goes through
		// getFillFormat().
		npl.getReflectionSettings().getThemeableFill().setFillStyle((byte)2);
		npl.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(9);
		npl.getReflectionSettings().getThemeableFill().setFillIndex(1);
		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 2 - Accent 4", the counterpart of CreateLightStyle2Accent6 with scheme
	 * color 7 in place of 9.
	 */
	private static PresentationComponentHolder CreateLightStyle2Accent4(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("17292A2E-F333-43FB-9621-5CBBE7FDCDCB"),"Light Style 2 - Accent 4");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontFamily((byte)2);
		pl.getFontColor().setFloatR(0);
		pl.getFontColor().setFloatG(0);
		pl.getFontColor().setFloatB(0);
		pl.setFontScheme((byte)1);
		pl.getFontSchemeColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		r.getLeft().setLineStyle((byte)2);
		r.getLeft().getLineColor().setSchemeColor(7);
		r.getLeft().setThemeIndex(1);
		r.getRight().setLineStyle((byte)2);
		r.getRight().getLineColor().setSchemeColor(7);
		r.getRight().setThemeIndex(1);
		r.getTop().setLineStyle((byte)2);
		r.getTop().getLineColor().setSchemeColor(7);
		r.getTop().setThemeIndex(1);
		r.getBottom().setLineStyle((byte)2);
		r.getBottom().getLineColor().setSchemeColor(7);
		r.getBottom().setThemeIndex(1);
		r.getInsideH().setLineStyle((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getInsideV().setLineStyle((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)0);
		r.getThemeableFill().setFillStyle((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getTop().setLineStyle((byte)2);
		npl.getBottomBorder().getTop().getLineColor().setSchemeColor(7);
		npl.getBottomBorder().getTop().setThemeIndex(1);
		npl.getBottomBorder().getBottom().setLineStyle((byte)2);
		npl.getBottomBorder().getBottom().getLineColor().setSchemeColor(7);
		npl.getBottomBorder().getBottom().setThemeIndex(1);
		npl.getRightBorder().getLeft().setLineStyle((byte)2);
		npl.getRightBorder().getLeft().getLineColor().setSchemeColor(7);
		npl.getRightBorder().getLeft().setThemeIndex(1);
		npl.getRightBorder().getRight().setLineStyle((byte)2);
		npl.getRightBorder().getRight().getLineColor().setSchemeColor(7);
		npl.getRightBorder().getRight().setThemeIndex(1);
		npl.getBandRegion().getLeft().setLineStyle((byte)2);
		npl.getBandRegion().getLeft().getLineColor().setSchemeColor(7);
		npl.getBandRegion().getLeft().setThemeIndex(1);
		npl.getBandRegion().getRight().setLineStyle((byte)2);
		npl.getBandRegion().getRight().getLineColor().setSchemeColor(7);
		npl.getBandRegion().getRight().setThemeIndex(1);
		npl.getScene3D().setFontStyle((byte)1);
		npl.getCamera().setFontStyle((byte)1);
		npl.getLightRig().setFontStyle((byte)1);
		npl.getShadowSettings().getTop().setLineStyle((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getContour().setFontFamily((byte)2);
		npl.getContour().getFontColor().setFloatR(0);
		npl.getContour().getFontColor().setFloatG(0);
		npl.getContour().getFontColor().setFloatB(0);
		npl.getContour().setFontScheme((byte)1);
		npl.getContour().getFontSchemeColor().setSchemeColor(0);
		npl.getContour().setFontStyle((byte)1);
		npl.getReflectionSettings().getThemeableFill().setFillStyle((byte)2);
		npl.getReflectionSettings().getThemeableFill().getFillColor().setSchemeColor(7);
		npl.getReflectionSettings().getThemeableFill().setFillIndex(1);
		tsc.addStyle(npl);
		return npl;
	}

	/**
	 * Builds "Light Style 3". Every color in it is scheme color 1, and only OuterShadow sets font
	 * colors. Scene3D, Camera, LightRig and Contour get the font style alone.
	 */
	private static PresentationComponentHolder CreateLightStyle3(TableStyleCollection tsc)
	{
		PresentationComponentHolder npl = new PresentationComponentHolder(tsc, new Guid("616DA210-FB5B-4158-B5E0-FEB733F419BA"),"Light Style 3");
		TableStyleTextStyle pl = npl.getOuterShadow();
		pl.setFontFamily((byte)2);
		pl.getFontColor().setFloatR(0);
		pl.getFontColor().setFloatG(0);
		pl.getFontColor().setFloatB(0);
		pl.setFontScheme((byte)1);
		pl.getFontSchemeColor().setSchemeColor(1);
		TableStyleRegions r = npl.getTopBorder();
		// The six edges of r repeat one block: fill type 1, scheme color 1, width 1, style 0.
		r.getLeft().setLineStyle((byte)1);
		r.getLeft().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getLeft().getLineFormat().setWidth(1);
		r.getLeft().getLineFormat().setStyle((byte)0);

		r.getRight().setLineStyle((byte)1);
		r.getRight().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getRight().getLineFormat().setWidth(1);
		r.getRight().getLineFormat().setStyle((byte)0);

		r.getTop().setLineStyle((byte)1);
		r.getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getTop().getLineFormat().setWidth(1);
		r.getTop().getLineFormat().setStyle((byte)0);

		r.getBottom().setLineStyle((byte)1);
		r.getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getBottom().getLineFormat().setWidth(1);
		r.getBottom().getLineFormat().setStyle((byte)0);

		r.getInsideH().setLineStyle((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getInsideH().getLineFormat().setWidth(1);
		r.getInsideH().getLineFormat().setStyle((byte)0);

		r.getInsideV().setLineStyle((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().setFillType((byte)1);
		r.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		r.getInsideV().getLineFormat().setWidth(1);
		r.getInsideV().getLineFormat().setStyle((byte)0);

		// r's fill is type 0 with no color, while BottomBorder and RightBorder below get a solid
		// fill.
		r.getThemeableFill().setFillStyle((byte)1);
		r.getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getBottomBorder().getThemeableFill().setFillStyle((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		// Transform kind 5 at 0.2F, where Medium Style 2 uses kind 0. BottomBorder and RightBorder
		// share the same value.
		npl.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
		npl.getRightBorder().getThemeableFill().setFillStyle((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte)1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(5, 0.2F);
		npl.getScene3D().setFontStyle((byte)1);
		npl.getCamera().setFontStyle((byte)1);
		npl.getLightRig().setFontStyle((byte)1);
		// The ShadowSettings top line is width 4 with style 1, and the ReflectionSettings bottom
		// line is width 2 with style 0. Both are wider than r's width-1 edges.
		npl.getShadowSettings().getTop().setLineStyle((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getShadowSettings().getTop().getLineFormat().setWidth(4);
		npl.getShadowSettings().getTop().getLineFormat().setStyle((byte)1);
		npl.getShadowSettings().getThemeableFill().setFillStyle((byte)1);
		// The ShadowSettings and ReflectionSettings fills are type 0 with no color, matching r's
		// fill.
		npl.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte)0);
		npl.getContour().setFontStyle((byte)1);
		npl.getReflectionSettings().getBottom().setLineStyle((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte)1);
		npl.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(1);
		npl.getReflectionSettings().getBottom().getLineFormat().setWidth(2);
		npl.getReflectionSettings().getBottom().getLineFormat().setStyle((byte)0);
		npl.getReflectionSettings().getThemeableFill().setFillStyle((byte)1);
		npl.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte)0);
		tsc.addStyle(npl);
		return npl;
	}

}

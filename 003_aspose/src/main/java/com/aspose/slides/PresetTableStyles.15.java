package com.aspose.slides;

/**
 * Builders for the preset table styles. Each method makes one new holder, sets its parts, passes
 * it to addStyle and returns it. The class keeps no state of its own, so every call starts from a
 * fresh holder.
 */
class PresetTableStyles {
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
		TableStyleTextStyle textStyle = ctStyle.getRightOuterBorder();
		{
			textStyle.setFontType((byte) 2);
			// Channels are written as a byte value over 255. Here 0 gives 0.0 for each channel; a
			// value of 255 would give 1.0.
			textStyle.getFontColor().setFloatR(0f/255.0f);
			textStyle.getFontColor().setFloatG(0f/255.0f);
			textStyle.getFontColor().setFloatB(0f/255.0f);	
			textStyle.setFontStyle((byte) 1);
			// Both raw RGB channels and a scheme color reference are set on the same text style.
			// Keep them together when editing, since both are stored.
			textStyle.getFontColorRef().setSchemeColor(13);
		}
		// The object returned by getLeft is the one that carries the six edge borders and the base
		// fill for this style.
		TableStyleRegions wholeTbl = ctStyle.getLeft();
		{
			// bdrRgn is only an alias of wholeTbl, so every setter below changes the same object
			// that ctStyle holds.
			TableStyleRegions bdrRgn = wholeTbl;
			// All six edges (left, right, top, bottom, insideH, insideV) get identical settings:
			// line style 1, fill type 1, the accent's scheme color, width 1.0 and style 0.
			// Changing the accent means changing every one of them, or the edges will stop
			// matching the fill.
			bdrRgn.getLeft().setLineStyle((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineStyle((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineStyle((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineStyle((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineStyle((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineStyle((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			// The base fill uses the same scheme color as the borders. Only the color transform
			// below makes it differ.
			bdrRgn.getThemeableFill().setFillMode((byte) 1);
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
			ctStyle.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			// Scene3D, camera, light rig and contour receive only a line style and no fill.
			// Anything else on them is left as the holder's constructor set it.
			ctStyle.getScene3D().setLineStyle((byte) 1);
		}
		{
			ctStyle.getCamera().setLineStyle((byte) 1);
		}
		{
			ctStyle.getLightRig().setLineStyle((byte) 1);
		}
		{
			// This top line is 2.0 wide, twice the 1.0 used for the table edges. Its fill uses
			// transform 0.2, matching the base fill rather than the 0.4 border fills.
			ctStyle.getShadowSettings().getTop().setLineStyle((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(7);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setLineStyle((byte) 1);
		}
		{
			// The reflection fill repeats the base fill exactly: the same scheme color and
			// transform 0.2.
			ctStyle.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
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
		TableStyleTextStyle textStyle = ctStyle.getRightOuterBorder();
		{
			textStyle.setFontType((byte) 2);
			textStyle.getFontColor().setFloatR(0f/255.0f);
			textStyle.getFontColor().setFloatG(0f/255.0f);
			textStyle.getFontColor().setFloatB(0f/255.0f);	
			textStyle.setFontStyle((byte) 1);
			textStyle.getFontColorRef().setSchemeColor(13);
		}
		TableStyleRegions wholeTbl = ctStyle.getLeft();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineStyle((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			// Every scheme color of 8 in this method must change together. A single leftover value
			// would give one edge or fill a different color from the rest.
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineStyle((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineStyle((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineStyle((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineStyle((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineStyle((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			bdrRgn.getThemeableFill().setFillMode((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setLineStyle((byte) 1);
		}
		{
			ctStyle.getCamera().setLineStyle((byte) 1);
		}
		{
			ctStyle.getLightRig().setLineStyle((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineStyle((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(8);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setLineStyle((byte) 1);
		}
		{
			ctStyle.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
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
		TableStyleTextStyle textStyle = ctStyle.getRightOuterBorder();
		{
			textStyle.setFontType((byte) 2);
			textStyle.getFontColor().setFloatR(0f/255.0f);
			textStyle.getFontColor().setFloatG(0f/255.0f);
			textStyle.getFontColor().setFloatB(0f/255.0f);	
			textStyle.setFontStyle((byte) 1);
			textStyle.getFontColorRef().setSchemeColor(13);
		}
		TableStyleRegions wholeTbl = ctStyle.getLeft();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineStyle((byte) 1);
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			// Every scheme color of 9 in this method must change together. A single leftover value
			// would give one edge or fill a different color from the rest.
			bdrRgn.getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getLeft().getLineFormat().setWidth(1.0);
			bdrRgn.getLeft().getLineFormat().setStyle((byte) 0);
			bdrRgn.getRight().setLineStyle((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getRight().getLineFormat().setWidth(1.0);
			bdrRgn.getRight().getLineFormat().setStyle((byte) 0);
			bdrRgn.getTop().setLineStyle((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getTop().getLineFormat().setWidth(1.0);
			bdrRgn.getTop().getLineFormat().setStyle((byte) 0);
			bdrRgn.getBottom().setLineStyle((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getBottom().getLineFormat().setWidth(1.0);
			bdrRgn.getBottom().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideH().setLineStyle((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getInsideH().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideH().getLineFormat().setStyle((byte) 0);
			bdrRgn.getInsideV().setLineStyle((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getInsideV().getLineFormat().setWidth(1.0);
			bdrRgn.getInsideV().getLineFormat().setStyle((byte) 0);
			bdrRgn.getThemeableFill().setFillMode((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setLineStyle((byte) 1);
		}
		{
			ctStyle.getCamera().setLineStyle((byte) 1);
		}
		{
			ctStyle.getLightRig().setLineStyle((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineStyle((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(9);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getContour().setLineStyle((byte) 1);
		}
		{
			ctStyle.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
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
		TableStyleTextStyle textStyle = ctStyle.getRightOuterBorder();
		{
			textStyle.setFontType((byte) 2);
			textStyle.getFontColor().setFloatR(0f/255.0f);
			textStyle.getFontColor().setFloatG(0f/255.0f);
			textStyle.getFontColor().setFloatB(0f/255.0f);	
			textStyle.setFontStyle((byte) 1);
			// Text uses scheme color 14. That is the color the 2.0 lines in this method use, not
			// the fills' 13.
			textStyle.getFontColorRef().setSchemeColor(14);
		}
		TableStyleRegions wholeTbl = ctStyle.getLeft();
		{
			TableStyleRegions bdrRgn = wholeTbl;
			bdrRgn.getLeft().setLineStyle((byte) 1);
			// Each edge gets only a line style and fill type 0. No color, width or style is set on
			// these edges, unlike the accent styles.
			bdrRgn.getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getRight().setLineStyle((byte) 1);
			bdrRgn.getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getTop().setLineStyle((byte) 1);
			bdrRgn.getTop().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getBottom().setLineStyle((byte) 1);
			bdrRgn.getBottom().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getInsideH().setLineStyle((byte) 1);
			bdrRgn.getInsideH().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getInsideV().setLineStyle((byte) 1);
			bdrRgn.getInsideV().getLineFormat().getFillFormat().setFillType((byte) 0);
			bdrRgn.getThemeableFill().setFillMode((byte) 1);
			bdrRgn.getThemeableFill().getFillFormat().setFillType((byte) 1);
			// The base fill uses scheme color 13 with transform 0.2. The bottom border and right
			// border fills use 0.4.
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			bdrRgn.getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.2f);
		}
		{
			ctStyle.getBottomBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getBottomBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getRightBorder().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getRightBorder().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.4f);
		}
		{
			ctStyle.getScene3D().setLineStyle((byte) 1);
		}
		{
			// DiagonalUp and FillSettings mirror each other: one sets its left line and the other
			// its right line, each 2.0 wide in scheme color 14. Both fills use 13 with transform
			// 0.6.
			ctStyle.getDiagonalUp().getLeft().setLineStyle((byte) 1);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().setWidth(2.0);
			ctStyle.getDiagonalUp().getLeft().getLineFormat().setStyle((byte) 0);
			ctStyle.getDiagonalUp().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			// The value 0.6 is the largest transform in this method, above the base 0.2 and the
			// border 0.4.
			ctStyle.getDiagonalUp().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			ctStyle.getCamera().setLineStyle((byte) 1);
		}
		{
			// The block is the right-hand counterpart of the DiagonalUp block above. Keep the two
			// in step.
			ctStyle.getFillSettings().getRight().setLineStyle((byte) 1);
			ctStyle.getFillSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getFillSettings().getRight().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getFillSettings().getRight().getLineFormat().setWidth(2.0);
			ctStyle.getFillSettings().getRight().getLineFormat().setStyle((byte) 0);
			ctStyle.getFillSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getFillSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			ctStyle.getLightRig().setLineStyle((byte) 1);
		}
		{
			ctStyle.getShadowSettings().getTop().setLineStyle((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getTop().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getShadowSettings().getTop().getLineFormat().setWidth(2.0);
			ctStyle.getShadowSettings().getTop().getLineFormat().setStyle((byte) 0);
			ctStyle.getShadowSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
			ctStyle.getShadowSettings().getThemeableFill().getFillFormat().getSolidFillColor().getColorTransform().add(0, 0.6f);
		}
		{
			// GlowSettings, SoftEdgeSettings, LineSettings and TextSettings each set a single line
			// with fill type 0 and nothing else.
			ctStyle.getGlowSettings().getLeft().setLineStyle((byte) 1);
			ctStyle.getGlowSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getSoftEdgeSettings().getRight().setLineStyle((byte) 1);
			ctStyle.getSoftEdgeSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getContour().setLineStyle((byte) 1);
		}
		{
			// The reflection line is set on the bottom, at 2.0 in scheme color 14, like the other
			// 2.0 lines in this method.
			ctStyle.getReflectionSettings().getBottom().setLineStyle((byte) 1);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().getFillFormat().setFillType((byte) 1);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().getFillFormat().getSolidFillColor().setSchemeColor(14);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().setWidth(2.0);
			ctStyle.getReflectionSettings().getBottom().getLineFormat().setStyle((byte) 0);
			ctStyle.getReflectionSettings().getThemeableFill().setFillMode((byte) 1);
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().setFillType((byte) 1);
			// This fill sets scheme color 13 but adds no color transform, unlike every other fill
			// in this method.
			ctStyle.getReflectionSettings().getThemeableFill().getFillFormat().getSolidFillColor().setSchemeColor(13);
		}
		{
			// LineSettings sets its left line and TextSettings its right one. Both use the same
			// fill-type-0 pattern as GlowSettings and SoftEdgeSettings.
			ctStyle.getLineSettings().getLeft().setLineStyle((byte) 1);
			ctStyle.getLineSettings().getLeft().getLineFormat().getFillFormat().setFillType((byte) 0);
		}
		{
			ctStyle.getTextSettings().getRight().setLineStyle((byte) 1);
			ctStyle.getTextSettings().getRight().getLineFormat().getFillFormat().setFillType((byte) 0);
		}	
		// As in the other builders, the style is registered only after all parts are set, and the
		// same reference is returned.
		styleCollection.addStyle(ctStyle);
		return ctStyle;
	}
}

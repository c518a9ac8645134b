package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

// Builds the built-in preset table styles and registers them in a style collection.
class PresetTableStyles {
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
		style.getLayoutInfo().getStyleRef().setOrder((byte) 2);
		style.getLayoutInfo().getStyleRef().getColor().setSchemeColor(8);
		style.getLayoutInfo().getStyleRef().setIdx(3L);
		style.getLayoutInfo().getFill().setIdx((byte) 2);
		style.getLayoutInfo().getFill().getColor().setSchemeColor(8);
		style.getLayoutInfo().getFill().setOrder(3L);
		// Every preset here sets both a float RGB of 0, 0, 0 and a font scheme color. The themed
		// styles use scheme color 14 for the text, while the light styles use their base color
		// instead.
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontColor().setFloatR(0);
		st.getFontColor().setFloatG(0);
		st.getFontColor().setFloatB(0);
		st.setFontStyle((byte) 1);
		st.getFontSchemeColor().setSchemeColor(14);
		// In the themed styles the four parts configured below on s0 (StyleRef, LayoutInfo,
		// TopBorder, BottomBorder) share one pattern: idx 2, the accent scheme color, the
		// transform (0, 0.5f) and order 1. Edit all four together to keep that symmetry.
		TableStyleRegions s0 = style.getTopBorder();
		s0.getStyleRef().setIdx((byte) 2);
		s0.getStyleRef().getColor().setSchemeColor(8);
		s0.getStyleRef().getColor().getColorTransform().add(0, 0.5f);
		s0.getStyleRef().setOrder(1L);
		s0.getLayoutInfo().setIdx((byte) 2);
		s0.getLayoutInfo().getColor().setSchemeColor(8);
		s0.getLayoutInfo().getColor().getColorTransform().add(0, 0.5f);
		s0.getLayoutInfo().setOrder(1L);
		s0.getTopBorder().setIdx((byte) 2);
		s0.getTopBorder().getColor().setSchemeColor(8);
		s0.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
		s0.getTopBorder().setOrder(1L);
		s0.getBottomBorder().setIdx((byte) 2);
		s0.getBottomBorder().getColor().setSchemeColor(8);
		s0.getBottomBorder().getColor().getColorTransform().add(0, 0.5f);
		s0.getBottomBorder().setOrder(1L);
		// InsideH and InsideV get only idx 1 and fill type 0. These are the same values the light
		// styles give their StyleRef and LayoutInfo parts.
		s0.getInsideH().setIdx((byte) 1);
		s0.getInsideH().getFill().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setIdx((byte) 1);
		s0.getInsideV().getFill().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setOrder((byte) 1);
		s0.getThemeableFill().getFill().setFillType((byte) 0);
		// BottomBorder and RightBorder receive the same four settings in every preset. Keep them
		// in step when editing either one.
		style.getBottomBorder().getThemeableFill().setOrder((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);
		// The transform (5, 0.2f) is the same in all five presets, whatever the base scheme color.
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setOrder((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// Scene3D, Camera, LightRig and Contour only ever get setIdx(1) in this class.
		style.getScene3D().setIdx((byte) 1);
		// From here on the themed styles use scheme color 14 instead of the accent color. That
		// makes this block identical between Accent 5 and Accent 6.
		style.getDiagonalUp().getStyleRef().setIdx((byte) 2);
		style.getDiagonalUp().getStyleRef().getColor().setSchemeColor(14);
		style.getDiagonalUp().getStyleRef().setOrder(2L);
		style.getCamera().setIdx((byte) 1);
		style.getFillSettings().getLayoutInfo().setIdx((byte) 2);
		style.getFillSettings().getLayoutInfo().getColor().setSchemeColor(14);
		style.getFillSettings().getLayoutInfo().setOrder(2L);
		style.getLightRig().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().setIdx((byte) 2);
		style.getShadowSettings().getTopBorder().getColor().setSchemeColor(14);
		style.getShadowSettings().getTopBorder().setOrder(2L);
		style.getShadowSettings().getThemeableFill().setOrder((byte) 1);
		style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getGlowSettings().getStyleRef().setIdx((byte) 1);
		style.getGlowSettings().getStyleRef().getFill().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getTopBorder().setIdx((byte) 1);
		style.getGlowSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getLayoutInfo().setIdx((byte) 1);
		style.getSoftEdgeSettings().getLayoutInfo().getFill().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getTopBorder().setIdx((byte) 1);
		style.getSoftEdgeSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 0);
		style.getContour().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().setIdx((byte) 2);
		style.getReflectionSettings().getBottomBorder().getColor().setSchemeColor(14);
		// This part uses order 3, while the DiagonalUp, FillSettings and ShadowSettings top-border
		// parts above use order 2.
		style.getReflectionSettings().getBottomBorder().setOrder(3L);
		style.getReflectionSettings().getThemeableFill().setOrder((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getLineSettings().getBottomBorder().setIdx((byte) 1);
		style.getLineSettings().getBottomBorder().getFill().getFillFormat().setFillType((byte) 0);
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
		style.getLayoutInfo().getStyleRef().setOrder((byte) 2);
		style.getLayoutInfo().getStyleRef().getColor().setSchemeColor(9);
		style.getLayoutInfo().getStyleRef().setIdx(3L);
		style.getLayoutInfo().getFill().setIdx((byte) 2);
		style.getLayoutInfo().getFill().getColor().setSchemeColor(9);
		style.getLayoutInfo().getFill().setOrder(3L);
		TableStyleTextStyle st = style.getOuterShadow();
		st.setFontReference((byte) 2);
		st.getFontColor().setFloatR(0);
		st.getFontColor().setFloatG(0);
		st.getFontColor().setFloatB(0);
		st.setFontStyle((byte) 1);
		st.getFontSchemeColor().setSchemeColor(14);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getStyleRef().setIdx((byte) 2);
		s0.getStyleRef().getColor().setSchemeColor(9);
		s0.getStyleRef().getColor().getColorTransform().add(0, 0.5f);
		s0.getStyleRef().setOrder(1L);
		s0.getLayoutInfo().setIdx((byte) 2);
		s0.getLayoutInfo().getColor().setSchemeColor(9);
		s0.getLayoutInfo().getColor().getColorTransform().add(0, 0.5f);
		s0.getLayoutInfo().setOrder(1L);
		s0.getTopBorder().setIdx((byte) 2);
		s0.getTopBorder().getColor().setSchemeColor(9);
		s0.getTopBorder().getColor().getColorTransform().add(0, 0.5f);
		s0.getTopBorder().setOrder(1L);
		s0.getBottomBorder().setIdx((byte) 2);
		s0.getBottomBorder().getColor().setSchemeColor(9);
		s0.getBottomBorder().getColor().getColorTransform().add(0, 0.5f);
		s0.getBottomBorder().setOrder(1L);
		s0.getInsideH().setIdx((byte) 1);
		s0.getInsideH().getFill().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setIdx((byte) 1);
		s0.getInsideV().getFill().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setOrder((byte) 1);
		s0.getThemeableFill().getFill().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setOrder((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setOrder((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(14);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setIdx((byte) 1);
		style.getDiagonalUp().getStyleRef().setIdx((byte) 2);
		style.getDiagonalUp().getStyleRef().getColor().setSchemeColor(14);
		style.getDiagonalUp().getStyleRef().setOrder(2L);
		style.getCamera().setIdx((byte) 1);
		style.getFillSettings().getLayoutInfo().setIdx((byte) 2);
		style.getFillSettings().getLayoutInfo().getColor().setSchemeColor(14);
		style.getFillSettings().getLayoutInfo().setOrder(2L);
		style.getLightRig().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().setIdx((byte) 2);
		style.getShadowSettings().getTopBorder().getColor().setSchemeColor(14);
		style.getShadowSettings().getTopBorder().setOrder(2L);
		style.getShadowSettings().getThemeableFill().setOrder((byte) 1);
		style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getGlowSettings().getStyleRef().setIdx((byte) 1);
		style.getGlowSettings().getStyleRef().getFill().getFillFormat().setFillType((byte) 0);
		style.getGlowSettings().getTopBorder().setIdx((byte) 1);
		style.getGlowSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getLayoutInfo().setIdx((byte) 1);
		style.getSoftEdgeSettings().getLayoutInfo().getFill().getFillFormat().setFillType((byte) 0);
		style.getSoftEdgeSettings().getTopBorder().setIdx((byte) 1);
		style.getSoftEdgeSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 0);
		style.getContour().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().setIdx((byte) 2);
		style.getReflectionSettings().getBottomBorder().getColor().setSchemeColor(14);
		style.getReflectionSettings().getBottomBorder().setOrder(3L);
		style.getReflectionSettings().getThemeableFill().setOrder((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getLineSettings().getBottomBorder().setIdx((byte) 1);
		style.getLineSettings().getBottomBorder().getFill().getFillFormat().setFillType((byte) 0);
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
		st.getFontColor().setFloatR(0);
		st.getFontColor().setFloatG(0);
		st.getFontColor().setFloatB(0);
		st.setFontStyle((byte) 1);
		st.getFontSchemeColor().setSchemeColor(1);
		// In the light styles, StyleRef, LayoutInfo, InsideH and InsideV get fill type 0.
		// TopBorder and BottomBorder instead get fill type 1 with the base scheme color, width 1
		// and style 0.
		TableStyleRegions s0 = style.getTopBorder();
		s0.getStyleRef().setIdx((byte) 1);
		s0.getStyleRef().getFill().getFillFormat().setFillType((byte) 0);
		s0.getLayoutInfo().setIdx((byte) 1);
		s0.getLayoutInfo().getFill().getFillFormat().setFillType((byte) 0);
		s0.getTopBorder().setIdx((byte) 1);
		s0.getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		s0.getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		// Width 1 and style 0 go with every fill-type-1 part of the light styles, including the
		// ShadowSettings top border and the ReflectionSettings bottom border below.
		s0.getTopBorder().getFill().setWidth(1);
		s0.getTopBorder().getFill().setStyle((byte) 0);
		s0.getBottomBorder().setIdx((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		s0.getBottomBorder().getFill().setWidth(1);
		s0.getBottomBorder().getFill().setStyle((byte) 0);
		s0.getInsideH().setIdx((byte) 1);
		s0.getInsideH().getFill().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setIdx((byte) 1);
		s0.getInsideV().getFill().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setOrder((byte) 1);
		s0.getThemeableFill().getFill().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setOrder((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
		// Here the base color 1 takes the (5, 0.2f) transform, which the themed styles apply to
		// 14.
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(1);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setOrder((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		// The light styles set no DiagonalUp, FillSettings, GlowSettings, SoftEdgeSettings or
		// LineSettings parts, all of which the themed styles configure.
		style.getScene3D().setIdx((byte) 1);
		style.getCamera().setIdx((byte) 1);
		style.getLightRig().setIdx((byte) 1);
		// This copies the s0 TopBorder settings exactly: idx 1, solid fill, base color, width 1
		// and style 0.
		style.getShadowSettings().getTopBorder().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getShadowSettings().getTopBorder().getFill().setWidth(1);
		style.getShadowSettings().getTopBorder().getFill().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setOrder((byte) 1);
		style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getContour().setIdx((byte) 1);
		// This part repeats the same five settings as the ShadowSettings top border above.
		style.getReflectionSettings().getBottomBorder().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(1);
		style.getReflectionSettings().getBottomBorder().getFill().setWidth(1);
		style.getReflectionSettings().getBottomBorder().getFill().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setOrder((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);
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
		st.getFontColor().setFloatR(0);
		st.getFontColor().setFloatG(0);
		st.getFontColor().setFloatB(0);
		st.setFontStyle((byte) 1);
		// The text keeps scheme color 1 in all the light styles, even where the borders and fills
		// switch to an accent color.
		st.getFontSchemeColor().setSchemeColor(1);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getStyleRef().setIdx((byte) 1);
		s0.getStyleRef().getFill().getFillFormat().setFillType((byte) 0);
		s0.getLayoutInfo().setIdx((byte) 1);
		s0.getLayoutInfo().getFill().getFillFormat().setFillType((byte) 0);
		s0.getTopBorder().setIdx((byte) 1);
		s0.getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		// Scheme color 4 recurs in six places in this builder (the TopBorder and BottomBorder
		// fills, both themeable fills and the shadow and reflection borders). Change all six
		// together.
		s0.getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		s0.getTopBorder().getFill().setWidth(1);
		s0.getTopBorder().getFill().setStyle((byte) 0);
		s0.getBottomBorder().setIdx((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		s0.getBottomBorder().getFill().setWidth(1);
		s0.getBottomBorder().getFill().setStyle((byte) 0);
		s0.getInsideH().setIdx((byte) 1);
		s0.getInsideH().getFill().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setIdx((byte) 1);
		s0.getInsideV().getFill().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setOrder((byte) 1);
		s0.getThemeableFill().getFill().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setOrder((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setOrder((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(4);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setIdx((byte) 1);
		style.getCamera().setIdx((byte) 1);
		style.getLightRig().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getShadowSettings().getTopBorder().getFill().setWidth(1);
		style.getShadowSettings().getTopBorder().getFill().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setOrder((byte) 1);
		style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getContour().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(4);
		style.getReflectionSettings().getBottomBorder().getFill().setWidth(1);
		style.getReflectionSettings().getBottomBorder().getFill().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setOrder((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);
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
		st.getFontColor().setFloatR(0);
		st.getFontColor().setFloatG(0);
		st.getFontColor().setFloatB(0);
		st.setFontStyle((byte) 1);
		st.getFontSchemeColor().setSchemeColor(1);
		TableStyleRegions s0 = style.getTopBorder();
		s0.getStyleRef().setIdx((byte) 1);
		s0.getStyleRef().getFill().getFillFormat().setFillType((byte) 0);
		s0.getLayoutInfo().setIdx((byte) 1);
		s0.getLayoutInfo().getFill().getFillFormat().setFillType((byte) 0);
		s0.getTopBorder().setIdx((byte) 1);
		s0.getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		// Scheme color 5 recurs in six places in this builder (the TopBorder and BottomBorder
		// fills, both themeable fills and the shadow and reflection borders). Change all six
		// together.
		s0.getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		s0.getTopBorder().getFill().setWidth(1);
		s0.getTopBorder().getFill().setStyle((byte) 0);
		s0.getBottomBorder().setIdx((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		s0.getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		s0.getBottomBorder().getFill().setWidth(1);
		s0.getBottomBorder().getFill().setStyle((byte) 0);
		s0.getInsideH().setIdx((byte) 1);
		s0.getInsideH().getFill().getFillFormat().setFillType((byte) 0);
		s0.getInsideV().setIdx((byte) 1);
		s0.getInsideV().getFill().getFillFormat().setFillType((byte) 0);
		s0.getThemeableFill().setOrder((byte) 1);
		s0.getThemeableFill().getFill().setFillType((byte) 0);
		style.getBottomBorder().getThemeableFill().setOrder((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(5);
		style.getBottomBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getRightBorder().getThemeableFill().setOrder((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().setFillType((byte) 1);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().setSchemeColor(5);
		style.getRightBorder().getThemeableFill().getFill().getSolidFillColor().getColorTransform().add(5, 0.2f);
		style.getScene3D().setIdx((byte) 1);
		style.getCamera().setIdx((byte) 1);
		style.getLightRig().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().setIdx((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getShadowSettings().getTopBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getShadowSettings().getTopBorder().getFill().setWidth(1);
		style.getShadowSettings().getTopBorder().getFill().setStyle((byte) 0);
		style.getShadowSettings().getThemeableFill().setOrder((byte) 1);
		style.getShadowSettings().getThemeableFill().getFill().setFillType((byte) 0);
		style.getContour().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().setIdx((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().setFillType((byte) 1);
		style.getReflectionSettings().getBottomBorder().getFill().getFillFormat().getSolidFillColor().setSchemeColor(5);
		style.getReflectionSettings().getBottomBorder().getFill().setWidth(1);
		style.getReflectionSettings().getBottomBorder().getFill().setStyle((byte) 0);
		style.getReflectionSettings().getThemeableFill().setOrder((byte) 1);
		style.getReflectionSettings().getThemeableFill().getFill().setFillType((byte) 0);
		collection.addStyle(style);
		return style;
	}

}

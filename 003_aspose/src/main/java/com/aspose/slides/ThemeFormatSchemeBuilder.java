/*
 * Resets a format scheme to a fixed style set named "Office". It clears and then refills the fill,
 * line, effect and background fill style collections, appending three entries to each in order.
 * Because each collection is cleared first, calling this again on the same scheme replaces its
 * entries rather than adding to them. Every colour set here is scheme colour 12 adjusted by colour
 * transforms, except the shadow colours, which take a new ColorValue with a single transform.
 */
package com.aspose.slides;

class ThemeFormatSchemeBuilder
{
	static void applyOfficeStyles(FormatScheme fs)
	{
		fs.setName("Office");
		FillFormatCollection fillStyles = (FillFormatCollection)fs.getFillStyles();
		fillStyles.clear();
		// First fill: solid fill type 1 with scheme colour 12 and no transforms.
		FillFormat FillFormat = (FillFormat)fillStyles.addEmpty();
		FillFormat.setFillType((byte)1);
		FillFormat.getSolidFillColor().setSchemeColor(12);
		// Second fill: gradient type 2 with shape 0, angle 270 and scaling on. It has three stops
		// at 0, 0.35 and 1.0, each with transforms 0 and 13 whose values differ per stop.
		FillFormat = (FillFormat)fillStyles.addEmpty();
		FillFormat.setFillType((byte)2);
		FillFormat.setRotateWithShape((byte)1);
		FillFormat.getGradientFormat().setGradientShape((byte)0);
		FillFormat.getGradientFormat().setLinearGradientAngle(270);
		FillFormat.getGradientFormat().setLinearGradientScaled((byte)1);
		IGradientStop pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(0f, 12);
		pGs.getColor().getColorTransform().add(0, 0.5f);
		pGs.getColor().getColorTransform().add(13, 3.0f);
		pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(0.35f, 12);
		pGs.getColor().getColorTransform().add(0, 0.37f);
		pGs.getColor().getColorTransform().add(13, 3.0f);
		pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
		pGs.getColor().getColorTransform().add(0, 0.15f);
		pGs.getColor().getColorTransform().add(13, 3.5f);

		// The third fill keeps the second's shape and angle but turns scaling off and uses
		// transform 1 instead of 0, with stops at 0, 0.8 and 1.0.
		FillFormat = (FillFormat)fillStyles.addEmpty();
		FillFormat.setFillType((byte)2);
		FillFormat.setRotateWithShape((byte)1);
		FillFormat.getGradientFormat().setGradientShape((byte)0);
		FillFormat.getGradientFormat().setLinearGradientAngle(270);
		FillFormat.getGradientFormat().setLinearGradientScaled((byte)0);
		pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(0f, 12);
		pGs.getColor().getColorTransform().add(1, 0.51f);
		pGs.getColor().getColorTransform().add(13, 1.3f);
		pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(0.8f, 12);
		pGs.getColor().getColorTransform().add(1, 0.93f);
		pGs.getColor().getColorTransform().add(13, 1.3f);
		pGs = FillFormat.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
		pGs.getColor().getColorTransform().add(1, 0.94f);
		pGs.getColor().getColorTransform().add(13, 1.35f);

		LineFormatCollection lineStyles = (LineFormatCollection)fs.getLineStyles();
		lineStyles.clear();
		// First line: solid scheme colour 12 with transforms 1 and 13 and width 0.75. The other
		// two lines drop the transforms and differ only in width, 2 and 3.
		ILineFormat lineFormat = lineStyles.addEmpty();
		lineFormat.getFillFormat().setFillType((byte)1);
		IColorFormat pColor = lineFormat.getFillFormat().getSolidFillColor();
		pColor.setSchemeColor(12);
		pColor.getColorTransform().add(1, 0.95f);
		pColor.getColorTransform().add(13, 1.05f);
		// Dash, cap, style and alignment codes are set identically on all three lines.
		lineFormat.setDashStyle((byte)0);
		lineFormat.setWidth(0.75);
		lineFormat.setCapStyle((byte)2);
		lineFormat.setStyle((byte)0);
		lineFormat.setAlignment((byte)0);

		lineFormat = lineStyles.addEmpty();
		lineFormat.getFillFormat().setFillType((byte)1);
		lineFormat.getFillFormat().getSolidFillColor().setSchemeColor(12);
		lineFormat.setDashStyle((byte)0);
		lineFormat.setWidth(2);
		lineFormat.setCapStyle((byte)2);
		lineFormat.setStyle((byte)0);
		lineFormat.setAlignment((byte)0);

		lineFormat = lineStyles.addEmpty();
		lineFormat.getFillFormat().setFillType((byte)1);
		lineFormat.getFillFormat().getSolidFillColor().setSchemeColor(12);
		lineFormat.setDashStyle((byte)0);
		lineFormat.setWidth(3);
		lineFormat.setCapStyle((byte)2);
		lineFormat.setStyle((byte)0);
		lineFormat.setAlignment((byte)0);

		EffectStyleCollection effectStyles = (EffectStyleCollection)fs.getEffectStyles();
		effectStyles.clear();
		IEffectStyle effectStyle = effectStyles.addEmpty();
		// The outer shadow is enabled on the effect format first, then fetched and configured.
		effectStyle.getEffectFormat().enableOuterShadowEffect();
		IOuterShadow shadow = effectStyle.getEffectFormat().getOuterShadowEffect();
		// All three shadows share blur radius, direction 90 and shape rotation off. The first uses
		// the shorter distance and transform value 0.38; the other two use the longer distance and
		// 0.35.
		shadow.setBlurRadius(3.1496062992125986);
		shadow.setDirection(90);
		shadow.setDistance(1.5748031496062993);
		shadow.setRotateShadowWithShape(false);
		((ColorFormat)shadow.getShadowColor()).setColorValue(new com.aspose.slides.ms.convert.drawing.ColorValue());
		(shadow.getShadowColor()).getColorTransform().clear();
		(shadow.getShadowColor()).getColorTransform().add(5, 0.38f);

		// Second effect style: the same as the first apart from distance and transform value.
		effectStyle = effectStyles.addEmpty();
		effectStyle.getEffectFormat().enableOuterShadowEffect();
		shadow = effectStyle.getEffectFormat().getOuterShadowEffect();
		shadow.setBlurRadius(3.1496062992125986);
		shadow.setDirection(90);
		shadow.setDistance(1.811023622047244);
		shadow.setRotateShadowWithShape(false);
		((ColorFormat)shadow.getShadowColor()).setColorValue(new com.aspose.slides.ms.convert.drawing.ColorValue());
		(shadow.getShadowColor()).getColorTransform().clear();
		(shadow.getShadowColor()).getColorTransform().add(5, 0.35f);

		// Third effect style: repeats the second's shadow and adds the 3-D settings below.
		effectStyle = effectStyles.addEmpty();
		effectStyle.getEffectFormat().enableOuterShadowEffect();
		shadow = effectStyle.getEffectFormat().getOuterShadowEffect();
		shadow.setBlurRadius(3.1496062992125986);
		shadow.setDirection(90);
		shadow.setDistance(1.811023622047244);
		shadow.setRotateShadowWithShape(false);
		((ColorFormat)shadow.getShadowColor()).setColorValue(new com.aspose.slides.ms.convert.drawing.ColorValue());
		(shadow.getShadowColor()).getColorTransform().clear();
		(shadow.getShadowColor()).getColorTransform().add(5, 0.35f);

		// 3-D settings apply only to this third style: camera type 46 with zero rotation, a light
		// rig of type 25 with direction 1 rotated 20 on the last axis, and a top bevel of type 2
		// with width 5 and height 2.
		effectStyle.getThreeDFormat().getCamera().setCameraType(46);
		effectStyle.getThreeDFormat().getCamera().setRotation(0, 0, 0);
		effectStyle.getThreeDFormat().getLightRig().setDirection(1);
		effectStyle.getThreeDFormat().getLightRig().setLightType(25);
		effectStyle.getThreeDFormat().getLightRig().setRotation(0, 0, 20);
		effectStyle.getThreeDFormat().getBevelTop().setBevelType(2);
		effectStyle.getThreeDFormat().getBevelTop().setWidth(5);
		effectStyle.getThreeDFormat().getBevelTop().setHeight(2);

		// Background fills: a solid one like the first fill style, followed by two gradients with
		// shape 2.
		FillFormatCollection backgroundFillStyles = (FillFormatCollection)fs.getBackgroundFillStyles();
		backgroundFillStyles.clear();
		FillFormat solidFillFormat = (FillFormat)backgroundFillStyles.addEmpty();
		solidFillFormat.setFillType((byte)1);
		solidFillFormat.getSolidFillColor().setSchemeColor(12);
		// First background gradient: its fill-to rectangle is set through GradientFormat with 0.5,
		// -0.8, 0, 0. It has three stops at 0, 0.4 and 1.0, and only the middle stop carries both
		// transforms 0 and 1.
		FillFormat gradientFillFormat = (FillFormat)backgroundFillStyles.addEmpty();
		gradientFillFormat.setFillType((byte)2);
		gradientFillFormat.setRotateWithShape((byte)1);
		gradientFillFormat.getGradientFormat().setGradientShape((byte)2);
		((GradientFormat)gradientFillFormat.getGradientFormat()).setFillToRectangle(0.5f, -0.8f, 0, 0);
		IGradientStop pgs = gradientFillFormat.getGradientFormat().getGradientStops().addSchemeColor(0f, 12);
		pgs.getColor().getColorTransform().add(0, 0.4f);
		pgs.getColor().getColorTransform().add(13, 3.5f);
		pgs = gradientFillFormat.getGradientFormat().getGradientStops().addSchemeColor(0.4f, 12);
		pgs.getColor().getColorTransform().add(0, 0.45f);
		pgs.getColor().getColorTransform().add(1, 0.99f);
		pgs.getColor().getColorTransform().add(13, 3.5f);
		pgs = gradientFillFormat.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
		pgs.getColor().getColorTransform().add(1, 0.2f);
		pgs.getColor().getColorTransform().add(13, 2.55f);

		// Second background gradient: fill-to rectangle 0.5, 0.5, 0, 0 and two stops at 0 and 1.0.
		gradientFillFormat = (FillFormat)backgroundFillStyles.addEmpty();
		gradientFillFormat.setFillType((byte)2);
		gradientFillFormat.setRotateWithShape((byte)1);
		gradientFillFormat.getGradientFormat().setGradientShape((byte)2);
		((GradientFormat)gradientFillFormat.getGradientFormat()).setFillToRectangle(0.5f, 0.5f, 0, 0);
		pgs = gradientFillFormat.getGradientFormat().getGradientStops().addSchemeColor(0f, 12);
		pgs.getColor().getColorTransform().add(0, 0.8f);
		pgs.getColor().getColorTransform().add(13, 3.0f);
		pgs = gradientFillFormat.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
		pgs.getColor().getColorTransform().add(1, 0.3f);
		pgs.getColor().getColorTransform().add(13, 2.0f);
	}

}

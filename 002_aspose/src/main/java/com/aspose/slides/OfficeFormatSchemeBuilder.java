/*
 * Fills a FormatScheme with a fixed default set of styles named "Office": three fills, three
 * lines, three effects and three background fills, each built from literal values. Each of the
 * four collections is emptied first and then refilled through addEmpty, so the result does not
 * depend on what the scheme held before and each style lands at a fixed position in its
 * collection.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * Provides the default Office format scheme.
 */
class OfficeFormatSchemeBuilder
{    
    /// <summary>
    /// Populates given Office format scheme with default theme settings.
    /// </summary>
    /// <param name="formatScheme">The Office format scheme.</param>
    static void populateOfficeScheme(FormatScheme formatScheme)
    {
        formatScheme.setName("Office");

        FillFormatCollection fillFormatCollection = (FillFormatCollection)formatScheme.getFillStyles();
        // Clearing the backing list first makes the solid fill below index 0 and the two gradients
        // indexes 1 and 2; calling this twice gives the same three entries, not six.
        fillFormatCollection.items.clear();

        // Solid Fill Color
        FillFormat fillFormatSolid = (FillFormat)fillFormatCollection.addEmpty();
        // Each style in this method that sets a solid color uses fill type 1, and each one that
        // configures a gradient uses type 2.
        fillFormatSolid.setFillType((byte)1);
        fillFormatSolid.getSolidFillColor().setSchemeColor(12);

        // Gradient Fill 1
        FillFormat fillFormat1 = (FillFormat)fillFormatCollection.addEmpty();
        // Gradient fills 1 and 2 share shape, angle and rotate flag; they differ only in the
        // scaled flag (1 here, 0 below) and in their stops.
        fillFormat1.setFillType((byte)2);
        fillFormat1.setRotateWithShape((byte)1);
        fillFormat1.getGradientFormat().setGradientShape((byte)0);
        fillFormat1.getGradientFormat().setLinearGradientAngle(270);
        fillFormat1.getGradientFormat().setLinearGradientScaled((byte)1);

        // Stops are added in ascending order of their first argument, 0, 0.35 and 1.0, all on
        // scheme color 12; each stop then gets two transform entries, kinds 0 and 13, whose values
        // vary from stop to stop.
        IGradientStop gradientStop1 = fillFormat1.getGradientFormat().getGradientStops().addSchemeColor(0, 12);
        gradientStop1.getColor().getColorTransform().add(0, 0.5f);
        gradientStop1.getColor().getColorTransform().add(13, 3.0f);

        IGradientStop gradientStop2 = fillFormat1.getGradientFormat().getGradientStops().addSchemeColor(0.35f, 12);
        gradientStop2.getColor().getColorTransform().add(0, 0.37f);
        gradientStop2.getColor().getColorTransform().add(13, 3.0f);

        IGradientStop gradientStop3 = fillFormat1.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
        gradientStop3.getColor().getColorTransform().add(0, 0.15f);
        gradientStop3.getColor().getColorTransform().add(13, 3.5f);

        // Gradient Fill 2
        FillFormat fillFormat2 = (FillFormat)fillFormatCollection.addEmpty();
        fillFormat2.setFillType((byte)2);
        fillFormat2.setRotateWithShape((byte)1);
        fillFormat2.getGradientFormat().setGradientShape((byte)0);
        fillFormat2.getGradientFormat().setLinearGradientAngle(270);
        fillFormat2.getGradientFormat().setLinearGradientScaled((byte)0);

        // This gradient's stops use transform kinds 1 and 13 instead of 0 and 13, at 0, 0.8 and
        // 1.0.
        IGradientStop gradientStop4 = fillFormat2.getGradientFormat().getGradientStops().addSchemeColor(0, 12);
        gradientStop4.getColor().getColorTransform().add(1, 0.51f);
        gradientStop4.getColor().getColorTransform().add(13, 1.3f);

        IGradientStop gradientStop5 = fillFormat2.getGradientFormat().getGradientStops().addSchemeColor(0.8f, 12);
        gradientStop5.getColor().getColorTransform().add(1, 0.93f);
        gradientStop5.getColor().getColorTransform().add(13, 1.3f);

        IGradientStop gradientStop6 = fillFormat2.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
        gradientStop6.getColor().getColorTransform().add(1, 0.94f);
        gradientStop6.getColor().getColorTransform().add(13, 1.35f);

        LineFormatCollection lineFormatCollection = (LineFormatCollection)formatScheme.getLineStyles();
        // This collection is emptied through its own clear method, where the fill and effect
        // collections clear their items list directly; either way the three line styles below
        // start at index 0.
        lineFormatCollection.clear();

        // Line Style 1
        ILineFormat lineFormat1 = lineFormatCollection.addEmpty();
        lineFormat1.getFillFormat().setFillType((byte)1);
        // Only the first line style adds color transforms to its scheme color; the other two use
        // the plain scheme color.
        IColorFormat lineFormatColor1 = lineFormat1.getFillFormat().getSolidFillColor();
        lineFormatColor1.setSchemeColor(12);
        lineFormatColor1.getColorTransform().add(1, 0.95f);
        lineFormatColor1.getColorTransform().add(13, 1.05f);
        lineFormat1.setDashStyle((byte)0);
        // The three line styles share dash, cap, style and alignment values and differ only in
        // width: 0.75, 2.0 and 3.0.
        lineFormat1.setWidth(0.75);
        lineFormat1.setCapStyle((byte)2);
        lineFormat1.setStyle((byte)0);
        lineFormat1.setAlignment((byte)0);

        // Line Style 2
        ILineFormat lineFormat2 = lineFormatCollection.addEmpty();
        lineFormat2.getFillFormat().setFillType((byte)1);
        lineFormat2.getFillFormat().getSolidFillColor().setSchemeColor(12);
        lineFormat2.setDashStyle((byte)0);
        lineFormat2.setWidth(2.0);
        lineFormat2.setCapStyle((byte)2);
        lineFormat2.setStyle((byte)0);
        lineFormat2.setAlignment((byte)0);

        // Line Style 3
        ILineFormat lineFormat3 = lineFormatCollection.addEmpty();
        lineFormat3.getFillFormat().setFillType((byte)1);
        lineFormat3.getFillFormat().getSolidFillColor().setSchemeColor(12);
        lineFormat3.setDashStyle((byte)0);
        lineFormat3.setWidth(3.0);
        lineFormat3.setCapStyle((byte)2);
        lineFormat3.setStyle((byte)0);
        lineFormat3.setAlignment((byte)0);

        EffectStyleCollection effectStyleCollection = (EffectStyleCollection)formatScheme.getEffectStyles();
        effectStyleCollection.items.clear();

        // Effect Style 1
        IEffectStyle effectStyle1 = effectStyleCollection.addEmpty();
        // The shadow is enabled first, then read back through getOuterShadowEffect and configured
        // in place.
        effectStyle1.getEffectFormat().enableOuterShadowEffect();
        IOuterShadow outerShadowEffect1 = effectStyle1.getEffectFormat().getOuterShadowEffect();
        outerShadowEffect1.setBlurRadius(3.1496062992125986);
        outerShadowEffect1.setDirection(90);
        outerShadowEffect1.setDistance(1.5748031496062993);
        outerShadowEffect1.setRotateShadowWithShape(false);
        outerShadowEffect1.getShadowColor().setColor(ColorValue.toColor(new ColorValue()));
        // The transform list is cleared before the single entry of kind 5 is added, so the shadow
        // color ends with exactly that one entry whatever enabling the shadow put there.
        outerShadowEffect1.getShadowColor().getColorTransform().clear();
        outerShadowEffect1.getShadowColor().getColorTransform().add(5, 0.38f);

        // Effect Style 2
        IEffectStyle effectStyle2 = effectStyleCollection.addEmpty();
        effectStyle2.getEffectFormat().enableOuterShadowEffect();
        IOuterShadow outerShadowEffect2 = effectStyle2.getEffectFormat().getOuterShadowEffect();
        // Effect style 2 repeats style 1 except for a longer distance and a transform value of
        // 0.35 instead of 0.38.
        outerShadowEffect2.setBlurRadius(3.1496062992125986);
        outerShadowEffect2.setDirection(90);
        outerShadowEffect2.setDistance(1.811023622047244);
        outerShadowEffect2.setRotateShadowWithShape(false);
        outerShadowEffect2.getShadowColor().setColor(ColorValue.toColor(new ColorValue()));
        outerShadowEffect2.getShadowColor().getColorTransform().clear();
        outerShadowEffect2.getShadowColor().getColorTransform().add(5, 0.35f);

        // Effect Style 3
        IEffectStyle effectStyle3 = effectStyleCollection.addEmpty();
        // Effect style 3 has the same shadow as style 2 and adds a camera, a light rig and a top
        // bevel on its 3-D format.
        effectStyle3.getEffectFormat().enableOuterShadowEffect();
        IOuterShadow outerShadowEffect3 = effectStyle3.getEffectFormat().getOuterShadowEffect();
        outerShadowEffect3.setBlurRadius(3.1496062992125986);
        outerShadowEffect3.setDirection(90);
        outerShadowEffect3.setDistance(1.811023622047244);
        outerShadowEffect3.setRotateShadowWithShape(false);
        outerShadowEffect3.getShadowColor().setColor(ColorValue.toColor(new ColorValue()));
        outerShadowEffect3.getShadowColor().getColorTransform().clear();
        outerShadowEffect3.getShadowColor().getColorTransform().add(5, 0.35f);
        effectStyle3.getThreeDFormat().getCamera().setCameraType(46);
        effectStyle3.getThreeDFormat().getCamera().setRotation(0, 0, 0);
        effectStyle3.getThreeDFormat().getLightRig().setDirection(1);
        effectStyle3.getThreeDFormat().getLightRig().setLightType(25);
        effectStyle3.getThreeDFormat().getLightRig().setRotation(0, 0, 20);
        effectStyle3.getThreeDFormat().getBevelTop().setBevelType(2);
        effectStyle3.getThreeDFormat().getBevelTop().setWidth(5.0);
        effectStyle3.getThreeDFormat().getBevelTop().setHeight(2.0);

        FillFormatCollection backgroundFillStyles = (FillFormatCollection)formatScheme.getBackgroundFillStyles();
        // Background fills are rebuilt from an empty list like the main fills: a solid fill, then
        // two gradients of shape 2.
        backgroundFillStyles.items.clear();

        // Solid Fill Color
        FillFormat backgroundFillSolidFormat = (FillFormat)backgroundFillStyles.addEmpty();
        backgroundFillSolidFormat.setFillType((byte)1);
        backgroundFillSolidFormat.getSolidFillColor().setSchemeColor(12);

        // Background Fill Style 2
        FillFormat backgroundFillFormat2 = (FillFormat)backgroundFillStyles.addEmpty();
        backgroundFillFormat2.setFillType((byte)2);
        backgroundFillFormat2.setRotateWithShape((byte)1);
        // The fill-to rectangle is set next through a cast to GradientFormat, so the gradient
        // format must be that concrete type; this fill passes 0.5 and -0.8 as its first two values
        // and the next fill passes 0.5 and 0.5.
        backgroundFillFormat2.getGradientFormat().setGradientShape((byte)2);
        ((GradientFormat)backgroundFillFormat2.getGradientFormat()).setFillToRectangle(0.5f, -0.8f, 0, 0);

        IGradientStop backgroundFillGradientStop1 = backgroundFillFormat2.getGradientFormat().getGradientStops().addSchemeColor(0, 12);
        backgroundFillGradientStop1.getColor().getColorTransform().add(0, 0.4f);
        backgroundFillGradientStop1.getColor().getColorTransform().add(13, 3.5f);

        // The middle stop at 0.4 is the only stop in the method with three transform entries,
        // kinds 0, 1 and 13.
        IGradientStop backgroundFillGradientStop2 = backgroundFillFormat2.getGradientFormat().getGradientStops().addSchemeColor(0.4f, 12);
        backgroundFillGradientStop2.getColor().getColorTransform().add(0, 0.45f);
        backgroundFillGradientStop2.getColor().getColorTransform().add(1, 0.99f);
        backgroundFillGradientStop2.getColor().getColorTransform().add(13, 3.5f);

        IGradientStop backgroundFillGradientStop3 = backgroundFillFormat2.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
        backgroundFillGradientStop3.getColor().getColorTransform().add(1, 0.2f);
        backgroundFillGradientStop3.getColor().getColorTransform().add(13, 2.55f);

        // Background Fill Style 3
        FillFormat backgroundFillFormat3 = (FillFormat)backgroundFillStyles.addEmpty();
        backgroundFillFormat3.setFillType((byte)2);
        backgroundFillFormat3.setRotateWithShape((byte)1);
        backgroundFillFormat3.getGradientFormat().setGradientShape((byte)2);
        ((GradientFormat)backgroundFillFormat3.getGradientFormat()).setFillToRectangle(0.5f, 0.5f, 0, 0);

        // This last gradient has only two stops, at 0 and 1.0.
        IGradientStop backgroundFillGradientStop4 = backgroundFillFormat3.getGradientFormat().getGradientStops().addSchemeColor(0, 12);
        backgroundFillGradientStop4.getColor().getColorTransform().add(0, 0.8f);
        backgroundFillGradientStop4.getColor().getColorTransform().add(13, 3.0f);

        IGradientStop backgroundFillGradientStop5 = backgroundFillFormat3.getGradientFormat().getGradientStops().addSchemeColor(1.0f, 12);
        backgroundFillGradientStop5.getColor().getColorTransform().add(1, 0.3f);
        backgroundFillGradientStop5.getColor().getColorTransform().add(13, 2.0f);
    }
}

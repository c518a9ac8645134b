/*
 * Fills a presentation theme with a fixed default set: theme and scheme names, colour scheme
 * entries 0 to 11, major and minor font sets with per-script face overrides, and three entries
 * each of fill, line, effect and background fill styles. createOfficeTheme builds a new
 * MasterTheme under a parent and passes it to applyOfficeTheme, which writes everything into the
 * given theme in place through its getters. applyOfficeTheme casts parts of the theme to concrete
 * classes, so a theme whose schemes or collections are other implementations fails with
 * ClassCastException. The class holds no fields, so nothing is shared between calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

class ThemeDefaults
{
    /**
     * A new theme under the given parent, filled with the default set of applyOfficeTheme.
     */
    static MasterTheme createOfficeTheme(ParentComponent parent)
    {
        // The theme is built first and filled afterwards, so if applyOfficeTheme throws, the
        // caller gets the exception and no theme.
        MasterTheme theme = new MasterTheme(parent);
        applyOfficeTheme(theme);
        return theme;
    }

    /**
     * Writes into the theme it is given rather than building a new one, so any IMasterTheme whose
     * parts are the concrete classes cast to below can be reset this way. The style sections add
     * entries, three each to fill, line, effect and background fill styles, rather than replacing
     * entries that are already there.
     */
    static void applyOfficeTheme(IMasterTheme theme)
    {
        // The theme, colour scheme, font scheme and format scheme are all named before their
        // contents are filled. Only the colour and format schemes need a cast to ColorFormat or
        // FormatScheme to reach setName.
        theme.setName("Office Theme");
        ((ColorScheme) theme.getColorScheme()).setName("Office");

        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 0)).setSystemColorData(8, CaseOption.fromArgb(0));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 1)).setSystemColorData(5, CaseOption.fromArgb(0xFFFFFF));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 2)).setColorValue(CaseOption.fromArgb(0xFF1F497D));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 3)).setColorValue(CaseOption.fromArgb(0xFFeeece1));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 4)).setColorValue(CaseOption.fromArgb(0xFF4F81BD));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 5)).setColorValue(CaseOption.fromArgb(0xFFC0504D));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 6)).setColorValue(CaseOption.fromArgb(0xFF9BBB59));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 7)).setColorValue(CaseOption.fromArgb(0xFF8064A2));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 8)).setColorValue(CaseOption.fromArgb(0xFF4BACC6));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 9)).setColorValue(CaseOption.fromArgb(0xFFF79646));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 10)).setColorValue(CaseOption.fromArgb(0xFF0000FF));
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 11)).setColorValue(CaseOption.fromArgb(0xFF800080));

        theme.getFontScheme().setName("Office");
        // The major set is cast to Fonts so its setters and name override list can be used. The
        // minor set below gets the same treatment with the same script tags.
        Fonts fonts = (Fonts) theme.getFontScheme().getMajor();
        // Only the Latin face gets a named font. The East Asian and complex script faces are given
        // FontData built from an empty string, and per-script faces come from the overrides that
        // follow.
        fonts.setLatinFont(new FontData("Calibri"));
        fonts.setEastAsianFont(new FontData(""));
        fonts.setComplexScriptFont(new FontData(""));
        // Each call adds one script tag and face name pair. The face strings are stored exactly as
        // written.
        fonts.getNameOverrides().addScriptFont("Jpan", "\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af");
        fonts.getNameOverrides().addScriptFont("Hang", "\ub9d1\uc740 \uace0\ub515");
        fonts.getNameOverrides().addScriptFont("Hans", "\u5b8b\u4f53");
        fonts.getNameOverrides().addScriptFont("Hant", "\u65b0\u7d30\u660e\u9ad4");
        fonts.getNameOverrides().addScriptFont("Arab", "Times New Roman");
        fonts.getNameOverrides().addScriptFont("Hebr", "Times New Roman");
        fonts.getNameOverrides().addScriptFont("Thai", "Angsana New");
        fonts.getNameOverrides().addScriptFont("Ethi", "Nyala");
        fonts.getNameOverrides().addScriptFont("Beng", "Vrinda");
        fonts.getNameOverrides().addScriptFont("Gujr", "Shruti");
        fonts.getNameOverrides().addScriptFont("Khmr", "MoolBoran");
        fonts.getNameOverrides().addScriptFont("Knda", "Tunga");
        fonts.getNameOverrides().addScriptFont("Guru", "Raavi");
        fonts.getNameOverrides().addScriptFont("Cans", "Euphemia");
        fonts.getNameOverrides().addScriptFont("Cher", "Plantagenet Cherokee");
        fonts.getNameOverrides().addScriptFont("Yiii", "Microsoft Yi Baiti");
        fonts.getNameOverrides().addScriptFont("Tibt", "Microsoft Himalaya");
        fonts.getNameOverrides().addScriptFont("Thaa", "MV Boli");
        fonts.getNameOverrides().addScriptFont("Deva", "Mangal");
        fonts.getNameOverrides().addScriptFont("Telu", "Gautami");
        fonts.getNameOverrides().addScriptFont("Taml", "Latha");
        fonts.getNameOverrides().addScriptFont("Syrc", "Estrangelo Edessa");
        fonts.getNameOverrides().addScriptFont("Orya", "Kalinga");
        fonts.getNameOverrides().addScriptFont("Mlym", "Kartika");
        fonts.getNameOverrides().addScriptFont("Laoo", "DokChampa");
        fonts.getNameOverrides().addScriptFont("Sinh", "Iskoola Pota");
        fonts.getNameOverrides().addScriptFont("Mong", "Mongolian Baiti");
        fonts.getNameOverrides().addScriptFont("Viet", "Times New Roman");
        fonts.getNameOverrides().addScriptFont("Uigh", "Microsoft Uighur");
        fonts.getNameOverrides().addScriptFont("Geor", "Sylfaen");

        // fonts now points at the minor set, and the major set is not touched again. The minor
        // overrides use the same tags in the same order as the major ones. Only Arab, Hebr, Thai,
        // Khmr and Viet map to different faces.
        fonts = (Fonts) theme.getFontScheme().getMinor();
        fonts.setLatinFont(new FontData("Calibri"));
        fonts.setEastAsianFont(new FontData(""));
        fonts.setComplexScriptFont(new FontData(""));
        fonts.getNameOverrides().addScriptFont("Jpan", "\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af");
        fonts.getNameOverrides().addScriptFont("Hang", "\ub9d1\uc740 \uace0\ub515");
        fonts.getNameOverrides().addScriptFont("Hans", "\u5b8b\u4f53");
        fonts.getNameOverrides().addScriptFont("Hant", "\u65b0\u7d30\u660e\u9ad4");
        fonts.getNameOverrides().addScriptFont("Arab", "Arial");
        fonts.getNameOverrides().addScriptFont("Hebr", "Arial");
        fonts.getNameOverrides().addScriptFont("Thai", "Cordia New");
        fonts.getNameOverrides().addScriptFont("Ethi", "Nyala");
        fonts.getNameOverrides().addScriptFont("Beng", "Vrinda");
        fonts.getNameOverrides().addScriptFont("Gujr", "Shruti");
        fonts.getNameOverrides().addScriptFont("Khmr", "DaunPenh");
        fonts.getNameOverrides().addScriptFont("Knda", "Tunga");
        fonts.getNameOverrides().addScriptFont("Guru", "Raavi");
        fonts.getNameOverrides().addScriptFont("Cans", "Euphemia");
        fonts.getNameOverrides().addScriptFont("Cher", "Plantagenet Cherokee");
        fonts.getNameOverrides().addScriptFont("Yiii", "Microsoft Yi Baiti");
        fonts.getNameOverrides().addScriptFont("Tibt", "Microsoft Himalaya");
        fonts.getNameOverrides().addScriptFont("Thaa", "MV Boli");
        fonts.getNameOverrides().addScriptFont("Deva", "Mangal");
        fonts.getNameOverrides().addScriptFont("Telu", "Gautami");
        fonts.getNameOverrides().addScriptFont("Taml", "Latha");
        fonts.getNameOverrides().addScriptFont("Syrc", "Estrangelo Edessa");
        fonts.getNameOverrides().addScriptFont("Orya", "Kalinga");
        fonts.getNameOverrides().addScriptFont("Mlym", "Kartika");
        fonts.getNameOverrides().addScriptFont("Laoo", "DokChampa");
        fonts.getNameOverrides().addScriptFont("Sinh", "Iskoola Pota");
        fonts.getNameOverrides().addScriptFont("Mong", "Mongolian Baiti");
        fonts.getNameOverrides().addScriptFont("Viet", "Arial");
        fonts.getNameOverrides().addScriptFont("Uigh", "Microsoft Uighur");
        fonts.getNameOverrides().addScriptFont("Geor", "Sylfaen");

        ((FormatScheme) theme.getFormatScheme()).setName("Office");
        // The first fill style is type 1 with a single scheme colour, index 12, and no gradient
        // settings, even though the variable is named for a gradient.
        IFillFormat fillGradient = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).addEmpty();
        fillGradient.setFillType((byte) 1);
        fillGradient.getSolidFillColor().setSchemeColor(12);
        IFillFormat fillGradient2 = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).addEmpty();
        fillGradient2.setRotateWithShape((byte) 1);
        // Fill styles two and three are type 2. Both use gradient shape 0 at angle 270 and differ
        // in the scaled flag (1 here, 0 for the third) and in their stop transforms.
        fillGradient2.setFillType((byte) 2);
        fillGradient2.getGradientFormat().setGradientShape((byte) 0);
        fillGradient2.getGradientFormat().setLinearGradientAngle(270);
        fillGradient2.getGradientFormat().setLinearGradientScaled((byte) 1);
        // addSchemeColor(position, index) returns the new stop, and the two transforms are
        // appended to that stop's colour. Positions rise 0, 0.35, 1.0 here and 0, 0.8, 1.0 in the
        // third fill. Every stop uses scheme colour 12, so the stops differ only in their
        // transform values.
        IGradientStop gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(0.0f, 12);
        gs.getColor().getColorTransform().add(0, 0.5f);
        gs.getColor().getColorTransform().add(13, 3f);
        gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(0.35f, 12);
        gs.getColor().getColorTransform().add(0, 0.37f);
        gs.getColor().getColorTransform().add(13, 3f);
        gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(0, 0.15f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        IFillFormat fillGradient3 = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).addEmpty();
        fillGradient3.setRotateWithShape((byte) 1);
        fillGradient3.setFillType((byte) 2);
        fillGradient3.getGradientFormat().setGradientShape((byte) 0);
        fillGradient3.getGradientFormat().setLinearGradientAngle(270);
        fillGradient3.getGradientFormat().setLinearGradientScaled((byte) 0);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        // The third fill's stops pair transform kind 1 with kind 13, where the second fill paired
        // kind 0 with kind 13.
        gs.getColor().getColorTransform().add(1, 0.51f);
        gs.getColor().getColorTransform().add(13, 1.3f);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(0.8f, 12);
        gs.getColor().getColorTransform().add(1, 0.93f);
        gs.getColor().getColorTransform().add(13, 1.3f);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.94f);
        gs.getColor().getColorTransform().add(13, 1.35f);

        // Each LineFormat is built with the line style collection as its parent, and it is passed
        // to add only after every property is set. All three line styles use solid fill type 1 on
        // scheme colour 12 with dash, cap, style and alignment values 0, 2, 0, 0.
        LineFormat ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        // Only the first line style adds colour transforms to its solid colour. The second and
        // third use the plain scheme colour.
        ln.getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.95f);
        ln.getFillFormat().getSolidFillColor().getColorTransform().add(13, 1.05f);
        ln.setDashStyle((byte) 0);
        // Widths rise across the three line styles: 0.75, then 2, then 3.
        ln.setWidth(0.75f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(ln);

        ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        ln.setDashStyle((byte) 0);
        ln.setWidth(2f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(ln);

        ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        ln.setDashStyle((byte) 0);
        ln.setWidth(3f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(ln);

        // Each effect style gets an outer shadow that must be enabled before getOuterShadowEffect
        // is configured. All three share blur radius and direction 90, and the shadow colour type
        // 0 carries one kind 5 transform.
        IEffectStyle ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).addEmpty();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.5748031496062993);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.38f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        // The second effect style differs from the first only in a longer distance and a transform
        // value of 0.35 instead of 0.38.
        ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).addEmpty();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.35f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        // The third effect style repeats the second style's shadow exactly, and only this style
        // gets the 3D settings below.
        ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).addEmpty();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.35f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        // ef still refers to the third effect style, so material, bevel, camera and light rig
        // settings apply to it alone.
        ef.getThreeDFormat().setMaterial(14);

        ef.getThreeDFormat().getBevelTop().setWidth(5f);
        ef.getThreeDFormat().getBevelTop().setHeight(2f);
        ef.getThreeDFormat().getBevelTop().setBevelType(2);

        // The camera rotation is zero on all three axes, while the light rig below turns only its
        // third component, to 20.
        ef.getThreeDFormat().getCamera().setCameraType(46);
        ef.getThreeDFormat().getCamera().setRotation(0f, 0f, 0f);

        ef.getThreeDFormat().getLightRig().setDirection(1);
        ef.getThreeDFormat().getLightRig().setLightType(25);
        ef.getThreeDFormat().getLightRig().setRotation(0f, 0f, 20f);

        // The background fill styles follow the fill style pattern: a solid scheme colour 12
        // first, then two gradients. The gradients use shape 2 instead of 0 and set a fill-to
        // rectangle.
        IFillFormat ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).addEmpty();
        ffxy.setFillType((byte) 1);
        ffxy.getSolidFillColor().setSchemeColor(12);

        ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).addEmpty();
        ffxy.setRotateWithShape((byte) 1);
        ffxy.setFillType((byte) 2);
        ffxy.getGradientFormat().setGradientShape((byte) 2);
        // bounds is a copy of the rectangle before it is changed, and its corner1 supplies the
        // last two arguments negated. For example, if corner1 is (0.2, 0.3), the call becomes
        // setFillToRectangle(0.5, -0.8, -0.2, -0.3).
        RectangleF2 bounds = ((GradientFormat)ffxy.getGradientFormat()).getFillToRectangle().copy();
        ((GradientFormat)ffxy.getGradientFormat()).setFillToRectangle(0.5f, -0.8f, 0.0f - bounds.corner1.x, 0.0f - bounds.corner1.y);

        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        gs.getColor().getColorTransform().add(0, 0.4f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        // The middle stop at 0.4 is the only stop in this file that carries three transforms:
        // kinds 0, 1 and 13.
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0.4f, 12);
        gs.getColor().getColorTransform().add(0, 0.45f);
        gs.getColor().getColorTransform().add(1, 0.99f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.2f);
        gs.getColor().getColorTransform().add(13, 2.55f);

        // The third background fill reuses the bounds object from the second. It is passed to
        // copyTransformTo on the new gradient before its corner1 is read again, and the first two
        // arguments become 0.5 and 0.5.
        ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).addEmpty();
        ffxy.setRotateWithShape((byte) 1);
        ffxy.setFillType((byte) 2);
        ffxy.getGradientFormat().setGradientShape((byte) 2);
        ((GradientFormat)ffxy.getGradientFormat()).copyTransformTo(bounds);
        ((GradientFormat)ffxy.getGradientFormat()).setFillToRectangle(0.5f, 0.5f, 0.0f - bounds.corner1.x, 0.0f - bounds.corner1.y);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        gs.getColor().getColorTransform().add(0, 0.8f);
        gs.getColor().getColorTransform().add(13, 3f);
        // This gradient has only two stops, at 0 and 1.0, against three in the other gradients.
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.3f);
        gs.getColor().getColorTransform().add(13, 2f);
    }
}

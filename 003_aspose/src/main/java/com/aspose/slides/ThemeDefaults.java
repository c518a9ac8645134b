package com.aspose.slides;

import com.aspose.slides.internal.imaging3.case_;

class ThemeDefaults
{
    /**
     * Fills a theme with a fixed default set: name, twelve scheme colors, major and minor fonts,
     * and fill, line, effect and background styles. Each style is appended to its collection, so
     * calling this on a theme whose collections already hold entries adds three more of each
     * rather than replacing them. The order of the append calls sets the position of each style in
     * its collection.
     */
    static void applyOfficeTheme(IMasterTheme theme)
    {
        theme.setName("Office Theme");
        ((ColorScheme) theme.getColorScheme()).do__5("Office");

        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 0)).do__14(8, case_.do__10(0).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 1)).do__14(5, case_.do__10(0xFFFFFF).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 2)).do__6(case_.do__10(0xFF1F497D).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 3)).do__6(case_.do__10(0xFFeeece1).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 4)).do__6(case_.do__10(0xFF4F81BD).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 5)).do__6(case_.do__10(0xFFC0504D).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 6)).do__6(case_.do__10(0xFF9BBB59).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 7)).do__6(case_.do__10(0xFF8064A2).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 8)).do__6(case_.do__10(0xFF4BACC6).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 9)).do__6(case_.do__10(0xFFF79646).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 10)).do__6(case_.do__10(0xFF0000FF).ci());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte) 11)).do__6(case_.do__10(0xFF800080).ci());

        theme.getFontScheme().setName("Office");
        Fonts fonts = (Fonts) theme.getFontScheme().getMajor();
        fonts.setLatinFont(new FontData("Calibri"));
        // East Asian and complex script faces are left as empty names. Per-script faces come only
        // from the table that follows.
        fonts.setEastAsianFont(new FontData(""));
        fonts.setComplexScriptFont(new FontData(""));
        // Each call adds one script tag and face name pair. The face strings are stored exactly as
        // written, including the literal "%20" sequences.
        fonts.do__4().do__7("Jpan", "\uff2d\uff33%20\uff30\u30b4\u30b7\u30c3\u30af");
        fonts.do__4().do__7("Hang", "\ub9d1\uc740%20\uace0\ub515");
        fonts.do__4().do__7("Hans", "\u5b8b\u4f53");
        fonts.do__4().do__7("Hant", "\u65b0\u7d30\u660e\u9ad4");
        fonts.do__4().do__7("Arab", "Times New Roman");
        fonts.do__4().do__7("Hebr", "Times New Roman");
        fonts.do__4().do__7("Thai", "Angsana New");
        fonts.do__4().do__7("Ethi", "Nyala");
        fonts.do__4().do__7("Beng", "Vrinda");
        fonts.do__4().do__7("Gujr", "Shruti");
        fonts.do__4().do__7("Khmr", "MoolBoran");
        fonts.do__4().do__7("Knda", "Tunga");
        fonts.do__4().do__7("Guru", "Raavi");
        fonts.do__4().do__7("Cans", "Euphemia");
        fonts.do__4().do__7("Cher", "Plantagenet Cherokee");
        fonts.do__4().do__7("Yiii", "Microsoft Yi Baiti");
        fonts.do__4().do__7("Tibt", "Microsoft Himalaya");
        fonts.do__4().do__7("Thaa", "MV Boli");
        fonts.do__4().do__7("Deva", "Mangal");
        fonts.do__4().do__7("Telu", "Gautami");
        fonts.do__4().do__7("Taml", "Latha");
        fonts.do__4().do__7("Syrc", "Estrangelo Edessa");
        fonts.do__4().do__7("Orya", "Kalinga");
        fonts.do__4().do__7("Mlym", "Kartika");
        fonts.do__4().do__7("Laoo", "DokChampa");
        fonts.do__4().do__7("Sinh", "Iskoola Pota");
        fonts.do__4().do__7("Mong", "Mongolian Baiti");
        fonts.do__4().do__7("Viet", "Times New Roman");
        fonts.do__4().do__7("Uigh", "Microsoft Uighur");
        fonts.do__4().do__7("Geor", "Sylfaen");

        // The variable is reused for the minor set. The script table below matches the major one
        // except for Arab, Hebr, Viet ("Arial" instead of "Times New Roman"), Thai and Khmr. Keep
        // the two tables in step when adding a script.
        fonts = (Fonts) theme.getFontScheme().getMinor();
        fonts.setLatinFont(new FontData("Calibri"));
        fonts.setEastAsianFont(new FontData(""));
        fonts.setComplexScriptFont(new FontData(""));
        fonts.do__4().do__7("Jpan", "\uff2d\uff33%20\uff30\u30b4\u30b7\u30c3\u30af");
        fonts.do__4().do__7("Hang", "\ub9d1\uc740%20\uace0\ub515");
        fonts.do__4().do__7("Hans", "\u5b8b\u4f53");
        fonts.do__4().do__7("Hant", "\u65b0\u7d30\u660e\u9ad4");
        fonts.do__4().do__7("Arab", "Arial");
        fonts.do__4().do__7("Hebr", "Arial");
        fonts.do__4().do__7("Thai", "Cordia New");
        fonts.do__4().do__7("Ethi", "Nyala");
        fonts.do__4().do__7("Beng", "Vrinda");
        fonts.do__4().do__7("Gujr", "Shruti");
        fonts.do__4().do__7("Khmr", "DaunPenh");
        fonts.do__4().do__7("Knda", "Tunga");
        fonts.do__4().do__7("Guru", "Raavi");
        fonts.do__4().do__7("Cans", "Euphemia");
        fonts.do__4().do__7("Cher", "Plantagenet Cherokee");
        fonts.do__4().do__7("Yiii", "Microsoft Yi Baiti");
        fonts.do__4().do__7("Tibt", "Microsoft Himalaya");
        fonts.do__4().do__7("Thaa", "MV Boli");
        fonts.do__4().do__7("Deva", "Mangal");
        fonts.do__4().do__7("Telu", "Gautami");
        fonts.do__4().do__7("Taml", "Latha");
        fonts.do__4().do__7("Syrc", "Estrangelo Edessa");
        fonts.do__4().do__7("Orya", "Kalinga");
        fonts.do__4().do__7("Mlym", "Kartika");
        fonts.do__4().do__7("Laoo", "DokChampa");
        fonts.do__4().do__7("Sinh", "Iskoola Pota");
        fonts.do__4().do__7("Mong", "Mongolian Baiti");
        fonts.do__4().do__7("Viet", "Arial");
        fonts.do__4().do__7("Uigh", "Microsoft Uighur");
        fonts.do__4().do__7("Geor", "Sylfaen");

        ((FormatScheme) theme.getFormatScheme()).do__5("Office");
        // First fill style: a plain solid fill using scheme color 12. Every style in this method
        // refers to scheme color 12 rather than a fixed color.
        IFillFormat fillGradient = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).do__6();
        fillGradient.setFillType((byte) 1);
        fillGradient.getSolidFillColor().setSchemeColor(12);
        // Second fill style: a linear gradient at angle 270 with scaling on. Stops sit at 0, 0.35
        // and 1.0, and each stop applies transform kinds 0 and 13 with its own amounts.
        IFillFormat fillGradient2 = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).do__6();
        fillGradient2.setRotateWithShape((byte) 1);
        fillGradient2.setFillType((byte) 2);
        fillGradient2.getGradientFormat().setGradientShape((byte) 0);
        fillGradient2.getGradientFormat().setLinearGradientAngle(270);
        fillGradient2.getGradientFormat().setLinearGradientScaled((byte) 1);
        IGradientStop gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(0.0f, 12);
        gs.getColor().getColorTransform().add(0, 0.5f);
        gs.getColor().getColorTransform().add(13, 3f);
        gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(0.35f, 12);
        gs.getColor().getColorTransform().add(0, 0.37f);
        gs.getColor().getColorTransform().add(13, 3f);
        gs = ((GradientStopCollection) fillGradient2.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(0, 0.15f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        // Third fill style: the same gradient as the second, except that scaling is off and the
        // stops (0, 0.8, 1.0) use transform kind 1 instead of 0.
        IFillFormat fillGradient3 = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).do__6();
        fillGradient3.setRotateWithShape((byte) 1);
        fillGradient3.setFillType((byte) 2);
        fillGradient3.getGradientFormat().setGradientShape((byte) 0);
        fillGradient3.getGradientFormat().setLinearGradientAngle(270);
        fillGradient3.getGradientFormat().setLinearGradientScaled((byte) 0);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        gs.getColor().getColorTransform().add(1, 0.51f);
        gs.getColor().getColorTransform().add(13, 1.3f);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(0.8f, 12);
        gs.getColor().getColorTransform().add(1, 0.93f);
        gs.getColor().getColorTransform().add(13, 1.3f);
        gs = ((GradientStopCollection) fillGradient3.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.94f);
        gs.getColor().getColorTransform().add(13, 1.35f);

        // A line is built against the collection it is later appended to. It only joins that
        // collection when the append call after its settings runs. The three lines differ only in
        // width (0.75, 2 and 3) and in the extra transforms on this first one.
        LineFormat ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        ln.getFillFormat().getSolidFillColor().getColorTransform().add(1, 0.95f);
        ln.getFillFormat().getSolidFillColor().getColorTransform().add(13, 1.05f);
        ln.setDashStyle((byte) 0);
        ln.setWidth(0.75f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).do__6(ln);

        ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        ln.setDashStyle((byte) 0);
        ln.setWidth(2f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).do__6(ln);

        ln = new LineFormat((LineFormatCollection)theme.getFormatScheme().getLineStyles());
        ln.getFillFormat().setFillType((byte) 1);
        ln.getFillFormat().getSolidFillColor().setSchemeColor(12);
        ln.setDashStyle((byte) 0);
        ln.setWidth(3f);
        ln.setCapStyle((byte) 2);
        ln.setStyle((byte) 0);
        ln.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).do__6(ln);

        // The first two effect styles are outer shadows that differ only in distance and in the
        // transform amount (0.38 vs 0.35).
        IEffectStyle ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).do__6();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.5748031496062993);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.38f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).do__6();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.35f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        // The third effect style repeats the second shadow exactly and is the only one that also
        // gets 3D settings.
        ef = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).do__6();
        ef.getEffectFormat().enableOuterShadowEffect();
        ef.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        ef.getEffectFormat().getOuterShadowEffect().setDirection(90);
        ef.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        ef.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add(5, 0.35f);
        ef.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        ef.getThreeDFormat().setMaterial(14);

        ef.getThreeDFormat().getBevelTop().setWidth(5f);
        ef.getThreeDFormat().getBevelTop().setHeight(2f);
        ef.getThreeDFormat().getBevelTop().setBevelType(2);

        ef.getThreeDFormat().getCamera().setCameraType(46);
        // Camera rotation is all zeros. Only the light rig below is rotated, by 20 on its third
        // axis.
        ef.getThreeDFormat().getCamera().setRotation(0f, 0f, 0f);

        ef.getThreeDFormat().getLightRig().setDirection(1);
        ef.getThreeDFormat().getLightRig().setLightType(25);
        ef.getThreeDFormat().getLightRig().setRotation(0f, 0f, 20f);

        // First background fill: solid, using scheme color 12 like the first ordinary fill style.
        IFillFormat ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).do__6();
        ffxy.setFillType((byte) 1);
        ffxy.getSolidFillColor().setSchemeColor(12);

        ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).do__6();
        ffxy.setRotateWithShape((byte) 1);
        ffxy.setFillType((byte) 2);
        ffxy.getGradientFormat().setGradientShape((byte) 2);
        // The bounds read from this second background fill are reused for the third one below.
        // Keep this statement before the third background fill is created, and do not change this
        // fill's shape setting in between, or the third fill gets different bounds.
        an2 bounds = ((GradientFormat)ffxy.getGradientFormat()).try__2().if__4();
        ((GradientFormat)ffxy.getGradientFormat()).do__14(0.5f, -0.8f, 0.0f - bounds.do__4.do__4, 0.0f - bounds.do__4.if__3);

        // Stops are added in ascending position order: 0, 0.4, 1.0. The middle stop combines
        // transform kinds 0, 1 and 13.
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        gs.getColor().getColorTransform().add(0, 0.4f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0.4f, 12);
        gs.getColor().getColorTransform().add(0, 0.45f);
        gs.getColor().getColorTransform().add(1, 0.99f);
        gs.getColor().getColorTransform().add(13, 3.5f);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.2f);
        gs.getColor().getColorTransform().add(13, 2.55f);

        ffxy = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).do__6();
        ffxy.setRotateWithShape((byte) 1);
        ffxy.setFillType((byte) 2);
        // The third background fill copies the bounds captured from the second, so both share a
        // rectangle. Only the two leading arguments of the following call differ: 0.5/-0.8 there,
        // 0.5/0.5 here. The last two arguments negate the captured bounds in both cases.
        ffxy.getGradientFormat().setGradientShape((byte) 2);
        ((GradientFormat)ffxy.getGradientFormat()).try__2().do__6(bounds);
        ((GradientFormat)ffxy.getGradientFormat()).do__14(0.5f, 0.5f, 0.0f - bounds.do__4.do__4, 0.0f - bounds.do__4.if__3);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(0f, 12);
        gs.getColor().getColorTransform().add(0, 0.8f);
        gs.getColor().getColorTransform().add(13, 3f);
        gs = ((GradientStopCollection) ffxy.getGradientFormat().getGradientStops()).addSchemeColor(1.0f, 12);
        gs.getColor().getColorTransform().add(1, 0.3f);
        gs.getColor().getColorTransform().add(13, 2f);
    }
}

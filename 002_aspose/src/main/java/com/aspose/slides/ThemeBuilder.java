/*
 * Sets up a theme object in place with one fixed scheme. It names the theme, fills twelve colour
 * slots and gives the major and minor font sets a Latin face plus thirty per-script name overrides
 * each. It then adds fill, line, effect and background-fill styles to the format scheme. The
 * method works only through the theme's getters and casts each returned interface to its concrete
 * class to reach setters and add methods. A theme holding other implementations therefore fails
 * with ClassCastException. Nothing here clears existing entries before adding new ones.
 */
package com.aspose.slides;

/**
 * Has no fields, so each call acts only on the theme passed to it.
 */
class ThemeBuilder {

    // Fills the theme with the default Office colour, font and format schemes.
    static void applyOfficeTheme(IMasterTheme theme)
    {
        // The colour scheme is queried with indices 0 to 11. The first two slots become system
        // colours with codes 8 and 5, and the other ten get explicit ARGB values. Each of those
        // ten literals has FF in its top byte, which makes it a long larger than
        // Integer.MAX_VALUE. That is why it passes through TypeConverter.toInt32 before
        // ColorValue.fromArgb.
        theme.setName("Office Theme");
        ((ColorScheme) theme.getColorScheme()).setName("Office");

        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)0)).setSystemColor(8, com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb((int)0).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)1)).setSystemColor(5, com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb((int)0xFFFFFF).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)2)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF1F497DL, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)3)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFFEEECE1L, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)4)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF4F81BDL, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)5)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFFC0504DL, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)6)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF9BBB59L, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)7)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF8064A2L, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)8)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF4BACC6L, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)9)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFFF79646L, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)10)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF0000FFL, 10)).toColor());
        ((ColorFormat) theme.getColorScheme().getByColorSchemeIndex((byte)11)).setColor(com.aspose.slides.ms.convert.drawing.ColorValue.fromArgb(com.aspose.slides.ms.lang.TypeConverter.toInt32(0xFF800080L, 10)).toColor());

        // The font scheme takes the same name as the colour scheme. The major block below and the
        // minor block after it follow the same sequence of calls.
        theme.getFontScheme().setName("Office");
        // getMajor is cast to Fonts to reach its setters. The Latin face is set first, and the
        // East Asian and complex-script slots each get a FontData object of their own.
        Fonts majorf = (Fonts) theme.getFontScheme().getMajor();
        majorf.setLatinFont(new FontData("Calibri"));
        majorf.setEastAsianFont(new FontData(""));
        majorf.setComplexScriptFont(new FontData(""));
        // Overrides are keyed by four-letter script codes. The minor set uses the same thirty
        // codes in the same order. Only Arab, Hebr, Thai, Khmr and Viet map to different names in
        // the two sets; the other twenty-five entries are identical.
        majorf.getNameOverrides().add("Jpan", "ＭＳ\u0020Ｐゴシック");
        majorf.getNameOverrides().add("Hang", "맑은\u0020고딕");
        majorf.getNameOverrides().add("Hans", "宋体");
        majorf.getNameOverrides().add("Hant", "新細明體");
        majorf.getNameOverrides().add("Arab", "Times\u0020New\u0020Roman");
        majorf.getNameOverrides().add("Hebr", "Times\u0020New\u0020Roman");
        majorf.getNameOverrides().add("Thai", "Angsana\u0020New");
        majorf.getNameOverrides().add("Ethi", "Nyala");
        majorf.getNameOverrides().add("Beng", "Vrinda");
        majorf.getNameOverrides().add("Gujr", "Shruti");
        majorf.getNameOverrides().add("Khmr", "MoolBoran");
        majorf.getNameOverrides().add("Knda", "Tunga");
        majorf.getNameOverrides().add("Guru", "Raavi");
        majorf.getNameOverrides().add("Cans", "Euphemia");
        majorf.getNameOverrides().add("Cher", "Plantagenet\u0020Cherokee");
        majorf.getNameOverrides().add("Yiii", "Microsoft\u0020Yi\u0020Baiti");
        majorf.getNameOverrides().add("Tibt", "Microsoft\u0020Himalaya");
        majorf.getNameOverrides().add("Thaa", "MV\u0020Boli");
        majorf.getNameOverrides().add("Deva", "Mangal");
        majorf.getNameOverrides().add("Telu", "Gautami");
        majorf.getNameOverrides().add("Taml", "Latha");
        majorf.getNameOverrides().add("Syrc", "Estrangelo\u0020Edessa");
        majorf.getNameOverrides().add("Orya", "Kalinga");
        majorf.getNameOverrides().add("Mlym", "Kartika");
        majorf.getNameOverrides().add("Laoo", "DokChampa");
        majorf.getNameOverrides().add("Sinh", "Iskoola\u0020Pota");
        majorf.getNameOverrides().add("Mong", "Mongolian\u0020Baiti");
        majorf.getNameOverrides().add("Viet", "Times\u0020New\u0020Roman");
        majorf.getNameOverrides().add("Uigh", "Microsoft\u0020Uighur");
        majorf.getNameOverrides().add("Geor", "Sylfaen");
        // Repeats the major set's steps on getMinor with the same Latin face.
        Fonts minorf = (Fonts) theme.getFontScheme().getMinor();
        minorf.setLatinFont(new FontData("Calibri"));
        minorf.setEastAsianFont(new FontData(""));
        minorf.setComplexScriptFont(new FontData(""));
        // The space here is written as \u0020, as in the major scheme.
        minorf.getNameOverrides().add("Jpan", "ＭＳ\u0020Ｐゴシック");
        minorf.getNameOverrides().add("Hang", "맑은\u0020고딕");
        minorf.getNameOverrides().add("Hans", "宋体");
        minorf.getNameOverrides().add("Hant", "新細明體");
        minorf.getNameOverrides().add("Arab", "Arial");
        minorf.getNameOverrides().add("Hebr", "Arial");
        minorf.getNameOverrides().add("Thai", "Cordia\u0020New");
        minorf.getNameOverrides().add("Ethi", "Nyala");
        minorf.getNameOverrides().add("Beng", "Vrinda");
        minorf.getNameOverrides().add("Gujr", "Shruti");
        minorf.getNameOverrides().add("Khmr", "DaunPenh");
        minorf.getNameOverrides().add("Knda", "Tunga");
        minorf.getNameOverrides().add("Guru", "Raavi");
        minorf.getNameOverrides().add("Cans", "Euphemia");
        minorf.getNameOverrides().add("Cher", "Plantagenet\u0020Cherokee");
        minorf.getNameOverrides().add("Yiii", "Microsoft\u0020Yi\u0020Baiti");
        minorf.getNameOverrides().add("Tibt", "Microsoft\u0020Himalaya");
        minorf.getNameOverrides().add("Thaa", "MV\u0020Boli");
        minorf.getNameOverrides().add("Deva", "Mangal");
        minorf.getNameOverrides().add("Telu", "Gautami");
        minorf.getNameOverrides().add("Taml", "Latha");
        minorf.getNameOverrides().add("Syrc", "Estrangelo\u0020Edessa");
        minorf.getNameOverrides().add("Orya", "Kalinga");
        minorf.getNameOverrides().add("Mlym", "Kartika");
        minorf.getNameOverrides().add("Laoo", "DokChampa");
        minorf.getNameOverrides().add("Sinh", "Iskoola\u0020Pota");
        minorf.getNameOverrides().add("Mong", "Mongolian\u0020Baiti");
        minorf.getNameOverrides().add("Viet", "Arial");
        minorf.getNameOverrides().add("Uigh", "Microsoft\u0020Uighur");
        minorf.getNameOverrides().add("Geor", "Sylfaen");

        ((FormatScheme) theme.getFormatScheme()).setName("Office");

        // One variable is reused for every fill. Each add() call on the cast collection returns
        // the fill that the following lines configure. The order is a type-1 fill on a solid
        // colour, then two type-2 fills with gradient settings.
        IFillFormat fill;
        fill = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).add();
        fill.setFillType((byte) 1);
        // Scheme colour 12 is the base for every fill, line and gradient stop in this method; only
        // the effect shadows use a different colour setup.
        fill.getSolidFillColor().setSchemeColor(12);

        fill = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).add();
        // Rotate-with-shape and the fill type are set before the gradient is configured. This
        // gradient uses shape 0, a linear angle of 270 and the scaled flag 1; the next fill
        // repeats the setup with the scaled flag 0.
        fill.setRotateWithShape((byte) 1);
        fill.setFillType((byte) 2);
        fill.getGradientFormat().setGradientShape((byte) 0);
        fill.getGradientFormat().setLinearGradientAngle(270);
        fill.getGradientFormat().setLinearGradientScaled((byte) 1);
        // Stops sit at positions 0, 0.35 and 1, each taking two transforms in order. These are
        // kind 0 with 0.5, 0.37 and 0.15, then kind 13 with 3, 3 and 3.5.
        com.aspose.slides.IGradientStop gs1 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0, 12);
        gs1.getColor().getColorTransform().add(0, (float) 0.5);
        gs1.getColor().getColorTransform().add(13, (float) 3);
        com.aspose.slides.IGradientStop gs2 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0.35, 12);
        gs2.getColor().getColorTransform().add(0, (float) 0.37);
        gs2.getColor().getColorTransform().add(13, (float) 3);
        com.aspose.slides.IGradientStop gs3 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 1, 12);
        gs3.getColor().getColorTransform().add(0, (float) 0.15);
        gs3.getColor().getColorTransform().add(13, (float) 3.5);

        fill = ((FillFormatCollection) theme.getFormatScheme().getFillStyles()).add();
        fill.setRotateWithShape((byte) 1);
        fill.setFillType((byte) 2);
        fill.getGradientFormat().setGradientShape((byte) 0);
        fill.getGradientFormat().setLinearGradientAngle(270);
        fill.getGradientFormat().setLinearGradientScaled((byte) 0);
        // This gradient's stops sit at 0, 0.8 and 1. They use transform kind 1 (0.51, 0.93, 0.94)
        // in place of kind 0, again followed by kind 13 (1.3, 1.3, 1.35).
        com.aspose.slides.IGradientStop gs4 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0, 12);
        gs4.getColor().getColorTransform().add(1, (float) 0.51);
        gs4.getColor().getColorTransform().add(13, (float) 1.3);
        com.aspose.slides.IGradientStop gs5 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0.8, 12);
        gs5.getColor().getColorTransform().add(1, (float) 0.93);
        gs5.getColor().getColorTransform().add(13, (float) 1.3);
        com.aspose.slides.IGradientStop gs6 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 1, 12);
        gs6.getColor().getColorTransform().add(1, (float) 0.94);
        gs6.getColor().getColorTransform().add(13, (float) 1.35);

        LineFormat linefmt;

        // Lines are built differently from fills. A LineFormat is constructed with the line-style
        // collection as its owner, configured fully, and only then passed to that collection's add
        // method. The three lines share dash 0, cap 2, style 0 and alignment 0, and they differ in
        // width: 0.75, 2 and 3.
        linefmt = new LineFormat((LineFormatCollection) theme.getFormatScheme().getLineStyles());
        linefmt.getFillFormat().setFillType((byte) 1);
        linefmt.getFillFormat().getSolidFillColor().setSchemeColor(12);
        // Only the thinnest line carries colour transforms: kind 1 with 0.95, then kind 13 with
        // 1.05.
        linefmt.getFillFormat().getSolidFillColor().getColorTransform().add((int) 1, (float) 0.95);
        linefmt.getFillFormat().getSolidFillColor().getColorTransform().add((int) 13, (float) 1.05);
        linefmt.setDashStyle((byte) 0);
        linefmt.setWidth(0.75);
        linefmt.setCapStyle((byte) 2);
        linefmt.setStyle((byte) 0);
        linefmt.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(linefmt);

        // Assigning a new LineFormat before the next style leaves the object already added
        // untouched by the lines below.
        linefmt = new LineFormat((LineFormatCollection) theme.getFormatScheme().getLineStyles());
        linefmt.getFillFormat().setFillType((byte) 1);
        linefmt.getFillFormat().getSolidFillColor().setSchemeColor(12);
        linefmt.setDashStyle((byte) 0);
        linefmt.setWidth(2);
        linefmt.setCapStyle((byte) 2);
        linefmt.setStyle((byte) 0);
        linefmt.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(linefmt);

        linefmt = new LineFormat((LineFormatCollection) theme.getFormatScheme().getLineStyles());
        linefmt.getFillFormat().setFillType((byte) 1);
        linefmt.getFillFormat().getSolidFillColor().setSchemeColor(12);
        linefmt.setDashStyle((byte) 0);
        linefmt.setWidth(3);
        linefmt.setCapStyle((byte) 2);
        linefmt.setStyle((byte) 0);
        linefmt.setAlignment((byte) 0);
        ((LineFormatCollection) theme.getFormatScheme().getLineStyles()).add(linefmt);

        IEffectStyle effectStyle;

        // Each effect style comes from add(), and its outer shadow is enabled before
        // getOuterShadowEffect configures it. All three shadows share blur 3.1496062992125986
        // (40000 / 12700) and direction 90. The distance is 1.5748031496062993 (20000 / 12700)
        // here and 1.811023622047244 (23000 / 12700) in the other two.
        effectStyle = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).add();
        effectStyle.getEffectFormat().enableOuterShadowEffect();
        effectStyle.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDirection(90);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDistance(1.5748031496062993);
        // The shadow colour gets colour type 0 and one transform of kind 5, which is 0.38 here and
        // 0.35 in the other two styles.
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add((int) 5, (float) 0.38);
        effectStyle.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        // The second style differs from the first only in distance and transform value. The third
        // starts as a copy of the second and then adds 3D settings.
        effectStyle = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).add();
        effectStyle.getEffectFormat().enableOuterShadowEffect();
        effectStyle.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDirection(90);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add((int) 5, (float) 0.35);
        effectStyle.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);

        effectStyle = ((EffectStyleCollection) theme.getFormatScheme().getEffectStyles()).add();
        effectStyle.getEffectFormat().enableOuterShadowEffect();
        effectStyle.getEffectFormat().getOuterShadowEffect().setBlurRadius(3.1496062992125986);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDirection(90);
        effectStyle.getEffectFormat().getOuterShadowEffect().setDistance(1.811023622047244);
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().setColorType(0);
        effectStyle.getEffectFormat().getOuterShadowEffect().getShadowColor().getColorTransform().add((int) 5, (float) 0.35);
        effectStyle.getEffectFormat().getOuterShadowEffect().setRotateShadowWithShape(false);
        // Only the third effect style gets 3D settings. These are material 14, a top bevel 5 wide
        // and 2 high of type 2, and camera type 46 with zero rotation. The light rig has direction
        // 1, type 25 and rotation (0, 0, 20).
        effectStyle.getThreeDFormat().setMaterial(14);
        effectStyle.getThreeDFormat().getBevelTop().setWidth(5);
        effectStyle.getThreeDFormat().getBevelTop().setHeight(2);
        effectStyle.getThreeDFormat().getBevelTop().setBevelType(2);
        effectStyle.getThreeDFormat().getCamera().setCameraType(46);
        effectStyle.getThreeDFormat().getCamera().setRotation(0, 0, 0);
        effectStyle.getThreeDFormat().getLightRig().setDirection(1);
        effectStyle.getThreeDFormat().getLightRig().setLightType(25);
        effectStyle.getThreeDFormat().getLightRig().setRotation(0, 0, 20);

        // Background fills go to their own collection and follow the fill pattern. They are one
        // type-1 fill on scheme colour 12, then two type-2 gradients that use shape 2 and set no
        // angle or scaled flag.
        fill = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).add();
        fill.setFillType((byte) 1);
        fill.getSolidFillColor().setSchemeColor(12);

        fill = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).add();
        fill.setRotateWithShape((byte) 1);
        fill.setFillType((byte) 2);
        // setFillToRect takes left 0.5 and top -0.8. Its last two arguments are the width and
        // height this same gradient reports just before the call, negated, so a width of 0.2
        // passes -0.2. The result depends on the gradient's state when this line runs.
        fill.getGradientFormat().setGradientShape((byte) 2);
        ((GradientFormat) fill.getGradientFormat()).setFillToRect((float) 0.5, (float) -0.8, (float) (0 - ((GradientFormat) fill.getGradientFormat()).getFillToRectWidth()), (float) (0 - ((GradientFormat) fill.getGradientFormat()).getFillToRectHeight()));
        // Stops sit at 0, 0.4 and 1. The middle stop is the only one in this method with three
        // transforms: kind 0 (0.45), kind 1 (0.99) and kind 13 (3.5).
        com.aspose.slides.IGradientStop gs10 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0, 12);
        gs10.getColor().getColorTransform().add(0, (float) 0.4);
        gs10.getColor().getColorTransform().add(13, (float) 3.5);
        com.aspose.slides.IGradientStop gs11 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0.4, 12);
        gs11.getColor().getColorTransform().add(0, (float) 0.45);
        gs11.getColor().getColorTransform().add(1, (float) 0.99);
        gs11.getColor().getColorTransform().add(13, (float) 3.5);
        com.aspose.slides.IGradientStop gs12 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 1, 12);
        gs12.getColor().getColorTransform().add(1, (float) 0.2);
        gs12.getColor().getColorTransform().add(13, (float) 2.55);

        fill = ((FillFormatCollection) theme.getFormatScheme().getBackgroundFillStyles()).add();
        fill.setRotateWithShape((byte) 1);
        fill.setFillType((byte) 2);
        // The last background fill repeats this setup but passes left 0.5 and top 0.5, again
        // negating the width and height read back from the gradient.
        fill.getGradientFormat().setGradientShape((byte) 2);
        ((GradientFormat) fill.getGradientFormat()).setFillToRect((float) 0.5, (float) 0.5, (float) (0 - ((GradientFormat) fill.getGradientFormat()).getFillToRectWidth()), (float) (0 - ((GradientFormat) fill.getGradientFormat()).getFillToRectHeight()));
        // This fill has only two stops. At 0 it takes kind 0 with 0.8 then kind 13 with 3; at 1 it
        // takes kind 1 with 0.3 then kind 13 with 2.
        com.aspose.slides.IGradientStop gs13 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 0, 12);
        gs13.getColor().getColorTransform().add(0, (float) 0.8);
        gs13.getColor().getColorTransform().add(13, (float) 3);
        com.aspose.slides.IGradientStop gs14 = ((GradientStopCollection) fill.getGradientFormat().getGradientStops()).addSchemeColor((float) 1, 12);
        gs14.getColor().getColorTransform().add(1, (float) 0.3);
        gs14.getColor().getColorTransform().add(13, (float) 2);
    }
}

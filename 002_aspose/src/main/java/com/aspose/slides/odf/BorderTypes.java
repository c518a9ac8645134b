package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Border types enumeration. A border type defines the single-edged or multiple-edged properties of a border.
 */
public final class BorderTypes extends EnumBase {
    /**
     * NotDefined is 0, the default of an int field, and is distinct from None (1), which is a real
     * border type. LineElement writes no type attribute when the type is 0.
     */
    public static final int NotDefined = 0;
    /**
     * None border type.
     */
    public static final int None = 1;
    /**
     * Single border type.
     */
    public static final int Single = 2;
    /**
     * Thick border type.
     */
    public static final int Thick = 3;
    /**
     * Double border type.
     */
    public static final int Double = 4;
    /**
     * Hairline border type.
     */
    public static final int Hairline = 5;
    /**
     * Dot border type.
     */
    public static final int Dot = 6;
    /**
     * Dash border type.
     */
    public static final int Dash = 7;
    /**
     * Dot-dash border type.
     */
    public static final int DotDash = 8;
    /**
     * Dash-dot-dot border type.
     */
    public static final int DashDotDot = 9;
    /**
     * Triple border type.
     */
    public static final int Triple = 10;
    /**
     * ThinThickSmall border type.
     */
    public static final int ThinThickSmall = 11;
    /**
     * ThickThinSmall border type.
     */
    public static final int ThickThinSmall = 12;
    /**
     * ThickBetweenThinSmall border type.
     */
    public static final int ThickBetweenThinSmall = 13;
    /**
     * ThinThick border type.
     */
    public static final int ThinThick = 14;
    /**
     * ThickThin border type.
     */
    public static final int ThickThin = 15;
    /**
     * ThickBetweenThin border type.
     */
    public static final int ThickBetweenThin = 16;
    /**
     * ThinThickLarge border type.
     */
    public static final int ThinThickLarge = 17;
    /**
     * ThickThinLarge border type.
     */
    public static final int ThickThinLarge = 18;
    /**
     * ThickBetweenThinLarge border type.
     */
    public static final int ThickBetweenThinLarge = 19;
    /**
     * Wave border type.
     */
    public static final int Wave = 20;
    /**
     * Double-wave border type.
     */
    public static final int DoubleWave = 21;
    /**
     * Dashed small border type.
     */
    public static final int DashedSmall = 22;
    /**
     * Dash-dot-stroked border type.
     */
    public static final int DashDotStroked = 23;
    /**
     * Three-D-emboss border type.
     */
    public static final int ThreeDEmboss = 24;
    /**
     * Three-D-engrave border type.
     */
    public static final int ThreeDEngrave = 25;
    /**
     * HTML-outset border type.
     */
    public static final int HtmlOutset = 26;
    /**
     * Html-inset border type.
     */
    public static final int HtmlInset = 27;

    static {
        // Each registered value must equal the public constant of the same name. The names carry a
        // "bt" prefix, except NotDefined. They are not the strings used in XML attributes, which
        // BorderTypeConverter holds.
        EnumBase.register(new EnumBase.PlainEnumInfo(BorderTypes.class, Integer.class) {
            {
                addConstant("NotDefined", 0L);
                addConstant("btNone", 1L);
                addConstant("btSingle", 2L);
                addConstant("btThick", 3L);
                addConstant("btDouble", 4L);
                addConstant("btHairline", 5L);
                addConstant("btDot", 6L);
                addConstant("btDash", 7L);
                addConstant("btDotDash", 8L);
                addConstant("btDashDotDot", 9L);
                addConstant("btTriple", 10L);
                addConstant("btThinThickSmall", 11L);
                addConstant("btThickThinSmall", 12L);
                addConstant("btThickBetweenThinSmall", 13L);
                addConstant("btThinThick", 14L);
                addConstant("btThickThin", 15L);
                addConstant("btThickBetweenThin", 16L);
                addConstant("btThinThickLarge", 17L);
                addConstant("btThickThinLarge", 18L);
                addConstant("btThickBetweenThinLarge", 19L);
                addConstant("btWave", 20L);
                addConstant("btDoubleWave", 21L);
                addConstant("btDashedSmall", 22L);
                addConstant("btDashDotStroked", 23L);
                addConstant("btThreeDEmboss", 24L);
                addConstant("btThreeDEngrave", 25L);
                addConstant("btHTMLOutset", 26L);
                addConstant("btHTMLInset", 27L);
            }
        });
    }

    /**
     * Private, so the class only holds int constants and is not instantiated from outside.
     */
    private BorderTypes() {
    }
}

/*
 * Lists system color codes as int constants and registers every name with its code in EnumBase
 * when the class is initialized. Codes run from 0 to 30 with no code 25. Several names are aliases
 * that share a code with a primary name, so a code alone does not single out one name. The field
 * values and the addConstant values are kept by hand in two places and must stay equal.
 */
package com.aspose.slides.ms.convert.drawing;

public final class SystemColors {
    public static final int ColorScrollbar = 0;
    public static final int ColorBackground = 1;
    public static final int ColorActiveCaption = 2;
    public static final int ColorInactiveCaption = 3;
    public static final int ColorMenu = 4;
    public static final int ColorWindow = 5;
    public static final int ColorWindowFrame = 6;
    public static final int ColorMenuText = 7;
    public static final int ColorWindowText = 8;
    public static final int ColorCaptionText = 9;
    public static final int ColorActiveBorder = 10;
    public static final int ColorInactiveBorder = 11;
    public static final int ColorAppWorkspace = 12;
    public static final int ColorHighlight = 13;
    public static final int ColorHighlightText = 14;
    public static final int ColorBtnFace = 15;
    public static final int ColorBtnShadow = 16;
    public static final int ColorGrayText = 17;
    public static final int ColorBtnText = 18;
    public static final int ColorInactiveCaptionText = 19;
    public static final int ColorBtnHighlight = 20;
    public static final int Color3DDKShadow = 21;
    public static final int Color3Dlight = 22;
    public static final int ColorInfoText = 23;
    /**
     * ColorInfoBK is 24 and the next constant, ColorHotlight, is 26, so no name here has code 25.
     */
    public static final int ColorInfoBK = 24;
    public static final int ColorHotlight = 26;
    public static final int ColorGradientActiveCaption = 27;
    public static final int ColorGradientInactiveCaption = 28;
    public static final int ColorMenuHighlight = 29;
    public static final int ColorMenuBar = 30;
    /**
     * Aliases reuse existing codes: ColorDesktop is 1, Color3DFace is 15, Color3DShadow is 16, and
     * the three highlight spellings are 20.
     */
    public static final int ColorDesktop = 1;
    public static final int Color3DFace = 15;
    public static final int Color3DShadow = 16;
    public static final int Color3DHighlight = 20;
    public static final int Color3DHilight = 20;
    public static final int ColorBtnHilight = 20;
    /**
     * ColorMaxValue repeats 30, the code of ColorMenuBar and the largest code defined, so every
     * named code lies between 0 and this value.
     */
    public static final int ColorMaxValue = 30;

    static {
        // Registration runs in the static initializer, once, on first initialization of the class.
        // The anonymous subclass's instance block adds all constants before register receives the
        // object.
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(SystemColors.class, Integer.class) {
            {
                // Names and long values here mirror the int fields above one for one; a field
                // added without a call here stays unknown to name lookups through EnumBase.
                addConstant("ColorScrollbar", 0L);
                addConstant("ColorBackground", 1L);
                addConstant("ColorActiveCaption", 2L);
                addConstant("ColorInactiveCaption", 3L);
                addConstant("ColorMenu", 4L);
                addConstant("ColorWindow", 5L);
                addConstant("ColorWindowFrame", 6L);
                addConstant("ColorMenuText", 7L);
                addConstant("ColorWindowText", 8L);
                addConstant("ColorCaptionText", 9L);
                addConstant("ColorActiveBorder", 10L);
                addConstant("ColorInactiveBorder", 11L);
                addConstant("ColorAppWorkspace", 12L);
                addConstant("ColorHighlight", 13L);
                addConstant("ColorHighlightText", 14L);
                addConstant("ColorBtnFace", 15L);
                addConstant("ColorBtnShadow", 16L);
                addConstant("ColorGrayText", 17L);
                addConstant("ColorBtnText", 18L);
                addConstant("ColorInactiveCaptionText", 19L);
                addConstant("ColorBtnHighlight", 20L);
                addConstant("Color3DDKShadow", 21L);
                addConstant("Color3Dlight", 22L);
                addConstant("ColorInfoText", 23L);
                addConstant("ColorInfoBK", 24L);
                addConstant("ColorHotlight", 26L);
                addConstant("ColorGradientActiveCaption", 27L);
                addConstant("ColorGradientInactiveCaption", 28L);
                addConstant("ColorMenuHighlight", 29L);
                addConstant("ColorMenuBar", 30L);

                // Aliases are registered after all primary names, with the same values as their
                // primaries, so each spelling is a separate name for an existing code.
                addConstant("ColorDesktop", 1L);
                addConstant("Color3DFace", 15L);
				addConstant("Color3DShadow", 16L);
				addConstant("Color3DHighlight", 20L);
				addConstant("Color3DHilight", 20L);
                addConstant("ColorBtnHilight", 20L);
                // ColorMaxValue is registered as a name too, which gives 30 a third name beside
                // ColorMenuBar.
                addConstant("ColorMaxValue", 30L);
            }
        });
    }


}

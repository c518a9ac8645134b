/*
 * Defines integer codes 0 to 12 for black-and-white display modes and registers a name for each
 * with EnumBase, so that code working through EnumBase can map between a value such as 1 and its
 * registered name "bwmColor". The class holds only constants and cannot be instantiated.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/** BlackWhiteMode wrapper. */
public final class BlackWhiteMode extends EnumBase {
    public static final int notDefined = 0;
    public static final int color = 1;
    public static final int auto = 2;
    public static final int grayScale = 3;
    public static final int lightGrayScale = 4;
    public static final int inverseGray = 5;
    public static final int grayOutline = 6;
    public static final int highContrast = 7;
    public static final int black = 8;
    public static final int white = 9;
    public static final int hide = 10;
    public static final int undrawn = 11;
    public static final int blackTextAndLines = 12;

    /**
     * Private so that no instances exist; the class serves only as a holder of constants and as
     * the key of its registration.
     */
    private BlackWhiteMode() {
    }

    static {
        // Runs once when the class is initialized. Each addConstant pairs a registered name with
        // one of the fields above, so a new constant needs both a field and a line here. Only the
        // first entry lacks the bwm prefix.
        register(new EnumBase.PlainEnumInfo(BlackWhiteMode.class, Integer.class) {
            {
                addConstant("NotDefined", BlackWhiteMode.notDefined);
                addConstant("bwmColor", BlackWhiteMode.color);
                addConstant("bwmAuto", BlackWhiteMode.auto);
                addConstant("bwmGrayScale", BlackWhiteMode.grayScale);
                addConstant("bwmLightGrayScale", BlackWhiteMode.lightGrayScale);
                addConstant("bwmInverseGray", BlackWhiteMode.inverseGray);
                addConstant("bwmGrayOutline", BlackWhiteMode.grayOutline);
                addConstant("bwmHighContrast", BlackWhiteMode.highContrast);
                addConstant("bwmBlack", BlackWhiteMode.black);
                addConstant("bwmWhite", BlackWhiteMode.white);
                addConstant("bwmHide", BlackWhiteMode.hide);
                addConstant("bwmUndrawn", BlackWhiteMode.undrawn);
                addConstant("bwmBlackTextAndLines", BlackWhiteMode.blackTextAndLines);
            }
        });
    }
}

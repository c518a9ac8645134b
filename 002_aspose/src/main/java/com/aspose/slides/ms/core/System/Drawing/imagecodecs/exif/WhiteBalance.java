/*
 * Defines white balance and light source codes as int constants, and a static block registers each
 * value under a display name with EnumBase. The values are not contiguous: 0 to 4, 9 to 15, 17 to
 * 24, then 255, so 5 to 8, 16 and 25 to 254 have no constant. The fields are compile-time
 * constants, so javac inlines them into callers, and a changed value needs those callers
 * recompiled.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents white balance property.
 */
public final class WhiteBalance extends EnumBase {
    /**
     * Private, so the class holds only constants and no instance exists.
     */
    private WhiteBalance() {
    }

    /**
     * Unknown
     */
    public static final int UNKNOWN = 0;

    /**
     * Daylight
     */
    public static final int DAYLIGHT = 1;

    /**
     * Fluorescent
     */
    public static final int FLUORESCENT = 2;

    /**
     * Tungsten
     */
    public static final int TUNGSTEN = 3;

    /**
     * Flash
     */
    public static final int FLASH = 4;

    /**
     * Fine weather
     */
    public static final int FINE_WEATHER = 9;

    /**
     * Cloudy weather
     */
    public static final int CLOUDY_WEATHER = 10;

    /**
     * Shade.
     */
    public static final int SHADE = 11;

    /**
     * Daylight Fluorescent
     */
    public static final int DAYLIGHT_FLUORESCENT = 12;

    /**
     * Day White Fluorescent
     */
    public static final int DAY_WHITE_FLUORESCENT = 13;

    /**
     * Cool White Fluorescent
     */
    public static final int COOL_WHITE_FLUORESCENT = 14;

    /**
     * White Fluorescent
     */
    public static final int WHITE_FLUORESCENT = 15;

    /**
     * Standard light A
     */
    public static final int STANDARD_LIGHT_A = 17;

    /**
     * Standard light B
     */
    public static final int STANDARD_LIGHT_B = 18;

    /**
     * Standard light C
     */
    public static final int STANDARD_LIGHT_C = 19;

    /**
     * D55
     */
    public static final int D55 = 20;

    /**
     * D65
     */
    public static final int D65 = 21;

    /**
     * D75
     */
    public static final int D75 = 22;

    /**
     * D50
     */
    public static final int D50 = 23;

    /**
     * ISO studio tungsten
     */
    public static final int ISO_STUDIO_TUNGSTEN = 24;

    /**
     * Other light source
     */
    public static final int OTHER_LIGHT_SOURCE = 255;

    static {
        // The anonymous PlainEnumInfo subclass adds all twenty-one constants in its instance
        // initializer, so the table is complete before register receives it.
        register(new PlainEnumInfo(WhiteBalance.class, Integer.class) {
            {
                // The names are added in ascending numeric order, from 0 here to 255 at the end.
                addConstant("Unknown", UNKNOWN);
                addConstant("Daylight", DAYLIGHT);
                addConstant("Fluorescent", FLUORESCENT);
                addConstant("Tungsten", TUNGSTEN);
                addConstant("Flash", FLASH);
                // Several names lowercase the later words, as in Fineweather and StandardlightA,
                // so they do not follow the identifiers' word breaks.
                addConstant("Fineweather", FINE_WEATHER);
                addConstant("Cloudyweather", CLOUDY_WEATHER);
                addConstant("Shade", SHADE);
                addConstant("DaylightFluorescent", DAYLIGHT_FLUORESCENT);
                addConstant("DayWhiteFluorescent", DAY_WHITE_FLUORESCENT);
                addConstant("CoolWhiteFluorescent", COOL_WHITE_FLUORESCENT);
                addConstant("WhiteFluorescent", WHITE_FLUORESCENT);
                addConstant("StandardlightA", STANDARD_LIGHT_A);
                addConstant("StandardlightB", STANDARD_LIGHT_B);
                addConstant("StandardlightC", STANDARD_LIGHT_C);
                // The four D names run 20, 21, 22, 23 in the order D55, D65, D75, D50, so D50 has
                // the highest code of the group.
                addConstant("D55", D55);
                addConstant("D65", D65);
                addConstant("D75", D75);
                addConstant("D50", D50);
                addConstant("ISOstudiotungsten", ISO_STUDIO_TUNGSTEN);
                // OTHER_LIGHT_SOURCE is 255, so any code from 25 to 254 falls outside every
                // registered name.
                addConstant("Otherlightsource", OTHER_LIGHT_SOURCE);
            }
        });
    }
}

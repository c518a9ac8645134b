/*
 * Enumerates the gain control codes 0 through 4 as int constants. A static block registers each
 * value under a camel-case name through EnumBase's register call when the class is first
 * initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents gain control property.
 */
public final class GainControl extends EnumBase {
    /**
     * Private, so no instance exists and only the constants are used.
     */
    private GainControl() {
    }

    /**
     * None
     */
    public static final int NONE = 0;

    /**
     * Low gain up
     */
    public static final int LOW_GAIN_UP = 1;

    /**
     * High gain up
     */
    public static final int HIGH_GAIN_UP = 2;

    /**
     * Low gain down
     */
    public static final int LOW_GAIN_DOWN = 3;

    /**
     * High gain down
     */
    public static final int HIGH_GAIN_DOWN = 4;

    static {
        // The instance initializer adds all five constants to this PlainEnumInfo before register
        // receives it.
        register(new PlainEnumInfo(GainControl.class, Integer.class) {
            {
                addConstant("None", NONE);
                addConstant("LowGainUp", LOW_GAIN_UP);
                addConstant("HighGainUp", HIGH_GAIN_UP);
                addConstant("LowGainDown", LOW_GAIN_DOWN);
                addConstant("HighGainDown", HIGH_GAIN_DOWN);
            }
        });
    }
}

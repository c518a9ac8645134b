/*
 * Lists the speed reference codes as int constants and registers each one by name. The three unit
 * codes are far from each other and from the 0 used for UNKNOWN.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents Gps speed reference property.
 */
public final class GpsSpeedRef extends EnumBase {
    /**
     * Private, so the class cannot be instantiated.
     */
    private GpsSpeedRef() {
    }

    /**
     * Kilometers per hour
     */
    public static final int KILOMETERS_PER_HOUR = 75;

    /**
     * Miles per hour
     */
    public static final int MILES_PER_HOUR = 77;

    /**
     * Knots
     */
    public static final int KNOTS = 78;

    /**
     * Unknown
     */
    public static final int UNKNOWN = 0;

    static {
        register(new PlainEnumInfo(GpsSpeedRef.class, Integer.class) {
            {
                // The three units are registered under single letters, not under names spelled
                // like their constant identifiers.
                addConstant("K", KILOMETERS_PER_HOUR);
                addConstant("M", MILES_PER_HOUR);
                addConstant("N", KNOTS);
                addConstant("Unknown", UNKNOWN);
            }
        });
    }
}

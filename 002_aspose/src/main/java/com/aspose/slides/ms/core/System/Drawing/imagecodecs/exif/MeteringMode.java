/*
 * Defines the metering mode codes as int constants, 0 through 6 and then 255 for OTHER. A static
 * block registers each value under a display name with EnumBase when the class is first
 * initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents metering mode property.
 */
public final class MeteringMode extends EnumBase {
    /**
     * Private, so the class holds only static constants and is never instantiated.
     */
    private MeteringMode() {
    }

    /**
     * Unknown
     */
    public static final int UNKNOWN = 0;

    /**
     * Average
     */
    public static final int AVERAGE = 1;

    /**
     * Center weighted average
     */
    public static final int CENTER_WEIGHTED_AVERAGE = 2;

    /**
     * Spot.
     */
    public static final int SPOT = 3;

    /**
     * Multi spot
     */
    public static final int MULTI_SPOT = 4;

    /**
     * Multi segment
     */
    public static final int MULTI_SEGMENT = 5;

    /**
     * Partial
     */
    public static final int PARTIAL = 6;

    /**
     * Other
     */
    public static final int OTHER = 255;

    static {
        // All eight constants are added in the anonymous subclass's instance initializer, so the
        // info is complete before register is called.
        register(new PlainEnumInfo(MeteringMode.class, Integer.class) {
            {
                addConstant("Unknown", UNKNOWN);
                addConstant("Average", AVERAGE);
                addConstant("Centerweightedaverage", CENTER_WEIGHTED_AVERAGE);
                addConstant("Spot", SPOT);
                addConstant("MultiSpot", MULTI_SPOT);
                addConstant("MultiSegment", MULTI_SEGMENT);
                addConstant("Partial", PARTIAL);
                // OTHER is 255, not 7, so no constant here covers the codes 7 to 254.
                addConstant("Other", OTHER);
            }
        });
    }
}

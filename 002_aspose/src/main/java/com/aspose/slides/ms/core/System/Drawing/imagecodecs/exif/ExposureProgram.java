/*
 * Defines the exposure program codes as int constants from 0 through 8 with no gaps. A static
 * block registers each value under a display name with EnumBase, so the class acts like an
 * enumeration without being a Java enum. The fields are compile-time constants, so javac copies
 * their values into calling code, and changing a value needs those callers recompiled.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents exposure program property.
 */
public final class ExposureProgram extends EnumBase {
    /**
     * Private, so no instance is ever made; callers use the static constants.
     */
    private ExposureProgram() {
    }

    /**
     * Not defined
     */
    public static final int NOT_DEFINED = 0;

    /**
     * Manual
     */
    public static final int MANUAL = 1;

    /**
     * Auto
     */
    public static final int AUTO = 2;

    /**
     * Aperture priority
     */
    public static final int APERTURE_PRIORITY = 3;

    /**
     * Shutter priority
     */
    public static final int SHUTTER_PRIORITY = 4;

    /**
     * Creative program.
     */
    public static final int CREATIVE_PROGRAM = 5;

    /**
     * Action program
     */
    public static final int ACTION_PROGRAM = 6;

    /**
     * Portrait mode
     */
    public static final int PORTRAIT_MODE = 7;

    /**
     * Landscape mode
     */
    public static final int LANDSCAPE_MODE = 8;

    static {
        // Runs once, when the class is initialized. The anonymous PlainEnumInfo subclass adds all
        // nine constants in its instance initializer before register receives it, with Integer as
        // the value type.
        register(new PlainEnumInfo(ExposureProgram.class, Integer.class) {
            {
                addConstant("Notdefined", NOT_DEFINED);
                addConstant("Manual", MANUAL);
                addConstant("Auto", AUTO);
                addConstant("Aperturepriority", APERTURE_PRIORITY);
                addConstant("Shutterpriority", SHUTTER_PRIORITY);
                addConstant("Creativeprogram", CREATIVE_PROGRAM);
                addConstant("Actionprogram", ACTION_PROGRAM);
                addConstant("Portraitmode", PORTRAIT_MODE);
                addConstant("Landscapemode", LANDSCAPE_MODE);
            }
        });
    }
}

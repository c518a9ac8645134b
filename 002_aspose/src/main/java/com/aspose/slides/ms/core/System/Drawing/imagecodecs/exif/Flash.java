package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents flash property.
 */
public final class Flash extends EnumBase {
    /**
     * Private so no instance is made; only the int codes are used.
     */
    private Flash() {
    }

    /**
     * No flash.
     */
    public static final int NO_FLASH = 0;

    /**
     * Fired
     */
    public static final int FIRED = 1;

    /**
     * Fired, return light not detected
     */
    public static final int FIRED_RETURN_LIGHT_NOT_DETECTED = 5;

    /**
     * Fired, return light detected
     */
    public static final int FIRED_RETURN_LIGHT_DETECTED = 7;

    /**
     * Yes, compulsory
     */
    public static final int YES_COMPULSORY = 9;

    /**
     * Yes, compulsory, return light not detected
     */
    public static final int YES_COMPULSORY_RETURN_LIGHT_NOT_DETECTED = 13;

    /**
     * Yes, compulsory, return light detected
     */
    public static final int YES_COMPULSORY_RETURN_LIGHT_DETECTED = 15;

    /**
     * No, compulsory.
     */
    public static final int NO_COMPULSORY = 16;

    /**
     * No, did not fire, return light not detected
     */
    public static final int NO_DID_NOT_FIRE_RETURN_LIGHT_NOT_DETECTED = 20;

    /**
     * No, auto
     */
    public static final int NO_AUTO = 24;

    /**
     * Yes, auto
     */
    public static final int YES_AUTO = 25;

    /**
     * Yes, auto, return light not detected
     */
    public static final int YES_AUTO_RETURN_LIGHT_NOT_DETECTED = 29;

    /**
     * Yes, auto, return light detected
     */
    public static final int YES_AUTO_RETURN_LIGHT_DETECTED = 31;

    /**
     * No, flash function.
     */
    public static final int NO_FLASH_FUNCTION = 32;

    static {
        // Each code sums Exif flash bits. 1 means fired; 4 adds return light not detected and 6
        // return light detected. 8 is compulsory firing, 16 compulsory off, 24 auto, and 32 means
        // no flash function. For example 29 = 24 + 4 + 1: auto, fired, return light not detected.
        register(new PlainEnumInfo(Flash.class, Integer.class) {
            {
                // Only these fourteen combinations are named; other sums of the same bits have no
                // entry here.
                addConstant("Noflash", NO_FLASH);
                addConstant("Fired", FIRED);
                addConstant("FiredReturnLightNotDetected", FIRED_RETURN_LIGHT_NOT_DETECTED);
                addConstant("FiredReturnLightDetected", FIRED_RETURN_LIGHT_DETECTED);
                addConstant("YesCompulsory", YES_COMPULSORY);
                addConstant("YesCompulsoryReturnLightNotDetected", YES_COMPULSORY_RETURN_LIGHT_NOT_DETECTED);
                addConstant("YesCompulsoryReturnLightDetected", YES_COMPULSORY_RETURN_LIGHT_DETECTED);
                addConstant("NoCompulsory", NO_COMPULSORY);
                addConstant("NoDidNotFireReturnLightNotDetected", NO_DID_NOT_FIRE_RETURN_LIGHT_NOT_DETECTED);
                addConstant("NoAuto", NO_AUTO);
                addConstant("YesAuto", YES_AUTO);
                addConstant("YesAutoReturnLightNotDetected", YES_AUTO_RETURN_LIGHT_NOT_DETECTED);
                addConstant("YesAutoReturnLightDetected", YES_AUTO_RETURN_LIGHT_DETECTED);
                addConstant("NoFlashFunction", NO_FLASH_FUNCTION);
            }
        });
    }
}

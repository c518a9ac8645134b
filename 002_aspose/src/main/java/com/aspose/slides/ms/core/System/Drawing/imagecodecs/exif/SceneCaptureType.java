/*
 * Defines the four scene capture codes, 0 through 3, as int constants and registers each value
 * under a name with EnumBase.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents scene capture type property.
 */
public final class SceneCaptureType extends EnumBase {
    /**
     * Private, so the class is never instantiated.
     */
    private SceneCaptureType() {
    }

    /**
     * Standard.
     */
    public static final int STANDARD = 0;

    /**
     * Landscape
     */
    public static final int LANDSCAPE = 1;

    /**
     * Portrait
     */
    public static final int PORTRAIT = 2;

    /**
     * Night scene.
     */
    public static final int NIGHT_SCENE = 3;

    static {
        // Runs at class initialization and adds all four constants before registering.
        register(new PlainEnumInfo(SceneCaptureType.class, Integer.class) {
            {
                addConstant("Standard", STANDARD);
                addConstant("Landscape", LANDSCAPE);
                addConstant("Portrait", PORTRAIT);
                addConstant("NightScene", NIGHT_SCENE);
            }
        });
    }
}

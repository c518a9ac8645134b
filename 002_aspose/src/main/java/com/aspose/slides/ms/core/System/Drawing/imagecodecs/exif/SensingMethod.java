/*
 * Defines the sensing method codes as int constants. They start at 1 for NOT_DEFINED and skip 6,
 * so 2 through 5 and 7 through 8 name the sensor kinds. A static block registers each value by
 * name with EnumBase.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.exif;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents sensing method property.
 */
public final class SensingMethod extends EnumBase {
    /**
     * Private, so only the static constants are used.
     */
    private SensingMethod() {
    }

    /**
     * Not defined
     */
    public static final int NOT_DEFINED = 1;

    /**
     * One-chip color area sensor
     */
    public static final int ONE_CHIP_COLOR_AREA = 2;

    /**
     * Two-chip color area sensor
     */
    public static final int TWO_CHIP_COLOR_AREA = 3;

    /**
     * Three-chip color area sensor
     */
    public static final int THREE_CHIP_COLOR_AREA = 4;

    /**
     * Color sequential area sensor
     */
    public static final int COLOR_SEQUENTIAL_AREA = 5;

    /**
     * Trilinear sensor
     */
    public static final int TRILINEAR_SENSOR = 7;

    /**
     * Color sequential linear sensor
     */
    public static final int COLOR_SEQUENTIAL_LINEAR = 8;

    static {
        // The anonymous subclass's instance initializer adds all seven constants before register
        // receives it, with Integer as the value type.
        register(new PlainEnumInfo(SensingMethod.class, Integer.class) {
            {
                addConstant("Notdefined", NOT_DEFINED);
                addConstant("OneChipColorArea", ONE_CHIP_COLOR_AREA);
                addConstant("TwoChipColorArea", TWO_CHIP_COLOR_AREA);
                addConstant("ThreeChipColorArea", THREE_CHIP_COLOR_AREA);
                // From here on the registered names lowercase words that the identifiers split, as
                // in Colorsequentialarea. The registered spelling can't be derived from the
                // identifier by a fixed rule.
                addConstant("Colorsequentialarea", COLOR_SEQUENTIAL_AREA);
                addConstant("Trilinearsensor", TRILINEAR_SENSOR);
                addConstant("Colorsequentiallinear", COLOR_SEQUENTIAL_LINEAR);
            }
        });
    }
}

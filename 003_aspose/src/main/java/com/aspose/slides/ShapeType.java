package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.presetgeometry.AutoShapeType;

/**
 * Kind of an auto shape as the int codes of its shape type: -1 not defined, 0 a custom geometry,
 * and 1 upwards the preset geometries in the order of {@link AutoShapeType} (1 line, 5 rectangle,
 * 35 ellipse and so on).
 */
final class ShapeType extends EnumBase {
    public static final int NotDefined = -1;
    public static final int Custom = 0;
    public static final int Line = 1;
    public static final int Rectangle = 5;
    public static final int Ellipse = 35;

    private ShapeType() {
    }

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(ShapeType.class, Integer.class) {
            {
                // Every preset geometry is a shape type of the same code, so the presets are
                // registered first and the names of this class then take their codes over.
                for (String name : EnumBase.getNames(AutoShapeType.class)) {
                    addConstant(name, EnumBase.getValue(AutoShapeType.class, name));
                }
                addConstant("NotDefined", -1L);
                addConstant("Custom", 0L);
                addConstant("Line", 1L);
                addConstant("Rectangle", 5L);
                addConstant("Ellipse", 35L);
            }
        });
    }
}

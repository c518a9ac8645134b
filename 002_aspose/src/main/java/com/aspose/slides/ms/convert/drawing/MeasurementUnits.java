/*
 * Defines seven measurement unit codes as int constants, World 0 through Millimeter 6. When the
 * class is initialized, it registers the same names and values with EnumBase, so each code exists
 * both as a compile-time int and as a named entry. A new unit needs both a field and a matching
 * addConstant call.
 */
package com.aspose.slides.ms.convert.drawing;
import com.aspose.slides.internal.imaging3.Point;

public final class MeasurementUnits {
    public static final int World = 0;
    public static final int Display = 1;
    public static final int Pixel = 2;
    public static final int Point = 3;
    public static final int Inch = 4;
    public static final int Document = 5;
    public static final int Millimeter = 6;

    static {
        com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(MeasurementUnits.class, Integer.class) {
            {
                addConstant("World", 0L);
                addConstant("Display", 1L);
                addConstant("Pixel", 2L);
                addConstant("Point", 3L);
                addConstant("Inch", 4L);
                addConstant("Document", 5L);
                addConstant("Millimeter", 6L);
            }
        });
    }


}

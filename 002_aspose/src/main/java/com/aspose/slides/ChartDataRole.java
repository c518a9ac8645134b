/*
 * Integer constants 0 to 4 registered with EnumBase so each value maps to a name; the fifth is
 * registered as "Series" although the field is SERIES, and the private constructor prevents
 * instances.
 */
package com.aspose.slides;

final class ChartDataRole extends com.aspose.slides.ms.System.EnumBase {
    private ChartDataRole() {
    }

    public final static int X1 = 0;
    public final static int X2 = 1;
    public final static int Y1 = 2;
    public final static int Y2 = 3;
    public final static int SERIES = 4;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ChartDataRole.class, Integer.class) {{
            addConstant("X1", 0L);
            addConstant("X2", 1L);
            addConstant("Y1", 2L);
            addConstant("Y2", 3L);
            addConstant("Series", 4L);
        }});
    }
}

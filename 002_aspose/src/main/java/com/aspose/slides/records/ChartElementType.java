/*
 * Defines integer codes 0 through 5 for the parts of a chart that an element can target. Each code
 * is registered with EnumBase under a display name, so names and values can be looked up through
 * that registry.
 */
package com.aspose.slides.records;

public final class ChartElementType extends com.aspose.slides.ms.convert.EnumBase {
    public static final int ENTIRE_CHART = 0;
    public static final int BY_SERIES = 1;
    public static final int BY_CATEGORY = 2;
    public static final int BY_SERIES_ELEMENT = 3;
    public static final int BY_CATEGORY_ELEMENT = 4;
    public static final int CUSTOM_CHART_ELEMENT = 5;

    static {
        // The static block runs once, when the class loads. A new constant needs both a field and
        // an addConstant line here before it is known by name.
        com.aspose.slides.ms.convert.EnumBase
                .register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ChartElementType.class, Integer.class) {
                    {
                        addConstant("EntireChart", (long) ENTIRE_CHART);
                        addConstant("BySeries", (long) BY_SERIES);
                        addConstant("ByCategory", (long) BY_CATEGORY);
                        addConstant("BySeriesElement", (long) BY_SERIES_ELEMENT);
                        addConstant("ByCategoryElement", (long) BY_CATEGORY_ELEMENT);
                        addConstant("CustomChartElement", (long) CUSTOM_CHART_ELEMENT);
                    }
                });
    }

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private ChartElementType() {
    }
}

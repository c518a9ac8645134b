/*
 * Carries a chart's style number between stored chart data and the chart: applyStyle reads a
 * stored value into the chart, and writeStyle writes the chart's style back into both style nodes.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.NamespaceRegistry;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.odf.ChartData;

class ChartStyleMapper {
    public static void applyStyle(IChart chart, ChartData chartData) {
        // With no chart data the chart falls back to style 1.
        if (chartData == null) {
            chart.setStyle(1);
            return;
        }

        // The extended value is used only when this namespace is registered and the data has one;
        // it is stored 101 above the chart style, so a stored 102 gives style 1.
        if (NamespaceRegistry.namespaces.containsItem("http://schemas.microsoft.com/office/drawing/2007/8/2/chart")
                && (chartData.getExtendedStyle() != null)) {
            chart.setStyle(TypeConverter.castToInt32(chartData.getExtendedStyle().getValue(),
                    6)
                    - 1
                    - 100);
        }
        else {
            // The plain value is stored 1 above the chart style, so a stored 2 also gives style 1.
            chart.setStyle(TypeConverter.castToInt32(chartData.getStyle().getValue(),
                    6)
                    - 1);
        }
    }

    /**
     * Needs non-null chartData; it writes both encodings every time, so style 1 becomes 102 in the
     * extended node and 2 in the plain node.
     */
    public static void writeStyle(IChart chart, ChartData chartData) {
        chartData.extendedStyleNode.getValueAttribute()
                .setValue(TypeConverter.toInt(TypeConverter.castToInt32((byte)chart.getStyle(),
                        6)
                        + 1
                        + 100, 9));
        chartData.styleNode.getValueAttribute()
                .setValue(TypeConverter.toInt(TypeConverter.castToInt32((byte)chart.getStyle(),
                        6) + 1, 9));
    }
}

/*
 * Round-trips a chart legend through LegendConverter. applyLegend maps a loaded Title's position
 * and alignment onto the legend, and readLegend writes the legend back into a Title, which
 * applyLegend must map to the same position.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.slides.internal.odf.Title;
import org.junit.jupiter.api.Test;

class LegendConverterFaultsTest {

    @Test
    void legendMovedFromTopRightToRightStaysRight() {
        IChart chart = new Presentation().getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 400, 300, false);
        Title loaded = new Title();
        loaded.setPosition(3);
        loaded.setAlignment(1);
        LegendConverter.applyLegend(chart, loaded, null);
        assertEquals(4, chart.getLegend().getPosition());

        chart.getLegend().setPosition(2);
        // The Title starts fresh, so only what readLegend writes into it can bring position 2
        // back.
        Title saved = new Title();
        LegendConverter.readLegend(chart, saved, null);
        LegendConverter.applyLegend(chart, saved, null);
        assertEquals(2, chart.getLegend().getPosition());
    }
}

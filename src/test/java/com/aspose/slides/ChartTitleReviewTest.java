package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** A chart title's text changed after the chart was drawn. */
class ChartTitleReviewTest {

    @Test
    void titleSizeChangedAfterADrawingIsDrawnAtTheNewSize() throws Exception {
        Presentation pres;
        try (InputStream in = ChartTitleReviewTest.class.getResourceAsStream("/samples/chart.pptx")) {
            pres = new Presentation(in);
        }
        pres.getThumbnails(null, new int[] {1});
        Chart chart = null;
        for (IShape shape : pres.getSlides().get_Item(0).getShapes())
            if (shape instanceof Chart)
                chart = (Chart) shape;
        chart.getChartTitle().getTextFrameForOverriding().getParagraphs().get_Item(0).getPortions().get_Item(0)
                .getPortionFormat().setFontHeight(20);
        // The title's run was 13 pt when the slide was drawn.
        assertEquals(20f, chart.resolveFont(chart.getChartTitle().getTextFormat()).getSize());
    }
}

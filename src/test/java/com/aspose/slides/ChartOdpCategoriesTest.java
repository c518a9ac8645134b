package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import org.junit.jupiter.api.Test;

/** The categories of a chart without axes kept through ODP. */
class ChartOdpCategoriesTest {

    @Test
    void pieChartSavedAsOdpReopensWithItsCategories() throws Exception {
        Presentation presentation;
        try (InputStream in = ChartOdpCategoriesTest.class.getResourceAsStream("/samples/chart.pptx")) {
            presentation = new Presentation(in);
        }
        IChart chart = (IChart) presentation.getSlides().get_Item(0).getShapes().get_Item(1);
        for (int s = 0; s < chart.getChartData().getSeries().size(); s++)
            ((ChartSeries) chart.getChartData().getSeries().get_Item(s)).setType(26);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, 6);

        IChart pie = (IChart) new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(1);
        assertEquals(26, pie.getType());
        assertEquals(4, pie.getChartData().getCategories().size());
        assertEquals("Q1", pie.getChartData().getCategories().get_Item(0).getValue());
    }
}

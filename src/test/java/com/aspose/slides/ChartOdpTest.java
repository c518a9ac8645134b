package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Charts in ODP decks: an embedded chart object opens as a chart, a chart saves as ODP as a chart object. */
class ChartOdpTest {

    private static Presentation sample(String name) throws Exception {
        try (InputStream in = ChartOdpTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    private static void assertSalesChart(IChart chart) {
        assertEquals(0, chart.getType());
        assertTrue(chart.hasTitle());
        assertEquals("Sales", chart.getChartTitle().getTextFrameForOverriding().getText());
        IChartData data = chart.getChartData();
        assertEquals(4, data.getCategories().size());
        assertEquals("Q1", data.getCategories().get_Item(0).getValue());
        assertEquals("Q4", data.getCategories().get_Item(3).getValue());
        assertEquals(2, data.getSeries().size());
        double[][] values = {{10, 12, 15, 14}, {8, 9, 11, 13}};
        String[] names = {"North", "South"};
        for (int s = 0; s < 2; s++) {
            IChartSeries series = data.getSeries().get_Item(s);
            assertEquals(names[s], series.getName().toString());
            assertEquals(4, series.getDataPoints().size());
            for (int i = 0; i < 4; i++)
                assertEquals(values[s][i], DoubleChartValue.toDoubleValue(series.getDataPoints().get_Item(i).getValue()), 1e-9);
        }
        assertTrue(chart.hasLegend());
        assertEquals(2, chart.getLegend().getPosition());
    }

    @Test
    void chartOdpOpensAsItsChart() throws Exception {
        ISlide slide = sample("chart.odp").getSlides().get_Item(0);
        assertEquals("Sales by quarter", ((IAutoShape) slide.getShapes().get_Item(0)).getTextFrame().getText());
        IChart chart = (IChart) slide.getShapes().get_Item(1);
        assertEquals(56.69, chart.getX(), 0.1);
        assertEquals(453.54, chart.getWidth(), 0.1);
        assertSalesChart(chart);
    }

    @Test
    void pptxChartSavedAsOdpIsAChartObjectAndReopensWithItsSeries() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sample("chart.pptx").save(out, 6);

        Map<String, String> parts = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
                parts.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(parts.get("content.xml").contains("<draw:object xlink:href=\"./Object 1\""));
        assertTrue(parts.get("Object 1/content.xml").contains("<chart:chart "));
        assertTrue(parts.get("META-INF/manifest.xml").contains(
                "manifest:full-path=\"Object 1/\" manifest:media-type=\"application/vnd.oasis.opendocument.chart\""));

        IShape shape = new Presentation(new ByteArrayInputStream(out.toByteArray())).getSlides().get_Item(0).getShapes().get_Item(1);
        assertSalesChart((IChart) shape);
    }

    @Test
    void chartTextWithNoColourOfItsOwnIsDrawnInTheChartTextColour() throws Exception {
        // the chart object of chart.odp gives its axis labels and legend no text colour
        String svg = ShapeExporter.renderShapeSvg((Shape) sample("chart.odp").getSlides().get_Item(0).getShapes().get_Item(1));
        assertTrue(svg.contains("fill=\"#000000\">Q1</text>"));
        assertTrue(svg.contains("fill=\"#000000\">North</text>"));
    }
}

/*
 * Builds charts through the public API and its chart-data workbook, or loads sample decks, then
 * saves them as PPTX into memory and reads them back. The helpers save and reopen decks, find the
 * first chart, list series indices from the raw chart XML, print a series as text and count pixels
 * near a colour. The tests check the round-tripped categories, series, indices, layout,
 * leader-line format and chartEx output, and use 72 dpi thumbnails where one pixel is one slide
 * point.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Charts and series made through the public calls and their workbook, saved as PPTX and opened again. */
class ChartAddingTest {

    /**
     * Format 3 writes the PPTX into memory.
     */
    private static byte[] saved(Presentation deck) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, 3);
        return out.toByteArray();
    }

    private static Presentation reopened(Presentation deck) {
        return new Presentation(new ByteArrayInputStream(saved(deck)));
    }

    /** The series indices (c:idx) of the chart part of a saved PPTX, in document order. */
    private static String seriesIndices(byte[] pptx) throws Exception {
        // Returns the first entry under ppt/charts/chart, which a chartEx part would also match.
        // The pattern allows whitespace between c:ser and c:idx, so three series give "0 1 2".
        // With no such entry it throws.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pptx))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
                if (entry.getName().startsWith("ppt/charts/chart")) {
                    Matcher idx = Pattern.compile("<c:ser>\\s*<c:idx val=\"(\\d+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    StringBuilder found = new StringBuilder();
                    while (idx.find())
                        found.append(idx.group(1)).append(' ');
                    return found.toString().trim();
                }
        }
        throw new AssertionError("no chart part");
    }

    /**
     * Returns the first IChart in slide 1's shape order, whatever index it holds.
     */
    private static IChart chartOf(Presentation deck) {
        for (IShape shape : deck.getSlides().get_Item(0).getShapes())
            if (shape instanceof IChart)
                return (IChart) shape;
        throw new AssertionError("no chart");
    }

    /** The series' name and its values, as "North: 10.0 12.0". */
    private static String series(IChartSeries series) {
        // The name comes from toString, then each point's cell value follows. Double values print
        // with a decimal, as in "10.0".
        StringBuilder text = new StringBuilder(series.getName().toString()).append(':');
        for (int i = 0; i < series.getDataPoints().size(); i++)
            text.append(' ').append(series.getDataPoints().get_Item(i).getValue().getAsCell().getValue());
        return text.toString();
    }

    /** Adds a series named by the cell at the top of the column, with the values below it. */
    private static void addSeries(IChart chart, int column, String name, double... values) {
        // This uses sheet 0: row 0 of the column holds the name and rows 1 onward hold the values.
        // The categories fill column 0, so series use columns 1 and up.
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        IChartDataCell nameCell = workbook.getCell(0, 0, column);
        nameCell.setValue(name);
        IChartSeries series = chart.getChartData().getSeries().add(nameCell, chart.getType());
        for (int i = 0; i < values.length; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, column);
            cell.setValue(values[i]);
            series.getDataPoints().getOrCreateDataPointByIdx(i).getValue().setAsCell(cell);
        }
    }

    /** Pixels near the given colour inside the picture's rectangle. */
    private static int pixels(BufferedImage image, int rgb, int x0, int y0, int x1, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++)
            for (int x = x0; x < x1; x++) {
                // The colour distance is the sum of the channel differences. For example, 0x5080BE
                // against 0x4F81BD gives 1 + 1 + 1 = 3 and counts. The rectangle is half-open and
                // not clamped, so it must lie within the image.
                int p = image.getRGB(x, y);
                if (Math.abs(((p >> 16) & 255) - ((rgb >> 16) & 255)) + Math.abs(((p >> 8) & 255) - ((rgb >> 8) & 255))
                        + Math.abs((p & 255) - (rgb & 255)) < 30)
                    count++;
            }
        return count;
    }

    @Test
    void chartAddedWithTwoSeriesComesBackAndDraws() {
        Presentation deck = new Presentation();
        IChart chart = deck.getSlides().get_Item(0).getShapes().addChart(0, 300, 150, 380, 260, false);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        String[] quarters = {"Q1", "Q2", "Q3", "Q4"};
        for (int i = 0; i < quarters.length; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, 0);
            cell.setValue(quarters[i]);
            chart.getChartData().getCategories().add(cell);
        }
        addSeries(chart, 1, "North", 10, 12, 15, 14);
        addSeries(chart, 2, "South", 8, 9, 11, 13);

        // Every assertion reads the reopened deck, so it checks what the PPTX writer stored, not
        // the objects built above.
        Presentation again = reopened(deck);
        IChart read = chartOf(again);
        assertEquals(0, read.getType());
        assertEquals(380, read.getWidth(), 0.5);
        IChartData data = read.getChartData();
        assertEquals(4, data.getCategories().size());
        assertEquals("Q4", data.getCategories().get_Item(3).getValue());
        assertEquals(2, data.getSeries().size());
        assertEquals("North: 10.0 12.0 15.0 14.0", series(data.getSeries().get_Item(0)));
        assertEquals("South: 8.0 9.0 11.0 13.0", series(data.getSeries().get_Item(1)));

        // Drawn at 72 dpi: the chart area holds bars of both series, each in its own accent colour.
        BufferedImage slide = again.getThumbnails(null, new int[] {1})[0];
        // At 72 dpi points equal pixels, so the chart spans x 300 to 680 and y 150 to 410, which
        // is position plus size.
        assertTrue(pixels(slide, 0x4F81BD, 300, 150, 680, 410) > 1000);
        assertTrue(pixels(slide, 0xC0504D, 300, 150, 680, 410) > 1000);
    }

    @Test
    void seriesAddedToAnOdpChartKeepsItsNameAndValuesInPptx() throws Exception {
        Presentation deck;
        try (InputStream in = ChartAddingTest.class.getResourceAsStream("/samples/chart.odp")) {
            deck = new Presentation(in);
        }
        // The series goes in column 3; the assertions below expect the sample to hold two series
        // before it.
        addSeries(chartOf(deck), 3, "West", 5, 6, 7, 20);

        byte[] pptx = saved(deck);
        // each series has its own index, which picks its automatic colour
        assertEquals("0 1 2", seriesIndices(pptx));
        Presentation again = new Presentation(new ByteArrayInputStream(pptx));

        IChartSeriesCollection series = chartOf(again).getChartData().getSeries();
        assertEquals(3, series.size());
        // read from the chart part, before its workbook is loaded
        assertEquals("West", series.get_Item(2).getName().toString());
        assertEquals("West: 5.0 6.0 7.0 20.0", series(series.get_Item(2)));
        assertEquals("North: 10.0 12.0 15.0 14.0", series(series.get_Item(0)));
    }

    @Test
    void manualPlotAreaLayoutKeepsTheBarsInsideItsRectangle() {
        Presentation deck = new Presentation();
        IChart chart = deck.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 600, 420, false);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        for (int i = 0; i < 4; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, 0);
            cell.setValue("Q" + (i + 1));
            chart.getChartData().getCategories().add(cell);
        }
        addSeries(chart, 1, "North", 10, 12, 15, 14);
        // a manual inner plot area over the top-left 40 percent of the chart: x 110-350, y 92-260
        IChartPlotArea area = chart.getPlotArea();
        // The fractions are of the 600 by 420 chart placed at 50, 50: x runs from 50 + 0.1 * 600 =
        // 110 to 50 + 0.5 * 600 = 350, and y from 50 + 0.1 * 420 = 92 to 50 + 0.5 * 420 = 260.
        area.setX(0.1f);
        area.setY(0.1f);
        area.setWidth(0.4f);
        area.setHeight(0.4f);
        area.setLayoutTargetType(1);

        // Drawn at 72 dpi after a round trip, where the layout is read back as a manual one.
        BufferedImage slide = reopened(deck).getThumbnails(null, new int[] {1})[0];
        // The empty strips to the right (x from 360) and below (y from 280) leave a 10 to 20 pixel
        // margin around the rectangle.
        assertTrue(pixels(slide, 0x4F81BD, 110, 92, 350, 260) > 1000);
        assertEquals(0, pixels(slide, 0x4F81BD, 360, 60, 560, 470));
        assertEquals(0, pixels(slide, 0x4F81BD, 60, 280, 560, 470));
    }

    @Test
    void treemapWithASeriesShorterThanItsCategoriesIsSaved() throws Exception {
        Presentation deck = new Presentation();
        IChart chart = deck.getSlides().get_Item(0).getShapes().addChart(74, 300, 150, 380, 260, false);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        String[] quarters = {"Q1", "Q2", "Q3", "Q4"};
        for (int i = 0; i < quarters.length; i++) {
            IChartDataCell cell = workbook.getCell(0, i + 1, 0);
            cell.setValue(quarters[i]);
            chart.getChartData().getCategories().add(cell);
        }
        addSeries(chart, 1, "North", 10, 12, 15); // one value fewer than the four categories

        // |= keeps the flag set once the part is seen, so entry order does not matter. Reaching
        // the assertion also shows that saving the short series did not throw.
        boolean chartEx = false;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(saved(deck)))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
                chartEx |= entry.getName().equals("ppt/charts/chartEx1.xml");
        }
        assertTrue(chartEx);
    }

    @Test
    void hiddenLeaderLinesKeepTheirFormat() throws Exception {
        // The path is relative to the working directory, so the test expects to run from the
        // project root.
        Presentation deck = new Presentation("src/test/resources/samples/chart.pptx");
        IDataLabelCollection labels = chartOf(deck).getChartData().getSeries().get_Item(0).getLabels();
        labels.getDefaultDataLabelFormat().setShowValue(true);
        labels.getDefaultDataLabelFormat().setShowLeaderLines(false);
        ((DataLabelCollection) labels).getFormat().getLine().getFillFormat().setFillType(FillType.Solid);
        labels.setLeaderLinesColor(java.awt.Color.RED);

        IDataLabelCollection again = chartOf(reopened(deck)).getChartData().getSeries().get_Item(0).getLabels();
        assertEquals(false, again.getDefaultDataLabelFormat().getShowLeaderLines());
        assertEquals(java.awt.Color.RED, again.getLeaderLinesColor());
    }
}

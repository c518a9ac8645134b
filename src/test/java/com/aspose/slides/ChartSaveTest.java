/*
 * Tests decks with a chart after a save in one of two formats. Saved with format 0, the chart
 * reopens as a PNG picture frame in the chart's place, with enough coloured pixels to show that it
 * was drawn. Saved with format 3 from ODP, series names that point to workbook cells read the same
 * before and after the workbook loads, and they follow an edit of the cell. Each case goes through
 * saveAndReopen, which writes to memory and parses the bytes again.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** Decks with charts saved as PPT, and series names that refer to workbook cells. */
class ChartSaveTest {

    private static Presentation sample(String name) throws Exception {
        try (InputStream in = ChartSaveTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    /**
     * The format number is passed unchanged to save, and the result is a separate Presentation
     * built from the saved bytes.
     */
    private static Presentation saveAndReopen(Presentation deck, int format) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, format);
        return new Presentation(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void chartSavedAsPptReopensAsAPictureOfTheChart() throws Exception {
        for (String name : new String[] {"chart.pptx", "chart.odp"}) {
            // The sample is opened twice: one copy stays unsaved to give the reference geometry,
            // and the other is saved and reopened.
            IShape chart = sample(name).getSlides().get_Item(0).getShapes().get_Item(1);
            ISlide slide = saveAndReopen(sample(name), 0).getSlides().get_Item(0);
            assertEquals("Sales by quarter", ((IAutoShape) slide.getShapes().get_Item(0)).getTextFrame().getText(), name);

            IPictureFrame picture = (IPictureFrame) slide.getShapes().get_Item(1);
            // Position and width must match the original chart within 0.5; height is not compared.
            assertEquals(chart.getX(), picture.getX(), 0.5, name);
            assertEquals(chart.getY(), picture.getY(), 0.5, name);
            assertEquals(chart.getWidth(), picture.getWidth(), 0.5, name);
            IPPImage image = picture.getPictureFormat().getPicture().getImage();
            assertEquals("image/png", image.getContentType(), name);

            // The chart is drawn at twice 72 dpi: its bars cover a good part of the picture.
            BufferedImage drawn = ImageIO.read(new ByteArrayInputStream(image.getBinaryData()));
            // The picture is expected to be twice the chart width, within 1; for example, a chart
            // 400 wide gives 800 pixels.
            assertEquals(Math.round(chart.getWidth() * 2), drawn.getWidth(), 1.0, name);
            int coloured = 0;
            // Every second pixel in both directions is sampled, about a quarter of the image. A
            // pixel counts when it is not fully transparent and its largest and smallest channels
            // differ by more than 40. So (200,60,60) counts, with a spread of 140, while grey
            // (128,128,128) does not.
            for (int y = 0; y < drawn.getHeight(); y += 2)
                for (int x = 0; x < drawn.getWidth(); x += 2) {
                    int argb = drawn.getRGB(x, y);
                    int r = (argb >> 16) & 255, g = (argb >> 8) & 255, b = argb & 255;
                    if ((argb >>> 24) > 0 && Math.max(r, Math.max(g, b)) - Math.min(r, Math.min(g, b)) > 40)
                        coloured++;
                }
            // The threshold is a tenth of the sampled pixels, using integer division: 800 by 600
            // gives 480000 / 4 = 120000 sampled, so more than 12000 must be coloured.
            assertTrue(coloured > drawn.getWidth() * drawn.getHeight() / 4 / 10, name + ": " + coloured);
        }
    }

    @Test
    void seriesNamesReferringToWorkbookCellsReadBeforeAndAfterTheWorkbookLoads() throws Exception {
        // Saved as PPTX, the chart has an embedded workbook and its names refer to Sheet1!$B$1, $C$1.
        IChart chart = (IChart) saveAndReopen(sample("chart.odp"), 3).getSlides().get_Item(0).getShapes().get_Item(1);
        IChartSeriesCollection series = chart.getChartData().getSeries();
        // These names are read before getChartDataWorkbook is called, so they come from what the
        // saved chart holds.
        assertEquals("North", series.get_Item(0).getName().toString());
        assertEquals("South", series.get_Item(1).getName().toString());

        // Once the workbook is loaded the names are its cells, and an edited cell renames the series.
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        assertEquals("North", series.get_Item(0).getName().toString());
        // The name must resolve to exactly one workbook cell.
        assertEquals(1, series.get_Item(0).getName().getAsCells().getCount());
        // Cell (0, 0, 1) holds the first series' name, so changing it must rename only that series
        // while the second stays South.
        workbook.getCell(0, 0, 1).setValue("East");
        assertEquals("East", series.get_Item(0).getName().toString());
        assertEquals("South", series.get_Item(1).getName().toString());
    }
}

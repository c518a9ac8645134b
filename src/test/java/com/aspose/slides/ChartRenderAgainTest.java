/*
 * Checks two chart behaviours on sample decks read from test resources. Drawing the same slide
 * twice on one Presentation must give identical pixels. A chart read from ODP and saved with
 * format 3 must write both category references to the same cell range, and when reopened its four
 * categories must resolve to workbook cells. The second test reads the saved package as a zip
 * first, then loads it again from the same bytes.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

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

/** A chart drawn again in one session, and the cell references of a chart read from ODP when saved as PPTX. */
class ChartRenderAgainTest {

    /**
     * The try block closes the resource stream as soon as the constructor returns, so the deck is
     * built from what was read by then.
     */
    private static Presentation sample(String name) throws Exception {
        try (InputStream in = ChartRenderAgainTest.class.getResourceAsStream("/samples/" + name)) {
            return new Presentation(in);
        }
    }

    @Test
    void chartSlideRenderedTwiceGivesTheSamePicture() throws Exception {
        Presentation pres = sample("chart.pptx");
        // Both calls draw slide 1 on the same Presentation, so any state the first drawing leaves
        // behind would show up as differing pixels in the second.
        BufferedImage first = pres.getThumbnails(null, new int[] {1})[0];
        BufferedImage second = pres.getThumbnails(null, new int[] {1})[0];
        // The sizes are checked first so that the pixel loop reads the same coordinates in both
        // images.
        assertEquals(first.getWidth(), second.getWidth());
        assertEquals(first.getHeight(), second.getHeight());
        int differing = 0;
        for (int y = 0; y < first.getHeight(); y++)
            for (int x = 0; x < first.getWidth(); x++)
                if (first.getRGB(x, y) != second.getRGB(x, y))
                    differing++;
        assertEquals(0, differing);
    }

    @Test
    void chartOdpSavedAsPptxReferencesItsCategoryCellsAndReopensWithThem() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        sample("chart.odp").save(out, 3);
        String chartPart = null;
        // The saved bytes form a zip package. Only the entry named ppt/charts/chart1.xml is kept,
        // and chartPart stays null if that entry is absent.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
                if (e.getName().equals("ppt/charts/chart1.xml"))
                    chartPart = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertNotNull(chartPart);
        // Captures the formula text in the c:f that comes straight after c:cat and c:strRef,
        // allowing whitespace between tags. Each string category reference gives one match, and
        // two are expected, all naming the range A2:A5.
        Matcher cat = Pattern.compile("<c:cat>\\s*<c:strRef>\\s*<c:f>([^<]*)</c:f>").matcher(chartPart);
        int count = 0;
        for (; cat.find(); count++)
            assertEquals("Sheet1!$A$2:$A$5", cat.group(1));
        assertEquals(2, count);

        Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        IChartData data = ((IChart) reopened.getSlides().get_Item(0).getShapes().get_Item(1)).getChartData();
        // The workbook is loaded before the categories are read, so the loop checks that each
        // category is then backed by a cell with a matching value.
        data.getChartDataWorkbook();
        // One name for each of the rows 2 to 5 in the range checked above.
        String[] names = {"Q1", "Q2", "Q3", "Q4"};
        assertEquals(4, data.getCategories().size());
        for (int i = 0; i < 4; i++) {
            IChartDataCell cell = data.getCategories().get_Item(i).getAsCell();
            assertNotNull(cell);
            assertEquals(names[i], cell.getValue());
            assertEquals(names[i], data.getCategories().get_Item(i).getValue());
        }
    }
}

/*
 * Checks 3-D column charts drawn into slide thumbnails by counting pixels. bar3D and the third
 * test rewrite the sample deck's chart XML as text while copying the zip entry by entry, which
 * turns its bar chart into a 3-D bar chart with a view3D block and a deleted series axis. The
 * second test changes the series types through the API instead. assertBarsInsideTheChart removes
 * the title placeholder, renders slide 1 and requires bluish pixels inside the chart frame and
 * none above it. The column scan then checks that the bars share a base line.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.junit.jupiter.api.Test;

/** 3-D column charts drawn on a slide picture: the bars land inside the chart's plot area. */
class Chart3DRenderTest {

    /**
     * Each call reads the resource again, so every caller gets its own copy of the bytes.
     */
    private static byte[] sample() throws Exception {
        try (InputStream in = Chart3DRenderTest.class.getResourceAsStream("/samples/chart.pptx")) {
            return in.readAllBytes();
        }
    }

    /** The sample deck with its bar chart written as a right-angle-axes bar3DChart of the given grouping. */
    private static byte[] bar3D(String grouping) throws Exception {
        // Every entry is copied into a new zip, and only chart1.xml is rewritten. Each replace
        // quietly does nothing when its text is missing, so the sample must contain these exact
        // strings.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(sample()));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/charts/chart1.xml")) {
                    // The view3D block goes right after autoTitleDeleted. "c:barChart>" matches
                    // both the opening and the closing tag. The closing tag must be renamed first,
                    // because the axId replacement looks for "</c:bar3DChart>".
                    String xml = new String(data, StandardCharsets.UTF_8)
                            .replace("<c:autoTitleDeleted val=\"0\"/>", "<c:autoTitleDeleted val=\"0\"/><c:view3D><c:rotX val=\"15\"/>"
                                    + "<c:rotY val=\"20\"/><c:rAngAx val=\"1\"/></c:view3D>")
                            .replace("c:barChart>", "c:bar3DChart>")
                            .replace("<c:grouping val=\"clustered\"/>", "<c:grouping val=\"" + grouping + "\"/>")
                            .replace("<c:overlap val=\"0\"/>", "<c:shape val=\"box\"/>")
                            .replace("<c:axId val=\"69695759\"/></c:bar3DChart>", "<c:axId val=\"69695759\"/><c:axId val=\"3\"/></c:bar3DChart>")
                            .replace("</c:valAx>", "</c:valAx><c:serAx><c:axId val=\"3\"/><c:scaling><c:orientation val=\"minMax\"/>"
                                    + "</c:scaling><c:delete val=\"1\"/><c:axPos val=\"b\"/><c:crossAx val=\"69695759\"/></c:serAx>");
                    data = xml.getBytes(StandardCharsets.UTF_8);
                }
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** Bluish pixels (the bars' fill and its shades) in the given slide-point rectangle of the picture. */
    private static int bluish(BufferedImage image, float scale, float x, float y, float w, float h) {
        // Multiplying slide points by scale gives pixel bounds, and these are clamped to the
        // image, so a rectangle partly off the picture counts only its visible part.
        int n = 0;
        for (int py = Math.max(0, (int) (y * scale)); py < Math.min(image.getHeight(), (int) ((y + h) * scale)); py++)
            for (int px = Math.max(0, (int) (x * scale)); px < Math.min(image.getWidth(), (int) ((x + w) * scale)); px++) {
                if (isBluish(image.getRGB(px, py)))
                    n++;
            }
        return n;
    }

    private static boolean isBluish(int rgb) {
        int r = (rgb >> 16) & 255, b = rgb & 255;
        // For example, 0x4F81BD has red 79 and blue 189, and 189 > 150 and 189 > 119, so it
        // counts. A grey of 128 in each channel fails on the first test.
        return b > 150 && b > r + 40;
    }

    /** Renders slide 1 without its title placeholder, so the chart is the only thing drawn. */
    private static BufferedImage assertBarsInsideTheChart(Presentation pres) {
        // After removeAt(0) the chart moves from index 1 to index 0, which is why it is read only
        // after the removal.
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().removeAt(0);
        IChart chart = (IChart) slide.getShapes().get_Item(0);
        BufferedImage image = pres.getThumbnails(null, new int[] {1})[0];
        float scale = image.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // inside covers the chart frame. above covers the whole slide width from the top down to
        // the chart's top edge, where no bar pixel may appear.
        int inside = bluish(image, scale, chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
        int above = bluish(image, scale, 0, 0, (float) pres.getSlideSize().getSize().getWidth(), chart.getY());
        assertTrue(inside > 2000, "bar pixels inside the chart: " + inside);
        assertEquals(0, above, "bar pixels above the chart");
        return image;
    }

    @Test
    void bar3DChartDrawsItsBarsInsideThePlotArea() throws Exception {
        // The type is read at index 1, before the helper removes the title: clustered must load as
        // type 3 and stacked as type 4.
        for (String grouping : new String[] {"clustered", "stacked"}) {
            Presentation pres = new Presentation(new ByteArrayInputStream(bar3D(grouping)));
            assertEquals(grouping.equals("clustered") ? 3 : 4, ((IChart) pres.getSlides().get_Item(0).getShapes().get_Item(1)).getType());
            assertBarsInsideTheChart(pres);
        }
    }

    /** Clustered (3) and stacked (4) 3-D columns in perspective stand on one base line, their tops at their values. */
    @Test
    void chartTurnedIntoA3DColumnChartIsDrawnInsideItsFrameWithUprightBars() throws Exception {
        // Each round opens a fresh deck and sets every series of the sample chart to the same
        // type.
        for (int type : new int[] {3, 4}) {
            Presentation pres = new Presentation(new ByteArrayInputStream(sample()));
            IChart chart = (IChart) pres.getSlides().get_Item(0).getShapes().get_Item(1);
            for (int i = 0; i < chart.getChartData().getSeries().size(); i++)
                chart.getChartData().getSeries().get_Item(i).setType(type);
            BufferedImage image = assertBarsInsideTheChart(pres);
            int[] bottoms = new int[image.getHeight()];
            int columns = 0, minTop = Integer.MAX_VALUE, maxTop = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                // For each pixel column, this finds the first and last bluish rows.
                int top = -1, bottom = -1;
                for (int y = 0; y < image.getHeight(); y++)
                    if (isBluish(image.getRGB(x, y))) {
                        if (top < 0) top = y;
                        bottom = y;
                    }
                // Columns with no bar, or with a span of under 10 rows, are skipped so that edge
                // slivers do not count.
                if (top < 0 || bottom - top < 10) continue;
                bottoms[bottom]++;
                columns++;
                minTop = Math.min(minTop, top);
                maxTop = Math.max(maxTop, top);
            }
            // most bar columns end within a few pixels of one base line
            int base = 0;
            // The base is the most common bottom row. Because the comparison is strict, a tie
            // keeps the earliest row.
            for (int y = 0; y < bottoms.length; y++)
                if (bottoms[y] > bottoms[base]) base = y;
            int onBase = 0;
            // The window is clamped to the picture. With integer division, 40 counted columns need
            // at least 30 ending within 4 rows of the base.
            for (int y = Math.max(0, base - 4); y <= Math.min(bottoms.length - 1, base + 4); y++)
                onBase += bottoms[y];
            assertTrue(onBase >= columns * 3 / 4, type + ": " + onBase + " of " + columns + " bar columns end at " + base);
            // A spread of more than 20 rows shows that the bars stop at different heights instead
            // of being drawn the same size.
            assertTrue(maxTop - minTop > 20, type + ": bar tops " + minTop + ".." + maxTop);
        }
    }

    /** A 3-D column chart in perspective turned 330 degrees: its value axis stands at the floor, inside the chart. */
    @Test
    void valueAxisOfA3DChartTurnedPast315DegreesStaysInsideTheChart() throws Exception {
        // This is the same rewrite as in bar3D, but with rotY 330 and rAngAx 0, and with the
        // grouping left as it is.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(sample()));
             ZipOutputStream zip = new ZipOutputStream(out)) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/charts/chart1.xml"))
                    data = new String(data, StandardCharsets.UTF_8)
                            .replace("<c:autoTitleDeleted val=\"0\"/>", "<c:autoTitleDeleted val=\"0\"/><c:view3D><c:rotX val=\"15\"/>"
                                    + "<c:rotY val=\"330\"/><c:rAngAx val=\"0\"/></c:view3D>")
                            .replace("c:barChart>", "c:bar3DChart>")
                            .replace("<c:overlap val=\"0\"/>", "<c:shape val=\"box\"/>")
                            .replace("<c:axId val=\"69695759\"/></c:bar3DChart>", "<c:axId val=\"69695759\"/><c:axId val=\"3\"/></c:bar3DChart>")
                            .replace("</c:valAx>", "</c:valAx><c:serAx><c:axId val=\"3\"/><c:scaling><c:orientation val=\"minMax\"/>"
                                    + "</c:scaling><c:delete val=\"1\"/><c:axPos val=\"b\"/><c:crossAx val=\"69695759\"/></c:serAx>")
                            .getBytes(StandardCharsets.UTF_8);
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(data);
                zip.closeEntry();
            }
        }
        Presentation pres = new Presentation(new ByteArrayInputStream(out.toByteArray()));
        ISlide slide = pres.getSlides().get_Item(0);
        slide.getShapes().removeAt(0);
        IChart chart = (IChart) slide.getShapes().get_Item(0);
        chart.getAxes().getVerticalAxis().setTickLabelPosition(2);
        BufferedImage image = pres.getThumbnails(null, new int[] {1})[0];
        float scale = image.getWidth() / (float) pres.getSlideSize().getSize().getWidth();
        // the axis line, its tick marks and its labels are dark; nothing else is drawn left of the chart
        int dark = 0;
        // Only the rows of the chart's vertical span are scanned, clamped to the picture, and only
        // the columns left of the chart. A pixel counts as dark when all three channels are below
        // 100.
        for (int y = (int) (chart.getY() * scale); y < Math.min(image.getHeight(), (int) ((chart.getY() + chart.getHeight()) * scale)); y++)
            for (int x = 0; x < (int) (chart.getX() * scale); x++) {
                int rgb = image.getRGB(x, y);
                if (((rgb >> 16) & 255) < 100 && ((rgb >> 8) & 255) < 100 && (rgb & 255) < 100)
                    dark++;
            }
        assertEquals(0, dark, "dark pixels left of the chart");
    }
}

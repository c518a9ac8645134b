/*
 * Builds a chart with one series of three cell-backed values, shows the value on every label,
 * hides the label at index 1 and saves with format 3. It then checks that the dLbl for idx 1 in
 * the chart XML holds only a delete flag of 1, optionally followed by an extLst.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

/** Data labels of a chart saved as PPTX. */
class DataLabelHelperFaultsTest {

    @Test
    void hiddenLabelWithoutOwnContentIsWrittenAsDeleted() throws Exception {
        Presentation deck = new Presentation();
        IChart chart = deck.getSlides().get_Item(0).getShapes().addChart(0, 50, 50, 500, 400, false);
        IChartDataWorkbook workbook = chart.getChartData().getChartDataWorkbook();
        workbook.getCell(0, 0, 1).setValue("North");
        // Cell (0, 0, 1) names the series, and the loop below puts the values 10, 11 and 12 in
        // rows 1 to 3 of the same column.
        IChartSeries series = chart.getChartData().getSeries().add(workbook.getCell(0, 0, 1), chart.getType());
        for (int i = 0; i < 3; i++) {
            workbook.getCell(0, i + 1, 1).setValue(10.0 + i);
            series.getDataPoints().getOrCreateDataPointByIdx(i).getValue().setAsCell(workbook.getCell(0, i + 1, 1));
        }
        IDataLabelCollection labels = series.getLabels();
        labels.getDefaultDataLabelFormat().setShowValue(true);
        labels.get_Item(1).hide();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        deck.save(out, 3);
        String xml = null;
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // The xml == null test keeps the first entry whose name starts with ppt/charts/chart.
            // If none matches, xml stays null and the matcher call fails.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
                if (entry.getName().startsWith("ppt/charts/chart") && xml == null)
                    xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        // DOTALL lets .*? span lines, and the lazy match stops at the first closing tag, so the
        // capture covers only the label for idx 1.
        Matcher label = Pattern.compile("<c:dLbl>\\s*<c:idx val=\"1\"\\s*/>(.*?)</c:dLbl>", Pattern.DOTALL).matcher(xml);
        assertTrue(label.find(), xml);
        // The whole captured body must match: whitespace and the delete flag, then at most an
        // extLst.
        assertTrue(label.group(1).matches("(?s)\\s*<c:delete val=\"1\"\\s*/>\\s*(<c:extLst>.*)?"), label.group(1));
    }
}

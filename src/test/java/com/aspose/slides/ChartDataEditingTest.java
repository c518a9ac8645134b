package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** Chart data in the object model: categories, series and points bound to workbook cells. */
class ChartDataEditingTest {

    @Test
    void seriesPointsFollowTheirWorkbookCells() {
        ShapeCollection shapes = (ShapeCollection) new Presentation().getSlides().get_Item(0).getShapes();
        Chart chart = shapes.createChart(0);
        IChartData data = chart.getChartData();
        ChartDataWorkbook workbook = (ChartDataWorkbook) data.getChartDataWorkbook();
        for (int r = 1; r <= 3; r++) {
            IChartDataCell category = workbook.getCell("Sheet1", 0, r);
            category.setValue("Cat " + r);
            data.getCategories().add(category);
        }
        IChartDataCell name = workbook.getCell("Sheet1", 1, 0);
        name.setValue("S1");
        IChartSeries series = data.getSeries().add(name, 0);
        for (int r = 1; r <= 3; r++) {
            IChartDataCell cell = workbook.getCell("Sheet1", 1, r);
            cell.setValue(r * 1.5);
            series.getDataPoints().getOrCreateDataPointByIdx(r - 1).getValue().setAsCell(cell);
        }
        assertEquals(3, data.getCategories().size());
        assertEquals("Sheet1!$B$1", series.getName().getCellsAddressInWorkbook());

        // the workbook finds the same cell by its address, and the point follows its new value
        IChartDataCell b3 = data.getChartDataWorkbook().getCellCollection("Sheet1!$B$3", false).get_Item(0);
        assertSame(series.getDataPoints().get_Item(1).getValue().getAsCell(), b3);
        b3.setValue(7.25);
        assertEquals(7.25, series.getDataPoints().get_Item(1).getValue().getAsCell().getValue());

        // a series named by text alone gets a cell on no sheet and the next order
        IChartSeries named = data.getSeries().add("S2", 0);
        assertEquals(1, named.getOrder());
        assertEquals(2, data.getSeries().size());
    }

    @Test
    void timeCellWithAmPmFormatShowsTheTwelveHourClock() {
        ShapeCollection shapes = (ShapeCollection) new Presentation().getSlides().get_Item(0).getShapes();
        ChartDataWorkbook workbook = (ChartDataWorkbook) shapes.createChart(0).getChartData().getChartDataWorkbook();
        IChartDataCell cell = workbook.getCell("Sheet1", 0, 1);
        cell.setValue(new com.aspose.slides.ms.System.DateTime(2024, 3, 5, 15, 30, 0));
        cell.setPresetNumberFormat((byte) 18); // h:mm AM/PM
        assertEquals("3:30 PM", ((ChartDataCell) cell).getFormattedValue(false));
    }
}

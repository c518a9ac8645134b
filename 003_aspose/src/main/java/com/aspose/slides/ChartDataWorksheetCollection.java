package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The worksheets of a chart data workbook in workbook order; a sheet's index is its position here.
 */
class ChartDataWorksheetCollection {
    private final List<ChartDataWorksheet> items = new List<ChartDataWorksheet>();

    final int size() {
        return items.size();
    }

    final ChartDataWorksheet get_Item(int index) {
        return items.get_Item(index);
    }

    /**
     * The worksheet with the given name, compared without regard to case, or null when there is
     * none.
     */
    final ChartDataWorksheet getByName(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get_Item(i).getName().equalsIgnoreCase(name)) {
                return items.get_Item(i);
            }
        }
        return null;
    }

    /**
     * Adds a new, empty worksheet at the end of the workbook.
     */
    final ChartDataWorksheet add(ChartDataWorkbook workbook, String name) {
        ChartDataWorksheet worksheet = new ChartDataWorksheet(workbook, name, items.size());
        items.addItem(worksheet);
        return worksheet;
    }
}

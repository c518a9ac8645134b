package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;

/**
 * The categories of a chart's data (the primary or the secondary ones), in display order, with
 * the workbook reference they are read from, whether they come from cells, and the number
 * format of their cached values.
 */
public class ChartCategoryCollection implements IChartCategoryCollection {
    private final ChartData chartData;
    // True for the categories of the series on the secondary axes.
    private final boolean secondary;
    private final List<ChartCategory> categories = new List<ChartCategory>();
    private final NumberFormatEntry categoryFormat = new NumberFormatEntry();
    private boolean useCells = true;
    private String formula;
    private String dataDirection;

    ChartCategoryCollection(ChartData chartData, boolean secondary) {
        this.chartData = chartData;
        this.secondary = secondary;
        categoryFormat.setFormatCode("General");
    }

    /**
     * The chart data that holds the collection.
     */
    final ChartData getChartData() {
        return chartData;
    }

    @Override
    public final int size() {
        return categories.size();
    }

    @Override
    public final ChartCategory get_Item(int index) {
        return categories.get_Item(index);
    }

    /**
     * Adds a category made from a workbook cell or from a literal value.
     */
    @Override
    public final void add(Object value) {
        addCategory(value);
    }

    final ChartCategory addCategory(Object value) {
        ChartCategory category = new ChartCategory(this, value);
        categories.addItem(category);
        return category;
    }

    @Override
    public final void removeAt(int index) {
        categories.removeAt(index);
    }

    /**
     * Removes every category; the reference and the settings stay.
     */
    public final void clear() {
        categories.clear();
    }

    @Override
    public final boolean getUseCells() {
        return useCells;
    }

    /**
     * Switching between cells and literal values drops the present categories, which are of the
     * other kind.
     */
    @Override
    public final void setUseCells(boolean value) {
        if (useCells != value) {
            categories.clear();
        }
        useCells = value;
    }

    /**
     * Sets the flag alone, keeping the categories; used while reading a chart part.
     */
    final void setUseCellsInternal(boolean value) {
        useCells = value;
    }

    /**
     * The workbook reference the categories are read from, as the chart part holds it
     * (for example Sheet1!$A$2:$A$5).
     */
    final String getFormula() {
        return formula;
    }

    final void setFormula(String value) {
        formula = value;
    }

    /**
     * The reference as the workbook parses it: the formula without a leading equals sign.
     */
    final String getRangeRef() {
        if (formula != null && formula.startsWith("=")) {
            return formula.substring(1);
        }
        return formula;
    }

    /**
     * The direction of the reference in an extended chart part ("col" or "row").
     */
    final String getDataDirection() {
        return dataDirection;
    }

    final void setDataDirection(String value) {
        dataDirection = value;
    }

    /**
     * The number format of the cached category values.
     */
    final NumberFormatEntry getCategoryFormat() {
        return categoryFormat;
    }

    /**
     * The largest number of levels among the categories, 0 when there are none.
     */
    @Override
    public final int getGroupingLevelCount() {
        int count = 0;
        for (int i = 0; i < categories.size(); i++) {
            count = Math.max(count, categories.get_Item(i).getGroupingLevels().getCount());
        }
        return count;
    }

    final boolean isMultiLevel() {
        return getGroupingLevelCount() > 1;
    }

    /**
     * True when every category that has a value holds a number.
     */
    final boolean isNumeric() {
        for (int i = 0; i < categories.size(); i++) {
            Object value = categories.get_Item(i).getValue();
            if (value != null && !(value instanceof Number)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The groups that start at the given level: for each category with a value at that level,
     * its index and the value as text.
     */
    final List<KeyValuePair<Integer, String>> getGroupsAtLevel(int level) {
        List<KeyValuePair<Integer, String>> groups = new List<KeyValuePair<Integer, String>>();
        for (int i = 0; i < categories.size(); i++) {
            Object value = categories.get_Item(i).getGroupingLevels().getValue(level);
            if (value != null) {
                groups.addItem(new KeyValuePair<Integer, String>(i, value.toString()));
            }
        }
        return groups;
    }
}

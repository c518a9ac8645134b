package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The grouping levels of one chart category. Level 0 stands for the category itself (its cell
 * or value); each higher level holds the workbook cell or the value of the group it lies in.
 */
public class ChartCategoryLevels {
    private final ChartCategory category;
    // Entry i holds level i + 1: an IChartDataCell or a plain value.
    private final List<Object> levels = new List<Object>();

    ChartCategoryLevels(ChartCategory category) {
        this.category = category;
    }

    /**
     * The number of levels, counting the category itself.
     */
    public final int getCount() {
        return levels.size() + 1;
    }

    /**
     * The cell at the given level, or null when that level holds no cell.
     */
    public final IChartDataCell get_Item(int level) {
        if (level == 0) {
            return category.getAsCell();
        }
        Object item = level - 1 < levels.size() ? levels.get_Item(level - 1) : null;
        return item instanceof IChartDataCell ? (IChartDataCell) item : null;
    }

    /**
     * The value at the given level: the cell's value when the level holds a cell.
     */
    public final Object getValue(int level) {
        if (level == 0) {
            return category.getValue();
        }
        Object item = level - 1 < levels.size() ? levels.get_Item(level - 1) : null;
        return item instanceof IChartDataCell ? ((IChartDataCell) item).getValue() : item;
    }

    /**
     * Sets a plain value at the given level, adding the levels below it as needed.
     */
    public final void setValue(int level, Object value) {
        if (level == 0) {
            category.setRawValue(value);
            return;
        }
        set(level, value);
    }

    /**
     * Sets the cell at the given level, adding the levels below it as needed.
     */
    public final void setGroupingItem(int level, IChartDataCell cell) {
        if (level == 0) {
            category.setAsCell(cell);
            return;
        }
        set(level, cell);
    }

    private void set(int level, Object item) {
        while (levels.size() < level) {
            levels.addItem(null);
        }
        levels.set_Item(level - 1, item);
    }
}

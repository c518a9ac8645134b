package com.aspose.slides;

/**
 * One category of a chart: a workbook cell (when the categories use cells) or a literal value,
 * the value cached in the chart part, and the grouping levels of a multi-level category.
 */
public class ChartCategory {
    private final ChartCategoryCollection owner;
    private IChartDataCell cell;
    private Object rawValue;
    private Object cachedValue;
    private final ChartCategoryLevels groupingLevels;

    ChartCategory(ChartCategoryCollection owner, Object value) {
        this.owner = owner;
        if (value instanceof IChartDataCell) {
            cell = (IChartDataCell) value;
        } else {
            rawValue = value;
        }
        groupingLevels = new ChartCategoryLevels(this);
    }

    /**
     * True when the owning collection takes its categories from workbook cells.
     */
    public final boolean getUseCell() {
        return owner.getUseCells();
    }

    public final IChartDataCell getAsCell() {
        return cell;
    }

    public final void setAsCell(IChartDataCell value) {
        cell = value;
    }

    /**
     * The value shown for the category: the cell's value when cells are used, else the literal
     * value, else the value read from the chart part's cache.
     */
    public final Object getValue() {
        if (getUseCell() && cell != null) {
            return cell.getValue();
        }
        return rawValue != null ? rawValue : cachedValue;
    }

    /**
     * The literal value given to the category, without looking at cells or the cache.
     */
    final Object getRawValue() {
        return rawValue;
    }

    final void setRawValue(Object value) {
        rawValue = value;
    }

    final Object getCachedValue() {
        return cachedValue;
    }

    final void setCachedValue(Object value) {
        cachedValue = value;
    }

    /**
     * The levels of the category; level 0 is the category itself, higher levels group it.
     */
    public final ChartCategoryLevels getGroupingLevels() {
        return groupingLevels;
    }
}

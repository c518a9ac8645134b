package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * One category of a chart axis while the chart is laid out: its value, the number format it is
 * shown with and, for multi-level categories, its parent group and child categories.
 */
class CategoryEntry
{
    private final CategoryEntry parent;

    private final Object value;

    private final List<CategoryEntry> children = new List<CategoryEntry>();

    private String formattedValue;

    private String numberFormat;

    private boolean numberFormatLinked;

    private boolean empty;

    /**
     * A category with the given value under the given parent group (null for a top-level
     * category). The caller adds it to the parent's children.
     */
    CategoryEntry(CategoryEntry parent, Object value)
    {
        this.parent = parent;
        this.value = value;
    }

    /**
     * A category group read from the grouping cells of the categories start (inclusive) to end
     * (exclusive). Its value is the grouping value one level above level at the first row. For
     * level 0 and up the rows are split into child groups where the grouping value at level
     * changes; below level 0 each row becomes a leaf category with its cached value.
     */
    CategoryEntry(ChartCategoryCollection categories, CategoryEntry parent, int level, int start, int end)
    {
        this.parent = parent;
        this.value = categories.get_Item(start).getGroupingLevels().getValue(level + 1);
        if (level >= 0)
        {
            int groupStart = start;
            Object groupName = categories.get_Item(start).getGroupingLevels().getValue(level);
            for (int i = start; i < end; i++)
            {
                Object currentName = categories.get_Item(i).getGroupingLevels().getValue(level);
                // Same rule as the top level: a non-empty value that differs as text starts a
                // new group, blank cells extend the current one.
                if (currentName != null && !"".equals(currentName.toString())
                        && (groupName == null || !StringExtensions.areEqual(groupName.toString(), currentName.toString())))
                {
                    if (i > groupStart)
                    {
                        children.addItem(new CategoryEntry(categories, this, level - 1, groupStart, i));
                    }
                    groupName = currentName;
                    groupStart = i;
                }
            }
            children.addItem(new CategoryEntry(categories, this, level - 1, groupStart, end));
        }
        else
        {
            String formatCode = categories.getCategoryFormat().getFormatCode();
            for (int i = start; i < end; i++)
            {
                Object cached = categories.get_Item(i).getCachedValue();
                CategoryEntry leaf = new CategoryEntry(this, cached == null ? "" : cached);
                leaf.setEmpty(cached == null);
                leaf.setNumberFormat(formatCode);
                children.addItem(leaf);
            }
        }
    }

    final Object getValue()
    {
        return value;
    }

    final CategoryEntry getParent()
    {
        return parent;
    }

    /**
     * The categories of the next level grouped under this one; empty for a leaf.
     */
    final List<CategoryEntry> getChildren()
    {
        return children;
    }

    /**
     * The value as the workbook cell shows it, when the category was read from a cell.
     */
    final void setFormattedValue(String value)
    {
        formattedValue = value;
    }

    /**
     * The number format code the category value is shown with; null when none was given.
     */
    final String getNumberFormat()
    {
        return numberFormat;
    }

    final void setNumberFormat(String value)
    {
        numberFormat = value;
    }

    /**
     * True when a format code other than the general one is set.
     */
    final boolean hasNumberFormat()
    {
        return !StringExtensions.isNullOrEmpty(numberFormat) && !"General".equals(numberFormat);
    }

    /**
     * The flag handed to the number formatter together with the format code.
     */
    final boolean isNumberFormatLinked()
    {
        return numberFormatLinked;
    }

    final void setNumberFormatLinked(boolean value)
    {
        numberFormatLinked = value;
    }

    /**
     * True for a numeric value under a date format, i.e. a date serial.
     */
    final boolean isDateValue()
    {
        return (value instanceof Double || value instanceof Integer) && hasNumberFormat()
                && ChartDataLabelRenderer.isDateFormat(numberFormat);
    }

    /**
     * Marks a category whose cell or cache held no value.
     */
    final void setEmpty(boolean value)
    {
        empty = value;
    }

    /**
     * True for a category whose cell or cache held no value.
     */
    final boolean isMissing()
    {
        return empty;
    }
}

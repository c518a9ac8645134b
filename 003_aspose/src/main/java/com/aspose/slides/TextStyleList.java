/*
 * Keeps TextStyleState entries in insertion order for a given workbook, with count, indexed access
 * and enumeration over the same backing list. Styles can only be appended.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class TextStyleList implements IGenericEnumerable<TextStyleState> {
    private List<TextStyleState> items = new List<TextStyleState>();
    private ChartDataWorkbook workbook;

    TextStyleList(ChartDataWorkbook workbook) {
        this.workbook = workbook;
    }

    public final int getCount() {
        return items.size();
    }

    public final TextStyleState getItem(int index) {
        return items.get_Item(index);
    }

    /**
     * The returned index comes from indexOf, which finds the first matching entry. Adding the same
     * instance twice therefore returns its first index, for example 0 on both calls, while the
     * list grows to two entries.
     */
    final int addStyle(TextStyleState format) {
        items.addItem(format);
        return items.indexOf(format);
    }

    @Override
    public final IGenericEnumerator<TextStyleState> iterator() {
        return items.iterator();
    }
}

/*
 * Pairs a page size with margins. The size cannot be set to null, margins start at 0 cm on all
 * sides, and createA4 builds a 210 by 297 mm page.
 */
package com.aspose.pagesetup;

import com.aspose.css.util.Preconditions;

public class PageLayout {
    private PageMargins margins;
    private PageSize size;

    public PageLayout(PageSize size) {
        setSize(size);
        margins = new PageMargins();
    }

    public PageSize getSize() {
        return size;
    }

    public void setSize(PageSize value) {
        Preconditions.throwIfNull(value, "value");
        size = value;
    }

    public PageMargins getMargins() {
        return margins;
    }

    public static PageLayout createA4() {
        return new PageLayout(new PageSize(
            new Length(210f, MeasureUnit.MM),
            new Length(297f, MeasureUnit.MM)));
    }
}

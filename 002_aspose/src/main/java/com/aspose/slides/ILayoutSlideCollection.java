package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of layout slide items.
 */
public interface ILayoutSlideCollection extends IGenericEnumerable<ILayoutSlide> {
    /**
     * The number of layouts in the collection.
     */
    int size();

    /**
     * The layout at the given position (0-based).
     */
    ILayoutSlide get_Item(int index);
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of section slide items.
 */
public interface ISectionSlideCollection extends IGenericEnumerable<ISlide> {
    ISlide get_Item(int index);

    int size();
}

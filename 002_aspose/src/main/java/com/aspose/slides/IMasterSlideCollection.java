package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of master slide items.
 */
public interface IMasterSlideCollection extends IGenericEnumerable<IMasterSlide> {
    IMasterSlide get_Item(int index);

    int size();

    IMasterSlide addClone(IMasterSlide source);
}

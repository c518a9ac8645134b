package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of layout slide items.
 */
public interface ILayoutSlideCollection extends IGenericEnumerable<ILayoutSlide> {
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of text animation items.
 */
public interface ITextAnimationCollection extends IGenericEnumerable<ITextAnimation> {
    int getCount();
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of effect style items.
 */
public interface IEffectStyleCollection extends IGenericEnumerable<IEffectStyle> {
    int size();
}

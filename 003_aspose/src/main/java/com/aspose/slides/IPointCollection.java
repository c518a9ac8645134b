package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of point items.
 */
public interface IPointCollection extends IGenericEnumerable<IPoint> {
    int getCount();
}

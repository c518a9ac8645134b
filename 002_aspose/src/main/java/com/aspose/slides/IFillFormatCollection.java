package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of fill format items.
 */
public interface IFillFormatCollection extends IGenericEnumerable<IFillFormat> {
    int size();
}

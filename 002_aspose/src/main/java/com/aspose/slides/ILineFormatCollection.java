package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of line format items.
 */
public interface ILineFormatCollection extends IGenericEnumerable<ILineFormat> {
    int size();
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Read-only effective values of line format collection settings, resolved through inheritance.
 */
public interface ILineFormatCollectionEffectiveData extends IGenericEnumerable<ILineFormatEffectiveData> {
    ILineFormatEffectiveData get_Item(int index);

    int size();
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * Read-only effective values of effect style collection settings, resolved through inheritance.
 */
public interface IEffectStyleCollectionEffectiveData extends IGenericEnumerable<IEffectStyleEffectiveData> {
    IEffectStyleEffectiveData get_Item(int index);

    int size();
}

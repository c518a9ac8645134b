package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Read-only effective values of image transform o collection settings, resolved through inheritance.
 */
public interface IImageTransformOCollectionEffectiveData extends com.aspose.slides.Collections.Generic.IGenericEnumerable<IEffectEffectiveData> {
    IEffectEffectiveData get_Item(int index);

    IGenericEnumerator<IEffectEffectiveData> iterator();

    int size();

    boolean isSynchronized();

    Object getSyncRoot();

    void copyTo(Object[] array, int index);
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Read-only effective values of gradient stop collection settings, resolved through inheritance.
 */
public interface IGradientStopCollectionEffectiveData {
    IGradientStopEffectiveData get_Item(int index);

    IGenericEnumerator<IGradientStopEffectiveData> iterator();

    int size();

    /**
     * Whether access to the collection is synchronized (thread safe).
     */
    boolean isSynchronized();

    /**
     * The object to synchronize access to the collection on.
     */
    Object getSyncRoot();

    /**
     * Copies the stops into the array, starting at arrayIndex.
     */
    void copyTo(Object[] array, int arrayIndex);
}

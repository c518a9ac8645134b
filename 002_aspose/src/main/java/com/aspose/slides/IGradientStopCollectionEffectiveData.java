package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * Read-only effective values of gradient stop collection settings, resolved through inheritance.
 */
public interface IGradientStopCollectionEffectiveData {
    IGradientStopEffectiveData get_Item(int index);

    IGenericEnumerator<IGradientStopEffectiveData> iterator();

    int size();
}

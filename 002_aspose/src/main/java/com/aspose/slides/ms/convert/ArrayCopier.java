package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.System.ArrayHelper;

/**
 * The runtime's static Array operations (Copy ...) under the name some writers use; every member is
 * the one of {@link ArrayHelper}.
 */
public class ArrayCopier extends ArrayHelper {

    protected ArrayCopier() {
    }
}

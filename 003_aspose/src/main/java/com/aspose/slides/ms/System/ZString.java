package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The runtime's static String operations (Concat, Format, Empty ...) under the name some VML
 * writers use; every member is the one of {@link StringHelper}.
 */
public class ZString extends StringHelper {

    protected ZString() {
    }
}

package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The static members of the runtime's String type under the name some callers use; every member
 * is the one of {@link StringHelper}.
 */
public class Strings extends StringHelper {

    protected Strings() {
    }
}

package com.aspose.slides.runtime.system;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The static members of the runtime's String type under the name some callers use; every member
 * is the one of {@link StringHelper}.
 */
public class StringFormatter extends StringHelper {

    protected StringFormatter() {
    }
}

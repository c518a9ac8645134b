package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Static string operations with the behaviour of the runtime's String type, under the name the
 * callers in this part use. Every operation is the one of StringHelper.
 */
public class StringExtensions extends StringHelper {

    protected StringExtensions() {
    }
}

package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BooleanMethods;

/**
 * The members of the runtime's bool type (Parse, TryParse, ToString) under the name some cells use;
 * every member is the one of {@link BooleanMethods}.
 */
public class BooleanParser extends BooleanMethods {

    protected BooleanParser() {
    }
}

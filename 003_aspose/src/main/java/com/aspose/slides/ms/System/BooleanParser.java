package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.BlockIndex;

/**
 * The members of the runtime's bool type (Parse, TryParse, ToString) under the name some cells use;
 * every member is the one of {@link BlockIndex}.
 */
public class BooleanParser extends BlockIndex {

    protected BooleanParser() {
    }
}

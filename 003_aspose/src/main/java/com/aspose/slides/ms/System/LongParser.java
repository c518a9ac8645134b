package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;
import com.aspose.slides.ms.core.System.NumberParser;

/**
 * The members of the runtime's Int64 type (Parse, TryParse, ToString) under the name some readers
 * use: every member of {@link Int64Converter}, with Parse in the current culture.
 */
public class LongParser extends Int64Converter {

    protected LongParser() {
    }

    /** Int64.Parse(s): an optional sign and decimal digits, white space around, in the current culture. */
    public static long parse(String s) {
        return NumberParser.parseInt64(s, NumberParser.INTEGER, null);
    }
}

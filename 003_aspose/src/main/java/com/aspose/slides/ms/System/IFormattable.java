package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.IFormatProvider;

/**
 * A value that can write itself as text with a format string and a format provider, as
 * composite formatting ("{0:yyyy-MM-dd}") asks of its arguments.
 */
public interface IFormattable {
    /**
     * Returns the value as text; a null format means the general format, a null provider the
     * current culture.
     */
    String toString(String format, IFormatProvider provider);
}

package com.aspose.css.converters;

import com.aspose.slides.ms.enums.BitState;

/**
 * Implementations write result[0], so tryParse callers must pass a non-empty array.
 */
public interface Converter<T extends BitState> {
    String format(T type);

    T parse(String str);

    // Stores the parsed value in result[0].
    boolean tryParse(String str, T[] result);
}

package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.ByteConverter;

/**
 * The members of the runtime's Int32 type under the name some writers use (every member of
 * {@link IntegerParser}); a byte given to format is formatted as the unsigned byte it holds, as
 * Byte.ToString(format) does.
 */
public class IntegerFormatter extends IntegerParser {

    protected IntegerFormatter() {
    }

    /** Byte.ToString(format) of the unsigned byte in the current culture, e.g. "X2" gives "FF" for 255. */
    public static String format(byte value, String format) {
        return ByteConverter.format(value, format);
    }
}

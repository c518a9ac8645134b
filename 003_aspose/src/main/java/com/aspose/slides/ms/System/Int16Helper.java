package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int32Converter;

/**
 * The static parsing members of the runtime's 16-bit integer type.
 */
public final class Int16Helper {
    private Int16Helper() {
    }

    /**
     * TryParse with NumberStyles.Integer in the current culture: false and 0 when the text is
     * null, not an integer or outside -32768..32767.
     */
    public static boolean tryParse(String s, short[] result) {
        int[] value = new int[1];
        if (!Int32Converter.tryParse(s, value) || value[0] < Short.MIN_VALUE || value[0] > Short.MAX_VALUE) {
            result[0] = 0;
            return false;
        }
        result[0] = (short) value[0];
        return true;
    }
}

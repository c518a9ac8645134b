package com.aspose.slides.ms.system.text.parsing;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Splits text at every occurrence of a separator string, as String.Split with one string
 * separator and no options: empty parts are kept and no part is trimmed.
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static String[] split(String source, String separator) {
        return StringHelper.split(source, new String[] { separator }, 0);
    }
}

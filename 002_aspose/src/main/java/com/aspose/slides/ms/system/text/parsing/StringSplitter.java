package com.aspose.slides.ms.system.text.parsing;

import com.aspose.slides.internal.regex.Regex;

/**
 * Splits text at every match of a separator pattern (a regular expression such as "\\s" or ","),
 * as Regex.Split does: empty parts are kept and no part is trimmed.
 */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static String[] split(String source, String separator) {
        return Regex.split(source, separator);
    }
}

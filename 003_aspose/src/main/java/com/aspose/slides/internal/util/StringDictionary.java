package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.convert.StringComparer;

/**
 * A dictionary keyed by strings, comparing keys ordinally: case-sensitively (the default) or
 * ignoring case, as a Dictionary&lt;string, V&gt; built with StringComparer.Ordinal or
 * StringComparer.OrdinalIgnoreCase.
 */
public class StringDictionary<V> extends Dictionary<String, V> {

    /** Keys compared case-sensitively. */
    public StringDictionary() {
        this(true);
    }

    /** Keys compared case-sensitively when caseSensitive is true, else ignoring case. */
    @SuppressWarnings("unchecked")
    public StringDictionary(boolean caseSensitive) {
        super(caseSensitive ? StringComparer.ordinal() : StringComparer.ordinalIgnoreCase());
    }
}

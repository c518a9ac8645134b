package com.aspose.slides.internal.util;

import com.aspose.slides.Collections.Generic.IGenericDictionary;

/**
 * The file system side of font lookup for the current operating system: where its fonts are kept,
 * whether a measured font comes from there, and which font names it substitutes.
 */
public interface ByteSource
{
    /**
     * Gets the folders the operating system keeps its fonts in.
     */
    String[] getFontDirectories();

    /**
     * Whether the font of the given text metrics was loaded from one of the font folders.
     */
    boolean matchesFont(Object fontMetrics);

    /**
     * Adds the system's font name substitutions (name to replacement name) to the dictionary.
     */
    void addFontSubstitutions(IGenericDictionary<String, String> dictionary);
}

/*
 * Keeps a script-to-font-name map with case-insensitive keys, together with an optional
 * default-fonts extension element. copyFrom replaces both with the source's values, and putFont
 * inserts or overwrites one entry.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringComparer;

import java.util.Iterator;

class FontNameMap extends BaseElement {
    /**
     * Keys use the invariant ignore-case comparer, so "Jpan" and "jpan" are the same script.
     */
    private final Dictionary<String, String> fontMap = new Dictionary<>(StringComparer.getInvariantIgnoreCase());

    private Extension defaultFonts;

    public final Dictionary<String, String> getFontMap() {
        return fontMap;
    }

    public final Extension getDefaultFonts() {
        return defaultFonts;
    }

    public final void setDefaultFonts(Extension value) {
        defaultFonts = value;
    }

    /**
     * The extension is duplicated with copy(), and a null source extension leaves this one null.
     * The map is cleared first, so entries absent from the source are removed. Source keys are
     * unique under the same comparer, so addItem meets no duplicates.
     */
    public final void copyFrom(FontNameMap source) {
        if (source.defaultFonts != null) {
            this.defaultFonts = source.defaultFonts.copy();
        } else {
            this.defaultFonts = null;
        }

        fontMap.clear();
        Iterator iterator = source.getFontMap().getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                this.fontMap.addItem(key, source.getFontMap().get_Item(key));
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Overwrites an existing entry, so a script maps to its most recently put font.
     */
    public final void putFont(String script, String fontName) {
        if (fontMap.containsKey(script)) {
            fontMap.set_Item(script, fontName);
        } else {
            fontMap.addItem(script, fontName);
        }
    }
}

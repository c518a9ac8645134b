/*
 * An exception whose message names a glyph ID and the list that already holds it, optionally
 * wrapping an inner exception.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.SystemException;

class DuplicateGlyphException extends FontException3 {
    public DuplicateGlyphException(ValueBase glyphId, String list) {
        super(buildMessage(glyphId, list));
    }

    public DuplicateGlyphException(ValueBase glyphId, String list, SystemException inner) {
        super(buildMessage(glyphId, list), inner);
    }

    /**
     * For example, an ID printing as 12 with list "mark" gives "Glyph with ID = 12 already exists
     * in mark list".
     */
    static String buildMessage(ValueBase glyphId, String list) {
        return StringExtensions.format("Glyph with ID = {0} already exists in {1} list",
                glyphId.toString(), list);
    }
}

/*
 * Converts input-method mode names to integer codes and back through a single name table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class ImeModes {

    private static final NameIndex MODE_NAMES =
            new NameIndex(1, new String[] {
                    "noControl",
                    "off",
                    "on",
                    "disabled",
                    "hiragana",
                    "fullKatakana",
                    "halfKatakana",
                    "fullAlpha",
                    "halfAlpha",
                    "fullHangul",
                    "halfHangul",
            });


    public static int parse(String name) {
        // A name missing from the table returns 0 without calling getIndex.
        return MODE_NAMES.containsName(name) ? MODE_NAMES.getIndex(name) : 0;
    }


    public static String format(int code) {
        return MODE_NAMES.getName(code);
    }
}

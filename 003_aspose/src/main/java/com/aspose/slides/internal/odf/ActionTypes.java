/*
 * Maps action keywords such as "next-page" or "sound" to integer codes and back through one shared
 * NameIndex table, so parse and format use the same numbering. A name not found in the table
 * parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class ActionTypes
{
    private final static NameIndex actionNames = new NameIndex(1, new String[] {
            "none",
            "previous-page",
            "next-page",
            "first-page",
            "last-page",
            "hide",
            "stop",
            "execute",
            "show",
            "verb",
            "fade-out",
            "sound",
    });

    public static int parse(String s)
    {
        return (actionNames.containsName(s)) ? actionNames.getIndex(s) : 0;
    }

    public static String format(int value)
    {
        return actionNames.getName(value);
    }
}

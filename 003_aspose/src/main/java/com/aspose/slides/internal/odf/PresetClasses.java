/*
 * Converts preset class keywords such as "entrance" or "motion-path" to integer codes and back
 * through one NameIndex. A name missing from the table parses to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class PresetClasses
{
    private final static NameIndex presetClassNames = new NameIndex(1, new String[] {
            "custom",
            "entrance",
            "exit",
            "emphasis",
            "motion-path",
            "ole-action",
            "media-call"
    });

    public static int parse(String s)
    {
        return (presetClassNames.containsName(s)) ? presetClassNames.getIndex(s) : 0;
    }

    public static String format(int value)
    {
        return presetClassNames.getName(value);
    }
}

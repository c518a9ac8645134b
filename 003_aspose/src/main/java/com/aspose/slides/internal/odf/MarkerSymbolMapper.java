/*
 * Converts between marker symbol names and integer codes. "auto" maps to -1 and back. Every other
 * name maps to its position in symbolNames, for example "diamond" to 2 and "x" to 10.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

public class MarkerSymbolMapper
{
    public static int fromName(String name)
    {
        if ("auto".equals(name))
        {
            return -1;
        }
        return symbolNames.getIndex(name);
    }

    public static String toName(int value)
    {
        if (value == -1)
        {
            return "auto";
        }
        return symbolNames.getName(value);
    }

    static final NameIndex symbolNames = new NameIndex(new String[]{"circle", "dash", "diamond",
            "dot", "none", "picture", "plus", "square", "star", "triangle", "x"});
}

package com.aspose.slides.ms.pa2137a2a;

import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * A fixed table of keywords, looked up by position: the same string-to-index table as
 * StringSwitchMap, under the name the keyword converters and readers use.
 */
public class i extends StringSwitchMap
{
    public i(String... names)
    {
        super(names);
    }

    /**
     * The position of name in the table, or -1 when it is null or not in the table.
     */
    public int do__2(String name)
    {
        return indexOf(name);
    }
}

/*
 * A formatter whose formatEmpty returns the empty string for any table.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.StringHelper;

class EmptyFormatter extends FormatterBase
{
    public String formatEmpty(ParsedTable table)
    {
        return StringHelper.EMPTY;
    }
}

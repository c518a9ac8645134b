/*
 * A base formatter whose default format returns an empty string for any node.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.text.StringBuilder;

abstract class FormatterBase
{
    public String format(ContextMatchNode node)
    {
        return new StringBuilder().toString();
    }
}

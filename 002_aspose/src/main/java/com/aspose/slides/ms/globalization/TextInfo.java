package com.aspose.slides.ms.globalization;

import com.aspose.slides.internal.globalization.NumberFormatInfo;


/**
 * The writing-system facts of a culture, as the runtime's TextInfo; here its list separator.
 */
public class TextInfo
{
    private final String listSeparator;

    TextInfo(NumberFormatInfo numberFormat)
    {
        // Cultures that write a decimal comma separate list items with a semicolon.
        this.listSeparator = ",".equals(numberFormat.getNumberDecimalSeparator()) ? ";" : ",";
    }

    /**
     * The string that separates the items of a list, such as "," or ";".
     */
    public String getListSeparator()
    {
        return listSeparator;
    }
}

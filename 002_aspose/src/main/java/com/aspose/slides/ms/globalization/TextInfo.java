package com.aspose.slides.ms.globalization;

import com.aspose.slides.internal.globalization.NumberFormatInfo;

import java.util.Locale;


/**
 * The writing-system facts of a culture, as the runtime's TextInfo: its list separator and its
 * letter casing rules.
 */
public class TextInfo
{
    private final String listSeparator;
    private final Locale locale;

    TextInfo(NumberFormatInfo numberFormat, Locale locale)
    {
        // Cultures that write a decimal comma separate list items with a semicolon.
        this.listSeparator = ",".equals(numberFormat.getNumberDecimalSeparator()) ? ";" : ",";
        this.locale = locale;
    }

    /**
     * The string that separates the items of a list, such as "," or ";".
     */
    public String getListSeparator()
    {
        return listSeparator;
    }

    /**
     * The upper-case form of a character under this culture's rules (the Turkish dotted i, for
     * one); a character whose upper case is longer than one character stays as it is.
     */
    public char toUpper(char c)
    {
        String upper = String.valueOf(c).toUpperCase(locale);
        return upper.length() == 1 ? upper.charAt(0) : c;
    }
}

/*
 * Lazily creates one shared copy of the invariant culture with its number and currency decimal
 * separators set to a period.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.globalization.CultureInfo;

public class PathSeparators
{
    private static PathSeparators instance = null;
    private final CultureInfo settings;

    protected PathSeparators()
    {
        settings = (CultureInfo) CultureInfo.getInvariantCulture().deepClone();
        settings.getNumberFormat().setNumberDecimalSeparator(".");
        settings.getNumberFormat().setCurrencyDecimalSeparator(".");
    }

    public CultureInfo getSettings()
    {
        return settings;
    }

    public static PathSeparators getInstance()
    {
        // The first call builds the instance; later calls return that same object.
        if (instance == null)
            instance = new PathSeparators();

        return instance;
    }
}

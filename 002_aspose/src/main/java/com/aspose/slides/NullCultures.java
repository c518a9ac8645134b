/*
 * Supplies no culture data: addCultures leaves the given dictionary as it was.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class NullCultures
{
    private NullCultures()
    {
    }

    public static void addCultures(Dictionary<String, DateTimeFormatData> container)
    {
        // empty
    }
}

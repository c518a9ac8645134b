/*
 * Holds culture and formatting defaults: invariant and current culture, current number format
 * info, new date format and options objects, and a US region. Current values are captured at
 * construction, so later culture changes do not reach existing instances.
 */
package com.aspose.writingmode;

import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.globalization.DateFormatInfo;
import com.aspose.slides.ms.convert.globalization.FormatOptions;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.convert.globalization.RegionInfo;

public class FormatDefaults {
    private CultureInfo defaultCulture = CultureInfo.getInvariantCulture();
    private CultureInfo currentCulture = CultureInfo.getCurrentCulture();
    private NumberFormatInfo formatInfo = NumberFormatInfo.getCurrentInfo();
    private DateFormatInfo settings = new DateFormatInfo();
    private RegionInfo regionInfo = new RegionInfo("US");
    private FormatOptions options = new FormatOptions();
}

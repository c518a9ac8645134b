package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.IntConverter4;

/**
 * The chart axis position converter (val of c:axPos, ST_AxPos) under the name the axis position
 * element uses; codes as in IntConverter4.
 */
public class IntText extends IntConverter4
{
}

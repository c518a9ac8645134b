package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ActuateCodes;

/**
 * The XLink actuate converter (xlink:actuate) under the name the ODF elements of this package use;
 * codes as in ActuateCodes.
 */
public class ActuateCodec extends ActuateCodes
{
}

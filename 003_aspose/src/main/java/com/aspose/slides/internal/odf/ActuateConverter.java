package com.aspose.slides.internal.odf;

/**
 * The XLink actuate converter (xlink:actuate) under the name some ODF elements use; codes as in
 * ActuateCodes.
 */
public class ActuateConverter extends ActuateCodes
{
}

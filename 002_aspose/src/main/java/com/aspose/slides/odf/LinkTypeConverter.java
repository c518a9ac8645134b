package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.XlinkTypeConverter;

/**
 * The XLink link type converter (xlink:type) under the name the ODF elements of this package use;
 * codes as in XlinkTypeConverter.
 */
public class LinkTypeConverter extends XlinkTypeConverter
{
}

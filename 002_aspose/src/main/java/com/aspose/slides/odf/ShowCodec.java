package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.LinkShowModeConverter;

/**
 * The XLink show converter (xlink:show) under the name the ODF elements of this package use;
 * codes as in LinkShowModeConverter.
 */
public class ShowCodec extends LinkShowModeConverter
{
}

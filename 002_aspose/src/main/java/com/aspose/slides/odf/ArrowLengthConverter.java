package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ArrowLength;

/**
 * Converts VML arrow lengths (startarrowlength, endarrowlength) to codes and back, under the name
 * the elements of this package call; codes as in ArrowLength.
 */
public class ArrowLengthConverter extends ArrowLength
{
}

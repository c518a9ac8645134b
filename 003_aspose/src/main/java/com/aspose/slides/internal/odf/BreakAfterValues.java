package com.aspose.slides.internal.odf;

/**
 * The ODF break converter under the name fo:break-after readers use; codes as in
 * BreakBeforeValues.
 */
public class BreakAfterValues extends BreakBeforeValues
{
}

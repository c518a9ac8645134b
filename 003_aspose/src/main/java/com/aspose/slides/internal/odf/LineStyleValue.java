package com.aspose.slides.internal.odf;

/**
 * The VML line style converter under the name shape attributes use; codes as in LineStyle2.
 */
public class LineStyleValue extends LineStyle2
{
}

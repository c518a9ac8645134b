package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.JoinStyle;

/**
 * Converts VML line joins (joinstyle) to codes and back, under the name the elements of this
 * package call; codes as in JoinStyle.
 */
public class JoinStyleConverter extends JoinStyle
{
}

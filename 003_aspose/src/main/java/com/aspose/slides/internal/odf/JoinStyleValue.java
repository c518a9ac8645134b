package com.aspose.slides.internal.odf;

/**
 * The VML join style converter under the name shape attributes use; codes as in JoinStyle.
 */
public class JoinStyleValue extends JoinStyle
{
}

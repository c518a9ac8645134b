package com.aspose.slides.internal.odf;

/**
 * The VML end cap converter under the name shape attributes use; codes as in EndCap.
 */
public class EndCapValue extends EndCap
{
}

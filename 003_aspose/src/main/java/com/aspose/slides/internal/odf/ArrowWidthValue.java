package com.aspose.slides.internal.odf;

/**
 * The VML arrow width converter under the name shape attributes use; codes as in ArrowWidth.
 */
public class ArrowWidthValue extends ArrowWidth
{
}

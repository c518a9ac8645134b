package com.aspose.slides.internal.odf;

/**
 * The VML arrow length converter under the name shape attributes use; codes as in ArrowLength.
 */
public class ArrowLengthValue extends ArrowLength
{
}

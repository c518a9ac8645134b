package com.aspose.slides.internal.odf;

/**
 * The DrawingML horizontal overflow converter under the name table cells use; codes as in
 * HorzOverflowConverter.
 */
public class TextHorzOverflowType extends HorzOverflowConverter
{
}

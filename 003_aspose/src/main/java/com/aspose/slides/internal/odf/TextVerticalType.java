package com.aspose.slides.internal.odf;

/**
 * The DrawingML vertical text type converter under the name table cells use; codes as in
 * VerticalTypeConverter.
 */
public class TextVerticalType extends VerticalTypeConverter
{
}

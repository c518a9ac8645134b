package com.aspose.slides.odf;

/**
 * Converts the fill types of a VML fill extension (type) to codes and back, under the name the
 * extension element calls; the values and codes are those of FillTypeConverter.
 */
public class ElementTypeConverter extends FillTypeConverter
{
}

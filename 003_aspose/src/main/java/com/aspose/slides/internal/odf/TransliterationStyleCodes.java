package com.aspose.slides.internal.odf;

/**
 * The ODF transliteration style converter (number:transliteration-style) under the name some
 * number styles use; codes as in TextLengthConverter.
 */
public class TransliterationStyleCodes extends TextLengthConverter
{
}

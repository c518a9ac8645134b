package com.aspose.slides.internal.odf;

/**
 * The ODF transliteration style converter (number:transliteration-style) under the name some
 * number styles use; codes as in TransliterationStyleConverter.
 */
public class TransliterationStyleCodes extends TransliterationStyleConverter
{
}

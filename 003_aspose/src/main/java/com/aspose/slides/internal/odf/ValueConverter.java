package com.aspose.slides.internal.odf;

/**
 * The ODF transliteration style converter (number:transliteration-style) under the name some text
 * styles use; codes as in TransliterationStyleConverter.
 */
public class ValueConverter extends TransliterationStyleConverter
{
}

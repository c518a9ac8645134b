package com.aspose.slides.internal.odf;

/**
 * The ODF number style length converter (number:style of date parts) under the name some date
 * parts use; codes as in NumberStyleLengthConverter.
 */
public class NumberStyleCodes extends NumberStyleLengthConverter
{
}

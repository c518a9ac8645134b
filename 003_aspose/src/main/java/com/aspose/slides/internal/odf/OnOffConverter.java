package com.aspose.slides.internal.odf;

/**
 * The VML boolean converter (ST_TrueFalse) under the name some VML elements use; codes as in
 * BoolValue2.
 */
public class OnOffConverter extends BoolValue2
{
}

package com.aspose.slides.internal.odf;

/**
 * The ODF field display converter (text:display: value, formula, none) under the name user fields
 * use; codes as in DisplayFormat.
 */
public class DisplayLevelFormat extends DisplayFormat
{
}

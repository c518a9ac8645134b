package com.aspose.slides.internal.odf;

/**
 * The ODF field display converter (text:display: value, formula, none) under the name user field
 * references (text:user-field-get) use; codes as in DisplayFormat.
 */
public class SequenceFormatCodec extends DisplayFormat
{
}

package com.aspose.slides.internal.odf;

/**
 * The ODF chapter field display converter (text:display of text:chapter: name, number,
 * number-and-name, plain-number-and-name, plain-number) under the name chapter fields use; codes
 * as in DisplayMode2.
 */
public class OdfBoolean extends DisplayMode2
{
}

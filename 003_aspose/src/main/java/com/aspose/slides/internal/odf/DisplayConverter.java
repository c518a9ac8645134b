package com.aspose.slides.internal.odf;

/**
 * The ODF display mode converter (text:display: true, none, condition) under the name sections
 * use; codes as in TextDisplay3.
 */
public class DisplayConverter extends TextDisplay3
{
}

package com.aspose.slides.internal.odf;

/**
 * The ODF text alignment converter (fo:text-align) under the name list level properties use;
 * codes as in TextAlignCodec.
 */
public class TextAlign extends TextAlignCodec
{
}

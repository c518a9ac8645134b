package com.aspose.slides.internal.odf;

/**
 * The math on/off converter (m:val of m:show, m:zeroWid ...) under the name some math elements
 * use; codes as in MathOnOffCodec.
 */
public class OnOffCodec2 extends MathOnOffCodec
{
}

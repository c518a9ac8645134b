package com.aspose.slides.internal.odf;

/**
 * The VML boolean converter (ST_TrueFalse) under the name recolor information uses; codes as in
 * BoolValue2.
 */
public class RecolorStateCodec extends BoolValue2
{
}

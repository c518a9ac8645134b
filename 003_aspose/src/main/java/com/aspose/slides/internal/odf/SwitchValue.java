package com.aspose.slides.internal.odf;

/**
 * The VML boolean converter (ST_TrueFalse) under the name handles use for switch; codes as in
 * BoolValue2.
 */
public class SwitchValue extends BoolValue2
{
}

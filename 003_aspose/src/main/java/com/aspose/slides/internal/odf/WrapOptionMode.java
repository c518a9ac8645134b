package com.aspose.slides.internal.odf;

/**
 * The ODF wrap option converter (fo:wrap-option) under the name table cells use; codes as in
 * WrapOption.
 */
public class WrapOptionMode extends WrapOption
{
}

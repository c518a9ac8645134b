package com.aspose.slides.internal.odf;

/**
 * The XLink show converter (xlink:show) under the name some ODF elements use; codes as in
 * LinkShowModeConverter.
 */
public class LinkShowConverter extends LinkShowModeConverter
{
}

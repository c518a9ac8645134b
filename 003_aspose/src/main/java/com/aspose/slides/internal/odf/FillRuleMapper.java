package com.aspose.slides.internal.odf;

/**
 * The SVG fill rule converter (svg:fill-rule) under the name drawing pages use; codes as in
 * FillRule.
 */
public class FillRuleMapper extends FillRule
{
}

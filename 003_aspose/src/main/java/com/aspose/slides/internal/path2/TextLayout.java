package com.aspose.slides.internal.path2;

/**
 * Marks a text path as laid out along a line of text; a text path that has one is kept whole when
 * pages are split.
 */
public class TextLayout
{
}

package com.aspose.slides.internal.path2;

/**
 * A link attached to an element of a page tree (a group, a text run or an image); the writers
 * only test for its presence and hand it on to the link definitions.
 */
public class Hyperlink
{
}

package com.aspose.slides;

/**
 * The size of a laid-out block of text: the width of its widest line and the height its lines
 * take, in points.
 */
final class TextBlockSize
{
    final float width;
    final float height;

    TextBlockSize(float width, float height)
    {
        this.width = width;
        this.height = height;
    }
}

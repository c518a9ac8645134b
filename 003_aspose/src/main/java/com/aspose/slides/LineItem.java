package com.aspose.slides;

/**
 * A tab stop reached on a composed text line: the character the text after the tab starts at and
 * the horizontal position, in points from the line start, where that text is placed.
 */
final class LineItem
{
    public final CharacterInfo anchor;
    public final float position;

    public LineItem(CharacterInfo anchor, float position)
    {
        this.anchor = anchor;
        this.position = position;
    }
}

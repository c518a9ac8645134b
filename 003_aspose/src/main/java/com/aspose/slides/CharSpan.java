/*
 * Records a run's start and end as character indexes and horizontal positions; getCount returns
 * the end index, getSize the end position.
 */
package com.aspose.slides;

final class CharSpan
{
    private final int startIndex;
    private final float startPos;

    private final int endIndex;
    public final int getCount()
    {
        return endIndex;
    }
    private final float endPos;
    public final float getSize()
    {
        return endPos;
    }
    public CharSpan(TextLine line, int startIndex, float xOffset)
    {
        this.startIndex = startIndex;
        this.startPos = xOffset;

        this.endIndex = this.startIndex + line.getWord().validated.length();
        // Position advances by line spacing per character: xOffset 2, three validated characters
        // and spacing 10 give endPos 32.
        this.endPos = this.startPos + line.getWord().validated.length() * line.context.fontContext.getLineSpacing();

    }
    public CharSpan(int startIndex, float xOffset)
    {
        this.startIndex = startIndex;
        this.endIndex = startIndex;
        this.startPos = xOffset;
        this.endPos = xOffset;
    }

}

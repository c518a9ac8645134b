/*
 * Plain mutable holder of start and end int positions. Both are zero until set, and nothing checks
 * that start precedes end.
 */
package com.aspose.opentype;

class Span
{
    private int start;
    private int end;

    public int getStart()
    {
        return this.start;
    }

    public void setStart(int value)
    {
        this.start = value;
    }

    public int getEnd()
    {
        return this.end;
    }

    public void setEnd(int value)
    {
        this.end = value;
    }
}

package com.aspose.opentype;

/**
 * A charstring to run: the bytes it is read from and where in them it starts and ends
 * (exclusive).
 */
class ShapePathStop
{
    private final byte[] data;
    private final int start;
    private final int end;

    ShapePathStop(byte[] data, int start, int end)
    {
        this.data = data;
        this.start = start;
        this.end = end;
    }

    byte[] getData()
    {
        return data;
    }

    int getStart()
    {
        return start;
    }

    int getEnd()
    {
        return end;
    }
}

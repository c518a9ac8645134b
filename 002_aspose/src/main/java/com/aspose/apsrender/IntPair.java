/*
 * Immutable pair of int values carried as event arguments; both are fixed by the constructor.
 */
package com.aspose.apsrender;

import com.aspose.slides.ms.convert.EventArgs;

public class IntPair extends EventArgs
{
    private final int first;
    private final int second;

    public IntPair(int f, int s)
    {
        this.first = f;
        this.second = s;
    }

    public int getFirst()
    {
        return this.first;
    }

    public int getSecond()
    {
        return this.second;
    }
}

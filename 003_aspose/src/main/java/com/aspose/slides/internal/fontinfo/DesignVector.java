package com.aspose.slides.internal.fontinfo;

import java.util.Arrays;

/**
 * The design vector of a logical font of a metafile (the DESIGNVECTOR structure): the values of
 * the design axes of a multiple master font, such as weight and width.
 */
public class DesignVector
{
    private final int[] values;

    /**
     * @param values The values of the axes, at most 16.
     */
    public DesignVector(int[] values)
    {
        this.values = values.clone();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof DesignVector && Arrays.equals(values, ((DesignVector) other).values);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(values);
    }

    @Override
    public String toString()
    {
        return Arrays.toString(values);
    }
}

package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A function-based shading (ShadingType 1): the colour of every point of the domain is the value of a function of its coordinates.
 */
public class FunctionBasedShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 1;
    }

    public FunctionBasedShading(CosDictionary dictionary)
    {
        super(dictionary);
    }
}

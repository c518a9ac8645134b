package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A free-form triangle-mesh shading (ShadingType 4): triangles given in the stream with a colour at each vertex.
 */
public class FreeFormShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 4;
    }

    public FreeFormShading(CosDictionary dictionary)
    {
        super(dictionary);
    }
}

package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A lattice-form triangle-mesh shading (ShadingType 5): the vertices of the stream form a grid of rows.
 */
public class LatticeShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 5;
    }

    public LatticeShading(CosDictionary dictionary)
    {
        super(dictionary);
    }
}

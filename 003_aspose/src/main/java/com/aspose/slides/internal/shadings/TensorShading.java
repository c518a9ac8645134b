package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A tensor-product patch mesh shading (ShadingType 7): Coons patches with four more inner control points.
 */
public class TensorShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 7;
    }

    public TensorShading(CosDictionary dictionary)
    {
        super(dictionary);
    }
}

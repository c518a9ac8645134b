package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosDictionary;

/**
 * A Coons patch mesh shading (ShadingType 6): patches bounded by four cubic curves, a colour at each corner.
 */
public class CoonsShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 6;
    }

    public CoonsShading(CosDictionary dictionary)
    {
        super(dictionary);
    }
}

package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;

/**
 * Image samples in a space given as an array whose first element names its family (Indexed,
 * ICCBased, CalGray, CalRGB, ...); the image reader works from the array itself.
 */
public class IndexedModel extends ColorSpaceModel
{
    private final CosArray array;

    public IndexedModel(CosArray array)
    {
        this.array = array;
    }

    /**
     * The colour space array: family name first, then the family's operands.
     */
    public final CosArray getColorArray()
    {
        return array;
    }

    @Override
    public CosObject getCosObject()
    {
        return array;
    }
}

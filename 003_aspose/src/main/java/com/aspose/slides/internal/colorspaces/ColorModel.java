package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosObject;

/**
 * Image samples in a Separation or DeviceN space ([family names alternate tintTransform]): the
 * tint values are turned into components of the alternate space by the tint transform.
 */
public class ColorModel extends ColorSpaceModel
{
    private final CosArray array;
    private ColorSpace alternate;
    private PdfFunction converter;

    public ColorModel(CosArray array)
    {
        this.array = array;
    }

    /**
     * The alternate space, read once.
     */
    public final ColorSpace getColorSpace()
    {
        if (alternate == null)
            alternate = ColorSpaceFactory.create(array.getObject(2));
        return alternate;
    }

    /**
     * The tint transform, read once.
     */
    public final PdfFunction getConverter()
    {
        if (converter == null)
            converter = PdfFunction.create(array.getObject(3));
        return converter;
    }

    @Override
    public CosObject getCosObject()
    {
        return array;
    }
}

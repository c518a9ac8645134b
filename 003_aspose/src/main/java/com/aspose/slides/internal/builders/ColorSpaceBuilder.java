/*
 * Wraps a COS dictionary that describes a color space so it can be passed around as a CosWrapper.
 * The static factory accepts any COS object and yields a wrapper only for dictionaries. It returns
 * null for names and for every other object type.
 */
package com.aspose.slides.internal.builders;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.drawing2d.Matrix;

public class ColorSpaceBuilder implements CosWrapper
{
    public final void setBackground(Matrix value)
    {
        background = value;
    }

    public ColorSpaceBuilder(CosDictionary dictionary)
    {
        this.dictionary = dictionary;
    }

    private final CosDictionary dictionary;
    @Override
    public final CosObject getCosObject()
    {
        return dictionary;
    }

    private Matrix background;

    /**
     * A name and an unmatched type both give null, so a null result does not tell the caller which
     * case occurred.
     */
    public static ColorSpaceBuilder create(CosObject cosObject)
    {
        ColorSpaceBuilder colorSpace = null;
        if (ValueConverter.isInstanceOf(cosObject, PdfName.class))
        {
            return null;
        }
        else if (ValueConverter.isInstanceOf(cosObject, CosDictionary.class))
        {
            colorSpace = new ColorSpaceBuilder((CosDictionary)cosObject);
        }

        return colorSpace;
    }
}

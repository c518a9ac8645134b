package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;

/**
 * How the samples of an image XObject are to be read: the kind of its colour space (gray, RGB,
 * an array-form space, a tint-transformed space) or, for an image mask, the stencil.
 */
public abstract class ColorSpaceModel implements CosWrapper
{
    /**
     * The model of an image: a stencil for an image mask, else its ColorSpace entry, names that are
     * no device space looked up in the resources. Null when the image has no (known) colour space.
     */
    public static ColorSpaceModel create(CosDictionary image, PageResources resources)
    {
        if (image.getBoolean(PdfName.ImageMask, false))
        {
            return new DecodeModel(image.getArray(PdfName.Decode));
        }
        return fromObject(image.getObject(PdfName.ColorSpace), resources);
    }

    private static ColorSpaceModel fromObject(CosObject colorSpace, PageResources resources)
    {
        if (ValueConverter.isInstanceOf(colorSpace, PdfName.class))
        {
            PdfName name = (PdfName) colorSpace;
            String text = name.getText();
            if (name.equals(PdfName.DeviceGray) || "G".equals(text))
                return new GrayModel(name);
            if (name.equals(PdfName.DeviceRgb) || "RGB".equals(text))
                return new ByteSource(name);
            if (name.equals(PdfName.DeviceCmyk) || "CMYK".equals(text))
            {
                CosArray array = new CosArray();
                array.add(PdfName.DeviceCmyk);
                return new IndexedModel(array);
            }
            CosObject named = lookUp(name, resources);
            return named == null ? null : fromObject(named, resources);
        }
        if (ValueConverter.isInstanceOf(colorSpace, CosArray.class))
        {
            CosArray array = (CosArray) colorSpace;
            CosObject family = array.getObject(0);
            if (PdfName.Separation.equals(family) || PdfName.DeviceN.equals(family))
                return new ColorModel(array);
            return new IndexedModel(array);
        }
        return null;
    }

    private static CosObject lookUp(PdfName name, PageResources resources)
    {
        if (resources == null || !ValueConverter.isInstanceOf(resources.getCosObject(), CosDictionary.class))
            return null;
        CosDictionary spaces = ((CosDictionary) resources.getCosObject()).getDictionary(PdfName.ColorSpace);
        return spaces == null ? null : spaces.getObject(name);
    }
}

/*
 * Models an ICC-profile-based colour space from an array whose second element is the profile
 * stream. Construction wraps that stream and resolves an alternate colour space from the profile's
 * AlternateImage entry, or from its component count when that entry is absent. Colour conversion
 * and decode ranges are then delegated to that alternate. create adds validation and a per-page
 * cache keyed by the stream object, so repeated references on a page share one instance.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.pdfcos.arrays.CosRectangle;
import com.aspose.slides.internal.pdfcos.wrappers.FontStream;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.conversion.ValueConverter;

public class IccBasedColorSpace extends ColorSpace
{
    private CosArray array;
    private FontStream profile;
    private ColorSpaceModel alternate;
    private boolean usesDeviceAlternate = false;
    /**
     * Set from the alternate during load; it stays null if load fails, and the getter then builds
     * it lazily from the profile's Range entry.
     */
    private DecodeRanges decodeRanges;

    /**
     * The fallback gives one value per component, each the lower-left X of getElement(i) clamped
     * so it is never below 0. For example, a lower-left X of -128 gives 0.
     */
    @Override
    public DecodeRanges getDecodeRanges()
    {
        if (decodeRanges == null)
        {
            int componentCount = getComponentCount();
            float[] ranges = new float[componentCount];
            for (int i = 0; i < componentCount; i++)
                ranges[i] = com.aspose.slides.ms.System.IndexMath.max(0.0F, getElement((int)i).getLowerLeftX());
            decodeRanges = new DecodeRanges(ranges, this);
        }
        return decodeRanges;
    }

    @Override
    public CosArray getArray()
    {
        return this.array;
    }

    public static String familyName()
    {
        return "ICCBased";
    }

    public IccBasedColorSpace(CosArray cosArray)
    {
        this.array = cosArray;
        // Element 1 is cast to a stream without the checks in validate, so direct construction
        // relies on the caller passing a well-formed array.
        this.profile = new FontStream((PdfFilteredStream)cosArray.get(1));
        // Any exception from load is swallowed here. The object is then still built, but alternate
        // may be null and decodeRanges unset.
        initialize();
    }

    private static void validate(CosArray cosArray)
    {
        if (cosArray.size() < 2)
            throw new IOException("ICCBased colorspace array must have two elements");
        if (!(ValueConverter.isInstanceOf(cosArray.get(1), PdfFilteredStream.class)))
            throw new IOException("ICCBased colorspace array must have a stream as second element");
    }

    /**
     * Element 1 is the cache key. A cached entry is returned only if it is an IccBasedColorSpace,
     * and otherwise a new model is built and stored under the same key, replacing the earlier
     * entry.
     */
    public static IccBasedColorSpace create(CosArray cosArray, PageResources pageResources)
    {
        validate(cosArray);
        CosObject cosStream = null;
        CosObject cosObject = cosArray.getObject(1);
        if (ValueConverter.isInstanceOf(cosObject, CosObject.class))
            cosStream = cosObject;

        if (cosStream != null && pageResources != null && pageResources.getCache() != null)
        {
            ColorSpaceModel obj = pageResources.getCache().get(cosStream);
            if (ValueConverter.isInstanceOf(obj, IccBasedColorSpace.class))
                return (IccBasedColorSpace)obj;
        }

        IccBasedColorSpace model = new IccBasedColorSpace(cosArray);

        if (cosStream != null && pageResources != null && pageResources.getCache() != null)
            pageResources.getCache().put(cosStream, model);
        return model;
    }

    /**
     * Falls back to a default rectangle when the profile has no Range array or it holds fewer than
     * two numbers per component. For 3 components, that means fewer than 6.
     */
    public final CosRectangle getElement(int index)
    {
        CosArray array = ((CosDictionary)this.profile.getDictionary()).getArray(CosName.Range);
        return array == null || array.size() < (getComponentCount() * 2)
                ? new CosRectangle()
                : new CosRectangle(array, index);
    }

    private void initialize()
    {
        try
        {
            load();
        }
        catch (Exception e)
        {
        }
    }

    private void load()
    {
        alternate = getBaseColorSpace();
        usesDeviceAlternate = alternate.equals(DeviceColorSpace.instance);
        decodeRanges = alternate.getDecodeRanges();
    }

    public final ColorSpaceModel getBaseColorSpace()
    {
        CosArray array;
        CosObject alternateImage = ((CosDictionary)this.profile.getDictionary()).getObject(CosName.AlternateImage);

        // Without an AlternateImage entry, the device space is picked from the component count: 1
        // gives gray, 3 gives RGB and 4 gives CMYK. Any other count, for example 2, throws.
        if (alternateImage == null)
        {
            array = new CosArray();
            int componentCount = getComponentCount();
            switch (componentCount)
            {
                case 1:
                    array.add(CosName.DeviceGray);
                    break;
                case 3:
                    array.add(CosName.DeviceRgb);
                    break;
                case 4:
                    array.add(CosName.DeviceCmyk);
                    break;
                default:
                    String s = com.aspose.slides.ms.System.StringExtensions.concat("Unknown color space number of components:", com.aspose.slides.ms.System.IntegerParser.toString(componentCount));
                    throw new IOException(s);
            }
        }
        else if (ValueConverter.isInstanceOf(alternateImage, CosArray.class))
        {
            array = (CosArray)alternateImage;
        }
        else if (ValueConverter.isInstanceOf(alternateImage, CosName.class))
        {
            // A bare name is wrapped in a one-element array so that ColorSpaceModel.parse always
            // receives an array.
            array = new CosArray();
            array.add(alternateImage);
        }
        else
        {
            throw new IOException("Error: expected CosArray or CosName");
        }

        return ColorSpaceModel.parse(array);
    }

    @Override
    public String getName()
    {
        return familyName();
    }

    /**
     * Read from the profile dictionary on every call rather than cached.
     */
    @Override
    public int getComponentCount()
    {
        return this.profile.getDictionary().getInt(CosName.ComponentCount);
    }

    @Override
    public float[] convertToRgb(float[] input)
    {
        // If load() failed, alternate is null and this call throws an IOException.
        if (usesDeviceAlternate)
            return input;
        if (alternate == null)
            throw new IOException("ICCBased colorspace alternate could not be resolved");
        return alternate.convertToRgb(input);
    }
}

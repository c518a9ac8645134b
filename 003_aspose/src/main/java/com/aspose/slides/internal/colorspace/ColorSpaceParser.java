/*
 * Resolves a PDF colour-space operand into a ColorSpaceModel. Three entry points form a chain:
 * parse supplies no cache, parseWithCache supplies no page resources, and all end in
 * parseWithOptions. parseWithOptions sends a bare name to parseName and chooses an array's model
 * by the name in its first element. Any other operand, or a name or array family that no branch
 * matches, ends in an IOException.
 */
package com.aspose.slides.internal.colorspace;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosName;
import com.aspose.slides.internal.pdfcos.wrappers.PageResources;
import com.aspose.slides.internal.conversion.ValueConverter;

public class ColorSpaceParser
{
    public static ColorSpaceModel parse(com.aspose.slides.internal.cos.CosObject cosObject)
    {
        return parseWithCache(cosObject, null);
    }

    public static ColorSpaceModel parseWithCache(com.aspose.slides.internal.cos.CosObject cosObject, Dictionary<String, ColorSpaceModel> colorSpaceCache)
    {
        return parseWithOptions(cosObject, colorSpaceCache, null);
    }

    /**
     * Only the Indexed branch receives resources; every other array family is built from the array
     * alone, so a resource-level cache affects only Indexed arrays.
     */
    public static ColorSpaceModel parseWithOptions(com.aspose.slides.internal.cos.CosObject cosObject, Dictionary<String, ColorSpaceModel> colorSpaceCache, PageResources resources)
    {
        ColorSpaceModel cs = null;
        if (ValueConverter.isInstanceOf(cosObject, CosName.class))
        {
            cs = parseName(((CosName)cosObject).getText(), colorSpaceCache);
        }
        else if (ValueConverter.isInstanceOf(cosObject, com.aspose.slides.internal.cos.CosArray.class))
        {
            com.aspose.slides.internal.cos.CosArray array = (com.aspose.slides.internal.cos.CosArray)cosObject;
            // Element 0 is cast straight to CosName, so an array must start with a name. For
            // example, an array whose first element is "ICCBased" reaches the IccBasedColorSpace
            // branch.
            String typeStr = ((CosName)array.get(0)).getText();
            // Each family name is compared in turn and the first match wins. DeviceColorSpace and
            // ColorSpaceName return their shared instance, while the other families build a new
            // object from the array.
            if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, LabColorSpace.familyName()))
                cs = new LabColorSpace(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, DeviceColorSpace.familyName()))
                cs = DeviceColorSpace.instance;
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, DeviceRgbColorSpace.familyName()))
                cs = new DeviceRgbColorSpace();
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, ColorSpaceName.familyName()))
                cs = ColorSpaceName.instance;
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, ResourceDictionary.familyName()))
                cs = new ResourceDictionary(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, StreamObject.familyName()))
                cs = new StreamObject(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, IndexedColorSpace.familyName())
                    || com.aspose.slides.ms.System.StringExtensions.equals(typeStr, IndexedColorSpace.getAbbreviation()))
                cs = new IndexedColorSpace(array, resources);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, PatternColorSpace.familyName()))
                cs = new PatternColorSpace(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, SeparationColorSpace.familyName()))
                cs = new SeparationColorSpace(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, IccBasedColorSpace.familyName()))
                cs = new IccBasedColorSpace(array);
            else if (com.aspose.slides.ms.System.StringExtensions.equals(typeStr, DeviceNColorSpace.familyName()))
                cs = new DeviceNColorSpace(array);
            else
            {
                String s = com.aspose.slides.ms.System.StringExtensions.format("Unknown colorspace array type '{0}'", typeStr);
                throw new IOException(s);
            }
        }
        else
        {
            // The operand itself is formatted into the message, so the text depends on that
            // object's string form.
            String s = com.aspose.slides.ms.System.StringExtensions.format("Unknown colorspace type '{0}'", cosObject);
            throw new IOException(s);
        }
        return cs;
    }

    /**
     * Checks the standard names, each under its family or alias spelling, before the cache, so a
     * cache entry cannot replace them. The cache is consulted before the Pattern and DeviceN
     * names, so a cached entry stored under one of those names takes their place.
     */
    public static ColorSpaceModel parseName(String name, Dictionary<String, ColorSpaceModel> colorSpaceCache)
    {
        ColorSpaceModel cs = null;
        if (com.aspose.slides.ms.System.StringExtensions.equals(name, ColorSpaceName.familyName())
                || com.aspose.slides.ms.System.StringExtensions.equals(name, ColorSpaceName.getAliasName()))
        {
            cs = ColorSpaceName.instance;
        }
        else if (com.aspose.slides.ms.System.StringExtensions.equals(name, DeviceColorSpace.familyName())
                || com.aspose.slides.ms.System.StringExtensions.equals(name, DeviceColorSpace.getAliasName()))
        {
            cs = DeviceColorSpace.instance;
        }
        else if (com.aspose.slides.ms.System.StringExtensions.equals(name, DeviceRgbColorSpace.familyName())
                || com.aspose.slides.ms.System.StringExtensions.equals(name, DeviceRgbColorSpace.getAliasName()))
        {
            // Unlike the two cases above, a new DeviceRgbColorSpace is built on every call.
            cs = new DeviceRgbColorSpace();
        }
        else if (colorSpaceCache != null && colorSpaceCache.containsKey(name))
        {
            cs = colorSpaceCache.get_Item(name);
        }
        else if (com.aspose.slides.ms.System.StringExtensions.equals(name, PatternColorSpace.familyName()))
        {
            cs = new PatternColorSpace();
        }
        else if (com.aspose.slides.ms.System.StringExtensions.equals(name, DeviceNColorSpace.familyName()))
        {
            cs = new DeviceNColorSpace();
        }
        else
        {
            String s = com.aspose.slides.ms.System.StringExtensions.format("Unknown colorspace '{0}'", name);
            throw new IOException(s);
        }

        return cs;
    }
}

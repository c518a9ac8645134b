/*
 * Base for PDF shading objects. create dispatches on /ShadingType to one of seven subclasses,
 * types 1 to 7, each wrapping the same dictionary. The dictionary is set once in the constructor
 * and returned both by getDictionary and as the COS object. getFunction builds a PdfFunction from
 * the /Function entry on first use and caches it.
 */
package com.aspose.slides.internal.shadings;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.functions.PdfFunction;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class Shading implements CosWrapper
{
    private CosDictionary dictionary;

    public final CosDictionary getDictionary()
    {
        return dictionary;
    }
    /**
     * This setter is private and called only from the constructor, so the dictionary does not
     * change after construction.
     */
    private void setDictionary(CosDictionary value)
    {
        dictionary = value;
    }

    /**
     * Each subclass reports its numeric type; for example, AxialShading returns 2, matching the
     * value create dispatched on.
     */
    public abstract int getShadingType();

    public Shading(CosDictionary dictionary)
    {
        setDictionary(dictionary);
    }

    @Override
    public final CosObject getCosObject()
    {
        return getDictionary();
    }

    public static Shading create(CosDictionary dictionary)
    {
        Shading shading = null;

        // A missing /ShadingType reads as 0 and, like any value above 7, ends in an IOException.
        int shadingType = dictionary.getInt(PdfName.ShadingType, 0);

        switch (shadingType)
        {
            case 1: shading = new FunctionBasedShading(dictionary); break;
            case 2: shading = new AxialShading(dictionary); break;
            case 3: shading = new RadialShading(dictionary); break;
            case 4: shading = new FreeFormShading(dictionary); break;
            case 5: shading = new LatticeShading(dictionary); break;
            case 6: shading = new CoonsShading(dictionary); break;
            case 7: shading = new TensorShading(dictionary); break;
            default:
                throw new IOException(StringExtensions.format("Unknown shading type {0}", shadingType));
        }

        return shading;
    }

    private PdfFunction function;
    public final PdfFunction getFunction()
    {
        if (function == null)
        {
            // With no /Function entry the result stays null, and the entry is looked up again on
            // every call.
            CosObject currentFunction = ((CosDictionary)getCosObject()).getValue(PdfName.Function);
            if (currentFunction != null)
                function = PdfFunction.create(currentFunction);
        }
        return function;
    }
}

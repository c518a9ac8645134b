/*
 * Represents an axial shading, type 2, over a shading dictionary. getDomain and getBounds read two
 * arrays from it once and cache them: getDomain returns the /Coords entry and getBounds returns
 * the /Domain entry.
 */
package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;

public class AxialShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 2;
    }

    public AxialShading(CosDictionary dictionary)
    {
        super(dictionary);
    }

    private CosArray domain;
    public final CosArray getDomain()
    {
        // If the lookup gives null, the cache stays null and each call looks the entry up again.
        if (domain == null)
            domain = (CosArray)((CosDictionary)getCosObject()).getValue(PdfName.Coords);
        return domain;
    }

    private CosArray bounds;
    public final CosArray getBounds()
    {
        if (bounds == null)
            bounds = (CosArray)((CosDictionary)getCosObject()).getValue(PdfName.Domain);

        return bounds;
    }
}

package com.aspose.slides.internal.shadings;

import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;

/**
 * A radial shading (ShadingType 3): a blend between two circles, Coords [x0 y0 r0 x1 y1 r1],
 * over the parameter range Domain.
 */
public class RadialShading extends Shading
{
    @Override
    public int getShadingType()
    {
        return 3;
    }

    public RadialShading(CosDictionary dictionary)
    {
        super(dictionary);
    }

    /**
     * The Coords array, read once.
     */
    private CosArray coords;
    public final CosArray getCoords()
    {
        if (coords == null)
            coords = (CosArray)((CosDictionary)getCosObject()).getValue(PdfName.Coords);
        return coords;
    }

    /**
     * The Domain array, read once (named bounds as in AxialShading).
     */
    private CosArray bounds;
    public final CosArray getBounds()
    {
        if (bounds == null)
            bounds = (CosArray)((CosDictionary)getCosObject()).getValue(PdfName.Domain);
        return bounds;
    }
}

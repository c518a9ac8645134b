/*
 * Static helpers that turn a PDF page's shading patterns and resources into values for drawing
 * paths. readQuadCurve turns an axial shading, type 2, into a Curve between two transformed
 * points. readCubicCurve turns a radial shading, type 3, into a ByteSource with two transformed
 * centres and two scaled radii. Each returns null for any other shading. getFirstBrush looks only
 * at the first resource entry, and toColors maps single-component values to opaque colours.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.colorspaces.ColorSpace;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.Brush;
import com.aspose.slides.internal.imaging.ImageLoader;
import com.aspose.slides.internal.layout4.MatrixParser;
import com.aspose.slides.internal.cos.CosArray;
import com.aspose.slides.internal.cos.CosDictionary;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.resources.ResourceOwner;
import com.aspose.slides.internal.resources.ShadingPattern;
import com.aspose.slides.internal.shadings.AxialShading;
import com.aspose.slides.internal.shading.RadialShading;
import com.aspose.slides.internal.shadings.Shading;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class PathHelper
{
    public static Curve readQuadCurve(ShadingPattern pattern, Matrix params)
    {
        Shading shading = pattern.getShading();
        // The type number and the class must both match; if either differs, the method returns
        // null.
        if (shading.getShadingType() != 2 || !ValueConverter.isInstanceOf(shading, AxialShading.class))
        {
            return null;
        }
        AxialShading newAsp = ValueConverter.castTo(shading, AxialShading.class);

        CosArray domain = newAsp.getDomain();
        PointF[] list = new PointF[2];
        // The first four numbers of the array from getDomain are the x and y of the start and end
        // points. They are mapped in place by params only, and no pattern matrix is read here.
        list[0] = new PointF(domain.getFloat(0), domain.getFloat(1));
        list[1] = new PointF(domain.getFloat(2), domain.getFloat(3));
        params.transformPoints(list);

        ColorSpace function = newAsp.getFunction();
        CosArray bounds = newAsp.getBounds();
        return new Curve(list[0].copy(), list[1].copy(), function, bounds);
    }

    public static ByteSource readCubicCurve(ShadingPattern pattern, Matrix transform)
    {
        Shading shading = pattern.getShading();
        if (shading.getShadingType() != 3 || !ValueConverter.isInstanceOf(shading, RadialShading.class))
        {
            return null;
        }

        RadialShading radialShading = ValueConverter.castTo(shading, RadialShading.class);

        CosDictionary dict = (CosDictionary) pattern.getDictionary();
        Matrix m = MatrixParser.parse(dict.get(PdfName.Matrix));
        CosArray coords = radialShading.getCoords();
        PointF[] list = new PointF[2];
        // Coords is read as x0, y0, r0, x1, y1, r1, so indices 0, 1 and 3, 4 are the centres and
        // indices 2 and 5 are the radii.
        list[0] = new PointF(coords.getFloat(0), coords.getFloat(1));
        list[1] = new PointF(coords.getFloat(3), coords.getFloat(4));
        // The centres go first through the pattern's own Matrix entry and then through transform,
        // and the later code reads the mapped points back from list.
        m.transformPoints(list);

        transform.transformPoints(list);
        // radii are scaled by the pattern matrix only
        float startRadius = coords.getFloat(2) * m.getElements()[0];
        // Only the first matrix element is used, so r = 5 with an element of 2 gives 10. Rotation
        // and differing x and y scales are not reflected in the radii.
        float endRadius = coords.getFloat(5) * m.getElements()[0];
        ColorSpace function = radialShading.getFunction();
        CosArray bounds = radialShading.getBounds();

        return new ByteSource(list[0].copy(), startRadius, list[1].copy(), endRadius, function, bounds);
    }

    public static Brush getFirstBrush(ResourceOwner renderer)
    {
        Dictionary dictionary = renderer.getResources().getEntries();
        ImageLoader value = null;

        Iterator iterator = dictionary.getValues().iterator();
        try
        {
            // Only the first value in the dictionary's enumeration is taken, and later entries are
            // never examined.
            if (iterator.hasNext())
            {
                value = (ImageLoader) iterator.next();
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        // An empty resource dictionary, or a first value that is not a Brush, yields null.
        if (value != null && ValueConverter.isInstanceOf(value, Brush.class))
        {
            return ValueConverter.castTo(value, Brush.class);
        }

        return null;
    }

    public static List<CaseOption> toColors(float[] array, ColorSpace cS)
    {
        // One colour per input value, in input order.
        List<CaseOption> list = new List<CaseOption>(array.length);
        for (float element : array)
        {
            // Each value is converted on its own as a one-component colour. The first three
            // outputs are taken as red, green and blue and scaled by 255, so 1.0 gives 255, and
            // alpha is fixed at 255.
            float[] rgb = cS.toRgb(new float[]{element});
            list.addItem(CaseOption.fromArgb(255, ValueConverter.toInt32((rgb[0] * 255f), 13),
                    ValueConverter.toInt32((rgb[1] * 255f), 13),
                    ValueConverter.toInt32((rgb[2] * 255f), 13)).copy().copy());
        }
        return list;
    }
}

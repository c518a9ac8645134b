/*
 * Converts between the path forms used here: AWT shapes, ShapePath and GraphicsPath. toPath turns
 * any supported input into a ShapePath, toPathShape builds a GraphicsPath from that ShapePath's
 * points and types, and toAwtShape goes the other way, giving back an AWT GeneralPath or passing
 * the shape through.
 */
package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;
import com.aspose.slides.ms.convert.drawing.drawing2d.PathData;

public class PathConverter
{
    /**
     Converts input object to ShapePath
     @param path Object to be converted
     @return Returns converted object
     */
    public static ShapePath toPath(java.awt.Shape path)
    {
        if (path == null)
            return null;

        // GeneralPath is tested before the package check below, so it is wrapped directly instead
        // of being wrapped and deep-cloned.
        if (path instanceof java.awt.geom.GeneralPath)
            return new ShapePath((java.awt.geom.GeneralPath)path);

        // Other java.awt.geom shapes are wrapped, and the deep clone of that wrapper is what is
        // returned.
        if (path.getClass().getPackage().getName().startsWith("java.awt.geom"))
            return ((ShapePath) new ShapePath(path).deepClone());

        if (path instanceof ShapePath)
            return (ShapePath)path;

        // A GraphicsPath yields whatever getNativePath returns; any type not matched by now ends
        // in ArgumentException.
        if ((Object) path instanceof GraphicsPath)
        {
            final GraphicsPath gp = (GraphicsPath) (Object) path;
            return (gp.getNativePath());
        }

        throw new com.aspose.slides.runtime.system.ArgumentException("Unknown graphics path: " + path.getClass().getCanonicalName());
    }

    public static java.awt.geom.GeneralPath toGeneralPath(ShapePath path)
    {
        return new java.awt.geom.GeneralPath(path);
    }

    public static GraphicsPath toPathShape(java.awt.Shape path)
    {
        final ShapePath sp = toPath(path);
        PathData pd = new PathData(sp);
        return new GraphicsPath(pd.getPoints(), pd.getTypes());
    }

    public static java.awt.Shape toAwtShape(java.awt.Shape path)
    {
        if (path instanceof ShapePath)
        {
            return toGeneralPath((ShapePath)path);
        }
        // Standard AWT shapes need no conversion, and shapes of unknown types also come back
        // unchanged.
        if (path instanceof java.awt.geom.GeneralPath || path.getClass().getPackage().getName().startsWith("java.awt.geom"))
        {
            return path;
        }
        else if ((Object) path instanceof GraphicsPath)
        {
            return toGeneralPath(((GraphicsPath) (Object) path).getNativePath());
        }
        return path;
    }
}

/*
 * Converts between java.awt.geom shapes, PathData and PathShape. toPathData and toAwtShape choose
 * a route by the runtime class of the shape. toGeneralPath deep-clones a PathData, rewrites its
 * per-point type bytes into one entry per segment plus separate close entries, and replays them
 * through buildPath and appendSegments, which walk points and types with two indices.
 */
package com.aspose.slides.internal.drawing.system.system.system;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentNullException2;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.internal.system.internal.PointD;
import com.aspose.slides.internal.system.internal.drawing.PathArrays;
import com.aspose.slides.internal.system.internal.drawing.PathShape;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class PathConverter
{
    public static PathData toPathData(Shape shape)
    {
        if (shape == null)
            return null;
        // Any class whose package name starts with java.awt.geom is wrapped and deep-cloned; this
        // test runs before the PathData check, so only shapes outside that package reach the later
        // branches.
        if (shape instanceof GeneralPath || shape.getClass().getPackage().getName().startsWith("java.awt.geom"))
            return (PathData) new PathData(shape).deepClone();
        // An existing PathData is returned as the same object, not a copy.
        if (shape instanceof PathData)
            return (PathData)shape;
        if(shape instanceof PathShape)
            return ((PathShape)shape).getPathData();
        throw new ArgumentException("Unknown graphics path: " + shape.getClass().getCanonicalName());
    }

    public static PathShape toPathShape(Shape shape)
    {
        // Goes through toPathData, so the accepted inputs and the exception for an unknown class
        // are the same as there.
        PathData pd = toPathData(shape);
        PathArrays arr = pd.toPathArrays();
        return new PathShape(arr.getTypes(), arr.getCoords());
    }

    public static Shape toAwtShape(Shape shape)
    {
        if (shape instanceof PathData)
            return toGeneralPath((PathData)shape);
        if (shape instanceof GeneralPath || shape.getClass().getPackage().getName().startsWith("java.awt.geom"))
            return shape;
        if (shape instanceof PathShape)
            return toGeneralPath(((PathShape)shape).getPathData());
        // Shapes of any other class pass through unchanged instead of raising an error.
        return shape;
    }


    public static GeneralPath toGeneralPath(PathData source)
    {
        PathData clonned = (PathData)source.deepClone();
        if (clonned.getTypeCount() > 0)
        {
            PointD[] pts = new PointD[clonned.getPointCount()];
            // Twice the type count leaves room for a close entry after every segment; the array is
            // trimmed to typesIndex afterwards.
            byte[] types = new byte[clonned.getTypeCount() * 2];
            int typesIndex = 0;
            for (int i = 0; i < clonned.getTypeCount(); i++)
            {
                // strip the 0x80 and 0x20 flag bits, leaving the segment type
                byte type = (byte)(clonned.getTypes()[i] & ~0x80 & ~0x20 & 0xFF);
                if (type == 0)
                {
                    pts[i] = new PointD(clonned.getCoords()[i * 2], clonned.getCoords()[i * 2 + 1]);
                    types[typesIndex++] = 0;
                }
                else if (type == 1)
                {
                    pts[i] = new PointD(clonned.getCoords()[i * 2], clonned.getCoords()[i * 2 + 1]);
                    types[typesIndex++] = 1;
                }
                else if (type == 3)
                {
                    types[typesIndex++] = 3;
                    pts[i] = new PointD(clonned.getCoords()[i * 2], clonned.getCoords()[i * 2 + 1]);
                    // A cubic takes three consecutive points but writes one type entry, so pts and
                    // types drift apart from here; the loop's own increment moves past the third
                    // point, and the close test below then reads that end point's flag.
                    i++;
                    pts[i] = new PointD(clonned.getCoords()[i * 2], clonned.getCoords()[i * 2 + 1]);
                    i++;
                    pts[i] = new PointD(clonned.getCoords()[i * 2], clonned.getCoords()[i * 2 + 1]);
                }
                // a 0x80 flag closes the subpath: emit a separate close entry
                if ((clonned.getTypes()[i] & 0x80) == 0x80)
                {
                    types[typesIndex - 1] &= ~0x80;
                    // E.g. source types [0, 3, 3, 3|0x80] with four points become [0, 3, 4]: a
                    // move, one cubic over points 1 to 3, then a close.
                    types[typesIndex++] = 4;
                }
            }

            byte[] temp = new byte[typesIndex];
            ArrayBase.copyArray(ArrayBase.wrap(types), 0, ArrayBase.wrap(temp), 0, temp.length);
            types = temp;
            return buildPath(pts, types, clonned.getWindingRule());
        }
        else
        {
            return buildPath(new PointD[0], new byte[0], clonned.getWindingRule());
        }
    }

    private static GeneralPath buildPath(PointD[] pts, byte[] types, int windingRule)
    {
        GeneralPath dst = new GeneralPath();
        dst.setWindingRule(windingRule);
        appendSegments(dst, pts, types);
        return dst;
    }

    private static void appendSegments(GeneralPath path, PointD[] pts, byte[] types)
    {
        if (pts == null)
            throw new NullArgumentException("Value of 'pts' cannot be null");

        if (types == null)
            throw new ArgumentNullException2("Value of 'types' cannot be null");

        if (pts.length == 0 && types.length == 0)
            return;

        // A path whose first segment is not a move is forced to start with moveTo at its first
        // point.
        if ((types[0] & 0xFF & 7) != 0)
            types[0] = 0;

        // i counts points and j counts type entries; a cubic advances i by three but j by one, and
        // a close entry advances j alone. For types [0, 1, 1, 4] and three points this gives move,
        // line, line, then closePath.
        for (int i = 0, j = 0; i < pts.length; i++, j++)
        {
            int type = types[j] & 0xFF & 7;
            switch (type)
            {
                case 0:
                    path.moveTo(pts[i].getX(), pts[i].getY());
                    break;

                case 1:
                    path.lineTo(pts[i].getX(), pts[i].getY());
                    break;

                case 3:
                    float cp1x = pts[i].getX(), cp1y = pts[i].getY();
                    ++i;
                    float cp2x = pts[i].getX(), cp2y = pts[i].getY();
                    ++i;
                    path.curveTo(cp1x, cp1y, cp2x, cp2y, pts[i].getX(), pts[i].getY());
                    break;

                default:
                    break;
            }

            // Only close entries have bit 4 set here, since types 0, 1 and 3 have it clear.
            if (j + 1 < types.length && (types[j + 1] & 0xFF & 4) != 0)
            {
                j++;
                path.closePath();
            }
        }
    }
}

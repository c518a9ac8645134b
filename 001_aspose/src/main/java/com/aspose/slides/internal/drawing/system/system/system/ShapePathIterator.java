/*
 * Walks a PathData as a java.awt.geom.PathIterator, optionally mapping points through an
 * AffineTransform. Two cursors move together: segmentBytes indexes the per-point type bytes and
 * coordIndex the flat coordinate array, and next advances both by the coordinate count looked up
 * from the low 3 bits of the type at the cursor.
 */
package com.aspose.slides.internal.drawing.system.system.system;

import com.aspose.slides.runtime.system.ArrayDumper;
import com.aspose.slides.ms.core.logging.DebugLog;
import com.aspose.slides.internal.drawing.internal.system.FloatDoubleConverter;

import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;

public class ShapePathIterator implements PathIterator
{
    public ShapePathIterator(PathData path)
    {
        this(path, null);
    }

    public ShapePathIterator(PathData path, AffineTransform transform)
    {
        this.path = path;
        this.transform = transform;
    }

    private final PathData path;
    private final AffineTransform transform;
    /**
     * Index of the current segment's first point in the type array; iteration ends once it reaches
     * the type count.
     */
    private int segmentBytes = 0;
    /**
     * Stays twice segmentBytes, because next adds n here and n/2 there and every count in the
     * table is even.
     */
    private int coordIndex = 0;
    // number of coordinates per segment type (indexed by the low 3 type bits)
    private static int[] segmentCoordCounts = new int[] { 2, 2, 4, 6, 2 };


    @Override
    public int getWindingRule()
    {
        return path.getWindingRule();
    }

    @Override
    public boolean isDone()
    {
        return segmentBytes >= path.getTypeCount();
    }

    @Override
    public void next()
    {
        // A quad spans two points and a cubic three; e.g. a cubic at segmentBytes 1, coordIndex 2
        // moves them to 4 and 8.
        int segType = path.getTypes()[segmentBytes] & 7;
        segmentBytes += segmentCoordCounts[segType] / 2;
        coordIndex += segmentCoordCounts[segType];
    }


    @Override
    public int currentSegment(float[] coords)
    {
        // Runs the double overload on a double copy and writes the result back, so both overloads
        // share one code path.
        double[] dcoords = FloatDoubleConverter.toDoubles(coords, null);
        int result = currentSegment(dcoords);
        FloatDoubleConverter.toFloats(dcoords, coords);
        return result;
    }
 

    @Override
    public int currentSegment(double[] coords)
    {
        int segType = path.getTypes()[segmentBytes] & 7;
        int numCoords = segmentCoordCounts[segType];
        // With a transform, numCoords/2 points starting at coordIndex are written already mapped;
        // otherwise the raw values are copied.
        if (numCoords > 0 && transform != null)
            transform.transform(path.getCoords(), coordIndex, coords, 0, numCoords / 2);
        else
        {
            // Logs the cursors and array sizes when the segment would read past the coordinates;
            // the copy below still runs.
            if (coordIndex + numCoords > path.getCoordCount())
            {
                DebugLog.log("ATTENTION: pointIdx=" + coordIndex + ", numCoords=" + numCoords + ", coords.length=" + coords.length);
                DebugLog.log("getCoordsCount()=" + path.getCoordCount() + ", getPointCount()=" + path.getPointCount() + ", getTypesCount()=" + path.getTypeCount());
                DebugLog.log("types:");
                ArrayDumper.dump(path.getTypes(), 0, path.getTypes().length);
            }

            for (int i = 0; i < numCoords; i++)
            {
                coords[i] = path.getCoords()[coordIndex + i];
            }
        }
        // Returns the low 3 type bits of the segment's last point, flag bits masked off. For a cubic
        // that is types[segmentBytes + 2].
        return path.getTypes()[segmentBytes + numCoords / 2 - 1] & 7;
    }
    
}

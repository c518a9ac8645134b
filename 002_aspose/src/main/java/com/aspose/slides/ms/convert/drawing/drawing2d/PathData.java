/*
 * Turns a java.awt.Shape into two parallel arrays: one Point2 per path point and one type byte per
 * point, using the bit layout of PathPointType. The constructor walks the shape's PathIterator,
 * stores each segment's coordinate pairs, sets flag bits on closing and marker points, and then
 * trims both arrays to their used length. deepClone makes independent copies, while the getters
 * and setters pass the arrays by reference.
 */
package com.aspose.slides.ms.convert.drawing.drawing2d;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.drawing.Point2;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class PathData implements IDeepCloneable
{
    /**
     * points[i] and types[i] describe the same path point, so the two arrays have the same length.
     */
    private Point2[] points;
    private byte[] types;
    
    public PathData() {
    }
    
    public PathData(final Shape path) {
        com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath p;
        HashSet<Integer> markedIndices;
        // A ShapePath supplies its own marked indices. Any other Shape is wrapped in a new
        // ShapePath and gets no markers.
        if (path instanceof com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath) {
            p = (com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath)path;
            markedIndices = ((com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath)path).getMarkedIndices();
        }
        else {
            p = new com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath(path);
            markedIndices = new HashSet<Integer>();
        }
        // Each growth step adds the current length, capped at maxGrowStep. Starting from 20 the
        // capacity becomes 40, 80, 160, 320 and 640, then 1140, because the next step of 640 is
        // capped to 500.
        int initialSize = 20;
        int maxGrowStep = 500;
        byte[] typesList = new byte[initialSize];
        int n = 0;
        final float[] point = new float[6];
        Point2[] pointsList = new Point2[initialSize];
        int pointsListSize = 0;
        // A null transform returns the path coordinates unchanged.
        final PathIterator iter = p.getPathIterator(null);
        while (!iter.isDone()) {
            final byte type = (byte)iter.currentSegment(point);
            // Reserving three extra slots before each segment ensures that a cubic segment, the
            // largest case, always fits.
            if (n + 3 >= typesList.length) {
                int delta = typesList.length;
                if (delta > maxGrowStep) {
                    delta = maxGrowStep;
                }
                typesList = Arrays.copyOf(typesList, typesList.length + delta);
            }
            if (pointsListSize + 6 >= pointsList.length) {
                int delta = pointsList.length;
                if (delta > maxGrowStep) {
                    delta = maxGrowStep;
                }
                pointsList = Arrays.copyOf(pointsList, pointsList.length + delta);
            }
            switch (type) {
                // A move-to segment stores one point with type 0 (Start), and a line-to stores one
                // point with type 1 (Line).
                case 0: {
                    typesList[n++] = type;
                    pointsList[pointsListSize++] = new Point2(point[0], point[1]);
                    break;
                }
                case 1: {
                    typesList[n++] = type;
                    pointsList[pointsListSize++] = new Point2(point[0], point[1]);
                    break;
                }
                // A quadratic segment stores its control point and end point, each with type 2, a
                // value PathPointType gives no name.
                case 2: {
                    typesList[n++] = type;
                    typesList[n++] = type;
                    pointsList[pointsListSize++] = new Point2(point[0], point[1]);
                    pointsList[pointsListSize++] = new Point2(point[2], point[3]);
                    break;
                }
                // A cubic segment stores two control points and an end point, each tagged 3, which
                // is PathPointType.Bezier.
                case 3: {
                    typesList[n++] = type;
                    typesList[n++] = type;
                    typesList[n++] = type;
                    pointsList[pointsListSize++] = new Point2(point[0], point[1]);
                    pointsList[pointsListSize++] = new Point2(point[2], point[3]);
                    pointsList[pointsListSize++] = new Point2(point[4], point[5]);
                    break;
                }
                case 4: {
                    // Flag the last point as closing its subpath
                    typesList[n - 1] |= 0x80;
                    break;
                }
            }
            iter.next();
        }
        // Marker indices are positions in the type array and are applied before trimming. An index
        // at or beyond the capacity throws, and one between n and the capacity is removed by the
        // trim.
        final Iterator<Integer> it = markedIndices.iterator();
        while (it.hasNext()) {
            final int idx = it.next();
            // Flag the point as a path marker
            typesList[idx] |= 0x20;
        }
        this.setTypes(Arrays.copyOf(typesList, n));
        this.setPoints(Arrays.copyOf(pointsList, pointsListSize));
    }
    
    public Point2[] getPoints() {
        return this.points;
    }
    
    public void setPoints(final Point2[] value) {
        this.points = value;
    }
    
    public byte[] getTypes() {
        return this.types;
    }
    
    public void setTypes(final byte[] value) {
        this.types = value;
    }
    
    @Override
    public Object deepClone() {
        // When either array is null, the copy has both arrays null. When either is empty, the copy
        // gets two empty arrays. Otherwise the type bytes are copied and every point is rebuilt as
        // a new Point2.
        final PathData copy = new PathData();
        if (this.types == null || this.points == null) {
            return copy;
        }
        if (this.types.length == 0 || this.points.length == 0) {
            copy.setPoints(new Point2[0]);
            copy.setTypes(new byte[0]);
            return copy;
        }
        final byte[] t = new byte[this.types.length];
        ArrayBase.copyArray(ArrayBase.wrap(this.types), 0, ArrayBase.wrap(t), 0, this.types.length);
        final Point2[] p = new Point2[this.points.length];
        for (int i = 0; i < this.points.length; ++i) {
            p[i] = new Point2(this.points[i].getX(), this.points[i].getY());
        }
        copy.setPoints(p);
        copy.setTypes(t);
        return copy;
    }
}

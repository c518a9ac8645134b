/*
 * A drawing node holding an ordered, growable list of points and a fill mode. Constructors copy
 * their input points into fresh PointF objects, transform sends all points through the matrix in
 * one batch, and copy builds a separate path with the same fill mode.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.ArrayBase;

/**
 
 Represents a path that is defined by sequence of points.
 
*/
public class PointPath extends PathNode implements TransformableNode, CopyableNode
{
    private com.aspose.slides.internal.drawing.FillMode fillMode = com.aspose.slides.internal.drawing.FillMode.Alternate;
    /**
     * getPoints hands out this list itself, so callers such as visitors can replace its points in
     * place.
     */
    private List<PointF> points;
    
    public PointPath()
    {
        points = new List<PointF>();
    }
    
    public PointPath(com.aspose.slides.internal.drawing.FillMode fillMode)
    {
        points = new List<PointF>();
        this.fillMode = fillMode;
    }
    
    public PointPath(PointF a, PointF b)
    {
        points = new List<PointF>();
        points.addItem(a.copy());
        points.addItem(b.copy());
    }
    
    /**
     * Reads coordinates as x, y pairs; an odd trailing value is dropped, so [1, 2, 3, 4, 5] gives
     * the points (1, 2) and (3, 4).
     */
    public PointPath(float[] pts)
    {
        points = new List<PointF>();
        for (int i = 0; i < (pts.length / 2); i++)
        {
            points.addItem(new PointF(pts[i * 2], pts[(i * 2) + 1]));
        }
    }
    
    public PointPath(PointF[] pts)
    {
        points = new List<PointF>();
        for (PointF point : pts)
        {
            points.addItem(point.copy());
        }
    }
    
    public final List<PointF> getPoints()
    {
        return points;
    }
    
    /**
     * The list is copied into an array because transformPoints works on arrays; the local array
     * named points hides the field, which is why the write-back uses this.points. An empty path
     * passes an empty array and changes nothing.
     */
    @Override
    public final void transform(com.aspose.slides.internal.geometry3.ShapeSource matrix)
    {
        PointF[] listTmpConverted = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class),
                points.size()));
        for (int i = 0; i < points.size(); i++)
        {
            points.get_Item(i).copyTo(listTmpConverted[i]);
        }
        PointF[] points = listTmpConverted;
        matrix.transformPoints(points);
        
        for (int i = 0; i < points.length; i++)
        {
            this.points.set_Item(i, points[i].copy());
        }
    }
    
    /**
     * Each point becomes a new PointF, so moving points in the copy leaves this path unchanged.
     */
    @Override
    public final PathNode copy()
    {
        PointPath shape = new PointPath(fillMode);
        for (int i = 0; i < points.size(); i++)
        {
            PointF p = points.get_Item(i).copy();
            shape.points.addItem(new PointF(p.getX(), p.getY()));
        }
        return shape;
    }
}

/*
 * Walks a drawing tree and multiplies positions, sizes, radii, clip bounds and pen widths by one
 * factor, changing the nodes in place. apply stores the factor and starts the walk; group, text
 * and brush handlers recurse through visit into nested content, so a whole subtree is scaled in
 * one call. Text measurers are tracked in a dictionary so that one measurer shared by several text
 * boxes is scaled at most once, and their size changes only when setScaleStrokes(true) was called
 * before apply. Points and sizes are replaced with newly built values rather than edited.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 
 Represents a visitor that can change scale of the drawing.
 
*/
public class ScaleVisitor extends PartContext
{
    /**
     * Used as a set, with the same measurer as key and value. It is never cleared, so a measurer
     * handled in one apply call is skipped in every later call on this instance.
     */
    private Dictionary<com.aspose.slides.internal.textmetrics.TextMeasurer, com.aspose.slides.internal.textmetrics.TextMeasurer> visited = new Dictionary<com.aspose.slides.internal.textmetrics.TextMeasurer, com.aspose.slides.internal.textmetrics.TextMeasurer>();
    /**
     * Stays 0 until apply runs, so scaleRect called before then returns a rectangle of zeros.
     */
    private float scale;
    private boolean scaleStrokes;
    
    /**
     * The double factor is narrowed to float before use, and every later multiplication uses that
     * float value.
     */
    public final void apply(PathNode path, double s)
    {
        this.setScale((float)s);
        visit(path);
    }
    
    /**
     * The empty body means placeholder nodes are neither scaled nor entered.
     */
    @Override
    public void visitPlaceholder(PlaceholderNode path)
    {
    }
    
    @Override
    public void visitGroup(GroupNode block)
    {
        if (block.getTransform() != null)
        {
            scaleMatrix(block.getTransform());
        }
        
        if (block.getClip() != null)
        {
            block.setClip(scaleBrush(block.getClip()));
        }
        
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
    }
    
    /**
     * Likewise empty, so graphics paths keep their coordinates.
     */
    @Override
    public void visitGraphicsPath(GraphicsPath path)
    {
    }
    
    /**
     * Scales position and size alike; a rectangle at (1, 2) of size 3 by 4 with factor 2 becomes
     * (2, 4) of size 6 by 8.
     */
    public final RectangleF scaleRect(RectangleF rect)
    {
        return new RectangleF(rect.getX() * getScale(), rect.getY() * getScale(), rect.getWidth() * getScale(), rect.getHeight() * getScale());
    }
    
    /**
     * Nested content is visited before this box's own transform, measurer, location and size are
     * scaled.
     */
    @Override
    public void visitTextBox(TextBox block)
    {
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
        
        if (block.getTransform() != null)
        {
            scaleMatrix(block.getTransform());
        }
        
        if (block.getMeasurer() != null)
        {
            scaleShape(block.getMeasurer());
        }
        
        block.setLocation(scalePoint(block.getLocation().copy()).copy());
        block.setSize(scaleSize(block.getSize().copy()).copy());
    }
    
    @Override
    public void visitTextPath(TextPath block)
    {
        if (block.getTextStyle() != null)
        {
            scaleMatrix(block.getTextStyle());
        }
        
        if (block.getFont() != null)
        {
            scaleWidth(block.getFont());
        }
        
        if (block.getFontFace() != null)
        {
            scaleGeometry(block.getFontFace());
        }
        
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
    }
    
    @Override
    public void visitPointPath(PointPath block)
    {
        for (int i = 0; i < block.getPoints().size(); i++)
        {
            block.getPoints().set_Item(i, scalePoint(block.getPoints().get_Item(i).copy()).copy());
        }
    }
    
    /**
     * Every coordinate is read from the node's current curve and written into a separate
     * BezierCurve, so the order of the setter calls does not matter; setCurve then copies the
     * result into the node's existing curve.
     */
    @Override
    public void visitCurveShape(CurveShape block)
    {
        BezierCurve curve = new BezierCurve();
        curve.setStartPoint(scalePoint(block.getCurve().getStartPoint().copy()).copy());
        curve.setControlPoint2(scalePoint(block.getCurve().getControlPoint2().copy()).copy());
        curve.setEndPoint(scalePoint(block.getCurve().getEndPoint().copy()).copy());
        curve.setControlPoint1(scalePoint(block.getCurve().getControlPoint1().copy()).copy());
        block.setCurve(curve.copy());
    }
    
    @Override
    public void visitImage(ImageNode block)
    {
        if (block.getClip() != null)
        {
            block.setClip(scaleBrush(block.getClip()));
        }
        block.setLocation(scalePoint(block.getLocation().copy()).copy());
        block.setSize(scaleSize(block.getSize().copy()).copy());
    }
    
    @Override
    public void visitPoint(PointNode block)
    {
        block.setPoint(scalePoint(block.getPoint().copy()).copy());
    }
    
    @Override
    public void visitMarker(MarkerNode block)
    {
        block.setPoint(scalePoint(block.getPoint().copy()).copy());
    }
    
    @Override
    public void visitRectangle(RectangleNode block)
    {
        block.setLocation(scalePoint(block.getLocation().copy()).copy());
        block.setSize(scaleSize(block.getSize().copy()).copy());
    }
    
    @Override
    public void visitCircle(CircleNode block)
    {
        block.setCenter(scalePoint(block.getCenter().copy()).copy());
        block.setRadius(block.getRadius() * getScale());
    }
    
    @Override
    public void visitAnchor(AnchorNode block)
    {
        block.setPoint(scalePoint(block.getPoint().copy()).copy());
    }
    
    @Override
    public boolean visitCustom(CustomNode block)
    {
        return true;
    }
    
    /**
     * The clip is replaced, not edited: a new ClipRegion carries the scaled bounds with the
     * original mode and flags, and the callers store it back on the node.
     */
    private ClipRegion scaleBrush(ClipRegion brush)
    {
        return new ClipRegion(scaleRect(brush.getBounds().copy()).copy(), brush.getMode(), brush.getFlags());
    }
    
    // Re-expresses the transform in scaled coordinates.
    private void scaleMatrix(com.aspose.slides.internal.geometry3.ShapeSource matrix)
    {
        // The two calls pass the factor and then its reciprocal, each with a different third
        // argument; for a factor of 2 they are 2 and 0.5, and a factor of 0 makes the reciprocal
        // infinite.
        matrix.scale(getScale(), getScale(), 1);
        matrix.scale((float)(1.0 / getScale()), (float)(1.0 / getScale()), 0);
    }
    
    /**
     * Returns at once for a measurer already seen; otherwise records it first, so it counts as
     * visited even when scaleStrokes is false and its size stays unchanged.
     */
    private void scaleShape(com.aspose.slides.internal.textmetrics.TextMeasurer shape)
    {
        if (visited.containsKey(shape))
        {
            return;
        }
        visited.addItem(shape, shape);
        if (scaleStrokes)
        {
            shape.setSize(shape.getSize() * getScale());
        }
    }
    
    /**
     * Only brushes that cast to TransformBrush are changed; type 3 is read as a
     * LinearGradientBrush and gets scaled bounds, type 4 is read as a PathBrush whose centre is
     * scaled and whose path is visited, and other types stop after the transform step.
     */
    private void scaleGeometry(com.aspose.slides.internal.geometry3.Brush block)
    {
        com.aspose.slides.internal.geometry3.TransformBrush located = com.aspose.slides.internal.conversion.ValueConverter.tryCast(block, com.aspose.slides.internal.geometry3.TransformBrush.class);
        if (located == null)
        {
            return;
        }
        
        scaleMatrix(located.getTransform());
        
        switch(block.getBrushType())
        {
            case 3:
                com.aspose.slides.internal.geometry3.LinearGradientBrush annotSource = (com.aspose.slides.internal.geometry3.LinearGradientBrush)block;
                annotSource.setBounds(scaleRect(annotSource.getBounds().copy()).copy());
                break;
            case 4:
                com.aspose.slides.internal.geometry3.PathBrush rasterImage = (com.aspose.slides.internal.geometry3.PathBrush)block;
                rasterImage.setCenterPoint(scalePoint(rasterImage.getCenterPoint().copy()).copy());
                visit(rasterImage.getPath());
                break;
            default:
                return;
        }
    }
    
    /**
     * Pen widths are scaled regardless of scaleStrokes; that flag governs only text measurer
     * sizes.
     */
    private void scaleWidth(com.aspose.slides.internal.geometry3.Pen source)
    {
        source.setWidth(source.getWidth() * getScale());
    }
    
    private PointF scalePoint(PointF point)
    {
        return new PointF(point.getX() * getScale(), point.getY() * getScale());
    }
    
    private ShapeContext scaleSize(ShapeContext size)
    {
        return new ShapeContext(size.getWidth() * getScale(), size.getHeight() * getScale());
    }
    
    /**
     * Affects only measurers not yet recorded in visited, so it must be set before apply.
     */
    public final void setScaleStrokes(boolean value)
    {
        scaleStrokes = value;
    }
    
    private float getScale()
    {
        return scale;
    }
    
    private void setScale(float value)
    {
        scale = value;
    }
}

/*
 * Walks a drawing tree and folds every number it meets into one shared range, keeping only the
 * smallest and largest value seen. The x and y coordinates, widths, heights, radii and pen widths
 * all feed the same two fields, so the result is a single span rather than a per-axis box.
 * calculateBounds resets the range before visiting, and the getters are meaningful only once
 * isInitialized reports that at least one value arrived. Group, text and brush handlers recurse
 * into nested content through visit, so nested nodes add to the same range.
 */
package com.aspose.slides.internal.path2;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 
 Represents a visitor that calculates the range of coordinate values in the drawing.
 
*/
public class BoundsCalculator extends PartContext
{
    /**
     * maxValue and minValue hold 0 until the first value arrives and carry no meaning while
     * hasBounds is false.
     */
    private float maxValue;
    private float minValue;
    private boolean hasBounds;
    
    /**
     * Resetting first lets one instance be reused for several paths without mixing their ranges; a
     * path that yields no values leaves isInitialized false and both bounds at 0.
     */
    public final void calculateBounds(PathNode path)
    {
        minValue = 0;
        maxValue = 0;
        hasBounds = false;
        visit(path);
    }
    
    @Override
    public void visitGroup(GroupNode block)
    {
        if (block.getTransform() != null)
        {
            includeMatrix(block.getTransform());
        }
        
        if (block.getClip() != null)
        {
            includeBrush(block.getClip());
        }
        
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
    }
    
    private void includeBrush(ClipRegion brush)
    {
        includeRect(brush.getBounds().copy());
    }
    
    /**
     * The first value sets both ends of the range, so a drawing whose values are all positive does
     * not get a spurious 0 as its minimum; later values widen it only when they fall outside. For
     * 5, then 2, then 9, the range is 2 to 9.
     */
    private void includeValue(float value)
    {
        if (!isInitialized())
        {
            hasBounds = true;
            minValue = value;
            maxValue = value;
        }
        else
        {
            if (value < getMinValue())
            {
                minValue = value;
            }
            
            if (value > getMaxValue())
            {
                maxValue = value;
            }
        }
    }
    
    /**
     * All four edges go into the same range; for left 1, top 2, right 5 and bottom 7 on an empty
     * calculator the range becomes 1 to 7.
     */
    public final void includeRect(RectangleF rect)
    {
        includeValue(rect.getLeft());
        includeValue(rect.getTop());
        includeValue(rect.getRight());
        includeValue(rect.getBottom());
    }
    
    private static void includeMatrix(com.aspose.slides.internal.geometry3.ShapeSource shape)
    {
    }
    
    @Override
    public void visitTextBox(TextBox block)
    {
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
        
        if (block.getTransform() != null)
        {
            includeMatrix(block.getTransform());
        }
        
        if (block.getMeasurer() != null)
        {
            includeShape(block.getMeasurer());
        }
        
        includePoint(block.getLocation().copy());
        includeSize(block.getSize().copy());
    }
    
    private static void includeShape(com.aspose.slides.internal.textmetrics.TextMeasurer shape)
    {
    }
    
    @Override
    public void visitTextPath(TextPath block)
    {
        if (block.getTextStyle() != null)
        {
            includeMatrix(block.getTextStyle());
        }
        
        if (block.getFont() != null)
        {
            includeStroke(block.getFont());
        }
        
        if (block.getFontFace() != null)
        {
            includeGeometry(block.getFontFace());
        }
        
        if (block.getContent() != null)
        {
            visit(block.getContent());
        }
    }
    
    /**
     * Only brushes that cast to TransformBrush are measured. Brush type 3 is read as a
     * LinearGradientBrush and contributes its bounds; type 4 is read as a PathBrush and
     * contributes its centre point and everything in its path; other types stop after the
     * transform step.
     */
    private void includeGeometry(com.aspose.slides.internal.geometry3.Brush block)
    {
        com.aspose.slides.internal.geometry3.TransformBrush located = com.aspose.slides.internal.conversion.ValueConverter.tryCast(block, com.aspose.slides.internal.geometry3.TransformBrush.class);
        if (located == null)
        {
            return;
        }
        
        includeMatrix(located.getTransform());
        
        switch(block.getBrushType())
        {
            case 3:
                com.aspose.slides.internal.geometry3.LinearGradientBrush annotSource = (com.aspose.slides.internal.geometry3.LinearGradientBrush)block;
                includeRect(annotSource.getBounds().copy());
                break;
            case 4:
                com.aspose.slides.internal.geometry3.PathBrush rasterImage = (com.aspose.slides.internal.geometry3.PathBrush)block;
                includePoint(rasterImage.getCenterPoint().copy());
                visit(rasterImage.getPath());
                break;
            default:
                return;
        }
    }
    
    /**
     * The pen width is added as a plain value, so a stroke wider than any coordinate widens the
     * range.
     */
    private void includeStroke(com.aspose.slides.internal.geometry3.Pen source)
    {
        includeValue(source.getWidth());
    }
    
    /**
     * Each point contributes its x and y; an empty point list adds nothing.
     */
    @Override
    public void visitPointPath(PointPath block)
    {
        for (int i = 0; i < block.getPoints().size(); i++)
        {
            includePoint(block.getPoints().get_Item(i).copy());
        }
    }
    
    private void includePoint(PointF point)
    {
        includeValue(point.getX());
        includeValue(point.getY());
    }
    
    /**
     * All four points are included, control points as well, so the range covers the curve's whole
     * control polygon.
     */
    @Override
    public void visitCurveShape(CurveShape block)
    {
        includePoint(block.getCurve().getStartPoint().copy());
        includePoint(block.getCurve().getControlPoint1().copy());
        includePoint(block.getCurve().getControlPoint2().copy());
        includePoint(block.getCurve().getEndPoint().copy());
    }
    
    @Override
    public void visitImage(ImageNode block)
    {
        if (block.getClip() != null)
        {
            includeBrush(block.getClip());
        }
        includePoint(block.getLocation().copy());
        includeSize(block.getSize().copy());
    }
    
    /**
     * Width and height go in as raw values, not added to a location; for a 4 by 6 box at (10,10)
     * the values 10, 4 and 6 are included, while 14 and 16 are not.
     */
    private void includeSize(ShapeContext size)
    {
        includeValue(size.getWidth());
        includeValue(size.getHeight());
    }
    
    @Override
    public void visitPoint(PointNode block)
    {
        includePoint(block.getPoint().copy());
    }
    
    @Override
    public void visitMarker(MarkerNode block)
    {
        includePoint(block.getPoint().copy());
    }
    
    @Override
    public void visitRectangle(RectangleNode block)
    {
        includePoint(block.getLocation().copy());
        includeSize(block.getSize().copy());
    }
    
    /**
     * The radius is added as its own value rather than as an offset from the centre; a circle at
     * (10,10) with radius 3 adds 10 and 3 to the range.
     */
    @Override
    public void visitCircle(CircleNode block)
    {
        includePoint(block.getCenter().copy());
        includeValue(block.getRadius());
    }
    
    @Override
    public void visitAnchor(AnchorNode block)
    {
        includePoint(block.getPoint().copy());
    }
    
    /**
     * Returns true without adding anything from the custom node.
     */
    @Override
    public boolean visitCustom(CustomNode block)
    {
        return true;
    }
    
    public final float getMaxValue()
    {
        return maxValue;
    }
    
    public final float getMinValue()
    {
        return minValue;
    }
    
    /**
     * Becomes true with the first included value and returns to false only on the next
     * calculateBounds call.
     */
    public final boolean isInitialized()
    {
        return hasBounds;
    }
}

/*
 * Supplies the contour and the normals for a bevel mesh whose shape follows the chart orientation.
 * createContours builds a single rectangle along the horizontal or vertical extent. The two normal
 * methods blend a direction relative to the vertex point with a position-based direction, weighted
 * by the options' ratio or taper. Orientation, depth, scale, the vertex point and the bounds all
 * come from the base builder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.GraphicsPath2;
import com.aspose.slides.internal.geometry.PathConverter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.NumericUtils;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ValueHolder;

@SuppressWarnings("unchecked")
class LabelLayout2 extends BevelMeshBuilder
{
    public LabelLayout2(PathData path, float depth, float z, int scale, ClipRegion clipRegion,
        Nullable<Vector2> vertexList)
    {
        super(path, depth, z, scale, clipRegion, vertexList);
    }
    
    @Override
    protected GraphicsPath2 createContours()
    {
        PathData path = new PathData();
        
        // Horizontal case: the rectangle runs from getLeft across getWidth, with a height equal to
        // scale.
        if (Chart3DHelper.isHorizontalOrientation(orientation))
        {
            RectangleF rect = new RectangleF(getLeft(), 0, getWidth(), NumericUtils.toFloat(scale));
            
            path.addRectangle(rect);
            
            // Without a vertex point the horizontal case does not return here and goes on to the
            // vertical check.
            if (vertexList.hasValue())
            {
                return PathConverter.toPathWithPoints(path, hollow,
                    new ValueHolder<Vector2>(new Vector2(vertexList.getValue().getX(), depth)));
            }
        }
        
        if (Chart3DHelper.isVerticalOrientation(orientation))
        {
            // Vertical case: getTop and getHeight take the place of left and width, so the same
            // rectangle form is built along the other axis.
            RectangleF rect = new RectangleF(getTop(), 0, getHeight(), NumericUtils.toFloat(scale));
            
            path.addRectangle(rect);
            
            return PathConverter.toPathWithPoints(path, hollow,
                new ValueHolder<Vector2>(new Vector2(vertexList.getValue().getY(), depth)));
        }
        
        // Reached only when no vertex-anchored path was returned. An empty holder is passed
        // instead of a point.
        return PathConverter.toPathWithPoints(path, hollow, new ValueHolder<Vector2>());
    }
    
    @Override
    protected Vector3 getUpperNormal(float x, float y)
    {
        // Ratio 0 gives the pure vertex-relative direction and ratio 1 the pure position-based
        // one. For example, vertical orientation with depth 10, scale 4, ratio 0.5 and y 2 gives z
        // = (10 - 2) * 0.5 + (20 - 4 - 2) * 0.5 = 11.
        float ratio = options.getRatio();
        
        if (Chart3DHelper.isVerticalOrientation(orientation))
        {
            float x0 = getLeft() - vertexList.getValue().getX();
            float y0 = -(getCenterY() - vertexList.getValue().getY()) * (1 - ratio) - x * ratio;
            float z = (depth - scale / 2f) * (1 - ratio) + (2 * depth - scale - y) * ratio;
            
            return new Vector3(x0, y0, z);
        }
        else
        {
            float x1 = x * ratio + (getCenterX() - vertexList.getValue().getX()) * (1 - ratio);
            float y1 = vertexList.getValue().getY() - getRight();
            float z = y * ratio + (depth - scale / 2f) * (1 - ratio);
            
            return new Vector3(x1, y1, z);
        }
    }
    
    @Override
    protected Vector3 getLowerNormal(float x, float y)
    {
        // Mirrors getUpperNormal with taper as the blend weight. It uses getBottom in place of
        // getLeft for vertical orientation, and getTop in place of getRight otherwise.
        float taper = options.getTaper();
        
        if (Chart3DHelper.isVerticalOrientation(orientation))
        {
            float x0 = getBottom() - vertexList.getValue().getX();
            float y0 = -(getCenterY() - vertexList.getValue().getY()) * (1 - taper) - x * taper;
            float z = (depth - scale / 2f) * (1 - taper) + (2 * depth - scale - y) * taper;
            
            return new Vector3(x0, y0, z);
        }
        else
        {
            float x1 = x * taper + (getCenterX() - vertexList.getValue().getX()) * (1 - taper);
            float y1 = vertexList.getValue().getY() - getTop();
            float z = y * taper + (depth - scale / 2f) * (1 - taper);
            
            return new Vector3(x1, y1, z);
        }
    }
}

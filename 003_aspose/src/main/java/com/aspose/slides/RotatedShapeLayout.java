/*
 * Supplies the cross-section contour and the upper and lower normal vectors for a bevel mesh,
 * choosing the axis from the inherited orientation. The contour is a rectangle placed by the left
 * edge and width for horizontal orientation, or by the top edge and height for vertical, with the
 * inherited scale as its other side. The vertex held in vertexList supplies the extra contour
 * point and the in-plane offsets of the normals.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry.GraphicsPath2;
import com.aspose.slides.internal.geometry.PathConverter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.OptionalValue;

class RotatedShapeLayout extends BevelMeshBuilder {
    public RotatedShapeLayout(PathData path, float start, float end, int orientation, ClipRegion clipRegion,
            Nullable<Vector2> origin) {
        super(path, start, end, orientation, clipRegion, origin);
    }

    @Override
    protected GraphicsPath2 createContours() {
        PathData path = new PathData();
        if (Chart3DHelper.isHorizontalOrientation(this.orientation)) {
            path.addRectangle(new RectangleF(this.getLeft(), 0.0F, this.getWidth(), IndexMath.toFloat(this.scale)));
            // Without a vertex, a horizontal shape falls through and, unless it is also vertical,
            // gets its rectangle with no extra point.
            if (this.vertexList.hasValue()) {
                return PathConverter.toPathWithPoints(path, this.hollow,
                        new OptionalValue<>(new Vector2(this.vertexList.getValue().getX(), this.depth)));
            }
        }

        if (Chart3DHelper.isVerticalOrientation(this.orientation)) {
            // This branch reads vertexList without a hasValue check, so a vertical shape needs a
            // vertex set.
            path.addRectangle(new RectangleF(this.getTop(), 0.0F, this.getHeight(), IndexMath.toFloat(this.scale)));
            return PathConverter.toPathWithPoints(path, this.hollow,
                    new OptionalValue<>(new Vector2(this.vertexList.getValue().getY(), this.depth)));
        } else {
            return PathConverter.toPathWithPoints(path, this.hollow, new OptionalValue<>());
        }
    }

    @Override
    protected Vector3 getUpperNormal(float position, float depthOffset) {
        // For vertical orientation the depth component is 2 * depth - scale - depthOffset, e.g.
        // depth 10, scale 4 and offset 1 give 15.
        return Chart3DHelper.isVerticalOrientation(this.orientation)
                ? new Vector3(this.getLeft() - this.vertexList.getValue().getX(), -position,
                        2.0F * this.depth - this.scale - depthOffset)
                : new Vector3(position, this.vertexList.getValue().getY() - this.getRight(), depthOffset);
    }

    @Override
    protected Vector3 getLowerNormal(float position, float depthOffset) {
        return Chart3DHelper.isVerticalOrientation(this.orientation)
                ? new Vector3(this.getBottom() - this.vertexList.getValue().getX(), -position,
                        2.0F * this.depth - this.scale - depthOffset)
                : new Vector3(position, this.vertexList.getValue().getY() - this.getTop(), depthOffset);
    }
}

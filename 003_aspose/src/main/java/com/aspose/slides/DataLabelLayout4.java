package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.GraphicsPath2;
import com.aspose.slides.internal.geometry.PathConverter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.NumericUtils;
import com.aspose.slides.ms.System.Nullable;

/**
 * Builds the mesh of a cone-shaped 3-D bar: tapered like the pyramid-shaped bar, with an
 * elliptical cross section (the ellipse inscribed in the bar's width and depth) instead of a
 * rectangular one.
 */
class DataLabelLayout4 extends LabelLayout2 {
    public DataLabelLayout4(PathData path, float depth, float z, int scale, ClipRegion clipRegion,
                            Nullable<Vector2> vertexList) {
        super(path, depth, z, scale, clipRegion, vertexList);
    }

    @Override
    protected GraphicsPath2 createContours() {
        PathData path = new PathData();

        // A column measures its cross section along the left and width, a bar along the top and
        // height; the other side of the section is the depth scale.
        if (Chart3DHelper.isHorizontalOrientation(orientation)) {
            path.addEllipse(new RectangleF(getLeft(), 0, getWidth(), NumericUtils.toFloat(scale)));
            if (vertexList.hasValue()) {
                return PathConverter.toPathWithPoints(path, hollow,
                        new Nullable<Vector2>(new Vector2(vertexList.getValue().getX(), depth)));
            }
        }

        if (Chart3DHelper.isVerticalOrientation(orientation)) {
            path.addEllipse(new RectangleF(getTop(), 0, getHeight(), NumericUtils.toFloat(scale)));
            return PathConverter.toPathWithPoints(path, hollow,
                    new Nullable<Vector2>(new Vector2(vertexList.getValue().getY(), depth)));
        }

        return PathConverter.toPathWithPoints(path, hollow, new Nullable<Vector2>());
    }
}

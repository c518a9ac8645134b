/*
 * Supplies mesh and contour geometry for a 3-D shape on top of BevelMeshBuilder. While
 * useStandardPath is set, createMesh passes the stored path, depth, scale and vertex data straight
 * to a MeshBuilder. createContours and the two normal methods build the extrusion profile
 * according to whether the orientation is top or left. They use the inherited bounds and the
 * optional vertex.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.geometry.GraphicsPath2;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.PathConverter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.Nullable;

class PresetShapeGeometry extends BevelMeshBuilder {
    /**
     * Starts true and is not changed here, so createMesh takes the direct MeshBuilder branch.
     */
    private boolean useStandardPath = true;

    public PresetShapeGeometry(PathData path, float width, float depth, int orientation, ClipRegion clipRegion,
                               Nullable<Vector2> fillBrushSize) {
        super(path, width, depth, orientation, clipRegion, fillBrushSize);
    }

    @Override
    public MeshBuilder createMesh() {
        if (useStandardPath) {
            return new MeshBuilder(path, depth, scale, 6, count, null, false, hollow, vertexList);
        }

        MeshBuilder mesh = new MeshBuilder();
        GraphicsPath2 contours = createContours();
        addCapFaces(mesh, contours);
        addSideFaces(mesh, contours);

        return mesh;
    }

    @Override
    protected GraphicsPath2 createContours() {
        PathData path = new PathData();

        if (Chart3DHelper.isTopOrientation(orientation)) {
            // Math.abs keeps the rectangle height non-negative when scale is negative; for
            // example, scale -3 gives height 3.
            path.addRectangle(new RectangleF(getLeft(), 0, getWidth(), Math.abs(scale)));

            // Without a vertex, top orientation falls through to the checks below.
            if (vertexList.hasValue()) {
                return PathConverter.toPathWithPoints(path, hollow,
                        new Nullable<Vector2>(new Vector2(vertexList.getValue().getX(), depth)));
            }
        }
        if (Chart3DHelper.isLeftOrientation(orientation)) {
            path.addRectangle(new RectangleF(getTop(), 0, getHeight(), Math.abs(scale)));
            return PathConverter.toPathWithPoints(path, hollow,
                    new Nullable<Vector2>(new Vector2(vertexList.getValue().getY(), depth)));
        }

        // No case above returned, so the rectangle, if one was added, is converted with an empty
        // vertex.
        return PathConverter.toPathWithPoints(path, hollow, new Nullable<Vector2>());
    }

    @Override
    protected Vector3 getUpperNormal(float x, float y) {
        if (Chart3DHelper.isLeftOrientation(orientation)) {
            // Left orientation: z is 2·depth − scale − y, so depth 10, scale 4 and y 1 give 15.
            // The lower normal differs only in using the bottom edge instead of the left.
            return new Vector3(getLeft() - vertexList.getValue().getX(), -x, 2.0F * depth - scale - y);
        }

        // Otherwise y is the vertex Y minus the right edge; the lower normal subtracts the top
        // edge instead.
        return new Vector3(x, vertexList.getValue().getY() - getRight(), y);
    }

    @Override
    protected Vector3 getLowerNormal(float x, float y) {
        if (Chart3DHelper.isLeftOrientation(orientation)) {
            return new Vector3(getBottom() - vertexList.getValue().getX(), -x, 2.0F * depth - scale - y);
        }

        return new Vector3(x, vertexList.getValue().getY() - getTop(), y);
    }
}

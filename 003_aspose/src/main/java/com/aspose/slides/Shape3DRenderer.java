/*
 * Turns a 2D path into a mesh extruded to the given depth, then draws it under the chart's 3D
 * rotation. renderFaces makes a fill pass and a line pass, passing null for the other format each
 * time. renderModel picks the textures and builds the mesh, one part per path. It then sizes the
 * bounds from the projected model and derives the projection and a camera on the z axis. Fill
 * passes go to applyTransform. Stroke passes go to rasterizeModel, which outlines each face
 * triangle in a temporary bitmap and hands that bitmap to the context's drawImage.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Mesh;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.RenderableShape;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Vector4;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

class Shape3DRenderer extends ShapeRendererBase2 {
    public Shape3DRenderer(RendererContext shapeInfo) {
        super(shapeInfo);
    }

    public final void renderFaces(RectangleF rect, FillFormatCore fillFormat, LineGeometry lineFormat, PathData geomPath,
                                  float depth, float perspective) {
        // One call can render twice: once with only the fill and once with only the line.
        if (fillFormat != null && fillFormat.getFillType() != 0) {
            renderModel(getContext().getShapeInfo(), rect.copy(), fillFormat, null, geomPath, depth, perspective);
        }

        if (lineFormat != null && lineFormat.isVisible()) {
            renderModel(getContext().getShapeInfo(), rect.copy(), null, lineFormat, geomPath, depth, perspective);
        }
    }

    private void renderModel(ChartLayoutContext shapeInfo, RectangleF rect, FillFormatCore fillFormat,
                             LineGeometry lineFormat, PathData geomPath, float depth, float perspective) {
        // An empty path produces nothing.
        if ((geomPath).getPointCount() == 0) {
            return;
        }

        final IRotation3D rotation = shapeInfo.getChart().getRotation3D();
        final float[] projection = toFloatArray(getRotationValues(rotation));

        // Rendering stops when the rotation values give no float array.
        if (projection == null) {
            return;
        }

        final Matrix4x4 viewMat = (createMatrix(rotation).copy());
        final Matrix4x4 projectionMatrix = (createMatrixFromArray(projection).copy());

        BaseRenderer.RenderElement element = new BaseRenderer.RenderElement();

        boolean hasFill = false;
        // Fill types 0 and -1 add no fill. Type 1 uses a solid texture from the fill colour, and
        // any other type builds a texture from the path.
        if (fillFormat != null && fillFormat.getFillType() != 0 && fillFormat.getFillType() != -1) {
            element.setTexture1((fillFormat.getFillType() != 1)
                    ? createFillTexture(shapeInfo.getChartData2(), geomPath, fillFormat)
                    : createColorTexture(fillFormat.getFillColor().toColor()));

            hasFill = true;
        }

        // Texture2 takes the resolved colour when there is one; otherwise it reuses texture1,
        // which may still be null here.
        Nullable<CaseOption> opacityVariable = (ShapeRasterizer.resolveFillSource(fillFormat, lineFormat).copy());
        element.setTexture2(Nullable.notEquals(opacityVariable, null)
                ? createColorTexture((opacityVariable).getValue().toColor())
                : element.getTexture1());

        boolean hasStroke = false;
        // Line types 0 and -1 add no stroke, just as with fill.
        if (lineFormat != null && lineFormat.isVisible() && lineFormat.getFillData() != null &&
                lineFormat.getFillData().getFillType() != 0 && lineFormat.getFillData().getFillType() != -1) {
            // With a resolved colour, the line colour only fills an empty texture1. Without one, a
            // non-EMPTY line colour replaces texture2, and texture1 falls back to texture2.
            if (Nullable.notEquals(opacityVariable, null)) {
                if (element.getTexture1() == null) {
                    element.setTexture1(createColorTexture(lineFormat.getFillFormat().toColor()));
                }

            } else {
                if (CaseOption.notEquals(lineFormat.getFillFormat(), CaseOption.EMPTY)) {
                    element.setTexture2(createColorTexture(lineFormat.getFillFormat().toColor()));
                }

                if (element.getTexture1() == null) {
                    element.setTexture1(element.getTexture2());
                }
            }

            hasStroke = true;
        }

        // With neither texture there is nothing to draw.
        if (element.getTexture1() == null && element.getTexture2() == null) {
            return;
        }

        // The stroke and split steps below work on this clone, so the caller's geomPath stays
        // unchanged.
        final PathData path = (geomPath).deepClone();
        element.setProcessedPaths(new List<PathData>());
        element.getProcessedPaths().addItem(path);
        // Bit 4 is always set; bit 2 is added for fill here, or for a stroke-only pass below.
        element.setMeshTypeMask((hasFill ? 2 : 0) | 0 | 4);
        element.setNormalSmoothingMode(0);

        Vector2 strokePpadding = new Vector2(0, 0);
        // Only the line pass gets here, because fill and line never arrive together from
        // renderFaces.
        if (!hasFill && lineFormat != null) {
            final StrokeStyle stroke = lineFormat.toStroke();
            // Dashes are dropped for any nonzero depth.
            if (depth != 0) {
                stroke.setDashStyle(0);
            }

            StateHelper.applySuper(path, stroke);

            element.setRemovePathErrors(true);
            element.setMeshTypeMask(element.getMeshTypeMask() | 2);
            element.setNormalSmoothingMode(1);

            // The center shift is the end arrowhead offset minus the begin one, both computed from
            // the rectangle's size and the line width.
            Vector2 centroid = new Vector2(rect.getWidth(), rect.getHeight());
            Vector2 edge1 = (ArrowheadCalculator.computeArrowOffset(lineFormat.getBeginArrowheadLength(), lineFormat.getBeginArrowheadStyle(),
                    (centroid).copy(), (float) lineFormat.getWidth()).copy());
            Vector2 edge2 = (ArrowheadCalculator.computeArrowOffset(lineFormat.getEndArrowheadLength(), lineFormat.getEndArrowheadStyle(),
                    (centroid).copy(), (float) lineFormat.getWidth()).copy());

            (Vector2.subtract(edge2, edge1)).copyTo
                    (strokePpadding);

            // With an arrowhead at either end, the path is split, and each piece becomes its own
            // mesh part.
            if (lineFormat.getBeginArrowheadStyle() > 0 || lineFormat.getEndArrowheadStyle() > 0) {
                element.setProcessedPaths(splitPaths(path));
            }
        }

        // Starts at the half-extents and depth, then grows to the largest absolute model extent.
        // Example: a 200x100 rectangle at depth 10 gives (100, 50, 10); a model origin x of -120
        // raises x to 120.
        final Vector3 renderBounds = new Vector3(rect.getWidth() / 2.0f,
                rect.getHeight() / 2.0f, depth);

        Vector2 center = new Vector2(rect.getX() + rect.getWidth() / 2.0f,
                rect.getY() + rect.getHeight() / 2.0f);
        (Vector2.add(center, strokePpadding))
                .copyTo(center);

        // The first path creates the model; the loop below appends the remaining paths with the
        // same settings and center.
        element.setModel(new MeshBuilder(element.getProcessedPaths().get_Item(0), perspective, depth,
                element.getMeshTypeMask(), element.getNormalSmoothingMode(), null, false,
                element.getRemovePathErrors(), new Nullable<Vector2>((center).copy())));

        for (int i = 1; i < element.getProcessedPaths().size(); i++) {
            (element.getModel()).addPath(element.getProcessedPaths().get_Item(i), perspective, depth,
                    element.getMeshTypeMask(), element.getNormalSmoothingMode(), null, false,
                    element.getRemovePathErrors(), new Nullable<Vector2>((center).copy()));
        }

        // Edges scaling for multiple figures
        if (element.getProcessedPaths().size() > 1) {
            (element.getModel()).scaleToRange(new Vector2(0, 0), new Vector2(1, 1));
        }

        final Vector3 modelOrigin = new Vector3();
        final Vector3 modelBounds = new Vector3();

        // The one-element arrays act as output parameters for computeBounds; the results are
        // copied back afterwards.
        final Vector3[] tempModelOrigin = {modelOrigin};
        final Vector3[] tempModelBounds = {modelBounds};

        element.getModel().computeBounds((projectionMatrix).copy(), tempModelOrigin, tempModelBounds);

        (tempModelOrigin)[0].copyTo(modelOrigin);
        (tempModelBounds)[0].copyTo(modelBounds);

        renderBounds.setX(GeometryHelper.max(renderBounds.getX(),
                (IndexMath.abs(modelOrigin.getX())), (IndexMath.abs(modelBounds.getX()))));
        renderBounds.setY(GeometryHelper.max(renderBounds.getY(),
                (IndexMath.abs(modelOrigin.getY())), (IndexMath.abs(modelBounds.getY()))));
        renderBounds.setZ(GeometryHelper.max(renderBounds.getZ(),
                (IndexMath.abs(modelOrigin.getZ())), (IndexMath.abs(modelBounds.getZ()))));

        // The screen size comes from getLineCap and getLineJoin of the chart data.
        final IntVector2 screenSize = new IntVector2(shapeInfo.getChartData2().getLineCap(),
                shapeInfo.getChartData2().getLineJoin());
        float f = 0.0f;
        final IntVector2 extra = new IntVector2();

        // computeTransform writes the camera distance into tempF and the image size into
        // tempExtra.
        final float[] tempF = {f};
        final IntVector2[] tempExtra = {extra};

        final Matrix4x4 finalProjection = (computeTransform(projection, (viewMat).copy(),
                (renderBounds).copy(), (screenSize).copy(), tempF, tempExtra).copy());

        f = tempF[0];
        tempExtra[0].copyTo(extra);

        // The camera sits on the z axis at distance f, looks at the origin, and has y as up.
        final Vector3 cameraOrigin = new Vector3(0, 0, f);
        final Vector3 cameraTarget = new Vector3(0, 0, 0);
        final Vector3 cameraUp = new Vector3(0, 1, 0);

        final Matrix4x4 tmpViewMat = Matrix4x4.lookAt((cameraOrigin).copy(), (cameraTarget).copy(),
                (cameraUp).copy()).copy();
        final Vector3 lightOrigin = (computeLightPosition(rotation, hasFill, hasStroke, depth)
                .copy());

        // From renderFaces at most one of hasFill and hasStroke holds per call, so each pass takes
        // only one branch.
        if (hasFill) {
            applyTransform(element, (projectionMatrix).copy(),
                    (viewMat).copy(), (tmpViewMat).copy(),
                    (finalProjection).copy(), (lightOrigin).copy(),
                    (center).copy(), (extra).copy());
        }

        if (hasStroke) {
            rasterizeModel(element, (projectionMatrix).copy(),
                    (viewMat).copy(), (tmpViewMat).copy(),
                    (finalProjection).copy(), (center).copy(),
                    (extra).copy(), lineFormat);
        }
    }

    /**
     * The image is extra times scale and zoom in pixels, and each triangle outline is drawn with
     * the line's stroke. The bitmap goes to the context centred at center, with viewScale as the
     * scale for cached drawing.
     */
    private void rasterizeModel(BaseRenderer.RenderElement element, Matrix4x4 projectionMatrix, Matrix4x4 viewMat,
                                Matrix4x4 tmpViewMat, Matrix4x4 finalProjection, Vector2 center,
                                IntVector2 extra, LineGeometry lineFormat) {
        // Multiplication order: projection, then view times camera view, then the final
        // projection.
        Matrix4x4 matrix = (Matrix4x4.multiply(
                Matrix4x4.multiply(projectionMatrix,
                        Matrix4x4.multiply(viewMat, tmpViewMat)),
                finalProjection)).copy();

        final float viewScale = getContext().getScale() * getContext().getZoom();

        final float width = extra.getX() * viewScale;
        final float height = extra.getY() * viewScale;

        final int w = ValueConverter.toInt32(width, 13);
        final int h = ValueConverter.toInt32(height, 13);

        StrokeStyle stroke = null;

        if (lineFormat != null && lineFormat.isVisible()) {
            StrokeStyle ls = lineFormat.toStroke();
            stroke = (StrokeStyle) ls.deepClone();
        }

        // Returns before any bitmap is allocated.
        if (stroke == null) {
            return;
        }

        final Bitmap bitmap = new Bitmap(w, h);
        try {
            final Graphics g = Graphics.fromImage(bitmap);
            try {
                g.setSmoothingMode(4);

                // ARGB value 0 has zero alpha, so only the drawn outlines show.
                g.clear(CaseOption.fromArgb(0).toColor());

                Iterator<Mesh> meshIterator = (element.getModel()).iterator();
                try {
                    while (meshIterator.hasNext()) {
                        final Mesh mesh = ((meshIterator.next()));
                        Iterator<RenderableShape.ShapeState> meshIterator2 = mesh.iterator();
                        try {
                            while (meshIterator2.hasNext()) {
                                final RenderableShape.ShapeState face = (meshIterator2.next());
                                // Each face yields three vertices: the start points of front, back
                                // and side.
                                Vector4 wp1 = (matrix.transformHomogeneous((face.front.start).copy()).copy());
                                Vector4 wp2 = (matrix.transformHomogeneous((face.back.start).copy()).copy());
                                Vector4 wp3 = (matrix.transformHomogeneous((face.side.start).copy()).copy());

                                // One vertex with negative z drops the whole triangle.
                                if (wp1.getZ() < 0 || wp2.getZ() < 0 || wp3.getZ() < 0) {
                                    // clipping
                                    continue;
                                }

                                // Dividing by w gives the projected point that toScreen maps into
                                // the w by h bitmap.
                                wp1 = ((Vector4.divide(wp1, wp1.getW())).copy());
                                wp2 = ((Vector4.divide(wp2, wp2.getW())).copy());
                                wp3 = ((Vector4.divide(wp3, wp3.getW())).copy());

                                final IntVector2 sp1 = ((GeometryHelper.toScreen(wp1, w, h)).copy());
                                final IntVector2 sp2 = ((GeometryHelper.toScreen(wp2, w, h)).copy());
                                final IntVector2 sp3 = ((GeometryHelper.toScreen(wp3, w, h)).copy());

                                // Three lines close the triangle, and only its outline is stroked.
                                final PathData path = new PathData();
                                try {
                                    path.addLine(sp1.getX(), sp1.getY(), sp2.getX(), sp2.getY());
                                    path.addLine(sp2.getX(), sp2.getY(), sp3.getX(), sp3.getY());
                                    path.addLine(sp3.getX(), sp3.getY(), sp1.getX(), sp1.getY());

                                    g.drawPath(stroke, path);
                                } finally {
                                    if (path != null) {
                                        path.dispose();
                                    }
                                }
                            }
                        } finally {
                            // Iterators are disposed only when they implement IDisposable.
                            if (ValueConverter.isInstanceOf(meshIterator2, IDisposable.class)) {
                                ((IDisposable) meshIterator2).dispose();
                            }
                        }
                    }

                } finally {
                    if (ValueConverter.isInstanceOf(meshIterator, IDisposable.class)) {
                        ((IDisposable) meshIterator).dispose();
                    }
                }

                // The bitmap and graphics are disposed in the finally blocks right after this
                // call.
                getContext().drawImage(bitmap, (center).copy(),
                        (extra).copy(), viewScale);
            } finally {
                if (g != null) {
                    g.dispose();
                }
            }
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }
}

package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

import java.util.Arrays;

/**
 * Base of the 3-D shape renderers: the output scale and zoom they draw at, and the render element
 * (textures, source paths, mesh options and built model) that each of them meshes and draws.
 */
abstract class BaseRenderer {
    /**
     * Output scale (the resolution factor the renderer was made with).
     */
    protected final float scale;

    /**
     * Zoom in percent; 100 draws at the output scale as is.
     */
    protected final float zoom;

    protected BaseRenderer(float scale, float zoom) {
        this.scale = scale;
        this.zoom = zoom;
    }

    /**
     * Splits a path into its figures, one new path per figure (a figure starts at each start
     * point), keeping the fill mode; used to mesh each figure of a widened outline separately.
     */
    static List<PathData> splitPaths(PathData path) {
        List<PathData> result = new List<PathData>();
        PointF[] points = path.getPathPoints();
        byte[] types = path.getPathTypes();
        int start = 0;
        for (int i = 1; i <= points.length; i++) {
            if (i == points.length || (types[i] & PathData.TYPE_MASK) == PathData.TYPE_START) {
                if (i > start) {
                    result.addItem(new PathData(Arrays.copyOfRange(points, start, i),
                            Arrays.copyOfRange(types, start, i), path.getFillMode()));
                }
                start = i;
            }
        }
        return result;
    }

    /**
     * The view angles of a chart as (rotation about X, rotation about Y, field of view), all in
     * degrees; null when the chart has no 3-D rotation. The chart's perspective is kept in half
     * degrees (0..240). With right-angle axes the model is not turned and is seen without
     * perspective: createMatrix shears the depth axis instead.
     */
    static Vector3 getRotationValues(IRotation3D rotation) {
        if (rotation == null) {
            return null;
        }
        if (rotation.getRightAngleAxes()) {
            return new Vector3(0.0f, 0.0f, 0.0f);
        }
        return new Vector3(rotation.getRotationX(), rotation.getRotationY(),
                (rotation.getPerspective() & 0xFF) / 2.0f);
    }

    /**
     * Packs view angles into the camera parameters that the 3-D renderers share: latitude
     * (rotation about X), longitude (rotation about Y), revolution (rotation about Z) and field of
     * view, in degrees; a field of view of 0 is an orthographic camera. Null stays null.
     */
    static float[] toFloatArray(Vector3 angles) {
        if (angles == null) {
            return null;
        }
        return new float[]{angles.getX(), angles.getY(), 0.0f, angles.getZ()};
    }

    /**
     * The view-side matrix of a chart, applied after the model rotation: with right-angle axes
     * the depth axis is sheared (points further back move right by the sine of the Y rotation and
     * up by the sine of the X rotation, as an oblique projection draws them); otherwise identity.
     */
    static Matrix4x4 createMatrix(IRotation3D rotation) {
        if (rotation == null || !rotation.getRightAngleAxes()) {
            return Matrix4x4.identity().copy();
        }
        float sinY = (float) Math.sin(GeometryHelper.toRadians(rotation.getRotationY()));
        float sinX = (float) Math.sin(GeometryHelper.toRadians(rotation.getRotationX()));
        return new Matrix4x4(
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                -sinY, -sinX, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f);
    }

    /**
     * The model rotation of camera parameters (see toFloatArray): first about Y by minus the
     * longitude (a positive longitude shows the right side), then about X by the latitude (a
     * positive latitude shows the top), then about the view axis by the revolution.
     */
    static Matrix4x4 createMatrixFromArray(float[] camera) {
        return Matrix4x4.multiply(
                Matrix4x4.multiply(
                        Matrix4x4.rotationY(GeometryHelper.toRadians(-camera[1])),
                        Matrix4x4.rotationX(GeometryHelper.toRadians(camera[0]))),
                Matrix4x4.rotationZ(GeometryHelper.toRadians(-camera[2])));
    }

    /**
     * Fits the camera to the model: extents are the half sizes of the box around the model centre
     * (after the model rotation), view the view-side matrix. The camera stands on +Z at the
     * distance returned in distance[0], far enough that the sphere around the box fits its field
     * of view; imageSize[0] is the size, in model units, of the window on the plane through the
     * centre that shows the whole projected box. Returns the projection that maps this window to
     * -1..1 (perspective, or orthographic for a field of view of 0) with depth 0..1 over the
     * model. canvas is the target's size and does not change the fit.
     */
    static Matrix4x4 computeTransform(float[] camera, Matrix4x4 view, Vector3 extents, IntVector2 canvas,
                                      float[] distance, IntVector2[] imageSize) {
        float ex = Math.abs(extents.getX());
        float ey = Math.abs(extents.getY());
        float ez = Math.abs(extents.getZ());
        Vector3[] corners = new Vector3[8];
        float hx = 0.0f;
        float hy = 0.0f;
        float hz = 0.0f;
        for (int i = 0; i < 8; i++) {
            corners[i] = view.transformPoint(new Vector3(
                    (i & 1) == 0 ? -ex : ex, (i & 2) == 0 ? -ey : ey, (i & 4) == 0 ? -ez : ez));
            hx = Math.max(hx, Math.abs(corners[i].getX()));
            hy = Math.max(hy, Math.abs(corners[i].getY()));
            hz = Math.max(hz, Math.abs(corners[i].getZ()));
        }
        float radius = Math.max(1.0f, (float) Math.sqrt(hx * hx + hy * hy + hz * hz));
        float fov = camera[3];
        float f;
        float halfW;
        float halfH;
        if (fov <= 0.0f || fov >= 180.0f) {
            f = 2.0f * radius + 1.0f;
            halfW = hx;
            halfH = hy;
        } else {
            f = Math.max(radius / (float) Math.sin(GeometryHelper.toRadians(fov) / 2.0f), hz + 1.0f);
            halfW = 0.0f;
            halfH = 0.0f;
            for (Vector3 p : corners) {
                float k = f / (f - p.getZ());
                halfW = Math.max(halfW, Math.abs(p.getX() * k));
                halfH = Math.max(halfH, Math.abs(p.getY() * k));
            }
        }
        int w = Math.max(1, (int) Math.ceil(2.0f * halfW));
        int h = Math.max(1, (int) Math.ceil(2.0f * halfH));
        distance[0] = f;
        imageSize[0] = new IntVector2(w, h);
        if (fov <= 0.0f || fov >= 180.0f) {
            return Matrix4x4.orthographicProjection(w, h, f - radius - 1.0f, f + radius + 1.0f);
        }
        float near = Math.max((f - radius) * 0.5f, 0.01f);
        return Matrix4x4.perspectiveProjection(2.0f * (float) Math.atan(h / 2.0f / f), w / (float) h,
                near, f + radius + 1.0f);
    }

    /**
     * computeTransform for callers that keep sizes as float vectors.
     */
    static Matrix4x4 computeTransform(float[] camera, Matrix4x4 view, Vector3 extents, Vector2 canvas,
                                      float[] distance, Vector2[] imageSize) {
        IntVector2[] size = {new IntVector2()};
        Matrix4x4 projection = computeTransform(camera, view, extents,
                new IntVector2((int) canvas.getX(), (int) canvas.getY()), distance, size);
        imageSize[0] = new Vector2(size[0].getX(), size[0].getY());
        return projection;
    }

    /**
     * The direction the light of a chart model shines in, in model space. A solid model is lit by
     * a key light from the upper left in front; a flat model (no depth) and an outline-only model
     * are lit head-on so that their faces keep their colour. The shaders turn the direction by the
     * model rotation, so it is turned back here and the light stays fixed to the viewer.
     */
    static Vector3 computeLightPosition(IRotation3D rotation, boolean hasFill, boolean hasStroke, float depth) {
        Vector3 light = (depth == 0.0f || (!hasFill && hasStroke))
                ? new Vector3(0.0f, 0.0f, -1.0f)
                : new Vector3(-1.5f, -2.0f, -3.5f).normalized();
        float[] camera = toFloatArray(getRotationValues(rotation));
        if (camera == null) {
            return light;
        }
        return createMatrixFromArray(camera).inverse().transformVector(light).normalized();
    }

    /**
     * A texture of a fill over the bounds of a path: the path, moved to the origin, is filled into
     * a transparent bitmap at the horizontal scale of the renderer's graphics (1 without one).
     */
    static Bitmap createFillTexture(GraphicsRenderer renderer, PathData path, FillFormatCore fill) {
        RectangleF bounds = path.getBounds();
        float scale = renderer != null && renderer.getGraphics() != null
                ? renderer.getGraphics().getTransform().getElements()[0] : 1.0f;
        int w = Math.max(1, (int) Math.ceil(bounds.getWidth() * scale));
        int h = Math.max(1, (int) Math.ceil(bounds.getHeight() * scale));
        Bitmap texture = new Bitmap(w, h, 2498570);
        GraphicsRenderer2 target = new GraphicsRenderer2(texture, w / scale, h / scale);
        try {
            target.setTransform(new ShapeSource(1.0f, 0.0f, 0.0f, 1.0f, -bounds.getX(), -bounds.getY()));
            target.drawPath(path, null, fill);
        } finally {
            target.dispose();
        }
        return texture;
    }

    /**
     * A one-pixel texture of a solid colour; the mesh maps every texture coordinate onto it, so
     * the faces it covers take that colour.
     */
    static Bitmap createColorTexture(CaseOption color) {
        Bitmap texture = new Bitmap(1, 1);
        texture.setPixel(0, 0, color);
        return texture;
    }

    /**
     * A one-pixel texture of a solid colour given as ARGB.
     */
    static Bitmap createColorTexture(int argb) {
        return createColorTexture(CaseOption.fromArgb(argb));
    }

    /**
     * One thing to draw in 3-D: the front (texture1) and side (texture2) textures, the paths the
     * model is built from, the mesh options for building it, and the built model.
     */
    static class RenderElement {
        private Bitmap texture1;
        private Bitmap texture2;
        private List<PathData> processedPaths;
        private int meshTypeMask;
        private int normalSmoothingMode;
        private boolean removePathErrors;
        private int shaderType;
        private MeshBuilder model;

        public final Bitmap getTexture1() {
            return texture1;
        }

        public final void setTexture1(Bitmap value) {
            texture1 = value;
        }

        public final Bitmap getTexture2() {
            return texture2;
        }

        public final void setTexture2(Bitmap value) {
            texture2 = value;
        }

        public final List<PathData> getProcessedPaths() {
            return processedPaths;
        }

        public final void setProcessedPaths(List<PathData> value) {
            processedPaths = value;
        }

        /**
         * Which parts of the model are built (bit 2 front and back faces, bit 4 sides).
         */
        public final int getMeshTypeMask() {
            return meshTypeMask;
        }

        public final void setMeshTypeMask(int value) {
            meshTypeMask = value;
        }

        public final int getNormalSmoothingMode() {
            return normalSmoothingMode;
        }

        public final void setNormalSmoothingMode(int value) {
            normalSmoothingMode = value;
        }

        public final boolean getRemovePathErrors() {
            return removePathErrors;
        }

        public final void setRemovePathErrors(boolean value) {
            removePathErrors = value;
        }

        public final void setShaderType(int value) {
            shaderType = value;
        }

        public final MeshBuilder getModel() {
            return model;
        }

        public final void setModel(MeshBuilder value) {
            model = value;
        }
    }
}

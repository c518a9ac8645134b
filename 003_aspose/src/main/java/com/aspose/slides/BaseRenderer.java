package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.geometry.Camera;
import com.aspose.slides.internal.geometry.ConstantFilter;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.RasterBuffer;
import com.aspose.slides.internal.geometry.RenderableShape;
import com.aspose.slides.internal.geometry.RotatedFilter;
import com.aspose.slides.internal.geometry.ScaledFilter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Viewport;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.odf.ShapeCameraPreset;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Arrays;

/**
 * Base of the 3-D shape renderers: the output scale and zoom they draw at, the render element
 * (textures, source paths, mesh options and built model) that each of them meshes and draws, and
 * the camera, light, bevel and material maths they share.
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

    /**
     * Whether the shape is drawn as part of its group's 3-D scene (in the group's frame).
     */
    private boolean grouped;

    protected BaseRenderer(float scale, float zoom) {
        this.scale = scale;
        this.zoom = zoom;
    }

    final boolean isInGroup() {
        return grouped;
    }

    final void setGrouped(boolean value) {
        grouped = value;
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
     * Which parts the models that carry a whole picture are built with (see
     * RenderElement.getMeshTypeMask): bit 2, the front and back faces of a flat plate.
     */
    static final int modelOptions = 2;

    /**
     * A flat model that carries a whole picture (a shape or text drawn into a texture): the
     * rectangle of bounds, moved so that center is the origin and then transformed by
     * textureTransform (the mirroring of a flipped frame), as a plate at z built with the given
     * parts (capFront as MeshBuilder takes it).
     */
    static MeshBuilder createModel(Vector2 center, float z, RectangleF bounds, boolean capFront, int faces,
                                   ShapeSource textureTransform) {
        PathData path = new PathData();
        path.addRectangle(bounds.getX() - center.getX(), bounds.getY() - center.getY(),
                bounds.getWidth(), bounds.getHeight());
        path.closeFigure();
        path.transform(textureTransform);
        return new MeshBuilder(path, z, 0.0f, faces, 0, null, capFront, false,
                new com.aspose.slides.ms.System.Nullable<Vector2>());
    }

    /**
     * A flat model that carries a whole picture, untransformed (see the overload above).
     */
    static MeshBuilder createModel(Vector2 center, float z, RectangleF bounds, boolean capFront, int faces) {
        return createModel(center, z, bounds, capFront, faces, new ShapeSource());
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
     * The profile of each bevel preset (codes as IShapeBevel gives them: angle 0, artDeco 1,
     * circle 2, convex 3, coolSlant 4, cross 5, divot 6, hardEdge 7, relaxedInset 8, riblet 9,
     * slope 10, softRound 11). A profile runs from the outer edge of the face (0, 0) to the inner
     * edge of the bevel at its full height (1, 1): x is the share of the bevel width, y of the
     * bevel height; a smooth point shares its normal between the segments it joins.
     */
    static final Dictionary<Integer, BevelPair> bevelPairs = new Dictionary<Integer, BevelPair>();

    static {
        bevelPairs.addItem(0, new BevelPair(new float[]{0, 0, 1, 1}, false));
        bevelPairs.addItem(1, new BevelPair(new float[]{0, 0, 0, 0.25f, 0.25f, 0.25f, 0.25f, 0.5f,
                0.5f, 0.5f, 0.5f, 0.75f, 0.75f, 0.75f, 0.75f, 1, 1, 1}, false));
        bevelPairs.addItem(2, new BevelPair(arc(0.0f, 90.0f, 8, false), true));
        bevelPairs.addItem(3, new BevelPair(arc(0.0f, 90.0f, 8, true), true));
        bevelPairs.addItem(4, new BevelPair(new float[]{0, 0, 0.1f, 0.5f, 0.3f, 0.8f, 1, 1}, true));
        bevelPairs.addItem(5, new BevelPair(new float[]{0, 0, 0, 0.5f, 0.5f, 0.5f, 0.5f, 1, 1, 1}, false));
        bevelPairs.addItem(6, new BevelPair(new float[]{0, 0, 0, 1, 0.3f, 1, 0.5f, 0.6f, 0.7f, 1, 1, 1}, false));
        bevelPairs.addItem(7, new BevelPair(new float[]{0, 0, 0.05f, 0.9f, 0.3f, 1, 1, 1}, false));
        bevelPairs.addItem(8, new BevelPair(new float[]{0, 0, 0.15f, 0.55f, 0.45f, 0.85f, 1, 1}, true));
        bevelPairs.addItem(9, new BevelPair(new float[]{0, 0, 0.17f, 1, 0.33f, 0.5f, 0.5f, 1, 0.67f, 0.75f,
                0.83f, 1, 1, 1}, false));
        bevelPairs.addItem(10, new BevelPair(new float[]{0, 0, 1, 0.6f, 1, 1}, false));
        bevelPairs.addItem(11, new BevelPair(new float[]{0, 0, 0.05f, 0.45f, 0.2f, 0.8f, 0.5f, 0.95f, 1, 1}, true));
    }

    /**
     * Points of a quarter arc from (0, 0) to (1, 1) as x, y pairs: bulging outwards (a rounded
     * edge) or, when convex is set, drawn the other way round.
     */
    private static float[] arc(float fromDegrees, float toDegrees, int steps, boolean convex) {
        float[] points = new float[(steps + 1) * 2];
        for (int i = 0; i <= steps; i++) {
            double a = Math.toRadians(fromDegrees + (toDegrees - fromDegrees) * i / steps);
            float x = (float) (1 - Math.cos(a));
            float y = (float) Math.sin(a);
            points[i * 2] = convex ? y : x;
            points[i * 2 + 1] = convex ? x : y;
        }
        return points;
    }

    /**
     * The bevels, material and extrusion of a 3-D format; null without a 3-D format. Bevels of an
     * undefined type (-1) are left out.
     */
    static BevelSettings getBevelSettings(IThreeDFormat format) {
        if (format == null) {
            return null;
        }
        BevelSettings settings = new BevelSettings();
        if (format.getBevelTop() != null && format.getBevelTop().getBevelType() != -1) {
            settings.setTopBevel(format.getBevelTop());
        }
        if (format.getBevelBottom() != null && format.getBevelBottom().getBevelType() != -1) {
            settings.setBottomBevel(format.getBevelBottom());
        }
        settings.setMaterial(format.getMaterial());
        settings.setLightRig(format.getLightRig());
        settings.setDepth((float) format.getDepth());
        settings.setExtrusionHeight((float) format.getExtrusionHeight());
        if (format.getExtrusionColor() != null && format.getExtrusionColor().getColorType() != -1) {
            settings.setFillOption(new com.aspose.slides.ms.System.Nullable<CaseOption>(
                    CaseOption.fromColor(format.getExtrusionColor().getColor())));
        }
        return settings;
    }

    /**
     * The bevel settings of a shape's 3-D format; null without a shape.
     */
    static BevelSettings getBevelSettings(GeometryShape shape) {
        return shape == null ? null : getBevelSettings(shape.getThreeDFormat());
    }

    /**
     * The bevel settings of a text frame's own 3-D format; null without a frame.
     */
    static BevelSettings getTextBevelSettings(TextFrame frame) {
        return frame == null ? null : getBevelSettings(frame.getTextFrameFormat().getThreeDFormat());
    }

    /**
     * True when a text frame keeps its text flat, so the 3-D renderers leave the text to the
     * flat text drawing.
     */
    static boolean shouldSkip(TextFrame frame) {
        return frame.getTextFrameFormat().getKeepTextFlat();
    }

    /**
     * The camera of a text frame's own 3-D format; null without a frame or camera.
     */
    static CameraBaseSettings getTextCameraSettings(TextFrame frame) {
        return frame == null ? null : findCameraSettings(frame.getTextFrameFormat().getThreeDFormat());
    }

    /**
     * The camera of a shape's 3-D format; null without a shape or camera.
     */
    static CameraBaseSettings getCameraSettings(GeometryShape shape) {
        return shape == null ? null : findCameraSettings(shape.getThreeDFormat());
    }

    /**
     * The camera of a 3-D format; null without a format or when its camera type is undefined (-1).
     */
    static CameraBaseSettings findCameraSettings(IThreeDFormat format) {
        if (format == null || format.getCamera() == null || format.getCamera().getCameraType() == -1) {
            return null;
        }
        CameraBaseSettings settings = new CameraBaseSettings();
        settings.setPresetType(format.getCamera().getCameraType());
        settings.setRotation(format.getCamera().getRotation());
        settings.setFov(format.getCamera().getFieldOfViewAngle());
        return settings;
    }

    /**
     * Camera parameters (see toFloatArray) of a camera preset: an explicit rotation (latitude,
     * longitude, revolution in degrees) wins over the preset's own, which follows the direction
     * words of the preset name (top, above / bottom, below tilt by the latitude; left / right turn
     * by the longitude): 35.26 and 45 degrees for isometric views (the true isometric angles), 45
     * for oblique ones, 20 for perspective ones and twice that for the off-axis, contrasting and
     * heroic ones. A perspective preset without a field of view of its own takes 45 degrees (80
     * heroic, 30 relaxed). Returns null when there is nothing to show in 3-D: a flat front (no
     * front bevel) seen straight on without perspective.
     */
    static float[] computeAngles(int presetType, float[] rotation, float fov, boolean flat) {
        String name = presetType < 0 ? "orthographicFront" : ShapeCameraPreset.format(presetType);
        if (name == null) {
            name = "orthographicFront";
        }
        boolean perspective = name.startsWith("perspective") || name.startsWith("legacyPerspective");
        float tilt;
        float turn;
        if (name.startsWith("isometric")) {
            tilt = 35.26f;
            turn = 45.0f;
        } else if (name.startsWith("oblique") || name.startsWith("legacyOblique")) {
            tilt = 45.0f;
            turn = 45.0f;
        } else {
            tilt = 20.0f;
            turn = 20.0f;
        }
        if (name.contains("OffAxis") || name.contains("Contrasting") || name.contains("Heroic")) {
            tilt *= 2.0f;
            turn *= 2.0f;
        }
        float lat = 0.0f;
        float lon = 0.0f;
        if (name.contains("Top") || name.contains("Above")) {
            lat = tilt;
        } else if (name.contains("Bottom") || name.contains("Below")) {
            lat = -tilt;
        }
        if (name.contains("Left")) {
            lon = -turn;
        } else if (name.contains("Right")) {
            lon = turn;
        }
        float rev = 0.0f;
        if (rotation != null && rotation.length >= 3) {
            lat = rotation[0];
            lon = rotation[1];
            rev = rotation[2];
        }
        float view = 0.0f;
        if (perspective) {
            view = fov > 0.0f ? fov : name.contains("Heroic") ? 80.0f : name.contains("Relaxed") ? 30.0f : 45.0f;
        }
        if (flat && view == 0.0f && lat % 360.0f == 0.0f && lon % 360.0f == 0.0f) {
            return null;
        }
        return new float[]{lat, lon, rev, view};
    }

    /**
     * computeAngles of a camera whose front may be flat.
     */
    static float[] computeAngles(int presetType, float[] rotation, float fov) {
        return computeAngles(presetType, rotation, fov, false);
    }

    /**
     * The shading mode of a material (codes: clear 0, dkEdge 1, flat 2, legacyMatte 3,
     * legacyMetal 4, legacyPlastic 5, legacyWireframe 6, matte 7, metal 8, plastic 9, powder 10,
     * softEdge 11, softmetal 12, translucentPowder 13, warmMatte 14): 0 lit, 1 unlit (flat),
     * 2 clear (see-through where facing the viewer), 3 translucent powder, 4 powder (fading
     * towards the silhouette), 5 soft edge (fading at the silhouette only). A flat plane has a
     * single normal, so the silhouette modes 4 and 5 light it as mode 0. Without settings, 0.
     */
    static int resolveBevelMode(BevelSettings settings, boolean flatPlane) {
        if (settings == null) {
            return 0;
        }
        switch (settings.getMaterial()) {
            case 2:
                return 1;
            case 0:
                return 2;
            case 13:
                return 3;
            case 10:
                return flatPlane ? 0 : 4;
            case 11:
                return flatPlane ? 0 : 5;
            default:
                return 0;
        }
    }

    /**
     * Makes the shaders of an element for a shading mode (see resolveBevelMode): faces[0] draws
     * the faces with texture1, sides[0] the sides with texture2.
     */
    static void renderElement(RenderElement element, int mode, Viewport viewport, Lighting lighting,
                              RenderableShape[] faces, RenderableShape[] sides) {
        faces[0] = createShader(new BitmapTexture(element.getTexture1()), mode, viewport, lighting);
        sides[0] = element.getTexture2() == element.getTexture1() ? faces[0]
                : createShader(new BitmapTexture(element.getTexture2()), mode, viewport, lighting);
    }

    private static RenderableShape createShader(BitmapTexture texture, int mode, Viewport viewport, Lighting lighting) {
        switch (mode) {
            case 1:
                return new ConstantFilter(texture, viewport, lighting, 0);
            case 2:
                return new Camera(texture, viewport, lighting, 0, 0.8f, 0.2f);
            case 3:
                return new Camera(texture, viewport, lighting, 0, 0.9f, 0.5f);
            case 4:
                return new ScaledFilter(texture, viewport, lighting, 0, -0.2f, 0.6f);
            case 5:
                return new ScaledFilter(texture, viewport, lighting, 0, 0.0f, 0.3f);
            default:
                return new RotatedFilter(texture, viewport, lighting, 0);
        }
    }

    /**
     * Draws the elements' models as one scene: the models are turned by rotation and fitted into
     * the camera of the camera parameters (see toFloatArray), boxSize being the half sizes of the
     * box around them; they are shaded in the given mode (see resolveBevelMode) under the light,
     * whose direction turns with the models, and drawn as one picture centred on center.
     */
    final void renderScene(GraphicsRenderer g, GeometryShape shape, List<RenderElement> elements,
                           Matrix4x4 rotation, Vector2 center, Vector3 boxSize, int shaderType,
                           float[] camera, Lighting lighting) {
        float[] distance = {0.0f};
        IntVector2[] imageSize = {new IntVector2()};
        Matrix4x4 projection = computeTransform(camera, Matrix4x4.identity(), boxSize.copy(),
                new IntVector2((int) shape.getWidth(), (int) shape.getHeight()), distance, imageSize).copy();
        Matrix4x4 lookAt = Matrix4x4.lookAt(new Vector3(0f, 0f, distance[0]), new Vector3(0f, 0f, 0f),
                new Vector3(0f, 1f, 0f)).copy();

        Viewport viewport = new Viewport();
        viewport.setWorld(rotation.copy());
        viewport.setView(lookAt);
        viewport.setProjection(projection);
        viewport.setCullMode(1);
        lighting.setDirection(rotation.transformVector(lighting.getDirection().normalized().copy()).copy());

        // The picture is rasterized at the output scale times the horizontal scale of the target.
        float graphicsScale = g.getGraphics() != null ? g.getGraphics().getTransform().getElements()[0] : 1f;
        float scaleF = scale * graphicsScale;
        int width = ValueConverter.toInt32(imageSize[0].getX() * scaleF, 13);
        int height = ValueConverter.toInt32(imageSize[0].getY() * scaleF, 13);
        if (width <= 0 || height <= 0) {
            return;
        }

        RasterBuffer raster = new RasterBuffer(width, height,
                shaderType == 2 || shaderType == 3 || shaderType == 4 || shaderType == 5);
        raster.clear(0L);
        for (RenderElement element : elements) {
            RenderableShape[] faces = {null};
            RenderableShape[] sides = {null};
            renderElement(element, shaderType, viewport, lighting, faces, sides);
            raster.render(element.getModel(), faces[0], sides[0]);
        }

        Bitmap bitmap = new Bitmap(width, height);
        try {
            BitmapData data = bitmap.lockRegion(new Rectangle2(0, 0, width, height), 2, 2498570);
            MemoryCopy.copy(raster.getPixels(), 0, data.getScan0(), IndexMath.abs(data.getStride()) * height);
            bitmap.unlockRegion(data);
            g.drawImageRegion(bitmap,
                    ValueConverter.toInt32(center.getX() - (imageSize[0].getX() / 2f), 13),
                    ValueConverter.toInt32(center.getY() - (imageSize[0].getY() / 2f), 13),
                    imageSize[0].getX(), imageSize[0].getY());
        } finally {
            bitmap.dispose();
        }
    }

    /**
     * A camera of a 3-D format: the preset (its index in the alphabetical list of DrawingML
     * camera presets, 46 being orthographicFront), an explicit rotation (latitude, longitude,
     * revolution in degrees; null for the preset's own) and the field of view in degrees.
     */
    static class CameraBaseSettings {
        private int presetType;
        private float[] rotation;
        private float fov;

        public final int getPresetType() {
            return presetType;
        }

        public final void setPresetType(int value) {
            presetType = value;
        }

        public final float[] getRotation() {
            return rotation;
        }

        public final void setRotation(float[] value) {
            rotation = value;
        }

        public final float getFov() {
            return fov;
        }

        public final void setFov(float value) {
            fov = value;
        }
    }

    /**
     * The bevels (null where there is none), material, depth and extrusion height of a 3-D
     * format.
     */
    static class BevelSettings extends Shape3DBaseSettings {
        private IShapeBevel topBevel;
        private IShapeBevel bottomBevel;
        private int material;
        private float depth;
        private float extrusionHeight;
        private com.aspose.slides.ms.System.Nullable<CaseOption> fillOption =
                new com.aspose.slides.ms.System.Nullable<CaseOption>();

        public final IShapeBevel getTopBevel() {
            return topBevel;
        }

        public final void setTopBevel(IShapeBevel value) {
            topBevel = value;
        }

        public final IShapeBevel getBottomBevel() {
            return bottomBevel;
        }

        public final void setBottomBevel(IShapeBevel value) {
            bottomBevel = value;
        }

        public final int getMaterial() {
            return material;
        }

        public final void setMaterial(int value) {
            material = value;
        }

        @Override
        final int getVariant() {
            return material;
        }

        public final float getDepth() {
            return depth;
        }

        public final void setDepth(float value) {
            depth = value;
        }

        public final float getExtrusionHeight() {
            return extrusionHeight;
        }

        public final void setExtrusionHeight(float value) {
            extrusionHeight = value;
        }

        /**
         * The z of the front face: the depth plus the height of the front bevel, if any.
         */
        public final float getDepthOffset() {
            return depth + (topBevel != null ? (float) topBevel.getHeight() : 0.0f);
        }

        /**
         * The extrusion colour the sides are filled with; no value when the format sets none.
         */
        public final com.aspose.slides.ms.System.Nullable<CaseOption> getFillOption() {
            return fillOption;
        }

        public final void setFillOption(com.aspose.slides.ms.System.Nullable<CaseOption> value) {
            fillOption = value;
        }
    }

    /**
     * A bevel profile: its points and, for each, whether the normal is smoothed there.
     */
    static final class BevelPair {
        private final Vector2[] points;
        private final boolean[] flags;

        BevelPair(float[] xy, boolean smooth) {
            points = new Vector2[xy.length / 2];
            flags = new boolean[points.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new Vector2(xy[i * 2], xy[i * 2 + 1]);
                flags[i] = smooth;
            }
        }

        public final Vector2[] getPoints() {
            return points;
        }

        public final boolean[] getFlags() {
            return flags;
        }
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

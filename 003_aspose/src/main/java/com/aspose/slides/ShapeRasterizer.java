/*
 * Renders a path as a lit, bevelled three-dimensional mesh and draws the resulting image onto a
 * chart's graphics renderer. renderThreeD gathers camera and bevel settings, substituting defaults
 * when the chart type is 69. It then computes camera angles, picks textures from the fill and line
 * formats, and builds a mesh from a clone of the path, or from its split pieces when arrowheads
 * are present. It also derives a view transform, an eye distance and a light direction.
 * drawElements rasterizes each element through a viewport with fixed lighting, copies the pixels
 * into a Bitmap and draws it centred on the model centre. Any missing setting or texture makes
 * renderThreeD return false before anything is drawn.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.BevelData;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.MeshEmitter;
import com.aspose.slides.internal.geometry.RasterBuffer;
import com.aspose.slides.internal.geometry.RenderableShape;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Viewport;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Helpers such as computeAngles, computeTransform, createMatrixFromArray, renderElement, the scale
 * field and the bevelPairs table are not declared here, so they come from BaseRenderer.
 */
class ShapeRasterizer extends BaseRenderer {
    /**
     * Passes the given scale and a fixed 100 to BaseRenderer; drawElements later multiplies the
     * image size by the inherited scale.
     */
    public ShapeRasterizer(float scale) {
        super(scale, 100f);
    }

    /**
     * Returns true only after drawing. It returns false without drawing when the path has no
     * points, no camera or bevel settings exist, computeAngles yields null, or neither texture
     * resolves. The caller's path is never stroked or meshed directly; a deep clone is used.
     */
    public final boolean renderThreeD(
            ChartContext chartContext,
            IThreeDFormat threeDProperties,
            RectangleF area,
            FillFormatCore fillFormat,
            LineGeometry lineGeometry,
            PathData path) {
        if (path.getPointCount() == 0) {
            return false;
        }

        // Chart type 69 turns on the default camera and forced bevels in the helpers below, and
        // selects a different light direction.
        final boolean isBarChart = chartContext.getChart().getType() == 69;
        final CameraBaseSettings cameraSettings = getCameraSettings(threeDProperties, isBarChart);
        if (cameraSettings == null) {
            return false;
        }

        // One-element arrays act as out parameters; prepareBevels leaves noFill true when no top
        // bevel survives its size checks.
        final boolean[] noFill = new boolean[]{false};
        final BevelSettings bevelSettings = prepareBevels(threeDProperties, path, isBarChart, noFill);
        if (bevelSettings == null) {
            return false;
        }

        final float[] camera = computeAngles(
                cameraSettings.getPresetType(), cameraSettings.getRotation(),
                cameraSettings.getFov(), noFill[0]);

        if (camera == null) {
            return false;
        }

        final Matrix4x4 proj = Matrix4x4.identity().copy();
        final Matrix4x4 view = createMatrixFromArray(camera).copy();
        // fill holds a solid colour taken from the fill format or the visible line, or no value
        // when neither is solid or the colour is EMPTY.
        final Nullable<CaseOption> fill = resolveFillSource(fillFormat, lineGeometry).copy();
        final int bevelMode = resolveBevelMode(bevelSettings, false);
        // Shell filling is requested only when a solid colour exists and the bevel mode is 2 or 3.
        final boolean shellFill = Nullable.notEquals(fill, null) && (bevelMode == 2 || bevelMode == 3);

        final RenderElement element = new RenderElement();
        final boolean[] fillPath = new boolean[]{false};
        // Writes both textures into the element and sets fillPath when the fill format produced
        // texture1.
        resolveTextures(element, path, chartContext, fillFormat, lineGeometry, fill.copy(), fillPath);

        if (element.getTexture1() == null && element.getTexture2() == null) {
            return false;
        }

        // Cloning keeps the stroking below from altering the caller's path.
        final PathData clonedPath = path.deepClone();
        element.setProcessedPaths(new List<>());
        element.getProcessedPaths().addItem(clonedPath);

        // Bit 4 is always set; bit 2 is added when the fill format produced a texture. For
        // example, fillPath true gives mask 6 and false gives 4, until the stroke branch ORs in 2.
        element.setMeshTypeMask((fillPath[0] ? 2 : 0) | 4);
        element.setNormalSmoothingMode(0);
        float hilightSize = 0f;
        float scaleSize = 0f;
        Vector2 translation = new Vector2(0f, 0f);

        // With no fill, the clone is replaced by its stroke outline so the line itself becomes the
        // mesh. The translation is the end arrowhead offset minus the begin arrowhead offset, and
        // it later shifts the model centre.
        if (!fillPath[0] && lineGeometry != null) {
            StateHelper.applySuper(clonedPath, lineGeometry.toStroke());
            element.setRemovePathErrors(true);
            element.setMeshTypeMask(element.getMeshTypeMask() | 2);
            element.setNormalSmoothingMode(1);
            Vector2 areaSize = new Vector2(area.getWidth(), area.getHeight());
            Vector2 startOffset = ArrowheadCalculator.computeArrowOffset(
                    lineGeometry.getBeginArrowheadLength(), lineGeometry.getBeginArrowheadStyle(), areaSize.copy(), (float) lineGeometry.getWidth()).copy();
            Vector2.subtract(
                            ArrowheadCalculator.computeArrowOffset(lineGeometry.getEndArrowheadLength(), lineGeometry.getEndArrowheadStyle(), areaSize.copy(), (float) lineGeometry.getWidth()).copy(),
                            startOffset)
                    .copyTo(translation);

            // If either arrowhead style is above zero, the stroked outline is split into separate
            // paths; the first builds the mesh and the rest are appended through addPath.
            if (lineGeometry.getBeginArrowheadStyle() > 0 || lineGeometry.getEndArrowheadStyle() > 0) {
                element.setProcessedPaths(splitPaths(clonedPath));
            }
        }

        // For example, area (10, 20, 100, 40) with zero translation gives a centre of (60, 40).
        Vector2 modelCenter = new Vector2(area.getX() + (area.getWidth() / 2f), area.getY() + (area.getHeight() / 2f));
        Vector2.add(modelCenter, translation).copyTo(modelCenter);
        final BevelData bevelData = buildBevelData(bevelSettings);

        element.setModel(new MeshBuilder(
                element.getProcessedPaths().get_Item(0),
                hilightSize,
                scaleSize,
                element.getMeshTypeMask(),
                element.getNormalSmoothingMode(),
                bevelData,
                shellFill,
                element.getRemovePathErrors(),
                new Nullable<>(modelCenter.copy())));

        // Each later path is added with the same mask, smoothing, bevels and centre as the first.
        for (int idx = 1; idx < element.getProcessedPaths().size(); idx++) {
            element.getModel().addPath(
                    element.getProcessedPaths().get_Item(idx),
                    hilightSize,
                    scaleSize,
                    element.getMeshTypeMask(),
                    element.getNormalSmoothingMode(),
                    bevelData,
                    shellFill,
                    element.getRemovePathErrors(),
                    new Nullable<>(modelCenter.copy()));
        }

        // When several paths were combined, the mesh is rescaled into the 0..1 range on both axes.
        if (element.getProcessedPaths().size() > 1) {
            element.getModel().scaleToRange(new Vector2(0f, 0f), new Vector2(1f, 1f));
        }

        Vector3 minPoint = new Vector3();
        Vector3 maxPoint = new Vector3();
        Vector3[] minHolder = new Vector3[]{minPoint};
        Vector3[] maxHolder = new Vector3[]{maxPoint};
        // Bounds come back through holder arrays and are copied into the local vectors so later
        // reads see them.
        element.getModel().computeBounds(view.copy(), minHolder, maxHolder);
        minHolder[0].copyTo(minPoint);
        maxHolder[0].copyTo(maxPoint);
        // The light centre starts at half the area size and scaleSize, then each axis widens to
        // the largest absolute bound. For example, a half width of 50 with x bounds from -80 to 30
        // gives 80, so the mesh as seen through view fits inside.
        Vector3 lightCenter = new Vector3(
                area.getWidth() / 2f,
                area.getHeight() / 2f,
                scaleSize);
        lightCenter.setX(GeometryHelper.max(lightCenter.getX(),
                IndexMath.abs(minPoint.getX()), IndexMath.abs(maxPoint.getX())));
        lightCenter.setY(GeometryHelper.max(lightCenter.getY(),
                IndexMath.abs(minPoint.getY()), IndexMath.abs(maxPoint.getY())));
        lightCenter.setZ(GeometryHelper.max(lightCenter.getZ(),
                IndexMath.abs(minPoint.getZ()), IndexMath.abs(maxPoint.getZ())));

        // The chart data's getLineCap and getLineJoin values form the integer pair passed to
        // computeTransform. That call returns the shading matrix and, through holders, an eye
        // distance and the base image size.
        IntVector2 scaleInt = new IntVector2(chartContext.getChartData2().getLineCap(), chartContext.getChartData2().getLineJoin());
        float layoutValue = 0f;
        IntVector2 baseSize = new IntVector2();
        float[] layoutHolder = new float[]{layoutValue};
        IntVector2[] baseSizeHolder = new IntVector2[]{baseSize};
        Matrix4x4 viewMatrix = computeTransform(
                        camera,
                        proj.copy(),
                        lightCenter.copy(),
                        scaleInt.copy(),
                        layoutHolder,
                        baseSizeHolder)
                .copy();
        layoutValue = layoutHolder[0];
        baseSizeHolder[0].copyTo(baseSize);

        // The returned distance places the eye on the z axis, looking at the origin with y up.
        Vector3 eye = new Vector3(0f, 0f, layoutValue);
        Vector3 target = new Vector3(0f, 0f, 0f);
        Vector3 up = new Vector3(0f, 1f, 0f);
        Matrix4x4 viewMatrix2 = Matrix4x4.lookAt(eye.copy(), target.copy(), up.copy()).copy();
        // Fixed normalized light direction; chart type 69 swaps in a different vector.
        Vector3 direction = new Vector3(-1.5f, -2f, -2f).normalized().copy();
        if (isBarChart) {
            new Vector3(0.5f, -1f, -1.5f).normalized().copyTo(direction);
        }

        List<RenderElement> elements = new List<>();
        elements.addItem(element);
        // Argument order matters: view becomes the model matrix, the identity proj the projection,
        // the look-at matrix the view and computeTransform's result the shading matrix.
        drawElements(chartContext.getChartData2(), elements, view.copy(), proj.copy(), viewMatrix2.copy(), viewMatrix.copy(), direction.copy(), modelCenter.copy(), baseSize.copy(), bevelMode);
        return true;
    }

    private void drawElements(
            GraphicsRenderer sender,
            List<RenderElement> elements,
            Matrix4x4 modelMatrix,
            Matrix4x4 projectionMatrix,
            Matrix4x4 viewMatrix,
            Matrix4x4 shadingMatrix,
            Vector3 lightDirection,
            Vector2 translate,
            IntVector2 imageSize,
            int bevelMode) {

        final Viewport viewport = new Viewport();
        viewport.setWorld(modelMatrix.copy());
        // With the identity projection passed from renderThreeD, this product is just the look-at
        // matrix.
        viewport.setView(Matrix4x4.multiply(projectionMatrix, viewMatrix).copy());
        viewport.setProjection(shadingMatrix.copy());
        viewport.setCullMode(1);

        final Lighting lighting = Lighting.create();
        lighting.setAmbient(new Vector3(0.3f, 0.3f, 0.3f));
        // The light direction goes through the model matrix, so it turns with the camera angles,
        // over a fixed ambient of 0.3.
        lighting.setDirection(modelMatrix.transformVector(lightDirection.normalized().copy()).copy());
        lighting.setSpecular(new Vector3(0.3f));
        lighting.setShininess(5f);

        // The first transform element multiplies the pixel size so the raster follows the device
        // scale. For example, a 200x100 image at scale 1 with graphics scale 2 gives a 400x200
        // raster; with no graphics the factor is 1.
        final float graphicsScale = sender.getGraphics() != null
                ? sender.getGraphics().getTransform().getElements()[0]
                : 1f;
        final float scaleF = scale * graphicsScale;
        final int width = ValueConverter.toInt32(imageSize.getX() * scaleF, 13);
        final int height = ValueConverter.toInt32(imageSize.getY() * scaleF, 13);

        // The third argument is true for bevel modes 2 through 5; the buffer is cleared to zero
        // before any element is drawn.
        final RasterBuffer raster = new RasterBuffer(
                width,
                height,
                bevelMode == 2 || bevelMode == 3 || bevelMode == 4 || bevelMode == 5);
        raster.clear(0L);

        RenderableShape shapeRef = null;
        RenderableShape cameraRef = null;
        final Iterator<RenderElement> iterator = elements.iterator();
        try {
            while (iterator.hasNext()) {
                final RenderElement element = iterator.next();
                // The shape and camera references returned by renderElement for one element are
                // passed back in for the next.
                final RenderableShape[] shapeHolder = new RenderableShape[]{shapeRef};
                final RenderableShape[] cameraHolder = new RenderableShape[]{cameraRef};
                renderElement(element, bevelMode, viewport, lighting, shapeHolder, cameraHolder);
                shapeRef = shapeHolder[0];
                cameraRef = cameraHolder[0];
                raster.render(element.getModel(), shapeRef, cameraRef);
            }
        } finally {
            // The iterator may hold resources that need releasing.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        final Bitmap bitmap = new Bitmap(width, height);
        try {
            final BitmapData data = bitmap.lockRegion(
                    new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    2,
                    2498570);
            // Bytes copied are the absolute stride times the height, so a negative stride still
            // yields a positive count covering every row.
            final int byteCount = IndexMath.abs(data.getStride()) * bitmap.getHeight();
            MemoryCopy.copy(raster.getPixels(), 0, data.getScan0(), byteCount);
            bitmap.unlockRegion(data);

            // The higher-resolution bitmap is drawn at the unscaled image size, offset so
            // translate is its centre. For example, centre (60, 40) and size 200x100 give a
            // top-left of (-40, -10).
            sender.drawImageRegion(
                    bitmap,
                    ValueConverter.toInt32(translate.getX() - (imageSize.getX() / 2f), 13),
                    ValueConverter.toInt32(translate.getY() - (imageSize.getY() / 2f), 13),
                    imageSize.getX(),
                    imageSize.getY());
        } finally {
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }

    /**
     * texture1 comes from the fill format unless its type is 0 or -1. Type 1 makes a plain colour
     * texture and any other type uses createFillTexture. texture2 is the solid path colour if one
     * exists, else texture1. A visible line with a fill type other than 0 or -1 replaces texture2
     * with its own colour when that colour is not EMPTY, and supplies texture1 when the fill gave
     * none.
     */
    private void resolveTextures(
            RenderElement element,
            PathData path,
            ChartContext chartContext,
            FillFormatCore fillFormat,
            LineGeometry lineGeometry,
            Nullable<CaseOption> pathColor,
            boolean[] fillPath) {

        fillPath[0] = false;
        if (fillFormat != null && fillFormat.getFillType() != 0 && fillFormat.getFillType() != -1) {
            element.setTexture1(fillFormat.getFillType() != 1
                    ? createFillTexture(chartContext.getChartData2(), path, fillFormat)
                    : createColorTexture(fillFormat.getFillColor().toColor()));
            fillPath[0] = true;
        }

        element.setTexture2(Nullable.notEquals(pathColor, null) ? createColorTexture(pathColor.getValue().toColor()) : element.getTexture1());

        if (lineGeometry != null && lineGeometry.isVisible()
                && lineGeometry.getFillData() != null
                && lineGeometry.getFillData().getFillType() != 0
                && lineGeometry.getFillData().getFillType() != -1) {
            if (CaseOption.notEquals(lineGeometry.getFillFormat(), CaseOption.EMPTY)) {
                element.setTexture2(createColorTexture(lineGeometry.getFillFormat().toColor()));
            }

            if (element.getTexture1() == null) {
                element.setTexture1(element.getTexture2());
            }
        }
    }

    /**
     * Chart type 69 forces material 10 and type-2 top and bottom bevels sized to the path bounds,
     * creating settings if none exist. Other types keep whatever getBevelSettings returns and
     * yield null without it.
     */
    private BevelSettings prepareBevels(
            IThreeDFormat threeDProperties,
            PathData path,
            boolean isBarChart,
            boolean[] noFill) {

        noFill[0] = true;
        BevelSettings settings = getBevelSettings(threeDProperties);

        final RectangleF rect = path.getBounds().copy();
        if (isBarChart) {
            if (settings == null) {
                settings = new BevelSettings();
            }

            settings.setMaterial(10);
            settings.setTopBevel(new MutableShapeBevel(true));
            settings.getTopBevel().setBevelType(2);
            settings.getTopBevel().setHeight(rect.getHeight());
            settings.getTopBevel().setWidth(rect.getWidth());
            settings.setBottomBevel(new MutableShapeBevel(false));
            settings.getBottomBevel().setBevelType(2);
            settings.getBottomBevel().setHeight(rect.getHeight());
            settings.getBottomBevel().setWidth(rect.getWidth());
        }

        if (settings == null) {
            return null;
        }

        // A path under 7 units in both width and height loses both bevels. Otherwise each bevel
        // narrower or shorter than 1 is dropped on its own. For example, 5x20 bounds are not small
        // in both directions, so bevels at least 1x1 stay.
        final Vector2 minBevelThreshold = new Vector2(1f, 1f);
        final Vector2 sizeThreshold = new Vector2(7f, 7f);
        if (rect.getWidth() < sizeThreshold.getX()
                && rect.getHeight() < sizeThreshold.getY()) {

            settings.setTopBevel(null);
            settings.setBottomBevel(null);
        } else {
            if (settings.getTopBevel() != null
                    && (settings.getTopBevel().getWidth() < minBevelThreshold.getX()
                    || settings.getTopBevel().getHeight() < minBevelThreshold.getY())) {
                settings.setTopBevel(null);
            }

            if (settings.getBottomBevel() != null
                    && (settings.getBottomBevel().getWidth() < minBevelThreshold.getX()
                    || settings.getBottomBevel().getHeight() < minBevelThreshold.getY())) {
                settings.setBottomBevel(null);
            }
        }

        noFill[0] = settings.getTopBevel() == null;
        return settings;
    }

    /**
     * A missing camera is replaced only for chart type 69: field of view 45, preset 46 and zero
     * rotation. Other types may return null, which stops rendering.
     */
    private CameraBaseSettings getCameraSettings(IThreeDFormat threeDProperties, boolean isBarChart) {
        CameraBaseSettings settings = findCameraSettings(threeDProperties);
        if (settings == null && isBarChart) {
            settings = new CameraBaseSettings();
            settings.setFov(45.0f);
            settings.setPresetType(46);
            settings.setRotation(new float[]{0.0f, 0.0f, 0.0f});
        }

        return settings;
    }

    /**
     * Each bevel type is looked up in bevelPairs, and a type with no entry produces no emitter.
     * The result is null when neither bevel resolves, so the mesh is built without bevel data.
     */
    private BevelData buildBevelData(BevelSettings bevelSettings) {
        MeshEmitter topBevel = null;
        MeshEmitter bottomBevel = null;
        if (bevelSettings.getTopBevel() != null) {
            final BevelPair[] pairHolder = new BevelPair[]{null};
            boolean hasBevel = bevelPairs.tryGetValue(bevelSettings.getTopBevel().getBevelType(), pairHolder);
            final BevelPair bevel = pairHolder[0];
            if (hasBevel) {
                topBevel = new MeshEmitter(
                        (float) bevelSettings.getTopBevel().getWidth(),
                        (float) bevelSettings.getTopBevel().getHeight(),
                        bevel.getPoints(),
                        bevel.getFlags());
            }
        }

        if (bevelSettings.getBottomBevel() != null) {
            final BevelPair[] pairHolder = new BevelPair[]{null};
            boolean hasBevel2 = bevelPairs.tryGetValue(bevelSettings.getBottomBevel().getBevelType(), pairHolder);
            final BevelPair bevel = pairHolder[0];
            if (hasBevel2) {
                bottomBevel = new MeshEmitter(
                        (float) bevelSettings.getBottomBevel().getWidth(),
                        (float) bevelSettings.getBottomBevel().getHeight(),
                        bevel.getPoints(),
                        bevel.getFlags());
            }
        }

        return topBevel == null && bottomBevel == null ? null : new BevelData(topBevel, bottomBevel);
    }

    /**
     * A solid fill colour takes precedence over a visible line's solid colour. An EMPTY colour
     * from either source is returned as no value, which also disables shell filling in
     * renderThreeD.
     */
    static Nullable<CaseOption> resolveFillSource(FillFormatCore fillFormat, LineGeometry lineGeometry) {
        Nullable<CaseOption> pathColor = new Nullable<>();
        if (fillFormat != null && fillFormat.getFillType() == 1) {
            pathColor = new Nullable<>(fillFormat.getFillColor().toColor());
        } else if (lineGeometry != null && lineGeometry.isVisible()
                && lineGeometry.getFillData() != null
                && lineGeometry.getFillData().getFillType() == 1) {
            pathColor = new Nullable<>(lineGeometry.getFillFormat().toColor());
        }

        if (Nullable.notEquals(pathColor, null)
                && CaseOption.areEqual(pathColor.getValue(), CaseOption.EMPTY)) {
            pathColor = new Nullable<>();
        }

        return pathColor;
    }
}

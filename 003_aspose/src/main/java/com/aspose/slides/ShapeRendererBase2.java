package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.RasterBuffer;
import com.aspose.slides.internal.geometry.RenderableShape;
import com.aspose.slides.internal.geometry.RotatedFilter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Viewport;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Base of the chart 3-D helpers (hit tester, extruded shapes, textured paths, bars): the shared
 * renderer context they draw through, the caching flag the chart renderer forwards to them, and
 * the texture and path helpers they build their render elements with.
 */
abstract class ShapeRendererBase2 extends BaseRenderer {
    private final RendererContext context;
    private boolean cached;

    protected ShapeRendererBase2(RendererContext context) {
        super(context.getScale(), context.getZoom());
        this.context = context;
    }

    /**
     * The context shared by all helpers of one chart: scale, zoom, chart layout and output.
     */
    protected final RendererContext getContext() {
        return context;
    }

    /**
     * Whether the helper draws into the context's cached bitmap; the chart renderer forwards it.
     */
    public final void setCached(boolean value) {
        cached = value;
    }

    /**
     * Draws a meshed element through the camera: the model is turned by world, seen through view
     * then lookAt, projected by projection and lit by a directional light (turned by world with
     * the model) over a 0.3 ambient with a 0.3 specular of power 5. Faces take texture1 and sides
     * texture2. The picture, size model units at the context's zoom and scale, is drawn centred on
     * center.
     */
    protected final void applyTransform(BaseRenderer.RenderElement element, Matrix4x4 world, Matrix4x4 view,
                                        Matrix4x4 lookAt, Matrix4x4 projection, Vector3 light, Vector2 center,
                                        IntVector2 size) {
        Viewport viewport = new Viewport();
        viewport.setWorld(world.copy());
        viewport.setView(Matrix4x4.multiply(view, lookAt));
        viewport.setProjection(projection.copy());
        viewport.setCullMode(0);

        Lighting lighting = Lighting.create();
        lighting.setAmbient(new Vector3(0.3f, 0.3f, 0.3f));
        lighting.setDirection(world.transformVector(light.normalized()));
        lighting.setSpecular(new Vector3(0.3f));
        lighting.setShininess(5.0f);

        float cellSize = context.getZoom() * context.getScale();
        int width = ValueConverter.toInt32(size.getX() * cellSize, 13);
        int height = ValueConverter.toInt32(size.getY() * cellSize, 13);
        if (width <= 0 || height <= 0) {
            return;
        }

        RasterBuffer raster = new RasterBuffer(width, height, false);
        raster.clear(0L);
        RenderableShape faces = new RotatedFilter(new BitmapTexture(element.getTexture1()), viewport, lighting, 0);
        RenderableShape sides = element.getTexture2() == element.getTexture1() ? faces
                : new RotatedFilter(new BitmapTexture(element.getTexture2()), viewport, lighting, 0);
        raster.render(element.getModel(), faces, sides);

        Bitmap bitmap = new Bitmap(width, height);
        try {
            BitmapData data = bitmap.lockRegion(new Rectangle2(0, 0, width, height), 2, 2498570);
            MemoryCopy.copy(raster.getPixels(), 0, data.getScan0(), IndexMath.abs(data.getStride()) * height);
            bitmap.unlockRegion(data);
            context.drawImage(bitmap, center.copy(), size.copy(), cellSize);
        } finally {
            bitmap.dispose();
        }
    }

    /**
     * applyTransform for callers that keep the picture size as a float vector.
     */
    protected final void applyTransform(BaseRenderer.RenderElement element, Matrix4x4 world, Matrix4x4 view,
                                        Matrix4x4 lookAt, Matrix4x4 projection, Vector3 light, Vector2 center,
                                        Vector2 size) {
        applyTransform(element, world, view, lookAt, projection, light, center,
                new IntVector2((int) Math.ceil(size.getX()), (int) Math.ceil(size.getY())));
    }
}

/*
 * Rasterizes one chart triangle as a lit 3D mesh and draws the resulting bitmap into the renderer
 * context. renderSegment passes a segment to renderElement. renderElement picks textures from the
 * fill, builds two matrices from the chart's 3D rotation and wraps the triangle in a mesh through
 * buildModel. It then sizes the scene to the transformed model bounds and gets a projection and
 * camera distance from computeTransform. addRenderPrimitive renders the mesh into a raster buffer,
 * copies the buffer into a bitmap and draws it at the center of the bounds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging.BitmapData;
import com.aspose.slides.internal.geometry.Dimensions;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Mesh;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.RasterBuffer;
import com.aspose.slides.internal.geometry.RotatedFilter;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Viewport;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.interop.MemoryCopy;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

class BarRenderer extends ShapeRendererBase2 {
    
    // Создаёт рендерер для заданного контекста.
    public BarRenderer(RendererContext context) {
        super(context);
    }
    
    // Отображает заданный сегмент диаграммы.
    public final void renderSegment(RenderTarget segment,
                                    RectangleF bounds,
                                    FillFormatCore textureFill) {
        // No line geometry is passed, so renderElement's outline branch is skipped on this path
        // and textures come only from the fill. The segment's paint object is passed in the
        // image-size slot, which later reaches the rotated filter.
        renderElement(getContext().getShapeInfo(),
                bounds.copy(),
                textureFill,
                null,
                segment.getTriangle(),
                segment.getPaint());
    }
    
    // Отображает геометрию с дополнительными параметрами для положения, заливки и линии.
    private void renderElement(ChartLayoutContext context,
                               RectangleF bounds,
                               FillFormatCore fillEffects,
                               LineGeometry line,
                               Triangle segment,
                               Dimensions imageSize) {
        BaseRenderer.RenderElement renderElement;
        int texture1Mask = 0;
        
        IRotation3D rotation = context.getChart().getRotation3D();
        float[] autoRotationX = toFloatArray(getRotationValues(rotation));
        // A rotation that yields no values leaves nothing to transform, so the element is not
        // drawn.
        if (autoRotationX == null) {
            return;
        }
        
        // cameraTransform is built from the rotation object and viewTransform from its float
        // values. addRenderPrimitive receives them in swapped parameter positions, so
        // viewTransform becomes the viewport's world matrix.
        Matrix4x4 cameraTransform = createMatrix(rotation).copy();
        Matrix4x4 viewTransform = createMatrixFromArray(autoRotationX).copy();
        renderElement = new BaseRenderer.RenderElement();
        
        // применить стиль заливки
        if (fillEffects != null &&
            fillEffects.getFillType() != 0 &&
            fillEffects.getFillType() != -1) {
            // Fill types 0 and -1 leave texture1 unset. texture1Mask records that the fill
            // supplied texture1 and later selects the mesh type mask.
            renderElement.setTexture1(createColorTexture(fillEffects.getFillColor().toArgb()));
            texture1Mask = 1;
        }
        
        // применять второстепенные текстурные эффекты
        Nullable secondaryColor = ShapeRasterizer.resolveFillSource(fillEffects, line);
        
        // When no secondary color resolves, texture2 reuses texture1, so both slots can hold the
        // same texture.
        renderElement.setTexture2(Nullable.notEquals(secondaryColor, null)
                        ? createColorTexture(((CaseOption)secondaryColor.getValue()).toArgb())
                        : renderElement.getTexture1());
        
        // применять контурный стиль
        if (line != null &&
            line.isVisible() &&
            line.getFillData() != null &&
            line.getFillData().getFillType() != 0 &&
            line.getFillData().getFillType() != -1) {
            
            // An empty line color leaves texture2 unchanged. texture1 is then filled from
            // texture2, so an element with only an outline still has a first texture.
            if (CaseOption.notEquals(line.getFillFormat(), CaseOption.EMPTY)) {
                renderElement.setTexture2(createColorTexture(line.getFillFormat().toArgb()));
            }
            
            if (renderElement.getTexture1() == null) {
                renderElement.setTexture1(renderElement.getTexture2());
            }
        }
        
        // With no texture at all there is nothing to paint, so the element is dropped before any
        // geometry work.
        if (renderElement.getTexture1() == null && renderElement.getTexture2() == null) {
            return;
        }
        
        // Bit 4 is always set and bit 2 only when the fill supplied texture1, so a filled element
        // gets 6 and an outline-only one gets 4.
        renderElement.setMeshTypeMask((texture1Mask != 0 ? 2 : 0) | 4);
        renderElement.setNormalSmoothingMode(0);
        
        // Переместить текущее положение
        Vector2 offset = new Vector2(0f, 0f);
        // Sizing starts from the half extents of the bounds; for example, bounds of 200 by 100
        // give (100, 50, 0).
        Vector3 size = new Vector3(bounds.getWidth() / 2, bounds.getHeight() / 2, 0f);
        Vector2 center = new Vector2(
                bounds.getX() + bounds.getWidth() / 2,
                bounds.getY() + bounds.getHeight() / 2);
        
        Vector2.add(center, offset).copyTo(center);
        
        renderElement.setModel(buildModel(segment, bounds.copy()));
        
        Vector3 min = new Vector3();
        Vector3 max = new Vector3();
        
        // computeBounds writes the model's extent under viewTransform into one-element arrays,
        // which serve as out parameters and are copied back afterwards.
        Vector3[] minRef = new Vector3[] { min };
        Vector3[] maxRef = new Vector3[] { max };
        renderElement.getModel().computeBounds(viewTransform.copy(), minRef, maxRef);
        
        minRef[0].copyTo(min);
        maxRef[0].copyTo(max);
        
        // Each half extent grows to cover the farthest transformed vertex on that axis. If the
        // rotated x range is -120 to 80, size.x becomes 120 instead of 100. Z starts at 0, so the
        // model depth alone sets it.
        size.setX(GeometryHelper.max(size.getX(), IndexMath.abs(min.getX()), IndexMath.abs(max.getX())));
        size.setY(GeometryHelper.max(size.getY(), IndexMath.abs(min.getY()), IndexMath.abs(max.getY())));
        size.setZ(GeometryHelper.max(size.getZ(), IndexMath.abs(min.getZ()), IndexMath.abs(max.getZ())));
        
        // modelSize is built from getLineCap and getLineJoin as they stand and goes only to
        // computeTransform. The autoResize value that computeTransform returns, not modelSize,
        // sizes the bitmap.
        IntVector2 modelSize = new IntVector2(
                context.getChartData2().getLineCap(),
                context.getChartData2().getLineJoin());
        
        float cameraDistance = 0f;
        IntVector2 autoResize = new IntVector2();
        
        float[] cameraDistanceRef = new float[] { cameraDistance };
        IntVector2[] autoResizeRef = new IntVector2[] { autoResize };
        // computeTransform returns the projection matrix and reports the camera distance and the
        // auto-resized pixel size through one-element arrays, which are read back right after the
        // call.
        Matrix4x4 projectionMatrix = computeTransform(autoRotationX, cameraTransform.copy(), size.copy(), modelSize.copy(), cameraDistanceRef, autoResizeRef).copy();
        cameraDistance = cameraDistanceRef[0];
        autoResizeRef[0].copyTo(autoResize);
        
        // The camera sits on the +Z axis at the computed distance and looks at the origin with +Y
        // up, matching the vertices that buildModel centers on the bounds.
        Vector3 eye = new Vector3(0f, 0f, cameraDistance);
        Vector3 target = new Vector3(0f, 0f, 0f);
        Vector3 top = new Vector3(0f, 1f, 0f);
        Matrix4x4 lookAtMatrix = Matrix4x4.lookAt(eye.copy(), target.copy(), top.copy()).copy();
        
        // The light direction is fixed and normalized here. addRenderPrimitive turns it with the
        // world matrix, so the lit side stays tied to the model as the chart rotates.
        Vector3 lightDirection = new Vector3(1.2f, -1.5f, 1.5f).normalized().copy();
        addRenderPrimitive(renderElement,
                viewTransform.copy(),
                cameraTransform.copy(),
                lookAtMatrix.copy(),
                projectionMatrix.copy(),
                lightDirection.copy(),
                center.copy(),
                autoResize.copy(),
                imageSize);
    }
    
    // Создает модель 3D для заданного сегмента
    private MeshBuilder buildModel(Triangle segment, RectangleF bounds) {
        MeshBuilder modelBuilder = new MeshBuilder();
        
        // Переместить текущее положение
        Vector2 offset = new Vector2(0, 0);
        
        // Vertices are taken relative to the bounds center with Y flipped, the same center
        // renderElement uses when drawing, so the mesh sits around the origin.
        Vector2 center = new Vector2(
                bounds.getX() + bounds.getWidth() / 2,
                bounds.getY() + bounds.getHeight() / 2);
        
        Vector2.add(center, offset).copyTo(center);
        
        // Вершины треугольника
        Vector3[] triangleVerts = segment.projectVertices(center.copy());
        
        // Нормаль треугольника
        Vector3[] normals = (Vector3[])ArrayBase.unwrap(
                ArrayBase.createArray(ValueConverter.typeOf(Vector3.class), 3));
        // The negated face normal is copied to all three vertices, which gives flat shading. The
        // negation reverses the direction of Triangle's cross product.
        Vector3.negate(segment.getNormal()).copyTo(normals[0]);
        normals[0].copyTo(normals[1]);
        normals[0].copyTo(normals[2]);
        
        // Индексы треугольника
        int[] triangleIndices = segment.getIndices();
        
        // The 2D bounding box of the projected vertices, seeded from the first vertex, is used
        // below to map positions into 0..1 texture coordinates.
        float minX = triangleVerts[0].getX();
        float minY = triangleVerts[0].getY();
        float maxX = triangleVerts[0].getX();
        float maxY = triangleVerts[0].getY();
        
        for (Vector3 v : triangleVerts) {
            if (minX > v.getX()) {
                minX = v.getX();
            }
            if (minY > v.getY()) {
                minY = v.getY();
            }
            if (maxX < v.getX()) {
                maxX = v.getX();
            }
            if (maxY < v.getY()) {
                maxY = v.getY();
            }
        }
        
        // Текстурные координаты треугольника
        Vector2[] triangleUV;
        Vector2 vec2_min = new Vector2(minX, minY);
        Vector2 vec2_uv = Vector2.subtract(new Vector2(maxX, maxY), vec2_min).copy();
        triangleUV = (Vector2[])ArrayBase.unwrap(
                ArrayBase.createArray(ValueConverter.typeOf(Vector2.class), 3));
        // Each coordinate is (vertex - min) / (max - min), so x values 10, 30 and 20 give u = 0, 1
        // and 0.5. A triangle with zero height gets v = 1 on every vertex.
        triangleUV[0].setX((triangleVerts[0].getX() - vec2_min.getX()) / vec2_uv.getX());
        triangleUV[0].setY(vec2_uv.getY() != 0
                        ? (triangleVerts[0].getY() - vec2_min.getY()) / vec2_uv.getY()
                        : 1);
        triangleUV[1].setX((triangleVerts[1].getX() - vec2_min.getX()) / vec2_uv.getX());
        triangleUV[1].setY(vec2_uv.getY() != 0
                        ? (triangleVerts[1].getY() - vec2_min.getY()) / vec2_uv.getY()
                        : 1);
        triangleUV[2].setX((triangleVerts[2].getX() - vec2_min.getX()) / vec2_uv.getX());
        triangleUV[2].setY(vec2_uv.getY() != 0
                        ? (triangleVerts[2].getY() - vec2_min.getY()) / vec2_uv.getY()
                        : 1);
        
        // Добавить треугольник в модель
        Mesh triangleModel = new Mesh(4);
        // The mesh holds exactly one triangle with Triangle's fixed indices 0, 1, 2, and that mesh
        // is the whole model returned.
        triangleModel.setVertices(triangleVerts);
        triangleModel.setTriangles(triangleIndices);
        triangleModel.setNormals(normals);
        triangleModel.setUvs(triangleUV);
        modelBuilder.addMesh(triangleModel);
        return modelBuilder;
    }
    
    // Растеризует элемент в растровое изображение и выводит его в контекст рендеринга
    private void addRenderPrimitive(BaseRenderer.RenderElement renderElement,
                                    Matrix4x4 cameraTransformation,
                                    Matrix4x4 modelTransformation,
                                    Matrix4x4 viewMatrix,
                                    Matrix4x4 projectionMatrix,
                                    Vector3 lightDirection,
                                    Vector2 center,
                                    IntVector2 pixelSize,
                                    Dimensions imageSize) {
        // The world matrix is the one built from the rotation values. The view is the product of
        // the rotation-object matrix and the look-at matrix, in that argument order.
        Viewport viewport = new Viewport();
        viewport.setWorld(cameraTransformation.copy());
        viewport.setView(Matrix4x4.multiply(modelTransformation, viewMatrix).copy());
        viewport.setProjection(projectionMatrix.copy());
        viewport.setCullMode(0);
        Lighting lighting = Lighting.create();
        lighting.setAmbient(new Vector3(0.3f, 0.3f, 0.3f));
        // The light is turned by the same world matrix as the model, so the light's angle relative
        // to the geometry does not change with rotation.
        lighting.setDirection(cameraTransformation.transformVector(lightDirection.normalized().copy()).copy());
        lighting.setSpecular(new Vector3(0.3f));
        lighting.setShininess(5.0f);
        // One cell covers zoom times scale pixels; for example, a size of 100 by 60 at zoom 1 and
        // scale 2 gives a 200 by 120 raster. drawImage receives the unscaled size together with
        // this factor.
        float cellSize = getContext().getZoom() * getContext().getScale();
        int widthInPixels = ValueConverter.toInt32(pixelSize.getX() * cellSize, 13);
        int heightInPixels = ValueConverter.toInt32(pixelSize.getY() * cellSize, 13);
        RasterBuffer rasterBuffer = new RasterBuffer(widthInPixels, heightInPixels, false);
        // The buffer is cleared to zero first, so pixels the mesh does not cover stay zero in the
        // copied bitmap.
        rasterBuffer.clear(0L);
        RotatedFilter filter = new RotatedFilter(imageSize, viewport, lighting, 1 | 2 | 4);
        rasterBuffer.render(renderElement.getModel(), filter);
        Bitmap bitmap = new Bitmap(widthInPixels, heightInPixels);
        try {
            BitmapData pixelData = bitmap.lockRegion(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()), 2, 2498570);
            // Stride can be negative for bottom-up bitmaps, so its absolute value times the height
            // gives the copy length; a stride of 800 and a height of 120 copy 96000.
            int pixelDataLengthInPixels = IndexMath.abs(pixelData.getStride()) *
                    bitmap.getHeight();
            MemoryCopy.copy(rasterBuffer.getPixels(), 0, pixelData.getScan0(), pixelDataLengthInPixels);
            bitmap.unlockRegion(pixelData);
            getContext().drawImage(bitmap, center.copy(), pixelSize.copy(), cellSize);
        }
        finally {
            // The bitmap is disposed whether drawing succeeds or throws.
            if (bitmap != null) {
                bitmap.dispose();
            }
        }
    }
}

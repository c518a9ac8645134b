/*
 * Renders an auto shape flat into a transparent bitmap, wraps that bitmap as the texture of a
 * rectangle mesh and projects it through the chart's 3D rotation. tryRenderShape first checks the
 * rotation values, then calls renderShapeToBitmap, builds the mesh and camera, and passes the
 * element to applyTransform or to drawElementToBitmap. The mesh bounds, the result of
 * computeTransform and the lookAt camera all feed the final matrices, so these steps must stay in
 * this order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.IntVector2;
import com.aspose.slides.internal.geometry.Lighting;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.MeshBuilder;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.geometry.Vector4;
import com.aspose.slides.internal.geometry.Viewport;
import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.Converter;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Nullable;

class ShapeRenderer3 extends ShapeRendererBase2 {
	public ShapeRenderer3(RendererContext parentContext) {
		super(parentContext);
	}
	
	/**
	 * Returns false when the chart has no usable rotation values or no texture was produced, and
	 * true once the element has been drawn; height becomes the extrusion depth of the mesh.
	 */
	public final boolean tryRenderShape(RectangleF frameRect, AutoShape shape, float height) {

		final ChartLayoutContext context = getContext().getShapeInfo();

		final IRotation3D rotation3D = context.getChart().getRotation3D();
		final float[] rotationValues = toFloatArray(getRotationValues(rotation3D));
		if (rotationValues == null)
		{
			return false;
		}

		final Matrix4x4 rotationMatrix = createMatrix(rotation3D).copy();
		final Matrix4x4 correctedMatrix = createMatrixFromArray(rotationValues).copy();

		// The light position is fixed here, unlike the textured path renderer, which derives it
		// from the rotation and the fill and line flags.
		final Vector3 lightPosition = new Vector3(-1.5F, -2.0F, -3.5F);

		RectangleF[] realShapeRect = new RectangleF[] {new RectangleF()};
		final Bitmap shapeBitmap = renderShapeToBitmap(context, shape, realShapeRect);

		BaseRenderer.RenderElement e = new BaseRenderer.RenderElement();

		// The same bitmap backs both textures, so the front and the sides of the mesh show the
		// rasterized shape.
		e.setTexture1(shapeBitmap);
		e.setTexture2(shapeBitmap);

		if (e.getTexture1() == null && e.getTexture2() == null)
		{
			return false;
		}

		PathData ecPath = new PathData();
		// The mesh outline starts at the shape's own X and Y but uses the rotated width and height
		// from renderShapeToBitmap, so the texture covers the whole rotated shape.
		ecPath.addRectangle(new RectangleF(shape.getX(), shape.getY(), realShapeRect[0].getWidth(), realShapeRect[0].getHeight()));

		e.setProcessedPaths(new List<PathData>());
		e.getProcessedPaths().addItem(ecPath);
		e.setMeshTypeMask(6);
		e.setNormalSmoothingMode(0);
		float ecWidth = 0.0F;
		float ecHeight = height;

		// Half the frame size is the starting translation, with z at ecWidth, which is 0 here.
		Vector3 translation = new Vector3(frameRect.getWidth() / 2.0F, frameRect.getHeight() / 2.0F, ecWidth);
		Vector2 offset = new Vector2(frameRect.getX() + frameRect.getWidth() / 2.0F, frameRect.getY() + frameRect.getHeight() / 2.0F);
		e.setModel(new MeshBuilder(e.getProcessedPaths().get_Item(0), ecHeight, ecWidth, e.getMeshTypeMask(), e.getNormalSmoothingMode(), null, false, e.getRemovePathErrors(), new Nullable<Vector2>(offset.copy())));

		for (int i = 1; i < e.getProcessedPaths().size(); i++)
		{
			e.getModel().addPath(e.getProcessedPaths().get_Item(i), ecHeight, ecWidth, e.getMeshTypeMask(), e.getNormalSmoothingMode(), null, false, e.getRemovePathErrors(), new Nullable<>(offset.copy()));
		}

		if (e.getProcessedPaths().size() > 1)
		{
			e.getModel().scaleToRange(new Vector2(0.0F, 0.0F), new Vector2(1.0F, 1.0F));
		}

		// single-element arrays serve as out parameters
		Vector3 modelPos = new Vector3();
		Vector3 modelSize = new Vector3();
		Vector3[] modelPosHolder = {modelPos};
		Vector3[] modelSizeHolder = {modelSize};
		e.getModel().computeBounds(correctedMatrix.copy(), modelPosHolder, modelSizeHolder);
		modelPosHolder[0].copyTo(modelPos);
		modelSizeHolder[0].copyTo(modelSize);

		// Each axis grows to at least the absolute model position and size under the corrected
		// matrix, e.g. a 200-wide frame gives 100, but bounds with x = -120 raise it to 120.
		translation.setX(GeometryHelper.max(translation.getX(), MathHelper.abs(modelPos.getX()), MathHelper.abs(modelSize.getX())));
		translation.setY(GeometryHelper.max(translation.getY(), MathHelper.abs(modelPos.getY()), MathHelper.abs(modelSize.getY())));
		translation.setZ(GeometryHelper.max(translation.getZ(), MathHelper.abs(modelPos.getZ()), MathHelper.abs(modelSize.getZ())));

		// The canvas size for the view is taken from getLineCap and getLineJoin of the chart data.
		Vector2 canvasSize2 = new Vector2(context.getChartData2().getLineCap(), context.getChartData2().getLineJoin());
		float fov = 0.0F;
		Vector2 viewOffset2 = new Vector2();
		float[] fovHolder = {0.0F};
		Vector2[] viewOffsetHolder = {viewOffset2};
		// computeTransform returns the view matrix and writes the camera distance and view offset
		// into the holders; the camera then sits at (0, 0, fov) looking at the origin with +y up.
		Matrix4x4 viewMatrix = computeTransform(rotationValues, rotationMatrix.copy(), translation.copy(), canvasSize2.copy(), fovHolder, viewOffsetHolder).copy();
		fov = fovHolder[0];
		viewOffsetHolder[0].copyTo(viewOffset2);

		Vector3 lookFrom = new Vector3(0.0F, 0.0F, fov);
		Vector3 lookTo = new Vector3(0.0F, 0.0F, 0.0F);
		Vector3 lookUp = new Vector3(0.0F, 1.0F, 0.0F);
		Matrix4x4 projMatrix = Matrix4x4.lookAt(lookFrom.copy(), lookTo.copy(), lookUp.copy()).copy();
		Vector3 offset3 = lightPosition;
		// Above the inherited scale of 1 the shared applyTransform path is used; otherwise the
		// texture is placed by projecting one corner point.
		if (scale > 1.0F)
		{
			applyTransform(e, correctedMatrix.copy(), rotationMatrix.copy(), projMatrix.copy(), viewMatrix.copy(), offset3.copy(), offset.copy(), viewOffset2.copy());
		}
		else
		{
			// The last vector is the shape's top-left corner relative to the frame centre, with y
			// flipped so that up is positive, and z set to the extrusion depth.
			drawElementToBitmap(e, correctedMatrix.copy(), rotationMatrix.copy(), projMatrix.copy(), viewMatrix.copy(), offset3.copy(), offset.copy(), viewOffset2.copy(), new Vector3(shape.getX() - offset.getX(), offset.getY() - shape.getY(), ecHeight - ecWidth));
		}
		return true;
	}

	private Bitmap renderShapeToBitmap(final ChartLayoutContext context, AutoShape shape, RectangleF[] realShapeRect)
	{
		realShapeRect[0] = new RectangleF(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
		Graphics graphics = context.getChartData2().getGraphics();
		// The first and fourth elements of the target graphics transform scale the bitmap size,
		// falling back to 1 when there is no graphics.
		float resWr = graphics != null ? graphics.getTransform().getElements()[0] : 1.0F;
		float resHr = graphics != null ? graphics.getTransform().getElements()[3] : 1.0F;

		double rotRad = MathHelper.abs(shape.getRotation()) / 180.0 * Math.PI;
		float real = (float) MathHelper.absDouble(MathHelper.sin(rotRad));
		float img = (float) MathHelper.absDouble(MathHelper.cos(rotRad));
		// The bitmap must be large enough to hold the rotated shape, so the space the shape
		// occupies after rotation is computed first; the rasterized shape is then translated
		// back to the position given by the shape X and Y properties
		float rotatedWidth = realShapeRect[0].getWidth() * img + realShapeRect[0].getHeight() * real;
		// Bounding box of the rotated shape, e.g. 100x50 at 30 degrees (sin 0.5, cos about 0.866)
		// gives about 111.6x93.3; at 90 degrees width and height swap to 50x100.
		float rotatedHeight = realShapeRect[0].getWidth() * real + realShapeRect[0].getHeight() * img;
		realShapeRect[0].setWidth(rotatedWidth);
		realShapeRect[0].setHeight(rotatedHeight);
		// Pixel size is the rotated size times the resolution scale and zoom, with 0.5 added
		// before conversion to round.
		int rotatedShapeWidthInImage = Converter.toInt32(rotatedWidth * resWr * getContext().getZoom() + 0.5F, 13);
		int rotatedShapeHeightInImage = Converter.toInt32(rotatedHeight * resHr * getContext().getZoom() + 0.5F, 13);

		final Bitmap shapeBitmap = new Bitmap(rotatedShapeWidthInImage, rotatedShapeHeightInImage, 2498570);
		shapeBitmap.setResolution(96.0F, 96.0F);
		Graphics g = Graphics.fromImage(shapeBitmap);
		try
		{
			g.clear(CaseOption.getTransparent().copy());
		}
		finally
		{
			if (g != null) g.dispose();
		}
		GraphicsRenderer2 context2 = new GraphicsRenderer2(shapeBitmap, rotatedWidth, rotatedHeight);

		try
		{
			float originalRotation = shape.getRotation();
			Object originalDataPath = null;
			ShapeSource rotated;
			// For multiples of 90 degrees the transform only moves the shape to the bitmap origin
			// and the shape keeps its rotation.
			if (originalRotation % 90.0F == 0.0F)
			{
				rotated = new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, -realShapeRect[0].getX(), -realShapeRect[0].getY());
			}
			else
			{
				if (originalRotation <= 180.0F)
				{
					// For other angles the origin is shifted by one side times the sine, so the
					// rotated corners land inside the bitmap, and the rotation is then applied
					// around the shape's corner.
					rotated = new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, -realShapeRect[0].getX() + shape.getHeight() * real, -realShapeRect[0].getY());
				}
				else
				{
					rotated = new ShapeSource(1.0F, 0.0F, 0.0F, 1.0F, -realShapeRect[0].getX(), -realShapeRect[0].getY() + shape.getWidth() * real);
				}

				rotated.rotateAt(shape.getRotation(), new PointF(realShapeRect[0].getX(), realShapeRect[0].getY()));
				// The rotation is cleared during render so that it comes only from the transform,
				// and it is restored right after.
				shape.setRotation(0.0F);
			}

			context2.setTransform(rotated);

			shape.getShapeRenderer().render(context2, context.getChartOptions(), InterruptionToken.getNone());

			shape.setRotation(originalRotation);
		}
		finally
		{
			if (context2 != null) context2.dispose();
		}

		return shapeBitmap;
	}

	private void drawElementToBitmap(BaseRenderer.RenderElement e, Matrix4x4 viewPort, Matrix4x4 projection, Matrix4x4 rotationMatrix, Matrix4x4 originalMatrix, Vector3 lightPosition, Vector2 offset, Vector2 canvasSize, Vector3 offset2)
	{
		// The full matrix chains the first argument, the product of the second and third, and the
		// fourth; it is only used to project the corner point below.
		Matrix4x4 renderMatrix = Matrix4x4.multiply(Matrix4x4.multiply(viewPort, Matrix4x4.multiply(projection, rotationMatrix)), originalMatrix).copy();

		Viewport state = new Viewport();
		state.setView(viewPort.copy());
		state.setProjection(Matrix4x4.multiply(projection, rotationMatrix).copy());
		state.setWorld(originalMatrix.copy());
		state.setCullMode(0);

		Lighting material = Lighting.create();
		material.setAmbient(new Vector3(0.3F, 0.3F, 0.3F));
		material.setDiffuse(viewPort.transformVector(lightPosition.normalized().copy()).copy());
		material.setSpecular(new Vector3(0.3F));
		material.setShininess(5.0F);

		float dpiScale = getContext().getScale();
		// The output bitmap is the canvas size times the context scale, converted to whole pixels.
		int width = Converter.toInt32(canvasSize.getX() * dpiScale, 13);
		int height = Converter.toInt32(canvasSize.getY() * dpiScale, 13);

		Bitmap texture = new Bitmap(width, height);
		try
		{
			Graphics g = Graphics.fromImage(texture);
			try
			{
				Vector4 cornerLocation = renderMatrix.transformHomogeneous(offset2.copy()).copy();
				// The corner is divided by its w component to give normalized coordinates, which
				// are then mapped to pixel positions in the output bitmap.
				IntVector2 scaledCornerLocation = GeometryHelper.toScreen(Vector4.divide(cornerLocation, cornerLocation.getW()).copy(), width, height).copy();

				g.drawImage(e.getTexture1(), scaledCornerLocation.getX(), scaledCornerLocation.getY());

				// The composed bitmap is handed to the context at the frame centre, with the
				// unscaled canvas size and the inherited scale.
				getContext().drawImage(texture, offset.copy(), new IntVector2((int) canvasSize.getX(), (int) canvasSize.getY()), scale);
			}
			finally
			{
				if (g != null) g.dispose();
			}
		}
		finally
		{
			if (texture != null) texture.dispose();
		}
	}
}

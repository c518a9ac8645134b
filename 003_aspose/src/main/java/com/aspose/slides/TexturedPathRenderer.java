/*
 * Builds extruded 3D meshes from a 2D path and projects them through the chart's 3D rotation,
 * texturing the fill and outline with colors or fill textures. renderTexturedPaths runs
 * renderPathTextures once for the fill and once for a visible line, each time passing the other as
 * null. Every pass picks textures, turns the path into one or more processed paths, builds the
 * mesh, sets up the camera the same way as the shape renderer, and always ends in applyTransform.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.GeometryHelper;
import com.aspose.slides.internal.geometry.Matrix4x4;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.util.StateHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.System.Nullable;

class TexturedPathRenderer extends ShapeRendererBase2 {
	public TexturedPathRenderer(RendererContext parentContext) {
		super(parentContext);
	}
	
	public final void renderTexturedPaths(RectangleF frameRect, FillFormatCore fillFormat, LineGeometry line, PathData path, float width, float height, ClipRegion clipRegion) {

		// Fill type 0 skips the fill pass, and an invisible or null line skips the outline pass.
		if (fillFormat != null && fillFormat.getFillType() != 0)
		{
			renderPathTextures(getContext().getShapeInfo(), frameRect.copy(), fillFormat, null, path, width, height, clipRegion);
		}

		if (line != null && line.isVisible())
		{
			renderPathTextures(getContext().getShapeInfo(), frameRect.copy(), null, line, path, width, height, clipRegion);
		}
	}

	private void renderPathTextures(final ChartLayoutContext context, RectangleF frameRect, FillFormatCore fillFormat, LineGeometry line, PathData path, float width, float height, ClipRegion clipRegion)
	{
		// An empty path or missing rotation values draws nothing.
		if (path.getPointCount() == 0)
		{
			return;
		}

		IRotation3D rotation3D = context.getChart().getRotation3D();
		float[] rotationValues = toFloatArray(getRotationValues(rotation3D));
		if (rotationValues == null)
		{
			return;
		}

		Matrix4x4 rotationMatrix = createMatrix(rotation3D).copy();
		Matrix4x4 correctedMatrix = createMatrixFromArray(rotationValues).copy();

		final BaseRenderer.RenderElement e = new BaseRenderer.RenderElement();

		boolean hasFill = false;
		if (fillFormat != null && fillFormat.getFillType() != 0 && fillFormat.getFillType() != -1)
		{
			// Fill type 1 becomes a solid texture of the fill color; other types except 0 and -1
			// go through createFillTexture.
			e.setTexture1(fillFormat.getFillType() != 1 ? createFillTexture(context.getChartData2(), path, fillFormat) : createColorTexture(fillFormat.getFillColor().copy()));
			hasFill = true;
		}

		Nullable createColorTexture = ShapeRasterizer.resolveFillSource(fillFormat, line).copy();

		// The second texture uses the resolved fill source color when there is one, and otherwise
		// reuses the first texture.
		e.setTexture2(Nullable.notEquals(createColorTexture, null) ? createColorTexture(((CaseOption) createColorTexture.getValue()).copy()) : e.getTexture1());

		boolean hasLine = false;
		if (line != null && line.isVisible() && line.getFillData() != null && line.getFillData().getFillType() != 0 && line.getFillData().getFillType() != -1)
		{
			// A line fill format other than the default overrides the second texture; the first
			// texture falls back to it, so a line-only pass still has both.
			if (!CaseOption.isEqual(line.getFillFormat(), CaseOption.DEFAULT))
			{
				e.setTexture2(createColorTexture(line.getFillFormat().toColor()));
			}
			if (e.getTexture1() == null)
			{
				e.setTexture1(e.getTexture2());
			}
			hasLine = true;
		}

		if (e.getTexture1() == null && e.getTexture2() == null)
		{
			return;
		}

		PathData ecPath = path.deepClone();
		e.setProcessedPaths(new List<PathData>());
		e.getProcessedPaths().addItem(ecPath);

		// A fill pass gives mask 6, and a line-only pass starts at 4 and gains 2 below, so both
		// end at 6; the smoothing mode differs between them.
		e.setMeshTypeMask((hasFill ? 2 : 0) | 4);
		e.setNormalSmoothingMode(0);
		float ecWidth = width;
		float ecHeight = height;
		Vector2 lineOffset = new Vector2(0.0F, 0.0F);

		if (!hasFill && line != null)
		{
			StrokeStyle linePath = line.toStroke();
			if (ecWidth != 0.0F)
			{
				// A nonzero extrusion width sets the stroke width to 0 before the stroke is
				// applied to the cloned path.
				linePath.setWidth(0);
			}

			StateHelper.applySuper(ecPath, linePath);

			e.setRemovePathErrors(true);
			e.setMeshTypeMask(e.getMeshTypeMask() | 2);
			e.setNormalSmoothingMode(1);
			Vector2 frame = new Vector2(frameRect.getWidth(), frameRect.getHeight());
			Vector2 linePoint1 = ArrowheadCalculator.computeArrowOffset(line.getBeginArrowheadLength(), line.getBeginArrowheadStyle(), frame.copy(), (float) line.getWidth()).copy();
			Vector2 linePoint2 = ArrowheadCalculator.computeArrowOffset(line.getEndArrowheadLength(), line.getEndArrowheadStyle(), frame.copy(), (float) line.getWidth()).copy();
			// The difference between the end and begin arrowhead offsets later shifts the mesh
			// centre.
			Vector2.subtract(linePoint2, linePoint1).copyTo(lineOffset);

			if ((line.getBeginArrowheadStyle() > 0) || (line.getEndArrowheadStyle() > 0))
			{
				// When either end has an arrowhead, the stroked path is split into several
				// processed paths, which the loop below adds and then scales into the unit range.
				e.setProcessedPaths(splitPaths(ecPath));
			}
		}

		Vector3 translation = new Vector3(frameRect.getWidth() / 2.0F, frameRect.getHeight() / 2.0F, ecWidth);
		Vector2 offset = new Vector2(frameRect.getX() + frameRect.getWidth() / 2.0F, frameRect.getY() + frameRect.getHeight() / 2.0F);
		Vector2.add(offset, lineOffset).copyTo(offset);
		// The first path's mesh comes from the chart object factory, which also gets the chart
		// type and clip region; any further paths use addPath with the element's mask and
		// smoothing settings.
		e.setModel(ChartObjectFactory.createChartObject(e.getProcessedPaths().get_Item(0), ecHeight, ecWidth, new Nullable<>(offset.copy()), context.getChart().getType(), clipRegion).createMesh());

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

		translation.setX(GeometryHelper.max(translation.getX(), MathHelper.abs(modelPos.getX()), MathHelper.abs(modelSize.getX())));
		translation.setY(GeometryHelper.max(translation.getY(), MathHelper.abs(modelPos.getY()), MathHelper.abs(modelSize.getY())));
		translation.setZ(GeometryHelper.max(translation.getZ(), MathHelper.abs(modelPos.getZ()), MathHelper.abs(modelSize.getZ())));

		Vector2 canvasSize2 = new Vector2(context.getChartData2().getLineCap(), context.getChartData2().getLineJoin());
		float fov = 0.0F;
		Vector2 viewOffset2 = new Vector2();
		float[] fovHolder = {0.0F};
		Vector2[] viewOffsetHolder = {viewOffset2};
		Matrix4x4 viewMatrix = computeTransform(rotationValues, rotationMatrix.copy(), translation.copy(), canvasSize2.copy(), fovHolder, viewOffsetHolder).copy();
		fov = fovHolder[0];
		viewOffsetHolder[0].copyTo(viewOffset2);

		Vector3 lookFrom = new Vector3(0.0F, 0.0F, fov);
		Vector3 lookTo = new Vector3(0.0F, 0.0F, 0.0F);
		Vector3 lookUp = new Vector3(0.0F, 1.0F, 0.0F);
		Matrix4x4 projMatrix = Matrix4x4.lookAt(lookFrom.copy(), lookTo.copy(), lookUp.copy()).copy();

		// The light position is computed from the rotation, the fill and line flags and the width,
		// rather than being fixed.
		Vector3 offset3 = computeLightPosition(rotation3D, hasFill, hasLine, width).copy();

		applyTransform(e, correctedMatrix.copy(), rotationMatrix.copy(), projMatrix.copy(), viewMatrix.copy(), offset3.copy(), offset.copy(), viewOffset2.copy());
	}
}

package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.GraphicFrameNonVisualProperties;
import com.aspose.slides.internal.odf.NonVisualFrameProps;
import com.aspose.slides.internal.odf.PartContext;
import com.aspose.slides.internal.odf.ShapeLocks3;
import com.aspose.slides.internal.odf.SlidePart;
import com.aspose.slides.internal.odf.Transform2D2;

/**
 * Reads and writes what every graphic frame carries around its graphic, whatever the graphic is
 * (table, chart, diagram, zoom, legacy diagram or another graphical object): the non-visual
 * properties with the frame locks, and the frame transform.
 */
class ZoomFrameExtWriter
{
	/**
	 * Applies the frame's non-visual properties, locks and transform to the shape. Application
	 * properties (nvPr) are read only from frames that have them.
	 */
	static void readGraphicFrame(GraphicalObject shape, SlidePart frame, ControlContext2 context)
	{
		NonVisualFrameProps nonVisual = frame.getNonVisualProps();
		if (nonVisual != null)
		{
			if (ValueConverter.isInstanceOf(nonVisual, PartContext.class))
				ShapePropertiesWriter.writeShapeIdentity(shape, ((PartContext) nonVisual).getAppProps(), context);
			ShapePropertiesWriter.writeNonVisualProps(shape, nonVisual.getCNvPr(), context);
			if (nonVisual.getCNvGraphicFramePr() != null)
				ShapeLockSync.setGraphicalObjectLockData(shape.getGraphicalObjectLock(),
						nonVisual.getCNvGraphicFramePr().getGraphicFrameLocks());
		}

		Transform2D2 xfrm = frame.getTransform();
		if (xfrm != null)
		{
			PointD[] offset = new PointD[] { new PointD() };
			PointD[] extent = new PointD[] { new PointD() };
			FlipState[] flip = new FlipState[1];
			ShapeFrameHelper.extractTransform(xfrm, offset, extent, flip);

			ShapeBounds2 bounds = shape.getTransform();
			bounds.setOffset(offset[0].copy());
			shape.setSize(extent[0].copy());
			bounds.setRotationAndFlip(flip[0].rotation, (byte)(flip[0].flipH ? 1 : 0), (byte)(flip[0].flipV ? 1 : 0));
		}
	}

	/**
	 * Writes the shape's non-visual properties, locks and frame into the graphic frame. The locks
	 * element is created only when there are locks to write.
	 */
	static void writeGraphicFrame(GraphicalObject shape, SlidePart frame, ChartLoadContext context)
	{
		NonVisualFrameProps nonVisual = frame.getNonVisualProps();
		if (ValueConverter.isInstanceOf(nonVisual, PartContext.class))
			ShapePropertiesWriter.writeApplicationProps(shape, ((PartContext) nonVisual).getAppProps(), context);
		ShapePropertiesWriter.writeDrawingHyperlinks(shape, nonVisual.getCNvPr(), context);

		final GraphicFrameNonVisualProperties frameProps = nonVisual.getCNvGraphicFramePr();
		ShapeLockSync.saveGraphicalObjectLock(shape.getGraphicalObjectLock(), new Func<ShapeLocks3>()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(frameProps) + "GraphicFrameNonVisualProperties.createGraphicFrameLocks()";
			}

			@Override
			public ShapeLocks3 invoke()
			{
				return frameProps.createGraphicFrameLocks();
			}
		});

		if (frame.getTransform() != null)
			ShapeFrameHelper.applyFrame(shape.getFrame(), frame.getTransform());
	}
}

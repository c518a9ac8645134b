/*
 * Walks a graphics path as a PartContext visitor and writes it as PDF path operators: m for each
 * figure's first point, l for the points after it, c for curves and h to close. The atFigureStart
 * flag links the visits: visitGraphicsPath sets it, the first point written clears it, and
 * visitGraphicsPathEnd closes a figure only after something was drawn.
 */
package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.ResultInfo;
import com.aspose.slides.ms.System.ArrayBase;

public class PathSegmentWriter extends PartContext
{
	private final ContentWriter contentWriter;
	/**
	 * True from the start of each figure until its first point is written as a move.
	 */
	private boolean atFigureStart;

	public PathSegmentWriter(ContentWriter contentWriter)
	{
		this.contentWriter = contentWriter;
	}

	@Override
	public void visitGraphicsPath(GraphicsPath figure)
	{
		atFigureStart = true;
	}

	@Override
	public void visitGraphicsPathEnd(GraphicsPath figure)
	{
		// A closed figure with no written points gets no h, because there is no current point to
		// close.
		if (!atFigureStart && figure.isClosed())
			contentWriter.writeToken("h");
	}

	@Override
	public void visitPointPath(PointPath polyline)
	{
		// An empty polyline writes nothing and leaves the flag set, so the next segment still
		// opens the figure.
		if (polyline.getPoints().size() <= 0)
			return;

		for (int i = 0; i < polyline.getPoints().size(); ++i)
		{
			// At figure start point 0 becomes the move target; a later polyline in the same figure
			// draws a line to each of its points, point 0 included.
			if (atFigureStart)
			{
				moveTo(polyline.getPoints().get_Item(0).copy());
				atFigureStart = false;
				continue;
			}

			lineTo(polyline.getPoints().get_Item(i).copy());
		}
	}

	@Override
	public void visitCurveShape(CurveShape curveShape)
	{
		// A curve opens the figure at its start point, or continues it with a line to that point.
		if (atFigureStart)
		{
			moveTo(curveShape.getCurve().getStartPoint().copy());
			atFigureStart = false;
		}
		else
		{
			lineTo(curveShape.getCurve().getStartPoint().copy());
		}

		// The three c operands are control point 1, control point 2 and the end point, in that
		// order.
		PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class),
			3));
		curveShape.getCurve().getControlPoint1().copyTo(points[0]);
		curveShape.getCurve().getControlPoint2().copyTo(points[1]);
		curveShape.getCurve().getEndPoint().copyTo(points[2]);
		writeCurveTo(points);
	}

	private void moveTo(PointF point)
	{
		contentWriter.writeNumber(point.copy());
		contentWriter.writeRaw(" m ");
	}

	private void lineTo(PointF point)
	{
		int length = 1;
		String point_x = ResultInfo.formatNumber(point.getX() / length);
		String point_y = ResultInfo.formatNumber(point.getY() / length);

		contentWriter.writeToken(point_x);
		contentWriter.writeToken(point_y);
		contentWriter.writeRaw("l ");

		while (length > 32767.0f)
			length = ValueConverter.toInt32(length / 32767.0f, 13) + 1;

		for (int i = 1; i < length; ++i)
		{
			contentWriter.writeToken(point_x);
			contentWriter.writeToken(point_y);
			contentWriter.writeRaw("l ");
		}
	}

	private void writeCurveTo(PointF[] points)
	{
		for (int i = 0; i < points.length; i++)
		{
			PointF point = points[i];
			// Points are separated by single spaces with none after the last, and the c operator
			// follows.
			contentWriter.writeNumber(point.copy());
			if (i < points.length - 1)
				contentWriter.writeRaw(" ");
		}

		contentWriter.writeRaw(" c ");
	}
}

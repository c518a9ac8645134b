/*
 * Turns each sub-path of a shape into a sketched PathData. buildSketchPaths walks the point types,
 * sends figure starts to buildLineSegment, straight segments and figure closes to
 * buildScribbleCurve, and Bezier runs to buildArrowHead, then appends each result to one path per
 * sub-path. buildScribbleCurve and computeCurveControlPoints take all randomness from the single
 * SubtractiveRandom through jitterValue. Because of that, the output for a given seed depends on
 * the order in which segments are visited. GeometryMath.createPoints converts points against the
 * shape bounds.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.ft.PathPointData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.font3.GeometryMath;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.SubtractiveRandom;

class SketchPathBuilder
{
	public static PathData[] buildSketchPaths(SubtractiveRandom random, RectangleF bounds, ShapeElement[] subPaths, int sketchType)
	{
		// There is one output path per input sub-path, in the same order.
		PathData[] result = new PathData[subPaths.length];

		int scribbleCoef;
		// The coefficient sets piece length and offsets. For type 1 it is the width as an int plus
		// one, so a width of 34 gives 35. buildArrowHead tests for exactly 35 and 45 and
		// computeCurveControlPoints tests for 45, so a width-derived 35 or 45 takes those branches
		// too.
		switch (sketchType)
		{
			case 1:
			{
				scribbleCoef = ValueConverter.toInt32(Float.valueOf(bounds.getWidth()), 13) + 1;
				break;
			}
			case 2:
			{
				scribbleCoef = 45;
				break;
			}
			default:
			{
				scribbleCoef = 35;
				break;
			}
		}

		for (int num1 = 0; num1 < subPaths.length; num1++)
		{
			PathData path = new PathData();

			PathPointData pathData = new PathPointData(subPaths[num1].getPathData());
			PointF startPoint = PointF.EMPTY.copy();
			// i indexes the type array and j the point array, and both move together, one type per
			// point.
			int i = 0;
			int j = 0;
			while (i < pathData.getTypes().length)
			{
				// The low three bits give the point kind, while bit 128 is tested separately below
				// to close the figure.
				int type = pathData.getTypes()[i] & 255 & 7;

				// start of a figure
				if (type == 0)
				{
					PathData lineData = buildLineSegment(pathData.getPoints()[j].copy(), bounds.copy());
					path.appendData(lineData.getCommandTypes(), lineData.getCoordinates());
					// Remembering the figure's first point lets the close step below draw back to
					// it.
					pathData.getPoints()[j].copyTo(startPoint);
				}

				// straight line, drawn as a hand-drawn curve
				if (type == 1)
				{
					// This reads the previous point, so a kind-1 entry cannot be the first point
					// of the path.
					PathData curveData = buildScribbleCurve(random, pathData.getPoints()[j - 1].copy(), pathData.getPoints()[j].copy(), bounds.copy(), scribbleCoef);
					path.appendData(curveData.getCommandTypes(), curveData.getCoordinates());
				}

				// bezier curve, uses the two following points as well
				if (type == 3)
				{
					// This uses the previous point, this one and the next two. Skipping two extra
					// entries leaves i and j on the run's last point, so the close test below
					// reads that point's flag.
					PathData arrowData = buildArrowHead(new PointF[]{pathData.getPoints()[j - 1], pathData.getPoints()[j], pathData.getPoints()[j + 1], pathData.getPoints()[j + 2]}, bounds.copy(), scribbleCoef);
					path.appendData(arrowData.getCommandTypes(), arrowData.getCoordinates());
					i += 2;
					j += 2;
				}

				// closed figure: draw back to its start point
				if ((pathData.getTypes()[i] & 255 & 128) != 0)
				{
					PathData closeData = buildScribbleCurve(random, pathData.getPoints()[j].copy(), startPoint.copy(), bounds.copy(), scribbleCoef);
					path.appendData(closeData.getCommandTypes(), closeData.getCoordinates());
					// A lone 0 command with no coordinates follows the closing curve.
					path.appendData(new byte[]{0}, null);
				}

				i++;
				j++;
			}

			// The size is the bounds scaled by 12700, so a height of 10 becomes 127000.
			path.setHeight(ValueConverter.castToInt32(bounds.getHeight() * 12700.0f, 13));
			path.setWidth(ValueConverter.castToInt32(bounds.getWidth() * 12700.0f, 13));
			// Only a stroke source of 1 marks the path as stroked.
			path.setStroked(subPaths[num1].getStrokeSource() == 1);
			result[num1] = path;
		}

		return result;
	}

	/**
	 * Emits a single kind-1 command holding just the given point, converted against bounds with a
	 * new Matrix.
	 */
	private static PathData buildLineSegment(PointF start, RectangleF bounds)
	{
		List<Byte> types = new List<Byte>();
		byte lineTo = 1;
		types.addItem(lineTo);

		List<PointF> points = new List<PointF>();
		points.addItem(start.copy());

		List<Long> pptxPoints = GeometryMath.createPoints(points.toArray(new PointF[0]), bounds.copy(), new Matrix());

		return new PathData(types, pptxPoints);
	}

	/**
	 * Splits start-to-finish into cubic pieces. While the remaining distance is at least twice a
	 * jittered offset (0.8 to 1.0 times scribbleCoef), it steps 1/int(distance/offset) of the way
	 * toward finish, and then a final piece reaches finish exactly.
	 */
	private static PathData buildScribbleCurve(SubtractiveRandom random, PointF start, PointF finish, RectangleF bounds, int scribbleCoef)
	{
		PointF[] prev = null;
		List<Byte> types = new List<Byte>();
		byte curveTo = 5;
		List<PointF> points = new List<PointF>();
		float distance = GeometryMath.distance(start.copy(), finish.copy());
		float offset = scribbleCoef * jitterValue(random, 0.8f, 1.0f);
		// Example with every jitter at 1.0, distance 140 and offset 35: the first piece covers a
		// quarter (35), the next a third of 105 (35), then half of 70 (35). The remaining 35 ends
		// the loop.
		while (distance / offset >= 2.0f)
		{
			float steps = distance / offset;
			float x = start.getX() + (finish.getX() - start.getX()) / ValueConverter.toInt32(steps, 13);
			float y = start.getY() + (finish.getY() - start.getY()) / ValueConverter.toInt32(steps, 13);
			PointF endControl = new PointF(x, y);
			PointF[] controls = computeCurveControlPoints(random, start.copy(), endControl.copy(), scribbleCoef);
			if (prev != null)
			{
				// mirror the previous control point to keep the joint smooth
				controls[0] = new PointF(start.getX() + (start.getX() - prev[1].getX()), start.getY() + (start.getY() - prev[1].getY()));
			}
			points.addItem(controls[0].copy());
			points.addItem(controls[1].copy());
			points.addItem(endControl.copy());
			// start is always the caller's copy, so moving it to the piece end affects only this
			// call.
			endControl.copyTo(start);
			types.addItem(curveTo);
			prev = controls;
			distance = GeometryMath.distance(start.copy(), finish.copy());
			offset = scribbleCoef * jitterValue(random, 0.8f, 1.0f);
		}
		// The last piece is also mirrored when earlier pieces exist. Each piece adds three points
		// and one command.
		PointF[] controls = computeCurveControlPoints(random, start.copy(), finish.copy(), scribbleCoef);
		if (prev != null)
		{
			controls[0] = new PointF(start.getX() + (start.getX() - prev[1].getX()), start.getY() + (start.getY() - prev[1].getY()));
		}
		points.addItem(controls[0].copy());
		points.addItem(controls[1].copy());
		points.addItem(finish.copy());
		types.addItem(curveTo);

		List<Long> pptxPoints = GeometryMath.createPoints(points.toArray(new PointF[0]), bounds.copy(), new Matrix());

		return new PathData(types, pptxPoints);
	}

	/**
	 * Redraws a Bezier run without randomness. The first control moves by +x and −y, and the
	 * second by −x and +y, each by its leg's absolute extent divided by lengthCoef (6 for
	 * coefficient 35, 8 for 45, otherwise 10). The end point is kept. With coefficient 35, (0,0)
	 * to (60,30) gives a first control of (70,25).
	 */
	private static PathData buildArrowHead(PointF[] segment, RectangleF bounds, int scribbleCoef)
	{
		List<Byte> types = new List<Byte>();
		byte curveTo = 5;
		types.addItem(curveTo);

		float lengthCoef = 10.0f;
		if (scribbleCoef == 35)
		{
			lengthCoef = 6.0f;
		}
		else if (scribbleCoef == 45)
		{
			lengthCoef = 8.0f;
		}

		List<PointF> points = new List<PointF>();
		float catet1 = MathHelper.abs(segment[1].getX() - segment[0].getX()) / lengthCoef;
		float catet2 = MathHelper.abs(segment[1].getY() - segment[0].getY()) / lengthCoef;
		points.addItem(new PointF(segment[1].getX() + catet1, segment[1].getY() - catet2));
		catet1 = MathHelper.abs(segment[3].getX() - segment[2].getX()) / lengthCoef;
		catet2 = MathHelper.abs(segment[3].getY() - segment[2].getY()) / lengthCoef;
		points.addItem(new PointF(segment[2].getX() - catet1, segment[2].getY() + catet2));
		points.addItem(segment[3].copy());

		List<Long> pptxPoints = GeometryMath.createPoints(points.toArray(new PointF[0]), bounds.copy(), new Matrix());

		return new PathData(types, pptxPoints);
	}

	/**
	 * Places one control point 1/coef of the chord in from each end, with coef drawn from 2 to 5.
	 * Each point is then shifted by createOffsetExtent using a random amount within ±chord/10
	 * (chord/25 for coefficient 45), capped at ±12. A chord of 200 at 35 gives ±20, which is
	 * capped to ±12. Each call makes three random draws.
	 */
	private static PointF[] computeCurveControlPoints(SubtractiveRandom nextFloat, PointF curveStart, PointF curveFinish, int scribbleCoef)
	{
		PointF[] points = (PointF[])ArrayHelper.unwrap(ArrayHelper.createInstance(ValueConverter.toType(PointF.class), 2));
		float coef = jitterValue(nextFloat, 2.0f, 5.0f);
		float deltaX = (curveFinish.getX() - curveStart.getX()) / MathHelper.abs(coef);
		float deltaY = (curveFinish.getY() - curveStart.getY()) / MathHelper.abs(coef);

		float arrowLength = GeometryMath.distance(curveStart.copy(), curveFinish.copy());
		float lengthCoef = 10.0f;
		if (scribbleCoef == 45)
		{
			lengthCoef = 25.0f;
		}
		float offset = arrowLength / lengthCoef;
		float min = MathHelper.max(-offset, -12.0f);
		float real = MathHelper.min(offset, 12.0f);
		float newX = jitterValue(nextFloat, min, real);

		ShapeContext layout = GeometryMath.createOffsetExtent(curveStart.copy(), curveFinish.copy(), newX).copy();

		PointF tmp = new PointF(curveStart.getX() + deltaX, curveStart.getY() + deltaY);
		PointF.add(tmp, layout).copyTo(points[0]);

		min = MathHelper.max(-offset, -12.0f);
		real = MathHelper.min(offset, 12.0f);
		newX = jitterValue(nextFloat, min, real);

		GeometryMath.createOffsetExtent(curveStart.copy(), curveFinish.copy(), newX).copyTo(layout);

		tmp = new PointF(curveFinish.getX() - deltaX, curveFinish.getY() - deltaY);
		PointF.add(tmp, layout).copyTo(points[1]);
		return points;
	}

	/**
	 * Draws in steps of 0.0001: both limits are scaled by 10000 and rounded with roundToEven, then
	 * the integer is divided back. For example, 0.8 to 1.0 becomes nextRange(8000, 10000), and a
	 * draw of 9137 returns 0.9137.
	 */
	static float jitterValue(SubtractiveRandom nextFloat, float min, float max)
	{
		return nextFloat.nextRange(ValueConverter.toInt32(MathHelper.roundToEven(min * 10000.0), 14), ValueConverter.toInt32(MathHelper.roundToEven(max * 10000.0), 14)) / 10000.0f;
	}
}

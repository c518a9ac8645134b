package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Collects path points with a parallel list of type codes (0 start, 1 line, 3 bezier, 0x80 closes
 * the figure) and can transform and flatten them.
 */
public class PathBuilder
{
	/** Origin used for scaling, flipping and rotating points. */
	private PointF startPoint = new PointF();
	/** Current translation. */
	private Vector2D translation = new Vector2D();
	/** Current scale. */
	private Vector2D scale = new Vector2D();
	/** Current rotation. */
	private double rotation;
	/** Mirrors x coordinates. */
	private boolean flipX;
	/** Mirrors y coordinates. */
	private boolean flipY;
	/** Indicates that some segment was started by moving to point, line or curve.
	 * When it is false, the next added segment starts with a MoveTo marker. */
	private boolean segmentStarted;
	/** Holds coordinates of points in path. */
	private List<PointF> points = null;
	/** Holds type of every point in path. */
	private List<Integer> pointTypes = null;
	/** Enables corners smoothing. */
	private boolean smoothCorners = true;

	/**
	 * Creates a new instance of PathBuilder with default settings.
	 */
	public PathBuilder()
	{
		initDefaults();
		resetLists();
	}

	/**
	 * Creates a new instance of PathBuilder with default settings.
	 * 
	 * @param unused  Not used.
	 */
	public PathBuilder(int unused)
	{
		initDefaults();
		resetLists();
	}

	/**
	 * Creates an instance of PathBuilder
	 * with points and point types taken from the given path data.
	 * 
	 * @param pathData  Contains data to initialize internal fields to correctly build a path.
	 * @param scaleMultiplier  Scale units to points.
	 */
	public PathBuilder(PathData pathData, float scaleMultiplier)
	{
		initDefaults();
		resetLists();

		// Copies the source points only when the graphics path has a current point, so an empty
		// source path leaves both lists empty.
		if (pathData.getShape().getCurrentPoint() != null)
		{
			PointF[] emfPoints = pathData.getPathPoints();
			byte[] emfTypes = pathData.getPathTypes();
			PointF tmpPoint;
			for (int i = 0; i < emfPoints.length; i++)
			{
				tmpPoint = emfPoints[i].copy();

				// The mask reads the type byte as unsigned, so a closed-figure flag gives 0x81 or
				// 0x83 rather than a negative int.
				pointTypes.addItem( emfTypes[i] & 0xFF );
				// Every coordinate is multiplied, so with a multiplier of 2 the point (3, 4) is
				// stored as (6, 8).
				points.addItem( new PointF(tmpPoint.getX() * scaleMultiplier, tmpPoint.getY() * scaleMultiplier) );
			}
		}
	}

	/** Clears the points and their types. */
	public final void reset()
	{
		resetLists();
	}

	/** Clears all the lists, instanciates points and pointTypes. */
	public final void resetLists()
	{
		points = new List<PointF>();
		pointTypes = new List<Integer>();
		// Clearing the flag makes the next added segment start with a MoveTo marker instead of
		// continuing the previous figure.
		segmentStarted = false;
	}

	/** Initialize transformation fields. */
	public final void initDefaults()
	{
		translation = new Vector2D(0.0, 0.0);
		scale = new Vector2D(1.0, 1.0);
		rotation = 0;
		setFlip(false, false);
		startPoint = new PointF(0.0f, 0.0f);
	}

	/** Add line to points list. Two points that represent line with given coordinates
	 * are added to points list and the line type is added to pointTypes list. */
	public final void addLine(PointF start, PointF end)
	{
		addLineCoords(start.getX(), start.getY(), end.getX(), end.getY());
	}

	public final void addLineCoords(double xStart, double yStart,
			double xEnd, double yEnd)
	{
		// Both endpoints are stored, but only two types are added: the marker for the start point
		// and 1 for the end.
		points.addItem( new PointF((float) xStart, (float) yStart) );
		points.addItem( new PointF((float) xEnd, (float) yEnd) );
		addSegmentMarker();
		pointTypes.addItem( 1 );
	}

	/** Add bezier curve to points list. Four points that represent bezier
	 * curve with given coordinates are added to points list
	 * and the bezier type is added to pointTypes list. */
	public final void addCurve(PointF start, PointF ctrl1, PointF ctrl2, PointF end)
	{
		addCurveCoords(start.getX(), start.getY(), ctrl1.getX(), ctrl1.getY(), ctrl2
				.getX(), ctrl2.getY(), end.getX(), end.getY());
	}

	public final void addCurveCoords(double xStart, double yStart, double xCtrl1, double yCtrl1,
		double xCtrl2, double yCtrl2, double xEnd, double yEnd)
	{
		points.addItem( new PointF((float) xStart, (float) yStart) );
		points.addItem( new PointF((float) xCtrl1, (float) yCtrl1) );
		points.addItem( new PointF((float) xCtrl2, (float) yCtrl2) );
		points.addItem( new PointF((float) xEnd, (float) yEnd) );
		// The start point gets 0 or 1 from the marker and the other three points get 3, so the two
		// lists stay the same length.
		addSegmentMarker(); // For every new segment there's one point with MoveTo marker.
		pointTypes.addItem( 3 );
		pointTypes.addItem( 3 );
		pointTypes.addItem( 3 );
	}

	/** Split arc into bezier curves (one per 90 degrees of sweep) and add it to points list.
	 * PointTypes for bezier curve are added to pointTypes list.
	 * 
	 * @param centerX  X coordinate of center of ellipse (circle).
	 * @param centerY  Y coordinate of center of ellipse (circle).
	 * @param radiusX  Radius of ellipse in horizontal direction.
	 * @param radiusY  Radius of ellipse in vertical direction.
	 * @param startAngle  Angle to start arc drawing.
	 * @param sweepAngle  Angle to continue arc drawing.
	 * @return End point of the added arc.
	 */
	public final PointF addArc(double centerX, double centerY,
		double radiusX, double radiusY, double startAngle,
		double sweepAngle)
	{
		return addArcSegment(centerX, centerY, radiusX, radiusY, startAngle,
			sweepAngle, (byte) 2);
	}

	/**
	 * Marks the figure as closed by setting 0x80 on the last type; an empty list only clears the
	 * started flag.
	 */
	public final void setLastPointClosed()
	{
		segmentStarted = false;
		if (pointTypes.size() > 0)
		{
			// The flag is combined with the existing type, so a bezier end point becomes 0x83 and
			// a line end point 0x81.
			pointTypes.set_Item(pointTypes.size() - 1, pointTypes.get_Item(pointTypes.size() - 1) | 0x80);
		}
	}

	/** Apply all transformations to all points in points list.
	 */
	public final void transform()
	{
		PointF tempPoint;
		// Scale and flip act around startPoint; this scaled copy of it adds the scale's offset
		// back in the translation step.
		PointF flipCenterPoint = new PointF((float) (startPoint.getX() * scale.getReal()),
				(float) (startPoint.getY() * scale.getImaginary())); // Serves as a center of translation for flip&scale operations.
		byte xOrientation = (byte) (flipX ? -1 : 1);
		byte yOrientation = (byte) (flipY ? -1 : 1);
		final double angle = rotation * Math.PI / 180;
		final double cos = IndexMath.cos(angle);
		final double sin = IndexMath.sin(angle);

		tempPoint = new PointF();
		for (int i = 0; i < points.size(); i++)
		{
			points.get_Item(i).copyTo(tempPoint);
			tempPoint.setX((float) (startPoint.getX() + (tempPoint.getX() - startPoint
					.getX())
					* scale.getReal() * xOrientation));
			tempPoint.setY((float) (startPoint.getY() + (tempPoint.getY() - startPoint
					.getY())
					* scale.getImaginary() * yOrientation));
			// Rotation is skipped below one millionth of a degree, so an unrotated path keeps its
			// exact float coordinates.
			if (IndexMath.abs(rotation) > 1.0E-06D)
			{
				// transform point a1' = start + (a1 - start) * R
				float dx = tempPoint.getX() - startPoint.getX();
				float dy = tempPoint.getY() - startPoint.getY();
				tempPoint.setX((float) (startPoint.getX() + dx * cos - dy * sin));
				tempPoint.setY((float) (startPoint.getY() + dx * sin + dy * cos));
			}
			// With startPoint (10, 0), scale 2 and no rotation, x=10 becomes 10 and then gets 10 +
			// translation added, placing it at 20 + translation.
			tempPoint.setX(tempPoint.getX()
					+ (float) (translation.getReal() 
					+ (flipCenterPoint.getX() - startPoint.getX())));
			tempPoint.setY(tempPoint.getY()
					+ (float) (translation.getImaginary() 
						+ (flipCenterPoint.getY() - startPoint.getY())));

			// The temporary point is reused on every pass, so a copy has to be stored.
			points.set_Item(i, tempPoint.copy());
		}
	}

	public final void flush()
	{
	}

	/** Replaces every bezier segment with the points produced by the curve flattener;
	 * the new points get the line type.
	 */
	public final void convertToBeziers()
	{
		// Bezier points come in runs of three (two controls and an end), each run following the
		// point before it.
		int endPointCount = points.size();
		if (endPointCount < 1)
			return;

		List<PointF> endPoints = new List<PointF>();
		List<Integer> endPointTypes = new List<Integer>();
		PointF lastEndPoint = new PointF(0.0f, 0.0f);
		int i = 0;

		boolean flatten = false;
		while (i < endPointCount)
		{
			// Type bits 0 and 1 are 3 only for bezier points; start and line points are copied
			// unchanged.
			if ((pointTypes.get_Item(i) & 3) < 3) // Only bezier points are smoothed.
			{
				endPoints.addItem( points.get_Item(i).copy() );
				endPointTypes.addItem( pointTypes.get_Item(i) );
				points.get_Item(i).copyTo(lastEndPoint);
				i++; // Next point.
			}
			else
			{
				// Curve will be smoothed.
				flatten = true;
				// An incomplete run at the end is skipped without producing any points, yet it
				// still sets the flag that replaces the lists.
				if (i + 2 < endPointCount) // Current curve still not been processed and segment contains at least 3 points.
				{
					// The flattener appends the points of this bezier segment to endPoints.
					CurveFlattener cFlattener = new CurveFlattener();
					cFlattener.setEnabled(smoothCorners);
					List<PointF>[] _holder_endPoints = new List[]{endPoints};
					cFlattener.flatten(lastEndPoint.copy(), 
						points.get_Item(i).copy(), 
						points.get_Item(i + 1).copy(), 
						points.get_Item(i + 2).copy(),
						_holder_endPoints);
					endPoints = _holder_endPoints[0];

					// Save last point of current segment and process next segment.
					points.get_Item(i + 2).copyTo(lastEndPoint); // Last point of line or curve.

					// The flattener only appends points, so each new point gets the line type to
					// keep both lists the same length.
					while (endPointTypes.size() < endPoints.size())
					{
						endPointTypes.addItem( 1 ); // Insert simple line segments instead of bezier.
					}
					// The close flag of the bezier end point moves to the last flattened point as
					// 129 (a line with 0x80 set).
					if (((pointTypes.get_Item(i + 2) & 0x80) == 0x80))
						endPointTypes.set_Item(endPointTypes.size() - 1, 129);
				}

				i += 3; // Next segment.
			}
		}
		// When there are no bezier points the original lists are kept unchanged.
		if (flatten)
		{
			points.clear();
			pointTypes.clear();
			points = endPoints;
			pointTypes = endPointTypes;
		}
	}

	/** Apply translation or replace translation. */
	public final void moveTo(double xTranslation, double yTranslation,
			boolean inAddition)
	{
		// With inAddition true the offsets add to the current translation; otherwise they replace
		// it.
		if (inAddition)
			Vector2D.add(translation, new Vector2D(xTranslation,
					yTranslation)).copyTo(translation);
		else
			translation = new Vector2D(xTranslation, yTranslation);
	}

	/** Apply scale or replace scale. */
	public final void scaleTo(double xScale, double yScale, boolean inAddition)
	{
		// With inAddition true the factors multiply into the current scale, so applying 2 twice
		// gives 4.
		if (inAddition)
			scale = new Vector2D(scale.getReal() * xScale, scale.getImaginary()
					* yScale);
		else
			scale = new Vector2D(xScale, yScale);
	}

	/**
	 * Sets the flip flags used by transform().
	 * 
	 * @param isItFlippedX  Mirrors x coordinates.
	 * @param isItFlippedY  Mirrors y coordinates.
	 */
	public final void setFlip(boolean isItFlippedX, boolean isItFlippedY)
	{
		flipX = isItFlippedX;
		flipY = isItFlippedY;
	}

	/** Find intesection of two lines.
	 */
	private PointF intersectLines(PointF p1, double line1Dx, double line1Dy,
			PointF p2, double line2Dx, double line2Dy)
	{
		double intersectionX = 0;
		double intersectionY = 0;

		// Each branch solves for the axis along which the chosen line changes least, so the
		// division by that line's slope stays well conditioned.
		if (IndexMath.abs(line1Dy) <= IndexMath.abs(line1Dx)
				&& IndexMath.abs(line1Dy) < IndexMath.abs(line2Dy))
		{
			// Line 1 is horisontal.
			intersectionY = (line1Dx * line2Dy * p1.getY() - line2Dx * line1Dy
					* p2.getY()
					+ line1Dy * line2Dy * (p2.getX() - p1.getX()))
					/ (line1Dx * line2Dy - line2Dx * line1Dy);
			intersectionX = p2.getX()
					+ line2Dx * (intersectionY - p2.getY()) / line2Dy;

			return new PointF((float) intersectionX, (float) intersectionY);
		}
		if (IndexMath.abs(line2Dy) <= IndexMath.abs(line2Dx)
				&& IndexMath.abs(line2Dy) < IndexMath.abs(line1Dy))
		{
			// Line 2 is horisontal.
			intersectionY = (line1Dx * line2Dy * p1.getY() - line2Dx * line1Dy
					* p2.getY()
					+ line1Dy * line2Dy * (p2.getX() - p1.getX()))
					/ (line1Dx * line2Dy - line2Dx * line1Dy);
			intersectionX = p1.getX()
					+ line1Dx * (intersectionY - p1.getY()) / line1Dy;

			return new PointF((float) intersectionX, (float) intersectionY);
		}

		if (IndexMath.abs(line1Dx) <= IndexMath.abs(line1Dy)
				&& IndexMath.abs(line1Dx) < IndexMath.abs(line2Dx))
		{
			// Line 1 is vertical.
			intersectionX = (line1Dx * line2Dy * p2.getX() - line2Dx * line1Dy
					* p1.getX()
					+ line2Dx * line1Dx * (p1.getY() - p2.getY()))
					/ (line1Dx * line2Dy - line2Dx * line1Dy);
			intersectionY = p2.getY()
					+ line2Dy * (intersectionX - p2.getX()) / line2Dx;

			return new PointF((float) intersectionX, (float) intersectionY);
		}
		if (IndexMath.abs(line2Dx) <= IndexMath.abs(line2Dy)
				&& IndexMath.abs(line2Dx) < IndexMath.abs(line1Dx))
		{
			// Line 2 is vertical.
			intersectionX = (line1Dx * line2Dy * p2.getX() - line2Dx * line1Dy
					* p1.getX()
					+ line2Dx * line1Dx * (p1.getY() - p2.getY()))
					/ (line1Dx * line2Dy - line2Dx * line1Dy);
			intersectionY = p1.getY()
					+ line1Dy * (intersectionX - p1.getX()) / line1Dx;

			return new PointF((float) intersectionX, (float) intersectionY);
		}

		// For parallel lines return half way between points.
		return new PointF((p1.getX() + p2.getX()) / 2,
				(p1.getY() + p2.getY()) / 2);
	}

	/** Approximate an elliptical arc with one bezier segment.
	 *
	 * @param radiusX  Radius of ellipse in horizontal direction.
	 * @param radiusY  Radius of ellipse in vertical direction.
	 * @param startAngle  Angle to start arc drawing.
	 * @param sweepAngle  Angle to continue arc drawing.
	 * @return Returns four points that represent bezier segment.
	 */
	private PointF[] arcToBeziers(double radiusX, double radiusY,
			double startAngle, double sweepAngle)
	{
		PointF[] bezierPoints = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), 4));
		double r1;
		double r2;
		PointF control;
		double length;
		PointF tangent1;
		PointF tangent2;

		// The second angle is absolute, so a start of 30 and a sweep of 90 give an end angle of
		// 120 degrees.
		final double sa = startAngle * Math.PI / 180;
		final double sweep = (startAngle + sweepAngle) * Math.PI / 180;

		final double r12 = radiusX * radiusX;
		final double r22 = radiusY * radiusY;
		// e is the squared eccentricity; the polar radius r = sqrt(ry^2 / (1 - e*cos^2)) equals
		// radiusY at 90 degrees and radiusX at 0 degrees.
		final double e = 1.0 - r22 / r12;

		// First bezier points.
		final double cosStart = IndexMath.cos(sa);
		r1 = IndexMath.sqrt(r22 / (1 - e * cosStart * cosStart));
		bezierPoints[0] = new PointF((float) (r1 * cosStart),
				(float) (r1 * IndexMath.sin(sa)));

		// Last bezier point.
		final double cosEnd = IndexMath.cos(sweep);
		r2 = IndexMath.sqrt(r22 / (1 - e * cosEnd * cosEnd));
		bezierPoints[3] = new PointF((float) (r2 * cosEnd),
				(float) (r2 * IndexMath.sin(sweep)));

		// Find Intermediate bezier points.
		control = new PointF((bezierPoints[0].getX() + bezierPoints[3].getX()) / 2.0F,
				(bezierPoints[0].getY() + bezierPoints[3].getY()) / 2.0F);
		// The chord midpoint is pushed out toward the ellipse by 4/3 of the gap, following the
		// usual bezier arc approximation.
		length = IndexMath.sqrt( 
			IndexMath.pow((radiusY * 
				control.getX()) / radiusX, 2.0) 
			+ control.getY() * control.getY() );
		if (IndexMath.abs(length) < 1e-10)
		{
			control = new PointF(0.0f, 0.0f);
		}
		else
		{
			control = new PointF(
					(float) (control.getX() + 4.0
							* ((control.getX() * radiusY) / length - control
									.getX()) / 3.0),
					(float) (control.getY() + 4.0
							* ((control.getY() * radiusY) / length - control
									.getY()) / 3.0));
		}

		// Find first and last tangent. From ellipse representation
		// we may calculate first and last tangents x coordinate.
		tangent1 = new PointF((float) (bezierPoints[0].getX() - bezierPoints[0]
				.getY()
				* radiusX / radiusY),
				(float) (bezierPoints[0].getY() + bezierPoints[0].getX()
						* radiusY / radiusX));
		tangent2 = new PointF((float) (bezierPoints[3].getX() + bezierPoints[3]
				.getY()
				* radiusX / radiusY),
				(float) (bezierPoints[3].getY() - bezierPoints[3].getX()
						* radiusY / radiusX));

		// Find the intersection of two lies.
		intersectLines(bezierPoints[0].copy(), tangent1.getX()
				- bezierPoints[0].getX(), tangent1.getY()
				- bezierPoints[0].getY(), control.copy(), bezierPoints[3].getX()
				- bezierPoints[0].getX(), bezierPoints[3].getY()
				- bezierPoints[0].getY()).copyTo(bezierPoints[1]);
		intersectLines(bezierPoints[3].copy(), tangent2.getX()
				- bezierPoints[3].getX(), tangent2.getY()
				- bezierPoints[3].getY(), control.copy(), bezierPoints[3].getX()
				- bezierPoints[0].getX(), bezierPoints[3].getY()
				- bezierPoints[0].getY()).copyTo(bezierPoints[2]);

		return bezierPoints;
	}

	/**
	 * Add MoveTo operator to the path if current segment has not assigned.
	 */
	private void addSegmentMarker()
	{
		if (segmentStarted)
			pointTypes.addItem( 1 );
		else
		{
			segmentStarted = true;
			pointTypes.addItem( 0 );
		}
	}

	private PointF[] splitArc(double radiusX, double radiusY,
			double startAngle, double sweepAngle)
	{
		// Normalize angles.
		double startAngleTemp = startAngle;
		double sweepAngleTemp = sweepAngle;

		// Only full turns beyond plus or minus 360 are removed, so a start of 370 becomes 10 while
		// -350 stays as it is.
		while (startAngleTemp > 360.0)
		{
			startAngleTemp -= 360.0;
		}
		while (startAngleTemp < -360.0)
		{
			startAngleTemp += 360.0;
		}

		// Start point is added for the first segment only.
		boolean centerIncluded = true;

		PointF sPoint;
		PointF[] adjSweep;
		List<PointF> sweeps = new List<PointF>();

		// One bezier curve per 90 degrees of sweep.
		int k = ValueConverter.toInt32( IndexMath.abs(sweepAngleTemp), 14) / 90;
		if (k * 90 < IndexMath.abs(sweepAngleTemp))
		{
			k++;
		}
		// A zero sweep gives k of 0, so no curves are made and the caller sees fewer than four
		// points.
		double sd = (sweepAngleTemp / k);
		for (int i = 0; i < k; i++)
		{
			adjSweep = arcToBeziers(radiusX, radiusY, startAngleTemp + i * sd, sd);
			if (centerIncluded)
			{
				// Neighbouring curves share their end and start points, so k curves produce 3k+1
				// points.
				sPoint = adjSweep[0];
				sweeps.addItem( sPoint.copy() );

				centerIncluded = false;
			}

			for (byte s = 1; s < 4; ++s)
			{
				sweeps.addItem( adjSweep[s].copy() );
			}
		}

		return sweeps.toArray(new PointF[0]);
	}

	/**
	 * The common method to add arc to points list.
	 * 
	 * @param centerX  X coordinate of center of ellipse (circle).
	 * @param centerY  Y coordinate of center of ellipse (circle).
	 * @param radiusX  Radius of ellipse in horizontal direction.
	 * @param radiusY  Radius of ellipse in vertical direction.
	 * @param startAngle  Angle to start arc drawing.
	 * @param sweepAngle  Angle to continue arc drawing.
	 * @param transformMode  Shift applied to the arc. Possible values:
	 * <ul>
	 * <li>1: The end point of the arc is placed at the center point;</li>
	 * <li>2: The start point of the arc is placed at the center point;</li>
	 * <li>Any other value: The arc is shifted by the center point plus the radii.</li>
	 * </ul>
	 * @return For mode 1 the start point, for mode 2 the end point of the added arc, otherwise the center point.
	 */
	private PointF addArcSegment(double centerX, double centerY, double radiusX,
			double radiusY, double startAngle, double sweep, byte transformMode)
	{
		PointF endPoint = new PointF((float) centerX, (float) centerY);

		// Radii are used as absolute values here, but the default shift below adds the signed
		// radii.
		PointF[] adjacentSweeps = splitArc(IndexMath.abs(radiusX),
				IndexMath.abs(radiusY), startAngle, sweep);
		if (adjacentSweeps.length < 4) // At least one bezier segment (4 points) is needed.
		{
			return endPoint;
		}

		PointF startArcPoint = new PointF(adjacentSweeps[0].getX(), adjacentSweeps[0]
				.getY());
		PointF endArcPoint = new PointF(
				adjacentSweeps[adjacentSweeps.length - 1].getX(),
				adjacentSweeps[adjacentSweeps.length - 1].getY());

		double dx = centerX + radiusX;
		double dy = centerY + radiusY;

		switch (transformMode)
		{
			case 1:
				dx = centerX - endArcPoint.getX();
				dy = centerY - endArcPoint.getY();
				endPoint = new PointF((float) (startArcPoint.getX() + dx),
						(float) (startArcPoint.getY() + dy));
				break;
			case 2:
				dx = centerX - startArcPoint.getX();
				dy = centerY - startArcPoint.getY();
				endPoint = new PointF((float) (endArcPoint.getX() + dx),
						(float) (endArcPoint.getY() + dy));
				break;
		}

		// Move to the first sweep start point.
		points.addItem( new PointF((float) (startArcPoint.getX() + dx),
				(float) (startArcPoint.getY() + dy)) );
		addSegmentMarker();
		// The points between the first and the last one are bezier points.
		for (int i = 1; (i + 1) < adjacentSweeps.length; i++)
		{
			points.addItem( new PointF((float) (adjacentSweeps[i].getX() + dx),
					(float) (adjacentSweeps[i].getY() + dy)) );
			pointTypes.addItem( 3 );
		}
		// Adding last point of sweep.
		points.addItem( new PointF((float) (endArcPoint.getX() + dx),
				(float) (endArcPoint.getY() + dy)) );
		// A sweep of at least a full turn sets the close flag on the last point (3 | 0x80).
		if (IndexMath.abs(sweep) >= 360) // Autoclose.
			pointTypes.addItem( 131 );
		else
			pointTypes.addItem( 3 );

		return endPoint;
	}

	/** Contains list of points in path. */
	public final PointF[] getPoints()
	{
		// Returns a new array, so changes to it do not affect the builder.
		return points.toArray(new PointF[0]);
	}

	/** Contains list of type of every point in path. */
	public final int[] getPointTypes()
	{
		return ValueHelper.toIntArray(pointTypes);
	}

	public final int getPointCount()
	{
		return this.points.size();
	}

}

package com.aspose.slides.ms.convert.drawing.drawing2d;
import com.aspose.slides.internal.drawing2d.GraphicsState;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.InvalidStateException;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.convert.drawing.BitState;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.DocumentElement;
import com.aspose.slides.ms.convert.drawing.DrawingFont;
import com.aspose.slides.ms.convert.drawing.FontEntry;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.LayoutOptions;
import com.aspose.slides.ms.convert.drawing.Pen;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.PointI;
import com.aspose.slides.ms.convert.drawing.RectI;
import com.aspose.slides.ms.convert.drawing.text.LineLayout;
import com.aspose.slides.ms.convert.drawing.text.TextWrapper;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.geometry.CurveMath;
import com.aspose.slides.ms.core.System.Drawing.geometry.FlatteningPathIterator;
import com.aspose.slides.ms.core.System.Drawing.geometry.MatrixUtil;
import com.aspose.slides.ms.core.System.Drawing.geometry.PathConverter;
import com.aspose.slides.ms.core.System.Drawing.geometry.PathPoint;
import com.aspose.slides.ms.core.System.Drawing.geometry.PointTransformer;
import com.aspose.slides.ms.core.System.Drawing.geometry.PointWarp;
import com.aspose.slides.ms.core.System.Drawing.geometry.ShapePath;
import com.aspose.slides.ms.lang.Ref;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A drawing path wrapping a ShapePath. It keeps its own fill mode next to the native winding rule.
 * The connected flag makes the next add of a line, arc, bezier, polyline, curve or path start a
 * new figure instead of joining the current one.
 */
public final class GraphicsPath extends BitState implements IDeepCloneable {
	private int fillMode = 0;
	/**
	 * Starts true so the first added segment begins a figure. Ellipses, polygons, rectangles and
	 * closing calls set it again; consumeConnected reads and clears it.
	 */
	private boolean connected = true;

	/**
	 * Gets the native path.
	 *
	 * @return the native path
	 */
	public ShapePath getNativePath() {
		return (ShapePath)super.getWrapped();
	}

	private GraphicsPath(ShapePath nativePath) {
		super(nativePath);
	}

	private GraphicsPath(GeneralPath nativePath) {
		super(new ShapePath(nativePath));
	}

	public GraphicsPath() {
		this(0);
	}

	/**
	 * Only modes 0 and 1 change the native winding rule. Any mode value is stored, and getFillMode
	 * returns the stored value when it differs from the rule.
	 */
	public GraphicsPath(int mode) {			
		this(new ShapePath());
		if ((mode == 0) || (mode == 1))
			getNativePath().setWindingRule(ShapePath.normalizeRule(mode));
		fillMode = mode;						
	}

	public GraphicsPath(PointI[] pts, byte[] types) {
		this(pts, types, 0);
	}

	public GraphicsPath(Point2[] pts, byte[] types) {
		this(pts, types, 0);
	}

	/**
	 * setPointsAndTypes may overwrite types[0] in the passed array.
	 */
	GraphicsPath(PathPoint[] pts, byte[] types, int fillMode) {
		this(new ShapePath());
		getNativePath().setWindingRule(ShapePath.normalizeRule(fillMode));
		this.fillMode = fillMode;
		setPointsAndTypes(pts, types);
	}

	public GraphicsPath(PointI[] pts, byte[] types, int fillMode) {
		this(PathPoint.fromPoints(pts), types, fillMode);
	}

	public GraphicsPath(Point2[] pts, byte[] types, int fillMode) {
		this(PathPoint.fromPoints(pts), types, fillMode);
	}

	/**
	 * The fill mode and connected flag are copied so the clone continues in the same state.
	 */
	@Override
	public Object deepClone() {
		GraphicsPath cloned = new GraphicsPath((ShapePath) getNativePath().deepClone());
		cloned.fillMode = fillMode;
		cloned.connected = connected;
		return cloned;
	}

	/**
	 * Gets the fill mode.
	 *
	 * @return the fill mode
	 */
	public int getFillMode() {
		// When the rule and stored mode agree, the rule returned equals the stored mode.
		int rule = getNativePath().getWindingRule();

		// the stored mode wins while the native winding rule disagrees with it
		if (rule != fillMode)
			return fillMode;
		if (rule == 0)
			return 0;
		else if (rule == 1)
			return 1;
		return rule;
	}

	/**
	 * Unlike the constructor, only 0 and 1 are accepted here.
	 */
	public void setFillMode(int value) {
		if ((value < 0) || (value > 1))
			throw new ArgumentOutOfRangeException("value");
		getNativePath().setWindingRule(ShapePath.normalizeRule(value));
		fillMode = value;
	}

	public PathData getPathData() {
		return new PathData(getNativePath());
	}

	/**
	 * Gets the points.
	 *
	 * @return the points
	 */
	public Point2[] getPoints() {
		// An empty path throws instead of returning an empty array, so callers check getPointCount
		// first.
		if (this.getPointCount() < 1) {
			throw new ArgumentException("Parameter is invalid");
		}
		return this.getPathData().getPoints();
	}

	/**
	 * Gets the point types.
	 *
	 * @return the point types
	 */
	public byte[] getPointTypes() {
		if (this.getPathData().getTypes().length < 1) {
			throw new ArgumentException("Parameter is invalid");
		}
		return this.getPathData().getTypes();
	}

	/**
	 * Gets the point count.
	 *
	 * @return the point count
	 */
	public int getPointCount() {
		return getPathData().getPoints().length;
	}

	/**
	 * Adds the arc.
	 * 
	 * @param rect
	 *            the rect
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addArc(RectI rect, float startAngle, float sweepAngle) {
		addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Adds the arc.
	 * 
	 * @param bounds
	 *            the bounds
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addArc(Bounds bounds, float startAngle, float sweepAngle) {
		addArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Adds the arc.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addArc(int x, int y, int width, int height, float startAngle, float sweepAngle) {
		addArc((float) x, (float) y, (float) width, (float) height, startAngle, sweepAngle);
	}

	/**
	 * Adds the arc.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
		RectangularShape shape = null;

		// Only sweeps of 360 or more become a full ellipse; negative sweeps always go through
		// Arc2D.
		if (sweepAngle >= 360f) {
			// Use an ellipse if the sweep angle is large enough.
			shape = new Ellipse2D.Float(x, y, width, height);
		} else {
			// arc angle when drawing an ellipse with width != height is not the
			// same as on a circle.
			// so we iterate over all degrees on the continuous scale on a unit
			// circle
			// with the same points on the curve, but
			// then transform the x,y coordinates to let the curve pass through
			// the rectangle
			double ratio = width / height;
			// A height of 0 makes the ratio infinite, or NaN when the width is 0 too, and the
			// converted angles follow from that.
			double ratio2 = ratio * ratio;
			double start = getArcAngle(ratio2, startAngle);
			double end = getArcAngle(ratio2, startAngle + sweepAngle);
			double sweep = end - start;

			// from and extent angles are negated (clockwise)
			shape = new Arc2D.Double(x, y, width, height, -start, -sweep, Arc2D.OPEN);
		}
		// The arc is joined to the current figure by a line unless the connected flag was set,
		// which the call also clears.
		getNativePath().append(shape, !consumeConnected());
	}

	/**
	 * Converts an angle on a circle to the matching angle on an ellipse.
	 *
	 * @param ratio2
	 *            the squared ratio of width to height
	 * @param angle
	 *            the angle in degrees
	 * @return the converted angle in degrees
	 */
	static double getArcAngle(double ratio2, double angle) {
		// The angle is measured on a unit circle and turned into the matching angle for an ellipse
		// with the given squared aspect ratio. For ratio2 = 4 (width twice the height) and 45
		// degrees: tan = 1, 1/sqrt(5) = 0.447, acos = 63.43 degrees. For ratio2 = 1 it returns the
		// angle unchanged, e.g. 120 -> 60 -> 180 - 60 = 120.
		double arctan = Math.tan(Math.toRadians(angle));
		double i = Math.toDegrees(Math.acos(1 / (Math.sqrt((ratio2 * (arctan * arctan) + 1)))));

		// The quadrant index comes from the integer part of |angle|, with & 3 wrapping turns
		// beyond 360. Exactly 90 gives a very large tan, and acos then yields 90.
		switch ((Math.abs((int) angle) / 90) & 3) {
		case 1:
			i = 180 - i;
			break;
		case 2:
			i = 180 + i;
			break;
		case 3:
			i = 360 - i;
			break;
		default:
			break;
		}

		if (angle < 0)
			i = -i;
		// Whole turns are added back after the quadrant fold: 450 folds to 90 and returns 90 + 360
		// = 450. For negative angles the sign is applied first, so -120 returns -120.
		return i + ((int) angle / 360) * 360;
	}

	/**
	 * Adds the bezier.
	 * 
	 * @param pt1
	 *            the pt1
	 * @param pt2
	 *            the pt2
	 * @param pt3
	 *            the pt3
	 * @param pt4
	 *            the pt4
	 */
	public void addBezier(PointI pt1, PointI pt2, PointI pt3, PointI pt4) {
		addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	/**
	 * Adds the bezier.
	 * 
	 * @param pt1
	 *            the pt1
	 * @param pt2
	 *            the pt2
	 * @param pt3
	 *            the pt3
	 * @param pt4
	 *            the pt4
	 */
	public void addBezier(Point2 pt1, Point2 pt2, Point2 pt3, Point2 pt4) {
		addBezier(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt4.getX(), pt4.getY());
	}

	/**
	 * Adds the bezier.
	 * 
	 * @param x1
	 *            the x1
	 * @param y1
	 *            the y1
	 * @param x2
	 *            the x2
	 * @param y2
	 *            the y2
	 * @param x3
	 *            the x3
	 * @param y3
	 *            the y3
	 * @param x4
	 *            the x4
	 * @param y4
	 *            the y4
	 */
	public void addBezier(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
		addBezier((float) x1, (float) y1, (float) x2, (float) y2, (float) x3, (float) y3, (float) x4, (float) y4);
	}

	/**
	 * Adds the bezier.
	 * 
	 * @param x1
	 *            the x1
	 * @param y1
	 *            the y1
	 * @param x2
	 *            the x2
	 * @param y2
	 *            the y2
	 * @param x3
	 *            the x3
	 * @param y3
	 *            the y3
	 * @param x4
	 *            the x4
	 * @param y4
	 *            the y4
	 */
	public void addBezier(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		CubicCurve2D.Float cubToQuadShape = new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4);
		getNativePath().append(cubToQuadShape, !consumeConnected());
	}

	/**
	 * Adds the beziers.
	 * 
	 * @param points
	 *            the points
	 */
	private void addBeziers(PathPoint[] points) {
		if (points == null) {
			throw new ArgumentNullException("points");
		}

		// The count must be 4 + 3k: seven points give two curves, and five points throw.
		if (points.length < 4 || points.length % 3 != 1) {
			throw new ArgumentException("points");
		}

		// The first curve follows the connected flag; the following ones continue from the
		// previous end point.
		addBezier(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY(), points[2].getX(),
				points[2].getY(), points[3].getX(), points[3].getY());

		for (int i = 4; i < points.length; i += 3) {
			getNativePath().curveTo(points[i].getX(), points[i].getY(), points[i + 1].getX(), points[i + 1].getY(),
					points[i + 2].getX(), points[i + 2].getY());
		}
	}

	/**
	 * Adds the beziers.
	 * 
	 * @param points
	 *            the points
	 */
	public void addBeziers(PointI[] points) {
		addBeziers(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the beziers.
	 * 
	 * @param points
	 *            the points
	 */
	public void addBeziers(Point2[] points) {
		addBeziers(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the ellipse.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void addEllipse(float x, float y, float width, float height) {
		Ellipse2D.Float ellipseShape = new Ellipse2D.Float(x, y, width, height);
		// An ellipse always starts its own figure and sets the flag, so the next add starts
		// another.
		getNativePath().append(ellipseShape, false);
		connected = true;
	}

	/**
	 * Adds the ellipse.
	 * 
	 * @param bounds
	 *            the bounds
	 */
	public void addEllipse(Bounds bounds) {
		addEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Adds the ellipse.
	 * 
	 * @param rect
	 *            the rect
	 */
	public void addEllipse(RectI rect) {
		addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	/**
	 * Adds the ellipse.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void addEllipse(int x, int y, int width, int height) {
		addEllipse((float) x, (float) y, (float) width, (float) height);
	}

	/**
	 * Adds the line.
	 * 
	 * @param x1
	 *            the x1
	 * @param y1
	 *            the y1
	 * @param x2
	 *            the x2
	 * @param y2
	 *            the y2
	 */
	public void addLine(float x1, float y1, float x2, float y2) {			
		Line2D.Float lineShape = new Line2D.Float(x1, y1, x2, y2);
		getNativePath().append(lineShape, !consumeConnected());
	}

	/**
	 * Adds the line.
	 * 
	 * @param pt1
	 *            the pt1
	 * @param pt2
	 *            the pt2
	 */
	public void addLine(PointI pt1, PointI pt2) {
		addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	/**
	 * Adds the line.
	 * 
	 * @param pt1
	 *            the pt1
	 * @param pt2
	 *            the pt2
	 */
	public void addLine(Point2 pt1, Point2 pt2) {
		addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
	}

	/**
	 * Adds the line.
	 * 
	 * @param x1
	 *            the x1
	 * @param y1
	 *            the y1
	 * @param x2
	 *            the x2
	 * @param y2
	 *            the y2
	 */
	public void addLine(int x1, int y1, int x2, int y2) {
		addLine((float) x1, (float) y1, (float) x2, (float) y2);
	}

	/**
	 * Adds the polyline.
	 * 
	 * @param points
	 *            the points
	 */
	private void addPolyline(PathPoint[] points) {
		if (points == null) {
			throw new ArgumentNullException("Value of 'points' cannot be null");
		} else if (points.length == 0) {
			throw new ArgumentException("Value of 'points' cannot be empty");
		}

		// consumeConnected is evaluated first and always clears the flag. A closed path also
		// forces a new figure.
		if (consumeConnected() || getNativePath().isClosed()) {
			getNativePath().moveTo(points[0].getX(), points[0].getY());
		} else {
			Point2 lastPoint = getLastPoint();
			// A lineTo is added only when the first point differs from the current last point, so
			// no zero-length segment is added.
			if (points[0].getX() != lastPoint.getX() || points[0].getY() != lastPoint.getY()) {
				getNativePath().lineTo(points[0].getX(), points[0].getY());
			}
		}

		for (int i = 1; i < points.length; i++) {
			getNativePath().lineTo(points[i].getX(), points[i].getY());
		}
	}

	/**
	 * Adds the polyline.
	 * 
	 * @param points
	 *            the points
	 */
	public void addPolyline(PointI[] points) {
		addPolyline(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the polyline.
	 * 
	 * @param points
	 *            the points
	 */
	public void addPolyline(Point2[] points) {
		addPolyline(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the bezier arc.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addBezierArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
		RectangularShape shape = null;

		// arc angle when drawing an ellipse with width != height is not the
		// same as on a circle.
		// so we iterate over all degrees on the continuous scale on a unit
		// circle
		// with the same points on the curve, but
		// then transform the x,y coordinates to let the curve pass through the
		// rectangle
		double ratio = width / height;
		double ratio2 = ratio * ratio;
		double start = getArcAngle(ratio2, startAngle);
		double end = getArcAngle(ratio2, startAngle + sweepAngle);
		double sweep = end - start;

		// from and extent angles are negated (clockwise)
		shape = new Arc2D.Double(x, y, width, height, -start, -sweep, Arc2D.PIE);

		// create a dummy GraphicsPath and create it with the arc
		GraphicsPath dummy = new GraphicsPath();
		// The arc is built in a separate path so its points and types can be rearranged before
		// they reach this path.
		dummy.getNativePath().append(shape, false);

		Point2[] points = dummy.getPoints();
		byte[] types = dummy.getPointTypes();

		// shift the points to the right and move the last point to the first
		// position
		Point2 lastPoint = points[points.length - 1];
		// The points shift right by one and the last point moves to the front; the types array is
		// not shifted.
		for (int i = types.length - 1; i >= 1; i--)
			points[i] = points[i - 1];
		points[0] = lastPoint;

		// set the second type to a line and close the last point
		types[1] = (byte) 1;
		// Point 1 becomes a line, and the last point becomes a cubic carrying the 0x80 close bit.
		types[types.length - 1] = (byte) 0x83;

		// For a full turn starting at 0, the first, second and last points are set to the vertical
		// middle of the box, truncated to int.
		if ((startAngle == 0) && (sweepAngle % 360 == 0f)) {
			points[0].setY((int) (y + height / 2f));
			points[1].setY(points[0].getY());
			points[points.length - 1].setY(points[0].getY());
		}

		GraphicsPath gp = new GraphicsPath(points, types);
		getNativePath().append(gp.getNativePath(), false);
		connected = true;

	}

	/**
	 * Adds the bezier arc.
	 * 
	 * @param rect
	 *            the rect
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addBezierArc(RectI rect, float startAngle, float sweepAngle) {
		addBezierArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	/**
	 * Adds the bezier arc.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param startAngle
	 *            the start angle
	 * @param sweepAngle
	 *            the sweep angle
	 */
	public void addBezierArc(int x, int y, int width, int height, float startAngle, float sweepAngle) {
		addBezierArc((float) x, (float) y, (float) width, (float) height, startAngle, sweepAngle);
	}

	/**
	 * Adds the polygon.
	 * 
	 * @param points
	 *            the points
	 */
	private void addPolygon(PathPoint[] points) {
		if (points == null) {
			throw new ArgumentNullException("points");
		}

		if (points.length < 3) {
			throw new ArgumentException("Invalid parameter used.");
		}

		// Always starts a new figure, whatever the connected flag; the flag is then set.
		getNativePath().moveTo(points[0].getX(), points[0].getY());
		for (int i = 1; i < points.length; i++) {
			// A closing point equal to the start is dropped only for more than three points. The
			// figure is closed explicitly either way.
			if (points.length > 3 && i == points.length - 1 && points[i].equalsPoint(points[0])) {
				// the last point coincides with the starting point, so don't
				// add it, just add the closefigure
				break;
			}
			getNativePath().lineTo(points[i].getX(), points[i].getY());
		}

		getNativePath().closeFigure();
		connected = true;
	}

	/**
	 * Adds the polygon.
	 * 
	 * @param points
	 *            the points
	 */
	public void addPolygon(PointI[] points) {
		addPolygon(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the polygon.
	 * 
	 * @param points
	 *            the points
	 */
	public void addPolygon(Point2[] points) {
		addPolygon(PathPoint.fromPoints(points));
	}

	/**
	 * Adds the rectangle.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public void addRectangle(float x, float y, float width, float height) {
		// rectangles without a positive width and height are ignored
		if ((width > 0) && (height > 0)) {

			// Points go clockwise on screen (y down), then the figure is closed.
			getNativePath().moveTo(x, y);
			getNativePath().lineTo(x + width, y);
			getNativePath().lineTo(x + width, y + height);
			getNativePath().lineTo(x, y + height);
			getNativePath().closeFigure();
			connected = true;
		}

	}

	/**
	 * Adds the rectangle.
	 * 
	 * @param bounds
	 *            the bounds
	 */
	public void addRectangle(Bounds bounds) {
		addRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
	}

	/**
	 * Adds the rectangle.
	 * 
	 * @param rect
	 *            the rect
	 */
	public void addRectangle(RectI rect) {
		addRectangle((float) rect.getX(), (float) rect.getY(), (float) rect.getWidth(), (float) rect.getHeight());
	}

	/**
	 * Adds the rectangles.
	 * 
	 * @param rects
	 *            the rects
	 */
	public void addRectangles(RectI[] rects) {
		if (rects == null) {
			throw new ArgumentNullException("Value of 'rects' cannot be null");
		} else if (rects.length == 0) {
			throw new ArgumentException("Value of 'rects' cannot be empty");
		}

		// Entries with non-positive width or height are skipped silently.
		for (RectI rect : rects) {
			addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		}
	}

	/**
	 * Adds the rectangles.
	 * 
	 * @param rects
	 *            the rects
	 */
	public void addRectangles(Bounds[] rects) {
		if (rects == null) {
			throw new ArgumentNullException("Value of 'rects' cannot be null");
		} else if (rects.length == 0) {
			throw new ArgumentException("Value of 'rects' cannot be empty");
		}

		for (Bounds rect : rects) {
			addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
		}
	}

	/**
	 * Adds the path.
	 * 
	 * @param addingPath
	 *            the adding path
	 * @param connect
	 *            the connect
	 */
	public void addPath(GraphicsPath addingPath, boolean connect) {
		if (addingPath == null) {
			throw new ArgumentNullException("Value of 'addingPath' cannot be null");
		}
		// consumeConnected runs first, so the flag is cleared even when another test also disables
		// connecting. Connect is turned off when the flag was set or when either path reports
		// closed.
		if (consumeConnected() || getNativePath().isClosed() || addingPath.getNativePath().isClosed()) {
			connect = false;
		}
		getNativePath().append(addingPath.getNativePath(), connect);
	}

	/**
	 * Gets the last point.
	 * 
	 * @return the last point
	 */
	public Point2 getLastPoint() {
		return getNativePath().getLastPoint();
	}

	/**
	 * Removes all points from the path.
	 */
	public void reset() {
		// Only points are cleared; the fill mode and connected flag are kept.
		getNativePath().clearPoints();
	}

	/**
	 * Returns a bounding rectangle for this path.
	 * 
	 * @return a RectangleF that represents a bounding rectangle that just
	 *         encloses this GraphicsPath.
	 */
	public Bounds getBounds() {
		return this.getBounds(null, null);
	}

	/**
	 * Gets the bounds after applying the matrix.
	 *
	 * @param matrix
	 *            the matrix
	 * @return the bounds
	 */
	public Bounds getBounds(AffineMatrix matrix) {
		return this.getBounds(matrix, null);
	}

	/**
	 * Computes the bounds of the native path.
	 *
	 * @param matrix
	 *            the matrix
	 * @param pen
	 *            the pen
	 * @return the bounds
	 */
	private Bounds getWidenedBounds(AffineMatrix matrix, Pen pen) {
		Ref<Bounds> outbounds = new Ref<>(new Bounds());
		// Throws when the native path cannot compute the bounds.
		if (getNativePath().computeBounds(outbounds, matrix, pen))
			return outbounds.value;
		throw new ArgumentException();
	}

	/**
	 * Gets the bounds.
	 * 
	 * @param matrix
	 *            the matrix
	 * @param pen
	 *            the pen
	 * @return the bounds
	 */
	public Bounds getBounds(AffineMatrix matrix, Pen pen) {
		// The path's untransformed bounds are compared with the reference bounds of
		// DocumentElement.EMPTY. Unless every check passes, a copy of that reference is returned
		// and the matrix and pen are not used.
		Bounds bounds = new Bounds(DocumentElement.EMPTY.getBounds());
		Bounds gpBounds = new Bounds(getNativePath().getBounds2D());
		boolean isEmptyBounds = gpBounds.getX() <= bounds.getX() || gpBounds.getY() <= bounds.getY()
				|| gpBounds.getWidth() >= bounds.getWidth() || gpBounds.getHeight() >= bounds.getHeight();
		if (isEmptyBounds) {
			return bounds.copy();
		}
		return getWidenedBounds(matrix, pen);
	}

	/**
	 * Transform.
	 * 
	 * @param matrix
	 *            the matrix
	 */
	public void transform(AffineMatrix matrix) {
		if (matrix == null) {
			throw new ArgumentNullException("matrix");
		}
		getNativePath().applyTransform(matrix.toAffineTransform());
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param point
	 *            the point
	 * @return true, if is visible
	 */
	public boolean isVisible(PointI point) {
		return isVisible(point.getX(), point.getY(), null);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param point
	 *            the point
	 * @return true, if is visible
	 */
	public boolean isVisible(Point2 point) {
		return isVisible(point.getX(), point.getY(), null);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return true, if is visible
	 */
	public boolean isVisible(int x, int y) {
		return isVisible(x, y, null);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @return true, if is visible
	 */
	public boolean isVisible(float x, float y) {
		return isVisible(x, y, null);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param point
	 *            the point
	 * @param graphics
	 *            the graphics
	 * @return true, if is visible
	 */
	public boolean isVisible(PointI point, Graphics graphics) {
		return isVisible(point.getX(), point.getY(), graphics);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param point
	 *            the point
	 * @param graphics
	 *            the graphics
	 * @return true, if is visible
	 */
	public boolean isVisible(Point2 point, Graphics graphics) {
		return isVisible(point.getX(), point.getY(), graphics);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param graphics
	 *            the graphics
	 * @return true, if is visible
	 */
	public boolean isVisible(int x, int y, Graphics graphics) {
		return isVisible((float) x, (float) y, null);
	}

	/**
	 * Checks if is visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param graphics
	 *            the graphics
	 * @return true, if is visible
	 */
	public boolean isVisible(float x, float y, Graphics graphics) {
		// Coordinates are rounded to whole numbers before testing: 2.5 -> 3 and -2.5 -> -2.
		int x_ = Math.round(x);
		int y_ = Math.round(y);
		return getNativePath().contains(x_, y_);
	}

	/**
	 * Reverse the vertice array of the path
	 */
	public void flatten2() {
		getNativePath().reverse();
	}

	/**
	 * Adds a closed curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 */
	public void addClosedCurve(PointI[] points) {
		addClosedCurve(points, 0.5f);
	}

	/**
	 * Adds a closed curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 */
	public void addClosedCurve(Point2[] points) {
		addClosedCurve(points, 0.5f);
	}

	/**
	 * Adds a closed curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	private void addClosedCurve(PathPoint[] points, float tension) {
		if (points == null) {
			throw new ArgumentNullException("Value of 'points' cannot be null");
		} else if (points.length < 3) {
			throw new ArgumentException("Value of 'points' is not valid");
		}

		// The buffer holds p + 3 points: [last, P0 ... P(p-1), P0, P1]. For A,B,C it is
		// C,A,B,C,A,B, which gives three segments A->B, B->C and C->A. The trailing B sets the
		// tangent back at A.
		int p = points.length;
		float[] pathfloats = new float[(p + 3) * 2];
		// add double end points and the same start point at
		// the end so that a spline can be drawn between all
		// points, including the begin/end point.
		int pos = pathfloats.length;
		pos--;
		pathfloats[pos] = points[1].getY();
		pos--;
		pathfloats[pos] = points[1].getX();
		pos--;
		pathfloats[pos] = points[0].getY();
		pos--;
		pathfloats[pos] = points[0].getX();
		// the other points
		for (int i = points.length - 1; i >= 0; i--) {
			pos--;
			pathfloats[pos] = points[i].getY();
			pos--;
			pathfloats[pos] = points[i].getX();
		}
		// because the points are closed, duplicate the last point
		// at the start of the curve
		pos--;
		pathfloats[pos] = points[p - 1].getY();
		pos--;
		pathfloats[pos] = points[p - 1].getX();
		// This always starts with moveTo, ignoring the connected flag. endFigure then closes the
		// figure and sets the flag, so the next add starts a new figure.
		appendCardinalSegments(pathfloats, false, tension);
		endFigure(); // close the figure
	}

	/**
	 * Adds a closed curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	public void addClosedCurve(PointI[] points, float tension) {
		addClosedCurve(PathPoint.fromPoints(points), tension);
	}

	/**
	 * Adds a closed curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	public void addClosedCurve(Point2[] points, float tension) {
		addClosedCurve(PathPoint.fromPoints(points), tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 */
	public void addCurve(PointI[] points) {
		addCurve(points, 0.5f);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 */
	public void addCurve(Point2[] points) {
		addCurve(points, 0.5f);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	private void addCurve(PathPoint[] points, float tension) {
		if (points == null) {
			throw new ArgumentNullException("Value of 'points' cannot be null");
		}
		addCurve(points, 0, points.length - 1, tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	public void addCurve(PointI[] points, float tension) {
		addCurve(PathPoint.fromPoints(points), tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param tension
	 *            the tension
	 */
	public void addCurve(Point2[] points, float tension) {
		addCurve(PathPoint.fromPoints(points), tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param offset
	 *            the offset
	 * @param numberOfSegments
	 *            the number of segments
	 * @param tension
	 *            the tension
	 */
	private void addCurve(PathPoint[] points, int offset, int numberOfSegments, float tension) {
		if (points == null) {
			throw new ArgumentNullException("Value of 'points' cannot be null");
		} else if (points.length < 2) {
			throw new ArgumentException("Value of 'points' is not valid");
		} else if (numberOfSegments <= 0) {
			throw new ArgumentException("Value of 'numberOfSegments' is not valid");
		} else if (offset < 0) {
			throw new ArgumentException("Value of 'offset' is not valid");
		} else if (offset + numberOfSegments >= points.length) {
			throw new ArgumentException("Value of 'offset' or 'numberOfSegments' is not valid");
		}

		// The buffer holds numberOfSegments + 3 points and is filled from the back. For 4 points,
		// offset 0 and 3 segments it becomes P0,P0,P1,P2,P3,P3. For 5 points, offset 1 and 2
		// segments it becomes P0..P4, so the real neighbours steer the tangents of the curve
		// P1->P3.
		int curveArraySize = numberOfSegments + 1;
		// add a virtual start and end point to ensure that the curve goes
		// throught the start and end points
		float[] pathCurve = new float[(curveArraySize * 2) + 4];
		// add all specified points in a flat array
		// and add the last and first point twice to
		// ensure that the end points are on the curve
		int i = offset + curveArraySize;
		int pos = pathCurve.length;

		// Replace connecting points by their duplicate to ensure that the curve
		// will be drawn as specified with the virtual start and end point
		if (i == points.length) {
			i--;
			pos--;
			pathCurve[pos] = points[i].getY();
			pos--;
			pathCurve[pos] = points[i].getX();
		}

		// add points from the points array which are used
		// to draw the curve
		while (pos > 0 && i >= 0) {
			pos--;
			pathCurve[pos] = points[i].getY();
			pos--;
			pathCurve[pos] = points[i].getX();
			i--;
		}
		// add initial first point if not done already
		if (pos > 0) {
			// The copy loop ran out of input before the front was filled, which only happens when
			// offset is 0, so P0 is duplicated as the virtual start.
			pathCurve[1] = points[0].getY();
			pathCurve[0] = points[0].getX();
		}
		// consumeConnected is evaluated first, so the flag is always cleared. The curve is joined
		// to the current figure only when the flag was clear and the path is not closed.
		appendCardinalSegments(pathCurve, !consumeConnected() && !getNativePath().isClosed(), tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param offset
	 *            the offset
	 * @param numberOfSegments
	 *            the number of segments
	 * @param tension
	 *            the tension
	 */
	public void addCurve(PointI[] points, int offset, int numberOfSegments, float tension) {
		addCurve(PathPoint.fromPoints(points), offset, numberOfSegments, tension);
	}

	/**
	 * Adds a spline curve to this path. A cardinal spline curve is used
	 * because the curve travels through each of the points in the points
	 * array.
	 * 
	 * @param points
	 *            the points
	 * @param offset
	 *            the offset
	 * @param numberOfSegments
	 *            the number of segments
	 * @param tension
	 *            the tension
	 */
	public void addCurve(Point2[] points, int offset, int numberOfSegments, float tension) {
		addCurve(PathPoint.fromPoints(points), offset, numberOfSegments, tension);
	}

	/**
	 * Appends Bezier segments computed from the specified points, starting at
	 * the origin point.
	 * 
	 * @param pathfloats
	 *            the pathfloats
	 * @param connect
	 *            the connect
	 * @param tension
	 *            the tension
	 */
	private void appendCardinalSegments(float[] pathfloats, boolean connect, float tension) {
		// Draw a curve that travels throug all points
		// and insert the ctrl points to do so.
		// Between an outer point and the adnext point, two control points are
		// used.
		// One which directs to the outer point, and the other one directs from
		// the adjacent
		// point.

		tension = tension / 3f;

		if (connect) {
			Point2 lastPoint = getLastPoint();
			if (pathfloats[2] != lastPoint.getX() || pathfloats[3] != lastPoint.getY()) {
				getNativePath().lineTo(pathfloats[2], pathfloats[3]);
			}
		} else {
			getNativePath().moveTo(pathfloats[2], pathfloats[3]);
		}
		// append bezier points
		int n = 0;
		int n1 = 1;
		int p = 2;
		int p1 = p + 1;
		float incomingXctrl;
		float incomingYctrl;
		// Each control point is the point plus or minus tension/3 times (next - previous). With
		// the default tension 0.5 that factor is 1/6. For (0,0),(10,0),(20,10), the outgoing
		// control of the middle point is (10 + 20/6, 0 + 10/6) = (13.33, 1.67).
		float xdist = pathfloats[p + 2] - pathfloats[n];
		float ydist = pathfloats[p1 + 2] - pathfloats[n1];
		float outgoingXctrl = pathfloats[p] + (tension * xdist);
		float outgoingYctrl = pathfloats[p1] + (tension * ydist);
		int endPoint = pathfloats.length - 4;
		int ctrl1 = 0;
		int end = 0;
		for (int i = 2; i < endPoint; i += 2) {
			ctrl1 = i;
			end = ctrl1 + 1;
			p = end + 1;
			p1 = p + 1;
			// Here ctrl1/end index the previous point and p/p1 the segment's end point, so p + 2
			// is the point after it. The outgoing control computed below carries over to the next
			// segment.
			incomingXctrl = pathfloats[p] - tension * (pathfloats[p + 2] - pathfloats[ctrl1]);
			incomingYctrl = pathfloats[p1] - tension * (pathfloats[p1 + 2] - pathfloats[end]);
			getNativePath().curveTo(outgoingXctrl, outgoingYctrl, incomingXctrl, incomingYctrl, pathfloats[p],
					pathfloats[p1]);
			outgoingXctrl = pathfloats[p] + tension * (pathfloats[p + 2] - pathfloats[ctrl1]);
			outgoingYctrl = pathfloats[p1] + tension * (pathfloats[p1 + 2] - pathfloats[end]);
		}
	}

	/**
	 * Adds the string.
	 * 
	 * @param s
	 *            the s
	 * @param family
	 *            the family
	 * @param style
	 *            the style
	 * @param emSize
	 *            the em size
	 * @param origin
	 *            the origin
	 * @param format
	 *            the format
	 */
	public void addString(String s, FontEntry family, int style, float emSize, PointI origin, LayoutOptions format) {
		addStringImpl(s, family, emSize, style, 2, origin.getX(), origin.getY(), Float.POSITIVE_INFINITY,
				Float.POSITIVE_INFINITY, format);
	}

	/**
	 * Adds the string.
	 * 
	 * @param s
	 *            the s
	 * @param family
	 *            the family
	 * @param style
	 *            the style
	 * @param emSize
	 *            the em size
	 * @param origin
	 *            the origin
	 * @param format
	 *            the format
	 */
	public void addString(String s, FontEntry family, int style, float emSize, Point2 origin, LayoutOptions format) {
		addStringImpl(s, family, emSize, style, 2, origin.getX(), origin.getY(), Float.POSITIVE_INFINITY,
				Float.POSITIVE_INFINITY, format);
	}

	/**
	 * Adds the string.
	 * 
	 * @param s
	 *            the s
	 * @param family
	 *            the family
	 * @param style
	 *            the style
	 * @param emSize
	 *            the em size
	 * @param layoutRect
	 *            the layout rect
	 * @param format
	 *            the format
	 */
	public void addString(String s, FontEntry family, int style, float emSize, RectI layoutRect, LayoutOptions format) {
		addStringImpl(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
				layoutRect.getWidth(), layoutRect.getHeight(), format);
	}

	/**
	 * Adds the string.
	 * 
	 * @param s
	 *            the s
	 * @param family
	 *            the family
	 * @param style
	 *            the style
	 * @param emSize
	 *            the em size
	 * @param layoutRect
	 *            the layout rect
	 * @param format
	 *            the format
	 */
	public void addString(String s, FontEntry family, int style, float emSize, Bounds layoutRect, LayoutOptions format) {
		addStringImpl(s, family, emSize, style, 2, layoutRect.getX(), layoutRect.getY(),
				layoutRect.getWidth(), layoutRect.getHeight(), format);
	}

	/**
	 * Adds the string impl.
	 * 
	 * @param s
	 *            the s
	 * @param family
	 *            the family
	 * @param emSize
	 *            the em size
	 * @param style
	 *            the style
	 * @param unit
	 *            the unit
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 * @param format
	 *            the format
	 */
	private void addStringImpl(String s, FontEntry family, float emSize, int style, int unit, float x, float y,
			float width, float height, LayoutOptions format) {

		if (s == null) {
			throw new NullArgumentException("Value of 's' cannot be null");
		} else if (family == null) {
			throw new ArgumentException("Value of 'family' cannot be null");
		}

		// strip NUL characters
		s = s.replaceAll("\0", "");
		// NUL characters are removed before layout.
		DrawingFont fontBig = null;
		int scaleBy = 128;
		DrawingFont font;
		// A non-positive size skips the enlarged layout; there is no big font in that case.
		if (emSize <= 0.0f) {
			// a non-positive size is replaced by 0.0001
			font = FontEntry.resolve(new DrawingFont(family, 0.0001f, style, unit), s);
		} else {
			font = FontEntry.resolve(new DrawingFont(family, emSize, style, unit), s);
			// The enlarged font uses the family of the resolved font, so both layouts use the same
			// face.
			fontBig = new DrawingFont(font.getFamily2(), emSize * scaleBy, style, unit);
		}

		// Sizes below 80 are laid out at 128 times the size and scaled back. For emSize 10 and
		// width 200, the layout uses size 1280 and width 25600, and the outline is then multiplied
		// by 1/128 and moved to (x, y). The big layout starts at 0,0 because the translation is
		// part of the scaling matrix.
		if ((fontBig != null) && (emSize < 80f)) {
			GraphicsPath fontShape = new GraphicsPath();
			fontShape.addGlyphs(null, fontBig, s, 0, 0, width * scaleBy, height * scaleBy, format);
			// scale the shape back
			AffineMatrix scaleN = new AffineMatrix(1f / scaleBy, 0, 0, 1f / scaleBy, x, y);
			fontShape.transform(scaleN);
			addGlyphs(fontShape, font, s, x, y, width, height, format);
		} else {
			addGlyphs(null, font, s, x, y, width, height, format);
		}
	}

	private void addGlyphs(GraphicsPath bigShape, DrawingFont font, String s, float x, float y, float width,
			float height, LayoutOptions format) {

		TextWrapper wrapper = new TextWrapper(null, s, font, new FontRenderContext(null, true, true), format, width,
				height);
		Shape tmp;
		// The coordinate count before the text is added bounds the later offset transform. Only
		// coordinates appended by this call are moved; earlier figures stay in place.
		int count = getNativePath().getPointCount();
		int oldCoordCount = count * 2;
		if (oldCoordCount > 0) {
			getNativePath().markPoint(count);
		}
		if (bigShape == null) {
			// An italic style on a font whose native italic angle is 0 takes the outline path that
			// is given the font.
			boolean noShearing = font.isItalic2() && (font.getNativeFont().getItalicAngle() == 0);
			LineLayout layout = wrapper.nextLine();
			while (layout != null) {
				if (noShearing) {
					tmp = layout.getOutline2(x, y, font);
				} else {
					tmp = layout.getOutlineAt(x, y);
				}
				// Each laid-out line is appended as its own figure.
				getNativePath().append(tmp, false);
				layout = wrapper.nextLine();
			}

		} else {
			addPath(bigShape, false);
		}
		this.finish();
		AffineTransform transform = wrapper.getOffsetTransform();
		if (transform != null) {
			getNativePath().transformCoords(transform, oldCoordCount,
					getNativePath().getCoordCount() - oldCoordCount);
		}
	}

	/**
	 * Clear.
	 */
	public void clear() {
		// Only marks are cleared; the points stay.
		getNativePath().clearMarks();
	}

	/**
	 * Closes the current figure.
	 */
	public void closePath() {
		// An empty path is left as is and the connected flag is not set.
		if (this.getPointCount() < 1) {
			return;
		}
		ShapePath path = getNativePath();
		path.insertClosePoints();
		if (path.isClosed() == false) {
			path.closeFigure();
		}
		connected = true;
	}

	/**
	 * Closes the current figure if the path has points.
	 */
	public void endFigure() {
		// The flag is set even when the path is empty.
		if (getPathData().getTypes().length > 0) {
			getNativePath().closeFigure();
		}
		connected = true;
	}

	/**
	 * Converts the curves of this path into a series of connected straight
	 * line segments.
	 */
	public void flatten() {
		flatten(null, 0.25f);
	}

	/**
	 * Converts each curve in this path into a sequence of connected line
	 * segments. The transform matrix, if present, alters the path before
	 * flattening.
	 * 
	 * @param matrix
	 *            the matrix
	 */
	public void flatten(AffineMatrix matrix) {
		flatten(matrix, 0.25f);
	}

	/**
	 * Converts each curve in this path into a sequence of connected line
	 * segments. The transform matrix, if present, alters the path before
	 * flattening.
	 * 
	 * @param matrix
	 *            the matrix
	 * @param flatness
	 *            the flatness
	 */
	public void flatten(AffineMatrix matrix, float flatness) {
		AffineTransform m = null;
		if (matrix != null) {
			m = matrix.toAffineTransform();
		}

		// only paths with curves are flattened
		if (!isFlattenable()) {
			if (m != null) {
				getNativePath().applyTransform(m);
			}
			return;
		}
		// A path without a cubic segment returns before this, with only the matrix applied to
		// it.
		FlatteningPathIterator iterator = (FlatteningPathIterator) getNativePath().getPathIterator(m, flatness);
		appendIterator(iterator);
	}

	private void appendPath(GeneralPath path, AffineMatrix matrix, float flatness) {
		AffineTransform m = null;
		if (matrix != null) {
			m = matrix.toAffineTransform();
		}
		FlatteningPathIterator iterator = (FlatteningPathIterator) PathConverter.toPath(path).getPathIterator(m, flatness);
		appendIterator(iterator);
	}

	/**
	 * Replaces this path with the flattened segments of the given path.
	 *
	 * @param path
	 *            the path
	 * @param matrix
	 *            the matrix
	 * @param flatness
	 *            the flatness
	 */
	private void appendPath(ShapePath path, AffineMatrix matrix, float flatness) {
		AffineTransform m = null;
		if (matrix != null) {
			m = matrix.toAffineTransform();
		}

		FlatteningPathIterator iterator = (FlatteningPathIterator) path.getPathIterator(m, flatness);
		appendIterator(iterator);
	}

	/**
	 * Replaces this path with the segments of the iterator.
	 *
	 * @param iterator
	 *            the iterator
	 */
	private void appendIterator(FlatteningPathIterator iterator) {
		// The iterator's output replaces the whole path.
		ShapePath shape = new ShapePath();
		shape.appendIterator(iterator, false);
		setPath(shape);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param point
	 *            the point
	 * @param pen
	 *            the pen
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(PointI point, Pen pen) {
		return isOutlineVisible(point.getX(), point.getY(), pen, null);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param point
	 *            the point
	 * @param pen
	 *            the pen
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(Point2 point, Pen pen) {
		return isOutlineVisible(point.getX(), point.getY(), pen, null);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param pen
	 *            the pen
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(int x, int y, Pen pen) {
		return isOutlineVisible(x, y, pen, null);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param pen
	 *            the pen
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(float x, float y, Pen pen) {
		return isOutlineVisible(x, y, pen, null);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param point
	 *            the point
	 * @param pen
	 *            the pen
	 * @param graphics
	 *            the graphics
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(PointI point, Pen pen, Graphics graphics) {
		return isOutlineVisible(point.getX(), point.getY(), pen, graphics);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param point
	 *            the point
	 * @param pen
	 *            the pen
	 * @param graphics
	 *            the graphics
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(Point2 point, Pen pen, Graphics graphics) {
		return isOutlineVisible(point.getX(), point.getY(), pen, graphics);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param pen
	 *            the pen
	 * @param graphics
	 *            the graphics
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(int x, int y, Pen pen, Graphics graphics) {
		return isOutlineVisible((float) x, (float) y, pen, graphics);
	}

	/**
	 * Checks if is outline visible.
	 * 
	 * @param x
	 *            the x
	 * @param y
	 *            the y
	 * @param pen
	 *            the pen
	 * @param graphics
	 *            the graphics
	 * @return true, if is outline visible
	 */
	public boolean isOutlineVisible(float x, float y, Pen pen, Graphics graphics) {
		if (pen == null)
			throw new ArgumentNullException("pen");
		return isOutlineVisibleWithPen(this, x, y, pen, graphics);
	}

	/**
	 * Tests whether the stroked outline of the path contains the point.
	 *
	 * @param gPath
	 *            the path
	 * @param px
	 *            the x
	 * @param py
	 *            the y
	 * @param pen
	 *            the pen
	 * @param grx
	 *            the graphics, may be null
	 * @return true, if the point is on the outline
	 */
	private static boolean isOutlineVisibleWithPen(GraphicsPath gPath, float px, float py, Pen pen,
			Graphics grx) {
		int antialiasFlg = 3;
		int saturation = 1;
		float scaleFactorBy = 0.5f;
		int iterations = 1;
		GraphicsState currentScope = null;
		boolean visible = false;
		Graphics tempGrx;
		int oldMode = 2;

		if ((gPath == null)) {
			throw new ArgumentNullException();
		} else if (pen == null) {
			throw new ArgumentNullException();
		}

		// Without a caller context, a 1x1 context is created. A caller's context has its scope and
		// mode saved and restored around the test.
		if (grx != null) {
			tempGrx = grx;
			currentScope = grx.save();
			oldMode = grx.getPageUnit();
		} else {
			tempGrx = Graphics.fromImage(new Bitmap(1, 1));
		}

		tempGrx.setPageUnit(2);

		// The stroke is tested with the pen's width and a miter limit 0.5 below the pen's.
		Pen tmpPen = new Pen(pen.getWidth(), pen.getMiterLimit() - scaleFactorBy);

		if (grx == null) {
			tempGrx.strokePath(tmpPen, gPath);
		}
		Shape shape = tmpPen.createStrokedShape(PathConverter.toGeneralPath(gPath.getNativePath()));
		// round the values
		int ix = Math.round(px);
		int iy = Math.round(py);
		visible = shape.contains(ix, iy);

		if (grx != null) {
			grx.restore(currentScope);
			tempGrx.setPageUnit(oldMode);
		}

		return visible;
	}

	/**
	 * Tests whether the stroked path and the graphics both contain the point.
	 *
	 * @param gPath
	 *            the path
	 * @param px
	 *            the x
	 * @param py
	 *            the y
	 * @param pen
	 *            the pen
	 * @param grx
	 *            the graphics, may be null
	 * @return true, if the point is on the stroke
	 */
	private static boolean isStrokeVisible(GraphicsPath gPath, float px, float py, Pen pen, Graphics grx) {
		int antialiasFlg = 3;
		int saturation = 1;
		float scaleFactorBy = 0.5f;
		int iterations = 1;
		GraphicsState currentScope = null;

		boolean visible = false;

		if ((gPath == null)) {
			throw new ArgumentNullException();
		} else if (pen == null) {
			throw new ArgumentNullException();
		}

		Graphics tempGrx;
		int oldMode = 2;
		if (grx != null) {
			tempGrx = grx;
			currentScope = grx.save();
			oldMode = grx.getPageUnit();
		} else {
			tempGrx = Graphics.fromImage(new Bitmap(1, 1));
		}
		tempGrx.setPageUnit(2);

		Shape shape = pen.createStrokedShape(PathConverter.toGeneralPath(gPath.getNativePath()));
		// round the values
		int ix = Math.round(px);
		int iy = Math.round(py);

		visible = shape.contains(ix, iy);

		// The point must lie in both the stroked shape, using rounded coordinates, and the
		// context, using the exact coordinates.
		visible = visible && tempGrx.containsPoint(px, py);
		if (grx != null) {
			grx.restore(currentScope);
			tempGrx.setPageUnit(oldMode);

		}
		return visible;
	}


	/**
	 * Mark the last point holding the current marker.
	 */
	public void finish() {
		getNativePath().markLastPoint();
	}

	/**
	 * Makes the next 'add*' operation start a new figure.
	 */
	public void setConnected() {
		connected = true;
	}

	/**
	 * This read-and-clear has a side effect, so callers that test it in a condition place it first
	 * to make sure it runs.
	 */
	private boolean consumeConnected() {
		boolean ret = connected;
		connected = false;
		return ret;
	}

	/**
	 * Transform every three points to apply warp.
	 * 
	 * @param destPoints
	 *            the dest points
	 * @param srcRect
	 *            the src rect
	 */
	public void warp(Point2[] destPoints, Bounds srcRect) {
		warp(destPoints, srcRect.copy(), null, 0, 0.25f);
	}

	/**
	 * Transform every three points to apply warp.
	 * 
	 * @param destPoints
	 *            the dest points
	 * @param srcRect
	 *            the src rect
	 * @param matrix
	 *            the matrix
	 */
	public void warp(Point2[] destPoints, Bounds srcRect, AffineMatrix matrix) {
		warp(destPoints, srcRect.copy(), matrix, 0, 0.25f);
	}
	
	/**
	 * Transform every three points to apply warp.
	 * 
	 * @param destPoints
	 *            the dest points
	 * @param srcRect
	 *            the src rect
	 * @param matrix
	 *            the matrix
	 * @param warpMode
	 *            the warp mode
	 */
	public void warp(Point2[] destPoints, Bounds srcRect, AffineMatrix matrix, int warpMode) {
		warp(destPoints, srcRect.copy(), matrix, warpMode, 0.25f);
	}

	public boolean isFlattenable() {
		return getNativePath().hasCubicSegment();
	}

	public boolean hasMultipleFigures() {
		// Any open path counts as multiple figures; only closed paths are scanned.
		if (!getNativePath().isClosed()) {
			return true;
		}
		byte[] types = getPointTypes();
		boolean inside = false;
		for (int i = 1; i < types.length; i++) {
			// a start point whose predecessor is not closed begins another figure
			if (types[i] == 0 && (types[i - 1] & 0x80) == 0) {
				inside = true;
				break;
			}
		}
		return inside;
	}

	public boolean isClosedPath() {
		if (getPointCount() == 0) {
			return false;
		}

		if (getNativePath().isClosed()) {
			return true;
		}
		byte[] typesArr = getPointTypes();
		boolean inside = false;
		for (int i = 0; i < typesArr.length; i++) {
			// One point carrying the 0x80 close bit is enough for the path to count as closed.
			if ((typesArr[i] & 0x80) != 0) {
				inside = true;
				break;
			}
		}
		return inside;
	}

	boolean hasFlatCurve() {
		if (getNativePath().isClosed() == false) {
			return false;
		}

		byte[] types = getPointTypes();
		Point2[] points = getPoints();
		int subpathStart = 0;
		for (int i = 0; i < types.length; i++) {
			// Subpaths end only at points with the close bit; points after the last close are not
			// examined.
			if ((types[i] & 0x80) == 0)
				continue;

			if (i - subpathStart >= 2) {
				// Note: i is the last point of the subpath while subpathStart is first.
				for (int j = subpathStart; (j + 2) <= i; ++j) {
					// The first consecutive triple that is not near-linear within 0.499 makes the
					// result true.
					if (!CurveMath.isNearLinear(points[j], points[j+1], points[j+2], 0.499f))
						return true;
				}
			}
			subpathStart = i + 1;
		}
		return false;
	}

	private void transformAndFlatten(AffineMatrix matrix, float flatness) {
		// Without a cubic segment the path is only transformed, and only when the matrix is not
		// the identity.
		if (isFlattenable()) {
			flatten(matrix, flatness);
		} else if (!MatrixUtil.isIdentity(matrix)) {
			transform(matrix);
		}
	}

	/**
	 * Transform every three points to apply warp.
	 * 
	 * @param destPointsOrig
	 *            the dest points
	 * @param srcRect_
	 *            the src rect_
	 * @param matrix
	 *            the matrix
	 * @param warpMode
	 *            the warp mode
	 * @param flatness
	 *            the flatness
	 */
	public void warp(Point2[] destPointsOrig, Bounds srcRect_, AffineMatrix matrix, int warpMode, float flatness) {
		if (destPointsOrig == null) {
			throw new ArgumentNullException("destPoints");
		} else if (destPointsOrig.length < 1) {
			throw new ArgumentException("destPoints");
		}

		int pointCount = getPointCount();
		if (pointCount == 0) {
			return;
		}

		// Check order matters. An unknown mode or a single-point path empties the path. A negative
		// source size leaves it unchanged. An empty source rectangle fills it with NaN. Fewer than
		// three destination points zero it.
		if (((warpMode != 0) && (warpMode != 1)) || (pointCount == 1)) {
			// empty the path
			reset();
			return;
		}

		if (srcRect_.getWidth() < 0 || srcRect_.getHeight() < 0) {
			return;
		}
		
		if (srcRect_.isEmpty())
		{
			getNativePath().rebuildWithNaN();
			return;
		}
		
		if (destPointsOrig.length < 3)
		{
			// undefined result, zero out path  
			getNativePath().rebuildWithZeros();
			if( matrix != null )
				transform( matrix );
			return;
		}

		Point2[] destPoints = destPointsOrig;
		if( destPoints.length >= 3)
			destPoints = CurveMath.normalizeTriple( destPoints[0], destPoints[1], destPoints[2] );

		Point2[] quadPoints = CurveMath.normalizeQuad( destPoints[0], destPoints[1], destPoints[2], destPoints[3] );

		double l0U = CurveMath.distance(quadPoints[0], quadPoints[1]);
		double l2V = CurveMath.distance(quadPoints[1], quadPoints[2]);
		double cosU  = CurveMath.dotProduct(quadPoints[0], quadPoints[1]);
		double cosV  = CurveMath.dotProduct(quadPoints[0], quadPoints[3]);

		// A zero width or height of the path bounds is replaced by 1 so the scale factors below
		// never divide by zero: (10,20,40,0) becomes (10,20,40,1).
		Bounds boundsPath = new Bounds((float)getWrapped().getBounds2D().getX(), (float)getWrapped().getBounds2D().getY(),
			(float)getWrapped().getBounds2D().getWidth() == 0 ? 1 : (float)getWrapped().getBounds2D().getWidth(), (float)getWrapped().
			getBounds2D().getHeight() == 0 ? 1 : (float)getWrapped().getBounds2D().getHeight()).copy();

		GraphicsPath tempPath = new GraphicsPath();
		tempPath.addRectangle(boundsPath);

		// map the path bounds onto the source rectangle
		AffineMatrix matrixNiming = new AffineMatrix();
		// Scaling by 1/scale and shifting makes the temporary rectangle land on srcRect. For path
		// bounds (10,10,100,50) and srcRect (0,0,50,25): the scale is 2, the rectangle becomes
		// (5,5,50,25), and the offset of -5,-5 moves it to (0,0,50,25).
		double scaleXpath = boundsPath.getWidth() / srcRect_.getWidth();
		double scaleYpath = boundsPath.getHeight() / srcRect_.getHeight();			
		matrixNiming.scale((float) (1f / scaleXpath), (float) (1f / scaleYpath));
		tempPath.transform(matrixNiming);

		AffineMatrix matraxOff = new AffineMatrix();	
		float offX = -((float)(boundsPath.getX() * 1f / scaleXpath));
		float offY = -((float)(boundsPath.getY() * 1f / scaleYpath));
		matraxOff.translate(offX, offY);							
		matraxOff.translate(srcRect_.getX(), srcRect_.getY());						
		tempPath.transform(matraxOff);

		Point2[] points = getPoints();

		if (warpMode == 0) {
			for (int i = 0; i < points.length; i++) {
				points[i] = PointTransformer.transformPoint(tempPath.getBounds(), quadPoints[0], l0U, l2V, cosU, cosV, points[i]);					
			}

			// Reapply the new points and types
			setPathData(points, getPointTypes());
			// Flatness outside 0..1 is replaced by 0.5.
			flatten(matrix, !(flatness < 0.0f) && !(flatness > 1.0f) ? flatness : 0.5f);
		} else {
			Point2[] pathPtPoints = getPoints();
			// The bilinear warp maps the source bounds onto the four normalized quad corners. The
			// matrix is applied before flattening with an identity matrix.
			PointWarp warp = new PointWarp(tempPath.getBounds().getLeft(), tempPath.getBounds().getTop(), tempPath.getBounds()
					.getRight(), tempPath.getBounds().getBottom(), new float[] { quadPoints[0].getX(),
					quadPoints[0].getY(), quadPoints[1].getX(), quadPoints[1].getY(), quadPoints[2].getX(), quadPoints[2].getY(),
					quadPoints[3].getX(), quadPoints[3].getY() });				
			for (int i = 0; i < pathPtPoints.length; i++) {					
				pathPtPoints[i] =  warp.apply(pathPtPoints[i]);					
			}

			// Reapply the new points and types
			setPathData(pathPtPoints, getPointTypes());
			if (matrix!= null) {
				transform(matrix);
			}			
			flatten(new AffineMatrix(), !(flatness < 0.0f) && !(flatness > 1.0f) ? flatness : 0.5f);
		}		
	}

	/**
	 * The points representing an open path (poly line) are widened by
	 * providing them with a line weight and join style. A pen is used to
	 * specify the line weight and draw the cosmetic widening of the path.
	 * 
	 * @param pen
	 *            the pen
	 */
	public void widen(Pen pen) {
		widen(pen, null);
	}

	/**
	 * The points representing an open path (poly line) are widened by
	 * providing them with a line weight and join style. A pen is used to
	 * specify the line weight and draw the cosmetic widening of the path.
	 * 
	 * @param pen
	 *            the pen
	 * @param matrix
	 *            the matrix
	 */
	public void widen(Pen pen, AffineMatrix matrix) {
		widen(pen, matrix, 0.6666667f);
	}

	/**
	 * Splits the path into one path per figure.
	 * 
	 * @param spread
	 *            not supported, must be false
	 * @return the figures of this path
	 */
	public GraphicsPath[] getSubpaths(boolean spread) {
		GraphicsPath[] subPathList = null;

		// Fewer than two point pairs return a single clone.
		if (getNativePath().getPointPairCount() < 2) {
			subPathList = new GraphicsPath[] { (GraphicsPath) deepClone() };
			return subPathList;
		}

		byte[] types = getPointTypes();
		int[] moves = new int[types.length];
		int moveCount = 0;
		for (int i = 0; i < types.length; i++) {
			// Only a type of exactly 0 starts a figure; a start point carrying other flag bits
			// does not split.
			if (types[i] == 0) {
				moves[moveCount++] = i;
			}
		}

		if (moveCount == 1) {
			subPathList = new GraphicsPath[] { (GraphicsPath) deepClone() };
			return subPathList;
		}

		Point2[] p = getPoints();
		List list = new ArrayList();
		for (int move = 0; move < moveCount; move++) {
			int length = (move == moveCount - 1 ? types.length : moves[move + 1]) - moves[move];
			byte[] sub_types = new byte[length];
			Point2[] pts = new Point2[length];
			for (int i = 0; i < length; i++) {
				// Points are copied so subpaths share no Point2 objects with this path.
				pts[i] = p[moves[move] + i].copy();
				sub_types[i] = types[moves[move] + i];
			}
			GraphicsPath sub_path = new GraphicsPath(pts, sub_types);
			// With spread true, this throws only when there are at least two figures; a single
			// figure returns a clone.
			if (spread) {
				throw new UnsupportedOperation();
			}
			list.add(sub_path);
		}
		int ucount = list.size();
		subPathList = (GraphicsPath[]) list.toArray(new GraphicsPath[ucount]);
		return subPathList;
	}

	private static GraphicsPath widenFigure(GraphicsPath passedPath2, Pen pen, AffineMatrix matrix, float flatness) {
		GraphicsPath outline2D = null;
		// The figure is cloned so the caller's path is never changed.
		GraphicsPath passedPath = (GraphicsPath) passedPath2.deepClone();
		GraphicsPath tempPath = new GraphicsPath();
		// With a matrix, the path is transformed before flattening so that flatness applies to
		// transformed coordinates. The widened shape is transformed by the matrix again
		// afterwards.
		if (matrix != null) {
			passedPath.transform(matrix);
			passedPath.flatten(null, flatness);
			AffineMatrix copy = matrix.clone();
			copy.invert();
			passedPath.transform(copy);
			Shape drawpath = pen.createWidenedShape(PathConverter.toGeneralPath(passedPath.getNativePath()));
			
			tempPath.setPath(PathConverter.toPath(drawpath));
			tempPath.transform(matrix);
			outline2D = tempPath;
		} else {
			passedPath.flatten(null, flatness);
			Shape drawpath = pen.createWidenedShape(PathConverter.toGeneralPath(passedPath.getNativePath()));
			tempPath.setPath(PathConverter.toPath(drawpath));
			outline2D = tempPath;
		}
		return outline2D;
	}

	/**
	 * The points representing an open path (poly line) are widened by
	 * providing them with a line weight and join style. A pen is used to
	 * specify the line weight and draw the cosmetic widening of the path.
	 * 
	 * @param pen
	 *            the pen
	 * @param matrix
	 *            the matrix
	 * @param flatness
	 *            the flatness
	 */
	public void widen(Pen pen, AffineMatrix matrix, float flatness) {
		if (pen == null) {
			throw new ArgumentNullException("pen");
		}

		// An empty path is a no-op, but a single point throws.
		if (getPointCount() == 0) {
			return;
		}else if (getPointCount() <= 1) {
			throw new InvalidStateException("Path count must be greater than 1");
		}		

		// hasMultipleFigures is true for any open path, so open paths with at least two point
		// pairs also take the pen's custom caps.
		boolean needSpread = hasMultipleFigures() && getNativePath().getPointPairCount() >= 2;

		CustomLineCap[] caps = needSpread ? pen.getCustomCaps() : new CustomLineCap[]{null, null};
		boolean needCaps = caps[0] != null || caps[1] != null;

		// Caps are applied to a clone; element 1 of each applyCap result replaces the working
		// path.
		GraphicsPath spreaded = (GraphicsPath) this.deepClone();
		if (caps[0] != null)
			spreaded = CustomLineCap.applyCap(spreaded, pen.getStrokeWidth(), caps[0], true)[1];

		if (caps[1] != null)
			spreaded = CustomLineCap.applyCap(spreaded, pen.getStrokeWidth(), caps[1], false)[1];

		// Each figure is widened separately, so overlaps between figures are resolved only by the
		// fill mode set at the end.
		GraphicsPath[] paths = spreaded.getSubpaths(false);

		GraphicsPath widenedPath = new GraphicsPath();

		for (GraphicsPath origPath : paths) {
			GraphicsPath path = widenFigure(origPath, pen, matrix, flatness);
			path.closePath();
			if (!origPath.getNativePath().isClosed())
				path.getPointTypes()[path.getPointCount() - 1] &= ~0x80;
			widenedPath.addPath(path, false);
		}

		// Caps are widened with a copy of the pen whose alignment is reset and dash cleared. The
		// caller's pen stays unchanged.
		Pen penMod = (Pen)pen.deepClone();
		penMod.setAlignment(0);
		penMod.setDashInfo(0, 0, penMod.getDashLength());
		AffineMatrix[] transforms = new AffineMatrix[]{new AffineMatrix(),new AffineMatrix()};
		if (needCaps)
			CustomLineCap.computeCapPoints(penMod, PathConverter.toGeneralPath(getNativePath()), caps[0], caps[1], transforms);
		
		GraphicsPath finalPath = new GraphicsPath();
		float scale = 1.0f;
		GraphicsPath origCap = null;
		
		if (needCaps )
		{
			for (int i = 0; i < 2 ; i++)
			{
				if( caps[i]==null )
					continue; // flat line cap

				if (caps[i].startPath != null)
					origCap = caps[i].startPath;
				else if (caps[i].endPath != null)
					origCap = caps[i].endPath;

				// The start cap goes before the widened body and the end cap after it. If there is
				// no start cap, the body is added before the end cap.
				if (i == 0)
				{
					if (caps[i].startPath != null)
					{
						origCap.transform(transforms[0]);						
						origCap = widenFigure(origCap, penMod, matrix, flatness);
					}
					else
					{
						transforms[0].scale(scale, scale);
						origCap.transform(transforms[0]);
					}					
					finalPath.addPath(origCap, false);
					finalPath.addPath(widenedPath, false);
				}
				else
				{
					if (caps[i].startPath != null)
					{
						origCap.transform(transforms[1]);					
						origCap = widenFigure(origCap, penMod, matrix, flatness);
					}
					else
					{
						transforms[1].scale(scale, scale);
						origCap.transform(transforms[1]);
					}					

					if (finalPath.getPointCount() <= 0)
						finalPath.addPath(widenedPath, false);
					finalPath.addPath(origCap, false);
				}
			}				
		}

		// finalPath is new, so its connected flag is still set, and addPath turns connect off in
		// spite of the true passed here.
		if (finalPath.getPointCount() <= 0)
			finalPath.addPath(widenedPath, true);
		
		setPath(finalPath.getNativePath());
		// The widened outline replaces this path and the fill mode becomes 1.
		setFillMode(1);

	}

	/**
	 * The points representing an open path (poly line) are widened by
	 * providing them with a line weight and join style. A pen is used to
	 * specify the line weight and draw the cosmetic widening of the path.
	 * 
	 * @param pen
	 *            the pen
	 * @param matrix
	 *            the matrix
	 * @param flatness
	 *            the flatness
	 */
	private void widenWithPen(Pen pen, AffineMatrix matrix, float flatness) {
		if (pen == null) {
			throw new ArgumentNullException("pen");
		}
		if (getPointCount() == 0) {
			return;
		}else if (getPointCount() <= 1) {
            throw new InvalidStateException("Path count must be greater than 1");
        }		

		GraphicsPath finalPath = new GraphicsPath();
		CustomLineCap[] caps = {null, null}; // e.g. for no cap case

		// A failing cap getter leaves that cap null, which is treated as a flat cap.
		try
		{
			caps[0] = pen.getCustomStartCap();
		}
		catch(Exception exception)
		{
		}				

		try
		{
			caps[1] = pen.getCustomEndCap();				
		}
		catch(Exception exception)
		{
		}				
					
		AffineMatrix[] transforms = {new AffineMatrix(),new AffineMatrix()};							
		CustomLineCap.computeCapPoints(pen, PathConverter.toGeneralPath(getNativePath()), caps[0], caps[1], transforms);

		if (pen.getDash() != null) {
		}
		
		GraphicsPath origCap = null;
		// Caps are only added to open paths with at least two point pairs.
		if( !getNativePath().isClosed() && getNativePath().getPointPairCount() >= 2 )
		{
			for (int i = 0; i < 2 ; i++)
			{
				if( caps[i]==null )
					continue; // flat cap

				if (caps[i].startPath != null)
					origCap = caps[i].startPath;
				else if (caps[i].endPath != null)
					origCap = caps[i].endPath;

				if (i == 0)
				{
					origCap.transform(transforms[0]);
					finalPath.addPath(origCap, false);						
					finalPath.addPath(this, false);
								
				}
				else
				{
					origCap.transform(transforms[1]);

					if (finalPath.getPointCount() <= 0)
						finalPath.addPath(this, false);
					finalPath.addPath(origCap, false);
				}
			}				
		}

		if (finalPath.getPointCount() <= 0)
		{
			finalPath.addPath(this, true);					
		}

					
		if (matrix!= null) 
		{
			finalPath.transform(matrix);
			finalPath.flatten(null, flatness);
			AffineMatrix copy = matrix.clone();
			copy.invert();
			finalPath.transform(copy);
			setPath(PathConverter.toPath(pen.createWidenedShape(PathConverter.toGeneralPath(finalPath.getNativePath()))));				
			this.transform(matrix);
		} else {				
			finalPath.flatten(null, flatness);				
			setPath(PathConverter.toPath(pen.createWidenedShape(PathConverter.toGeneralPath(finalPath.getNativePath()))));									
		}

	}	

	private static boolean isCollinear(Point2 p1, Point2 p2, Point2 p3) {
		float dY1 = p2.getY() - p1.getY();
		float dX1 = p2.getX() - p1.getX();
		float dY2 = p3.getY() - p2.getY();
		float dX2 = p3.getX() - p2.getX();
		// When two consecutive points coincide, the triple counts as collinear only when all three
		// points are equal.
		if (dX1 == 0 && dY1 == 0 || dX2 == 0 && dY2 == 0)
			return p1.equals(p3) && p2.equals(p3);
		// Vertical and horizontal runs are decided here, before the slope division.
		if (p1.getX() == p2.getX() && p1.getX() == p3.getX())
			return true;
		if (p1.getY() == p2.getY() && p1.getY() == p3.getY())
			return true;

		// Slopes within 0.01 count as collinear: (0,0),(1,1),(2,2.005) gives 1 and 1.005.
		return Math.abs(dY1 / dX1 - dY2 / dX2) < 0.01f;
	}

	private void removeCollinearPoints() {
		Point2[] points = getPoints();
		if (points.length < 3)
			return;

		byte[] types = getPointTypes();
		LinkedList pointsArrList = new LinkedList();
		LinkedList typesArrList = new LinkedList();

		for (Point2 point : points) {
			pointsArrList.add(point);
		}

		for (byte type : types) {
			// Types are kept as unsigned ints so the 0x80 tests see the high bit; byteValue
			// restores them.
			typesArrList.add(type & 0xFF);
		}

		for (int i = 2; i < pointsArrList.size(); i++) {
			if (isCollinear((Point2) pointsArrList.get(i), (Point2) pointsArrList.get(i - 1),
					(Point2) pointsArrList.get(i - 2))) {
				// A point is removed only when its type is non-zero and carries both the 0x80 and
				// 0x20 bits.
				if ((((Integer) typesArrList.get(i - 1)) != 0)
						&& ((((Integer) typesArrList.get(i - 1)) & 0x80) != 0)
						&& ((((Integer) typesArrList.get(i - 1)) & 0x20) != 0)) {
					pointsArrList.remove(i - 1);
					typesArrList.remove(i - 1);
				} else if (((((Integer) typesArrList.get(i - 2)) != 0))
						&& ((((Integer) typesArrList.get(i - 2)) & 0x80) != 0)
						&& ((((Integer) typesArrList.get(i - 2)) & 0x20) != 0)) {
					pointsArrList.remove(i - 2);
					typesArrList.remove(i - 2);
				} else if (((((Integer) typesArrList.get(i)) != 0))
						&& ((((Integer) typesArrList.get(i)) & 0x80) != 0)
						&& ((((Integer) typesArrList.get(i)) & 0x20) != 0)) {
					pointsArrList.remove(i);
					typesArrList.remove(i);
				}
			}
		}

		Point2[] pointsArr = new Point2[pointsArrList.size()];
		byte[] typesArry = new byte[typesArrList.size()];

		for (int i = 0; i < typesArrList.size(); i++) {
			pointsArr[i] = (Point2) pointsArrList.get(i);
			typesArry[i] = ((Integer) typesArrList.get(i)).byteValue();
		}
		setPathData(pointsArr, typesArry);
	}

	
	/**
	 * Set path data.
	 * 
	 * @param points
	 *            the points
	 * @param types
	 *            the types
	 */
	void setPathData(Point2[] points, byte[] types) {
		setPointsAndTypes(PathPoint.fromPoints(points), types);
	}

	private void setPointsAndTypes(PathPoint[] pts, byte[] types) {
		if (pts == null) {
			throw new ArgumentNullException("Value of 'pts' cannot be null");
		} else if (types == null) {
			throw new NullArgumentException("Value of 'types' cannot be null");
		} else if (pts.length != types.length) {
			throw new ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
		}
		// empty the path
		getNativePath().clearPoints();

		// the first point always starts a figure
		if (types.length > 0 && (types[0] & 0xFF & 7) != 0) {
			// Writes into the caller's array, so the passed types[0] is changed to a move.
			types[0] = 0;
		}

		for (int i = 0; i < pts.length; i++) {
			// Only the low three bits select the segment type: 0 move, 1 line, 3 cubic. Type 2
			// falls to default and its point is dropped.
			switch (types[i] & 0xFF & 7) {
			case 0:
				getNativePath().moveTo(pts[i].getX(), pts[i].getY());
				break;
			case 1:
				getNativePath().lineTo(pts[i].getX(), pts[i].getY());
				break;
			case 3:
				// A cubic needs the point and the next two to carry type 3; all three are consumed
				// as one curveTo, and i ends on the last of them.
				if (((i + 2) < pts.length) && ((types[i + 1] & 0xFF & 7) == 3)
						&& ((types[i + 2] & 0xFF & 7) == 3)) {
					float x1 = pts[i].getX();
					float y1 = pts[i].getY();
					float x2 = pts[++i].getX();
					float y2 = pts[i].getY();
					float x3 = pts[++i].getX();
					float y3 = pts[i].getY();
					getNativePath().curveTo(x1, y1, x2, y2, x3, y3);
				} else {
					// incomplete Bezier triple: clear the path
					setPathData(new Point2[0], new byte[0]);
					// An incomplete triple leaves the whole path empty, not just the broken
					// segment.
					return;
				}
				break;
			default:
				break;
			}

			// Both the 0x80 bit and the 4 bit close the figure; when both are set, closeFigure is
			// called twice.
			if ((types[i] & 0xFF & 0x80) != 0) {
				getNativePath().closeFigure();
			}

			if ((types[i] & 0xFF & 4) != 0) {
				getNativePath().closeFigure();
			}
			
			if(i == pts.length-1 && pts.length == types.length-1) {
				if ((types[i + 1] & 0xFF & 0x80) != 0) {
					getNativePath().closeFigure();
				}
				if ((types[i + 1] & 0xFF & 4) != 0) {
					getNativePath().closeFigure();
				}
			}
			
			// The 0x20 bit marks the point just added as the last point holding the current
			// marker.
			if ((types[i] & 0xFF & 0x20) != 0) {
				finish();
			}
		}
	}

	public static Shape toShape(GraphicsPath path) {
		// A null path gives null, and fromShape does the same for a null shape.
		if (path == null)
			return null;
		return path.getNativePath().asShape();
	}

	/**
	 * Create new graphics path from the shape
	 * 
	 * @param shape
	 *            the shape
	 * @return the path, or null for a null shape
	 */
	public static GraphicsPath fromShape(Shape shape) {
		if (shape == null)
			return null;
		if (shape instanceof GeneralPath)
			return new GraphicsPath((GeneralPath) shape);
		return new GraphicsPath(new ShapePath(shape));
	}

	/*
	 * Type of path segment
	 */
	public static final class SegmentType {
		/**
		 * Start a new subpath at the given coordinate.
		 */
		public final static int moveTo = 0;
		/**
		 * Append a line segment to the current subpath.
		 */
		public final static int lineTo = 1;

		/**
		 * Append a quadratic parabolic segment to the current subpath.
		 */
		public final static int quadTo = 2;

		/**
		 * Append a cubic Bezier segment to the current subpath.
		 */
		public final static int cubicTo = 3;

		/**
		 * Close the current subpath.
		 */
		public final static int close = 4;

		static {
			// The values 0, 1 and 3 match the type codes setPointsAndTypes reads from the low
			// three bits, and 4 matches the bit it treats as a close.
			EnumBase.register(new EnumBase.PlainEnumInfo(SegmentType.class, Integer.class) {
				{
					addConstant("SegMoveTo", 0L);
					addConstant("SegLineTo", 1L);
					addConstant("SegQuadTo", 2L);
					addConstant("SegCubicTo", 3L);
					addConstant("SegClose", 4L);
				}
			});
		}
	}

}

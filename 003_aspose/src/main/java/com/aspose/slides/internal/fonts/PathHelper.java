/*
 * Builds the outline of the current glyph in a FontContext from relative moves, lines and curves.
 * Each call advances the path's current point in glyph space. It then appends a segment whose
 * coordinates have gone through the path's transform, so the stored segments are in device space.
 * A figure should start with addPoint, because convertLastPoint closes back to the latest
 * MoveToSegment.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * <p>
 * Internal use only.
*/
class PathHelper {
	/**
	 * x and y are offsets from the current point, not absolute coordinates. For example, a current
	 * point of (10,20) with x=5 and y=-3 becomes (15,17) before it is transformed.
	 */
	public static MoveToSegment addPoint(FontContext ctx, double x, double y) {
		GlyphPath path = ctx.getCurrentGlyph().getPath();

		MoveToSegment pt = null;

		double localX;
		double localY;

		double tempX = 0;
		double tempY = 0;

		localX = x;
		localY = y;

		path.setCurrentPoint(new PathPoint(path.getCurrentPoint().getX() + localX,
				path.getCurrentPoint().getY() + localY));

		// Single-element arrays act as out-parameters for the transformed coordinates.
		double[] devX = new double[]{0};
		double[] devY = new double[]{0};

		path.getTransform().transform(path.getCurrentPoint().getX(),
				path.getCurrentPoint().getY(), devX, devY);
		tempX = devX[0];
		tempY = devY[0];

		pt = (new MoveToSegment(tempX, tempY));
		path.getFigure().getSegments().add(pt);

		return pt;
	}

	/**
	 * Works like addPoint, but appends a line segment from the previous point instead of starting
	 * a new subpath.
	 */
	public static LineToSegment addRelativePoint(FontContext ctx, double dx, double dy) {
		GlyphPath path = ctx.getCurrentGlyph().getPath();

		LineToSegment pt = null;
		double localX;
		double localY;

		double tempX = 0;
		double tempY = 0;

		localX = dx;
		localY = dy;

		path.setCurrentPoint(new PathPoint(path.getCurrentPoint().getX() + localX,
				path.getCurrentPoint().getY() + localY));

		double[] devX = new double[]{0};
		double[] devY = new double[]{0};

		path.getTransform().transform(path.getCurrentPoint().getX(),
				path.getCurrentPoint().getY(), devX, devY);
		tempX = devX[0];
		tempY = devY[0];

		path.getFigure().getSegments().add((pt = new LineToSegment(tempX, tempY)));

		return pt;
	}

	public static CurveToSegment addCurve(FontContext ctx, double dx1, double dy1,
								  double dx2, double dy2, double dx3, double dy3) {
		GlyphPath Path = ctx.getCurrentGlyph().getPath();

		// Each control point is relative to the one before it. From (0,0) with deltas (10,0),
		// (10,10) and (0,10), the points are (10,0), (20,10) and (20,20).
		double localX1 = Path.getCurrentPoint().getX() + dx1;
		double localY1 = Path.getCurrentPoint().getY() + dy1;

		double localX2 = localX1 + dx2;
		double localY2 = localY1 + dy2;

		double localX3 = localX2 + dx3;
		double localY3 = localY2 + dy3;

		double tempX1 = 0;
		double tempY1 = 0;

		double tempX2 = 0;
		double tempY2 = 0;

		double tempX3 = 0;
		double tempY3 = 0;

		// The untransformed end point becomes the new current point, so the next relative
		// operation continues from the curve's end.
		Path.setCurrentPoint(new PathPoint(localX3, localY3));

		double[] devX = new double[]{0};
		double[] devY = new double[]{0};

		// The same output arrays are reused, so each result is copied out before the next
		// transform overwrites it.
		Path.getTransform().transform(localX1, localY1, devX,
				devY);
		tempX1 = devX[0];
		tempY1 = devY[0];

		Path.getTransform().transform(localX2, localY2, devX,
				devY);
		tempX2 = devX[0];
		tempY2 = devY[0];

		Path.getTransform().transform(localX3, localY3, devX,
				devY);
		tempX3 = devX[0];
		tempY3 = devY[0];

		CurveToSegment crv = (new CurveToSegment(tempX1, tempY1, tempX2,
				tempY2, tempX3, tempY3));

		Path.getFigure().getSegments().add(crv);

		return crv;
	}

	/**
	 * <p>
	 * Adds a closing segment at the most recent move point of the figure.
	 * </p>
	 * @param ctx font context
	 * @return the added segment, or null if the figure has no move point
	 */
	static ClosePathSegment convertLastPoint(FontContext ctx) {
		GlyphPath path = ctx.getCurrentGlyph().getPath();
		ClosePathSegment p = null;

		for (int i = path.getFigure().getSegments().size() - 1; i >= 0; i--) {
			if (ValueConverter.isInstanceOf(
					path.getFigure().getSegments().get(i),
					MoveToSegment.class)) {
				MoveToSegment pt = (MoveToSegment)path.getFigure().getSegments()
						.get(i);
				// The move segment's coordinates are already transformed, so they are reused
				// without another transform.
				p = new ClosePathSegment(pt.getX(), pt.getY());
				path.getFigure().getSegments().add(p);
				break;
			}
		}

		return p;
	}
}

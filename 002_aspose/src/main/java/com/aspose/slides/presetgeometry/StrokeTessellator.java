/*
 * Turns a stroke path into a flat list of triangles and passes them to a MeshRenderer. rebuild
 * clears the triangle list and runs tessellate, which proceeds in order. It first drops repeated
 * points. On open paths it then clips each end and adds head triangles. It dashes and outlines the
 * line chain. Finally, for each band of the dash pattern, it emits a quad per line, plus a join
 * where a line has a predecessor. Every builder appends through addTriangle, so the shared points
 * list holds whole triangles, three entries each, and render walks it three at a time. render
 * draws nothing when the style reference is a GradientFill; otherwise it uses the colour read from
 * the ShadeFillStyle in the constructor.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

final class StrokeTessellator extends RenderablePrimitive {
	/**
	 * Style reference of the shape; render checks it again to skip gradient fills.
	 */
	private final BaseElement shapeRef;
	/**
	 * Colour taken from a ShadeFillStyle reference; it stays null for a GradientFill, which render
	 * never draws.
	 */
	private FloatRectangle strokeStyle;
	/**
	 * Line options read by the builders: width, heads, cap, join, dash, offset mode and miter
	 * limit.
	 */
	private final EffectList options;


	/**
	 * Triangle vertices, three consecutive entries per triangle; addTriangle is the only method
	 * that appends and rebuild the only one that clears.
	 */
	private final List<PathPoint2> points = new List<PathPoint2>();

	/**
	 * Accepts only ShadeFillStyle or GradientFill style references; any other reference type
	 * throws UnsupportedOperation before options is assigned.
	 */
	public StrokeTessellator(final RenderContext context) {
		super(context);
		this.shapeRef = context.getShape().getStyle().getRef();
		final ShadeFillStyle pattern = TypeConverter.asType(this.shapeRef, ShadeFillStyle.class);
		if (null != pattern) {
			this.strokeStyle = pattern.getColor();
		} else if (null == TypeConverter.asType(this.shapeRef, GradientFill.class)) {
			throw new UnsupportedOperation();
		}
		this.options = context.getShape().getOptions();

	}

	/**
	 * Clears first, so calling it twice with the same constraint yields the same mesh instead of
	 * appending a second copy.
	 */
	public void rebuild(final Constraint iniPointList) {

		points.clear();
		tessellate(iniPointList);
	}

	/**
	 * Sends each stored triangle as three vertices between begin and end. end runs in finally, so
	 * the renderer is closed even if a vertex call throws. Integer division would drop a trailing
	 * partial triangle, but addTriangle always appends full triples.
	 */
	@Override
	public void render(MeshRenderer renderer) {
		final int count = this.points.size() / 3;

		// Gradient references have no strokeStyle, so the stored triangles are skipped.
		if (TypeConverter.isInstance(shapeRef, GradientFill.class)) {
			return;
		}
		renderer.begin();
		try{
			renderer.setStrokeStyle(strokeStyle);

			for (int tri = 0; tri < count; tri++) {
				final int base = (tri * 3);

				final PathPoint2 p1 = points.get_Item(base + 0).copy();
				final PathPoint2 p2 = points.get_Item(base + 1).copy();
				final PathPoint2 p3 = points.get_Item(base + 2).copy();

				// toPoint turns each path point into the Vertex3D whose coordinates are passed to
				// the renderer.
				final Vertex3D v1 = toPoint(p1.copy());
				final Vertex3D v2 = toPoint(p2.copy());
				final Vertex3D v3 = toPoint(p3.copy());

				renderer.addVertex(v1.getX(), v1.getY(), v1.getZ());
				renderer.addVertex(v2.getX(), v2.getY(), v2.getZ());
				renderer.addVertex(v3.getX(), v3.getY(), v3.getZ());
			}	
		}
		finally 
		{
			renderer.end();
		}	
	}

	/**
	 * Gives the clip distance for head widths 1 to 4 as a negative multiple of the line width;
	 * head length 0 or 2 picks its own factor and any other length the middle one. Other head
	 * widths give 0, which processSegments treats as no clipping. Example: head width 2, length 2
	 * and line width 4 give -12.
	 */
	private double dashOffset(final ArrowHeadFormat head, final EffectList options) {
		switch (head.getWidth()) {
			case 1:
				switch (head.getLength()) {
					case 0:
						return ((-options.getWidth()) * 2.0);
					case 2:
						return ((-options.getWidth()) * 5.0);
					default:
						return ((-options.getWidth()) * 3.0);
				}
			case 2:
				switch (head.getLength()) {
					case 0:
						return (-options.getWidth());
					case 2:
						return ((-options.getWidth()) * 3.0);
					default:
						return ((-options.getWidth()) * 2.0);
				}
			case 3:
			case 4:
				switch (head.getLength()) {
					case 0:
						return (-options.getWidth());
					case 2:
						return ((-options.getWidth()) * 2.5);
					default:
						return ((-options.getWidth()) * 1.5);
				}
			default:
				return 0.0;
		}
	}

	/**
	 * Intersects the infinite line through bpA and bpB with the circle of the given radius around
	 * center. It returns the crossing whose summed squared distance to bpA and bpB is smaller.
	 * When the line misses the circle, it returns center itself.
	 */
	private PathPoint2 intersectCircle(final PathPoint2 bpA, final PathPoint2 bpB, final PathPoint2 center,
			final double radius) {

		final PathPoint2[] result = (PathPoint2[]) ArrayBase.unwrap(ArrayBase.createArray(
				TypeConverter.typeOf(PathPoint2.class), 2));

		// Vertical line: x is fixed at bpA.x and the two crossings differ only in y, at center.y ±
		// h.
		if ((bpA.getX() - bpB.getX()) == 0.0) {
			if (MathHelper.abs(bpA.getX() - center.getX()) > radius) {
				return center;
			}

			final double h = MathHelper.sqrt((radius * radius) - ((bpA.getX() - center.getX()) * (bpA.getX() - center.getX())));
			result[0] = new PathPoint2(bpA.getX(), center.getY() - h);
			result[1] = new PathPoint2(bpA.getX(), center.getY() + h);
		} else {
			// Writes the line as y = a·x + b and substitutes it into (x−cx)² + (y−cy)² = r². This
			// gives (1+a²)x² + (2ab − 2cx − 2a·cy)x + (b² − r² + cx² + cy² − 2b·cy) = 0, and d is
			// the discriminant of that quadratic.
			final double a = (bpA.getY() - bpB.getY()) / (bpA.getX() - bpB.getX());
			final double b = bpA.getY() - a * bpA.getX();

			final double d = MathHelper.pow((2.0 * a * b - 2.0 * center.getX() - 2.0 * center.getY() * a), 2.0) - (4.0 + 4.0 * a * a)
					* (b * b - radius * radius + center.getX() * center.getX() + center.getY() * center.getY() - 2.0 * center.getY()
							* b);
			if (d < 0.0) {
				return center;
			}

			final double sqrt = MathHelper.sqrt(d);

			// Example: bpA (0,0), bpB (10,0), center (0,0) and radius 3 give a = b = 0, d = 36 and
			// roots x = 3 and x = −3. The summed squared distances are 58 and 178, so (3,0) is
			// returned.
			final double x1 = (-(2.0 * a * b - 2.0 * center.getX() - 2.0 * center.getY() * a) + sqrt) / (2.0 + 2.0 * a * a);
			final double y1 = a * x1 + b;

			// A zero root term means the line only touches the circle, so the single tangent point
			// is returned.
			if (sqrt == 0.0) {
				return new PathPoint2(x1, y1);
			} else {
				result[0] = new PathPoint2(x1, y1);

				final double x2 = (-(2.0 * a * b - 2.0 * center.getX() - 2.0 * center.getY() * a) - sqrt) / (2.0 + 2.0 * a * a);
				result[1] = new PathPoint2(x2, a * x2 + b);
			}
		}

		// Pick the intersection closer to both segment points
		if ((MathHelper.pow(result[0].getX() - bpA.getX(), 2.0) + MathHelper.pow(result[0].getY() - bpA.getY(), 2.0)
				+ MathHelper.pow(result[0].getX() - bpB.getX(), 2.0) + MathHelper.pow(result[0].getY() - bpB.getY(), 2.0)) < (MathHelper.pow(
				result[1].getX() - bpA.getX(), 2.0) + MathHelper.pow(result[1].getY() - bpA.getY(), 2.0) + MathHelper.pow(result[1].getX()
						- bpB.getX(), 2.0) + MathHelper.pow(result[1].getY() - bpB.getY(), 2.0))) {
			return result[0];
		} else {
			return result[1];
		}
	}

	/**
	 * Shortens the polyline in newSegmentPoints[0] so that the next kept point lies exactly
	 * dashOffset from the anchor. The anchor is the first point, or the last when reversed, and it
	 * stays in the list. Lists of fewer than two points and non-positive offsets are left
	 * unchanged.
	 */
	private void clipSegments(final List<PathPoint2>[] newSegmentPoints, final double dashOffset, final boolean reversed) {
		final int size = newSegmentPoints[0].size();
		if (size < 2) {
			return;
		}

		if (dashOffset <= 0.0) {
			return;
		}

		final double squaredDist = dashOffset * dashOffset;

		final PathPoint2 intersectionPoint = new PathPoint2();
		final PathPoint2 point1 = new PathPoint2();
		final PathPoint2 point2 = new PathPoint2();

		// Reversed mode walks backwards from the last point, mirroring the forward branch below.
		if (reversed) {
			int i = size - 1;

			newSegmentPoints[0].get_Item(i).copyTo(point2);
			while (i > 0) {
				i--;
				newSegmentPoints[0].get_Item(i).copyTo(point1);
				final double d = MathHelper.pow((point1.getX() - point2.getX()), 2.0) + MathHelper.pow((point1.getY() - point2.getY()), 2.0);
				// At the first point beyond the circle, the crossing on the segment back toward
				// point i+1 becomes the anchor's new neighbour.
				if (d > squaredDist) {
					final PathPoint2 intersection = intersectCircle(point1.copy(), newSegmentPoints[0].get_Item(i + 1)
							.copy(), point2.copy(), dashOffset);
					intersection.copyTo(intersectionPoint);

					if ((i + 2) < newSegmentPoints[0].size()) {
						// Removes the points strictly between point i and the last point, then
						// inserts the crossing just before the last point.
						newSegmentPoints[0].removeRange(i + 1, newSegmentPoints[0].size() - 2 - i);
					}
					newSegmentPoints[0].insertItem(newSegmentPoints[0].size() - 1, intersectionPoint.copy());
					return;
				}
				// A point exactly on the circle becomes the neighbour itself and no crossing is
				// inserted.
				if (d == squaredDist) {
					if ((i + 2) < newSegmentPoints[0].size()) {
						newSegmentPoints[0].removeRange(i + 1, newSegmentPoints[0].size() - 2 - i);
					}
					return;
				}
			}
		} else {
			int i = 0;

			newSegmentPoints[0].get_Item(i).copyTo(point2);
			while (i < (size - 1)) {
				i++;
				newSegmentPoints[0].get_Item(i).copyTo(point1);
				final double d = MathHelper.pow((point1.getX() - point2.getX()), 2.0) + MathHelper.pow((point1.getY() - point2.getY()), 2.0);
				// Example: points (0,0), (1,0), (5,0) with dashOffset 3. (1,0) is inside the
				// circle and (5,0) beyond it; the crossing with (5,0)–(1,0) is (3,0), and (1,0) is
				// dropped, leaving (0,0), (3,0), (5,0).
				if (d > squaredDist) {
					final PathPoint2 intersection = intersectCircle(point1.copy(), newSegmentPoints[0].get_Item(i - 1)
							.copy(), point2.copy(), dashOffset);
					intersection.copyTo(intersectionPoint);

					if (i > 1) {
						newSegmentPoints[0].removeRange(1, i - 1);
					}
					newSegmentPoints[0].insertItem(1, intersectionPoint.copy());
					return;
				}
				if (d == squaredDist) {
					if (i > 1) {
						newSegmentPoints[0].removeRange(1, i - 1);
					}
					return;
				}
			}
		}

		// The whole polyline lies within the clip distance: keep only its end points
		newSegmentPoints[0].removeRange(1, newSegmentPoints[0].size() - 2);
	}

	/**
	 * Adds one triangle with its apex at p1 and a base of length width. The base is perpendicular
	 * to the line and centred dashOffset from p1 along the normalised between(p2, p1) vector. The
	 * returned point lies 0.05 along directionBetween(p1, p) from that base centre, and
	 * processSegments stores it as the new path end.
	 */
	private PathPoint2 buildRoundCap(final PathPoint2 p1, final PathPoint2 p2, final double width, final double dashOffset) {
		final Vector2D dir = Vector2D.between(p2.copy(), p1.copy()).normalize().copy();
		final Vector2D n = Vector2D.multiply((new Vector2D(-dir.getY(), dir.getX())), (width / 2.0)).copy();

		final PathPoint2 p = Vector2D.subtractFromPoint(p1, Vector2D.multiply(dir, dashOffset)).copy();

		addTriangle(p1.copy(), Vector2D.addToPoint(p, n).copy(), Vector2D.subtractFromPoint(p, n).copy());

		return Vector2D.addToPoint(p, Vector2D.multiply(PathPoint2.directionBetween(p1, p), 0.05));
	}

	/**
	 * Adds two triangles sharing the edge p1–p2. Their third corners lie width/2 to either side of
	 * the point dashOffset from p1. The returned point is p2 moved 0.01 along directionBetween(p1,
	 * p2), and it becomes the new path end.
	 */
	private PathPoint2 buildBevelJoin(final PathPoint2 p1, final PathPoint2 p2, final double width, final double dashOffset) {

		final Vector2D dir = Vector2D.between(p2.copy(), p1.copy()).normalize().copy();
		final Vector2D n = Vector2D.multiply((new Vector2D(-dir.getY(), dir.getX())), (width / 2.0)).copy();

		final PathPoint2 p = Vector2D.subtractFromPoint(p1, Vector2D.multiply(dir, dashOffset)).copy();

		addTriangle(p1.copy(), p2.copy(), Vector2D.addToPoint(p, n).copy());
		addTriangle(p1.copy(), p2.copy(), Vector2D.subtractFromPoint(p, n).copy());

		return Vector2D.addToPoint(p2, Vector2D.multiply(PathPoint2.directionBetween(p1, p2), 0.01));
	}

	/**
	 * Adds a four-sided shape centred on p1 made of two triangles, with one diagonal of length
	 * width across the line and one of length dashOffset along it. It returns p1 unchanged, and
	 * processSegments ignores the result.
	 */
	private PathPoint2 buildSquareCap(final PathPoint2 p1, final PathPoint2 p2, final double width, final double dashOffset) {
		final Vector2D dir = Vector2D.between(p2.copy(), p1.copy()).normalize().copy();
		final Vector2D n = Vector2D.multiply((new Vector2D(-dir.getY(), dir.getX())), (width / 2.0)).copy();

		// dir now has length dashOffset/2, half of the diagonal along the line.
		Vector2D.divide(Vector2D.multiply(dir, dashOffset), 2.0).copyTo(dir);

		addTriangle(Vector2D.addToPoint(p1, n).copy(), Vector2D.addToPoint(p1, dir).copy(), Vector2D.subtractFromPoint(p1, n).copy());
		addTriangle(Vector2D.addToPoint(p1, n).copy(), Vector2D.subtractFromPoint(p1, dir).copy(), Vector2D.subtractFromPoint(p1, n).copy());

		return p1;
	}

	/**
	 * Fills an ellipse centred on p1 with 72 triangles in 5-degree steps. Its semi-axis is
	 * dashOffset/2 along the p1–p2 direction and width/2 across it, so equal values give a circle,
	 * as buildMiterJoin passes.
	 */
	private void buildFanJoin(final PathPoint2 p1, final PathPoint2 p2, final double width, final double dashOffset) {

		final Vector2D n = Vector2D.between(p2.copy(), p1.copy()).copy();

		final double dx = n.getX() / n.getLength();
		final double dy = n.getY() / n.getLength();

		final double accuracy = 3.141592653589793 / 36.0;

		// Full ellipse around p1, rotated along the segment direction
		for (double angle = accuracy; angle < 6.284185307179587; angle += accuracy) {

			final double x1 = MathHelper.cos(angle - accuracy) * (dashOffset / 2.0);
			final double y1 = MathHelper.sin(angle - accuracy) * (width / 2.0);
			// (x1, y1) are coordinates in the frame of the segment; combining them with the unit
			// direction (dx, dy) rotates that frame onto the segment.
			final PathPoint2 _p1 = new PathPoint2(x1 * dx - y1 * dy, x1 * dy + y1 * dx);

			final double x2 = MathHelper.cos(angle) * (dashOffset / 2.0);
			final double y2 = MathHelper.sin(angle) * (width / 2.0);
			final PathPoint2 _p2 = new PathPoint2(x2 * dx - y2 * dy, x2 * dy + y2 * dx);

			addTriangle(p1.copy(), new PathPoint2((p1.getX() + _p1.getX()), p1.getY() + _p1.getY()), new PathPoint2(p1.getX()
					+ _p2.getX(), p1.getY() + _p2.getY()));
		}
	}

	/**
	 * Builds a two-armed head whose tip is p2. Each arm starts at p2 offset by −dashOffset along
	 * vs and by width/2 to one side, and is drawn as a band of the line width. addSpanTriangles
	 * fills the corner at p2, and buildFanJoin puts a disc of the line width at each arm's free
	 * end. The returned point is p2 moved 0.01 along directionBetween(p1, p2) and becomes the new
	 * path end.
	 */
	private PathPoint2 buildMiterJoin(final PathPoint2 p1, final PathPoint2 p2, final double width, final double dashOffset) {
		final Vector2D vs = Vector2D.between(p2.copy(), p1.copy()).normalize().copy();

		final Vector2D del = Vector2D.multiply(vs, dashOffset).copy();
		final Vector2D vPerp = Vector2D.multiply((new Vector2D(-vs.getY(), vs.getX())), (width / 2.0)).copy();

		final PathPoint2 P0 = Vector2D.subtractFromPoint(Vector2D.subtractFromPoint(p2, del), vPerp).copy();

		final PathPoint2 P1 = Vector2D.addToPoint(Vector2D.subtractFromPoint(p2, del), vPerp).copy();

		addCurve(P0.copy(), p2.copy(), options.getWidth());
		addCurve(P1.copy(), p2.copy(), options.getWidth());
		addSpanTriangles(P0.copy(), p2.copy(), P1.copy(), options.getWidth());
		buildFanJoin(P0.copy(), p2.copy(), options.getWidth(), options.getWidth());
		buildFanJoin(P1.copy(), p2.copy(), options.getWidth(), options.getWidth());

		return Vector2D.addToPoint(p2, Vector2D.multiply(PathPoint2.directionBetween(p1, p2), 0.01));
	}

	private PathPoint2 offsetPoint(final PathPoint2 sp, final PathPoint2 ep, final double offset) {
		final Vector2D v = Vector2D.between(ep.copy(), sp.copy()).normalize();
		return Vector2D.addToPoint(sp, Vector2D.divide(Vector2D.multiply(v, offset), 2.0).copy());
	}

	/**
	 * Shapes both ends of an open polyline, first the start with getHeadStart and then the end
	 * with getHeadEnd. boxCount comes from head length and is the size passed as the along-line
	 * extent. boxSize comes from head type and is passed as the width. Each end is clipped first,
	 * then the builder chosen by head width is called. The end index is read after the start has
	 * been processed, since clipping changes the list size.
	 */
	private void processSegments(final List<PathPoint2>[] segments, final EffectList options) {
		if (segments[0].size() < 2) {
			return;
		}

		final PathPoint2 point = new PathPoint2();

		for (int i = 0; i < 2; i++) {
			final boolean reversed = (i > 0);
			final ArrowHeadFormat head = (reversed) ? options.getHeadEnd() : options.getHeadStart();

			double H1 = 2.0;
			double H2 = 3.0;
			double H3 = 5.0;
			double W1 = 2.0;
			double W2 = 3.0;
			double W3 = 5.0;

			// Head width 5 replaces some of the length and type factors.
			if (head.getWidth() == 5) {
				H3 = 4.5;
				W1 = 2.5;
				W2 = 3.5;
			}

			final double boxCount;

			switch (head.getLength()) {
				case 0:
					boxCount = options.getWidth() * H1;
					break;
				case 1:
					boxCount = options.getWidth() * H2;
					break;
				case 2:
					boxCount = options.getWidth() * H3;
					break;
				default:
					boxCount = options.getWidth() * H2;
					break;
			}

			final double boxSize;

			switch (head.getType()) {
				case 0:
					boxSize = options.getWidth() * W1;
					break;
				case 1:
					boxSize = options.getWidth() * W2;
					break;
				case 2:
					boxSize = options.getWidth() * W3;
					break;
				default:
					boxSize = options.getWidth() * W2;
					break;
			}

			final double dashOffset;

			// For head width 5 the clip distance is (w/2)/ratio, where ratio is half the head
			// width over the slant side. Example: w = 2, length 1 and type 1 give boxCount 6,
			// boxSize 7, ratio 3.5/√48.25 ≈ 0.504 and dashOffset ≈ −1.98.
			if (head.getWidth() == 5) {
				final double ratio = boxSize / 2.0
						/ MathHelper.sqrt(MathHelper.pow(boxCount, 2.0) + MathHelper.pow(boxSize / 2.0, 2.0));
				dashOffset = -options.getWidth() / 2.0 / ratio;
			} else {
				dashOffset = dashOffset(head, options);
			}

			// Only a negative offset clips; the 0 returned for other head widths leaves the path
			// as it is.
			if ((dashOffset) < 0.0) {
				clipSegments(segments, -(dashOffset), reversed);
			}

			// bpA is the end point being shaped and bpB its neighbour, the pair every builder
			// receives.
			int bpA = 0;
			int bpB = 1;
			if (reversed) {
				bpA = (segments[0].size() - 1);
				bpB = (bpA - 1);
			}

			// Head widths 1, 2 and 5 replace the end point with the builder's returned point; 3
			// and 4 only add triangles; any other width adds nothing.
			switch (head.getWidth()) {
				case 1:
					buildRoundCap(segments[0].get_Item(bpA).copy(), segments[0].get_Item(bpB).copy(), boxSize, boxCount).copyTo(
							point);
					segments[0].set_Item(bpA, point.copy());
					break;
				case 2:
					buildBevelJoin(segments[0].get_Item(bpA).copy(), segments[0].get_Item(bpB).copy(), boxSize, boxCount).copyTo(
							point);
					segments[0].set_Item(bpA, point.copy());
					break;
				case 3:
					buildSquareCap(segments[0].get_Item(bpA).copy(), segments[0].get_Item(bpB).copy(), boxSize, boxCount);
					break;
				case 4:
					buildFanJoin(segments[0].get_Item(bpA).copy(), segments[0].get_Item(bpB).copy(), boxSize, boxCount);
					break;
				case 5:
					buildMiterJoin(segments[0].get_Item(bpA).copy(), segments[0].get_Item(bpB).copy(), boxSize, boxCount).copyTo(
							point);
					segments[0].set_Item(bpA, point.copy());
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Fewer than two distinct points produce no triangles. Heads and clipping apply only to open
	 * paths, and the possibly changed list is read back from the array slot.
	 */
	private void tessellate(final Constraint segmentPoints) {
		List<PathPoint2> lines = collectPoints(segmentPoints);

		if (lines.size() <= 1) {
			return;
		}

		if (!segmentPoints.isClosed()) {
			final List<PathPoint2>[] segments = new List[]{ lines };
			processSegments(segments, options);
			lines = segments[0];
		}

		final LineChain newLine = new LineChain((lines.toArray(new PathPoint2[0])), segmentPoints.isClosed());

		// A DashStopList value is used as is and a missing value becomes an empty DashStopList.
		// Any other non-null value is cast to DashPreset and converted with toStops.
		DashStopList dashStopList = (options.getDashStops() != null)
				? TypeConverter.asType(options.getDashStops(), DashStopList.class)
				: new DashStopList();
		if (dashStopList == null) {
			dashStopList = ((DashPreset) options.getDashStops()).toStops();
		}

		final LineChain dash = newLine.dash(dashStopList, options.getWidth());
		LineChain segmented = dash;

		// Cap 0 outlines the dashed chain and adds half-disc caps at free ends. Cap 1 asks the
		// chain for arrow heads using both head widths. Any other cap keeps the dashed chain as it
		// is.
		switch (options.getCap()) {
			case 0:
				segmented = dash.outline(options.getWidth());
				addOpenEnds(segmented);
				break;
			case 1:
				segmented = dash.withArrowHeads(options.getWidth(), options.getHeadStart().getWidth(), options.getHeadEnd()
						.getWidth());
				break;
			default:
				break;
		}

		final double[] dashPattern = dashPattern(options.getDashPreset());

		// Each [start, end] pair from dashPattern gives one pass, with delta = (end − start) ×
		// width as the band thickness. Example: preset 2 with width 10 gives two passes, of
		// thickness 6 and 2.
		for (int pattern = 0; pattern < (dashPattern.length / 2); pattern++) {
			final LineChain subdash = segmented.segment(options.getWidth(), dashPattern[pattern * 2], dashPattern[pattern * 2 + 1]);

			final double delta = ((dashPattern[pattern * 2 + 1] - dashPattern[pattern * 2]) * options.getWidth());

			final Iterator iterator = subdash.iterator();
			try {
				while (iterator.hasNext()) {
					final Line line = (Line) iterator.next();
					addSegmentEnds(line, delta);
					// Only lines with a predecessor get a join, so the first line of a chain has
					// none.
					if (line.getPrevious() != null) {
						addCurveJoin(line, delta);
					}
				}
			} finally {
				// The iterator is disposed in finally, even when a builder throws.
				if (TypeConverter.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
		}
	}

	/**
	 * Copies the constraint's points, dropping any point that sameAs reports equal to the one
	 * after it. For a closed path the last point is compared with the first; for an open path the
	 * last point is always kept. count only sets the initial capacity. Example: open A, A, B
	 * yields A, B.
	 */
	private static List<PathPoint2> collectPoints(final Constraint segmentPoints) {
		int i;
		List<PathPoint2> lines;
		int count = segmentPoints.pointCount();
		// lineCount is the edge count, n − 1 when open and n when closed; for closed paths i never
		// reaches it, so every point is compared with its successor.
		int lineCount = (segmentPoints.pointCount() - 1) + ((segmentPoints.isClosed()) ? 1 : 0);

		for (i = 0; i < lineCount; i++) {
			if (segmentPoints.getPoint(i).copy().sameAs(segmentPoints.getPoint((i + 1)
					% segmentPoints.pointCount()).copy().copy())) {
				count--;
			}
		}

		lines = new List<PathPoint2>(count);

		for (i = 0; i < segmentPoints.pointCount(); i++) {
			final PathPoint2 a = segmentPoints.getPoint(i).copy();
			final PathPoint2 b = segmentPoints.getPoint((i + 1) % segmentPoints.pointCount()).copy();
			if (lineCount != i || segmentPoints.isClosed()) {
				if (!a.sameAs(b.copy())) {
					lines.addItem(a.copy());
				}
			} else {
				lines.addItem(a.copy());
			}
		}

		return lines;
	}

	/**
	 * Returns a vector at right angles to the t0–t1 direction with length scale/2. Offset modes
	 * other than 0 throw UnsupportedOperation, so addCurve and the bevel and span builders fail
	 * for them.
	 */
	private Vector2D perpendicular(final PathPoint2 t0, final PathPoint2 t1, final double scale) {
		switch (options.getOffsetMode()) {
			case 0: {
				final Vector2D n = Vector2D.between(t1.copy(), t0.copy()).normalize().copy();

				return Vector2D.multiply((new Vector2D(-n.getY(), n.getX())), (scale / 2.0));
			}
			default:
				throw new UnsupportedOperation();
		}
	}

	/**
	 * Draws the line as a band of thickness scale. An end is first moved onto the intersection
	 * with the neighbouring line when line.isParallel holds for that neighbour. The gap must also
	 * exceed 1e-6, be shorter than the line, and point along the line at the start (angle ≈ 0) or
	 * against it at the end (angle ≈ π).
	 */
	private void addSegmentEnds(final Line line, final double scale) {
		PathPoint2 p1 = line.getStart().copy();
		PathPoint2 p2 = line.getEnd().copy();

		if (line.getPrevious() != null && line.isParallel(line.getPrevious())) {
			final PathPoint2 inPoint = line.intersectionPoint(line.getPrevious()).copy();

			final Vector2D gap = Vector2D.between(line.getStart().copy(), inPoint.copy()).copy();

			if (gap.getLength() > 1E-06 && MathHelper.abs(line.toIntVector().angleTo(gap.copy())) < 1E-06
					&& line.toIntVector().getLength() > gap.getLength()) {
				inPoint.copyTo(p1);
			}
		}

		if (line.getNext() != null && line.isParallel(line.getNext())) {
			final PathPoint2 inPoint = line.intersectionPoint(line.getNext()).copy();
			final Vector2D gap = Vector2D.between(line.getEnd().copy(), inPoint.copy()).copy();

			if (gap.getLength() > 1E-06
					&& MathHelper.abs((line.toIntVector().angleTo(gap.copy()) - 3.141592653589793)) < 1E-06 && line.toIntVector().getLength() > gap.getLength()) {
				inPoint.copyTo(p2);
			}
		}

		addCurve(p1.copy(), p2.copy(), scale);
	}

	/**
	 * Emits the rectangle around segment p1–p2 as two triangles, with corners p1 ± vPerp and p2 ±
	 * vPerp.
	 */
	private void addCurve(final PathPoint2 p1, final PathPoint2 p2, final double scale) {
		final Vector2D vPerp = perpendicular(p1.copy(), p2.copy(), scale).copy();

		final PathPoint2 P0 = Vector2D.addToPoint(p1, vPerp).copy();
		final PathPoint2 P1 = Vector2D.subtractFromPoint(p1, vPerp).copy();
		final PathPoint2 P2 = Vector2D.addToPoint(p2, vPerp).copy();
		final PathPoint2 P3 = Vector2D.subtractFromPoint(p2, vPerp).copy();

		addTriangle(P1.copy(), P0.copy(), P2.copy());
		addTriangle(P2.copy(), P3.copy(), P1.copy());
	}

	/**
	 * Appends the three corners in the given order, keeping the size of points a multiple of
	 * three.
	 */
	private void addTriangle(final PathPoint2 p1, final PathPoint2 p2, final PathPoint2 p3) {
		points.addItem(p1.copy());
		points.addItem(p2.copy());
		points.addItem(p3.copy());
	}

	/**
	 * Join styles 0, 1 and 2 select round, bevel and miter; any other value throws
	 * UnsupportedOperation.
	 */
	private void addCurveJoin(final Line line, final double scale) {
		switch (options.getJoinStyle()) {
			case 0:
				addRoundJoin(line, scale);
				break;
			case 1:
				addBevelJoin(line, scale);
				break;
			case 2:
				addMiterJoin(line, scale);
				break;
			default:
				throw new UnsupportedOperation();
		}
	}

	/**
	 * When the intersection is more than 1e-6 from the previous line's end and not at angle π to
	 * that line's vector, the gap is bridged by a band and a wedge is added at each corner.
	 * Otherwise a single wedge at the intersection covers the turn.
	 */
	private void addBevelJoin(final Line line, final double scale) {
		if (line.getPrevious() != null && line.isParallel(line.getPrevious())) {
			final PathPoint2 inPoint = line.intersectionPoint(line.getPrevious()).copy();
			final Vector2D gap = Vector2D.between(line.getPrevious().getEnd().copy(), inPoint.copy()).copy();
			if (!(gap.getLength() < 1E-06) && !(MathHelper.abs(line.getPrevious().toIntVector().angleTo(gap.copy())
					- 3.141592653589793) < 1E-06)) {
				addCurve(line.getPrevious().getEnd().copy(), line.getStart().copy(), scale);
				addBevelTriangle(line.getPrevious().getStart().copy(), line.getPrevious().getEnd().copy(), line.getStart().copy(), scale);
				addBevelTriangle(line.getPrevious().getEnd().copy(), line.getStart().copy(), line.getEnd().copy(), scale);
			} else {
				addBevelTriangle(line.getPrevious().getStart().copy(), inPoint.copy(), line.getEnd().copy(), scale);
			}
		}
	}

	/**
	 * Fills the wedge at corner p2 between p2 + n1 and p2 + n2. Clockwise triples are reversed
	 * first, so only counter-clockwise ones reach the normal computation.
	 */
	private void addBevelTriangle(final PathPoint2 p1, final PathPoint2 p2, final PathPoint2 p3, final double scale) {
		if (isClockwise(p1.copy(), p2.copy(), p3.copy())) {
			addBevelTriangle(p3.copy(), p2.copy(), p1.copy(), scale);
			return;
		}
		final Vector2D n1 = perpendicular(p1.copy(), p2.copy(), scale).copy();
		final Vector2D n2 = perpendicular(p2.copy(), p3.copy(), scale).copy();
		// Opposite normals: the segments fold back, nothing to fill
		if (Vector2D.add(n1, n2).copy().getLength() < 1E-06) {
			return;
		}
		final PathPoint2 c1 = Vector2D.addToPoint(p2, n1).copy();
		final PathPoint2 c2 = Vector2D.addToPoint(p2, n2).copy();
		addTriangle(c1.copy(), p2.copy(), c2.copy());
	}

	/**
	 * Bridges the gap between the previous line's end and the intersection, and the gap between
	 * the intersection and this line's start, with bands. Each band is added only when its gap
	 * exceeds 1e-6 and lies along its line within 0.001 rad. The miter corner at the intersection
	 * is always drawn.
	 */
	private void addMiterJoin(final Line line, final double scale) {
		if (line.getPrevious() != null && line.isParallel(line.getPrevious())) {
			final PathPoint2 inPoint = line.intersectionPoint(line.getPrevious()).copy();
			// Skip the gap fill when the segments are nearly opposite (within one degree)
			if (MathHelper.abs(line.toIntVector().angleTo(line.getPrevious().toIntVector().copy()) - 3.141592653589793)
					> 0.017453292519943295) {
				final Vector2D gap = Vector2D.between(line.getPrevious().getEnd().copy(), inPoint.copy()).copy();
				if (gap.getLength() > 1E-06
						&& MathHelper.abs(line.getPrevious().toIntVector().angleTo(gap.copy())) < 0.001) {
					addCurve(line.getPrevious().getEnd().copy(), inPoint.copy(), scale);
				}
				// gap is reused for the second check.
				Vector2D.between(line.getStart().copy(), inPoint.copy()).copyTo(gap);
				if (gap.getLength() > 1E-06 && MathHelper.abs(line.toIntVector().angleTo(gap.copy())
						- 3.141592653589793) < 0.001) {
					addCurve(inPoint.copy(), line.getStart().copy(), scale);
				}
			}
			addSpanTriangles(line.getPrevious().getStart().copy(), inPoint.copy(), line.getEnd().copy(), scale);
		}
	}

	/**
	 * Fills the corner at p2 between segments p1–p2 and p2–p3. The miter tip lies along the
	 * bisector of the normals, at n1's length divided by the cosine between n1 and the bisector,
	 * so sharper turns give longer miters. Cancelling normals or a bisector at right angles to n1
	 * add nothing.
	 */
	private void addSpanTriangles(final PathPoint2 p1, final PathPoint2 p2, final PathPoint2 p3, final double scale) {
		if (isClockwise(p1.copy(), p2.copy(), p3.copy())) {
			addSpanTriangles(p3.copy(), p2.copy(), p1.copy(), scale);
		} else {
			final Vector2D n1 = perpendicular(p1.copy(), p2.copy(), scale).copy();
			final Vector2D n2 = perpendicular(p2.copy(), p3.copy(), scale).copy();
			final Vector2D bisector = Vector2D.add(n1, n2).copy();
			if (MathHelper.abs(bisector.getLength()) < 1E-06) {
				return;
			}
			bisector.normalize().copyTo(bisector);
			final double dot = Vector2D.dot(n1.normalize(), bisector);
			if (MathHelper.abs(dot) < 1E-06) {
				return;
			}
			final Vector2D miter = Vector2D.multiply(bisector, n1.getLength() / dot).copy();
			final PathPoint2 c1 = Vector2D.addToPoint(p2, n1).copy();
			final PathPoint2 c2 = Vector2D.addToPoint(p2, n2).copy();
			// Miter limit of 100% or less: bevel only
			if (options.getMiterLimit() <= 100000.0) {
				addTriangle(c1.copy(), c2.copy(), p2.copy());
				return;
			}
			final PathPoint2 tip = Vector2D.addToPoint(p2, miter).copy();
			// Example: miter limit 800000 and scale 2 give limit 8, so a longer miter is cut with
			// cut = √(64 − 1) ≈ 7.94.
			final double limit = options.getMiterLimit() * scale / 200000.0;
			if (miter.getLength() > limit) {
				// Miter exceeds the limit: cut it off at the limit distance
				final double cut = MathHelper.sqrt(MathHelper.pow(limit,
						2.0) - MathHelper.pow(scale / 2.0, 2.0));
				// e1 and e2 lie cut units along each segment's direction from the offset corners
				// c1 and c2, giving a three-triangle blunted tip.
				final Vector2D d1 = Vector2D.between(p1.copy(), p2.copy()).copy();
				final Vector2D d2 = Vector2D.between(p3.copy(), p2.copy()).copy();
				Vector2D.multiply(d1, cut / d1.getLength()).copyTo(d1);
				Vector2D.multiply(d2, cut / d2.getLength()).copyTo(d2);
				final PathPoint2 e1 = Vector2D.addToPoint(c1, d1).copy();
				final PathPoint2 e2 = Vector2D.addToPoint(c2, d2).copy();
				addTriangle(c1.copy(), e1.copy(), p2.copy());
				addTriangle(p2.copy(), e1.copy(), e2.copy());
				addTriangle(p2.copy(), e2.copy(), c2.copy());
			} else {
				addTriangle(c1.copy(), tip.copy(), p2.copy());
				addTriangle(c2.copy(), tip.copy(), p2.copy());
			}
		}
	}

	/**
	 * Fills the turn with an arc fan. For a counter-clockwise triple the two lines are reversed
	 * and swapped, so the sweep always runs from the second line's normal angle to the first's.
	 * Both angles are taken in [0, 2π), and endAngle gains 2π when needed so the sweep is
	 * positive. Example: angle1 = π/2 and angle2 = π give endAngle 5π/2, a sweep of 3π/2.
	 */
	private void addRoundJoin(final Line line, final double scale) {
		if (line.getPrevious() != null && line.isParallel(line.getPrevious())) {
			final PathPoint2 inPoint = line.intersectionPoint(line.getPrevious()).copy();
			Line first = line.getPrevious();
			Line second = line;
			if (!isClockwise(first.getStart().copy(), inPoint.copy(), second.getEnd().copy())) {
				first = new Line(line.getEnd().copy(), line.getStart().copy());
				second = new Line(line.getPrevious().getEnd().copy(), line.getPrevious().getStart().copy());
			}
			final Vector2D n1 = first.toIntVector().normal().copy();
			final Vector2D n2 = second.toIntVector().normal().copy();
			final double rawStart = MathHelper.atan2(n1.getY(), n1.getX());
			final double angle1 = rawStart < 0.0 ? rawStart + 6.283185307179586 : rawStart;
			final double rawEnd = MathHelper.atan2(n2.getY(), n2.getX());
			final double angle2 = rawEnd < 0.0 ? rawEnd + 6.283185307179586 : rawEnd;
			final double endAngle = angle1 < angle2 ? angle1 + 6.283185307179586 : angle1;
			final Vector2D gap = Vector2D.between(first.getEnd().copy(), inPoint.copy()).copy();
			if (!(gap.getLength() < 1E-06) && !(MathHelper.abs(first.toIntVector().angleTo(gap.copy())
					- 3.141592653589793) < 1E-06)) {
				// Arc centre: where the normals at the joined ends meet
				final PathPoint2 center = new Line(first.getEnd().copy(), Vector2D.addToPoint(first.getEnd(), n1).copy())
						.intersectionPoint(new Line(second.getStart().copy(), Vector2D.addToPoint(second.getStart(), n2).copy())).copy();
				// The ring straddles the distance from the arc centre to this line's start,
				// extending scale/2 on each side.
				final Vector2D radius = Vector2D.between(center.copy(), line.getStart().copy()).copy();
				final double innerRadius = radius.getLength() - scale / 2.0;
				final double outerRadius = radius.getLength() + scale / 2.0;
				addArcFan(center.copy(), angle2, endAngle, innerRadius, outerRadius);
			} else {
				// Otherwise a pie of radius scale/2 is drawn around the intersection.
				addArcFan(inPoint.copy().copy(), angle2, endAngle, 0.0, scale / 2.0);
			}
		}
	}

	/**
	 * Fills the ring sector between radius1 and radius2 in 36 equal steps, two triangles per step.
	 * With radius1 = 0 the first triangle of each step has no area and the second forms a pie
	 * slice. The loop stops when less than half a step remains, which absorbs rounding in i; a
	 * zero or negative sweep adds nothing.
	 */
	private void addArcFan(final PathPoint2 center, final double startAngle, final double endAngle, final double radius1,
			final double radius2) {
		final int accuracy = 36;
		final double arcIncrement = (endAngle - startAngle) / accuracy;

		for (double i = startAngle; ((endAngle - i) > arcIncrement / 2.0); i += arcIncrement) {
			final double a1 = MathHelper.cos(i);
			final double b1 = MathHelper.sin(i);

			final double a2 = MathHelper.cos(i + arcIncrement);
			final double b2 = MathHelper.sin(i + arcIncrement);

			final double X0 = a1 * radius1;
			final double Y0 = b1 * radius1;

			final double X1 = a1 * radius2;
			final double Y1 = b1 * radius2;

			final double X2 = a2 * radius1;
			final double Y2 = b2 * radius1;

			final double X3 = a2 * radius2;
			final double Y3 = b2 * radius2;

			addTriangle(new PathPoint2(center.getX() + X0, center.getY() + Y0), new PathPoint2(center.getX() + X1,
					center.getY() + Y1), new PathPoint2(center.getX() + X2, center.getY() + Y2));

			addTriangle(new PathPoint2(center.getX() + X2, center.getY() + Y2), new PathPoint2(center.getX() + X3,
					center.getY() + Y3), new PathPoint2(center.getX() + X1, center.getY() + Y1));
		}
	}

	/**
	 * Adds a half-disc of radius width/2 at a start with no previous line and at an end with no
	 * next line. The start cap spans angle + π/2 to angle + 3π/2, the half facing away from the
	 * line vector. The end cap spans angle + 3π/2 to angle + 5π/2, the half facing along it.
	 */
	private void addOpenEnds(final LineChain lineDash) {
		final Iterator iterator = lineDash.iterator();
		try {
			while (iterator.hasNext()) {
				final Line line = (Line) iterator.next();
				final Vector2D dir = line.toIntVector().copy();
				double angle = MathHelper.atan2(dir.getY(), dir.getX());
				angle = (angle < 0.0) ? 6.283185307179586 + angle : angle;

				// Half-disc caps on ends that have no neighbouring segment
				if (line.getPrevious() == null) {
					addArcFan(line.getStart().copy(), angle + 1.5707963267948966, angle + 4.71238898038469, 0.0, options.getWidth()
							/ 2.0);
				}

				if (line.getNext() == null) {
					addArcFan(line.getEnd().copy(), angle + 4.71238898038469, angle + 7.853981633974483, 0.0, options.getWidth()
							/ 2.0);
				}
			}
		} finally {
			if (TypeConverter.isInstance(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	/**
	 * Tests the sign of the cross product of p1→p2 and p2→p3; negative counts as clockwise and
	 * zero (collinear) does not. Example: (0,0), (1,0), (1,−1) gives −1, so true.
	 */
	private static boolean isClockwise(final PathPoint2 p1, final PathPoint2 p2, final PathPoint2 p3) {
		final double dx1 = p2.getX() - p1.getX();
		final double dy1 = p2.getY() - p1.getY();
		final double dx2 = p3.getX() - p2.getX();

		return dx1 * (p3.getY() - p2.getY()) - dx2 * dy1 < 0.0;
	}

	/**
	 * Maps a dash preset to flat [start, end] pairs of fractions between 0 and 1, read two at a
	 * time by tessellate. Presets -1 and 0 share the single full pair, and unknown presets throw
	 * UnsupportedOperation.
	 */
	private static double[] dashPattern(final int dashPreset) {
		switch (dashPreset) {
			case -1:
			case 0:
				return new double[]{0.0, 1.0};
			case 1:
				return new double[]{0.0, 0.3333333333333333, 0.6666666666666666, 1.0};
			case 2:
				return new double[]{0.0, 0.6, 0.8, 1.0};
			case 3:
				return new double[]{0.0, 0.20000000298023224, 0.4000000059604645, 1.0};
			case 4:
				return new double[]{0.0, 0.16666666666666666, 0.3333333432674408, 0.6666666865348816,
						0.8333333134651184, 1.0};
			default:
				throw new UnsupportedOperation();
		}
	}

}

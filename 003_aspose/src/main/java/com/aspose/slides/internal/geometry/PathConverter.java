package com.aspose.slides.internal.geometry;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.TypeOperations;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.Nullable;

public class PathConverter
{
	public static GraphicsPath2 toPath(com.aspose.slides.internal.drawing2d.PathData path)
	{
		return toPathWithTolerance(path, false, null, 0.25f);
	}

	/**
	 * Convert the path object to a GraphicsPath2
	 */
	public static GraphicsPath2 toPathWithPoints(com.aspose.slides.internal.drawing2d.PathData path, boolean retainCoordinates,
												 Nullable<Vector2> sink)
	{
		return toPathWithTolerance(path, retainCoordinates, sink, 0.25f);
	}

	/**
	 * Convert a path to a GraphicsPath2 object.
	 * The tolerance determines how far the midpoint of a subdivided curve can be offset from the line formed by the anchors
	 * before the curve is subdivided further.
	 */
	public static GraphicsPath2 toPathWithTolerance(com.aspose.slides.internal.drawing2d.PathData path, boolean retainCoordinates,
													 Nullable<Vector2> sink, float tolerance)
	{
		GraphicsPath2 shape = buildPath(path, tolerance);
		// An empty path gives no shape and surfaces here as an exception rather than an empty
		// result.
		if (shape == null)
			throw new NullReferenceException("The path cannot be null.");

		shape.toPoints(retainCoordinates, sink);
		return shape;
	}
	
	/**
	 * Builds a GraphicsPath2 from the path points; returns null for an empty path.
	 */
	private static GraphicsPath2 buildPath(com.aspose.slides.internal.drawing2d.PathData path, float tolerance) 
	{
		if (path.getPointCount() == 0)
			return null;

		GraphicsPath2 shape = new GraphicsPath2();
		Vector2 offset = new Vector2(0.0f);

		// A cubic entry consumes three consecutive points, so the index jumps past the two extra
		// ones and the loop never visits them.
		for (int i = 0; i < path.getPointCount(); i++)
		{
			byte type = path.getPathTypes()[i];

			// The low two bits hold the point type
			switch (type & 0xFF & 0x03)
			{
				// The point type comes from the low two bits; type 2 and unknown values add
				// nothing but can still close the figure.
				case 0: // start of a figure
					offset = new Vector2(path.getPathPoints()[i]);
					shape.moveTo(offset.copy());
					break;
				case 1: // line
					offset = new Vector2(path.getPathPoints()[i]);
					shape.lineTo(offset.copy());
					break;
				case 3: // cubic Bezier, uses this and the next two points
					subdivideCubic(offset.copy(), new Vector2(path.getPathPoints()[i]),
						new Vector2(path.getPathPoints()[i + 1]), new Vector2(path.getPathPoints()[i + 2]),
						shape, tolerance);
					i += 2;
					// The close flag is read from the last point of the cubic, so a figure ending
					// in a curve still closes.
					type = path.getPathTypes()[i];
					// The curve's end point becomes the start for the next segment.
					offset = new Vector2(path.getPathPoints()[i]);
					break;
				default:
					break;
			}

			// The high bit closes the current figure
			if ((type & 0xFF & 0x80) == 0x80)
				shape.closeFigure();
		}

		return shape;
	}
	
	/**
	 * The start node is never emitted; only the nodes after it, ending with the end point, are
	 * appended to the shape.
	 */
	private static void subdivideCubic(Vector2 sPoint, Vector2 c1, Vector2 c2, Vector2 ePoint,
									   GraphicsPath2 shape, float tolerance)
	{
		// The start pointer points to a sentinel node
		PathSegment start = new PathSegment(sPoint.copy(), 2);
		PathSegment end = new PathSegment(ePoint.copy(), 2);
		start.setNext(end);

		subdivideRecursive(start, c1.copy(), c2.copy(), end, tolerance, 0);

		PathSegment current = start.getNext();
		while (current != null)
		{
			shape.addSegment(current);
			current = current.getNext();
		}
	}

	/**
	 * Splits the cubic at t = 0.5 with de Casteljau: verts[0], verts[1] are the left half's
	 * controls, verts[2] the curve point, verts[3], verts[4] the right half's controls.
	 */
	private static void subdivideRecursive(PathSegment sPoint, Vector2 c1, Vector2 c2, PathSegment ePoint, 
										   float tolerance, int level)
	{
		// Halt recursion if we are subdividing too deeply
		if (level > 15)
			return;

		Vector2 a = sPoint.getPoint().copy();
		Vector2 b = ePoint.getPoint().copy();
		Vector2 d = Vector2.scale(Vector2.add(c1, c2), 0.5f).copy();

		// Calculate new control points for recursion
		Vector2[] verts = (Vector2[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(TypeOperations.typeOf(Vector2.class), 5));
		Vector2.scale(Vector2.add(a, c1), 0.5f).copyTo(verts[0]);
		Vector2.scale(Vector2.add(verts[0], d), 0.5f).copyTo(verts[1]);
		Vector2.scale(Vector2.add(b, c2), 0.5f).copyTo(verts[4]);
		Vector2.scale(Vector2.add(verts[4], d), 0.5f).copyTo(verts[3]);
		Vector2.scale(Vector2.add(verts[1], verts[3]), 0.5f).copyTo(verts[2]);

		// Halt recursion as soon as the subcurve is degenerate
		if ((MathUtil.pointsEqual(c1.copy(), verts[0].copy()) && MathUtil.pointsEqual(c2.copy(), verts[1].copy())) ||
			(MathUtil.pointsEqual(c1.copy(), verts[3].copy()) && MathUtil.pointsEqual(c2.copy(), verts[4].copy())))
			return;
		// Level 0 always splits, so even a curve whose midpoint lies on the chord yields at least
		// two segments.
		if (level == 0 || exceedsTolerance(a.copy(), b.copy(), verts[2].copy(), tolerance))
		{
			// Subdivide at least once, then as long as the midpoint lies too far from the chord
			PathSegment mid = new PathSegment(verts[2].copy(), 2);
			// The new node is linked after sPoint, so when the left half recurses first, its nodes
			// land between sPoint and mid.
			sPoint.setNext(mid);
			// Left before right keeps the linked list in curve order.
			subdivideRecursive(sPoint, verts[0].copy(), verts[1].copy(), mid, tolerance, level + 1);
			subdivideRecursive(mid, verts[3].copy(), verts[4].copy(), ePoint, tolerance, level + 1);
		}
	}

	/**
	 * Distance from the midpoint to the line through start and end, compared without dividing by
	 * the length.
	 */
	private static boolean exceedsTolerance(Vector2 start, Vector2 end, Vector2 midPoint, float tolerance)
	{
		// This is the cross-product form of point-to-line distance times the line length; e.g.
		// start (0,0), end (4,0), midpoint (2,1) gives 4, over length 4 that is 1.
		float projectedHDist = IndexMath.abs((end.getY() - start.getY()) * midPoint.getX() - (end.getX() - start.getX()) * midPoint.getY() + 
										(end.getX() * start.getY()) - (end.getY() * start.getX()));
		float lineLength = (float)IndexMath.sqrt(IndexMath.pow(end.getY() - start.getY(), 2.0) + IndexMath.pow(end.getX() - start.getX(), 2.0));
		// When start equals end the length is 0, so any nonzero offset exceeds the tolerance and
		// the recursion stops only at the depth limit or the degenerate check.
		return projectedHDist > tolerance * lineLength;
	}
}

/*
 * Turns SmartArt layout results into geometry on a host shape. The apply methods set a numeric
 * shape type, usually write adjustment values (angles directly, lengths as ratios scaled to whole
 * numbers), and return the rectangle the shape should occupy. applyConnectorLayout sends flipped
 * cases to one of three private curve builders, each working on its own copy of the arc.
 * computeConnectorPoints builds a connector polyline and computeBounds gives its extent.
 * buildCustomPath writes such a polyline as a custom geometry path in EMU, relative to an origin,
 * and hands it to GeometryShapeConverter.
 */
package com.aspose.slides;
import com.aspose.slides.ms.convert.drawing.Dimension2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.odf.CustomGeometry;
import com.aspose.slides.internal.odf.GeomPath;
import com.aspose.slides.internal.odf.LineToCommand;
import com.aspose.slides.internal.odf.MoveToCommand;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.ShapeProperties2;
import com.aspose.slides.ms.System.LongFormatter;
import com.aspose.slides.ms.System.MathUtils;

class SmartArtGeometryHelper
{
	/**
	 * Sets shape type 89 and writes the arc's start and end angles into adjustments 0 and 1; the
	 * returned box is a square whose side is the diameter, placed at the arc's X and Y.
	 */
	public static Rectangle2 applyArcLayout(SmartArtShape hostShape, ChartArc layoutResult)
	{
		hostShape.setShapeTypeInternal(89);
		hostShape.getAdjustments().get_Item(0).setAngleValue((float)layoutResult.getStartAngle());
		hostShape.getAdjustments().get_Item(1).setAngleValue((float)layoutResult.getEndAngle());
		return new Rectangle2(new PointD2(layoutResult.getX(), layoutResult.getY()), layoutResult.getDiameter(), layoutResult.getDiameter());
	}

	/**
	 * The two flip flags choose the geometry. A vertical flip alone sends clockwise arcs to
	 * buildCurveRight and the others to buildCurveLeft, and a horizontal flip alone swaps those
	 * two. Both flips use buildCurveCenter, and no flip writes shape type 41 here. Each builder
	 * gets a fresh copy, so layoutResult keeps its original radius, and builderResult carries the
	 * arc that defines the returned square.
	 */
	public static Rectangle2 applyConnectorLayout(SmartArtShape hostShape, ChartArc layoutResult, ShapeTransform xform)
	{
		ChartArc builderResult = layoutResult.copy();
		if (!xform.getFlipHorizontal() && xform.getFlipVertical())
		{
			if (layoutResult.isClockwise())
			{
				{ ChartArc curve = buildCurveRight(hostShape, layoutResult.copy(), xform); curve.copyTo(builderResult); }
			}
			else
			{
				{ ChartArc curve = buildCurveLeft(hostShape, layoutResult.copy(), xform); curve.copyTo(builderResult); }
			}
		}
		else if (xform.getFlipHorizontal() && !xform.getFlipVertical())
		{
			if (layoutResult.isClockwise())
			{
				{ ChartArc curve = buildCurveLeft(hostShape, layoutResult.copy(), xform); curve.copyTo(builderResult); }
			}
			else
			{
				{ ChartArc curve = buildCurveRight(hostShape, layoutResult.copy(), xform); curve.copyTo(builderResult); }
			}
		}
		else if (xform.getFlipHorizontal() && xform.getFlipVertical())
		{
			{ ChartArc curve = buildCurveCenter(hostShape, layoutResult.copy(), xform); curve.copyTo(builderResult); }
		}
		// This is a separate test rather than else-if, but it excludes the branches above.
		// Adjustment 2 is left*2/radius scaled by 50000, so left 5 and radius 100 give 5000, and
		// the arc then grows by left to radius 105.
		if (!xform.getFlipHorizontal() && !xform.getFlipVertical())
		{
			hostShape.setShapeTypeInternal(41);
			hostShape.getAdjustments().get_Item(0).setAngleValue((float)layoutResult.getStartAngle());
			hostShape.getAdjustments().get_Item(1).setAngleValue((float)layoutResult.getEndAngle());
			hostShape.getAdjustments().get_Item(2).setRawValue(ValueConverter.toInt64(xform.getLeft() * 2.0 / layoutResult.getRadius() * 50000.0, 14));
			{ ChartArc resized = layoutResult.withRadius(layoutResult.getRadius() + xform.getLeft()); resized.copyTo(builderResult); }
		}
		return new Rectangle2(new PointD2(builderResult.getX(), builderResult.getY()), builderResult.getDiameter(), builderResult.getDiameter());
	}

	/**
	 * Shape type 65; the pattern is shared by all three builders. The angular span for the length
	 * xform.getRight() is taken at the original radius. The passed copy is then overwritten with
	 * its radius widened by xform.getTop(), and both offsets are divided by the widened radius.
	 * Example: radius 100, top 10 and left 11 give radius 110, adjustment 0 from 22/110*50000 =
	 * 10000 and adjustment 4 from about 4545. This variant measures the secondary angle back from
	 * the end angle and stores the start angle in adjustment 3.
	 */
	private static ChartArc buildCurveLeft(SmartArtShape hostShape, ChartArc layoutResult, ShapeTransform xform)
	{
		hostShape.setShapeTypeInternal(65);
		double tangentAngle = layoutResult.lengthToAngle(xform.getRight());
		double secondaryAngle = ShapeGeometry.normalizeAngle(layoutResult.getEndAngle() - tangentAngle);
		{ ChartArc resized = layoutResult.withRadius(layoutResult.getRadius() + xform.getTop()); resized.copyTo(layoutResult); }
		double horizontalOffset = xform.getLeft() * 2.0 / layoutResult.getRadius();
		double verticalOffset = xform.getTop() / layoutResult.getRadius();
		hostShape.getAdjustments().get_Item(0).setRawValue(ValueConverter.toInt64(horizontalOffset * 50000.0, 14));
		hostShape.getAdjustments().get_Item(1).setAngleValue((float)tangentAngle);
		hostShape.getAdjustments().get_Item(2).setAngleValue((float)secondaryAngle);
		hostShape.getAdjustments().get_Item(3).setAngleValue((float)layoutResult.getStartAngle());
		hostShape.getAdjustments().get_Item(4).setRawValue(ValueConverter.toInt64(verticalOffset * 50000.0, 14));
		return layoutResult;
	}

	/**
	 * Mirror of buildCurveLeft with shape type 66: the secondary angle runs forward from the start
	 * angle by the span, and adjustment 3 holds the end angle.
	 */
	private static ChartArc buildCurveRight(SmartArtShape hostShape, ChartArc layoutResult, ShapeTransform xform)
	{
		hostShape.setShapeTypeInternal(66);
		double tangentAngle = layoutResult.lengthToAngle(xform.getRight());
		double secondaryAngle = ShapeGeometry.normalizeAngle(layoutResult.getStartAngle() + tangentAngle);
		{ ChartArc resized = layoutResult.withRadius(layoutResult.getRadius() + xform.getTop()); resized.copyTo(layoutResult); }
		double horizontalOffset = xform.getLeft() * 2.0 / layoutResult.getRadius();
		double verticalOffset = xform.getTop() / layoutResult.getRadius();
		hostShape.getAdjustments().get_Item(0).setRawValue(ValueConverter.toInt64(horizontalOffset * 50000.0, 14));
		hostShape.getAdjustments().get_Item(1).setAngleValue((float)tangentAngle);
		hostShape.getAdjustments().get_Item(2).setAngleValue((float)secondaryAngle);
		hostShape.getAdjustments().get_Item(3).setAngleValue((float)layoutResult.getEndAngle());
		hostShape.getAdjustments().get_Item(4).setRawValue(ValueConverter.toInt64(verticalOffset * 50000.0, 14));
		return layoutResult;
	}

	/**
	 * Shape type 67 stores both secondary angles, end minus span in adjustment 2 and start plus
	 * span in adjustment 3, in place of a start or end angle.
	 */
	private static ChartArc buildCurveCenter(SmartArtShape hostShape, ChartArc layoutResult, ShapeTransform xform)
	{
		hostShape.setShapeTypeInternal(67);
		double tangentAngle = layoutResult.lengthToAngle(xform.getRight());
		double secondaryAngle1 = ShapeGeometry.normalizeAngle(layoutResult.getEndAngle() - tangentAngle);
		double secondaryAngle2 = ShapeGeometry.normalizeAngle(layoutResult.getStartAngle() + tangentAngle);
		{ ChartArc resized = layoutResult.withRadius(layoutResult.getRadius() + xform.getTop()); resized.copyTo(layoutResult); }
		double horizontalOffset = xform.getLeft() * 2.0 / layoutResult.getRadius();
		double verticalOffset = xform.getTop() / layoutResult.getRadius();
		hostShape.getAdjustments().get_Item(0).setRawValue(ValueConverter.toInt64(horizontalOffset * 50000.0, 14));
		hostShape.getAdjustments().get_Item(1).setAngleValue((float)tangentAngle);
		hostShape.getAdjustments().get_Item(2).setAngleValue((float)secondaryAngle1);
		hostShape.getAdjustments().get_Item(3).setAngleValue((float)secondaryAngle2);
		hostShape.getAdjustments().get_Item(4).setRawValue(ValueConverter.toInt64(verticalOffset * 50000.0, 14));
		return layoutResult;
	}

	/**
	 * Sets shape type 1 and returns a zero-height box placed at computeAnchorPoint. Its length is
	 * the diagonal of the position and size less getBottom and getRotation; for example a 30 by 40
	 * box with 5 and 5 gives 50 - 10 = 40.
	 */
	public static Rectangle2 applyStraightLayout(SmartArtShape hostShape, ShapeTransform xform)
	{
		hostShape.setShapeTypeInternal(1);
		double arcLength = new Rectangle2(xform.getPosition().copy(), xform.getSize().copy()).getDiagonal() - xform.getBottom() - xform.getRotation();
		return new Rectangle2(computeAnchorPoint(xform).copy(), arcLength, 0);
	}

	public static Rectangle2 applyShapeLayout(SmartArtShape hostShape, ShapeTransform xform)
	{
		// The length is computed as in applyStraightLayout but on getBounds; the thickness
		// defaults to twice getTop.
		double arcLength = xform.getBounds().getDiagonal() - xform.getBottom() - xform.getRotation();
		double arcThickness = xform.getTop() * 2.0;
		// Both flips, vertical alone and horizontal alone pick types 51, 44 and 45; with no flip
		// type 5 is used and the thickness switches to twice getLeft.
		if (xform.getFlipHorizontal() && xform.getFlipVertical())
		{
			hostShape.setShapeTypeInternal(51);
		}
		else if (!xform.getFlipHorizontal() && xform.getFlipVertical())
		{
			hostShape.setShapeTypeInternal(44);
		}
		else if (xform.getFlipHorizontal() && !xform.getFlipVertical())
		{
			hostShape.setShapeTypeInternal(45);
		}
		else
		{
			hostShape.setShapeTypeInternal(5);
			arcThickness = xform.getLeft() * 2.0;
		}
		// Adjustments are written only when the chosen type is not ShapeType.Rectangle. Adjustment
		// 0 is left/top, scaled by 100000, so left 4 and top 8 give 50000. Adjustment 1 is right
		// over the smaller of length and thickness, scaled the same way, so right 3 with length 40
		// and thickness 16 gives 18750.
		if (hostShape.getShapeType() != ShapeType.Rectangle)
		{
			hostShape.getAdjustments().get_Item(0).setRawValue(ValueConverter.toInt64(xform.getLeft() / xform.getTop() * 100000.0, 14));
			hostShape.getAdjustments().get_Item(1).setRawValue(ValueConverter.toInt64(xform.getRight() / MathUtils.min(arcLength, arcThickness) * 100000.0, 14));
		}
		return new Rectangle2(computeAnchorPoint(xform).copy(), arcLength, arcThickness);
	}

	// Center of the bounds after extending them backwards and forwards along their direction
	private static PointD2 computeAnchorPoint(ShapeTransform xform)
	{
		Rectangle2 boundsCopy = xform.getBounds().copy();
		DoubleVector direction = boundsCopy.getDirection().copy();
		// The bounds act as a directed segment from stored left/top to stored right/bottom: the
		// start moves back along the direction by getBottom and the end moves forward by
		// getRotation. With bounds (0,0)-(10,0), direction (1,0) and amounts 2 and 4, the points
		// are (-2,0) and (14,0), centred at (6,0).
		PointD2 startPt = new PointD2(boundsCopy.getStoredLeft() - direction.getDx() * xform.getBottom(), boundsCopy.getStoredTop() - direction.getDy() * xform.getBottom());
		PointD2 endPt = new PointD2(boundsCopy.getStoredRight() + direction.getDx() * xform.getRotation(), boundsCopy.getStoredBottom() + direction.getDy() * xform.getRotation());
		return new Rectangle2(startPt.copy(), endPt.copy()).getCenter();
	}

	/**
	 * Writes the waypoints as a single path, the first as a move and each later one as a line,
	 * every point shifted so that origin becomes (0,0). waypoints must hold at least one point,
	 * because element 0 is read unconditionally.
	 */
	public static void buildCustomPath(GeometryShape hostShape, PointD2 origin, PointD2[] waypoints)
	{
		CustomGeometry geo = new CustomGeometry();
		geo.getPathList().addNew();
		// All commands go into the path at index 0 of the new geometry's list.
		GeomPath path = geo.getPathList().getPaths()[0];
		addMoveTo(path, new PointD2(waypoints[0].getX() - origin.getX(), waypoints[0].getY() - origin.getY()));
		for (int i = 1; i < waypoints.length; i++)
		{
			addLineTo(path, new PointD2(waypoints[i].getX() - origin.getX(), waypoints[i].getY() - origin.getY()));
		}

		applyCustomGeometry(hostShape, geo);
	}

	/**
	 * Builds waypoints from bounds' stored left/top, which is matched against prevHost's border
	 * sides, to its stored right/bottom, which is matched against currHost's. The result has 4
	 * points when two facing sides are found, 3 for an elbow, and 2 (a straight line) when neither
	 * search matches.
	 */
	public static PointD2[] computeConnectorPoints(LayoutNode layoutRef, Rectangle2 bounds, SmartArtNode prevHost, SmartArtNode currHost, int pathType)
	{
		OffsetPair prevOffset = new OffsetPair();
		OffsetPair currOffset = new OffsetPair();
		Rectangle2 prevBoundsCopy = prevHost.getScaledBounds().copy();
		Rectangle2 currBoundsCopy = currHost.getScaledBounds().copy();
		// Each candidate side comes back as an offset pair; the checks below compare these offsets
		// with 1 and -1 and take their sums and differences.
		List<OffsetPair> prevCorners = prevBoundsCopy.getBorderSides(bounds.getStoredLeft(), bounds.getStoredTop());
		List<OffsetPair> currCorners = currBoundsCopy.getBorderSides(bounds.getStoredRight(), bounds.getStoredBottom());
		boolean foundPair = false;
		boolean cornerCase = false;
		// First look for opposite sides that face each other
		for (int pIdx = 0; pIdx < prevCorners.size() && !foundPair; ++pIdx)
		{
			OffsetPair pCorner = prevCorners.get_Item(pIdx).copy();
			for (int cIdx = 0; cIdx < currCorners.size(); ++cIdx)
			{
				OffsetPair cCorner = currCorners.get_Item(cIdx).copy();
				// Opposite sides cancel, so a zero sum on both axes means the two sides face each
				// other. The rest of the condition keeps only pairs where prevHost's side points
				// toward currHost, for example offset X 1 with prevHost left of currHost.
				byte dx = (byte)(pCorner.getOffsetX() + cCorner.getOffsetX());
				byte dy = (byte)(pCorner.getOffsetY() + cCorner.getOffsetY());
				if (dx == 0 && dy == 0 && (pCorner.getOffsetX() == 1 && prevHost.getX() < currHost.getX() || pCorner.getOffsetX() == -1 && prevHost.getX() > currHost.getX() || pCorner.getOffsetY() == 1 && prevHost.getY() < currHost.getY() || pCorner.getOffsetY() == -1 && prevHost.getY() > currHost.getY()))
				{
					pCorner.copyTo(prevOffset);
					cCorner.copyTo(currOffset);
					foundPair = true;
					cornerCase = true;
					// This leaves only the inner loop; the outer loop condition checks foundPair
					// so that it stops too.
					break;
				}
			}
		}

		if (!foundPair)
		{
			// Second search, for an elbow: on each axis, the offset of the end with the larger
			// coordinate must be one less than the other offset. With start (0,0) and end (10,10),
			// prev offset (1,0) and curr offset (0,-1) match, since 0-1 and -1-0 are both -1.
			// Equal coordinates on an axis pick the same offset twice, so they never match.
			for (int pIdx = 0; pIdx < prevCorners.size() && !foundPair; ++pIdx)
			{
				OffsetPair pCorner = prevCorners.get_Item(pIdx).copy();
				for (int cIdx = 0; cIdx < currCorners.size(); ++cIdx)
				{
					OffsetPair cCorner = currCorners.get_Item(cIdx).copy();
					byte greaterXOffset = bounds.getStoredLeft() > bounds.getStoredRight() ? pCorner.getOffsetX() : cCorner.getOffsetX();
					byte lesserXOffset = bounds.getStoredLeft() < bounds.getStoredRight() ? pCorner.getOffsetX() : cCorner.getOffsetX();
					byte greaterYOffset = bounds.getStoredTop() > bounds.getStoredBottom() ? pCorner.getOffsetY() : cCorner.getOffsetY();
					byte lesserYOffset = bounds.getStoredTop() < bounds.getStoredBottom() ? pCorner.getOffsetY() : cCorner.getOffsetY();
					if (greaterXOffset - lesserXOffset == -1 && greaterYOffset - lesserYOffset == -1)
					{
						pCorner.copyTo(prevOffset);
						cCorner.copyTo(currOffset);
						foundPair = true;
						break;
					}
				}
			}
		}

		List<PointD2> pointsList = new List<PointD2>(4);
		pointsList.addItem(new PointD2(bounds.getStoredLeft(), bounds.getStoredTop()));
		if (foundPair)
		{
			if (cornerCase)
			{
				// By default both bends sit halfway. pathType 1 uses the margin from
				// layoutRef.getValue(4) for the first shift and the size less that margin for the
				// second, and pathType 2 swaps them. For bounds (0,0) to (10,10), pathType 0, prev
				// offset (1,0) and curr offset (-1,0), the points are (0,0), (5,0), (5,10),
				// (10,10).
				Dimension2 midShift1 = new Dimension2(bounds.getWidth() / 2.0, bounds.getHeight() / 2.0);
				Dimension2 midShift2 = new Dimension2(bounds.getWidth() / 2.0, bounds.getHeight() / 2.0);
				double margin = layoutRef.getValue(4);
				if (pathType == 1)
				{
					midShift1 = new Dimension2(margin, margin);
					midShift2 = new Dimension2(bounds.getWidth() - margin, bounds.getHeight() - margin);
				}
				else if (pathType == 2)
				{
					midShift1 = new Dimension2(bounds.getWidth() - margin, bounds.getHeight() - margin);
					midShift2 = new Dimension2(margin, margin);
				}

				pointsList.addItem(new PointD2(bounds.getStoredLeft() + midShift1.getHeight() * prevOffset.getOffsetX(), bounds.getStoredTop() + midShift1.getWidth() * prevOffset.getOffsetY()));
				pointsList.addItem(new PointD2(bounds.getStoredRight() + midShift2.getHeight() * currOffset.getOffsetX(), bounds.getStoredBottom() + midShift2.getWidth() * currOffset.getOffsetY()));
			}
			else
			{
				// The elbow lies the full width and height from the start along the start offset;
				// in the (1,0) example above, 10 by 10 bounds give (10,0).
				PointD2 singlePt = new PointD2(bounds.getStoredLeft() + bounds.getWidth() * prevOffset.getOffsetX(), bounds.getStoredTop() + bounds.getHeight() * prevOffset.getOffsetY());
				pointsList.addItem(singlePt);
			}
		}

		pointsList.addItem(new PointD2(bounds.getStoredRight(), bounds.getStoredBottom()));
		return pointsList.toArray(new PointD2[0]);
	}

	/**
	 * Returns the box spanned by the smallest and largest coordinates; for example (1,5) and (4,2)
	 * give (1,2) to (4,5). Fewer than two points give a default Rectangle2.
	 */
	public static Rectangle2 computeBounds(PointD2[] pathPoints)
	{
		if (pathPoints.length > 1)
		{
			double leastX = Double.MAX_VALUE;
			double leastY = Double.MAX_VALUE;
			double greatestX = -Double.MAX_VALUE;
			double greatestY = -Double.MAX_VALUE;
			for (PointD2 pt : pathPoints)
			{
				leastX = MathUtils.min(leastX, pt.getX());
				leastY = MathUtils.min(leastY, pt.getY());
				greatestX = MathUtils.max(greatestX, pt.getX());
				greatestY = MathUtils.max(greatestY, pt.getY());
			}

			return new Rectangle2(new PointD2(leastX, leastY), new PointD2(greatestX, greatestY));
		}
		return new Rectangle2();
	}

	/**
	 * Wraps the geometry as a custGeom element in fresh shape properties so that
	 * GeometryShapeConverter.applyGeometry can apply it to the host shape.
	 */
	private static void applyCustomGeometry(GeometryShape hostShape, CustomGeometry sourceGeo)
	{
		ShapeProperties2 wrapper = new ShapeProperties2();
		wrapper.setGeometry(new NamedElement("custGeom", sourceGeo));
		GeometryShapeConverter.applyGeometry(hostShape, wrapper);
	}

	// Coordinates are given in points and written in EMU (12700 per point)
	private static void addMoveTo(GeomPath targetPath, PointD2 destPt)
	{
		MoveToCommand cmd = new MoveToCommand();
		cmd.getPoint().setX(LongFormatter.format(ValueConverter.toInt64(destPt.getX() * 12700.0, 14), CultureInfo.getInvariant()));
		cmd.getPoint().setY(LongFormatter.format(ValueConverter.toInt64(destPt.getY() * 12700.0, 14), CultureInfo.getInvariant()));
		targetPath.addCommand(new NamedElement("moveTo", cmd));
	}

	/**
	 * Uses the same conversion as addMoveTo, so 2.5 points becomes 31750; the invariant culture
	 * keeps the number text independent of the current locale.
	 */
	private static void addLineTo(GeomPath targetPath, PointD2 destPt)
	{
		LineToCommand cmd = new LineToCommand();
		cmd.getPoint().setX(LongFormatter.format(ValueConverter.toInt64(destPt.getX() * 12700.0, 14), CultureInfo.getInvariant()));
		cmd.getPoint().setY(LongFormatter.format(ValueConverter.toInt64(destPt.getY() * 12700.0, 14), CultureInfo.getInvariant()));
		targetPath.addCommand(new NamedElement("lnTo", cmd));
	}
}

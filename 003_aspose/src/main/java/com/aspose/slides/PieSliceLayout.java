/*
 * Builds the layout of one pie series. The constructor turns data points into slices with
 * consecutive start angles, collects a label and an optional leader line router for each visible
 * data label, and registers slices, lines and labels as children. measureContent sizes the pie,
 * shrunk for the shared explosion, then measures labels and lines. arrangeContent positions
 * slices, then labels, then leader lines. That order matters because label placement reads slice
 * geometry, and leader line routing reads label positions and the routed flags set during label
 * placement. The labels and leaderLines arrays share indices.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Comparator;

class PieSliceLayout extends PieChartSeries
{
	/**
	 * One slice per data point, in input order; empty when the total is not positive.
	 */
	private final PieSlice[] slices;
	/**
	 * One entry per visible data label that is not skipped; index i matches leaderLines[i].
	 */
	private final LabelLayout3[] labels;
	/**
	 * Parallel to labels, holding null where leader lines are disabled, so both arrays always have
	 * the same length.
	 */
	private final ConnectorRouter[] leaderLines;
	/**
	 * Shared explosion used to shrink the pie and offset every slice; -1 or 0 means no shrinking,
	 * and it stays 0 when the total is not positive.
	 */
	private int explosionPercent;

	public final PieSlice[] getSlices()
	{
		return slices;
	}

	public PieSliceLayout(double startAngle, ChartSeries series, DataPoint[] dataPoints)
	{
		// When this total is zero or negative, all three arrays are empty and no children are
		// added.
		double total = sumValues(ArrayBase.asGenericList(dataPoints));
		if (total > 0)
		{
			slices = new PieSlice[dataPoints.length];
			// -1 is the sentinel for no explicit explosion seen yet.
			int minExplosion = -1;
			boolean allPointsHaveExplosion = true;
			for (int i = 0; i < dataPoints.length; i++)
			{
				if (dataPoints[i].getDataPoint() != null && dataPoints[i].getDataPoint().getExplosion() != -1)
				{
					minExplosion = minExplosion == -1 ? dataPoints[i].getDataPoint().getExplosion() : IndexMath.min(dataPoints[i].getDataPoint().getExplosion(), minExplosion);
				}
				else
				{
					allPointsHaveExplosion = false;
				}
				DataPoint point = dataPoints[i];
				// Example: with a total of 4, a value of 3 or -3 gives relativeSize 0.75 and a
				// 270-degree sweep, and the next slice starts 270 degrees later.
				double curSize = IndexMath.abs(point.getYValue2());
				double relativeSize = curSize / total;
				double sweep = 360 * relativeSize;
				PieSlice slice = new PieSlice(point, startAngle, sweep, relativeSize, point.getYValue2());
				slices[i] = slice;
				startAngle += sweep;
			}
			// When every point has its own explosion, the shared value is the smallest of them.
			// Otherwise it is the series explosion, which the points without their own use.
			explosionPercent = allPointsHaveExplosion ? minExplosion : IndexMath.max(-1, series.getExplosion());
			setNumberFormat(series.getNumberFormatOfValues());

			// Runs only after every slice exists, since getPoints returns the slices array.
			layout(total);

			List<LabelLayout3> orderedLabels = new List<>();
			List<ConnectorRouter> usedLeaderLines = new List<>();
			for (int i = 0; i < dataPoints.length; i++)
			{
				DataPoint point = dataPoints[i];
				PieSlice slice = slices[i];
				if (point.getDataLabel() != null && point.getDataLabel().isVisible())
				{
					// Zero-value slices get no label when the chart's display-blanks setting is 0.
					if (slice.getNormalizedValue() == 0 && point.getOwner().getChartGroup().getChart().getDisplayBlanksAs() == 0)
					{
						continue;
					}
					orderedLabels.addItem(new LabelLayout3(slice, point));
					// The point's own label format or the series default format can enable the
					// leader line; otherwise a null keeps usedLeaderLines aligned with
					// orderedLabels.
					if (point.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() ||
						point.getOwner().getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines())
					{
						usedLeaderLines.addItem(new ConnectorRouter(point));
					}
					else
					{
						usedLeaderLines.addItem(null);
					}
				}
			}
			labels = orderedLabels.toArray(new LabelLayout3[0]);
			leaderLines = usedLeaderLines.toArray(new ConnectorRouter[0]);
		}
		else
		{
			labels = new LabelLayout3[0];
			slices = new PieSlice[0];
			leaderLines = new ConnectorRouter[0];
		}

		// Children are added in this order: slices, then non-null leader lines, then labels.
		for (PieSlice slice : slices)
		{
			addChild(slice);
		}

		for (ConnectorRouter line : leaderLines)
		{
			if (line != null)
			{
				addChild(line);
			}
		}

		for (LabelLayout3 label : labels)
		{
			addChild(label);
		}
	}

	@Override
	protected PieSegment[] getPoints()
	{
		return slices;
	}

	@Override
	protected void measureContent(ShapeContext size)
	{
		ChartRect chartRect = (ChartRect)size;
		// Example: width 200 and explosion 25 give radius 100 / 1.25 = 80, so the pie is a 160 by
		// 160 square centered in the area.
		float radius = chartRect.getWidth() / 2;
		// shrink the pie so that exploded slices still fit into the area
		if (explosionPercent > 0)
		{
			radius /= 1 + (float)explosionPercent / 100;
		}
		float diameter = radius * 2;
		ChartRect pieRect = chartRect.centeredRect(diameter, diameter);

		for (PieSlice slice : slices)
		{
			slice.measure(pieRect);
		}

		// Labels are measured in their own layout area, while leader lines get the whole area.
		for (LabelLayout3 label : labels)
		{
			label.measure(label.getLayoutArea());
		}

		for (ConnectorRouter leaderLine : leaderLines)
		{
			if (leaderLine != null)
			{
				leaderLine.measure(size);
			}
		}
	}

	@Override
	protected void arrangeContent(ShapeContext size)
	{
		ChartRect rect = (ChartRect)size;

		// Slices must be placed first, because label points are taken from slice geometry and
		// leader lines are routed from the label positions.
		positionSlices(rect);
		placeLabels(rect);
		placeLeaderLines();
	}

	@Override
	protected void updateLayout()
	{
		for (ChartElement child : getChildren())
		{
			child.onStructureChanged();
		}
	}

	/**
	 * Each slice sits at its shared-explosion position, and then its own extra explosion is added
	 * on top.
	 */
	private void positionSlices(ChartRect size)
	{
		for (PieSlice slice : slices)
		{
			// The slice's center goes at distance radius minus halfSize from the area center along
			// its mid-angle, and its top-left is found by subtracting half its size.
			if (explosionPercent > 0)
			{
				PointF center = new PointF(size.getWidth() / 2.f, size.getHeight() / 2.f);
				float radius = size.getWidth() / 2;
				PointF polarPoint = GeometryHelper.polarPoint(slice.getMidAngle(), radius - slice.getHalfSize(), PointF.EMPTY.copy()).copy();
				PointF offset = GeometryHelper.offsetPoint(center.copy(), polarPoint.getX(), polarPoint.getY()).copy();
				PointF rectangleHalfSize = new PointF(slice.getWidth() / 2, slice.getHeight() / 2);
				slice.setX(offset.getX() - rectangleHalfSize.getX());
				slice.setY(offset.getY() - rectangleHalfSize.getY());
			}

			// move the slice by its own explosion beyond the common one
			if (slice.getExplosion2() >= 0)
			{
				// Example: own explosion 30 and shared 10 move the slice by 0.2 of its halfSize.
				double extraExplosionPercent = (slice.getExplosion2() - explosionPercent) / 100.0;
				PointF offset = slice.getSliceBounds(slice.getHalfSize() * extraExplosionPercent, size).copy();
				slice.setX(slice.getX() + offset.getX());
				slice.setY(slice.getY() + offset.getY());
			}
			slice.updateLayout();
		}
	}

	private void placeLabels(ChartRect size)
	{
		List<LabelLayout3> constrainedlabels = new List<>();
		// Bounds of the group ancestor, expressed in this area's coordinates by offsetting with
		// the negated left and top.
		RectangleF chartBounds = new RectangleF(-size.getLeft(), -size.getTop(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
		for (int i = 0; i < labels.length; i++)
		{
			LabelLayout3 label = labels[i];
			PieSlice slice = label.getDataLabel();
			PointF labelPoint = new PointF();
			// Case 2 uses half the radius, case 4 uses getLabelPosition at 0.96 radius, and case 6
			// uses getLabelOffset at 1.04 radius and always joins the overlap pass as visible.
			// Every other value first tries to fit inside the slice.
			switch (label.getShapeType())
			{
				case 2:
					slice.getPointAt(slice.getHalfSize() * 0.5).copyTo(labelPoint);
					break;
				case 4:
					slice.getLabelPosition(new ShapeContext(label.getWidth(), label.getHeight()), slice.getHalfSize() * 0.96).copyTo(labelPoint);
					break;
				case 6:
					slice.getLabelOffset(new ShapeContext(label.getWidth(), label.getHeight()), slice.getHalfSize() * 1.04).copyTo(labelPoint);
					constrainedlabels.addItem(label);
					label.setVisible(true);
					break;
				default:
					PointF[] pointF = new PointF[]{labelPoint};
					// The chosen point comes back through the one-element array. A failed inside
					// fit sends the label to the overlap pass and marks its leader line for
					// routing.
					boolean constrained = !tryPlaceInside(label, pointF, chartBounds.copy());
					pointF[0].copyTo(labelPoint);
					if (constrained)
					{
						constrainedlabels.addItem(label);
						if (i < leaderLines.length && leaderLines[i] != null)
						{
							leaderLines[i].setRouted(true);
						}
					}
					break;
			}
			PointF arrangedBasePoint = label.transformPoint(labelPoint.copy(), chartBounds.copy()).copy();

			label.setX(arrangedBasePoint.getX());
			label.setY(arrangedBasePoint.getY());
			label.updateLayout();

			if (i < leaderLines.length && leaderLines[i] != null)
			{
				// A label with a nonzero offset always gets a routed leader line and is made
				// visible.
				if (label.getOffsetX() != 0 || label.getOffsetY() != 0)
				{
					leaderLines[i].setRouted(true);
					label.setVisible(true);
				}
			}

			// The leader anchor is the slice edge at full radius, passed to applyGeometry relative
			// to the label's top-left.
			slice.getPointAt(slice.getHalfSize()).copyTo(labelPoint);
			float top = labelPoint.getY() - label.getY();
			float left = labelPoint.getX() - label.getX();
			label.applyGeometry(new PointF(left, top));
		}
		// Runs only after every label has its first position, since grouping compares the
		// positions of all constrained labels.
		resolveOverlaps(constrainedlabels, chartBounds.copy());
	}

	private void placeLeaderLines()
	{
		for (int i = 0; i < leaderLines.length; i++)
		{
			ConnectorRouter leaderLine = leaderLines[i];
			if (leaderLine == null)
			{
				continue;
			}
			// Lines not flagged during label placement are only updated and get no route.
			if (leaderLine.getRouted())
			{
				LabelLayout3 label = labels[i];
				PieSlice slice = label.getDataLabel();
				// Starts half a unit beyond the slice edge.
				PointF[] sliceEndPoint = new PointF[]{slice.getPointAt(slice.getHalfSize() + 0.5)};
				PointF labelPoint = new PointF();
				PointF labelCenter = new PointF();
				PointF[] labelPointArr = new PointF[]{labelPoint};
				PointF[] labelCenterArr = new PointF[]{labelCenter};
				// findRoute returns the label attachment point and the label center through
				// one-element arrays.
				boolean routed = leaderLine.findRoute(label.getLabelGroup().getBounds(), sliceEndPoint, label.getLeaderLinePoints(), true, labelPointArr, labelCenterArr);
				labelPointArr[0].copyTo(labelPoint);
				labelCenterArr[0].copyTo(labelCenter);
				if (routed)
				{
					// a leader line crossing the pie itself is not drawn
					PointF labelPointVal = labelPoint.copy();
					PointF labelCenterVal = labelCenter.copy();
					routed = !GeometryHelper.segmentIntersectsCircle(labelPointVal, labelCenterVal, slice.getCenter().copy(), slice.getHalfSize());
				}
				leaderLine.setRouted(routed);
			}
			// Called for every non-null line, whether or not it was routed.
			leaderLine.updateLayout();
		}
	}

	/**
	 * Returns true when a position inside the slice is found. It returns false when the label was
	 * placed outside, and point[0] then holds the outside position.
	 */
	private static boolean tryPlaceInside(LabelLayout3 label, PointF[] point, RectangleF chartBounds)
	{
		PieSlice slice = label.getDataLabel();
		Polygon polygon = label.getShape();
		// The search runs against slice segments built with factors 0.98, then 1.0. Only if both
		// fail does it try outside against 1.02 and 1.0.
		if (searchFreePosition(polygon, slice, slice.getSegments(0.98, 0.98), point))
		{
			return true;
		}
		else
		{
			if (searchFreePosition(polygon, slice, label.getDataLabel().getSegments(1.0, 1.0), point))
			{
				return true;
			}
			else
			{
				PointF p = tryPlaceOutside(label, polygon, slice, label.getDataLabel().getSegments(1.02, 1.0));
				p.copyTo(point[0]);
				return false;
			}
		}
	}

	// Tries angles around the slice's mid-angle and radii moving inward until the label fits inside the slice.
	private static boolean searchFreePosition(Polygon polygon, PieSlice slice, Polygon rt, PointF[] point)
	{
		// Reset so a failed search does not leave a stale point from an earlier call.
		PointF.EMPTY.copyTo(point[0]);
		ShapeContext s = new ShapeContext(polygon.getWidth(), polygon.getHeight());
		PointF center = slice.getCenter().copy();
		double angle, angleStep = 0.01, radiusStep = 0.01;
		// Example: a 30-degree sweep tries offsets 0 through 14 degrees on both sides of the
		// mid-angle. Each offset walks the radius from 0.99 down to just above 0.2 of halfSize in
		// 0.01 steps.
		double maxAngle = slice.getSweepAngle() > 45 ? 45 : slice.getSweepAngle();
		for (angle = 0; angle < maxAngle / 2; angle += 1)
		{
			for (double r = 0.99; r > 0.2; r -= radiusStep)
			{
				double labelRadius = slice.getHalfSize() * r;
				computeArcPoint(center.copy(), slice.getMidAngle() + angle, labelRadius, s.copy()).copyTo(point[0]);
				polygon.centerAt(point[0].copy());
				// Stops at the first position where containsPolygon holds for the label shape
				// against rt.
				if (polygon.containsPolygon(rt))
				{
					return true;
				}
				if (angle > 0)
				{
					computeArcPoint(center.copy(), slice.getMidAngle() - angle, labelRadius, s.copy()).copyTo(point[0]);
					polygon.centerAt(point[0].copy());
					if (polygon.containsPolygon(rt))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Returns the first of four candidate positions around the edge point that is not within 0.98
	 * halfSize of the slice center. Otherwise it walks outward along the mid-angle.
	 */
	private static PointF tryPlaceOutside(LabelLayout3 label, Polygon polygon, PieSlice slice, Polygon rt)
	{
		PointF point = PointF.EMPTY.copy();
		PointF center = slice.getCenter().copy();
		// Point on the slice edge at the mid-angle.
		PointF p = GeometryHelper.polarPoint(slice.getMidAngle(), slice.getHalfSize(), center.copy()).copy();
		Polygon polygon2 = label.createDefaultShape();
		double horizontalGap = slice.getHalfSize() * 0.98f;
		// try the four sides of the point on the slice's edge first
		float shiftedPointX = p.getX();
		// The candidates shift the default shape's center by half its height in +y, then half its
		// width in -x, then -y, then +x.
		float shiftedPointY = p.getY() + polygon2.getHeight() / 2;
		polygon2.centerAt(new PointF(shiftedPointX, shiftedPointY));
		if (!overlapsAny(polygon2, slice.getCenter().copy(), horizontalGap))
		{
			return polygon2.getCenter();
		}
		shiftedPointX = p.getX() - polygon2.getWidth() / 2;
		shiftedPointY = p.getY();
		polygon2.centerAt(new PointF(shiftedPointX, shiftedPointY));
		if (!overlapsAny(polygon2, slice.getCenter().copy(), horizontalGap))
		{
			return polygon2.getCenter();
		}
		shiftedPointX = p.getX();
		shiftedPointY = p.getY() - polygon2.getHeight() / 2;
		polygon2.centerAt(new PointF(shiftedPointX, shiftedPointY));
		if (!overlapsAny(polygon2, slice.getCenter().copy(), horizontalGap))
		{
			return polygon2.getCenter();
		}
		shiftedPointX = p.getX() + polygon2.getWidth() / 2;
		shiftedPointY = p.getY();
		polygon2.centerAt(new PointF(shiftedPointX, shiftedPointY));
		if (!overlapsAny(polygon2, slice.getCenter().copy(), horizontalGap))
		{
			return polygon2.getCenter();
		}
		ShapeContext cs = new ShapeContext(polygon.getWidth(), polygon.getHeight());
		polygon.centerAt(p.copy());
		double step = 0.01;
		// The outward walk starts at 1.02 of halfSize for labels without fill and 1.04 otherwise.
		// It steps by 0.01 until isOutside holds or r reaches 1.5, and then returns the last
		// point.
		double r = label.hasNoFill() ? 1.02 : 1.04;
		while (r < 1.5)
		{
			PointF pointOut = computeArcPoint(center.copy(), slice.getMidAngle(), slice.getHalfSize() * r, cs.copy());
			pointOut.copyTo(point);
			polygon.centerAt(point.copy());
			if (polygon.isOutside(rt))
			{
				break;
			}
			r += step;
		}
		return point;
	}

	// Point on the circle, shifted along the angle by half of the given size.
	private static PointF computeArcPoint(PointF middleAnchor, double angle, double radius, ShapeContext context)
	{
		// Example: at angle 0 the point moves by +width/2 in x only, and at 90 by +height/2 in y
		// only.
		PointF p = GeometryHelper.polarPoint(angle, radius, middleAnchor.copy()).copy();
		double radAngle = angle * (Math.PI / 180);
		double deltaX = IndexMath.cos(radAngle) * context.getWidth() / 2;
		double deltaY = IndexMath.sin(radAngle) * context.getHeight() / 2;
		return GeometryHelper.offsetPoint(p.copy(), (float)deltaX, (float)deltaY);
	}

	private static void resolveOverlaps(List<LabelLayout3> constrainedlabels, RectangleF chartBounds)
	{
		if (constrainedlabels.size() > 0)
		{
			List<List<LabelLayout3>> overlappingGroups = groupLabelsByAngle(constrainedlabels);
			int loop = 0;
			// repeat until every label is in its own group, at most 50 passes
			while (overlappingGroups.size() != constrainedlabels.size() && loop < 50)
			{
				for (List<LabelLayout3> group : overlappingGroups)
				{
					spreadLabelGroup(chartBounds.copy(), group);
				}
				overlappingGroups = groupLabelsByAngle(constrainedlabels);
				loop++;
			}
		}
	}

	/**
	 * Example: a group of 5 places index 2 with shift 0, indices 1 and 0 with -1, and indices 3
	 * and 4 with +1. A group of 4 gives indices 1 and 0 shift -1 and indices 2 and 3 shift +1.
	 */
	private static void spreadLabelGroup(RectangleF chartBounds, List<LabelLayout3> group)
	{
		int numPointsForCentralChoice = group.size() % 2 > 0 ? 1 : 0;
		int innerPiePoint = numPointsForCentralChoice > 0 ? group.size() / 2 : group.size() / 2 - 1;

		for (int i = innerPiePoint; i >= 0; i--)
		{
			LabelLayout3 label = group.get_Item(i);
			// Only labels whose isVisible is false are moved here.
			if (!label.isVisible())
			{
				if (i == innerPiePoint && numPointsForCentralChoice > 0 || group.size() == 1)
				{
					placeGroupLabel(label, group, chartBounds.copy(), 0);
				}
				else
				{
					placeGroupLabel(label, group, chartBounds.copy(), -1);
				}
			}
		}

		for (int i = innerPiePoint + 1; i < group.size(); i++)
		{
			LabelLayout3 label = group.get_Item(i);
			if (!label.isVisible())
			{
				placeGroupLabel(label, group, chartBounds.copy(), 1);
			}
		}
	}

	/**
	 * A label joins an existing group when any of its polygons overlaps that group's polygons
	 * within an eighth of its text height. The last matching group wins, because break leaves only
	 * the inner loop. Labels with no match start a new group.
	 */
	private static List<List<LabelLayout3>> groupLabelsByAngle(List<LabelLayout3> constrainedlabels)
	{
		List<List<LabelLayout3>> groups = new List<>();
		List<List<Polygon>> groupRects = new List<>();

		for (LabelLayout3 label : constrainedlabels)
		{
			List<Polygon> polygons = new List<>();
			// With leader lines off and a fill other than Solid, each text line is tested as its
			// own polygon stacked from getTextTop. Otherwise the whole label shape is used.
			if (!label.getContext().getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() &&
				label.getContext().getDataLabel().getLabel().getDataLabelFormat().getFormat().getFill().getFillType() != FillType.Solid)
			{
				// one polygon per text line
				RectangleF[] rectangles = label.getPoints();
				for (int j = 0; j < rectangles.length; j++)
				{
					Polygon polygon0 = new Polygon(rectangles[j].copy());
					polygon0.centerAt(new PointF(label.getCenter().getX(), label.getTextTop() + rectangles[j].getHeight() * j + rectangles[j].getHeight() / 2));
					polygons.addItem(polygon0);
				}
			}
			else
			{
				polygons.addItem(label.getShape());
			}

			int overlappingGroup = -1;
			for (int i = 0; i < groups.size(); i++)
			{
				for (Polygon polygon : polygons)
				{
					if (polygon.overlapsAny(groupRects.get_Item(i), label.getContext().getDataLabel().getTextStyle().getHeight() * 0.125f))
					{
						overlappingGroup = i;
						break;
					}
				}
			}

			if (overlappingGroup == -1)
			{
				overlappingGroup = groups.size();
				groups.addItem(new List<>());
				groupRects.addItem(new List<>());
			}

			groups.get_Item(overlappingGroup).addItem(label);
			for (Polygon polygon : polygons)
			{
				groupRects.get_Item(overlappingGroup).addItem(polygon);
			}
		}

		for (int i = 0; i < groups.size(); i++)
		{
			List<LabelLayout3> group = groups.get_Item(i);
			if (group.size() > 1)
			{
				// order the group starting opposite to the largest angular gap
				group.sort(new AngleComparator(Double.NaN));
				double overallGap = 0;
				double prevPiePointAngle = group.get_Item(0).getDataLabel().getMidAngle() - group.get_Item(group.size() - 1).getDataLabel().getMidAngle();
				// After the ascending sort, first minus last is never positive, so only a negative
				// difference adds 360. Otherwise the wrap gap stays 0.
				overallGap = prevPiePointAngle < 0 ? prevPiePointAngle + 360 : overallGap;
				double largestGap = overallGap;
				prevPiePointAngle = group.get_Item(0).getDataLabel().getMidAngle();
				double newAngle = group.get_Item(group.size() - 1).getDataLabel().getMidAngle() + overallGap / 2;
				for (int j = 1; j < group.size(); j++)
				{
					double currentAngle = group.get_Item(j).getDataLabel().getMidAngle();
					currentAngle %= 360;
					double angle = currentAngle - prevPiePointAngle;
					if (angle > largestGap)
					{
						largestGap = angle;
						newAngle = prevPiePointAngle + angle / 2;
					}
					prevPiePointAngle = currentAngle;
				}

				newAngle += 180;
				newAngle %= 360;
				group.sort(new AngleComparator(newAngle));
			}
		}
		return groups;
	}

	private static void placeGroupLabel(LabelLayout3 label, List<LabelLayout3> group, RectangleF chartBounds, int currentAngleShift)
	{
		Diagnostics.assertTrue(label != null);
		// A label alone in its group stays put unless one of its vertices lies within halfSize of
		// the slice center.
		if (group.size() == 1 && !overlapsAny(label.getShape(), label.getDataLabel().getCenter().copy(), label.getDataLabel().getHalfSize()))
		{
			return;
		}

		double angle;
		double horizontalGap = label.getContext().getDataLabel().getTextStyle().getHeight() / 4;
		double verticalGap = label.getContext().getDataLabel().getTextStyle().getHeight() / 4;
		double adjustedLabelRadius = label.getDistance() + horizontalGap;
		// Angular step matching a vertical gap at the label's radius. Example: text height 12
		// gives gaps of 3, and distance 97 gives radius 100, so the step is atan(0.03) in degrees,
		// about 1.72. Shift 0 leaves the angle unchanged.
		double radiusGap = currentAngleShift == 0 ? 0 : 180 * IndexMath.atan(verticalGap / adjustedLabelRadius) / Math.PI;

		if (currentAngleShift == -1)
		{
			angle = label.getAngle() -radiusGap;
		}
		else
		{
			angle = label.getAngle() +radiusGap;
		}
		PointF centralPolarPoint = GeometryHelper.polarPoint(angle % 360, adjustedLabelRadius, label.getDataLabel().getCenter().copy()).copy();
		PointF newTopLeft = new PointF(centralPolarPoint.getX() - label.getWidth() / 2, centralPolarPoint.getY() - label.getHeight() / 2);
		// fall back to the label's own distance when the shifted position leaves the chart
		if (newTopLeft.getX() < chartBounds.getX() || newTopLeft.getY() < chartBounds.getY() ||
			newTopLeft.getX() + label.getWidth() > chartBounds.getX() + chartBounds.getWidth() ||
			newTopLeft.getY() + label.getHeight() > chartBounds.getY() + chartBounds.getHeight())
		{
			GeometryHelper.polarPoint(angle % 360, label.getDistance(), label.getDataLabel().getCenter().copy()).copyTo(centralPolarPoint);
			newTopLeft = new PointF(centralPolarPoint.getX() - label.getWidth() / 2, centralPolarPoint.getY() - label.getHeight() / 2);
		}
		label.setX(newTopLeft.getX());
		label.setY(newTopLeft.getY());
	}

	/**
	 * True when any polygon vertex lies strictly closer to vertex than verticalGap; distances are
	 * compared squared to avoid a square root.
	 */
	protected static boolean overlapsAny(Polygon polygon, PointF vertex, double verticalGap)
	{
		PointF[] points = polygon.getPoints();
		for (PointF point : points)
		{
			double diffX = vertex.getX() - point.getX();
			double diffY = vertex.getY() - point.getY();
			if (diffX * diffX + diffY * diffY < verticalGap * verticalGap)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Orders labels by slice mid-angle. With NaN as the reference it uses raw mid-angles,
	 * otherwise the signed offset from the reference.
	 */
	private static class AngleComparator implements Comparator
	{
		private final double referenceAngle;

		public AngleComparator(double referenceAngle)
		{
			this.referenceAngle = referenceAngle;
		}

		public final int compareAngles(LabelLayout3 label_a, LabelLayout3 label_b)
		{
			double a = angleOf(label_a);
			double b = angleOf(label_b);
			if (a > b)
			{
				return 1;
			}
			if (a < b)
			{
				return -1;
			}
			return 0;
		}

		private double angleOf(LabelLayout3 label)
		{
			if (FloatUtil.isNaN(referenceAngle))
			{
				return label.getDataLabel().getMidAngle();
			}
			else
			{
				// The difference is wrapped into -180 to 180 and negated, giving mid-angle minus
				// reference. Example: reference 5 and mid-angle 350 give -15, so that label sorts
				// before one at 10, which gives 5.
				double a = referenceAngle - label.getDataLabel().getMidAngle();
				if (a > 180)
				{
					a -= 360;
				}
				if (a < -180)
				{
					a += 360;
				}
				return -a;
			}
		}

		@Override
		public int compare(Object o1, Object o2)
		{
			return compareAngles((LabelLayout3)o1, (LabelLayout3)o2);
		}
	}
}

/*
 * Routes one SmartArt connector between two resolved shapes and sizes, positions and shapes its
 * layout node from that route. resetNode drives the work: resolveConnectedShapes finds the start
 * and end shapes, findShortestRoute tries every start/end site pair, and the route may be
 * shortened about its centre. buildConnectorParams then turns the route and node values into a
 * ShapeTransform, and the curve type picks a straight, bent or arc builder that writes the shape
 * geometry and returns its bounds. resetNode reads node value 7 and may store it;
 * buildConnectorParams reads it again, so the two must run in that order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/// <summary>
/// Draws a connector line between two shapes by computing start and end attachment sites.
/// Evaluates all candidate site pairs for the shortest route, then builds straight,
/// bent, or arc routes between the matched anchor points.
/// </summary>
class ConnectorRouter2 extends SmartArtAlgorithm
{
	// ----- Layout overrides -----
	@Override
	public boolean isDirected()
	{
		return false;
	}

	@Override
	public boolean supportsChildSizing()
	{
		// Child sizing is only offered for the two-dimensional (filled) connector form.
		return getStyleParams().getDimension() == 1;
	}

	@Override
	public boolean layoutNode(LayoutNode node)
	{
		// Width and height are copied straight from node values 61 and 15; the real geometry is
		// only settled later in resetNode.
		node.getStats().setWidth(node.getValue(61));
		node.getStats().setHeight(node.getValue(15));
		return true;
	}

	// ======================================================================
	// Reset
	// ======================================================================
	@Override
	public void resetNode(LayoutNode node)
	{
		SmartArtNode[] endpoints = resolveConnectedShapes(node);
		SmartArtNode startNode = endpoints[0];
		SmartArtNode endNode = endpoints[1];
		// Without both endpoints the node is left untouched; measureRouteLength handles the same
		// case by returning NaN.
		if (startNode == null || endNode == null) { return; }

		// Compute shortest route between the connected shapes
		Rectangle2 routeBounds = findShortestRoute(node, startNode, endNode).copy();

		// Shorten the route around its center when value 7 is shorter than the route
		{
			double connectorDist = node.getValue(7);
			// Example: a route diagonal of 200 with value 7 set to 100 keeps the same centre and
			// direction but becomes 100 long, with each end 50 from the midpoint. A value of 0, or
			// one at least as long as the route, keeps the route as is.
			if (connectorDist != 0.0 && connectorDist < routeBounds.getDiagonal())
			{
				PointD2 midpoint = routeBounds.getCenter().copy();
				DoubleVector startVec = new DoubleVector(
					routeBounds.getStoredLeft() - midpoint.getX(),
					routeBounds.getStoredTop() - midpoint.getY()
				);
				DoubleVector endVec = new DoubleVector(
					routeBounds.getStoredRight() - midpoint.getX(),
					routeBounds.getStoredBottom() - midpoint.getY()
				);
				double diag = routeBounds.getDiagonal() / 2.0;
				// Dividing by half the diagonal makes each corner vector unit length, so
				// multiplying by margin places the ends exactly connectorDist/2 from the centre.
				DoubleVector.divide(startVec, diag).copyTo(startVec);
				DoubleVector.divide(endVec, diag).copyTo(endVec);
				double margin = connectorDist / 2.0;
				routeBounds = new Rectangle2(
					midpoint.getX() + startVec.getDx() * margin,
					midpoint.getY() + startVec.getDy() * margin,
					midpoint.getX() + endVec.getDx() * margin,
					midpoint.getY() + endVec.getDy() * margin
				);
			}
			else
			{
				// Storing the full diagonal as value 7 matters because buildConnectorParams
				// derives the connector's right extent from value 7.
				node.setLocalValue(7, routeBounds.getDiagonal());
			}
		}

		// Apply constraints
		applyConstraints(node);

		// Reset rotation and line ends
		SmartArtNode stats = node.getStats();
		stats.setRotation(0.0);
		stats.getShape().getLineFormat().setBeginArrowheadStyle((byte)-1);
		stats.getShape().getLineFormat().setEndArrowheadStyle((byte)-1);

		// The straight, bent and arc builders below all read their sizes from this transform, so
		// it must be built after the route is final.
		ShapeTransform xfrm = buildConnectorParams(node, routeBounds.copy());
		int shapeType = node.getStats().getShape().getShapeType();
		Rectangle2 sitesRect = new Rectangle2();

		// Delegate by styleParams.CurveType
		if (getStyleParams().getCurveType() == 0)
		{
			// Curve types other than 0 to 3 match no branch, so sitesRect stays a default
			// rectangle.
			buildStraightSegments(node, xfrm).copyTo(sitesRect);
		}
		else if (getStyleParams().getCurveType() == 1)
		{
			buildCurvedRoute(node, xfrm, startNode, endNode).copyTo(sitesRect);
		}
		else if (getStyleParams().getCurveType() == 2 || getStyleParams().getCurveType() == 3)
		{
			// Arcs are centred on the anchor point of the nearest radial-layout ancestor of the
			// start shape, or of the root if there is none.
			PointD2 arcCenter = getAnchorPoint(findContainingGroup(startNode.getSource()).getStats()).copy();
			buildArcRoute(node, xfrm, arcCenter.copy()).copyTo(sitesRect);
		}

		// Position the stats from the computed bounds
		if (shapeType != ShapeType.NotDefined)
		{
			// The shape type read before the builders ran is written back, so a builder's change
			// to it does not last unless the type was NotDefined.
			stats.getShape().setShapeType(shapeType);
		}
		stats.setX(sitesRect.getLeft() + (stats.getWidth() - stats.getScaledWidth()) / 2.0);
		stats.setY(sitesRect.getTop() + (stats.getHeight() - stats.getScaledHeight()) / 2.0);
		stats.setWidth(sitesRect.getWidth());
		stats.setHeight(sitesRect.getHeight());

		// Apply scale range, translate node and children
		DoubleVector offset = DoubleVector.add(node.getScaleRange(), node.getOffsetRange()).copy();
		// The offset is a fraction of the new size: for example, a combined offset of (0.1, 0) on
		// a 200-wide connector moves it and its children 20 to the right.
		double tx = offset.getDx() * stats.getWidth();
		double ty = offset.getDy() * stats.getHeight();
		stats.translate(tx, ty);
		stats.translateChildren(tx, ty);
	}

	@Override
	public DoubleVector computeNodeSize(LayoutNode node)
	{
		return new DoubleVector();
	}

	// ======================================================================
	// Connector length measurement
	// ======================================================================

	public final double measureRouteLength(LayoutNode node)
	{
		// Uses the same endpoint resolution and site search as resetNode but changes nothing,
		// returning only the length of the shortest route.
		SmartArtNode[] endpoints = resolveConnectedShapes(node);
		SmartArtNode startNode = endpoints[0];
		SmartArtNode endNode = endpoints[1];
		if (startNode != null && endNode != null)
		{
			return findShortestRoute(node, startNode, endNode).getDiagonal();
		}
		return Double.NaN;
	}

	// ======================================================================
	// Straight connector
	// ======================================================================
	private Rectangle2 buildStraightSegments(LayoutNode node, ShapeTransform xfrm)
	{
		Rectangle2 sitesRect = new Rectangle2();
		// Dimension 1 (2D) lays the shape out as a filled shape; any other dimension lays it out
		// as a straight line and sets the alignments from the flip flags.
		if (getStyleParams().getDimension() == 1)
		{
			// 2D connector
			SmartArtGeometryHelper.applyShapeLayout(node.getStats().getShape(), xfrm).copyTo(sitesRect);
		}
		else
		{
			SmartArtGeometryHelper.applyStraightLayout(node.getStats().getShape(), xfrm).copyTo(sitesRect);
			if (getStyleParams().isArrayForm())
			{
				node.getStats().setVerticalAlign((byte)5);
			}
			if (getStyleParams().isEnabled())
			{
				node.getStats().setHorizontalAlign((byte)5);
			}
		}
		// The final rotation is the route's own angle plus the node's angle, normalised by
		// ShapeGeometry.
		node.getStats().setRotation(ShapeGeometry.normalizeAngle(xfrm.getBounds().getAngle() + node.getStats().getAngle()));
		return sitesRect;
	}

	// ======================================================================
	// Bent connector
	// ======================================================================
	private Rectangle2 buildCurvedRoute(LayoutNode node, ShapeTransform xfrm, SmartArtNode startNode, SmartArtNode endNode)
	{
		// Find shape-line points (pLst)
		Rectangle2 routeBounds = xfrm.getBounds().copy();
		// pLst holds the path points from start to end; only its first and last points are moved
		// below.
		PointD2[] pLst = SmartArtGeometryHelper.computeConnectorPoints(node, routeBounds.copy(), startNode, endNode, getStyleParams().getAnchorSide());
		// buildConnectorParams stores the start ratio in the transform's bottom slot and the end
		// ratio in its rotation slot; both are read back here as distances.
		double startRatio = xfrm.getBottom();
		double endRatio = xfrm.getRotation();

		// Move both end points along their end segments, at most by the segment length
		{
			Rectangle2 startSeg = new Rectangle2(pLst[0].getX(), pLst[0].getY(), pLst[1].getX(), pLst[1].getY());
			DoubleVector startDir = startSeg.getDirection().copy();
			// Example: with a default start ratio of 22 (0.22 of a route 100 long) and a first
			// segment 10 long, the start point moves the full 10 and no further, so it never
			// passes the next point.
			pLst[0] = new PointD2(
				pLst[0].getX() - startDir.getDx() * IndexMath.min(startRatio, startSeg.getDiagonal()),
				pLst[0].getY() - startDir.getDy() * IndexMath.min(startRatio, startSeg.getDiagonal())
			);

			int last = pLst.length - 1;
			Rectangle2 endSeg = new Rectangle2(pLst[last].getX(), pLst[last].getY(), pLst[last - 1].getX(), pLst[last - 1].getY());
			DoubleVector endDir = endSeg.getDirection().copy();
			pLst[last] = new PointD2(
				pLst[last].getX() - endDir.getDx() * IndexMath.min(endRatio, endSeg.getDiagonal()),
				pLst[last].getY() - endDir.getDy() * IndexMath.min(endRatio, endSeg.getDiagonal())
			);
		}

		if (getStyleParams().isArrayForm())
		{
			node.getStats().setVerticalAlign((byte)5);
		}
		if (getStyleParams().isEnabled())
		{
			node.getStats().setHorizontalAlign((byte)5);
		}

		// The path is built relative to the route's top-left corner, while the returned bounds
		// cover the absolute points.
		SmartArtGeometryHelper.buildCustomPath(node.getStats().getShape(), new PointD2(routeBounds.getLeft(), routeBounds.getTop()), pLst);
		return SmartArtGeometryHelper.computeBounds(pLst);
	}

	// ======================================================================
	// Arc connector
	// ======================================================================
	private Rectangle2 buildArcRoute(LayoutNode node, ShapeTransform xfrm, PointD2 arcCenter)
	{
		// Node value 12 fixes the arc radius when it is final; otherwise the route diagonal is
		// used.
		double arcRadius = node.hasFinalValue(12) ? node.getValue(12) : xfrm.getBounds().getDiagonal();
		// Curve type 3 (longCurve) is passed as the flag that selects the long form of the arc.
		ChartArc arc = new ChartArc(arcRadius, xfrm.getBounds().copy(), xfrm.getBottom(), xfrm.getRotation(), getStyleParams().getCurveType() == 3, arcCenter.copy());

		Rectangle2 sitesRect = new Rectangle2();
		if (getStyleParams().getDimension() == 0)
		{
			// 1D arc connector
			SmartArtGeometryHelper.applyArcLayout(node.getStats().getShape(), arc).copyTo(sitesRect);
			// For a clockwise arc the two flip flags swap roles, so the vertical flip drives
			// vertical alignment and the horizontal flip drives horizontal alignment.
			if (arc.isClockwise() ? getStyleParams().isEnabled() : getStyleParams().isArrayForm())
			{
				node.getStats().setVerticalAlign((byte)5);
			}
			if (arc.isClockwise() ? getStyleParams().isArrayForm() : getStyleParams().isEnabled())
			{
				node.getStats().setHorizontalAlign((byte)5);
			}
		}
		else
		{
			SmartArtGeometryHelper.applyConnectorLayout(node.getStats().getShape(), arc, xfrm).copyTo(sitesRect);
		}
		return sitesRect;
	}

	// ======================================================================
	// Shortest route over all site pairs
	// ======================================================================
	private Rectangle2 findShortestRoute(LayoutNode node, SmartArtNode startNode, SmartArtNode endNode)
	{
		// The seed rectangle has a very large diagonal, so the first evaluated pair replaces it;
		// if either site list were empty, the seed itself would be returned.
		Rectangle2 shortest = new Rectangle2(0, 0, Double.MAX_VALUE, Double.MAX_VALUE);
		for (int startSite : getStyleParams().getStartSites())
		{
			for (int endSite : getStyleParams().getEndSites())
			{
				Rectangle2 temp = evaluateSitePair(node, startNode, endNode, startSite, endSite).copy();
				// A strict comparison keeps the earliest pair on ties, so the order of the site
				// lists decides between equally short routes.
				if (temp.getDiagonal() < shortest.getDiagonal()) { temp.copyTo(shortest); }
			}
		}
		return shortest;
	}

	private Rectangle2 evaluateSitePair(LayoutNode node, SmartArtNode startNode, SmartArtNode endNode, int startSite, int endSite)
	{
		// "radial" on both ends
		if (startSite == 10 && endSite == 10)
		{
			// The radial case works against the nearest radial-layout ancestor: both ends are
			// placed on a circle around that group's anchor point.
			SmartArtNode container = findContainingGroup(startNode.getSource()).getStats();
			Rectangle2 cBox = container.getScaledBounds().copy();
			PointD2 cCenter = getAnchorPoint(container).copy();
			double cRadius = node.hasFinalValue(12) ? node.getValue(12) : cBox.getDiagonal();
			Rectangle2 p1Box = startNode.getScaledBounds().copy();
			Rectangle2 p2Box = endNode.getScaledBounds().copy();
			double arcAngle1 = new Rectangle2(cCenter.copy(), p1Box.getCenter().copy()).getAngle();
			// The end angle is measured relative to the start angle and wrapped into 0 to 360. For
			// example, a start at 30 degrees and an end at 10 degrees give -20, which becomes 340.
			double arcAngle2 = new Rectangle2(cCenter.copy(), p2Box.getCenter().copy()).getAngle() - arcAngle1;
			if (arcAngle2 < 0) { arcAngle2 = 360.0 + arcAngle2; }
			// Adding offsetAngle rotates every angle so the start shape sits at 0, so one range
			// check tests whether a point lies on the arc from start to end.
			double offsetAngle = 360.0 - arcAngle1;
			arcAngle2 = arcAngle2 % 360.0;
			// The radius is half of value 12 or of the group diagonal, taken as absolute.
			cRadius = IndexMath.abs(cRadius) / 2.0;
			List lPnts1 = computeSegmentPoints(cCenter.copy(), cRadius, p1Box.copy());
			List lPnts2 = computeSegmentPoints(cCenter.copy(), cRadius, p2Box.copy());
			// Each end defaults to the centre of its own shape (site 4) and is only moved to a
			// circle crossing when the neighbour checks below allow it.
			PointD2 shp2Pnt = getSitePoint(node, startNode, 4, p2Box.getCenter().copy()).copy();
			PointD2 shp1Pnt = getSitePoint(node, endNode, 4, p1Box.getCenter().copy()).copy();
			// Circle crossings are only searched when all four neighbour factors on both shapes
			// are zero; otherwise the route runs centre to centre.
			if (startNode.getSource().getData().getTextBody().getCustLinFactNeighborX() == 0
				&& startNode.getSource().getData().getTextBody().getCustLinFactNeighborY() == 0
				&& endNode.getSource().getData().getTextBody().getCustLinFactNeighborX() == 0
				&& endNode.getSource().getData().getTextBody().getCustLinFactNeighborY() == 0)
			{
				// The negative epsilon lets points rounding just below 0 or just past the end
				// angle still count as on the arc.
				float eps = (float)(-1e-05);
				// Take the first circle crossing that lies within the arc between both shapes
				Iterator iterator = lPnts1.iterator();
				try
				{
					while (iterator.hasNext())
					{
						PointD2 pnt = (PointD2)iterator.next();
						// Continuing the example (offset 330, arc 340), a crossing at 60 degrees
						// maps to 30 and is accepted.
						double pntAngle = (new Rectangle2(cCenter.copy(), pnt.copy()).getAngle() + offsetAngle) % 360.0;
						if (arcAngle2 - pntAngle > eps && pntAngle >= eps)
						{
							pnt.copyTo(shp2Pnt);
							break;
						}
					}
				}
				finally
				{
					if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				Iterator iterator1 = lPnts2.iterator();
				try
				{
					while (iterator1.hasNext())
					{
						PointD2 pnt = (PointD2)iterator1.next();
						double pntAngle = (new Rectangle2(cCenter.copy(), pnt.copy()).getAngle() + offsetAngle) % 360.0;
						if (arcAngle2 - pntAngle > eps && pntAngle >= eps)
						{
							pnt.copyTo(shp1Pnt);
							break;
						}
					}
				}
				finally
				{
					if (ValueConverter.isInstanceOf(iterator1, IDisposable.class))
					{
						((IDisposable)iterator1).dispose();
					}
				}
			}
			// The rectangle is used as a segment from the start point to the end point, not as an
			// area.
			return new Rectangle2(shp2Pnt.getX(), shp2Pnt.getY(), shp1Pnt.getX(), shp1Pnt.getY());
		}

		// Only the auto site uses its target point, so with fixed sites these calls simply return
		// the site. With auto sites the start is aimed at the end shape's chosen point, and the
		// end is aimed at the start's first guess.
		PointD2 shp1Pt1 = getSitePoint(node, startNode, startSite, endNode.getScaledBounds().getCenter().copy()).copy();
		PointD2 shp1Pt2 = getSitePoint(node, startNode, startSite, getSitePoint(node, endNode, endSite, startNode.getScaledBounds().getCenter().copy()).copy().copy()).copy();
		PointD2 shp2Pt2 = getSitePoint(node, endNode, endSite, shp1Pt1.copy()).copy();
		return new Rectangle2(shp1Pt2.getX(), shp1Pt2.getY(), shp2Pt2.getX(), shp2Pt2.getY());
	}

	// ======================================================================
	// Site point computation (shape type 35 is projected onto its ellipse)
	// ======================================================================
	private PointD2 getSitePoint(LayoutNode node, SmartArtNode shape, int siteIndex, PointD2 target)
	{
		Rectangle2 bounds = shape.getScaledBounds().copy();
		// Site indexes follow the order of ConnectorStyleParams.PRESET_POSITIONS. Index 10
		// (radial) is only meaningful in evaluateSitePair when both ends are radial; here it falls
		// to the default.
		switch (siteIndex)
		{
			case 0: // "auto"
				if (shape.getShape() != null && shape.getShape().getShapeType() == ShapeType.Ellipse)
				{
					// An ellipse target is projected onto the ellipse; any other shape, or a
					// missing shape, uses the point where the line to the target crosses its
					// bounding box.
					return ShapeGeometry.projectOntoEllipse(bounds.copy(), target.copy());
				}
				return ShapeGeometry.findBoundaryPoint(bounds.copy(), target.copy());
			case 1: // "bCtr"
				return new PointD2(bounds.getCenter().getX(), bounds.getBottom());
			case 2: // "bL"
				return new PointD2(bounds.getLeft(), bounds.getBottom());
			case 3: // "bR"
				return new PointD2(bounds.getRight(), bounds.getBottom());
			case 4: // "ctr"
				return bounds.getCenter();
			case 5: // "midL"
				return new PointD2(bounds.getLeft(), bounds.getCenter().getY());
			case 6: // "midR"
				return new PointD2(bounds.getRight(), bounds.getCenter().getY());
			case 7: // "tCtr"
				return new PointD2(bounds.getCenter().getX(), bounds.getTop());
			case 8: // "tL"
				return new PointD2(bounds.getLeft(), bounds.getTop());
			case 9: // "tR"
				return new PointD2(bounds.getRight(), bounds.getTop());
			default:
				// Any unlisted index yields a default-constructed point.
				return new PointD2();
		}
	}

	// ======================================================================
	// Resolve connected nodes
	// ======================================================================
	private SmartArtNode[] resolveConnectedShapes(LayoutNode node)
	{
		SmartArtNode startNode = null;
		SmartArtNode endNode = null;

		// Resolve start node by name
		if (!StringExtensions.isNullOrEmpty(getStyleParams().getName()))
		{
			LayoutNode trf = findShapeInGroup(node, getStyleParams().getName());
			if (trf != null)
			{
				startNode = trf.getStats();
			}
		}
		// When the owner has type 5 and no name matched, the start is the root if the owner's
		// parent has type 3, and otherwise the root's node named after that parent's text.
		if (startNode == null && node.getOwner().getNodeType() == 5)
		{
			if (node.getOwner().getParentNode().getNodeType() == 3)
			{
				startNode = node.getRoot().getStats();
			}
			else
			{
				startNode = node.getRoot().findByName(node.getOwner().getParentNode().getNodeText()).getStats();
			}
		}
		// Resolve start node via backward walk
		if (startNode == null)
		{
			ChartNode owner = node.getOwner().getContainingNode();
			// The backward walk wraps from the first sibling to the parent's last child and stops
			// on returning to this node. It takes the first sibling with the same containing owner
			// that has elements; with no parent it just ends at the first sibling.
			LayoutNode item = node.getPrevious();
			if (item == null && node.getParentNode() != null)
			{
				item = node.getParentNode().getChildren().get_Item(node.getParentNode().getChildren().size() - 1);
			}
			while (item != null && item != node)
			{
				if (item.getOwner() == owner && item.getElements().size() > 0)
				{
					startNode = item.getStats();
					break;
				}
				item = item.getPrevious();
				if (item == null && node.getParentNode() != null)
				{
					item = node.getParentNode().getChildren().get_Item(node.getParentNode().getChildren().size() - 1);
				}
			}
		}

		// Resolve end node by label
		if (!StringExtensions.isNullOrEmpty(getStyleParams().getLabel()))
		{
			LayoutNode trf = findShapeByName(node, getStyleParams().getLabel());
			if (trf != null)
			{
				endNode = trf.getStats();
			}
		}
		// Resolve end node via forward walk
		if (endNode == null)
		{
			LayoutNode item = node.getNext();
			if (item == null && node.getParentNode() != null)
			{
				item = node.getParentNode().getChildren().get_Item(0);
			}
			while (item != null && item != node)
			{
				// The forward walk mirrors the backward one, wrapping to the parent's first child,
				// but accepts any sibling whose subtree holds a text-fitted node with elements.
				LayoutNode rtf = findFirstTextShape(item);
				if (rtf != null)
				{
					endNode = rtf.getStats();
					break;
				}
				item = item.getNext();
				if (item == null && node.getParentNode() != null)
				{
					item = node.getParentNode().getChildren().get_Item(0);
				}
			}
		}
		// Either entry may be null; callers treat a null in either slot as nothing to draw.
		return new SmartArtNode[] { startNode, endNode };
	}

	// ======================================================================
	// Find shape by name
	// ======================================================================
	private LayoutNode findShapeByName(LayoutNode node, String name)
	{
		// The search runs in three stages: this node's subtree with the owner two siblings ahead,
		// then each following sibling with any owner (wrapping to the parent's first child), and
		// finally the whole tree from the root with that owner.
		ChartNode owner = node.getOwner().getSecondNextSibling();
		LayoutNode _next = node.findByNameAndOwner(name, owner);
		if (_next != null) { return _next; }

		LayoutNode station = node.getNext();
		while (station != null && station != node)
		{
			_next = station.findByNameAndOwner(name, null);
			if (_next != null) { return _next; }
			station = station.getNext();
			if (station == null && node.getParentNode() != null)
			{
				station = node.getParentNode().getChildren().get_Item(0);
			}
		}
		return node.getRoot().findByNameAndOwner(name, owner);
	}

	private LayoutNode findShapeInGroup(LayoutNode node, String name)
	{
		ChartNode owner = node.getOwner().getContainingNode();
		LayoutNode _next = node.findByNameAndOwner(name, owner);
		if (_next != null) { return _next; }

		LayoutNode item;
		// Owner type 6 searches earlier siblings with any owner. Other owners search each
		// ancestor's subtree for that owner, then scan the children of ancestors for a node with a
		// matching context name at exactly the owner's depth.
		if (node.getOwner().getNodeType() == 6)
		{
			item = node.getPrevious();
			while (item != null)
			{
				_next = item.findByNameAndOwner(name, null);
				if (_next != null) { return _next; }
				item = item.getPrevious();
			}
		}
		else
		{
			item = node.getParentNode();
			while (item != null)
			{
				_next = item.findByNameAndOwner(name, owner);
				if (_next != null) { return _next; }
				item = item.getParentNode();
			}
			item = node.getParentNode();
			int depth = owner.getDepth();
			// The climb stops once an ancestor's owner is more than one level shallower than the
			// owner's depth.
			while (item != null && depth - 1 <= item.getOwner().getDepth())
			{
				Iterator iterator = item.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						LayoutNode child1 = (LayoutNode)iterator.next();
						if (StringExtensions.areEqual(child1.getContext().getName(), name) && depth == child1.getOwner().getDepth())
						{
							return child1;
						}
					}
				}
				finally
				{
					if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				item = item.getParentNode();
			}
		}
		return null;
	}

	// ======================================================================
	// Recursive findFirstTextShape
	// ======================================================================
	private LayoutNode findFirstTextShape(LayoutNode node)
	{
		// The search is depth-first in child order and returns the first node laid out by
		// SmartArtTextFitter that has elements, checking the node itself before its children.
		if (ValueConverter.isInstanceOf(node.getLayoutManager(), SmartArtTextFitter.class) && node.getElements().size() > 0)
		{
			return node;
		}
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode _next = findFirstTextShape((LayoutNode)iterator.next());
				if (_next != null) { return _next; }
			}
			return null;
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	// ======================================================================
	// computeSegmentPoints: crossings of a circle with the rectangle outline
	// ======================================================================
	private List<PointD2> computeSegmentPoints(PointD2 arcCenter, double radius, Rectangle2 rect)
	{
		List pLst = new List();
		PointD2[] zeros = rect.getCorners();
		PointD2 p1 = zeros[0].copy();
		// Edges run corner to corner, and the last one closes back to corner 0. Each edge is
		// tested in both directions so that a circle cutting it twice can add both crossings.
		for (int index = 1; index <= zeros.length; ++index)
		{
			PointD2 p2temp = ((index < zeros.length) ? zeros[index] : zeros[0]).copy();
			PointD2 pInt = new PointD2();
			PointD2[] pInt2 = { pInt };
			boolean flag = ShapeGeometry.intersectCircleSegment(arcCenter.copy(), radius, p1.copy(), p2temp.copy(), pInt2);
			// The helper returns its crossing through the one-element array, so the value is
			// copied out before it is reused for the reverse test.
			pInt2[0].copyTo(pInt);
			if (flag) { pLst.addItem(pInt.copy()); }
			pInt2[0] = pInt;
			flag = ShapeGeometry.intersectCircleSegment(arcCenter.copy(), radius, p2temp.copy(), p1.copy(), pInt2);
			pInt2[0].copyTo(pInt);
			if (flag) { pLst.addItem(pInt.copy()); }
			p2temp.copyTo(p1);
		}
		return pLst;
	}

	// ======================================================================
	// Connector params from constraints
	// ======================================================================
	private ShapeTransform buildConnectorParams(LayoutNode node, Rectangle2 shortestRoute)
	{
		ShapeTransform xfrm = new ShapeTransform(shortestRoute.copy());
		// Both ratios default to fixed fractions of the route length. For example, a diagonal of
		// 100 gives a start ratio of 22 and an end ratio of 25.
		double ratio1 = node.hasFinalValue(3) ? node.getValue(3) : shortestRoute.getDiagonal() * 0.22;
		double ratio2 = node.hasFinalValue(14) ? node.getValue(14) : shortestRoute.getDiagonal() * 0.25;

		xfrm.setLeft(node.hasFinalValue(31) ? node.getValue(31) / 2.0 : node.getValue(15) * 0.3);
		// Value 31 is written back before constraints are applied again, so the constraints see
		// the width chosen here.
		node.setLocalValue(31, xfrm.getLeft());
		applyConstraints(node);

		if (node.hasFinalValue(16))
		{
			// Top is never smaller than left. For curve type 3 the amount by which top exceeds
			// left is doubled.
			xfrm.setTop(IndexMath.max(xfrm.getLeft(), node.getValue(16) / 2.0));
			if (getStyleParams().getCurveType() == 3)
			{
				xfrm.setTop(xfrm.getTop() + (xfrm.getTop() - xfrm.getLeft()));
			}
		}
		else
		{
			xfrm.setTop(IndexMath.max(xfrm.getLeft(), node.getValue(15) * (getStyleParams().getCurveType() == 0 ? 0.5 : 0.75)));
		}

		if (node.hasFinalValue(62))
		{
			xfrm.setRight(node.getValue(62));
		}
		else
		{
			double adjusted = IndexMath.max(0.0, node.getValue(7) - ratio1 - ratio2);
			double pref = node.getValue(15);
			// Example: value 7 of 100 with ratios 22 and 25 gives 53; with value 15 at 40 the
			// smaller value, 40, gives a right of 20. If value 15 is 0, min yields 0, so 53 is
			// used instead and the right is 26.5.
			double chosen = getStyleParams().getCurveType() == 3 ? pref : IndexMath.min(adjusted, pref);
			if (chosen == 0) { chosen = adjusted; }
			xfrm.setRight(chosen * 0.5);
		}

		xfrm.setFlipHorizontal(getStyleParams().isArrayForm());
		xfrm.setFlipVertical(getStyleParams().isEnabled());
		// Bottom and rotation carry the two end ratios, not geometry; buildCurvedRoute and
		// buildArcRoute read them back.
		xfrm.setBottom(ratio1);
		xfrm.setRotation(ratio2);
		return xfrm;
	}

	// ======================================================================
	// getAnchorPoint helper
	// ======================================================================
	private PointD2 getAnchorPoint(SmartArtNode shape)
	{
		Rectangle2 bounds = shape.getScaledBounds().copy();
		// Keyed values 6 and 7 override the anchor's x and y separately; a value of exactly 0
		// counts as unset and falls back to the centre.
		double x = shape.getKeyedValue(6);
		if (x == 0) { x = bounds.getCenter().getX(); }
		double y = shape.getKeyedValue(7);
		if (y == 0) { y = bounds.getCenter().getY(); }
		return new PointD2(x, y);
	}

	// Walk up the tree to find the nearest ancestor with RadialLayoutAlgorithm
	private LayoutNode findContainingGroup(LayoutNode node)
	{
		// The search starts at the parent, so the node's own layout manager is never checked.
		LayoutNode p = node.getParentNode();
		while (p != null)
		{
			if (ValueConverter.isInstanceOf(p.getLayoutManager(), RadialLayoutAlgorithm.class))
			{
				return p;
			}
			p = p.getParentNode();
		}
		return node.getRoot();
	}

	/**
	 * Whether the connector is two-dimensional, drawn as a filled shape; a one-dimensional
	 * connector is drawn as a line.
	 */
	public final boolean isActive()
	{
		return getStyleParams().getDimension() == 1;
	}

	// ----- Settings accessor -----
	private ConnectorStyleParams getStyleParams()
	{
		// Settings are assumed to be ConnectorStyleParams; any other settings type makes this cast
		// throw ClassCastException.
		return (ConnectorStyleParams)getSettings();
	}
}

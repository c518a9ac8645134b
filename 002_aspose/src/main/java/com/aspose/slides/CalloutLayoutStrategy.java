/*
 * Positions up to three children of a callout parent. The first child is the reference. The second
 * (anchor) gets its position from the HierarchyRootOptions direction and alignment, and the third
 * (bounds) from the direction and a center point. layoutChildren then shifts all three by the
 * smallest counted x and y, and applies the parent bounds.
 */
package com.aspose.slides;

import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.geometry.RectangleD;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;

class CalloutLayoutStrategy extends LayoutBase
{
	@Override
	public boolean isVerticalAxis(int side)
	{
		return side == 30 || side == 0;
	}

	@Override
	public boolean layoutChildren(LayoutNode parent)
	{
		double arrowMargin = parent.getMarginValue(30);
		double arrowHeight = parent.getMarginValue(0);

		// With no first child, only the parent bounds are applied, and layout still reports
		// success.
		LayoutNode node = parent.getChildren().size() > 0 ? (LayoutNode)parent.getChildren().get_Item(0) : null;
		if (node == null)
		{
			parent.getBounds().apply();
			return true;
		}

		LayoutNode anchor = parent.getChildren().size() > 1 ? (LayoutNode)parent.getChildren().get_Item(1) : null;
		LayoutNode bounds = parent.getChildren().size() > 2 ? (LayoutNode)parent.getChildren().get_Item(2) : null;

		Point2D2 pn = new Point2D2();
		Point2D2 pa = computeAnchorPoint(node, anchor, arrowMargin, arrowHeight, false).copyPoint();
		Point2D2 pb = computeAnchorPoint(node, bounds, arrowMargin, arrowHeight, true).copyPoint();

		// tx and ty track the minimum x and y over the counted positions; starting at
		// Double.MAX_VALUE lets the first point compared set them.
		double tx = Double.MAX_VALUE;
		double ty = Double.MAX_VALUE;

		if (anchor != null && hasLayout(anchor))
		{
			if (tx > pa.getX())
			{
				tx = pa.getX();
			}
			if (ty > pa.getY())
			{
				ty = pa.getY();
			}
		}

		if (bounds != null && hasLayout(bounds))
		{
			// When both have a layout, the anchor point is pushed past the bounds box by its size
			// plus arrowMargin along direction4.
			if (anchor != null && hasLayout(anchor))
			{
				switch (getOptions().getDirection4())
				{
					case 1 :
						// Example: direction4 1, a bounds child 30 high and arrowMargin 10 move
						// the anchor y by 40.
						pa = new Point2D2(pa.getX(), pa.getY() + bounds.getBounds().getHeight() + arrowMargin);
						break;
					case 2 :
						pa = new Point2D2(pa.getX(), pa.getY() - bounds.getBounds().getHeight() - arrowMargin);
						break;
					case 3 :
						pa = new Point2D2(pa.getX() + arrowMargin + bounds.getBounds().getWidth(), pa.getY());
						break;
					case 4 :
						pa = new Point2D2(pa.getX() - arrowMargin - bounds.getBounds().getWidth(), pa.getY());
						break;

				}

				if (tx > pa.getX())
				{
					tx = pa.getX();
				}
				if (ty > pa.getY())
				{
					ty = pa.getY();
				}
			}

			if (tx > pb.getX())
			{
				tx = pb.getX();
			}
			if (ty > pb.getY())
			{
				ty = pb.getY();
			}
		}

		if (tx > pn.getX())
		{
			tx = pn.getX();
		}
		if (ty > pn.getY())
		{
			ty = pn.getY();
		}

		// Subtracting the minimum moves the lowest counted point to offset zero: if pa.y is -50
		// and nothing is lower, every y offset grows by 50.
		node.getBounds().setOffset(pn.getX() - tx, pn.getY() - ty);

		if (anchor != null)
		{
			anchor.getBounds().setOffset(pa.getX() - tx, pa.getY() - ty);
		}
		if (bounds != null)
		{
			bounds.getBounds().setOffset(pb.getX() - tx, pb.getY() - ty);
		}

		parent.getBounds().apply();
		return true;

	}

	/**
	 * Returns the child's position relative to parentNode. First comes a main-axis offset from
	 * direction4 and nodeMargin, then a value from the center point or from alignment4 that may
	 * overwrite it. Missing nodes, or nodes without layout, give (0,0).
	 */
	private Point2D2 computeAnchorPoint(LayoutNode parentNode, LayoutNode childNode, double nodeMargin, double marginObjectHeight, boolean isBounds)
	{
		double x = 0;
		double y = 0;

		if (parentNode == null || childNode == null)
		{
			return new Point2D2(x, y);
		}

		if (!hasLayout(parentNode) || !hasLayout(childNode))
		{
			return new Point2D2(x, y);
		}

		boolean horizontalAxis = getOptions().getDirection4() == 1 || getOptions().getDirection4() == 2;

		switch (getOptions().getDirection4())
		{
			case 1 :
				// Direction 1 (position code 't'): parent height 100 and margin 10 give y = 110;
				// directions 2 and 4 subtract the child's own size instead.
				y = parentNode.getBounds().getHeight() + nodeMargin;
				break;
			case 2 :
				y = -childNode.getBounds().getHeight() - nodeMargin;
				break;
			case 3 :
				x = parentNode.getBounds().getWidth() + nodeMargin;
				break;
			case 4 :
				x = -childNode.getBounds().getWidth() - nodeMargin;
				break;

		}

		if (isBounds)
		{
			Point2D2 center = computeCenterPoint(parentNode, childNode).copyPoint();
			if (horizontalAxis)
			{
				x = center.getX();
			}
			else
			{
				y = center.getY();
			}
		}
		else
		{
			// Values follow ChildAlignment: LEFT and RIGHT set x, TOP and BOTTOM set y. Example
			// LEFT: parent width 200 and factor 0.25 give x = 50.
			switch (getOptions().getAlignment4())
			{
				case 2 :
					x = parentNode.getBounds().getWidth() * marginObjectHeight;
					break;
				case 0 :
					y = parentNode.getBounds().getHeight() * marginObjectHeight;
					break;
				case 1 :
					// Example: heights 100 and 20 with factor 0.1 give y = 100 - (20 + 10) = 70.
					y = parentNode.getBounds().getHeight() - (childNode.getBounds().getHeight() + parentNode.getBounds().getHeight() * marginObjectHeight);
					break;
				case 3 :
					x = -(childNode.getBounds().getWidth() - parentNode.getBounds().getWidth()) - (parentNode.getBounds().getWidth() * marginObjectHeight);
					break;
				case 4 :
					Point2D2 loc = computeCenterPoint(parentNode, childNode).copyPoint();
					// The center point is non-zero only for a child using StackedLayoutStrategy
					// with padding; otherwise the child's drawn rectangles are centered in the
					// parent.
					if (loc.getLength() > 0)
					{
						if (horizontalAxis)
						{
							x = loc.getX();
						}
						else
						{
							y = loc.getY();
						}
					}
					else
					{
						RectangleD textBounds = new RectangleD(ArrayBase.toArray(childNode.getBounds().getRectangleArray()));
						if (horizontalAxis)
						{
							x = childNode.getBounds().getX() - textBounds.getLeft() + (parentNode.getBounds().getWidth() - textBounds.getWidth()) / 2;
						}
						else
						{
							y = childNode.getBounds().getY() - textBounds.getTop() + (parentNode.getBounds().getHeight() - textBounds.getHeight()) / 2;
						}
					}
					break;
				case 5 :

					loc = computeCenterPoint(parentNode, childNode).copyPoint();
					if (loc.getLength() > 0)
					{
						if (horizontalAxis)
						{
							x = loc.getX();
						}
						else
						{
							y = loc.getY();
						}
					}
					else
					{
						if (horizontalAxis)
						{
							x = (parentNode.getBounds().getWidth() - childNode.getBounds().getWidth()) / 2;
						}
						else
						{
							y = (parentNode.getBounds().getHeight() - childNode.getBounds().getHeight()) / 2;
						}
					}
					break;
			}
		}
		return new Point2D2(x, y);
	}

	private static Point2D2 computeCenterPoint(LayoutNode childNode, LayoutNode parentNode)
	{
		// The second argument supplies the strategy and paddings 4 and 5, the first its halved
		// size: width 200 and padding 20 give x 80. Other strategies, or zero padding, give the
		// default point.
		StackedLayoutStrategy strategy = TypeConverter.tryCast(parentNode.getLayoutStrategy(), StackedLayoutStrategy.class);
		double offsetX = parentNode.getBounds().getPadding(4);
		double offsetY = parentNode.getBounds().getPadding(5);
		if (strategy != null && (offsetX != 0 || offsetY != 0))
		{
			double centroidX = (childNode.getBounds().getWidth() / 2) - offsetX;
			double centroidY = (childNode.getBounds().getHeight() / 2) - offsetY;
			return new Point2D2(centroidX, centroidY);
		}
		return new Point2D2();
	}

	private static boolean hasLayout(LayoutNode node)
	{
		// A node counts as laid out when it has a fixed size or at least one child.
		if (node.isFixedSize())
		{
			return true;
		}
		return node.getChildren().size() > 0;
	}

	private HierarchyRootOptions getOptions()
	{
		return (HierarchyRootOptions)getLayoutOptions();
	}

}

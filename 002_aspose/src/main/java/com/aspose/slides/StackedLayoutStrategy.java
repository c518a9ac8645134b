/*
 * Arranges a parent's children either in one line along direction3 or, when the child alignment
 * runs across that line, as pairs placed by layoutSeries. layoutChildren picks the mode and places
 * children through stackChildren, adjustSpacing or layoutSeries. It then applies the parent bounds
 * and adjustBounds. All settings come from StackLayoutOptions via getOptions.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.markup.PointD;
import com.aspose.slides.geometry.RectangleD;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

class StackedLayoutStrategy extends LayoutBase
{
	@Override
	public boolean isVerticalAxis(int side)
	{
		return side == 29 || side == 30;
	}

	@Override
	public void arrangeLabel(LayoutNode label, double scale)
	{
		label.applyResize(scale, 30, 29, 28, 4);
	}

	@Override
	public boolean tryScaleToFit(LayoutNode currentShape, SizeD maxSize)
	{
		boolean wasScaled = false;

		// Example: a max size of 100 by 50 over units of 200 by 200 gives 0.5 and 0.25, and the
		// smaller, 0.25, is used for both axes.
		double scaleX = maxSize.getWidth() / (currentShape.getBounds().getUnitsX());
		double scaleY = maxSize.getHeight() / (currentShape.getBounds().getUnitsY());
		double scale = MathHelper.min(scaleX, scaleY);
		if (isWithinLimit(scale))
		{
			// Children are resized before the shape itself, which uses the same resize codes as
			// arrangeLabel.
			Iterator iterator = currentShape.getChildren().iterator();
			while (iterator.hasNext())
			{
				((LayoutNode)iterator.next()).applyResize(scale, 61, 15);
			}
			currentShape.applyResize(scale, 30, 29, 28, 4);
			wasScaled = true;
		}
		return wasScaled;
	}

	@Override
	public boolean layoutChildren(LayoutNode parent)
	{
		// A direction3 of 0 leaves the children untouched but still reports success.
		if (getOptions().getDirection3() != 0)
		{
			IGenericList<LayoutNode> children = parent.getChildList();
			if (children.size() > 0)
			{
				double spacing = parent.getMarginValue(29);
				boolean horizontal = getOptions().getDirection3() == 4 || getOptions().getDirection3() == 1;
				boolean margin = getOptions().getChildAlignment() == 4 || getOptions().getChildAlignment() == 1;

				// One line is used when no child alignment is set or both flags agree. Direction3
				// 2 with child alignment 4 disagree, so the pair series is used.
				if (getOptions().getChildAlignment() == 0 || horizontal == margin)
				{
					int alignment = parent.computeAlignmentMode(getAlgorithmType());
					boolean distribute = alignment == 3 || alignment == 4;

					SizeD currentShapeBound = parent.getBounds().measure(true).getSize();
					alignGroup(children, getOptions().getDirection3(), getOptions().getAlignment3(), currentShapeBound.getWidth(), currentShapeBound.getHeight());

					// Alignment modes 3 and 4 space children by the overlap of their rectangles;
					// other modes use their full bounds sizes.
					if (distribute)
					{
						adjustSpacing(children, spacing);
					}
					else
					{
						stackChildren(children, spacing);
					}
				}
				else
				{
					// The series returns a marker midway in the gap after the first item, stored
					// as coordinates 4 and 5 of the parent bounds.
					Point2D2 marker = layoutSeries(children, spacing, parent.getMarginValue(28)).copyPoint();
					parent.getBounds().setCoordinate(4, marker.getX());
					parent.getBounds().setCoordinate(5, marker.getY());
				}
				parent.getBounds().apply();
				adjustBounds(parent, getOptions().getDirection(), getOptions().getAlignment());
			}
		}
		return true;
	}

	/**
	 * Splits children by index parity into rowA (even) and rowB (odd), noting each row's widest
	 * and tallest size. It then places them two at a time: within a pair along direction3, using
	 * the row sizes plus secondSpacing, and from pair to pair along the child alignment, using the
	 * pair's size plus spacing.
	 */
	private Point2D2 layoutSeries(IGenericList<LayoutNode> children, double spacing, double secondSpacing)
	{
		double maxWidthA = 0;
		double maxHeightA = 0;
		double maxWidthB = 0;
		double maxHeightB = 0;
		int count = children.size();

		int estimatedCapacity = TypeConverter.toInt(MathHelper.ceil((double)children.size() / 2), 14);

		IGenericList<LayoutNode> rowA = new List(estimatedCapacity);
		IGenericList<LayoutNode> rowB = new List(estimatedCapacity);

		for (int i = 0; i < count; i++)
		{
			LayoutNode child = children.get_Item(i);

			double currentNodeWidth = child.getBounds().getWidth();
			double currentNodeHeight = child.getBounds().getHeight();

			if (i % 2 == 0)
			{
				if (maxWidthA < currentNodeWidth)
				{
					maxWidthA = currentNodeWidth;
				}
				if (maxHeightA < currentNodeHeight)
				{
					maxHeightA = currentNodeHeight;
				}

				rowA.addItem(child);
			}
			else
			{
				if (maxWidthB < currentNodeWidth)
				{
					maxWidthB = currentNodeWidth;
				}
				if (maxHeightB < currentNodeHeight)
				{
					maxHeightB = currentNodeHeight;
				}

				rowB.addItem(child);
			}
		}

		int c = 0;
		int k;
		double currentRowWidth = 0;
		double currentRowHeight = 0;

		double x = 0;
		double y = 0;

		PointD[] positions = new PointD[count];

		while (c < count)
		{
			currentRowWidth = 0;
			currentRowHeight = 0;

			k = c;
			// new row calculation for positions
			for (int i = 0; i < 2 && k < count; i++, k++)
			{
				BoundsBox currentRectangle = children.get_Item(k).getBounds();
				if (currentRowWidth < currentRectangle.getWidth())
				{
					currentRowWidth = currentRectangle.getWidth();
				}
				if (currentRowHeight < currentRectangle.getHeight())
				{
					currentRowHeight = currentRectangle.getHeight();
				}
			}

			// Directions 3 and 1 step backwards, subtracting the size before placing; directions 2
			// and 4 place first and then advance.
			for (int i = 0; i < 2 && c < count; i++, c++)
			{
				children.get_Item(c).getBounds();
				double currentNodeW = i == 0 ? maxWidthA : maxWidthB;
				double currentNodeH = i == 0 ? maxHeightA : maxHeightB;

				switch (getOptions().getDirection3())
				{
					case 2 :
						positions[c] = new PointD(x, y);
						x += currentNodeW + secondSpacing;
						break;
					case 3 :
						x -= currentNodeW;
						positions[c] = new PointD(x, y);
						x -= secondSpacing;
						break;
					case 1 :
						y -= currentNodeH;
						positions[c] = new PointD(x, y);
						y -= secondSpacing;
						break;
					case 4 :
						positions[c] = new PointD(x, y);
						y += currentNodeH + secondSpacing;
						break;
				}
			}

			// Example: widths 40, 30, 20, heights 10, direction3 2, child alignment 4,
			// secondSpacing 10 and spacing 5 put children at (0,0), (50,0) and (0,15).
			switch (getOptions().getChildAlignment())
			{
				case 2 :
					y = 0;
					x += currentRowWidth + spacing;
					break;
				case 4 :
					x = 0;
					y += currentRowHeight + spacing;
					break;
				case 3 :
					y = 0;
					x -= currentRowWidth + spacing;
					break;
				case 1 :
					x = 0;
					y -= currentRowHeight + spacing;
					break;

			}
		}

		// Shifting by the bounding box of all positions moves the minimum left and top to offset
		// zero, which the backward steps need after producing negative coordinates.
		RectangleD seriesBounds = Rectangles.boundsOf(positions).getBox();

		// the bounds for the current row are calculated, they are applied to the items.
		for (int i = 0; i < count; i++)
		{
			PointD p = positions[i].copy();
			children.get_Item(i).getBounds().setOffset(p.getCoordX() - seriesBounds.getLeft(), p.getCoordY() - seriesBounds.getTop());
		}

		// need to align correctly according to the child alignment option;
		alignGroup(rowA, getOptions().getChildAlignment(), getOptions().getAlignment3(), maxWidthA, maxHeightA);
		alignGroup(rowB, getOptions().getChildAlignment(), getOptions().getAlignment3(), maxWidthB, maxHeightB);

		IGenericList<LayoutNode> bufferList = new List();
		// Each full pair is aligned by direction3 and the descendant alignment within the pair's
		// larger width and height; an odd last child takes no part.
		for (int i = 0; i + 1 < count; i += 2)
		{
			LayoutNode firstNode = children.get_Item(i);
			LayoutNode nextNode = children.get_Item(i + 1);
			bufferList.clear();
			bufferList.addItem(firstNode);
			bufferList.addItem(nextNode);
			double pairWidth = MathHelper.max(firstNode.getBounds().getWidth(), nextNode.getBounds().getWidth());
			double pairHeight = MathHelper.max(firstNode.getBounds().getHeight(), nextNode.getBounds().getHeight());
			alignGroup(bufferList, getOptions().getDirection3(), getOptions().getDescendantAlignment(), pairWidth, pairHeight);
		}

		// Example: direction3 2, maxWidthA 40 and secondSpacing 10 give the marker (45, 0).
		switch (getOptions().getDirection3())
		{
			case 1 :
				return new Point2D2(0, maxHeightB + (double)secondSpacing / 2);
			case 2 :
				return new Point2D2(maxWidthA + (double)secondSpacing / 2, 0);
			case 3 :
				return new Point2D2(maxWidthB + (double)secondSpacing / 2, 0);
			case 4 :
				return new Point2D2(0, maxHeightA + (double)secondSpacing / 2);
			default :
				return new Point2D2();
		}
	}

	/**
	 * Places children from the origin with spacing between them. Directions 4 and 1 advance y by
	 * height, 2 and 3 advance x by width, and 1 and 3 walk the list from its end. Example:
	 * direction 2, widths 30 and 20, spacing 5 give x offsets 0 and 35.
	 */
	private void stackChildren(IGenericList<LayoutNode> children, double spacing)
	{
		int dir = getOptions().getDirection3();

		double x = 0;
		double y = 0;

		boolean vertical = (dir == 1 || dir == 3);

		for (int i = (vertical) ? children.size() - 1 : 0; vertical ? i >= 0 : i < children.size(); i += vertical ? -1 : 1)
		{
			LayoutNode current = children.get_Item(i);
			BoundsBox bounds = current.getBounds();

			switch (dir)
			{
				case 4 :
				case 1 :
					bounds.setOffset(x, y);
					y += bounds.getHeight() + spacing;
					break;
				case 2 :
				case 3 :
					bounds.setOffset(x, y);
					x += bounds.getWidth() + spacing;
					break;
			}
		}
	}

	/**
	 * Visits children in the same order as stackChildren. Each next position is spacing plus the
	 * overlap gap between the rectangles of every node placed so far and the next node's
	 * rectangles; it replaces the previous offset rather than adding to it.
	 */
	private void adjustSpacing(IGenericList<LayoutNode> children, double spacing)
	{
		IGenericList<RectangleD> buffer = new List();
		double y = 0;
		double x = 0;

		int direction = getOptions().getDirection3();

		boolean horizontal = direction == 4 || direction == 1;
		boolean vertical = direction == 1 || direction == 3;

		int step = vertical ? -1 : 1;

		for (int i = vertical ? children.size() - 1 : 0; vertical ? i >= 0 : i < children.size(); i += step)
		{
			LayoutNode currentNode = children.get_Item(i);
			currentNode.getBounds().setOffset(x, y);

			if (vertical ? i + step >= 0 : i + step < children.size())
			{
				buffer.addRange(ArrayBase.toArray(currentNode.getBounds().getRectangles()));
				if (horizontal)
				{
					y = spacing + overlapGapY(buffer, ArrayBase.<RectangleD>toArray(children.get_Item(i + step).getBounds().getRectangles()));
				}
				else
				{
					x = spacing + overlapGapX(buffer, ArrayBase.<RectangleD>toArray(children.get_Item(i + step).getBounds().getRectangles()));
				}
			}
		}
	}

	/**
	 * Offsets each node to the far side of a shared box. Directions 4 and 1 with alignment 4 shift
	 * x by nodeWidth minus the node's width, and directions 2 and 3 with alignment 2 shift y
	 * likewise; nodeWidth 50 and width 30 give (20, 0). Other combinations leave nodes unchanged.
	 */
	private static void alignGroup(IGenericList<LayoutNode> children, int direction, int alignment, double nodeWidth, double nodeHeight)
	{
		boolean horizontal = direction == 4 || direction == 1;
		boolean vertical = direction == 2 || direction == 3;

		if (horizontal && alignment == 4)
		{
			for (LayoutNode node : children)
			{
				node.getBounds().setOffset(nodeWidth - node.getBounds().getWidth(), 0);
			}
		}
		else if (vertical && alignment == 2)
		{
			for (LayoutNode node : children)
			{
				node.getBounds().setOffset(0, nodeHeight - node.getBounds().getHeight());
			}
		}
	}

	/**
	 * Returns the largest tr.bottom minus br.top over touching pairs, or 0 when none touch. A pair
	 * counts only if the lower rectangle's left or right edge lies within the upper one's
	 * horizontal span; an upper bottom of 40 and a lower top of 0 give 40.
	 */
	private static double overlapGapY(IGenericEnumerable<RectangleD> top, IGenericEnumerable<RectangleD> bottom)
	{
		double result = -Double.MAX_VALUE;

		boolean checkPassed = false;
		for (RectangleD br : bottom)
		{
			for (RectangleD tr : top)
			{
				if ((br.getLeft() >= tr.getLeft() && br.getLeft() <= tr.getRight())
					|| (br.getRight() >= tr.getLeft() && br.getRight() <= tr.getRight()))
				{
					result = MathHelper.max(result, tr.getBottom() - br.getTop());
					checkPassed = true;
				}
			}
		}
		return checkPassed ? result : 0;
	}

	/**
	 * Works like overlapGapY with the axes swapped: pairs count by top or bottom edges within the
	 * vertical span, and the gap is right minus left.
	 */
	private static double overlapGapX(IGenericEnumerable<RectangleD> top, IGenericEnumerable<RectangleD> bottom)
	{
		double result = -Double.MAX_VALUE;

		boolean checkPassed = false;
		for (RectangleD br : bottom)
		{
			for (RectangleD tr : top)
			{
				if ((br.getTop() >= tr.getTop() && br.getTop() <= tr.getBottom())
					|| (br.getBottom() >= tr.getTop() && br.getBottom() <= tr.getBottom()))
				{
					result = MathHelper.max(result, tr.getRight() - br.getLeft());
					checkPassed = true;
				}
			}
		}
		return checkPassed ? result : 0;
	}

	private StackLayoutOptions getOptions()
	{
		// Layout options must be StackLayoutOptions, or the cast throws ClassCastException.
		return (StackLayoutOptions)getLayoutOptions();
	}
}

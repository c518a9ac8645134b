/*
 * Lays out the child nodes of a layout node as a grid of items. Each item pairs a child whose tree
 * node type is 1 with the child holding its next sibling tree node. layoutShapes collects these
 * items and measures the room left inside the node. It then picks rows and columns by one of three
 * strategies, chosen by the start type, and each strategy ends in buildResult. buildResult goes
 * through layoutGroups to arrangeColumns in row layout or to arrangeRows otherwise; these place
 * items along lines, reverse direction on alternate lines unless same direction is set, and shift
 * positions to start at zero. The positions are then written to the shapes, and when isScaled
 * accepts the chosen scale, each item is rescaled and the node invalidated.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

import java.util.Iterator;

/**
 * Every placement method reads its settings through getOptions, so the inherited layout options
 * must be a ConnectorOptions for the cast there to succeed.
 */
class GridLayoutAlgorithm extends LayoutBase
{
	/**
	 * True only for type 30; adjustShapes makes this its last test before writing a constraint
	 * value, so only constraints of type 30 can change the node.
	 */
	@Override
	public boolean isThirtyDegrees(int type)
	{
		return type == 30;
	}
	
	/**
	 * Scales the node's value 30 by the given factor; layoutShapes reads the same value as the gap
	 * between lines and scales it the same way when the grid is shrunk.
	 */
	@Override
	public void rotateShape(LayoutNode shape, double angle)
	{
		shape.scaleValue(angle, 30);
	}

	/**
	 * Walks the node's constraints and, for each one whose reference node is found and eligible,
	 * derives a target value from that node and may write it into this node. Returns true when
	 * there are no constraints or no value is written.
	 */
	@Override
	public boolean adjustShapes(LayoutNode ctx)
	{
	    boolean modified = true;

	    if (ctx.getConstraints() != null)
	    {
	        for (Constraint cst : ctx.getConstraints().getItems())
	        {
	            // Constraints with no reference node, or one that isEligible rejects, are skipped
	            // without touching the result.
	            LayoutNode anchor = cst.findReferenceNode(ctx);

	            if (anchor == null || !isEligible(anchor))
	            {
	                continue;
	            }

			    double scl = ctx.getConstraintFactor(cst);

	            // The target is the reference node's base value for the reference type times the
	            // constraint factor, e.g. base 20 and factor 0.5 give 10.
	            double gap = anchor.getBaseValue(cst.getReferenceType()) * scl;

	            // For a delimiter reference type with a negative factor, the reference node's
	            // geometry parameter 10 (constraint type 61) or 11 (any other type) replaces the
	            // base value, unless that parameter is zero.
	            if (LayoutGeometryHelper.isDelimiterCode(cst.getReferenceType()) && scl < 0)
	            {
			        int id = cst.getType() == 61 ? 10 : 11;
	                double ttl = anchor.getGeometry().getParameter(id);
	                if (ttl != 0)
	                {
	                    gap = ttl * scl;
	                }
	            }

	            // Nothing is written when the target equals the reference node's reference value
	            // times the same factor.
	            if (differs(gap, anchor.getReferenceValue(cst.getReferenceType()) * scl))
	            {
	                double dt = ctx.getValue(cst.getType());

	                // A write also needs relation 2, a target that differs from the node's current
	                // value, and a type that isThirtyDegrees accepts.
	                if (cst.getRelation() == 2 && differs(gap, dt) && isThirtyDegrees(cst.getType()))
	                {
	                    ctx.setValue(cst.getType(), gap);
	                    modified &= ctx.getValue(cst.getType()) != gap;
	                }
	            }
	        }
	    }

	    return modified;
	}

	/// <summary>
	/// Layout the child shapes of the given node.
	/// </summary>
	@Override
	public boolean layoutShapes(LayoutNode ctx)
	{
		List<LayoutItem> arr = new List<LayoutItem>();

	    Iterator iterator = ctx.getChildren().iterator();
	    try
	    {
	        while (iterator.hasNext())
	        {
	            LayoutNode shape = (LayoutNode)iterator.next();
	            // Only children whose tree node type is 1 become items; each carries the child
	            // found by findConnectedShape, or null, whose size is counted between it and the
	            // next item in a line.
	            if (shape.getTreeNode().getNodeType() == 1)
	            {
	                arr.addItem(new LayoutItem(findConnectedShape(shape, ctx.getChildren()), shape));
	            }
	        }
	    }
	    finally
	    {
	        // The iterator is disposed only when it implements IDisposable; the same pattern
	        // closes every loop below.
	        if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	        {
	            ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	        }
	    }

	    // With no items there is nothing to place, and the method returns true without touching
	    // the geometry.
	    if (arr.size() != 0)
	    {
	    	// Value 30 becomes hSpacing, the gap added between lines; value 0 is passed below as
	    	// vSpacing, a factor that layoutGroups multiplies by the first item's size.
	    	double hSpacing = ctx.getValue(30);
	        SizeD wrapSize = new SizeD(ctx.getValue(61), ctx.getValue(15));

	        // Only the line direction loses values 3 and 14, clamped to at least 1; e.g. in row
	        // layout value 61 = 100, 3 = 10 and 14 = 5 give a wrap width of 85.
	        if (getOptions().isRowLayout())
	        {
	            wrapSize.setWidth(com.aspose.slides.ms.System.Math.max(1.0, ctx.getValue(61) - ctx.getValue(3) - ctx.getValue(14)));
	        }
	        else
	        {
	            wrapSize.setHeight(com.aspose.slides.ms.System.Math.max(1.0, ctx.getValue(15) - ctx.getValue(3) - ctx.getValue(14)));
	        }

	        LayoutResult best = new LayoutResult();

			// Start type 1 picks a near-square grid, 2 a fixed count per line taken from the end
			// type (at least 1), and any other value searches for the rows and columns that fit
			// once items are shrunk.
			switch (getOptions().getStartType())
			{
				case 1:
						chooseGridLayout(arr, wrapSize.copy(), hSpacing, ctx.getValue(0)).copyTo(best);
						break;
				case 2:
						arrangeWithCount(arr, wrapSize.copy(), hSpacing, ctx.getValue(0), com.aspose.slides.ms.System.Math.max(1, getOptions().getEndType())).copyTo(best);
						break;
				default:
						searchScaledLayout(arr, wrapSize.copy(), hSpacing, ctx.getValue(0)).copyTo(best);
						break;
			}

			// Content width receives scaledHeight(), which is the bounds width times the scale,
			// and content height the bounds height times the scale.
			ctx.getGeometry().setContentWidth(best.scaledHeight());
			ctx.getGeometry().setContentHeight(best.scaledWidth());

	        // Available size mirrors wrapSize: only the line direction has values 3 and 14
	        // removed.
	        if (getOptions().isRowLayout())
	        {
				ctx.getGeometry().setAvailableWidth(com.aspose.slides.ms.System.Math.max(1.0, ctx.getValue(61) - ctx.getValue(3) - ctx.getValue(14)));
				ctx.getGeometry().setAvailableHeight(ctx.getValue(15));
	        }
	        else
	        {
	        	ctx.getGeometry().setAvailableWidth(ctx.getValue(61));
	        	ctx.getGeometry().setAvailableHeight(com.aspose.slides.ms.System.Math.max(1.0, ctx.getValue(15) - ctx.getValue(3) - ctx.getValue(14)));
	        }

	        alignChildren(ctx, getOptions().getDirection(), getOptions().getAlignment());

	        // Positions come from the last layoutGroups call, the one inside buildResult, which
	        // ran with every item at scale 1.
	        Iterator positionIterator = arr.iterator();
	        try
	        {
	            while (positionIterator.hasNext())
	            {
					LayoutItem item = (LayoutItem)positionIterator.next();
					item.getShape().getGeometry().setPosition(new com.aspose.slides.markup.Point2D2(item.getPosX(), item.getPosY()));
	            }
	        }
	        finally
	        {
	            if (com.aspose.slides.ms.lang.Operators.is(positionIterator, com.aspose.slides.ms.System.IDisposable.class))
	            {
	                ((com.aspose.slides.ms.System.IDisposable)positionIterator).dispose();
	            }
	        }

	        // When the chosen scale counts as scaled, value 30, every item and its connected shape
	        // are rescaled by it, and the node is invalidated.
	        if (isScaled(best.getScale()))
	        {
	            ctx.scaleValue(best.getScale(), 30);

	            Iterator scaleIterator = arr.iterator();
	            try
	            {
	                while (scaleIterator.hasNext())
	                {
	                    LayoutItem item = (LayoutItem)scaleIterator.next();
	                    item.setScale(best.getScale());
	                    item.applyLayout();
	                }
	            }
	            finally
	            {
	                if (com.aspose.slides.ms.lang.Operators.is(scaleIterator, com.aspose.slides.ms.System.IDisposable.class))
	                {
	                    ((com.aspose.slides.ms.System.IDisposable)scaleIterator).dispose();
	                }
	            }

	            ctx.invalidateLayout();

	            // False reports that the node was rescaled and invalidated; true means the layout
	            // stood as computed.
	            return false;
	        }
	    }
	    return true;
	}

	/**
	 * Returns the child whose tree node is the same object as the shape's next sibling tree node.
	 * It returns null when the shape's node type is not 1, there is no sibling, or no child holds
	 * it, and the comparison is by reference.
	 */
	private LayoutNode findConnectedShape(LayoutNode shape, SmartArtNodeList nodes)
	{
		if (shape.getTreeNode().getNodeType() == 1)
	    {
	        SmartArtTreeNode targetNode = shape.getTreeNode().getNextSibling();
	        if (targetNode != null)
	        {
	            Iterator iterator = nodes.iterator();
	            try
	            {
	                while (iterator.hasNext())
	                {
	                    LayoutNode s = (LayoutNode)iterator.next();
	                    if (s.getTreeNode() == targetNode)
	                    {
	                        return s;
	                    }
	                }
	            }
	            finally
	            {
	                if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	                {
	                    ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	                }
	            }
	        }
	    }

	    return null;
	}
	
	/// <summary>
	/// Find best layout for the given shapes group using scaling
	/// </summary>
	private LayoutResult searchScaledLayout(List<LayoutItem> arr, SizeD wrapSize, double hSpacing, double vSpacing)
	{
		// Each pass of the outer loop starts from a 1 by 1 grid at the current scale and grows it
		// while it fits. k counts items still without a slot, and the loop ends once k reaches
		// zero or below.
		int curRows = 1;
	    int curCols = 1;
	    double curScale = 1.0F;

	    int k = arr.size();
	    while (k > 0)
	    {              
	        // The first item always has the 1 by 1 slot, so k starts at one less than the item
	        // count.
	        k = arr.size() - 1;
	        curRows = 1;
	        curCols = 1;

	        // Items keep scale 1 on the first pass; later passes apply the shrunk scale before
	        // measuring.
	        if (curScale != 1.0F)
	        {
	            Iterator iterator = arr.iterator();
	            try
	            {
	                while (iterator.hasNext())
	                {
	                    ((LayoutItem)iterator.next()).setScale(curScale);
	                }
	            }
	            finally
	            {
	                if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	                {
	                    ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	                }
	            }
	        }

	        // Only the line gap is scaled here; vSpacing needs no scaling because layoutGroups
	        // multiplies it by the already scaled item size.
	        double curHSpacing = hSpacing * curScale;
	        SizeD currentBounds = layoutGroups(arr, curRows, curCols, curHSpacing, vSpacing).copy();

	        if (getOptions().isRowLayout())
	        {
	            while (k > 0 && currentBounds.getWidth() <= wrapSize.getWidth())
	            {
	                // Each trial adds one column, which is kept only if the width still fits; a
	                // rejected trial leaves currentBounds too wide, which ends the loop.
	                layoutGroups(arr, curRows, curCols + 1, curHSpacing, vSpacing).copyTo(currentBounds);// determine bounds with that assumption
	                if (currentBounds.getWidth() <= wrapSize.getWidth())
	                {
	                    curCols++;
	                    k--;
	                }
	            }
	            while (k > 0 && currentBounds.getHeight() <= wrapSize.getHeight())
	            {
	                layoutGroups(arr, curRows + 1, curCols, curHSpacing, vSpacing).copyTo(currentBounds); // determine bounds with that assumption
	                if (currentBounds.getHeight() <= wrapSize.getHeight())
	                {
	                    curRows++;
	                    // Each added row gives curCols more slots, so k can drop below zero. E.g.
	                    // with 5 items, k = 4; columns 2 and 3 fit (k = 2), then a second row
	                    // makes k = -1 and the search stops at 2 rows of 3.
	                    k -= curCols;
	                }
	            }
	        }
	        else
	        {
	            // Column layout mirrors the row case: rows grow first, one slot each, then each
	            // added column gives curRows slots.
	            while (k > 0 && currentBounds.getHeight() <= wrapSize.getHeight())
	            {
	                layoutGroups(arr, curRows + 1, curCols, curHSpacing, vSpacing).copyTo(currentBounds); // determine bounds with that assumption
	                if (currentBounds.getHeight() <= wrapSize.getHeight())
	                {
	                    curRows++;
	                    k--;
	                }
	            }
	            while (k > 0 && currentBounds.getWidth() <= wrapSize.getWidth())
	            {
	                layoutGroups(arr, curRows, curCols + 1, curHSpacing, vSpacing).copyTo(currentBounds); // determine bounds with that assumption
	                if (currentBounds.getWidth() <= wrapSize.getWidth())
	                {
	                    curCols++;
	                    k -= curRows;
	                }
	            }
	        }

	        // When slots run out, the scale is multiplied by the larger of two fit ratios, one for
	        // a grid one column wider and one for a grid one row taller. Each ratio is the smaller
	        // of its height and width ratios, so ratios 0.6 and 0.8 give a factor of 0.8.
	        if (k > 0)
	        {
	            SizeD targetSizeW = layoutGroups(arr, curRows, curCols + 1, curHSpacing, vSpacing).copy();
	            SizeD targetSizeH = layoutGroups(arr, curRows + 1, curCols, curHSpacing, vSpacing).copy();
	            curScale *= com.aspose.slides.ms.System.Math.max(com.aspose.slides.ms.System.Math.min(wrapSize.getHeight() / targetSizeH.getHeight(), wrapSize.getWidth() / targetSizeH.getWidth()),
	                            com.aspose.slides.ms.System.Math.min(wrapSize.getHeight() / targetSizeW.getHeight(), wrapSize.getWidth() / targetSizeW.getWidth()));
	        }
	    }

	    // Scales are reset so that buildResult measures the chosen grid, and writes positions, at
	    // full size with the unscaled hSpacing.
	    Iterator iterator = arr.iterator();
	    try
	    {
	        while (iterator.hasNext())
	        {
	            ((LayoutItem)iterator.next()).resetScale();
	        }
	    }
	    finally
	    {
	        if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	        {
	            ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	        }
	    }

	    return buildResult(arr, curRows, curCols, hSpacing, vSpacing, wrapSize.copy());
	}

	/**
	 * Grows the grid one dimension at a time until rows times columns holds every item, columns
	 * first in row layout. E.g. 5 items go 1x1, 1x2, 2x2, 2x3 and end at 2 rows of 3 columns;
	 * column layout gives 3 rows of 2.
	 */
	private LayoutResult chooseGridLayout(List<LayoutItem> arr, SizeD wrapSize, double hSpacing, double vSpacing)
	{
		int curRows = 1;
	    int curCols = 1;

	    // determine columns and rows count
	    while (curCols * curRows < arr.size())
	    {
	        if (getOptions().isRowLayout())
	        {
	            if (curCols > curRows)
	            {
	                curRows++;
	            }
	            else
	            {
	                curCols++;
	            }
	        }
	        else
	        {
	            if (curRows > curCols)
	            {
	                curCols++;
	            }
	            else
	            {
	                curRows++;
	            }
	        }
	    }

	    return buildResult(arr, curRows, curCols, hSpacing, vSpacing, wrapSize.copy());
	}

	/**
	 * Uses number as the count per line, capped at the item count, with ceil(items / number)
	 * lines. E.g. 7 items with number 3 give 3 per line in 3 lines, and with number 10 give 7 per
	 * line in 1 line.
	 */
	private LayoutResult arrangeWithCount(List<LayoutItem> arr, SizeD wrapSize, double hSpacing, double vSpacing, int number)
	{
        // determine columns and rows count
        int minValue = com.aspose.slides.ms.System.Math.min(number, arr.size());
        // E.g. 7 items and number 2 give ceil(3.5) = 4 lines.
        int maxValue = com.aspose.slides.ms.lang.Operators.castToInt(com.aspose.slides.ms.System.Math.ceiling((double)arr.size() / (double)number), 14);
	    // Row layout passes the line count as rows and the per-line count as columns; column
	    // layout swaps them.
	    return buildResult(arr, getOptions().isRowLayout() ? maxValue : minValue, getOptions().isRowLayout() ? minValue : maxValue, hSpacing, vSpacing, wrapSize.copy());
	}

	/**
	 * Lays the items out in the given grid and pairs the bounds with a scale, never above 1, that
	 * fits them into wrapSize. E.g. bounds 200x40 in a 100x50 area give min(1, 1.25, 0.5) = 0.5.
	 */
	private LayoutResult buildResult(List<LayoutItem> arr, int rows, int cols, double hSpacing, double vSpacing, SizeD wrapSize)
	{
		SizeD s = layoutGroups(arr, rows, cols, hSpacing, vSpacing).copy();
	    double scale = com.aspose.slides.ms.System.Math.min(1.0, com.aspose.slides.ms.System.Math.min(wrapSize.getHeight() / s.getHeight(), wrapSize.getWidth() / s.getWidth()));
	    return new LayoutResult(cols, rows, scale, s.copy());
	}

	/**
	 * Picks the arranger for the layout direction and turns vSpacing from a factor into a
	 * distance: the factor times item 0's scaled inner plus outer size along the line. It reads
	 * item 0, so it is only reached with a non-empty list.
	 */
	private SizeD layoutGroups(List<LayoutItem> arr, int rowsCount, int columnsCount, double hSpacing, double vSpacing)
	{
	    SizeD result;
		// Centering zeroes that offset; the arrangers then centre each line instead of offsetting
		// it.
		if (getOptions().isCentered())
	    {
	        vSpacing = 0;
	    }

	    if (getOptions().isRowLayout())
	    {
	        // execute horizontal layout
	        result = arrangeColumns(arr, rowsCount, columnsCount, hSpacing, vSpacing *
	        		(arr.get_Item(0).scaledInnerWidth() + arr.get_Item(0).scaledOuterWidth()));
	    }
	    else
	    {
	        // execute vertical layout
	        result = arrangeRows(arr, rowsCount, columnsCount, hSpacing, vSpacing *
	        		(arr.get_Item(0).scaledInnerHeight() + arr.get_Item(0).scaledOuterHeight()));
	    }

	    return result;
	}

	/**
	 * Places items in lines running along x: the first count is the number of lines, the second
	 * the items per line, and lines stack along y with hSpacing between them. Returns the widest
	 * line plus its start offset by the summed line heights, after shifting every item so the
	 * smallest placed x and y are zero.
	 */
	private SizeD arrangeColumns(List<LayoutItem> arr, int colsCount, int rowsCount, double hSpacing, double vSpacing)
	{
		// Anchor corners 0 and 2 make even lines run toward +x; corners 0 and 1 stack lines toward
		// +y, otherwise each new line goes toward -y.
		boolean bottomAnchor = getOptions().getAnchorCorner() == 0 || getOptions().getAnchorCorner() == 2;
	    boolean rightAnchor = getOptions().getAnchorCorner() == 0 || getOptions().getAnchorCorner() == 1;

	    double totalHeight = 0;
	    double totalWidth = 0;
	    double widthCumulative = 0.0f;
	    double x = 0;
	    double y = 0;
	    double xMin = Double.MAX_VALUE;
	    double yMin = Double.MAX_VALUE;

	    // layout direction changes for each column unless the same direction is used
	    boolean defaultDirection = bottomAnchor;
	    int i = 0;
	    for (int col = 0; col < colsCount && i < arr.size(); col++)
	    {
	        // Without same direction, odd lines run opposite to even ones, giving a back-and-forth
	        // path.
	        boolean defaultRowDirection = (col % 2) == 0;
	        boolean currentRowDirection = getOptions().isSameDirection() || defaultRowDirection
	            ? defaultDirection
	            : !defaultDirection;

	        double rowWidth = 0;
	        double rowHeight = 0;

	        // starting row item index
	        int startItemIndex = i;

	        for (int k = 0; k < rowsCount && i < arr.size(); k++, i++)
	        {
	            // A slot's advance is the item's width plus its connected shape's width, except in
	            // the last slot of a line, where nothing follows.
	            double delta = arr.get_Item(i).scaledInnerWidth() + (k < rowsCount - 1 ? arr.get_Item(i).scaledOuterWidth() : 0);

	            rowWidth += delta;
	            rowHeight = com.aspose.slides.ms.System.Math.max(rowHeight, arr.get_Item(i).scaledInnerHeight());

	            arr.get_Item(i).setPosX(x);
	            arr.get_Item(i).setPosY(y);

	            if (x < xMin)
	            {
	                xMin = x;
	            }
	            if (y < yMin)
	            {
	                yMin = y;
	            }

	            if (currentRowDirection)
	            {
	                x += delta;
	            }
	            else
	            {
	                // Running toward -x, the cursor steps back past this item's connected shape
	                // and the next item's width, so the next item's right edge meets the
	                // connector.
	                if (k < rowsCount - 1)
	                {
	                    x -= arr.get_Item(i).scaledOuterWidth();
	                }
	                if (i + 1 < arr.size())
	                {
	                    x -= arr.get_Item(i + 1).scaledInnerWidth();
	                }
	            }
	        }

	        // Aligns only the items just placed on this line, using the line's tallest item.
	        alignY(arr, startItemIndex, rowsCount, rowHeight);

	        // add additional indent (except for the last element)
	        if (col != colsCount - 1)
	        {
	            rowHeight += hSpacing;
	        }

	        // calculate the position of the next row depending on the anchor
	        if (rightAnchor)
	        {
	            y += rowHeight;
	        }
	        else
	        {
	            if (col != colsCount - 1)
	            {
	                y -= hSpacing;
	            }

	            // Stacking toward -y, the next line moves up by its own tallest item plus the gap;
	            // i already points at that line's first item, and the maximum is 0 once no items
	            // remain.
	            y -= maxInnerHeight(arr, i, rowsCount);
	        }

	        // calculate total height
	        totalHeight += rowHeight;

	        // calculate total width
	        if (rowWidth + widthCumulative > totalWidth)
	        {
	            // widthCumulative is the offset the line started from, so an indented line can set
	            // the total width.
	            totalWidth = rowWidth + widthCumulative;
	        }

	        // Same direction sends a forward line back to its start, and a backward line to where
	        // the next first item's right edge matches this line's first item. Otherwise the next
	        // line turns at this line's end: a forward line ending at x = 100, followed by an item
	        // 20 wide, starts the reverse line at 80.
	        if (getOptions().isSameDirection())
	        {
	            x -= currentRowDirection ? rowWidth : -rowWidth;
	        }
	        else
	        {
	            if (i < arr.size())
	            {
	                x -= (currentRowDirection ? 1 : -1) * arr.get_Item(i).scaledInnerWidth();
	            }
	        }

	        if (getOptions().isCentered())
	        {
	            // filling all positions on the row to calculate required size
	        	double innerSum = sumInnerWidths(arr, i, com.aspose.slides.ms.System.Math.min(rowsCount, arr.size() - i));
	            // Centering shifts the next line by half the difference between this line's width
	            // and the next line's summed width, e.g. widths 100 and 40 give a shift of 30.
	            double centerShift = (currentRowDirection ? 1 : -1) * (rowWidth - innerSum) / 2.0;
	            x += getOptions().isSameDirection() ? centerShift : -centerShift;
	        }
	        else
	        {
				// Otherwise each line start moves vSpacing further along its direction. With same
				// direction the offsets accumulate into a stair; without it, widthCumulative holds
				// only the latest step.
				double numerator = currentRowDirection ? (double)vSpacing : (double)-vSpacing;
	            x += getOptions().isSameDirection() ? numerator : -numerator;

	            if (getOptions().isSameDirection())
	            {
	            	widthCumulative += vSpacing;
	            }
	            else
	            {
	            	widthCumulative = vSpacing;
	            }
	        }
	    }

	    // Every item in the list is shifted by the smallest placed x and y, so both minimums
	    // become zero.
	    Iterator iterator = arr.iterator();
	    try
	    {
	        while (iterator.hasNext())
	        {
	            LayoutItem item = (LayoutItem)iterator.next();
	            item.setPosX(item.getPosX() - xMin);
	            item.setPosY(item.getPosY() - yMin);
	        }
	    }
	    finally
	    {
	        if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	        {
	            ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	        }
	    }

	    return new SizeD(totalWidth, totalHeight);
	}

	/**
	 * Column-layout counterpart of arrangeColumns: the first count is the items per column and the
	 * second the number of columns. Items stack along y and columns advance along x with hSpacing
	 * between them. The result is the summed column widths by the tallest column plus its offset.
	 */
	private SizeD arrangeRows(List<LayoutItem> arr, int rowsCount, int colsCount, double hSpacing, double vSpacing)
	{
		boolean bottomAnchor = getOptions().getAnchorCorner() == 0 || getOptions().getAnchorCorner() == 2;
	    boolean rightAnchor = getOptions().getAnchorCorner() == 0 || getOptions().getAnchorCorner() == 1;

		double totalWidth = 0;
	    double totalHeight = 0;
	    double widthCumulative = 0.0f;
	    double x = 0;
	    double y = 0;
	    double xMin = Double.MAX_VALUE;
	    double yMin = Double.MAX_VALUE;

	    // layout direction changes for each column unless the same direction is used
	    boolean defaultDirection = rightAnchor;
	    int i = 0;
	    for (int row = 0; row < colsCount && i < arr.size(); row++)
	    {
	        // Anchor corners 0 and 1 make even columns run toward +y; corners 0 and 2 advance
	        // columns toward +x.
	        boolean defaultRowDirection = (row % 2) == 0;
	        boolean currentRowDirection = getOptions().isSameDirection() || defaultRowDirection
	            ? defaultDirection 
	            : !defaultDirection;

	        double colWidth = 0;
	        double colHeight = 0;

	        // starting column item index
	        int startItemIndex = i;

	        for (int k = 0; k < rowsCount && i < arr.size(); k++, i++)
	        {
	            // Same advance rule as arrangeColumns, measured in heights.
	            double delta = arr.get_Item(i).scaledInnerHeight() + (k < rowsCount - 1 ? arr.get_Item(i).scaledOuterHeight() : 0);

	            colHeight += delta;
	            colWidth = com.aspose.slides.ms.System.Math.max(colWidth, arr.get_Item(i).scaledInnerWidth());
	            
	            arr.get_Item(i).setPosX(x);
	            arr.get_Item(i).setPosY(y);

	            if (x < xMin)
	            {
	                xMin = x;
	            }
	            if (y < yMin)
	            {
	                yMin = y;
	            }
	            
	            // Running toward -y, the cursor steps back past this item's connected shape and
	            // the next item's height.
	            if (currentRowDirection)
	            {
	                y += delta;
	            }
	            else
	            {
	                if (k < rowsCount - 1)
	                {
	                    y -= arr.get_Item(i).scaledOuterHeight();
	                }
	                if (i + 1 < arr.size())
	                {
	                    y -= arr.get_Item(i + 1).scaledInnerHeight();
	                }
	            }
	        }

	        // Aligns only the items of this column across its widest item, according to sizeX.
	        alignX(arr, startItemIndex, rowsCount, colWidth);

	        // add additional indent (except for the last element)
	        if (row != colsCount - 1)
	        {
	            colWidth += hSpacing;
	        }

	        // calculate the position of the next column depending on the anchor
	        if (bottomAnchor)
	        {
	            x += colWidth;
	        }
	        else
	        {
	            if (row != colsCount - 1)
	            {
	                x -= hSpacing;
	            }

	            // The per-line count is passed here, as arrangeColumns does at the matching
	            // step.
	            x -= maxInnerWidth(arr, i, rowsCount);
	        }

	        // calculate total width
	        totalWidth += colWidth;

	        // calculate total height
	        if (colHeight + widthCumulative > totalHeight)
	        {
	        	totalHeight = colHeight + widthCumulative;
	        }

	        // Sets where the next column starts along y, by the same rules arrangeColumns applies
	        // to x.
	        if (getOptions().isSameDirection())
	        {
	            y -= currentRowDirection ? (double)colHeight : -colHeight;
	        }
	        else
	        {
	            if (i < arr.size())
	            {
	                y -= (currentRowDirection ? 1 : -1) * arr.get_Item(i).scaledInnerHeight();
	            }
	        }
	        
	        // Shifts the next column by half the difference between this column's height and the
	        // next column's summed height.
	        if (getOptions().isCentered())
	        {
	            // filling all positions on the column to calculate required size
	        	double innerSum = sumInnerHeights(arr, i, com.aspose.slides.ms.System.Math.min(rowsCount, arr.size() - i));
	            double centerShift = (currentRowDirection ? 1 : -1) * (colHeight - innerSum) / 2.0f;
	            y += getOptions().isSameDirection() ? centerShift : -centerShift;
	        }
	        else
	        {
				// vSpacing offsets the next column along y, and widthCumulative carries that
				// offset into the height total.
				double numerator = currentRowDirection ? (double)vSpacing : (double)-vSpacing;
	            y += getOptions().isSameDirection() ? numerator : -numerator;

				if (getOptions().isSameDirection())
				{
					widthCumulative += vSpacing;
				}
				else
				{
					widthCumulative = vSpacing;
				}
	        }
	    }

	    // Every item is shifted so the smallest placed x and y become zero.
	    Iterator iterator = arr.iterator();
	    try
	    {
	        while (iterator.hasNext())
	        {
	            LayoutItem item = (LayoutItem)iterator.next();
	            item.setPosX(item.getPosX() - xMin);
	            item.setPosY(item.getPosY() - yMin);
	        }
	    }
	    finally
	    {
	        if (com.aspose.slides.ms.lang.Operators.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
	        {
	            ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	        }
	    }

	    return new SizeD(totalWidth, totalHeight);
	}

	/**
	 * sizeY 3 shifts each item along y by the full gap between its height and targetHeight, 2 by
	 * half of it, and other values leave it in place. E.g. line height 40 and item height 30 give
	 * shifts of 10 and 5. The third argument counts items from startItemIndex, and the list end
	 * also stops the loop.
	 */
	private void alignY(List<LayoutItem> arr, int startItemIndex, int endItemIndex, double targetHeight)
	{
		for (int j = 0, k = startItemIndex; j < endItemIndex && k < arr.size(); j++, k++)
	    {
			double shift = 0;
	        if (getOptions().getSizeY() == 3)
	        {
	            shift = targetHeight - arr.get_Item(k).scaledInnerHeight();
	        }
	        else if (getOptions().getSizeY() == 2)
	        {
	            shift = (targetHeight - arr.get_Item(k).scaledInnerHeight()) / 2.0;
	        }		
	        
	        arr.get_Item(k).setPosY(arr.get_Item(k).getPosY() + shift);
	    }
	}

	/**
	 * Width counterpart of alignY driven by sizeX: 3 shifts by the full width gap, 2 by half.
	 */
	private void alignX(List<LayoutItem> arr, int startItemIndex, int endItemIndex, double targetWidth)
	{
		for (int j = 0, k = startItemIndex; j < endItemIndex && k < arr.size(); j++, k++)
	    {
	        double shift = 0;
	        if (getOptions().getSizeX() == 3)
	        {
	            shift = targetWidth - arr.get_Item(k).scaledInnerWidth();
	        }
	        else if (getOptions().getSizeX() == 2)//center align
	        {
	            shift = (targetWidth - arr.get_Item(k).scaledInnerWidth()) / 2.0;
	        }
	        
	        arr.get_Item(k).setPosX(arr.get_Item(k).getPosX() + shift);
	    }
	}

	/**
	 * Tallest scaled inner height among up to endItemIndex items from startItemIndex; 0 when
	 * startItemIndex is at or past the end of the list.
	 */
	private static double maxInnerHeight(List<LayoutItem> arr, int startItemIndex, int endItemIndex)
	{
		double result = 0.0f;
		for (int i = 0, j = startItemIndex; i < endItemIndex && j < arr.size(); i++, j++)
		{
			if(arr.get_Item(j).scaledInnerHeight() > result)
				result = arr.get_Item(j).scaledInnerHeight();
		}
	    return result;
	}

	/**
	 * Widest scaled inner width among up to endItemIndex items from startItemIndex; 0 when
	 * startItemIndex is at or past the end of the list.
	 */
	private static double maxInnerWidth(List<LayoutItem> arr, int startItemIndex, int endItemIndex)
	{
		double result = 0.0f;

		for (int i = 0, j = startItemIndex; i < endItemIndex && j < arr.size(); i++, j++)
		{
			if (arr.get_Item(j).scaledInnerWidth() > result)
				result = arr.get_Item(j).scaledInnerWidth();
		}
	    return result;
	}

	/**
	 * Width that the counted items take on one line: each inner width plus the connector widths
	 * between them. E.g. widths 10 and 10 with connectors of 5 give 25, matching the rowWidth
	 * arrangeColumns builds for a full line.
	 */
	private static double sumInnerWidths(List<LayoutItem> arr, int startItemIndex, int endItemIndex)
	{
		double result = 0.0F;

		for (int i = startItemIndex, j = 0; j < endItemIndex && i < arr.size(); j++, i++)
		{
			result += arr.get_Item(i).scaledInnerWidth() + (j < endItemIndex - 1 ? arr.get_Item(i).scaledOuterWidth() : 0);
		}

	    return result;
	}

	/**
	 * Height counterpart of sumInnerWidths, matching the colHeight arrangeRows builds for a full
	 * column.
	 */
	private static double sumInnerHeights(List<LayoutItem> arr, int startItemIndex, int endItemIndex)
	{
		double result = 0.0F;

		for (int i = startItemIndex, j = 0; j < endItemIndex && i < arr.size(); j++, i++)
		{
			result += arr.get_Item(i).scaledInnerHeight() + (j < endItemIndex - 1 ? arr.get_Item(i).scaledOuterHeight() : 0);
		}

	    return result;
	}
	
	/// <summary>
	/// Returns current layout options
	/// </summary>
	private ConnectorOptions getOptions()
	{
		// Casts on each call; a layout options object of another type makes the cast throw
		// ClassCastException.
		return (ConnectorOptions)getLayoutOptions();
	}

	/**
	 * One grid slot: a child shape, its connected sibling, the sizes both had when the item was
	 * built, the position the arrangers write, and a working scale that every scaled getter
	 * multiplies by.
	 */
	private static class LayoutItem
	{
	    /// <summary>
	    /// Item position dimensions 
	    /// </summary>
	    private double posX, posY;

	    /// <summary>
	    /// Layout scale when searching appropriate layout
	    /// </summary>
	    private double scale;

	    /// <summary>
	    /// Child node dimensions
	    /// </summary>
	    private double innerWidth, innerHeight;

	    /// <summary>
	    /// Dimensions of the next shape in the group
	    /// </summary>
	    private double outerWidth, outerHeight;

	    public double getPosX()
	    {
	    	return posX;
	    }

	    public void setPosX(double value)
	    {
	        posX = value;
	    }

	    public double getPosY()
	    {
	    	return posY;
	    }

	    public void setPosY(double value)
	    {
	        posY = value;
	    }

	    public double scaledInnerWidth()
	    {
	        return innerWidth * scale;
	    }

	    public double scaledInnerHeight()
	    {
	        return innerHeight * scale;
	    }

	    public double scaledOuterWidth()
	    {
	        return outerWidth * scale;
	    }

	    public double scaledOuterHeight()
	    {
	        return outerHeight * scale;
	    }

	    private LayoutNode nextShape;

	    public LayoutNode getNextShape()
	    {
	    	return nextShape;
	    }

	    private LayoutNode shape;

	    public LayoutNode getShape()
	    {
	    	return shape;
	    }

	    /// Constructor
		public LayoutItem(LayoutNode nextShape, LayoutNode shape)
	    {
	        this.shape = shape;
	        this.nextShape = nextShape;

	        // Sizes are read once here, so later geometry changes are not seen by the scaled
	        // getters.
	        innerWidth = shape.getGeometry().getWidth();
	        innerHeight = shape.getGeometry().getHeight();
	        // Without a connected shape the outer size stays 0, so nothing is added after this
	        // item in a line.
	        if (nextShape != null)
	        {
	            outerWidth = nextShape.getGeometry().getWidth();
	            outerHeight = nextShape.getGeometry().getHeight();
	        }
	        // Starts at scale 1, the same value resetScale restores.
	        scale = 1.0f;
	    }

	    /// <summary>
	    /// Sets the scale of this item
	    /// </summary>
	    /// <param name="value">Scale value</param>
	    public void setScale(double value)
	    {
	        scale = value;
	    }

	    public void resetScale()
	    {
	        scale = 1.0f;
	    }

	    /// <summary>
	    /// Applies layout to the original shape/connector 
	    /// </summary>
	    public void applyLayout()
	    {
	        // A nonzero parameter 12 (named angle) makes the new size follow fitToAspectRatio
	        // applied to the original size; zero scales both values uniformly.
	        double angle = shape.getGeometry().getParameter(12);
	        if (angle != 0)
	        {
	            SizeD fitSize = LayoutGeometryHelper.fitToAspectRatio(angle, shape.getGeometry().getOriginalWidth()
	                , shape.getGeometry().getOriginalHeight()).copy();

	            // Each factor is the fitted size over the original size, times the item scale.
	            // E.g. original 100x50, fitted 80x50 and scale 0.5 give a width factor of 0.4 and
	            // a height factor of 0.5.
	            double scaleWidth = fitSize.getWidth() /
	                (double)shape.getGeometry().getOriginalWidth() * scale;
	            double scaleHeight = fitSize.getHeight() /
	                (double)shape.getGeometry().getOriginalHeight() * scale;
	            shape.scaleValue(scaleHeight, 15);
	            shape.scaleValue(scaleWidth, 61);
	            // Values 32 and 18 are scaled as well only when isScaled judges that the fit
	            // itself changed the width ratio.
	            if (LayoutBase.isScaled(fitSize.getWidth() /
	                             (double)shape.getGeometry().getOriginalWidth()))
	            {
	                shape.scaleValue(scaleWidth, 32);
	                shape.scaleValue(scaleWidth, 18);
	            }
	            // Parameters 11 and 10 store the item's built size times the new factors.
	            shape.getGeometry().setParameter(11, innerHeight * scaleHeight);
	            shape.getGeometry().setParameter(10, innerWidth * scaleWidth);
	        }
	        else
	        {
	            // scale both dimensions by the item scale
	            shape.scaleValues(scale, 61, 15);
	            shape.getGeometry().setParameter(11, scaledInnerHeight());
	            shape.getGeometry().setParameter(10, scaledInnerWidth());
	        }
	        // Whichever branch ran above, the connected shape is scaled uniformly by the item
	        // scale.
	        if (nextShape != null)
	        {                
	            nextShape.scaleValues(scale, 61, 15);
	        }
	    }
	}

	/// <summary>
	/// Layout optimization result description
	/// </summary>
	private static class LayoutResult extends com.aspose.slides.ms.lang.Struct
	{
		/**
		 * Value-type result holding the column and row counts, the fit scale and the unscaled
		 * bounds. Bounds are copied through SizeD.copyTo into each result's own instance.
		 */
		private int _columns;
	    /// <summary>
	    /// Columns count
	    /// </summary>
	    public int getColumns()
	    {
	    	return _columns;
	    }

	    private int _rows;
	    /// <summary>
	    /// Rows count
	    /// </summary>
	    public int getRows()
	    {
	    	return _rows;
	    }

	    private double _scale;
	    public double getScale()
	    {
	    	return _scale;
	    }

	    /**
	     * Returns the bounds width times the scale; layoutShapes uses it as the content width.
	     */
	    public double scaledHeight()
	    {
	        return _bounds.getWidth() * _scale;
	    }

	    /**
	     * Returns the bounds height times the scale; layoutShapes uses it as the content height.
	     */
	    public double scaledWidth()
	    {
	        return _bounds.getHeight() * _scale;
	    }

	    /// <summary>
	    /// Layout bounds
	    /// </summary>
	    private SizeD _bounds = new SizeD();

	    /**
	     * Zero counts and scale with a fresh bounds; layoutShapes fills one through copyTo.
	     */
	    public LayoutResult()
		{ }

	    /// Constructor
	    public LayoutResult(int columns, int rows, double scale, SizeD bounds)
	    {
	        _columns = columns;
	        _rows = rows;
	        _scale = scale;
	        bounds.copyTo(_bounds);
	    }

	    public void copyTo(LayoutResult value)
	    {
	        value._columns = _columns;
	        value._rows = _rows;
	        value._scale = _scale;
	        _bounds.copyTo(value._bounds);
	    }

	    public LayoutResult copy()
		{ LayoutResult v; copyTo(v = new LayoutResult()); return v; }

	    @Override
	    public Object clone() { return copy(); }

	    /**
	     * Equal only when counts, scale (exact double comparison) and bounds all match.
	     */
	    private boolean isSameLayout(LayoutResult obj)
		{ return obj._columns == _columns && obj._rows == _rows && obj._scale == _scale && com.aspose.slides.ms.System.Object.equals(obj._bounds, _bounds); }

	    @Override
	    public boolean equals(Object obj)
	    {
	        if (com.aspose.slides.ms.System.Object.referenceEquals(null, obj))
			    return false;
	        if (com.aspose.slides.ms.System.Object.referenceEquals(this, obj))
			    return true;
	        
			if (!(obj instanceof LayoutResult))
		        return false;

	        return isSameLayout((LayoutResult)obj);
	    }

	    /**
	     * Calls equals on a, so a null first argument throws NullPointerException.
	     */
	    public static boolean areEqual(LayoutResult a, LayoutResult b)
		{ return a.equals(b); }

	    @Override
	    public Object Clone() { return copy(); }

	    @Override
	    public void CloneTo(Object quadr)
		{ copyTo((LayoutResult)quadr); }
	}
}

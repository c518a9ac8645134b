/*
 * Fits text into the shapes of layout nodes. process copies each node's source paragraphs into a
 * new text frame on the node's shape, filling unset spacing, bullets, alignment and frame format
 * from the ShapeTextOptions settings. layoutNode sizes the node from its stored values, then fits
 * bulleted nodes by stepping font sizes down and recomputing width, and other nodes by bisecting a
 * font size until overflow clears. resetNode, run after layout, grows fonts while the text still
 * fits and may give every node one common height. Font sizes are kept as node values under keys 22
 * and 27, read by getFontMetrics and written by adjustFontSizes and setFontSizes; applyFontScale
 * pushes them into the shape's paragraphs, indents and margins and refreshes the text layout, so
 * every measurement runs it first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Instances hold no fields of their own; all state lives in the layout nodes, their stats and
 * shapes, and the base class settings.
 */
class SmartArtTextFitter extends SmartArtAlgorithm
{
	@Override
	public boolean isReversed()
	{
		return true;
	}

	@Override
	public boolean supportsAutoFit()
	{
		return true;
	}

	@Override
	public boolean isSizeAdjustable(int key)
	{
		// Only these six keys report true. Keys 22 and 27 are the ones this class writes when
		// resizing fonts, and 33, 5, 19 and 25 are read by resolveMargin for the top, bottom, left
		// and right margins.
		switch (key)
		{
			case 22:
			case 27:
			case 33:
			case 5:
			case 19:
			case 25:
				return true;
			default:
				return false;
		}
	}

	private ShapeTextOptions getSettings2()
	{
		// The cast throws ClassCastException if the base settings are any other type, so this
		// algorithm needs ShapeTextOptions settings.
		return (ShapeTextOptions) getSettings();
	}

	@Override
	protected void process()
	{
		for (LayoutNode topNode : getNodes())
		{
			SmartArtNode nodeStats = topNode.getStats();
			nodeStats.setKind(getSettings2().getMode());

			SmartArtShape currentShape = nodeStats.getShape();
			// A node without a shape or without source elements gets no text frame, and later
			// steps that read the frame must see it skipped.
			if (currentShape != null && topNode.getElements().size() > 0)
			{
				// A fresh frame replaces whatever the shape had, so calling process again does not
				// add paragraphs a second time.
				currentShape.setTextFrameImpl(new TextFrame(currentShape));
				int minLevel = findMinNodeLevel(topNode.getElements());
				TextFrameFormat shapeFormat = currentShape.getTextFrameImpl().textFrameFormat;
				boolean shapeHasBulletElement = false;
				for (ChartNode connection : topNode.getElements())
				{
					// An element is bulleted when its depth, counted from 1 at the shallowest
					// element, reaches the columns setting. For example, with columns 2 and depths
					// 3 and 4 the depth-3 element gives 1 (not bulleted) and the depth-4 element
					// gives 2 (bulleted).
					boolean isBulleted = getSettings2().getColumns() <=
						(connection.getDepth() - minLevel + 1);
					shapeHasBulletElement = shapeHasBulletElement || isBulleted;

					for (IParagraph paragraph : connection.getData().getTextFrame().getParagraphs())
					{
						// Assign copy of the text from text-frame of connection's child
						// node to textframe of node
						Paragraph referencedParagraph = new Paragraph((Paragraph) paragraph);
						currentShape.getTextFrameImpl().getParagraphs().add(referencedParagraph);

						IParagraphFormat currentParagraphFormat = referencedParagraph.getParagraphFormat();

						// NaN marks an unset value, so only unset spacing is filled and explicit
						// values from the source paragraph survive. Non-bulleted paragraphs take
						// the bottom inset and bulleted ones the top inset.
						if (com.aspose.slides.ms.System.FloatChecker.isNaN(currentParagraphFormat.getSpaceAfter()))
						{
							currentParagraphFormat.setSpaceAfter((float) (!isBulleted
								? getSettings2().getBottomInset()
								: getSettings2().getTopInset()));
						}
						if (com.aspose.slides.ms.System.FloatChecker.isNaN(currentParagraphFormat.getSpaceBefore()))
						{
							currentParagraphFormat.setSpaceBefore(0f);
						}
						if (com.aspose.slides.ms.System.FloatChecker.isNaN(currentParagraphFormat.getSpaceWithin()))
						{
							currentParagraphFormat.setSpaceWithin((float) (!isBulleted
								? getSettings2().getRightRotation()
								: getSettings2().getLeftRotation()));
						}

						// Only bulleted paragraphs get a bullet type and character here; a
						// non-bulleted paragraph keeps whatever bullet it was copied with.
						if (isBulleted)
						{
							currentParagraphFormat.getBullet().setType((byte) 1);
							currentParagraphFormat.getBullet().setChar((char) 8226);
						}

						// -1 marks an unset alignment. A single non-bulleted element takes the
						// horizontal anchor setting; every other case takes the horizontal align
						// setting, mapped through toAlignment.
						if (currentParagraphFormat.getAlignment() == -1)
						{
							currentParagraphFormat.setAlignment(toAlignment((topNode.getElements().size() !=
																		 1 ||
																		 isBulleted) ? getSettings2().getHorizontalAlign() : getSettings2().getHorizontalAnchor()));
						}
					}
				}

				// Set some inner shape properties
				shapeFormat.setOverflowMode((byte) 0);
				// Anchoring and centering come from one pair of settings if any element of the
				// node is bulleted, otherwise from another pair.
				if (shapeHasBulletElement)
				{
					shapeFormat.setAnchoringType(toAnchorType(getSettings2().getVertOverflow()));
					shapeFormat.setCenterText(getSettings2().getRotationCentered() ? (byte) 1 : (byte) 0);
				}
				else
				{
					shapeFormat.setAnchoringType(toAnchorType(getSettings2().getVerticalAnchor()));
					shapeFormat.setCenterText(getSettings2().getCentered() ? (byte) 1 : (byte) 0);
				}

				// Check for TextFrameFormat in root child
				ITextFrameFormat textFrameFormat = topNode.getElements().get_Item(0).getData()
					.getTextFrame().getTextFrameFormat();

				// Predefined values of the root child take precedence
				if (textFrameFormat.getAnchoringType() != -1)
				{
					// The first element's frame values override the settings-based ones just set,
					// but only where they are not -1.
					shapeFormat.setAnchoringType(textFrameFormat.getAnchoringType());
				}
				if (textFrameFormat.getCenterText() != -1)
				{
					shapeFormat.setCenterText(textFrameFormat.getCenterText());
				}

				// Column spacing, wrapping and autofit are set for every shape that got a frame,
				// whatever the first element's frame holds.
				shapeFormat.setColumnSpacing(0.10000000149011612);
				shapeFormat.setWrapText((byte) 1);
				shapeFormat.setAutofitType((byte) 0);
				// The vertical text type follows the first element when it is set, else the
				// Vertical setting as 1 or 0.
				if (textFrameFormat.getTextVerticalType() != -1)
				{
					shapeFormat.setTextVerticalType(textFrameFormat.getTextVerticalType());
				}
				else
				{
					shapeFormat.setTextVerticalType(getSettings2().getVertical() ? (byte) 1 : (byte) 0);
				}
			}
		}
	}

	/**
	 Adjusts the font sizes and the height of the node after layout.
	
	 @param node The node.
	*/
	@Override
	public void resetNode(LayoutNode node)
	{

		SmartArtNode src = node.getStats();
		// Nodes without text content are left unchanged.
		if (src.hasTextContent())
		{
			SmartArtShape shape = src.getShape();
			final int stype = shape.getShapeType();
			// Font growth is not tried for rectangles, ellipses or shape type 26.
			boolean auto = stype != ShapeType.Rectangle && stype != 26 && stype != ShapeType.Ellipse;
			// Content size is padded by 10% before it is compared with the layout size. For
			// example, content width 100 and layout width 200 pass 0.55 to isScaleNeeded.
			boolean enl = isScaleNeeded((src.getContentWidth() * 1.1) / src.getLayoutWidth()) ||
				isScaleNeeded((src.getContentHeight() * 1.1) / src.getLayoutHeight());
			// computeNodeScale sets the invalidated flag when it chose a new height, and such
			// nodes and fixed-size nodes keep their fonts.
			if (auto && enl && !src.isFixedSize() && !src.isInvalidated())
			{
				// Grow the font while the text fits and the shape grows

				double maxw = node.findConstraintValue(22);
				double maxh = node.findConstraintValue(27);

				OverflowFlags initial = measureOverflow(node, maxw, maxh).copy();
				FloatPoint prevSize = src.getShape().getTextFrameImpl().layout.getTextSize()
					.copy();
				// Each pass raises both font values by 1 with setOnce true. The loop stops once an
				// overflow is flagged or adjustFontSizes returns false.
				while (!initial.hasOverflow() && adjustFontSizes(node, 1, true, true, true))
				{
					measureOverflow(node, maxw, maxh).copyTo(initial);
					FloatPoint newSize = src.getShape().getTextFrameImpl().layout.getTextSize()
						.copy();

					// If the laid-out text grew in neither direction, further growth has no
					// effect, so the loop ends.
					if (newSize.x > prevSize.x || newSize.y > prevSize.y)
					{
						newSize.copyTo(prevSize);
						if (initial.hasOverflow())
						{
							// The last step overflowed, so it is undone by 1. The remeasure result
							// is discarded, but the call reapplies the font sizes to the text;
							// initial still holds the overflow, which ends the loop.
							adjustFontSizes(node, -1, true, true, false);
							measureOverflow(node, maxw, maxh);
						}
					}
					else
					{
						break;
					}
				}
			}

			// If there is a specific font setting, attempt to auto-fit to well-defined size
			if (!(com.aspose.slides.ms.System.FloatUtil.isNaN(node.findConstraintValue(15)) ||
				com.aspose.slides.ms.System.FloatUtil.isNaN(node.findConstraintValue(22))) &&
				applyFontScale(node).copy().isFitted())
			{
				// This point is reached only when constraints 15 and 22 are both set and
				// applyFontScale found an explicit font height in a source portion.
				SmartArtShape sh = src.getShape();
				ITextFrameFormat tff = sh.getTextFrameImpl().getTextFrameFormat();

				// Check if we can make auto-fit
				PointD sz = sh.getTextFrameImpl().layout.getTextSize().toFloatVector();
				// A zero text size means nothing was laid out, and it would also make the ratios
				// below meaningless.
				if (sz.y != 0 && sz.x != 0)
				{
					// Get required size and proportions
					double boxh = sz.y;
					double margin = tff.getMarginTop() + tff.getMarginBottom();
					// The required height is the text height plus vertical margins, raised to the
					// larger key-15 value of this node and its reference node.
					double fith = com.aspose.slides.ms.System.IndexMath.max((boxh + margin),
							   com.aspose
												 .slides.ms.System.IndexMath.max(
													   node.getReferenceNode().getValue(15),
													   node.getValue(15)));
					// The height is converted into the node's own units. For example, fith 60,
					// layout height 100 and scaled height 50 give 60 / 2 = 30, and a default dy of
					// 0.5 makes dr 60.
					double dr = fith / (src.getLayoutHeight() / src.getScaledHeight()) / node.getDefaultScale()
						.getDy();

					// Check if we can fit everything if we fit to specified height
					if (dr < node.findConstraintValue(15))
					{
						// The common height is applied only when no node is taller than dr; one
						// taller node cancels it for all.
						boolean without = true;

						// Are we going to need auto-fit?
						for (LayoutNode n : getNodes())
						{
							if (dr < n.getStats().getHeight())
							{
								without = false;
								break;
							}
						}

						// Scale down shapes
						if (without)
						{
							// Each node gets height dr and is moved down by half the difference
							// between its old scaled height and dr scaled by its default dy, so it
							// stays centred.
							for (LayoutNode n : getNodes())
							{
								// Set new height and move the shape to keep in view
								double absh = n.getStats().getScaledHeight() -
									dr * n.getDefaultScale().getDy();
								n.getStats().setHeight(dr);
								n.getStats().translate(0, absh / 2);
							}
						}
					}
				}
			}
		}
	}

	/**
	 Lays out a properly scaled (and potentially positioned) shape.
	 @param currentNode The node.
	*/
	@Override
	public boolean layoutNode(LayoutNode currentNode)
	{

		// Width starts from key 61. When that value is final, the value of key 63 is added; height
		// does the same with keys 15 and 17.
		currentNode.getStats().setWidth(currentNode.getValue(61));
		if (currentNode.hasFinalValue(61))
		{
			currentNode.getStats().setWidth(currentNode.getStats().getWidth() + currentNode
						.getValue(63));
		}

		currentNode.getStats().setHeight(currentNode.getValue(15));
		if (currentNode.hasFinalValue(15))
		{
			currentNode.getStats().setHeight(currentNode.getStats().getHeight() + currentNode
						 .getValue(17));
		}

		// While the layout manager two levels up is a TreeLayoutAlgorithm that is not done,
		// fitting is deferred and only the width and height above are set.
		if (currentNode.getParentNode() != null && currentNode.getParentNode().getParentNode() !=
				null)
		{
			TreeLayoutAlgorithm treeAlg = com.aspose.slides.internal.conversion.ValueConverter.as(currentNode
										  .getParentNode().getParentNode()
										  .getLayoutManager(), TreeLayoutAlgorithm.class);

			if (treeAlg != null)
			{
				if (!treeAlg.isDone())
				{
					return true;
				}
			}
		}

		// Bulleted nodes are fitted by changing only the width and font sizes, never the height.
		if (isBulleted(currentNode))
		{
			// For bulleted lists, only change width, never change height
			currentNode.getStats().setMirrored(true);
			// ScaleY is used to store the first width seen, and updateMinHeight later uses it as
			// the upper bound for the width.
			if (com.aspose.slides.ms.System.FloatUtil.isNaN(currentNode.getStats().getScaleY()))
			{
				currentNode.getStats().setScaleY(currentNode.getStats().getWidth());
			}

			// Are we in predefined width mode?
			boolean maxSized = currentNode.hasMaxValue(61);
			if (!maxSized)
			{
				// Measure string as if it would fit in one line
				currentNode.getStats().setWidth(Double.MAX_VALUE);

				// Apply font scale to all bulleted texts
				applyFontScale(currentNode);
				// updateMinHeight shrinks the width to the measured line plus padding.
				updateMinHeight(currentNode);
			}

			double maxw = currentNode.findConstraintValue(22);
			double maxh = currentNode.findConstraintValue(27);

			// Steps font sizes down by 1 in the overflowing directions until nothing overflows or
			// adjustFontSizes returns false.
			OverflowFlags cur = measureOverflow(currentNode, maxw, maxh).copy();
			while (cur.hasOverflow() && adjustFontSizes(currentNode, -1, cur.horizontal,
				cur.vertical, false))
			{
				measureOverflow(currentNode, maxw, maxh).copyTo(cur);
			}

			// Smaller fonts give shorter lines, so the width is computed again.
			if (!maxSized)
			{
				// Finalize the width
				updateMinHeight(currentNode);
			}

			return true;
		}

		// Dynamic size mode
		double s = computeNodeScale(currentNode);

		// computeNodeScale leaves the node invalidated only when it returned a new height, so
		// bisection runs only when it returned 0.
		if (!currentNode.getStats().isInvalidated())
		{
			// Shrink the text until it fits by bisecting the font size
			double maxw = currentNode.findConstraintValue(22);
			double maxh = currentNode.findConstraintValue(27);

			// Try fitting in smaller doses
			OverflowFlags cur = measureOverflow(currentNode, maxw, maxh).copy();
			// Bisection works on one dimension: the width value on horizontal overflow, otherwise
			// the height value.
			boolean fh = cur.horizontal;
			double sz = fh
				   ? getFontMetrics(currentNode).getWidth()
				   : getFontMetrics(currentNode).getHeight();
			// The lower bound is half the limit converted from angle units and rounded; sz, the
			// current font value, is the upper bound.
			double min = fh
					 ? com.aspose.slides.ms.System.IndexMath.round(ShapeGeometry.fromAngleUnits(maxw) / 2)
					 : com.aspose.slides.ms.System.IndexMath.round(ShapeGeometry.fromAngleUnits(maxh) / 2);
			do
			{
				// Ends as soon as a trial size no longer overflows.
				if (!cur.hasOverflow())
				{
					return true;
				}

				// Try interpolated font size
				double fsz = sz - min < 1 ? min : min + (sz - min) / 2;
				// Tries the midpoint, for example sz 40 and min 10 give 25. Once the bounds are
				// less than 1 apart, the lower bound itself is tried.
				setFontSizes(currentNode, fsz, fsz, cur.horizontal, cur.vertical, true);
				double sclw = 0, sclh = 0;
				boolean fit = false;
				double[] sclwOut = {sclw};
				double[] sclhOut = {sclh};
				boolean[] fitOut = {fit};
				// checkOverflow also returns, through one-element arrays, the ratios of layout
				// size to text size and whether the frame is fitted to its text.
				checkOverflow(currentNode, maxw, maxh, sclwOut, sclhOut, fitOut).copyTo(cur);
				sclw = sclwOut[0];
				sclh = sclhOut[0];
				fit = fitOut[0];

				// If the text still does not fit, lower the upper bound
				if (fit || sclw < 0.9999 || sclh < 0.9999)
				{
					// If the frame is fitted or the layout is smaller than the text, the current
					// size becomes the new upper bound.
					sz = fh ? getFontMetrics(currentNode).getWidth() : getFontMetrics(currentNode)
						 .getHeight();
				}
				else if (sclw > 1.001 || sclh > 1.001)
				{
					// If the layout is larger than the text by over 0.1%, the current size becomes
					// the new lower bound and the flags are reset so the same dimension is
					// bisected next time.
					min = fh ? getFontMetrics(currentNode).getWidth() : getFontMetrics(currentNode)
						  .getHeight();
					cur.horizontal = fh;
					cur.vertical = !fh;
				}

			} while (!((sz - min) <= 1));
			return true;
		}

		// Otherwise just update the coefficients
		if (s > currentNode.getStats().getHeight())
		{
			// Here the node is invalidated and s is the height chosen by computeNodeScale. A
			// larger height is stored under key 15 and applied.
			currentNode.setLocalValue(15, s);
			currentNode.getStats().setHeight(currentNode.getValue(15));
		}

		return true;
	}

	public final boolean isWithinBounds(LayoutNode n, double w, double h)
	{
		// Runs a full measurement, so it also applies constraints and font sizes to the node's
		// text.
		return !measureOverflow(n, w, h).hasOverflow();
	}

	/**
	 * Returns a new height for the node, or 0 when none is needed. It sets the invalidated flag
	 * only on the path that returns a height, which steers layoutNode away from bisection.
	 */
	private double computeNodeScale(LayoutNode node)
	{
		final double maxw = node.findConstraintValue(22);
		final double maxh = node.findConstraintValue(27);
		final double hc = node.findConstraintValue(15);
		double sum = 0;

		// Only nodes with a height limit, without font size limits, with text
		// and with a non-empty size are scaled
		if (com.aspose.slides.ms.System.FloatUtil.isNaN(hc) || !com.aspose.slides.ms.System.FloatUtil.isNaN(
					maxw) ||
			   !com.aspose.slides.ms.System.FloatUtil.isNaN(maxh) || !node.getStats().hasTextContent() ||
			   (node.getStats().getWidth() == 0 || node.getStats().getHeight() == 0))
		{
			// Scaling applies only with a key-15 limit, no font limits, text, and a non-zero size.
			// Every exit that returns 0 also clears the invalidated flag.
			node.getStats().setInvalidated(false);
			return sum;
		}

		applyConstraints(node);
		SmartArtShape s = node.getStats().getShape();

		// Applying the font scale refreshes the text layout, so the text size read next matches
		// the current fonts.
		FontMetrics textSize = applyFontScale(node).copy();

		// Get overflow state for the object
		ITextFrameFormat tff = s.getTextFrameImpl().getTextFrameFormat();

		// First, get the size of empty area
		PointD sz = s.getTextFrameImpl().layout.getTextSize().toFloatVector();
		if (sz.y == 0 || sz.x == 0)
		{
			node.getStats().setInvalidated(false);
			return sum;
		}

		double boxh = sz.y;
		double margin = tff.getMarginTop() + tff.getMarginBottom();

		// Compute fit height for the text (add all insets)
		double fith = boxh + margin;

		// Compute the coefficient and use it from now on
		double lsh = node.getStats().getLayoutHeight();
		// dr converts between layout and scaled heights. For example, layout height 100 over
		// scaled height 50 gives 2.
		double dr = lsh / node.getStats().getScaledHeight();

		double oldh = node.getValue(15);
		// With an explicit font height, key 15 is only raised to the fitted height, once, and
		// never lowered.
		if (textSize.isFitted())
		{
			// Don't let the auto-generated one escape
			if (fith > oldh)
			{
				node.setValueOverride(15, fith, true);
			}
		}
		else
		{
			// Otherwise the old height is a floor. When the default dy is below 1, the first
			// fitted height is kept in ScaleX, and later calls use the larger of it and the old
			// height.
			fith = com.aspose.slides.ms.System.IndexMath.max(fith, oldh);

			// If it is not the case that we're using the default val, scale the element
			if (node.getDefaultScale().getDy() < 1)
			{
				if (com.aspose.slides.ms.System.FloatUtil.isNaN(node.getStats().getScaleX()))
				{
					node.getStats().setScaleX(fith);
				}
				else
				{
					fith = com.aspose.slides.ms.System.IndexMath.max(node.getStats().getScaleX(), oldh);
				}
			}
		}

		node.getStats().setInvalidated(true);

		// Otherwise just update the coefficients
		if (hc >= lsh)
		{
			// The fitted height is returned in scaled units, for example fith 80 with dr 2 gives
			// 40. This happens only when the key-15 limit reaches the layout height.
			return fith / dr;
		}

		// The limit is below the layout height, so no height change is returned.
		node.getStats().setInvalidated(false);
		return sum;
	}

	private OverflowFlags
		measureOverflow(LayoutNode currentNode, double w, double h)
	{
		double scaleX = 0, scaleY = 0;
		boolean fittedToText = false;
		double[] scaleXOut = {scaleX};
		double[] scaleYOut = {scaleY};
		boolean[] fittedToTextOut = {fittedToText};

		// Same as checkOverflow, with the ratio and fitted outputs thrown away.
		return checkOverflow(currentNode, w, h, scaleXOut, scaleYOut, fittedToTextOut).copy();
	}

	private OverflowFlags
		checkOverflow(LayoutNode n, double w, double h, double[] scaleX, double[] scaleY, boolean[] fittedToText)
	{
		// Outputs are reset first, so every early return reports zero ratios and not fitted.
		scaleX[0] = 0;
		scaleY[0] = 0;
		fittedToText[0] = false;

		applyConstraints(n);
		OverflowFlags flags = new OverflowFlags();

		// Unspecified shape - fitting cannot be done
		if (n.getStats().getWidth() == 0 || n.getStats().getHeight() == 0)
		{
			// Each early return gives flags with neither direction set, which callers read as
			// fits.
			return flags;
		}

		SmartArtShape s = n.getStats().getShape();

		// Nothing to fit without a shape or elements
		if (s == null || n.getElements().size() <= 0)
		{
			return flags;
		}

		// Get overflow state for the object
		FontMetrics textSize = applyFontScale(n).copy();

		// Null text does not need to be adjusted
		if (!n.getStats().hasTextContent())
		{
			return flags;
		}

		// Yet, is the width/height discrepancy big enough?
		ITextFrameFormat tff = s.getTextFrameImpl().getTextFrameFormat();

		// First, get the size of empty area
		PointD sz = s.getTextFrameImpl().layout.getTextSize().toFloatVector();
		if (sz.y == 0 || sz.x == 0)
		{
			return flags;
		}

		// Whether the text frame is fitted to the text
		fittedToText[0] = s.getTextFrameImpl().layout.isFitted();

		// Compute fit height for the text (add all insets)
		PointD fitReq = new PointD(tff.getMarginLeft() + tff.getMarginRight(),
										 tff.getMarginTop() + tff.getMarginBottom());
		// Adds the margins to the text size. For example, text 100 by 40 with margins 10+10 and
		// 5+5 becomes 120 by 50.
		PointD fitz = PointD.add(sz, fitReq);
		fitz.copyTo(sz);

		// Get the actual node coefficients
		scaleX[0] = n.getStats().getLayoutWidth() / sz.x;
		boolean fw = isScaleNeeded(scaleX[0]);

		scaleY[0] = n.getStats().getLayoutHeight() / sz.y;
		boolean fh = isScaleNeeded(scaleY[0]);

		// No overflow if the font size is fixed or no scaling is needed
		if (textSize.isFitted() || (!fh && !fw && !fittedToText[0]))
		{
			// No overflow is reported when a source portion has an explicit font height, or when
			// neither ratio needs scaling and the frame is not fitted.
			return flags;
		}

		// Check for overflow signs
		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(w) && ShapeGeometry
								.fromAngleUnits(w) < textSize.getWidth())
		{
			// A limit that is NaN means no limit. Otherwise overflow is flagged when the limit,
			// converted from angle units, is below the matching font value, not the text size.
			flags.horizontal = true;
		}
		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(h) &&
			ShapeGeometry.fromAngleUnits(h) < textSize.getHeight())
		{
			flags.vertical = true;
		}
		return flags;
	}

	private FontMetrics applyFontScale(LayoutNode currentNode)
	{
		// Returns the node's font metrics, with fitted set if any source portion has an explicit
		// font height. As side effects it writes font heights, tab sizes, depths, indents and
		// margins into the shape's paragraphs and refreshes the layout.
		FontMetrics output = getFontMetrics(currentNode).copy();
		int minLevel = findMinNodeLevel(currentNode.getElements());
		double textHeightUnits = Double.NaN;

		SmartArtShape shape = currentNode.getStats().getShape();
		if (shape == null || currentNode.getElements().size() <= 0)
		{
			return output;
		}

		// The shape's paragraphs follow the source paragraphs in the order process added them.
		// index runs across all elements, while k restarts for each element.
		IParagraphCollection myPs = shape.getTextFrameImpl().getParagraphs();
		int index = 0;
		for (ChartNode connection : currentNode.getElements())
		{
			boolean isBulleted = getSettings2().getColumns() <=
				(connection.getDepth() - minLevel + 1);
			// The active level is the shallowest depth among bulleted elements, or 0 if none is
			// bulleted; indents are measured from it.
			int activeNodeLevel = findMinLevel(currentNode.getElements(), minLevel);
			int k = 0;
			for (; k < connection.getData().getTextFrame().getParagraphs().getCount() &&
				index < myPs.getCount(); index++, ++k)
			{
				IParagraph itP = connection.getData().getTextFrame().getParagraphs().get_Item(k);
				IParagraph currentParagraph = myPs.get_Item(index);
				double h = output.getWidth();
				textHeightUnits = Double.NaN;
				// Walks the shape paragraph's portions and reads the portion with the same index
				// from the source paragraph.
				for (int ii = 0; ii < currentParagraph.getPortions().getCount(); ii++)
				{
					IPortion iitP = itP.getPortions().get_Item(ii);
					IPortion highlightedPortion = currentParagraph.getPortions().get_Item(ii);
					h = iitP.getPortionFormat().getFontHeight();

					// An unset source height falls back to the height value for bulleted text and
					// the width value otherwise. A set height marks the result fitted, and the
					// first portion's height is kept for the rules below.
					if (com.aspose.slides.ms.System.FloatUtil.isNaN(h))
					{
						h = !isBulleted ? output.getWidth() : output.getHeight();
					}
					else
					{
						if (ii == 0)
						{
							textHeightUnits = h;
						}
						output.setFitted(true);
					}

					highlightedPortion.getPortionFormat().setFontHeight((float) h);
				}

				// The end-of-paragraph mark gets the fallback size even when a portion has an
				// explicit height.
				if (((Paragraph) currentParagraph).getEndParagraphPortionFormat() != null)
				{
					((Paragraph) currentParagraph).getEndParagraphPortionFormat().setFontHeight((float) (isBulleted
												   ? output.getHeight()
												   : output.getWidth()));
				}

				IParagraphFormat iff = itP.getParagraphFormat();
				IParagraphFormat mfp = currentParagraph.getParagraphFormat();
				if (com.aspose.slides.ms.System.FloatUtil.isNaN(iff.getDefaultTabSize()))
				{
					// Without a source tab size it is derived from the last font height, for
					// example 20 / 0.286 ≈ 69.9.
					mfp.setDefaultTabSize((float) (h / 0.286));
				}
				else
				{
					mfp.setDefaultTabSize(iff.getDefaultTabSize());
				}

				if (isBulleted)
				{
					if (com.aspose.slides.ms.System.FloatChecker.isNaN(iff.getIndent()))
					{
						// Depth is measured from the active level, never below 0. For example, h
						// 18 gives a step of 13.5, so depth 1 gets margin 27 and indent -13.5, the
						// negative indent hanging the bullet.
						short md = (short) com.aspose.slides.ms.System.IndexMath.max(0, connection.getDepth() -
							activeNodeLevel);
						double indentStep = computeIndentStep(
							com.aspose.slides.internal.conversion.ValueConverter.toInt32(h, 14));
						mfp.setDepth(md);
						mfp.setMarginLeft((float) ((md + 1) * indentStep));
						mfp.setIndent((float) -indentStep);
					}
					else
					{
						mfp.setIndent(iff.getIndent());
					}
				}
				else
				{
					mfp.setDepth((short) 0);
				}
			}
		}

		// Propagate a fixed font size to the matching font size rules
		if (output.isFitted() && currentNode.getRules() != null && !com.aspose.slides.ms.System.FloatUtil.isNaN(
					textHeightUnits))
		{
			// A key-22 rule whose local value, scaled by the connection's min constraint, matches
			// its final value is set to the explicit font height.
			for (LayoutConnection conn : currentNode.getRules().getConnections())
			{
				if (conn.getType() == 22)
				{
					double c = currentNode.getMinConstraint(conn);
					double lcl = ShapeGeometry.toAngleUnits(textHeightUnits) * c;
					double bnd = currentNode.getFinalValue(conn.getType()) * c;
					if (approxEquals(lcl, bnd))
					{
						currentNode.setLocalValue(conn.getType(), lcl);
					}
				}
			}
		}

		// Base font size for the default margins
		double baseFontSize = output.isFitted() ? textHeightUnits : output.getWidth();

		// Correct the text box
		RectangleD old = TextFrameFormat.marginsOf((currentNode.getElements()
											   .get_Item(0)).getData().getTextFrame().getTextFrameFormat())
							  .copy();
		// Each margin keeps the first element's value when set; otherwise resolveMargin uses the
		// key's value or 0.56 times the base font size.
		RectangleD newv = new RectangleD();

		newv.top = resolveMargin(currentNode, 33, baseFontSize, old.top);
		newv.bottom = resolveMargin(currentNode, 5, baseFontSize, old.bottom);
		newv.left = resolveMargin(currentNode, 19, baseFontSize, old.left);
		newv.right = resolveMargin(currentNode, 25, baseFontSize, old.right);

		shape.getTextFrameImpl().getTextFrameFormat().setMargins(newv.copy());

		// Refreshing the layout makes the text sizes read afterwards reflect the new fonts and
		// margins.
		ShapeRefresher.refresh(shape.getTextFrameImpl().layout);

		return output;
	}

	private int findMinLevel(List<ChartNode> nodes, int minLevel)
	{
		// Uses the same bulleted test as process and returns 0 when no element qualifies.
		int m = Integer.MAX_VALUE;
		for (ChartNode n : nodes)
		{
			boolean isBulleted = getSettings2().getColumns() <=
				(n.getDepth() - minLevel + 1);
			if (isBulleted && m > n.getDepth())
			{
				m = n.getDepth();
			}
		}

		return m == Integer.MAX_VALUE ? 0 : m;
	}

	private static boolean isBulleted(LayoutNode currentNode)
	{

		// A node counts as bulleted when it has text and any constraint entry has dash style 61
		// and style 1.
		if (currentNode.getStats().hasTextContent() && currentNode.getConstraints() != null)
		{
			for (BorderFormat gfx : currentNode.getConstraints().entries())
			{
				if (gfx.getDashStyle() == 61 && gfx.getStyle() == 1)
				{
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Despite its name, this sets the width (key 61 and the stats width). For example, a 200-wide
	 * line with margins 7+7 gives 200 × 1.01 + 15 + 14 = 231, capped by the width stored in
	 * ScaleY.
	 */
	private static void updateMinHeight(LayoutNode currentNode)
	{

		SmartArtShape s = currentNode.getStats().getShape();
		ITextFrameFormat tff = s.getTextFrameImpl().getTextFrameFormat();

		// Polish bound update
		double fsz = s.getTextFrameImpl().layout.getLayoutSize().x;

		// Scale the width of the node, add small offsets to ensure text 'wrapping'
		double v = com.aspose.slides.ms.System.IndexMath.min(
						  currentNode.getStats().getScaleY(),
			(fsz * 1.01) + 15 + tff.getMarginLeft() + tff.getMarginRight());

		currentNode.setLocalValue(61, v);
		currentNode.getStats().setWidth(v);
	}

	public static void adjustBaseSize(LayoutNode node, double w)
	{

		// The delta is w minus one angle unit minus the current key-22 value, converted back from
		// angle units. Both font dimensions are then adjusted by it once.
		double h = node.getValue(22);
		double factor = ShapeGeometry.fromAngleUnits(w -
																  ShapeGeometry.toAngleUnits(1) - h);
		adjustFontSizes(node, factor, true, true, true);
	}

	private static boolean adjustFontSizes(LayoutNode currentNode, double delta,
										   boolean fitHorizontally, boolean fitVertically, boolean setOnce)
	{

		// Only dimensions whose current value lies strictly between 1 and 1000 are changed.
		FontMetrics oldSize = getFontMetrics(currentNode).copy();
		double scale = 1;
		boolean adjusted = false;

		// Changing X size
		if (fitHorizontally && oldSize.getWidth() > 1 && oldSize.getWidth() < 1000)
		{
			double target = oldSize.getWidth() + delta;
			scale = com.aspose.slides.ms.System.IndexMath.max(scale, target /
														oldSize.getWidth());

			// Set the size
			double ffs = ShapeGeometry.toAngleUnits(target);
			// The target is stored in angle units and flushed. The method returns true when a
			// stored value, read back afterwards, is not approximately equal to the request.
			currentNode.setValueOverride(22, ffs, setOnce);
			currentNode.flushPending();
			adjusted |= !approxEquals(currentNode.getValue(22), ffs);
		}

		// Changing Y size
		if (fitVertically && oldSize.getHeight() > 1 && oldSize.getHeight() < 1000)
		{
			double target = oldSize.getHeight() + delta;
			scale = com.aspose.slides.ms.System.IndexMath.max(scale, target /
														  oldSize.getHeight());

			// Set the size
			double ffs = ShapeGeometry.toAngleUnits(target);
			currentNode.setValueOverride(27, ffs, setOnce);
			currentNode.flushPending();
			adjusted |= !approxEquals(currentNode.getValue(27), ffs);
		}

		return adjusted;
	}

	private static boolean setFontSizes(LayoutNode currentNode, double newWidth, double newHeight,
										boolean fitHorizontally, boolean fitVertically, boolean setOnce)
	{

		// Like adjustFontSizes, but it takes absolute sizes instead of a delta and uses the same 1
		// to 1000 bounds.
		FontMetrics oldSize = getFontMetrics(currentNode).copy();
		boolean adjusted = false;

		// Changing X size
		if (fitHorizontally && oldSize.getWidth() > 1 && oldSize.getWidth() < 1000)
		{
			// Set the size
			double ffs = ShapeGeometry.toAngleUnits(newWidth);
			currentNode.setValueOverride(22, ffs, setOnce);
			currentNode.flushPending();
			adjusted |= !approxEquals(currentNode.getValue(22), ffs);
		}

		// Changing Y size
		if (fitVertically && oldSize.getHeight() > 1 && oldSize.getHeight() < 1000)
		{
			// Set the size
			double ffs = ShapeGeometry.toAngleUnits(newHeight);
			currentNode.setValueOverride(27, ffs, setOnce);
			currentNode.flushPending();
			adjusted |= !approxEquals(currentNode.getValue(27), ffs);
		}

		return adjusted;
	}

	private static int toAlignment(int idx)
	{
		// Maps 1, 2 and 3 to 0, 1 and 2; any other value becomes -1, the unset marker checked in
		// process.
		switch (idx)
		{
			case 1:
				return 0;
			case 3:
				return 2;
			case 2:
				return 1;
			default:
				return -1;
		}
	}

	private static byte toAnchorType(int idx)
	{
		// Same mapping as toAlignment, as a byte; -1 stays unset.
		switch (idx)
		{
			case 1:
				return 0;
			case 3:
				return 2;
			case 2:
				return 1;
			default:
				return -1;
		}
	}

	private static int findMinNodeLevel(List<ChartNode> elements)
	{
		// An empty list gives 0 rather than Integer.MAX_VALUE.
		if (elements.size() == 0)
		{
			return 0;
		}
		int minL = Integer.MAX_VALUE;
		for (ChartNode n : elements)
		{
			if (minL > n.getDepth())
			{
				minL = n.getDepth();
			}
		}

		return minL;
	}

	/**
	 Gets the size of the current text. By default, uses the current font height and
	 width, filling in default values if such are 0.
	
	 @param currentv The current.
	
	 @return The font metrics.
	*/
	private static FontMetrics getFontMetrics(LayoutNode currentv)
	{

		// When the width value is 0 and not final, 38 is used and stored in key 22, so later reads
		// see it too.
		double fsW = getPropertyValue(22, currentv);

		// If still 0, set to default
		if (fsW == 0 && !currentv.hasFinalValue(22))
		{
			fsW = 38;
			currentv.setLocalValue(22, ShapeGeometry.toAngleUnits(38));
		}

		// Without a final key-27 value, height is derived from the width rounded, for example 38 ×
		// 0.78 = 29.64 before rounding.
		double fsH = currentv.hasFinalValue(27)
						 ? getPropertyValue(27, currentv)
						 : com.aspose.slides.ms.System.IndexMath.round(fsW * 0.78);

		return new FontMetrics(fsW, fsH);
	}

	private static double resolveMargin(LayoutNode n, int key, double sz,
										double val)
	{

		// A NaN margin is unset; it then takes the key's value when final, otherwise 0.56 times
		// the font size, for example 20 gives 11.2.
		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(val))
		{
			return val;
		}
		else
		{
			return n.hasFinalValue(key) ? getPropertyValue(key, n) : sz * 0.56;
		}
	}

	private static double getPropertyValue(int id, LayoutNode n)
	{

		if (id != 22 && id != 27)
		{
			// Values other than keys 22 and 27 are rounded to whole numbers after conversion from
			// angle units.
			return com.aspose.slides.ms.System.IndexMath.round(ShapeGeometry.fromAngleUnits(n.getValue(id)));
		}
		else
		{
			// Font sizes keep one decimal digit
			return com.aspose.slides.ms.System.IndexMath.round(ShapeGeometry.fromAngleUnits(n
						   .getValue(id)), 1);
		}
	}

	private static double computeIndentStep(int fontSize)
	{
		double inc = 4.5;

		// Depending on the font size, increase the indent step
		double accIndent = 4.5;
		// Adds 4.5 for each threshold the font size exceeds. Sizes up to 11 give 4.5, 12–15 give
		// 9, 16–19 give 13.5, 20–27 give 18, and above 27 give 22.5.
		int[] steps = new int[]{11, 15, 19, 27};
		for (int s : steps)
		{
			if (fontSize <= s)
			{
				break;
			}

			accIndent += inc;
		}

		return accIndent;
	}

	/**
	 * Value holder for a font width, a font height and whether an explicit source font height was
	 * found. Callers copy it before keeping it.
	 */
	private static class FontMetrics extends com.aspose.slides.internal.conversion.StructBase
	{
		private double height;

		private double width;

		/**
		 * Set only by applyFontScale; the two-argument constructor starts it false.
		 */
		private boolean fitted;

		public FontMetrics()
		{
		}

		public final double getWidth()
		{
			return width;
		}

		public final double getHeight()
		{
			return height;
		}

		public final boolean isFitted()
		{
			return fitted;
		}

		public final void setFitted(boolean value)
		{
			fitted = value;
		}


		public FontMetrics(double w, double h)
		{
			width = w;
			height = h;
			fitted = false;
		}

		public void copyTo(FontMetrics tmp)
		{
			tmp.height = height;
			tmp.width = width;
			tmp.fitted = fitted;
		}

		public FontMetrics copy()
		{
			FontMetrics tmp = new FontMetrics();
			copyTo(tmp);
			return tmp;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean isEqualTo(FontMetrics o)
		{
			// Equality compares all three fields, matching hashCode.
			return o.height == height && o.width == width && o.fitted == fitted;
		}

		@Override
		public int hashCode()
		{
			return com.aspose.slides.internal.hashing.HashCodes.combine(height, width, fitted);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj))
			{
				return false;
			}
			if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj))
			{
				return true;
			}
			if (!(obj instanceof FontMetrics))
			{
				return false;
			}
			return isEqualTo((FontMetrics) obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((FontMetrics) target);
		}
	}

	/**
	 * Value holder for overflow in each direction. Callers reuse one instance through copyTo
	 * rather than keeping results returned by measurement.
	 */
	private static class OverflowFlags extends com.aspose.slides.internal.conversion.StructBase
	{
		boolean horizontal;

		boolean vertical;

		public OverflowFlags()
		{
		}

		public final boolean hasOverflow()
		{
			// True when either direction overflows; the loops in layoutNode and resetNode test
			// this.
			return horizontal || vertical;
		}

		public void copyTo(OverflowFlags obj)
		{
			obj.horizontal = horizontal;
			obj.vertical = vertical;
		}

		public OverflowFlags copy()
		{
			OverflowFlags tmp = new OverflowFlags();
			this.copyTo(tmp);
			return tmp;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean isEqualTo(OverflowFlags o)
		{
			return o.horizontal == horizontal && o.vertical == vertical;
		}

		@Override
		public int hashCode()
		{
			return com.aspose.slides.internal.hashing.HashCodes.combine(horizontal, vertical);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(null, obj))
			{
				return false;
			}
			if (com.aspose.slides.ms.System.ObjectEquality.referenceEquals(this, obj))
			{
				return true;
			}
			if (!(obj instanceof OverflowFlags))
			{
				return false;
			}
			return isEqualTo((OverflowFlags) obj);
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object target)
		{
			copyTo((OverflowFlags) target);
		}
	}
}

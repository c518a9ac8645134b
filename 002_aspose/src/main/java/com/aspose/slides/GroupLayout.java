/*
 * Lays out a group node's children from their constraint values, sizes the node to the box around
 * them, then places and aligns the children. layout applies the node's constraint set before
 * measuring each child, and it skips size constraints on children already measured. It then
 * resizes each child to what computeBounds derives. shiftChildren must run before moveChildrenBy,
 * because it stores each child's offset from its topmost linked bounds in bounds slots 8 and 9,
 * which moveChildrenBy reads back. A false return from layout, or a true one from applyOffset,
 * means children were rescaled and the node marked dirty, so another pass is needed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.markup.Point2D2;
import com.aspose.slides.markup.Rectangle2;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

class GroupLayout extends LayoutBase
{
	/**
	 * Measures each child against the group size and stores the result in its bounds. When the fit
	 * ratio passes isScaleNeeded, it scales the child's 61 and 15 factors and measures again.
	 * Constraints are reapplied in deferred mode after every child.
	 */
	public void layoutChildren(LayoutNode node)
	{
		SizeD size = getSize(node).copy();
		applyConstraints(node, true, null);
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				SizeD childSize = computeBounds(child, size.copy()).copy();
				child.getBounds().setWidth(childSize.getWidth());
				child.getBounds().setHeight(childSize.getHeight());
				// These are group-to-child ratios: a 200x100 group and a 100x100 child give wRatio
				// 2, hRatio 1 and scale 1.
				double wRatio = size.getWidth() / childSize.getWidth();
				double hRatio = size.getHeight() / childSize.getHeight();
				double scale = MathHelper.min(wRatio, hRatio);
				// ItemSpacingLayout children receive the measured size for 61 and 15 only where no
				// constraint already sets it.
				if (!child.hasConstraint(61) && TypeConverter.isInstanceOf(child.getAlgorithm(), ItemSpacingLayout.class))
				{
					child.setValue(61, childSize.getWidth());
				}
				if (!child.hasConstraint(15) && TypeConverter.isInstanceOf(child.getAlgorithm(), ItemSpacingLayout.class))
				{
					child.setValue(15, childSize.getHeight());
				}
				if (super.isScaleNeeded(scale))
				{
					// Proportional children scale both factors by the smaller ratio, which keeps
					// their aspect. Other children are scaled per axis, and only when this node
					// has no parent.
					if (child.getAlgorithm().isProportional())
					{
						if (child.hasConstraint(61))
						{
							child.setFactor(61, child.getFactor(61) * scale);
						}
						if (child.hasConstraint(15))
						{
							child.setFactor(15, child.getFactor(15) * scale);
						}
					}
					else if (node.getParent() == null)
					{
						if (child.hasConstraint(61) && isScaleNeeded(wRatio))
						{
							child.setFactor(61, child.getFactor(61) * wRatio);
						}
						if (child.hasConstraint(15) && isScaleNeeded(hRatio))
						{
							child.setFactor(15, child.getFactor(15) * hRatio);
						}
					}
					computeBounds(child, size.copy()).assign(childSize);
					child.getBounds().setWidth(childSize.getWidth());
					child.getBounds().setHeight(childSize.getHeight());
				}
				applyConstraints(node, true, null);
			}
		}
		finally
		{
			// the enumerator may hold resources that have to be released
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	@Override
	public boolean checkConstraints(LayoutNode node)
	{
		// Applies constraints at once with no filter. The result is false when a used or position
		// value ends up equal to a constraint's computed value.
		return applyConstraints(node, false, null);
	}

	@Override
	public boolean layout(LayoutNode node)
	{
		// Children are fitted into this size; getSize handles zero values and spacing.
		SizeD size = getSize(node).copy();

		List<LayoutNode> measured = new List<LayoutNode>();
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				// Constraints are applied before each child is resized. The measured list makes
				// applyConstraints skip size constraints that target children already fitted.
				applyConstraints(node, false, measured);
				resizeToFit(child, size.copy());
				measured.addItem(child);
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		// The children's bounding box becomes both the content size and the node's own size.
		Rectangle2 bounds = getNeighborBounds(node, null).copy();
		node.getBounds().setContentWidth(bounds.getWidth());
		node.getBounds().setContentHeight(bounds.getHeight());
		node.getBounds().setWidth(bounds.getWidth());
		node.getBounds().setHeight(bounds.getHeight());

		// shiftChildren records offsets from the topmost linked bounds. Unlinked children are then
		// placed, and finally linked ones are moved using those recorded offsets.
		shiftChildren(node);
		updateChildBounds(node);
		moveChildrenBy(node);

		node.getBounds().normalize();
		alignChildren(node, getLayoutOptions().getDirection(), getLayoutOptions().getAlignment());

		// First check: children are rescaled toward the node's declared 61 and 15 values. Any
		// rescale ends this pass with false.
		if (applyOffset(node, new SizeD(node.getDeclaredValue(61), node.getDeclaredValue(15)).copy()))
		{
			node.markDirty();
			return false;
		}
		// Inside a grid parent the group is also fitted to its own getSize. When that rescales,
		// the spacing option is stored in bounds slot 12.
		if (node.getParent() != null && TypeConverter.isInstanceOf(node.getParent().getAlgorithm(), GridLayoutAlgorithm.class) && applyOffset(node, size.copy()))
		{
			node.getBounds().setValue(12, getLayoutOptions().getSpacing());
			node.markDirty();
			return false;
		}
		// Inside a callout parent, the ratios of the node's values to its bounds are kept in slots
		// 13 and 14, and getConstraintValue later multiplies them into size references.
		if (node.getParent() != null && TypeConverter.isInstanceOf(node.getParent().getAlgorithm(), CalloutLayoutStrategy.class))
		{
			SizeD parentOffset = new SizeD(node.getValue(61), node.getValue(15));
			if (applyOffset(node, parentOffset.copy()))
			{
				// For example, a 61 value of 300 against a bounds width of 200 stores 1.5 in slot
				// 13 if isScaleNeeded accepts it.
				double scaleW = parentOffset.getWidth() / node.getBounds().getWidth();
				double scaleH = parentOffset.getHeight() / node.getBounds().getHeight();
				if (isScaleNeeded(scaleW))
				{
					node.getBounds().setValue(13, scaleW);
				}
				if (isScaleNeeded(scaleH))
				{
					node.getBounds().setValue(14, scaleH);
				}
				node.markDirty();
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean applyOffset(LayoutNode node, SizeD constraintSize)
	{
		// Compares constraintSize with the node's bounds and rescales the children, returning true
		// if it did.
		double scaleW = constraintSize.getWidth() / node.getBounds().getWidth();
		double scaleH = constraintSize.getHeight() / node.getBounds().getHeight();
		// With nonzero spacing, both axes scale together by the smaller ratio over values 61, 15,
		// 18 and 32. Otherwise each axis is checked alone, width first, and at most one axis is
		// scaled per call. For example, a 200x100 constraint on 100x100 bounds without spacing
		// scales only 61, by 2.
		if (getLayoutOptions().getSpacing() != 0)
		{
			double scale = MathHelper.min(scaleW, scaleH);
			if (isScaleNeeded(scale))
			{
				Iterator iterator = node.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode)iterator.next()).scaleValues(scale, 61, 15, 18, 32);
					}
				}
				finally
				{
					if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				return true;
			}
		}
		else
		{
			if (isScaleNeeded(scaleW))
			{
				Iterator iterator = node.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode)iterator.next()).scaleValue(scaleW, 61);
					}
				}
				finally
				{
					if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				return true;
			}
			if (isScaleNeeded(scaleH))
			{
				Iterator iterator = node.getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						((LayoutNode)iterator.next()).scaleValue(scaleH, 15);
					}
				}
				finally
				{
					if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				return true;
			}
		}
		return false;
	}

	private void resizeToFit(LayoutNode child, SizeD available)
	{
		// Measures the child with computeBounds, stores the result as its available size and
		// adapts the child to it. A child whose values changed is marked dirty and refreshed.
		boolean dirty = false;
		SizeD requiredSize = computeBounds(child, available.copy()).copy();
		double prevAvailableHeight = child.getBounds().getAvailableHeight();
		double prevAvailableWidth = child.getBounds().getAvailableWidth();
		child.getBounds().setAvailableHeight(requiredSize.getHeight());
		child.getBounds().setAvailableWidth(requiredSize.getWidth());

		// Auto-size children take the measured size as their unconstrained values. They count as
		// dirty only if the available size differs from its previous value.
		if (child.getAlgorithm().isAutoSize())
		{
			if (!child.hasConstraint(61))
			{
				child.setValue(61, requiredSize.getWidth());
			}
			if (!child.hasConstraint(15))
			{
				child.setValue(15, requiredSize.getHeight());
			}
			if (prevAvailableHeight != requiredSize.getHeight() || prevAvailableWidth != requiredSize.getWidth())
			{
				dirty = true;
			}
		}
		else
		{
			// Other children are scaled by measured size over current size, where current size is
			// the smaller of bounds and used size, and zero gives ratio 1. For example, width 120,
			// used 100 and measured 150 give wRatio 1.5.
			double origW = MathHelper.min(child.getBounds().getWidth(), child.getBounds().getUsedWidth());
			double origH = MathHelper.min(child.getBounds().getHeight(), child.getBounds().getUsedHeight());
			double wRatio = origW != 0 ? requiredSize.getWidth() / origW : 1;
			double hRatio = origH != 0 ? requiredSize.getHeight() / origH : 1;
			if (super.isScaleNeeded(wRatio))
			{
				child.scaleValue(wRatio, 61);
				dirty = true;
			}
			if (super.isScaleNeeded(hRatio))
			{
				child.scaleValue(hRatio, 15);
				dirty = true;
			}
		}

		if (dirty)
		{
			child.markDirty();
			child.refresh();
		}
	}

	private boolean applyConstraints(LayoutNode node, boolean deferred, List<LayoutNode> filter)
	{
		// For each constraint with a reference node, computes the reference value times its factor
		// and writes it to every target; a zero value is skipped. In deferred mode values go
		// through setValueDeferred and the result stays true. Otherwise the result turns false
		// when a used or position value ends equal to the computed value.
		boolean result = true;
		if (node.getConstraintSet() != null)
		{
			// One cache serves all constraints in this call, so several constraints on the same
			// target and type combine, such as an upper and a lower limit.
			ConstraintValueCache cache = new ConstraintValueCache();
			for (Constraint constraint : node.getConstraintSet().getItems())
			{
				LayoutNode referenceNode = constraint.getReferenceNode(node);
				if (referenceNode != null)
				{
					Iterator iterator = constraint.getTargetNodes(node).iterator();
					try
					{
						while (iterator.hasNext())
						{
							LayoutNode target = (LayoutNode)iterator.next();
							// Size constraints are not reapplied to targets listed in filter.
							if (filter != null && filter.containsItem(target) && LayoutGeometryHelper.isSizeConstraint(constraint.getType()))
							{
								continue;
							}
							double refFactor = referenceNode.getConstraintFactor(constraint);
							double value = getConstraintValue(referenceNode, target, constraint) * refFactor;
							if (value != 0)
							{
								double oldValue = target.getValue(constraint.getType());
								AxisValueRange targetRange = cache.get(target, constraint.getType());
								if (super.isDifferent(oldValue, value))
								{
									switch (constraint.getOperator())
									{
										// Operators 0 and 1 set the value, and 3 and 4 apply an
										// upper or lower limit. Operator 2 also sets the value,
										// and when the target is its own reference it lowers the
										// reference to target/refFactor if the target fell below
										// reference*refFactor.
										case 0:
										case 1:
											targetRange.setValue(value);
											break;
										case 2:
											targetRange.setValue(value);
											if (target == referenceNode)
											{
												AxisValueRange refRange = cache.get(referenceNode, constraint.getReferenceType());
												if (super.isDifferent(targetRange.getValue(), refRange.getValue() * refFactor) && targetRange.getValue() < refRange.getValue() * refFactor)
												{
													refRange.setValue(targetRange.getValue() / refFactor);
													if (deferred)
													{
														referenceNode.setValueDeferred(constraint.getReferenceType(), refRange.getValue());
													}
													else
													{
														referenceNode.setValue(constraint.getReferenceType(), refRange.getValue());
													}
												}
											}
											break;
										case 3:
											targetRange.applyUpperLimit(value);
											break;
										case 4:
											targetRange.applyLowerLimit(value);
											break;
										default:
											break;
									}
								}
								// A write happens only when the range moved away from the old
								// value, so a limit that is already met writes nothing.
								if (super.isDifferent(oldValue, targetRange.getValue()))
								{
									if (deferred)
									{
										target.setValueDeferred(constraint.getType(), targetRange.getValue());
									}
									else
									{
										target.setValue(constraint.getType(), targetRange.getValue());
										if (target.getAlgorithm().usesConstraint(constraint.getType()) || LayoutGeometryHelper.isPositionConstraint(constraint.getType()))
										{
											result &= target.getValue(constraint.getType()) != value;
										}
									}
								}
							}
						}
					}
					finally
					{
						if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
						{
							((IDisposable)iterator).dispose();
						}
					}
				}
			}
		}
		return result;
	}

	private void shiftChildren(LayoutNode node)
	{
		// Stores each child's position relative to its topmost linked bounds in slots 8 and 9; a
		// child at (50,30) under bounds at (10,10) gets 40 and 20. Children without linked bounds
		// are skipped.
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				BoundsBox bb = getTopmostBounds(child.getBounds());
				if (bb != null)
				{
					double parentX = bb.getValue(0);
					double parentY = bb.getValue(1);
					BoundsBox cb = child.getBounds();
					double childX = cb.getValue(0);
					double childY = cb.getValue(1);
					cb.setValue(8, childX - parentX);
					cb.setValue(9, childY - parentY);
				}
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private void updateChildBounds(LayoutNode node)
	{
		// Places each child that isFixedLayout rejects. Its available size is capped by the
		// group's, it is moved to its anchor point, and then it is shifted by computeShift with
		// its own options.
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				if (!isFixedLayout(child))
				{
					BoundsBox bb = child.getBounds();
					bb.setAvailableWidth(MathHelper.min(bb.getMinWidth(), node.getBounds().getAvailableWidth()));
					bb.setAvailableHeight(MathHelper.min(bb.getMinHeight(), node.getBounds().getAvailableHeight()));
					int nx = child.getAlgorithm().getOptions().getAlignment();
					int ny = child.getAlgorithm().getOptions().getDirection();
					Point2D2 anchor = getAnchorPoint(child).copy();
					double anchorX = anchor.getX();
					double anchorY = anchor.getY();
					// For proportional children, direction 0 keeps the X origin unless 18 or 24 is
					// constrained, and alignment 0 keeps the Y origin unless 32 or 1 is
					// constrained.
					if (child.getAlgorithm().isProportional())
					{
						if (ny == 0 && !child.hasConstraint(18) && !child.hasConstraint(24))
						{
							anchorX = bb.getOriginX();
						}
						if (nx == 0 && !child.hasConstraint(32) && !child.hasConstraint(1))
						{
							anchorY = bb.getOriginY();
						}
					}
					bb.setPosition(new Point2D2(anchorX, anchorY));
					Point2D2 shift = computeShift(child, ny, nx).copy();
					bb.translate(shift.getX(), shift.getY());
				}
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private void moveChildrenBy(LayoutNode node)
	{
		// Moves linked children to the topmost bounds' position plus the offsets from
		// shiftChildren, scaled by that node's scale. For example, offset (40,20) with scale
		// (0.5,1) from (10,10) gives (30,30).
		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				if (isFixedLayout(child))
				{
					BoundsBox bb = child.getBounds();
					BoundsBox switchBB = getTopmostBounds(bb);
					Point2D2 sk = switchBB.getNode().getScale().copy();
					double skx = bb.getValue(8) * sk.getX();
					double sky = bb.getValue(9) * sk.getY();
					Point2D2 sofs = switchBB.getPosition().copy();
					bb.setPosition(new Point2D2(sofs.getX() + skx, sofs.getY() + sky));
				}
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	private SizeD getSize(LayoutNode node)
	{
		// A zero 61 or 15 value falls back to the default node's value.
		double w = node.getValue(61);
		if (w == 0)
		{
			w = node.getDefaultNode().getValue(61);
		}
		double h = node.getValue(15);
		if (h == 0)
		{
			h = node.getDefaultNode().getValue(15);
		}
		// A nonzero spacing replaces the raw size with LayoutGeometryHelper.scaleToRatio of it.
		if (getLayoutOptions().getSpacing() != 0)
		{
			return LayoutGeometryHelper.scaleToRatio(getLayoutOptions().getSpacing(), w, h);
		}

		return new SizeD(w, h);
	}

	private static SizeD computeBounds(LayoutNode node, SizeD initialSize)
	{
		// Resolves width with one set of keys and height with another. Each axis's offset comes
		// back through the one-element delta array and is written to bounds slot 0 or 1.
		double[] delta = {0};
		double w = computeDimension(node, initialSize.getWidth(), 61, 63, 18, 20, 24, 26, 8, 9, delta);
		node.getBounds().setValue(0, delta[0]);
		double h = computeDimension(node, initialSize.getHeight(), 15, 17, 32, 34, 1, 6, 10, 11, delta);
		node.getBounds().setValue(1, delta[0]);
		return new SizeD(w, h);
	}

	// Resolves one dimension from the node's values; offsetRef[0] receives the matching offset.
	private static double computeDimension(LayoutNode node, double initial, int rel, int size, int off1, int off2, int anchorNeg, int anchorPos, int sizeNeg, int sizePos, double[] offsetRef)
	{
		// The first matching branch wins. A constrained rel gives |size + rel|, with the offset
		// taken from the offsets, the negative anchor or the size value. Otherwise nonzero offsets
		// derive r from anchors, sizes or initial, then an anchor alone or with a size decides it,
		// then a size alone gives 0. Failing all of these, initial is used and deferred into rel.
		offsetRef[0] = 0;

		double r = 0;
		if (node.hasConstraint(rel))
		{
			r = MathHelper.abs(node.getValue(size) + node.getValue(rel));
			if (node.hasConstraint(off1) && node.getValue(off1) != 0 || node.getValue(off2) != 0)
			{
				offsetRef[0] += node.getValue(off2) + node.getValue(off1);
			}
			else if (node.hasConstraint(anchorNeg) && node.getValue(anchorNeg) != 0)
			{
				offsetRef[0] += node.getValue(anchorPos) + node.getValue(anchorNeg) - r;
			}
			else if (node.hasConstraint(sizeNeg) && node.getValue(sizeNeg) != 0)
			{
				// Here the offset subtracts half of r, where the anchor branch subtracts all of
				// it.
				offsetRef[0] += node.getValue(sizePos) + node.getValue(sizeNeg) - r / 2;
			}
		}
		else if (node.hasConstraint(off1) && node.getValue(off1) != 0 || node.getValue(off2) != 0)
		{
			if (node.hasConstraint(anchorNeg) && node.getValue(anchorNeg) != 0)
			{
				r = MathHelper.abs(node.getValue(anchorNeg) + node.getValue(anchorPos) - (node.getValue(off1) + node.getValue(off2)));
			}
			else if (node.hasConstraint(sizeNeg) && node.getValue(sizeNeg) != 0)
			{
				r = MathHelper.abs((node.getValue(sizeNeg) + node.getValue(sizePos) - (node.getValue(off1) + node.getValue(off2))) * 2);
			}
			else
			{
				// For example, initial 100, offsets 10 and 5 and anchorPos 0 give r 85 and an
				// offset of 15.
				r = MathHelper.abs(initial - (node.getValue(off1) + node.getValue(off2)) + node.getValue(anchorPos));
			}
			offsetRef[0] = node.getValue(off2) + node.getValue(off1);
		}
		else if (node.hasConstraint(anchorNeg) && node.getValue(anchorNeg) != 0)
		{
			if (node.hasConstraint(sizeNeg) && node.getValue(sizeNeg) != 0)
			{
				r = MathHelper.abs((node.getValue(sizeNeg) + node.getValue(sizePos) - (node.getValue(anchorNeg) + node.getValue(anchorPos))) * 2);
				offsetRef[0] = MathHelper.abs((node.getValue(sizeNeg) + node.getValue(sizePos)) * 2 - (node.getValue(anchorNeg) + node.getValue(anchorPos)));
			}
			else
			{
				r = MathHelper.abs(node.getValue(anchorNeg) + node.getValue(anchorPos));
			}
		}
		else if (node.hasConstraint(sizeNeg) && node.getValue(sizeNeg) != 0)
		{
			r = 0;
			offsetRef[0] = node.getValue(sizeNeg);
		}
		else
		{
			r = initial;
			node.setValueDeferred(rel, r);
		}

		return r;
	}

	private static Rectangle2 getNeighborBounds(LayoutNode node, LayoutNode exclude)
	{
		// Bounds every child except exclude, using the smallest slot 0 and 1 values plus each
		// child's extent, which is the smaller of its size and its available size. Children at
		// (10,20) 30x40 and (50,5) 20x10 give minX 10, minY 5, x 60, y 55 and Rectangle2(10, 5,
		// 70, 60). No children, or only exclude, give an empty Rectangle2.
		if (node.getChildren().size() == 0)
		{
			return new Rectangle2();
		}

		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;

		Iterator iterator = node.getChildren().iterator();
		try
		{
			while (iterator.hasNext())
			{
				LayoutNode child = (LayoutNode)iterator.next();
				if (child != exclude)
				{
					minX = MathHelper.min(minX, child.getBounds().getValue(0));
					minY = MathHelper.min(minY, child.getBounds().getValue(1));
				}
			}
		}
		finally
		{
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		double x = 0, y = 0;
		if (minX != Double.MAX_VALUE && minY != Double.MAX_VALUE)
		{
			Iterator iterator1 = node.getChildren().iterator();
			try
			{
				while (iterator1.hasNext())
				{
					LayoutNode child = (LayoutNode)iterator1.next();
					if (child != exclude)
					{
						BoundsBox bb = child.getBounds();
						double ex = MathHelper.min(bb.getWidth(), bb.getAvailableWidth());
						double ey = MathHelper.min(bb.getHeight(), bb.getAvailableHeight());
						double w = bb.getValue(0) - minX + ex;
						x = MathHelper.max(x, w);
						double h = bb.getValue(1) - minY + ey;
						y = MathHelper.max(y, h);
					}
				}
			}
			finally
			{
				if (TypeConverter.isInstanceOf(iterator1, IDisposable.class))
				{
					((IDisposable)iterator1).dispose();
				}
			}
			return new Rectangle2(minX, minY, minX + x, minY + y);
		}
		return new Rectangle2();
	}

	private double getConstraintValue(LayoutNode node, LayoutNode exclude, Constraint constraint)
	{
		// In reference mode 1 the value may come from grid spacing or callout scaling before it
		// falls back to the computed value. Other modes read the raw value of the reference type.
		if (constraint.getReferenceMode() == 1)
		{
			LayoutNode renderNode = node.getParent();
			int attrType = constraint.getType();
			if (LayoutGeometryHelper.isSizeConstraint(constraint.getReferenceType()) && (attrType == 32 || attrType == 18) && renderNode != null && TypeConverter.isInstanceOf(renderNode.getAlgorithm(), GridLayoutAlgorithm.class))
			{
				// For a grid parent, spacing comes from slot 10 for a 61 reference and from slot
				// 11 otherwise. It is returned only if nonzero and leaving out exclude shrinks the
				// children's box on that axis.
				int spacingProp = (constraint.getReferenceType() == 61 ? 10 : 11);
				double spacing = node.getBounds().getValue(spacingProp);
				Rectangle2 paddingBounds = getNeighborBounds(node, exclude).copy();
				Rectangle2 groupBounds = getNeighborBounds(node, null).copy();
				boolean firstChild = attrType == 18
					? paddingBounds.getWidth() < groupBounds.getWidth()
					: paddingBounds.getHeight() < groupBounds.getHeight();
				if (spacing != 0 && firstChild)
				{
					return spacing;
				}
			}
			else if (LayoutGeometryHelper.isSizeConstraint(constraint.getReferenceType()) && renderNode != null && TypeConverter.isInstanceOf(renderNode.getAlgorithm(), CalloutLayoutStrategy.class))
			{
				// For a callout parent, slots 13 and 14, filled by layout, scale the reference
				// value.
				int anchorAttr = (constraint.getReferenceType() == 61 ? 13 : 14);
				double spacing = node.getBounds().getValue(anchorAttr);
				if (spacing != 0)
				{
					return node.getValue(constraint.getReferenceType()) * spacing;
				}
			}
			return node.getComputedValue(constraint.getReferenceType());
		}
		return node.getValue(constraint.getReferenceType());
	}

	private static Point2D2 getAnchorPoint(LayoutNode node)
	{
		// Adds a centering offset to slots 0 and 1. Auto-size nodes use half the unused available
		// space, so available 100 and used 60 give 20. Proportional nodes use half of width minus
		// used, but only when that is negative.
		BoundsBox bb = node.getBounds();
		double usedX = 0, usedY = 0;
		if (node.getAlgorithm().isAutoSize())
		{
			usedX = (bb.getAvailableWidth() - bb.getUsedWidth()) / 2;
			usedY = (bb.getAvailableHeight() - bb.getUsedHeight()) / 2;
		}
		else if (node.getAlgorithm().isProportional())
		{
			usedX = MathHelper.min(0, (bb.getWidth() - bb.getUsedWidth()) / 2);
			usedY = MathHelper.min(0, (bb.getHeight() - bb.getUsedHeight()) / 2);
		}
		return new Point2D2(usedX + bb.getValue(0), usedY + bb.getValue(1));
	}

	private BoundsBox getTopmostBounds(BoundsBox bb)
	{
		// Starts from the linked bounds and climbs parents while both the current node and its
		// parent auto-size. The result is null when there is no link.
		BoundsBox pbb = bb.getLinkedBounds();
		if (pbb != null)
		{
			LayoutNode parent = pbb.getNode().getParent();
			while (pbb.getNode().getAlgorithm().isAutoSize() && parent != null && parent.getAlgorithm().isAutoSize())
			{
				pbb = parent.getBounds();
				parent = parent.getParent();
			}
		}
		return pbb;
	}

	private static boolean isFixedLayout(LayoutNode node)
	{
		return node.getBounds().isLinked() && node.getBounds().getLinkedBounds() != null;
	}

	private CompositeLayoutOptions getLayoutOptions()
	{
		// The cast throws ClassCastException if getOptions returns another type.
		return (CompositeLayoutOptions)getOptions();
	}
}

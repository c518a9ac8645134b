/*
 * Lays out a math block in two passes that share this object's state. prepare resolves the fixed
 * and variable sizes and halves the script heights into offsets. generateFor then reflows,
 * reserves space and, in display style, shares the available size among the metrics items
 * (layoutFloats). It builds a ColumnLayout of fragments and returns them as render items, with
 * optional leading and trailing line boxes around them. layoutContent later draws that same
 * ColumnLayout into a canvas that is created lazily, writes any pending items and the padding and
 * edge instructions, then drops the canvas. Edge flags and limits gathered between the passes are
 * cleared by resetFlags at the end of each pass.
 */
package com.aspose.p6a2feef8.pafdec700.layout;

import com.aspose.engine.Enumerator;
import com.aspose.engine.ListEnumerator;
import com.aspose.engine.RenderItem;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.Box;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.Edge;
import com.aspose.p6a2feef8.pafdec700.Element2;
import com.aspose.p6a2feef8.pafdec700.FlowBlock;
import com.aspose.p6a2feef8.pafdec700.Fragment;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.IntPair;
import com.aspose.p6a2feef8.pafdec700.ItemAdapter;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.Layoutable;
import com.aspose.p6a2feef8.pafdec700.Reflow;
import com.aspose.engine.flow.SentinelContext;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.p6a2feef8.pafdec700.Visitor;
import com.aspose.engine.attributes.Extent;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.engine.nodes.layout.items.IMathRenderer;
import com.aspose.engine.nodes.layout.lines.LayoutItem;
import com.aspose.engine.nodes.properties.ValueSetter;
import com.aspose.drawing.nodes.style.Length;
import com.aspose.drawing.nodes.style.Marker;
import com.aspose.drawing.nodes.style.PercentValue;
import com.aspose.drawing.nodes.style.Visibility;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.Tracked;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.lang.TypeCasts;

public class MathLayout extends FlowBlock
	implements Layoutable
{
	/**
	 * Column builder created in generateFor (and temporarily in layoutFloats); layoutContent and
	 * resolveValue read it, so layoutContent depends on generateFor having run first.
	 */
	private ColumnLayout boxBuilder;
	/**
	 * Returned by newEndMarker; layoutFloats replaces it with a fresh Metrics for the slot after a
	 * resizing pass or a height update.
	 */
	private Metrics metrics = null;
	/**
	 * Created by getCanvas on first use in a pass, and set to null at the end of layoutContent and
	 * in reset; emit ignores items while it is null.
	 */
	BlockContainer canvas;
	/**
	 * Descent cached from metrics when not in display style; it is computed only while it is 0.0,
	 * so reset zeroes it to force a new value. resolveValue returns it truncated for code 11.
	 */
	private double ratio;
	/**
	 * Starts true; prepare clears it when not in display style and the first node's kind is not 9,
	 * and generateFor then reserves at least the ascent.
	 */
	private boolean simple = true;
	/**
	 * The four edge flags are set only when markBorderNone or setPadding receive a null extent,
	 * and layoutContent passes them to the writers only when the slot has scripts.
	 */
	private boolean leftEdgeEmpty;
	private boolean rightEdgeEmpty;
	private boolean topEdgeEmpty;
	private boolean bottomEdgeEmpty;
	/**
	 * Set by setOutline and passed to writeThrowWhile at the end of layoutContent; resetFlags
	 * clears both.
	 */
	private Extent upperLimit;
	private Extent lowerLimit;
	/**
	 * Half the measured superscript and subscript heights (integer division, so 15 gives 7), or 0
	 * without scripts.
	 */
	private int topOffset;
	private int bottomOffset;
	/**
	 * Items recorded by addPendingItem, created on first use and emptied after layoutContent
	 * writes them.
	 */
	private List<PendingItem> pendingItems;
	private LayoutContext renderer;
	/**
	 * First value of the reflow result, copied onto each new canvas.
	 */
	private int extraHeight;
	
	public MathLayout (IMathRenderer parent)
	{
		super (parent);
		metrics = new Metrics (parent);
	}
	
	public IMathRenderer getSlot ()
	{
		return (IMathRenderer)parent;
	}
	public Metrics newEndMarker()
	{
		return metrics;
	}

	@Override
	public void prepare()
	{
		// Both sizes are resolved again in layoutContent after the centering markers change.
		fixedSize = getSlot().getRenderContext().horizontalSetter.resolve (this);
		variableSize = getSlot().getRenderContext().verticalSetter.resolve (this);
		
		if (getSlot().hasScripts())
		{
			topOffset = getSlot().getScripts().getSuperscript().getLayout().measure(this) / 2;
			bottomOffset = getSlot().getScripts().getSubscript().getLayout().measure(this) / 2;
		}
		else
		{
			topOffset = 0;
			bottomOffset = 0;
		}
		
		if (!getSlot().isDisplayStyle() && getSlot().getFirstNode().locate(this).getKind() != 9)
		{
			simple = false;
		}
	}

	/**
	 * Called at the end of generateFor and layoutContent, so flags from one pass never leak into
	 * the next.
	 */
	private void resetFlags()
	{
		leftEdgeEmpty = false;
		rightEdgeEmpty = false;
		topEdgeEmpty = false;
		bottomEdgeEmpty = false;
		upperLimit = null;
		lowerLimit = null;
	}

	public int newTrueMarker()
	{
		return topOffset;
	}

	public int getBoundSource()
	{
		return bottomOffset;
	}

	public int getExtendsCode()
	{
		return extraHeight;
	}

	@Override
	public List<RenderItem> generateFor(Constraints constraints, int rule)
	{
		// The reflow result only overwrites extraHeight when it differs from (0, initialSize);
		// with initialSize 200 and a result of (12, 200), extraHeight becomes 12, while (0, 200)
		// keeps the previous value.
		int initialSize = getLayoutSource().getContent().getSizing().getMaxSize();
		IntPair reflowResult = new Reflow(1, 1, constraints, rule, this).reflow(0, 1, initialSize);
		if (reflowResult.getSecond() != initialSize || reflowResult.getFirst() != 0)
		{
			extraHeight = reflowResult.getFirst();
		}
		
		List list = new List();
		limit = (constraints.getLimit());
		
		// Compute the sizing
		if (getSlot().getFirstNode().locate(this).getKind() != 9)
		{
			reserveSpaceFor(getSlot().getFirstNode().locate(this).getValue().measure(this));
		}
		else
		{
			if (!getSlot().isDisplayStyle())
			{
				ItemAdapter.adapt(getSlot().getRootItem().getSource()).applySpacing(this, getSlot().getGapSize());
			}
			fitToLimit();
		}
		
		int ascent = metrics.computeAscent(this);
		
		// When the block is not simple, the offset is raised to the ascent if it is smaller.
		if (!simple && ascent > getOffset())
		{
			reserveSpaceFor(ascent);
		}
		
		// The space left between the available area and the size used so far.
		int slack = limit - getTotalSize();
		
		// Runs the full layout only when the offset exceeds the slack; with limit 500 and total
		// 420 the slack is 80, so an offset of 100 triggers it.
		if (getOffset() > slack)
		{
			ItemAdapter.adapt( getSlot().getRootItem().getSource()).applyLayout(this, getSlot().getBaseline(), getOffset(), constraints.getLimit(), getSlot().getGapSize());
		}
		
		if (!getSlot().isDisplayStyle() && ratio == 0.0)
		{
			ratio = metrics.computeDescent(this);
		}
		// The leading bound check is emitted only while handled is false; with scripts, handled is
		// then set true so later calls take the scripts prefix path without it.
		if (!handled)
		{
			emitBoundCheckA(list, rule);
		}
		
		if (getSlot().hasScripts())
		{
			emitChecksPrefix(list, !handled);
			handled = true;
			emitBoundChecks(constraints);
		}
		
		if (getSlot().isDisplayStyle())
		{
			// The ColumnLayout that layoutFloats builds is replaced just below, so only its
			// effects on item lengths and metrics carry over.
			layoutFloats(constraints, rule);
		}
		boxBuilder = new ColumnLayout(this);
		Constraints innerConstraints = new Constraints(0);
		innerConstraints.setLimit(constraints.getLimit());
		innerConstraints.inherit(constraints);
		List fragments = boxBuilder.buildItems(innerConstraints, rule);
		
		Enumerator enumerator = new ListEnumerator<>(fragments);
		// Each fragment's context is collected before flushAll moves the fragments into the result
		// list.
		while (enumerator.hasNext())
		{
			collectFragment(((Fragment) enumerator.next()).getContext());
		}
		
		flushAll(fragments, list);
		
		// Keeps the offset at or above the ascent, and always assigns the ascent for a first node
		// of kind 9.
		if (getSlot().getFirstNode().locate(this).getKind() == 9
			|| getOffset() < newEndMarker().computeAscent(this)
		)
		{
			assignSlot(newEndMarker().computeAscent(this));
		}
		
		
		// Both this block's own state and the inner constraints' totals are added, so the caller
		// sees the combined offset and boundary.
		constraints.addOffset(getPrivateState());
		constraints.addOffset(innerConstraints.getOffsetValue());
		constraints.addBoundary(getAbstractState());
		constraints.addBoundary(innerConstraints.getSpanValue());
		if (getSlot().hasScripts())
		{
			emitChecksSuffix(list, true);
		}
		emitBoundCheckB(list, rule);
		// A leading line box is inserted at index 0 only when the constraints are still open; the
		// trailing one is appended whenever its merged kind is not 9.
		if (!constraints.isClosed())
		{
			int kind = com.aspose.engine.serialization.ValueMerger.merge( getSlot().getTopSpace(), innerConstraints.getTopLimit());
			if (kind != 9)
			{
				list.insertItem(0, new com.aspose.p6a2feef8.pafdec700.LineBox(getSentinel(), 0, -Element2.MIN_VALUE, kind, constraints));
			}
		}
		int kind = com.aspose.engine.serialization.ValueMerger.merge( getSlot().getBottomSpace(), innerConstraints.getBottomLimit());
		if (kind != 9)
		{
			list.addItem(new com.aspose.p6a2feef8.pafdec700.LineBox(getSentinel(), 0, -Element2.MIN_VALUE, kind, constraints));
		}
		
		setDone(true);
		resetFlags();
		return list;
	}
	
	private void layoutFloats(Constraints constraints, int rule)
	{
		// The guard lets only one MathLayout at a time own the resizing; a layout that fails to
		// claim it only sums the extents and sets the space, and the finally block releases the
		// claim on every path, including the early returns.
		LayoutGuard scope = createScope();
		try
		{
			// With no items nothing is resized and metrics is kept as is.
			int count = newEndMarker().getCount();
			if (count == 0)
			{
				return;
			}
			
			boolean hasOwnNode = getSlot().getFirstNode().locate(this).getKind() != 9;
			int size ;
			if (hasOwnNode)
			{
				size = getSlot().getFirstNode().locate(this).getValue().measure(this);
			}
			else
			{
				// Without an own length, lay out in the available area
				size = constraints.getLimit();
			}
			
			boxBuilder = new ColumnLayout(this);
			Constraints innerConstraints = new Constraints(0);
			innerConstraints.setLimit(size);
			innerConstraints.inherit(constraints);
			// The built items are discarded; the call runs the column build against the inner
			// limit of size.
			boxBuilder.buildItems(innerConstraints, rule);
			
			// Items whose extent is known take part in the resizing below.
			List fittedItems = new List();
			
			// Local sum of the sizes of the fitted items; it shadows the inherited field of the
			// same name.
			int fixedSize = 0;
			if (scope.isOwned())
			{
				newEndMarker().beginPass(this);
				int l = newEndMarker().getHeight(this);
				// When the own length differs from a height that is not fixed, the height is
				// updated and the pass ends here with fresh metrics, so resizing waits for a later
				// call.
				if (hasOwnNode && !newEndMarker().isFixed(this) && size != l)
				{
					newEndMarker().updateHeight(this, size);
					metrics = new Metrics(getSlot());
					return;
				}
				
				int k = newEndMarker().computeStep(this, size);
				
				boolean flag1 = metrics.isCompact (this);
				if (size > l + k && flag1)
				{
					metrics.adjustStart(this, size);
				}
				
				// From here size is the room left after the marker height.
				size -= newEndMarker().getHeight(this);
				
				for (int i = 1; i <= count; i++)
				{
					LayoutItem hashFloat = newEndMarker().getItem(i);
					if (!hashFloat.getContainer().isHidden() || hashFloat.getContainer().measure(this) == 0)
					{
						PercentValue rational = TypeCasts.cast(hashFloat.getContainer(), PercentValue.class);
						if (rational != null)
						{
							// A percent is converted against the remaining size: 25% of 400 gives
							// 100.
							int length = TypeCasts.toInt(rational.getPercent() / 100.0 * size, 14);
							int maxLength = length;
							Extent extent = hashFloat.getExtent();
							int extentLength = 0;
							
							if (extent != null)
							{
								// With an extent of min 120, size 150 and max 300 and a length of
								// 100, the min exceeds the length, so the length becomes 150, the
								// max stays 300 and the min is 120.
								length = extent.getMin() > length ? extent.getSize() : length;
								maxLength = extent.getMax() > length ? extent.getMax() : length;
								extentLength = extent.getMin();
							}
							hashFloat.setExtent(Extent.of(extentLength, length, maxLength));
						}
						
						Extent extent = hashFloat.getExtent();
						if (extent != null)
						{
							// An extent that is not fixed and has size -1 gets an equal share of
							// the inner limit: with 4 items and a limit of 400, each gets 100.
							if (!extent.isFixed() && extent.getSize() == -1)
							{
								// Undefined size: share the available area evenly
								hashFloat.setExtent(Extent.of(TypeCasts.toInt(1.0F / count * innerConstraints.getLimit(), 13)));
							}
							fittedItems.addItem(hashFloat);
							fixedSize += hashFloat.getExtent().getSize();
						}
						else if (hashFloat.baseSize == 0)
						{
							hashFloat.setLength(Length.ofValue(0.0));
						}
					}
				}
			}
			else
			{
				// Sum of the lower bounds of the items
				int third = 0;
				// The maximum amount of size the items can occupy
				int fourth = 0;
				
				for (int i = 1; i <= count; i++)
				{
					LayoutItem item = newEndMarker().getItem(i);
					
					if (item.getExtent() == null)
					{
						item.setExtent(Extent.of(item.baseSize));
					}
					third += item.getExtent().getMin() + item.extraSpace;
					fourth += item.getExtent().getSize() + item.extraSpace;
				}
				
				if (getSlot().getFirstNode ().locate(this).getKind() != 9
					&& !TypeCasts.isInstance(getSlot().getFirstNode ().locate(this), PercentValue.class)
				)
				{
					// With an own length of 80 and a lower-bound sum of 100, the height is 100,
					// and the maximum is raised to at least that height.
					int height = MathHelper.max(getSlot().getFirstNode ().locate(this).getValue().measure(this), third);
					if (fourth < height)
					{
						fourth = height;
					}
					assignSlot(height);
					constraints.setSpace(Extent.of(height, fourth, fourth));
				}
				else
				{
					// Autosize
					if (size == 0 || newEndMarker().computeAscent(this) > size)
					{
						size = newEndMarker().computeAscent(this);
					}
					
					size = third > size ? third : size;
					
					if (getSlot().hasScripts ())
					{
						// With scripts, the leading and trailing padding are added on top of the
						// content size.
						size += getSlot().getPadding().getLeadingSize(false) + getSlot().getPadding().getTrailingSize (false);
					}
					assignSlot(size);
					constraints.setSpace(Extent.of(third, size, size));
				}
			}
			
			
			if (scope.isOwned())
			{
				boolean hasSpace = size > 0;
				double ratio = 0;
				// Determine the ratio
				if (hasSpace)
				{
					// The ratio is the remaining size over the summed item sizes, 0 when that sum
					// is 0; 300 over 400 gives 0.75.
					ratio = fixedSize == 0 ? 0 : TypeCasts.toDouble(Integer.valueOf(size), 9) / fixedSize;
					
					// A ratio below 1 means items whose extent cannot change
					// keep their length and leave the resizing
					if (ratio < 1.0)
					{
						int index = 0;
						while (index < fittedItems.size())
						{
							LayoutItem item = (LayoutItem) fittedItems.get_Item(index);
							
							Extent hashExtent = item.getExtent();
							// An item whose min equals its max cannot shrink, so it keeps its min
							// as a fixed length and leaves the pool; the decrement followed by the
							// increment keeps the index on the next item after the removal.
							if (hashExtent.getMin() == hashExtent.getMax())
							{
								int fixedLength = hashExtent.getMin();
								item.setLength(Length.ofUnit (fixedLength, "mpt"));
								
								// Update the remaining quantities
								size -= fixedLength;
								fixedSize -= fixedLength;
								fittedItems.removeAt(index);
								index--;
							}
							index++;
						}
						
						ratio = fixedSize == 0 ? 0 : TypeCasts.toDouble(Integer.valueOf(size), 9) / fixedSize;
					}
				}
				
				
				for (LayoutItem item : (List<LayoutItem>) fittedItems)
				{
					boolean fixedRecomputation = false;
					int fixedSizeValue = 0;
					Extent extent = item.getExtent();
					if (hasSpace)
					{
						// With an own node and room to spare, every fitted item is stretched by
						// the ratio.
						if (ratio > 1.0 && hasOwnNode)
						{
							// stretch the item when the
							// height is fixed
							fixedSizeValue = TypeCasts.toInt(extent.getSize() * ratio, 14);
						}
						else if (size < fixedSize)
						{
							fixedSizeValue = TypeCasts.toInt(extent.getSize() * ratio, 14);
							
							// Set size based on lower bound
							if (fixedSizeValue < extent.getMin())
							{
								fixedSizeValue = extent.getMin();
								fixedRecomputation = true;
							}
						}
						else
						{
							fixedSizeValue = extent.getSize();
						}
					}
					else
					{
						fixedSizeValue = extent.getSize();
					}
					
					size -= fixedSizeValue;
					fixedSize -= extent.getSize();
					
					if (fixedRecomputation)
					{
						ratio = fixedSize == 0 ? 0 : TypeCasts.toDouble(Integer.valueOf(size), 9) / fixedSize;
					}
					
					// When the total size is negative and there is no own node, each length is
					// capped at the constraint limit.
					if (getTotalSize () < 0)
					{
						int availableSize = constraints.getLimit();
						if (fixedSizeValue > availableSize && !hasOwnNode)
						{
							fixedSizeValue = availableSize;
						}
						item.setLength( Length.ofUnit( fixedSizeValue, "mpt"));
					}
					else if (true)
					{
						item.setLength(Length.ofUnit (fixedSizeValue, "mpt"));
					}
				}
			}
			
			metrics = new Metrics(getSlot());
		}
		finally
		{
			if (scope != null)
			{
				scope.dispose();
			}
		}
	}

	@Override
	protected LayoutContext getSentinel()
	{
		if (renderer == null)
		{
			renderer = new SentinelContext(this, 0);
		}
		return renderer;
	}

	/**
	 * The box is added to the canvas at once, so a canvas must exist; the item itself is written
	 * later by layoutContent at the final baseline.
	 */
	void addPendingItem(LayoutItem item, BlockContainer box, int index)
	{
		addToBuilder(box);
		
		if (pendingItems == null)
		{
			pendingItems = new List();
		}
		pendingItems.addItem(new PendingItem(item, box, index));
	}

	@Override
	public <T> void layoutContent(Target2<T> target, Constraints constraints)
	{
		getCanvas(null);
		prepareBlock();
		
		if (constraints.getSize() != 0)
		{
			emitDouble(0.0, Extent.of(constraints.getSize()));
		}
		
		// Center the content when both markers are set
		if (TypeCasts.isInstance(getSlot().getRenderContext().leftMarker, Marker.class)
			&& TypeCasts.isInstance(getSlot().getRenderContext().rightMarker, Marker.class)
		)
		{
			int size1 ;
			if (getSlot().getFirstNode().locate(this).getKind() == 9)
			{
				// Autosize
				size1 = newEndMarker().computeAscent(this) + getSlot().getPadding().getLeadingSize(false) + getSlot().getPadding().getTrailingSize(false);
			}
			else
			{
				// Fixed size
				size1 = getOffset();
			}
			
			int value = (getCapacity() - size1) / 2;
			if (value < 0) value = 0;
			Length length = Length.ofValue(value);
			((ValueSetter)getSlot().getRenderContext().horizontalSetter).set(getSlot().getRenderContext().leftMarker, length);
			((ValueSetter)getSlot().getRenderContext().verticalSetter).set(getSlot().getRenderContext().rightMarker, length);
			
			fixedSize = getSlot().getRenderContext().horizontalSetter.resolve (this);
			variableSize = getSlot().getRenderContext().verticalSetter.resolve (this);
		}
		
		int baseline = 0;
		int offset = getSlot().getRenderContext().horizontalSetter.resolve (this);
		
		// Render the items
		Constraints innerConstraints = new Constraints(0);
		// The inner limit is this block's offset, and the baseline is the number of items the
		// builder processed.
		innerConstraints.setLimit(getOffset());
		boxBuilder.setOffset(offset);
		boxBuilder.layoutSequence(target, innerConstraints);
		baseline += boxBuilder.getProcessedCount();
		canvas.setBaseline(baseline);
		if (pendingItems != null)
		{
			Enumerator pendingEnum = new ListEnumerator<>(pendingItems);
			while (pendingEnum.hasNext())
			{
				PendingItem item = (PendingItem) pendingEnum.next();
				// Each pending item is written with its box's negated span and its container's
				// measured length, all at the same baseline.
				InstructionWriter.writeInstruction(item.box, item.item.getBox(), this, item.index, -item.box.getSpan(), item.item.getContainer().measure(this), baseline);
			}
			pendingItems.clear();
		}
		
		if (getSlot().hasScripts())
		{
			InstructionWriter.writeReferencesUnless(canvas, getSlot().getPadding(), leftEdgeEmpty, rightEdgeEmpty, false, false, this);
			InstructionWriter.writeKeywordClasses(canvas, getSlot().getPadding(), topEdgeEmpty, bottomEdgeEmpty, false, false, this);
		}
		
		InstructionWriter.writeInstructionWithOffsets(canvas, getSlot().getPadding(), this);
		InstructionWriter.writeSizes(canvas, getSlot().getPadding(), fixedSize, variableSize, this);
		InstructionWriter.writeNoOp(canvas, getSlot().getTopSpace(), getSlot().getBottomSpace());
		
		InstructionWriter.writeThrowWhile(canvas, constraints.getScale(), upperLimit, lowerLimit);
		flushCurrent();
		resetFlags();
		
		// Dropping the canvas makes the next getCanvas call start a new container for the next
		// pass.
		canvas = null;
		clearBlock();
	}

	@Override
	public Box getCanvas(Box canvas)
	{
		if (this.canvas == null)
		{
			this.canvas = new BlockContainer();
			this.canvas.setExtraHeight(extraHeight);
			canvasOwner.register(this.canvas);
			InstructionWriter.writeTry(this.canvas, getSlot().getAlignmentMode());
			this.canvas.setOffset(getOffset());
			setCurrentNode(this.canvas);
		}
		return this.canvas;
	}

	@Override
	public void emit(Box item)
	{
		// The item is cast to BlockContainer, so other Box types fail at this point.
		if (canvas != null)
		{
			canvas.addBlock((BlockContainer)item);
		}
	}

	void addToBuilder(BlockContainer item)
	{
		canvas.addBlock(item);
	}

	@Override
	public int adjustCount(int delta, Element2 element)
	{
		return 0;
	}

	@Override
	public void resetCount(Visitor visitor)
	{
	}

	@Override
	public Visibility packageNode()
	{
		return getSlot().getPackageEdge();
	}

	@Override
	public Visibility privateNode()
	{
		return getSlot().getPrivateEdge();
	}

	@Override
	public Visibility abstractNode()
	{
		return getSlot().getAbstractEdge();
	}

	public boolean isInterface()
	{
		return getSlot().isDisplayStyle();
	}

	@Override
	public int resolveValue(int result, Node2 node)
	{
		// For a LayoutItem whose identity matches the variable size, code 5 gives the offset and
		// code 11 gives the builder's row value (0 if none) when in display style and synced, or
		// the truncated ratio otherwise; any other code gives 0. Nodes that are not matched answer
		// code 11 with the ratio and delegate every other code.
		if (TypeCasts.isInstance(node, LayoutItem.class) && node.getIdentity() == getVariableSize())
		{
			switch (result)
			{
				case 5:
					return getOffset();
				case 11:
					if (boxBuilder != null && isInterface() && ((LayoutItem)node).isSynced())
					{
						Object value = boxBuilder.lookupRowValue(node);
						return value == null ? 0 : TypeCasts.castTo(value, int.class).intValue();
					}
					else
					{
						return TypeCasts.toInt(ratio, 14);
					}
			}
			return 0;
		}
		else
		{
			switch (result)
			{
				case 11:
					return TypeCasts.toInt(ratio, 14);
			}
			return super.resolveValue(result, node);
		}
	}

	@Override
	public void setOutline(Edge edge, Extent limit)
	{
		// Edge.BEFORE sets the upper limit; every other edge sets the lower limit.
		if (Edge.BEFORE == edge)
		{
			upperLimit = limit;
		}
		else
		{
			lowerLimit = limit;
		}
	}

	@Override
	public void markBorderNone(Edge edge, Extent e1)
	{
		// A non-null extent leaves the flags unchanged, so a flag, once set, stays set until
		// resetFlags runs.
		if (e1 == null)
		{
			if (Edge.BEFORE == edge)
			{
				leftEdgeEmpty = true;
			}
			else
			{
				rightEdgeEmpty = true;
			}
		}
	}

	@Override
	public void setPadding(Edge edge, Extent e1)
	{
		if (e1 == null)
		{
			if (Edge.BEFORE == edge)
			{
				topEdgeEmpty = true;
			}
			else
			{
				bottomEdgeEmpty = true;
			}
		}
	}

	@Override
	public void reset()
	{
		// Clearing the ratio forces generateFor to take the descent from metrics again.
		super.reset();
		canvas = null;
		ratio = 0;
	}

	static class PendingItem
	{
		LayoutItem item;
		BlockContainer box;
		int index;
		
		PendingItem(LayoutItem item, BlockContainer box, int index)
		{
			this.item = item;
			this.box = box;
			this.index = index;
		}
	}

	private LayoutGuard createScope()
	{
		return new LayoutGuard(this);
	}

	private static class LayoutGuard implements IDisposable
	{

		/**
		 * Shared by all instances, so at most one layout holds the claim at a time.
		 */
		@Tracked
		private static MathLayout owner;


		private MathLayout layout;
		private boolean owned;

		public LayoutGuard(MathLayout layout)
		{
			this.layout = layout;
			this.owned = claim(layout);
		}
	
		/**
		 * The claim succeeds when no one owns it or when the same layout claims it again, and
		 * fails for any other layout.
		 */
		public boolean claim(MathLayout owner)
		{
			if (LayoutGuard.owner == null)
			{
				LayoutGuard.owner = owner;
				return true;
			}
	
			if (!TypeUtil.referenceEquals(LayoutGuard.owner, owner))
			{
				return false;
			}
	
			MathLayout.LayoutGuard.owner = owner;
			return true;
		}
	
		/**
		 * The claim is cleared only when the owner is this guard's own layout, so a guard that
		 * failed to claim leaves the current owner in place.
		 */
		public void release()
		{
			if (TypeUtil.referenceEquals(layout, owner))
			{
				owner = null;
			}
		}

		public boolean isOwned()
		{
			return owned;
		}

		@Override
		public void dispose()
		{
			if (owner != null)
			{
				release();
			}
		}
	}
}

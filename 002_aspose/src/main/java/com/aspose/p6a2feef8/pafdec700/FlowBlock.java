/*
 * Lays out a block whose child layouts are generated one after another under a size limit, and
 * produces a flat list of render elements. The list holds an optional forced break-before, then
 * leading space, border and padding, then each child's elements with recovery break points between
 * them, then trailing padding, border and space, and an optional forced break-after. generateCode
 * drives this through copyContext, generateChild, fitToLimit and BranchMerger, and stops early
 * when a child ends on glue that can be deferred. mergeChildren later rewraps the elements, hands
 * runs owned by other fragments back to them and frames the result with flag nodes built from
 * catchCount and finallyCount, which adjustCount and resetCount maintain. The limit, the fixed and
 * variable sizes and the slot read by getOffset are state shared by these steps, and started and
 * handled keep the break-before and the leading edge to a single emission until reset clears them.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.layout.areas.BlockParent;
import com.aspose.drawing.internal.Box;
import com.aspose.render.layout.LengthContext;
import com.aspose.p6a2feef8.pafdec700.layout.MathLayout;
import com.aspose.layout.managers.inline.NestedLayout;
import com.aspose.p6a2feef8.pafdec700.layout2.ParagraphLayout;
import com.aspose.p6a2feef8.pafdec700.layout2.ParagraphLayout2;
import com.aspose.engine.attributes.Extent;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.layout.nodes.flow.Attachable;
import com.aspose.layout.nodes.flow.BoxNode;
import com.aspose.layout.nodes.flow.ContainerNode;
import com.aspose.layout.nodes.flow.FrameNode;
import com.aspose.engine.nodes.layout.lines.LayoutItem;
import com.aspose.engine.nodes.layout.lines.ParentContext;
import com.aspose.layout.nodes.properties.BreakableNode;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.drawing.nodes.style.PercentValue;
import com.aspose.layout.nodes.properties.SpaceProperty;
import com.aspose.drawing.nodes.style.Visibility;
import com.aspose.layout.util.ListUtil;
import com.aspose.engine.serialization.ValueMerger;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Base for layouts that generate the elements of their child layouts in sequence within a size limit.
*/
public abstract class FlowBlock extends HuffmanDecoder implements BlockLayout
{
	

	/**
	 * Area that emit adds instructions to; after each addition flushCurrent passes the whole area
	 * on to the parent, and flushCurrent does nothing while it is null.
	 */
	protected BlockParent currentNode;
	/**
	 The scale multiplier applied to scaled counts.
	*/
	protected int scale;
	/**
	 The count accumulated for the leading side.
	*/
	protected int catchCount;
	/**
	 The count accumulated for the trailing side.
	*/
	protected int finallyCount;
	/**
	 The elements that range contexts index into.
	*/
	protected List<Element2> children;
	/**
	 A flag specifying whether generation has been started.
	*/
	protected boolean started;
	/**
	 A flag specifying whether the leading space, borders and padding have been generated.
	*/
	protected boolean handled;
	/**
	 The maximum size allowed for this block.
	*/
	protected int limit;
	/**
	 The fixed size of this fragment.
	*/
	protected int fixedSize;
	/**
	 The variable size of this fragment.
	*/
	protected int variableSize;
	

	protected int requiredSize;
	

	/**
	 * Created lazily by getSentinel and then reused, so every border, padding, space and break
	 * element this block emits shares one context object.
	 */
	private LayoutContext sentinel;
	

	/**
	 * Value returned by getOffset. fitToLimit writes the remaining room into it and
	 * reserveSpaceFor writes the reserved extent into it.
	 */
	private int slot;
	
	private int getSlot()
	{
		return slot;
	}
	
	private void setSlot(int value)
	{
		slot = value;
	}
	
	/**
	 Initializes a new instance of the {@link FlowBlock FlowBlock} class.
	 @param node The node associated with this fragment.
	*/
	public FlowBlock(Node2 node)
	{
		super(node);
		setGeneratesBlockArea(true);
	}
	
	/**
	 The area that collects the blocks added to this layout.
	*/
	protected BlockParent getCurrentNode()
	{
		return currentNode;
	}
	
	protected void setCurrentNode(BlockParent value)
	{
		currentNode = value;
	}
	
	/**
	 Adds a block of the computed size to the parent when that size is not zero.
	 @param relative The value the size is computed from.
	 @param extent The extent the size is computed from.
	*/
	public void emitDouble(double relative, Extent extent)
	{
		// The block goes straight to the parent rather than into the current node. A computed size
		// of zero emits nothing.
		int size = InstructionWriter.computeOffset(relative, extent);
		
		if (size != 0)
		{
			BlockContainer blockContainer = new BlockContainer();
			blockContainer.setInnerHeight(size);
			parent.emit(blockContainer);
		}
	}
	
	protected void appendInstruction(Box instruction, BlockParent currentNode)
	{
		// The cast means any Box that is not a BlockContainer fails here. flushCurrent then
		// re-emits the whole current node to the parent after every single addition.
		currentNode.addChild((BlockContainer)instruction);
		flushCurrent();
	}
	
	/**
	 Appends the specified instruction to this fragment.
	 @param instruction The instruction to append.
	*/
	@Override
	public void emit(Box instruction)
	{
		appendInstruction(instruction, getCurrentNode());
	}
	
	protected void flushCurrent()
	{
		if (getCurrentNode() != null)
		{
			parent.emit(getCurrentNode());
		}
	}
	
	/**
	 Gets a fragment context suitable for use by internal elements.
	*/
	protected LayoutContext getSentinel()
	{
		// The field is read into a local and assigned only when null, so the first call creates
		// the WrappedContext and later calls return that same instance.
		LayoutContext sentinel = this.sentinel;
		if (sentinel == null)
		{
			this.sentinel = sentinel = new WrappedContext(this, null);
		}
		
		return sentinel;
	}
	
	/**
	 Calculates a scaled size.
	 @param size The size.
	 @return The scaled size.
	*/
	protected int scaledSize(int size)
	{
		// Divides the size by scale as a float, rounds it and converts it back. With size 27 and
		// scale 10 the quotient is 2.7, which rounds to 3.
		return TypeConverter.toInt
		(
			MathHelper.round
			(
				TypeConverter.toFloat(size, 9) / scale
			), 14
		);
	}
	
	/**
	 Applies the limit to items within this block.
	*/
	protected int fitToLimit()
	{
		// Remaining room is the limit minus the fixed and variable sizes. With limit 100, fixed 30
		// and variable 50 the slot becomes 20. With limit 60 the delta is -20: the overflow is
		// reported with -20 and the slot is clamped to 0, which is also the returned value.
		int delta = limit - (fixedSize + variableSize);
		
		if (delta < 0)
		{
			ItemAdapter.adapt(getNode().getAgent().getBroadcaster()).reportOverflow
			(
				this, getNode().getName(), delta,
				getNode().getLocation()
			);
			
			delta = 0;
		}
		
		assignSlot(delta);
		return delta;
	}
	
	/**
	 Reserves the given extent within the limit, reducing the variable size when the limit is exceeded.
	*/
	protected int reserveSpaceFor(int extent)
	{
		// With limit 100, fixed 30, variable 50 and extent 40 the delta is -20. The overflow is
		// reported and variableSize drops to 30, so that fixed, variable and extent together fill
		// the limit exactly. The slot and the result are always the extent, whether or not it
		// fitted.
		int delta = limit - (extent + (fixedSize + variableSize));
		
		if (delta < 0)
		{
			ItemAdapter.adapt(getNode().getAgent().getBroadcaster()).reportOverflow
			(
				this, getNode().getName(), delta,
				getNode().getLocation()
			);
			
			variableSize += delta;
		}
		
		assignSlot(extent);
		return extent;
	}
	
	/**
	 Generates the elements of this fragment within the specified constraints.
	 
	 @param constraints The constraints data.
	 @param offset The offset passed on to the children.
	 @return The generated elements.
	*/
	@Override
	public List<RenderContext> generateFor(Constraints constraints, int offset)
	{
		return generateCode(constraints, offset, null, null, null);
	}
	
	/**
	 Generates the elements of this fragment within the specified constraints,
	 restarting from the layouts on the stack when it is not empty.
	 
	 @param constraints The constraints data.
	 @param offset The offset passed on to the children.
	 @param stack The rendering stack.
	 @param codeContext The current fragment context.
	 @param breakHost The layout to restart from when the stack is empty.
	 @return The generated elements.
	*/
	@Override
	public List<RenderContext> generateCode(Constraints constraints, int offset, Stack stack, LayoutContext codeContext, LayoutHost breakHost)
	{
		// The limit and slot are set before anything is generated, so getOffset reports the
		// remaining room while the children lay out.
		limit = constraints.getLimit();
		fitToLimit();
		
		boolean useStack = stack != null;
		// A null stack means a fresh layout, and then hasBreak is true. A non-empty stack means a
		// restart: only the first child visited receives the stack, and every later child starts
		// fresh.
		boolean hasBreak = !useStack || stack.size() == 0;
		
		List<RenderContext> buffer = new List<RenderContext>();
		List<RenderContext> items = new List<RenderContext>();
		
		// markStarted returns false only on the first call when a forced break-before was added.
		// Items then holds only that break, and the next call carries on because started is
		// already set.
		if (!markStarted(constraints, items))
		{
			return items;
		}
		
		beginBlock(items, constraints, offset);
		LineBox suspendedLine = null;
		LayoutHost child;
		
		if (useStack)
		{
			// An empty restart stack resumes at breakHost. Otherwise the child to resume is popped
			// from the stack and made current, so that nextChild continues after it.
			if (hasBreak)
			{
				child = breakHost;
			}
			else
			{
				child = (LayoutHost)stack.pop();
			}
			
			setCurrentChild(child);
		}
		else
		{
			child = nextChild();
		}
		
		for (; child != null; child = nextChild())
		{
			// Each child works on its own copy that carries this block's current limit. The
			// child's limit and space are read back from that copy below.
			Constraints childContext = copyContext(constraints);
			List<RenderContext> childSettings;
			
			if (useStack && !hasBreak)
			{
				childSettings = generateChild(child, constraints, childContext, offset, stack, codeContext, breakHost);
				hasBreak = true;
			}
			else
			{
				if (useStack)
				{
					child.reset();
				}
				
				childSettings = generateChild(child, constraints, childContext, offset, null, null, null);
			}
			
			int childSize = childContext.getLimit();
			// Keeps the block's own space but takes the minimum and size from the child. When the
			// child's maximum is -1 and the combined maximum is 0, the child's space replaces it
			// whole.
			Extent childSpan = constraints.getSpace().withMin(childContext.getSpace().getMin()).withSize(childContext.getSpace().getSize());
			
			if (childContext.getSpace().getMax() == -1 && childSpan.getMax() == 0)
			{
				childSpan = childContext.getSpace();
			}
			
			constraints.setSpace(childSpan);
			MathLayout mathElem = TypeConverter.asType(child, MathLayout.class);
			
			if (mathElem != null)
			{
				int newLimit;
				
				// For this case the new limit is measured from the items themselves rather than
				// taken from the child's reported limit.
				if (mathElem.isInterface())
				{
					boolean bordered = mathElem.getLineNode().isBordered();
					int itemCount = mathElem.getItems().getCount();
					int gluePadding = 0;
					Extent totalSpan = Extent.ZERO;
					
					// Items are read from index 1 through the count inclusive. A bordered line
					// adds each item's start and end border widths and paddings; otherwise half of
					// each item's size is added. Two unbordered items of size 10 and 20 with null
					// spans add 5 and then 10 to the extent.
					for (int i = 1; i <= itemCount; i++)
					{
						LayoutItem part = mathElem.getItems().getItem(i);
						Extent span = part.getSpan();
						
						if (span != null)
						{
							totalSpan = totalSpan.add(span);
						}
						
						if (bordered)
						{
							totalSpan = totalSpan.addConstant(0 + part.getBorders().getStartWidth(false) + part.getBorders().getStartPadding(false, LengthContext.getDefault()) + part.getBorders().getEndWidth(false) + part.getBorders().getEndPadding(false, LengthContext.getDefault()));
						}
						else
						{
							totalSpan = totalSpan.addConstant(part.size / 2);
						}
					}
					
					newLimit = totalSpan.getSize();
					
					// For a percentage width, the NestedLayout parent is used, or that layout's
					// own parent when its offset is zero. If the chosen offset lies strictly
					// between the summed minimum and maximum, the limit becomes the minimum plus
					// the math element's total size.
					if (TypeConverter.asType(mathElem.getLineNode().getWidth().getValue(this), PercentValue.class) != null)
					{
						LayoutHost baseContainer = TypeConverter.asType(getParent(), NestedLayout.class);
						
						if (baseContainer != null && baseContainer.getOffset() == 0)
						{
							baseContainer = baseContainer.getParent();
						}
						
						if (baseContainer != null && baseContainer.getOffset() != 0 && (baseContainer.getOffset() < totalSpan.getMax() && baseContainer.getOffset() > totalSpan.getMin()))
						{
							newLimit = totalSpan.getMin() + mathElem.getTotalSize();
						}
					}
					
					// The line's own start and end border widths are added on top of the per-item
					// amounts.
					if (mathElem.getLineNode().isBordered())
					{
						newLimit = newLimit + mathElem.getLineNode().getBorders().getStartWidth(false) + mathElem.getLineNode().getBorders().getEndWidth(false);
					}
				}
				else
				{
					LayoutItem last = mathElem.getItems().getItem(mathElem.getItems().getCount());
					// The last item is read at index getCount, which matches the 1-based indexing
					// used in the loop above.
					newLimit = mathElem.getOffset() - last.size;
				}
				
				// Applies only while growth is allowed and the current slot is below newLimit. The
				// limit is then replaced by newLimit, and the slot and the shared constraints are
				// updated to match.
				if (canGrow() && getOffset() < newLimit)
				{
					limit = newLimit;
					fitToLimit();
					constraints.setLimit(limit);
				}
			}
			else if (TypeConverter.isType(child, ParagraphLayout.class))
			{
				if (getOffset() < childSize && canGrow())
				{
					// The child's size is placed between the fixed and variable sizes, so the slot
					// ends up equal to childSize. For example, fixed 10, variable 5 and a child of
					// 80 give limit 95 and slot 80.
					limit = fixedSize + childSize + variableSize;
					fitToLimit();
					constraints.setLimit(limit);
				}
			}
			else
			{
				if (limit < childSize && canGrow())
				{
					// For any other child, the limit rises to the child's limit when that is
					// larger and growth is allowed.
					limit = childSize;
					fitToLimit();
					constraints.setLimit(limit);
				}
			}
			
			if (buffer.size() == 0)
			{
				// While nothing has been buffered yet, the block's leading keep state follows the
				// latest child. Once a child produces elements, that child's state remains.
				constraints.setLeadingState(childContext.getLeadingState());
			}
			
			if (childSettings != null && childSettings.size() != 0)
			{
				// Between two children that both produce elements, a recovery break goes in,
				// unless the new child already starts with glue. It is also left out when the new
				// child is a single zero-width marker whose MarkerLayout is transparent.
				if (buffer.size() != 0 && !ElementListUtil.startsWithGlue(childSettings))
				{
					boolean flag = true;
					
					if (childSettings.size() == 1)
					{
						Marker element = TypeConverter.asType(childSettings.get_Item(0), Marker.class);
						
						if (element != null && element.getWidth() == 0)
						{
							MarkerLayout markerLayout = TypeConverter.asType(element.getLayout(), MarkerLayout.class);
							
							if (markerLayout != null && markerLayout.isTransparent())
							{
								flag = false;
							}
						}
					}
					
					if (flag)
					{
						emitRecovery(buffer, constraints, childContext);
					}
				}
				
				if (childSettings.size() == 1 && ElementListUtil.startsWithGlue(childSettings))
				{
					// A single glue element from a deferrable child, while this block is not
					// deferred, is kept back as the suspended line. The loop is left, so the
					// closing steps below still run and append it last. Otherwise the element is
					// flushed and the method returns at once.
					if (child.canDefer() && !isDeferred())
					{
						suspendedLine = (LineBox)childSettings.get_Item(0);
						constraints.resetPending();
						break;
					}
					else
					{
						if (buffer.size() == 0)
						{
							// A marker records this block's position ahead of the glue when no
							// earlier child content was buffered.
							items.addItem(newTrueMarker());
						}
						
						BranchMerger.merge(buffer, childSettings);
						flushAll(buffer, items);
					}
					
					// This path returns without trailing borders, space, break-after or
					// setDone.
					return items;
				}
				else
				{
					BranchMerger.merge(buffer, childSettings);
					
					// A child ending on glue stops the loop. A deferrable one has its final glue
					// taken off the buffer as the suspended line; otherwise everything is flushed
					// and returned without the closing steps.
					if (ElementListUtil.endsWithGlue(childSettings))
					{
						if (child.canDefer() && !isDeferred())
						{
							suspendedLine = (LineBox)ListUtil.removeLast(buffer);
							constraints.resetPending();
							break;
						}
						else
						{
							flushAll(buffer, items);
						}
						
						return items;
					}
					else
					{
						// Only children that end on something other than glue pass their trailing
						// keep state up.
						constraints.setTrailingState(childContext.getTrailingState());
					}
				}
			}
		}
		
		if (buffer.size() == 0)
		{
			// With no buffered content and nothing suspended, a position marker is emitted so that
			// the block still records where it stands.
			if (suspendedLine == null)
			{
				items.addItem(newTrueMarker());
			}
		}
		else
		{
			flushAll(buffer, items);
		}
		
		endBlock(items, constraints, offset);
		
		// A suspended line takes the place of the break-after and is prepared and appended after
		// the trailing edges.
		if (suspendedLine == null)
		{
			emitImplementsJump(items, constraints);
		}
		else
		{
			suspendedLine.prepare();
			items.addItem(suspendedLine);
		}
		
		// getAbstractState depends on abstractNode, which throws ImageOutputException in this
		// class unless it is overridden.
		constraints.setTrailingState(getAbstractState());
		this.setDone(true);
		return items;
	}
	
	protected Constraints copyContext(Constraints context)
	{
		// The copy takes everything from the given constraints, sets the reference explicitly, and
		// uses this block's current limit rather than the limit of the given constraints.
		Constraints newContext = new Constraints(0);
		
		newContext.copyFrom(context);
		newContext.setReference(context.getReference());
		newContext.setLimit(limit);
		
		return newContext;
	}
	
	protected void beginBlock(List<RenderContext> items, Constraints constraints, int offset)
	{
		// Leading space and the leading keep state are produced only on the first call. The prefix
		// border and padding are produced on every call, with the first flag set only the first
		// time. emitBoundChecks then registers both edges on the constraints.
		if (!handled)
		{
			emitBoundCheckA(items, offset);
			constraints.setLeadingState(getPrivateState());
		}
		
		emitChecksPrefix(items, !handled);
		handled = true;
		emitBoundChecks(constraints);
	}
	
	protected void endBlock(List<RenderContext> items, Constraints constraints, int offset)
	{
		// Trailing padding comes before the border, the reverse of the prefix order, and the
		// trailing space follows both. The pending state is reset last.
		emitChecksSuffix(items, true);
		emitBoundCheckB(items, offset);
		constraints.resetPending();
	}
	
	protected boolean markStarted(Constraints constraints, List<RenderContext> items)
	{
		if (!started)
		{
			// started is set before the break check, so a forced break-before is considered only
			// once. After that the method always returns true.
			started = true;
			
			if (!constraints.suppressesBreakBefore() && emitJumpIfNeeded(items, constraints))
			{
				return false;
			}
		}
		
		return started;
	}
	
	private Marker newEndMarker()
	{
		return new Marker(0, new WrappedContext(this, null), false);
	}
	
	private Marker newTrueMarker()
	{
		// Unlike the end marker, this marker's context passes through trackPosition.
		return new Marker(0, trackPosition(new LayoutContext(this)), true);
	}
	
	private StyleMarker newCountNode(int count)
	{
		return new StyleMarker(0, count, false, new WrappedContext(this, null), false);
	}
	
	private FlagNode newFlagNode(int count, FlagKind flag, boolean branching)
	{
		return new FlagNode(count, 0, 0, flag, new WrappedContext(this, null), branching);
	}
	
	protected List<RenderContext> generateChild(LayoutHost child, Constraints context, Constraints newContext, int offset, Stack stack, LayoutContext _codeContext, LayoutHost _breakHost)
	{
		// Only the first entry of childLayouts gets flag 16 set on its own constraints. A null
		// stack means fresh generation, and anything else restarts the child from the stack.
		if (child == childLayouts.get_Item(0))
		{
			newContext.setFlag(16);
		}
		
		if (stack == null)
		{
			return child.generateFor(newContext, offset);
		}
		else
		{
			return child.generateCode(newContext, offset, stack, _codeContext, _breakHost);
		}
	}
	
	protected void emitRecovery(List<RenderContext> buffer, Constraints context, Constraints newContext)
	{
		// With no keeps in force, a plain break is added, but only when the last buffered element
		// is not glue and the buffer does not start with a forced break.
		if (!isTransient() && !context.hasTrailingKeep() && !newContext.hasLeadingKeep())
		{
			if (!((Fragment)ListUtil.getLast(buffer)).isGlue() && !ElementListUtil.startsWithForcedBreak(buffer))
			{
				buffer.addItem(new LineBox(new LayoutContext(this), 0, 9, context));
			}
		}
		else
		{
			// When a keep applies, the sync state is combined with the previous trailing keep and
			// the next leading keep. Both of those are cleared so they are not counted again, and
			// the break carries the combined penalty and class.
			KeepState syncState = getSyncState().addCost(context.getTrailingState());
			context.clearTrailingState();
			syncState = syncState.addCost(newContext.getLeadingState());
			newContext.clearLeadingState();
			buffer.addItem(new LineBox(new LayoutContext(this), syncState.getPenalty(), syncState.getBreakClass(), context));
		}
	}
	
	/**
	 Adjusts the counts tracked for the given element.
	 @param amount The amount to move.
	 @param forCode The element.
	 @return The movement amount.
	*/
	@Override
	public int adjustCount(int amount, Element2 forCode)
	{
		LayoutContext nodeContext = forCode.getContext().getWrapped();
		
		// An unwrapped glue element is one of this block's own flag nodes. Its kind picks the
		// leading or trailing counter, and the whole amount counts as moved.
		if (nodeContext == null && forCode.isGlue())
		{
			if (((FlagNode)forCode).getKind() == FlagKind.LEADING)
			{
				this.catchCount += amount;
			}
			else
			{
				this.finallyCount += amount;
			}
			
			return amount;
		}
		else if (TypeConverter.isType(nodeContext, FlowBlock.RangeNode.class))
		{
			RangeNode node = (RangeNode)nodeContext;
			
			if (forCode.isGlue())
			{
				// The cursor walks the children from start to end inclusive. Each glue element is
				// offered whatever part of the amount is still unmoved, and the moved parts are
				// summed.
				BidiIterator rangeEnum = new ListCursor<Element2>(children, node.getStart());
				int totalMoved = 0;
				
				while (rangeEnum.nextIndex() <= node.getEnd())
				{
					Element2 item = (Element2)rangeEnum.next();
	
					if (item.isGlue())
					{
						totalMoved += ((BlockLayout)item.getLayout()).adjustCount((amount - totalMoved), item);
					}
				}
				
				// The total is rounded to a multiple of scale with the sign kept. With scale 10
				// and a total of 27, scaledSize gives 3 and the result is 30; a total of -27 gives
				// -30, and 0 gives 0.
				return totalMoved > 0 ? (scale * scaledSize(totalMoved)) : (-scale * scaledSize(-totalMoved));
			}
			else
			{
				// For non-glue, the element at the range's end index is treated as a StyleMarker.
				// A positive width is delegated to that marker's own layout, and otherwise the
				// amount is returned unchanged.
				StyleMarker childElement = (StyleMarker)children.get_Item(node.getEnd());
	
				if (childElement.getWidth() > 0)
				{
					return ((BlockLayout)childElement.getLayout()).adjustCount(childElement.getWidth(), childElement);
				}
				
				return amount;
			}
		}
		else if (nodeContext != null && nodeContext.getHost() != this)
		{
			// The element's context is swapped for the wrapped one so that its own layout sees the
			// context it expects. The outer wrapper is put back afterwards.
			WrappedContext fragmentContext = (WrappedContext)(forCode.getContext());
			forCode.setContext(nodeContext);
			int movedAmount = ((BlockLayout)forCode.getLayout()).adjustCount(amount, forCode);
			forCode.setContext(fragmentContext);
			
			return movedAmount;
		}
		
		// An element whose wrapped context belongs to this block and is not a range moves nothing.
		return 0;
	}
	
	/**
	 Resets the count tracked for the given element.
	 @param forCode The element.
	*/
	@Override
	public void resetCount(FlagNode forCode)
	{
		LayoutContext nodeContext = forCode.getContext().getWrapped();
		
		// As in adjustCount, the element is delegated with its inner context and the wrapper is
		// restored. Otherwise the counter chosen by the kind is zeroed.
		if (nodeContext != null && nodeContext.getHost() != this)
		{
			WrappedContext fragmentContext = (WrappedContext)(forCode.getContext());
			forCode.setContext(nodeContext);
			((BlockLayout)forCode.getLayout()).resetCount(forCode);
			forCode.setContext(fragmentContext);
		}
		else
		{
			if (forCode.getKind() == FlagKind.LEADING)
			{
				catchCount = 0;
			}
			else
			{
				finallyCount = 0;
			}
		}
	}
	
	/**
	 * Scans a list for the first BEFORE space element and the last AFTER space element. Any marker
	 * discards an AFTER element found before it, and a marker of non-zero width makes the list
	 * invalid. The list is valid only with both elements found and no such marker.
	 */
	private static class BranchMerger
	{
		private SpaceElement firstBranch;
		private SpaceElement secondBranch;
		private boolean valid;
		
		private BranchMerger(List<RenderContext> source)
		{
			valid = true;
			BidiIterator re = new ListCursor<RenderContext>(source);
			
			while (re.hasNext())
			{
				Object t = re.next();
				SpaceElement branch = TypeConverter.asType(t, SpaceElement.class);
				
				if (branch != null)
				{
					if (branch.getEdge().equals(Edge.BEFORE))
					{
						if (firstBranch == null)
						{
							firstBranch = branch;
						}
					}
					else if (branch.getEdge().equals(Edge.AFTER))
					{
						secondBranch = branch;
					}
				}
				else
				{
					Marker forMarker = TypeConverter.asType(t, Marker.class);
	
					if (forMarker != null)
					{
						if (valid)
						{
							if (forMarker.getWidth() != 0)
							{
								valid = false;
							}
						}
						
						secondBranch = null;
					}
				}
			}
		}
		
		public static void merge(List<RenderContext> target, List<RenderContext> source)
		{
			BranchMerger mini = new BranchMerger(source);
			BranchMerger major = new BranchMerger(target);
			
			if (mini.isValid())
			{
				if (major.isValid())
				{
					// With both lists valid, the source's before space is zeroed. The source's
					// after space takes whichever of the source's before space, the source's after
					// space and the target's after space has the largest maximum, and the target's
					// after space is zeroed. For example, source maxima of 12 and 6 with a target
					// maximum of 10 leave one space of maximum 12.
					Extent minorFilord = mini.firstBranch.getLength();
					Extent minorExplicit = mini.secondBranch.getLength();
					Extent bestMinorDemand = minorFilord;
					
					if (bestMinorDemand.getMax() < minorExplicit.getMax())
					{
						bestMinorDemand = minorExplicit;
					}
					
					mini.firstBranch.setLength(Extent.ZERO);
					mini.secondBranch.setLength(bestMinorDemand);
					Extent majorExplicit = major.secondBranch.getLength();
					Extent majorFilord = mini.secondBranch.getLength();
					Extent bestMajorDemand = majorExplicit;
					
					if (bestMajorDemand.getMax() < majorFilord.getMax())
					{
						bestMajorDemand = majorFilord;
					}
					
					major.secondBranch.setLength(Extent.ZERO);
					mini.secondBranch.setLength(bestMajorDemand);
				}
				else if (major.secondBranch != null)
				{
					// The target has a trailing space but is not valid. The largest of that
					// trailing space and the source's two spaces moves to the source's after
					// space, and the other two are zeroed.
					Extent minorFilord = major.secondBranch.getLength();
					Extent minorExplicit = mini.firstBranch.getLength();
					Extent bestMinorDemand = minorFilord;
					
					if (bestMinorDemand.getMax() < minorExplicit.getMax())
					{
						bestMinorDemand = minorExplicit;
					}
					
					minorFilord = mini.secondBranch.getLength();
					
					if (bestMinorDemand.getMax() < minorFilord.getMax())
					{
						bestMinorDemand = minorFilord;
					}
					
					major.secondBranch.setLength(Extent.ZERO);
					mini.firstBranch.setLength(Extent.ZERO);
					mini.secondBranch.setLength(bestMinorDemand);
				}
				else
				{
					// The target has no trailing space, so only the source's own before and after
					// spaces collapse, into its after space.
					Extent minorFilord = mini.firstBranch.getLength();
					Extent minorExplicit = mini.secondBranch.getLength();
					Extent bestMinorDemand = minorFilord;
					
					if (bestMinorDemand.getMax() < minorExplicit.getMax())
					{
						bestMinorDemand = minorExplicit;
					}
					
					mini.firstBranch.setLength(Extent.ZERO);
					mini.secondBranch.setLength(bestMinorDemand);
				}
			}
			
			// Every path appends the source to the target; an invalid source is appended
			// unchanged.
			ListUtil.addAll(target, source);
		}
		
		private boolean isValid()
		{
			return valid && firstBranch != null && secondBranch != null;
		}
	}
	
	/**
	 * Context covering the children from start to end inclusive. adjustCount walks that index
	 * range.
	 */
	protected static class RangeNode extends LayoutContext
	{
		
		private int start;
		
		private int end;
		
		public RangeNode(LayoutHost _int, int _start, int _end)
		{
			super(_int);
			
			start = _start;
			end = _end;
		}
		
		public int getStart()
		{
			return start;
		}
		
		public int getEnd()
		{
			return end;
		}
	}
	
	/**
	 Assigns contexts to the given elements, merges the elements of other fragments
	 and builds the count elements of this fragment.
	 @param items The list to process.
	 @param layoutFlags The flags passed on to the other fragments.
	 @return The count elements of this fragment.
	*/
	@Override
	public List<RenderContext> mergeChildren(List<RenderContext> items, int layoutFlags)
	{
		// First pass: elements wrapped by a fragment get their inner context back, and all others
		// get a fresh context owned by this block.
		BidiIterator rangeEnum = new ListCursor<RenderContext>(items);
		
		while (rangeEnum.hasNext())
		{
			Element2 item = (Element2)rangeEnum.next();
			LayoutContext nodeContext = item.getContext().getWrapped();
	
			if (nodeContext != null)
			{
				item.setContext(nodeContext);
			}
			else
			{
				item.setContext(new LayoutContext(this));
			}
		}
		
		Element2 lastItem = null;
		Element2 prevItem = null;
		int lastIndex = 0;
		List<RenderContext> mgdItems = new List<RenderContext>();
		List<RenderContext> result = new List<RenderContext>();
		rangeEnum = new ListCursor<RenderContext>(items);
		
		while (rangeEnum.hasNext())
		{
			lastItem = (Element2)rangeEnum.next();
	
			if (prevItem != null)
			{
				// A change of layout ends a run. A run owned by another fragment is merged by that
				// fragment and collected, while a run owned by this block is not collected.
				if (prevItem.getLayout() != lastItem.getLayout())
				{
					BlockLayout prevFragment = (BlockLayout)(prevItem.getLayout());
					BlockLayout lastFragment = (BlockLayout)(lastItem.getLayout());
					boolean fragMerged = false;
					
					if (prevFragment != this)
					{
						List<RenderContext> fragItems = prevFragment.mergeChildren(items.getRange(lastIndex, (rangeEnum.previousIndex() - lastIndex)), layoutFlags);
						for (RenderContext fragItem : fragItems) mgdItems.addItem(fragItem);
						fragMerged = true;
					}
					
					lastIndex = rangeEnum.previousIndex();
					
					// After a run from another fragment, a count node with MIN_VALUE is added when
					// a keep applies, and also when the run did not end on glue.
					if (fragMerged && (isTransient() || prevFragment.isNotAbstract() || lastFragment.isNotPrivate()))
					{
						mgdItems.addItem(newCountNode(StyleMarker.MIN_VALUE));
					}
					else if (fragMerged && !((Element2)(ListUtil.getLast(mgdItems))).isGlue())
					{
						mgdItems.addItem(newCountNode(StyleMarker.MIN_VALUE));
					}
				}
			}
			
			prevItem = lastItem;
		}
		
		if (lastItem != null)
		{
			LayoutHost prevFragment = lastItem.getLayout();
			
			// The final run is handled the same way. When it belongs to this block, the last
			// collected element is removed.
			if (prevFragment != this)
			{
				List<RenderContext> fragItems = prevFragment.mergeChildren(items.getRange(lastIndex, (items.size() - lastIndex)), layoutFlags);
				
				for (RenderContext fragItem : fragItems)
				{
					mgdItems.addItem(fragItem);
				}
			}
			else if (mgdItems.size() != 0)
			{
				ListUtil.removeLast(mgdItems);
			}
		}
		
		boolean flag = true;
		
		if (TypeConverter.isType(node, Attachable.class))
		{
			// For an Attachable node, the leading frame depends on whether its before-space is
			// conditional. Other nodes count as conditional.
			flag = getFirstBound().isConditional();
		}
		
		if (this.catchCount != 0)
		{
			// A non-conditional leading space puts an end marker and a count node before the
			// leading flag node. No flag node is added when catchCount is zero.
			if (!flag)
			{
				result.addItem(newEndMarker());
				result.addItem(newCountNode(StyleMarker.MIN_VALUE));
			}
			
			result.addItem(newFlagNode(catchCount, FlagKind.LEADING, false));
		}
		
		for (RenderContext entry : mgdItems)
		{
			Element2 item = (Element2)entry;
			// Every collected element is wrapped in a context of this block, which is how the
			// enclosing block's mergeChildren recognizes and unwraps it.
			item.setContext(new WrappedContext(this, item.getContext()));
			result.addItem(item);
		}
		
		flag = true;
		
		if (TypeConverter.isType(node, Attachable.class))
		{
			flag = getSecondBound().isConditional();
		}
		
		if (this.finallyCount != 0)
		{
			// The trailing side mirrors the leading side. When the after-space is not conditional,
			// a count node comes before the trailing flag node and an end marker after it, and the
			// conditional flag is passed as the branching argument.
			if (!flag)
			{
				result.addItem(newCountNode(StyleMarker.MIN_VALUE));
			}
			
			result.addItem(newFlagNode(finallyCount, FlagKind.TRAILING, flag));
			
			if (!flag)
			{
				result.addItem(newEndMarker());
			}
		}
		
		return result;
	}
	
	protected KeepState getSyncMode()
	{
		// A BlockLayout parent passes its sync state down. A ParagraphLayout2 parent that is at
		// its end forces FULL. Any other parent adds nothing.
		KeepState state = KeepState.NONE;
		
		if (TypeConverter.isType(getParent(), BlockLayout.class))
		{
			state = ((BlockLayout)getParent()).getSyncState();
		}
		else if (TypeConverter.isType(getParent(), ParagraphLayout2.class))
		{
			ParagraphLayout2 advancedParagraphElement = (ParagraphLayout2)(getParent());
			
			if (advancedParagraphElement.isAtEnd())
			{
				state = KeepState.FULL;
			}
		}
		
		return state;
	}
	
	/**
	 Gets a flag specifying whether the synchronization state is set.
	*/
	@Override
	public boolean isTransient()
	{
		return !getSyncState().isNone();
	}
	
	/**
	 Gets a flag specifying whether the privacy state is set.
	*/
	@Override
	public boolean isNotPrivate()
	{
		return !getPrivateState().isNone();
	}
	
	/**
	 Gets a flag specifying whether the abstract state is set.
	*/
	@Override
	public boolean isNotAbstract()
	{
		return !getAbstractState().isNone();
	}
	
	/**
	 Gets the synchronization state of this element.
	*/
	@Override
	public KeepState getSyncState()
	{
		// The node's own keep is combined with the parent's mode, so a keep on an ancestor reaches
		// this block.
		return KeepState.of(packageNode()).addCost(getSyncMode());
	}
	
	/**
	 Gets the privacy state of this element.
	*/
	@Override
	public KeepState getPrivateState()
	{
		return KeepState.of(privateNode());
	}
	
	/**
	 Gets the abstract state of this element.
	*/
	@Override
	public KeepState getAbstractState()
	{
		return KeepState.of(abstractNode());
	}
	
	/**
	 The source of the synchronization state; not supported by this base class.
	*/
	@Override
	public Visibility packageNode()
	{
		// Subclasses have to provide this for anything that asks for the sync state, including
		// isTransient and emitRecovery.
		throw new ImageOutputException();
	}
	
	/**
	 The source of the privacy state; not supported by this base class.
	*/
	@Override
	public Visibility privateNode()
	{
		throw new ImageOutputException();
	}
	
	/**
	 The source of the abstract state; not supported by this base class.
	*/
	@Override
	public Visibility abstractNode()
	{
		throw new ImageOutputException();
	}
	
	protected void emitBoundChecks(Constraints context)
	{
		// The leading and trailing border and padding are registered on the constraints on every
		// call, with neither the first nor the last flag set. Index 0 is the before edge and index
		// 1 the after edge.
		CommonBordersAndPadding checkedProperties = getBoundSource();
		
		if (checkedProperties != null)
		{
			if (checkedProperties.getBeforeWidth(false) > 0)
			{
				context.addBefore(new BorderBlock(getSentinel(), checkedProperties.getBorder(0).getValue(), Edge.BEFORE, false, false, this));
			}
			
			if (checkedProperties.getBeforePadding(false, this) > 0)
			{
				context.addBefore(new PaddingNode(getSentinel(), checkedProperties.getLength(0), Edge.BEFORE, false, false, this));
			}
			
			if (checkedProperties.getAfterWidth(false) > 0)
			{
				context.addAfter(new BorderBlock(getSentinel(), checkedProperties.getBorder(1).getValue(), Edge.AFTER, false, false, this));
			}
			
			if (checkedProperties.getAfterPadding(false, this) > 0)
			{
				context.addAfter(new PaddingNode(getSentinel(), checkedProperties.getLength(1), Edge.AFTER, false, false, this));
			}
		}
	}
	
	
	private CommonBordersAndPadding getBoundSource()
	{
		CommonBordersAndPadding checkedProperties = null;
		
		// The node types are checked in a fixed order and the first match wins. Null means no
		// border or padding elements are produced.
		if (TypeConverter.isType(node, Attachable.class))
		{
			checkedProperties = ((Attachable)(node)).getBordersAndPadding();
		}
		else if (TypeConverter.isType(node, ContainerNode.class))
		{
			checkedProperties = ((ContainerNode)(node)).getBordersAndPadding();
		}
		else if (TypeConverter.isType(node, FrameNode.class))
		{
			checkedProperties = ((FrameNode)(node)).getBordersAndPadding();
		}
		else if (TypeConverter.isType(node, BoxNode.class))
		{
			checkedProperties = ((BoxNode)(node)).getBordersAndPadding();
		}
		else if (TypeConverter.isType(node, ParentContext.class))
		{
			checkedProperties = ((ParentContext)(node)).getCommonBorders();
		}
		
		return checkedProperties;
	}
	
	/**
	 Gets the leading space property of the node, if any.
	*/
	protected SpaceProperty getFirstBound()
	{
		// Null when the node has none of these types, and then no leading space element is
		// emitted.
		if (TypeConverter.isType(node, Attachable.class))
		{
			return ((Attachable)(node)).getSpaceProperties().before;
		}
		else if (TypeConverter.isType(node, ContainerNode.class))
		{
			return ((ContainerNode)(node)).getSpaceProperties().before;
		}
		else if (TypeConverter.isType(node, FrameNode.class))
		{
			return ((FrameNode)(node)).getSpaceProperties().before;
		}
		else if (TypeConverter.isType(node, BoxNode.class))
		{
			return ((BoxNode)(node)).getSpaceProperties().before;
		}
		else if (TypeConverter.isType(node, ParentContext.class))
		{
			return ((ParentContext)(node)).getSpacing().before;
		}
		
		return null;
	}
	
	/**
	 Gets the trailing space property of the node, if any.
	*/
	protected SpaceProperty getSecondBound()
	{
		if (TypeConverter.isType(node, Attachable.class))
		{
			return ((Attachable)(node)).getSpaceProperties().after;
		}
		else if (TypeConverter.isType(node, ContainerNode.class))
		{
			return ((ContainerNode)(node)).getSpaceProperties().after;
		}
		else if (TypeConverter.isType(node, FrameNode.class))
		{
			return ((FrameNode)(node)).getSpaceProperties().after;
		}
		else if (TypeConverter.isType(node, BoxNode.class))
		{
			return ((BoxNode)(node)).getSpaceProperties().after;
		}
		else if (TypeConverter.isType(node, ParentContext.class))
		{
			return ((ParentContext)(node)).getSpacing().after;
		}
		
		return null;
	}
	
	protected void emitChecksPrefix(List<RenderContext> items, boolean first)
	{
		// The border comes before the padding on the leading edge. first marks the block's first
		// fragment.
		CommonBordersAndPadding checkedProperties = getBoundSource();
		
		if (checkedProperties != null)
		{
			if (checkedProperties.getBeforeWidth(false) > 0)
			{
				items.addItem(new BorderBlock(getSentinel(), checkedProperties.getBorder(0).getValue(), Edge.BEFORE, first, false, this));
			}
			
			if (checkedProperties.getBeforePadding(false, this) > 0)
			{
				items.addItem(new PaddingNode(getSentinel(), checkedProperties.getLength(0), Edge.BEFORE, first, false, this));
			}
		}
	}
	
	protected void emitChecksSuffix(List<RenderContext> items, boolean last)
	{
		// Reverse order on the trailing edge, with last marking the final fragment.
		CommonBordersAndPadding checkedProperties = getBoundSource();
		
		if (checkedProperties != null)
		{
			if (checkedProperties.getAfterPadding(false, this) > 0)
			{
				items.addItem(new PaddingNode(getSentinel(), checkedProperties.getLength(1), Edge.AFTER, false, last, this));
			}
			
			if (checkedProperties.getAfterWidth(false) > 0)
			{
				items.addItem(new BorderBlock(getSentinel(), checkedProperties.getBorder(1).getValue(), Edge.AFTER, false, last, this));
			}
		}
	}
	
	protected boolean emitJumpIfNeeded(List<RenderContext> items, Constraints context)
	{
		// A true result means the break was added, which makes markStarted stop generation for
		// this call.
		int jumpCode = getExtendsCode();
		
		// Only these four codes produce a forced break, with penalty -MIN_VALUE. Any other value
		// emits nothing.
		if (jumpCode == 104 || jumpCode == 28 || jumpCode == 44 || jumpCode == 100)
		{
			items.addItem(new LineBox(getSentinel(), 0, -Element2.MIN_VALUE, jumpCode, context));
		}
		else
		{
			return false;
		}
		
		return true;
	}
	
	private int getExtendsCode()
	{
		// When the node is not a BreakableNode the code starts from 9. A child returned by
		// nextChild that is a FlowBlock has its own code merged in recursively.
		int inherits = 9;
		
		if (TypeConverter.isType(node, BreakableNode.class))
		{
			BreakableNode scriptableNode = (BreakableNode)(node);
			inherits = scriptableNode.getBreakBefore();
		}
		
		FlowBlock flowBlock = TypeConverter.asType(nextChild(), FlowBlock.class);
		
		if (flowBlock != null)
		{
			inherits = ValueMerger.merge(inherits, flowBlock.getExtendsCode());
		}
		
		return inherits;
	}
	
	protected boolean emitImplementsJump(List<RenderContext> items, Constraints context)
	{
		// Defaults to -1, which is not one of the four break codes. Only the node's own
		// break-after is considered, with no merging from children.
		int jumpCode = -1;
		
		if (TypeConverter.isType(node, BreakableNode.class))
		{
			BreakableNode scriptableNode = (BreakableNode)(node);
			jumpCode = scriptableNode.getBreakAfter();
		}
		
		if (jumpCode == 104 || jumpCode == 28 || jumpCode == 44 || jumpCode == 100)
		{
			items.addItem(new LineBox(getSentinel(), 0, -Element2.MIN_VALUE, jumpCode, context));
		}
		else
		{
			return false;
		}
		
		return true;
	}
	
	protected void emitBoundCheckA(List<RenderContext> items, int offset)
	{
		SpaceProperty check = getFirstBound();
		
		if (check != null)
		{
			// A space element is added only when its lower or upper length is non-zero. It is
			// marked as the first one.
			if (check.getLower(this).getLength().getValue(this) != 0 || check.getUpper(this).getLength().getValue(this) != 0)
			{
				items.addItem(new SpaceElement(getSentinel(), check, Edge.BEFORE, true, false, this));
			}
		}
	}
	
	protected void emitBoundCheckB(List<RenderContext> items, int offset)
	{
		SpaceProperty check = getSecondBound();
		
		if (check != null)
		{
			// Same test as the leading space, but on the after edge and marked as the last one.
			if (check.getLower(this).getLength().getValue(this) != 0 || check.getUpper(this).getLength().getValue(this) != 0)
			{
				items.addItem(new SpaceElement(getSentinel(), check, Edge.AFTER, false, true, this));
			}
		}
	}
	
	protected void flushAll(List<RenderContext> items, List<RenderContext> settings)
	{
		flushRecursive(items, settings, false);
	}
	
	/**
	 * Ready items contribute their settings fragment and canceled items are expanded recursively
	 * from getFactory. Items that are neither are skipped.
	 */
	protected void flushRecursive(List<RenderContext> items, List<RenderContext> settings, boolean force)
	{
		for (RenderContext item : items)
		{
			if (item.isReady())
			{
				flushNode(item.getSettings(), settings, force);
			}
			else if (item.isCanceled())
			{
				List<RenderContext> newChildren = item.getFactory();
				
				flushRecursive(newChildren, settings, force);
			}
		}
	}
	
	protected void flushNode(Fragment fragment, List<RenderContext> settings, boolean force)
	{
		// Fragments from other layouts, or every fragment when forced, get a wrapping context so
		// that mergeChildren can later tell them apart and unwrap them.
		if (force || (fragment.getLayout() != this))
		{
			fragment.setContext(trackPosition(new WrappedContext(this, fragment.getContext())));
		}
		
		settings.addItem(fragment);
	}
	
	public int getTotalSize()
	{
		// This is the same sum that fitToLimit and reserveSpaceFor subtract from the limit.
		return fixedSize + variableSize;
	}
	
	/**
	 Gets the offset of this fragment.
	*/
	@Override
	public int getOffset()
	{
		// The remaining room after fitToLimit, or the reserved extent after reserveSpaceFor.
		return getSlot();
	}
	
	/**
	 Assigns the slot value to this item.
	 @param offset The calculated offset for this slot.
	*/
	protected void assignSlot(int offset)
	{
		setSlot(offset);
	}
	
	/**
	 Gets the break index of this fragment; always -1 here.
	*/
	@Override
	public int getBreakIndex()
	{
		return -1;
	}
	
	/**
	 Resets this fragment as if it was not previously laid out.
	*/
	@Override
	public void reset()
	{
		super.reset();
		// Clearing these makes the next generation emit the break-before and leading edges again.
		// The limit, sizes and counters are left untouched.
		started = false;
		handled = false;
	}

}

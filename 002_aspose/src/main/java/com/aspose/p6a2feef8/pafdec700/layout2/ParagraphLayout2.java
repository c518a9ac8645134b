/*
 * Lays out a block-level node in three dependent phases. measure reads the font, borders and
 * padding, spacing and margins from the node. splitIntoLines builds the shared baseline
 * (currentLine) and walks the children, merging adjacent inline output and framing the result with
 * leading and trailing space runs. layoutRuns builds one formatter element per line, lays each
 * collected host into it, records border and space state and emits the element to the parent.
 * Because later phases read fields that earlier ones set, measure must run before splitIntoLines,
 * and splitIntoLines before layoutRuns.
 */
package com.aspose.p6a2feef8.pafdec700.layout2;

import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.engine.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.drawing.internal.Box;
import com.aspose.engine.core.layout2.CompositeElement;
import com.aspose.engine.core.layout2.Element2;
import com.aspose.engine.core.layout2.InlineBlock;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.engine.layout.BreakState;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.engine.layout.FlowHost;
import com.aspose.p6a2feef8.pafdec700.InstructionWriter;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LayoutHost;
import com.aspose.p6a2feef8.pafdec700.LineBox;
import com.aspose.engine.layout.LineSegment;
import com.aspose.engine.layout.RunList;
import com.aspose.engine.layout.SimpleLayoutContext;
import com.aspose.p6a2feef8.pafdec700.Source;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.engine.attributes.Extent;
import com.aspose.engine.metrics.SpaceEvent;
import com.aspose.engine.nodes.core.BlockElement;
import com.aspose.engine.nodes.core.BlockNode;
import com.aspose.engine.nodes.core.ContainerNode;
import com.aspose.engine.nodes.core.WrapperNode;
import com.aspose.engine.nodes.engine.AnchorNode;
import com.aspose.drawing.nodes.style.CommonBordersAndPadding;
import com.aspose.engine.nodes.properties.FontSpec;
import com.aspose.drawing.nodes.style.Operand;
import com.aspose.engine.nodes.properties.PropertyValue;
import com.aspose.engine.nodes.properties.SpaceSpec;
import com.aspose.engine.properties.LengthValue;
import com.aspose.engine.util.ListUtil;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.Operators;

public class ParagraphLayout2 extends GroupNode
{
	/**
	 * Space-before and space-after values plus their properties, read in measure; null means no
	 * spacing contributes.
	 */
	private SpaceSpec breakInfo = null;
	/**
	 * Borders and padding indexed by side, read in measure. Sides 0 and 1 feed mode; side 2 is the
	 * leading edge and side 3 the trailing edge.
	 */
	private CommonBordersAndPadding sectionInfo = null;
	/**
	 * Set false by layoutRuns when a context resolves as first and reset to true at its end;
	 * passed as the leading flag to canWrap and applyFlags.
	 */
	private boolean firstLine = false;
	/**
	 * Last child that produced output in splitIntoLines. A non-null value means an earlier sibling
	 * exists; layoutRuns also compares it with the last laid-out host.
	 */
	private LayoutHost lastNode = null;
	/**
	 * Font resolved in measure from the first listed family; it seeds BaselineInfo and the
	 * composite formatter.
	 */
	private FontDescriptor lineBox;
	protected LengthValue leftMargin;
	/**
	 * Defaults are kept when measure finds no matching node type; maxWidth is not changed for a
	 * ContainerNode.
	 */
	protected int topMargin = 12;
	protected LengthValue rightMargin;
	protected int bottomMargin;
	protected PropertyValue fontInfo;
	private int maxWidth = 161;
	/**
	 * Baseline built at the start of splitIntoLines and used by layoutRuns and the space runs, so
	 * it is null until splitIntoLines has run.
	 */
	private BaselineInfo currentLine = null;

	public ParagraphLayout2(BlockNode node)
	{
		super(node);
	}

	/**
	 * Resolves the font and copies margins from whichever of the three node kinds matches. mode is
	 * then set to the length plus style width of sides 0 and 1; for example, 2+1 and 3+0 give 6,
	 * and no borders give 0.
	 */
	@Override
	public void measure()
	{
		BlockNode node = (BlockNode) this.node;
		int total = 0;
		FontLookup fontLookup = node.getRoot().getFontLookup();
		FontSpec spec = node.getFontSpec();
		lineBox = fontLookup.getFont(spec.getFamilies(fontLookup)[0],
				spec.size.getValue(this),
				spec.getStyle());
		fontInfo = node.getFontInfo();
		sectionInfo = node.getBordersAndPadding();
		breakInfo = node.getSpaceSpec();
		if (Operators.is(node, BlockElement.class))
		{
			leftMargin = ((BlockElement) node).getLeftMargin();
			topMargin = ((BlockElement) node).getTopMargin();
			rightMargin = ((BlockElement) node).getRightMargin();
			bottomMargin = ((BlockElement) node).getBottomMargin();
			maxWidth = ((BlockElement) node).getMaxWidth();
		}
		else if (Operators.is(node, ContainerNode.class))
		{
			leftMargin = ((ContainerNode) node).getLeftMargin();
			topMargin = ((ContainerNode) node).getTopMargin();
			rightMargin = ((ContainerNode) node).getRightMargin();
			bottomMargin = ((ContainerNode) node).getBottomMargin();
		}
		else if (Operators.is(node, WrapperNode.class))
		{
			leftMargin = ((WrapperNode) node).getLeftMargin();
			topMargin = ((WrapperNode) node).getTopMargin();
			rightMargin = ((WrapperNode) node).getRightMargin();
			bottomMargin = ((WrapperNode) node).getBottomMargin();
			maxWidth = ((WrapperNode) node).getMaxWidth();
		}
		if (sectionInfo != null)
		{
			total = sectionInfo.getLengthValue(0, false, this) + sectionInfo.getStyleWidth(0, false)
					+ sectionInfo.getLengthValue(1, false, this) + sectionInfo.getStyleWidth(1, false);
		}
		mode = Extent.of(total);
	}

	public int getMaxWidth()
	{
		return maxWidth;
	}

	/**
	 * Sums the leading edge (side 2, gated by leadingFlag), the trailing edge (side 3, gated by
	 * trailingFlag) and both spaces; for example, 4+1, 0+0 and spaces 6 and 2 give 13.
	 */
	@Override
	protected Extent computeMode(boolean leadingFlag, boolean trailingFlag)
	{
		int total = 0;
		if (sectionInfo != null)
		{
			total = sectionInfo.getLengthValue(2, leadingFlag, this)
					+ sectionInfo.getStyleWidth(2, leadingFlag)
					+ sectionInfo.getLengthValue(3, trailingFlag, this)
					+ sectionInfo.getStyleWidth(3, trailingFlag);
		}
		if (breakInfo != null)
		{
			total = total + breakInfo.spaceBefore.getValue(this)
					+ breakInfo.spaceAfter.getValue(this);
		}
		return Extent.of(total);
	}

	/**
	 * True when the leading edge has a positive length or style width, or when spaceBefore is
	 * positive; layoutRuns uses it to decide whether a fresh before-state is started.
	 */
	@Override
	protected boolean canWrap(boolean flag)
	{
		return (sectionInfo != null && (sectionInfo.getLengthValue(2, flag, this) > 0
				|| sectionInfo.getStyleWidth(2, flag) > 0))
				|| (breakInfo != null && breakInfo.spaceBefore.getValue(this) > 0);
	}

	/**
	 * Mirror of canWrap for the trailing edge and spaceAfter; layoutRuns uses it to decide whether
	 * the after-state is written into this element.
	 */
	@Override
	protected boolean canSplit(boolean flag)
	{
		return (sectionInfo != null && (sectionInfo.getLengthValue(3, flag, this) > 0
				|| sectionInfo.getStyleWidth(3, flag) > 0))
				|| (breakInfo != null && breakInfo.spaceAfter.getValue(this) > 0);
	}

	@Override
	protected PropertyValue getBorder()
	{
		return breakInfo != null ? breakInfo.beforeProperty : null;
	}

	@Override
	protected PropertyValue getDefaultValue()
	{
		return breakInfo != null ? breakInfo.afterProperty : null;
	}

	/**
	 * A composite formatter carries the block's instruction data; the font is written only when
	 * the operand is present and its type differs from 95. Any other formatter is a plain
	 * InlineBlock. Both kinds get the writing mode for BlockElement or WrapperNode, but wrap
	 * option and line height only for BlockElement, because the cast yields null for a
	 * WrapperNode.
	 */
	protected Element2 createLineFormatter(boolean composite)
	{
		Element2 element;
		if (composite)
		{
			element = newRunBox();
			element.setOffset(0);
			BlockElement block = Operators.as(node, BlockElement.class);
			if (block != null)
			{
				Operand operand = block.getOperand();
				InstructionWriter.writeContinue(element, operand);
				if (operand != null && operand.getType() != 95)
				{
					InstructionWriter.writeForInt(element, lineBox);
				}
				InstructionWriter.writeVolatile(element, block.getIndent(this));
				InstructionWriter.writeInterface(element, block.getLastIndent(this));
				InstructionWriter.writeProtected(element, block.getAlignment());
				InstructionWriter.writeTransient(element, block.getLastAlignment());
			}
		}
		else
		{
			element = new InlineBlock();
		}
		if (Operators.is(node, BlockElement.class)
				|| Operators.is(node, WrapperNode.class))
		{
			InstructionWriter.writeTry(element, node.getWritingMode());
			BlockElement block = Operators.as(node, BlockElement.class);
			if (block != null)
			{
				InstructionWriter.writeAbstract(element, block.getWrapOption());
				LengthValue strutHeight = block.getLineHeight();
				if (strutHeight.isSet())
				{
					element.setLineHeight(Operators.cast(strutHeight.getValue(), 14));
				}
			}
		}
		return element;
	}

	/**
	 * Returns the line height only for a BlockElement; a WrapperNode, like any other node, yields
	 * null.
	 */
	public LengthValue getBreakRun()
	{
		if (Operators.is(node, BlockElement.class)
				|| Operators.is(node, WrapperNode.class))
		{
			BlockElement block = Operators.as(node, BlockElement.class);
			if (block != null)
			{
				return block.getLineHeight();
			}
		}
		return null;
	}

	/**
	 * Overridable factory for the composite element created by createLineFormatter.
	 */
	protected CompositeElement newRunBox()
	{
		return new CompositeElement();
	}

	/**
	 * Writes border instructions when sectionInfo exists. Each space is suppressed when its flag
	 * is set; for example, spaceBefore 5, spaceAfter 3, leadingFlag true and trailingFlag false
	 * write sizes 0 and 3.
	 */
	@Override
	protected void applyFlags(boolean leadingFlag, boolean trailingFlag)
	{
		if (sectionInfo != null)
		{
			InstructionWriter.writeKeywordFlags(getCache(), sectionInfo, leadingFlag, trailingFlag, this);
			InstructionWriter.writeInstructionWithOffsets(getCache(), sectionInfo, this);
		}
		if (breakInfo != null)
		{
			int leading = 0;
			int trailing = 0;
			if (!leadingFlag)
			{
				leading = breakInfo.spaceBefore.getValue(this);
			}
			if (!trailingFlag)
			{
				trailing = breakInfo.spaceAfter.getValue(this);
			}
			InstructionWriter.writeSizes(getCache(), sectionInfo, leading, trailing, this);
		}
	}

	public boolean isAtEnd()
	{
		return isLastAt(getParent());
	}

	/**
	 * Climbs the parent chain until it reaches a FlowHost, whose answer is used directly, or
	 * another ParagraphLayout2, which repeats the climb from its own parent.
	 */
	private boolean isLastAt(LayoutHost host)
	{
		if (Operators.is(host, FlowHost.class))
		{
			return ((FlowHost) host).isLastFlow();
		}
		if (Operators.is(host, ParagraphLayout2.class))
		{
			return ((ParagraphLayout2) host).isAtEnd();
		}
		return isLastAt(host.getParent());
	}

	/**
	 * Returns the nearest ParagraphLayout ancestor, or null once the chain runs out.
	 */
	private ParagraphLayout findEnclosing(LayoutHost host)
	{
		if (host == null)
		{
			return null;
		}
		ParagraphLayout layout = Operators.as(host, ParagraphLayout.class);
		if (layout != null)
		{
			return layout;
		}
		return findEnclosing(host.getParent());
	}

	@Override
	public List<RenderContext> splitIntoLines(Constraints constraints, int flags)
	{
		List result = new List<>();
		Source prevSource = null;
		// An anchor measures against the reference width without margins; other nodes pass their
		// margins and the content width.
		if (Operators.is(node, AnchorNode.class))
		{
			currentLine = new BaselineInfo(this.lineBox, fontInfo.resolve(this).getHeight().getValue(this), constraints.getReferenceWidth());
		}
		else
		{
			currentLine = new BaselineInfo(this.lineBox, fontInfo.resolve(this).getHeight().getValue(this),
					leftMargin, topMargin,
					rightMargin, bottomMargin,
					constraints.getContentWidth());
		}
		// Children see style, a copy of the incoming constraints carrying the baseline, while the
		// incoming constraints collect the merged space and consumed width.
		style = new Constraints(constraints);
		style.setBaseline(currentLine);
		if (constraints.isAtStart() && getBorder() != null)
		{
			constraints.getBeforeState().add(new SpaceEvent(getBorder(), this));
		}
		// Becomes 1 once the leading space run has been placed, so it goes only into the first
		// piece produced.
		int seen = 0;
		if (sectionInfo != null)
		{
			style.setStartIndent(constraints.getStartIndent()
					+ sectionInfo.getStartPadding(true, this)
					+ sectionInfo.getStartWidth(true));
			style.setEndIndent(constraints.getEndIndent()
					+ sectionInfo.getEndPadding(true, this)
					+ sectionInfo.getEndWidth(true));
		}
		LayoutHost child;
		while ((child = nextChild()) != null)
		{
			// For a non-block child the width shrinks by start and end borders and padding plus
			// both spaces. The start side counts as continued once an earlier child produced
			// output, and the end side counts as continued while more children follow.
			if (!Operators.is(child, BlockSplitter.class))
			{
				if (sectionInfo != null)
				{
					style.setWidth(style.getWidth()
							- sectionInfo.getStartPadding(lastNode != null, this)
							- sectionInfo.getStartWidth(lastNode != null)
							- sectionInfo.getEndPadding(hasMoreChildren(), this)
							- sectionInfo.getEndWidth(hasMoreChildren())
							- (breakInfo != null ? breakInfo.spaceBefore.getValue(this) + breakInfo.spaceAfter.getValue(this) : 0));
				}
			}
			BreakerNode breaker = Operators.as(child, BreakerNode.class);
			if (breaker != null)
			{
				ParagraphLayout enclosing = findEnclosing(getParent());
				// The child following the breaker is consumed whether or not it is a Marker; only
				// a Marker makes the breaker continue the enclosing paragraph's run and line
				// width.
				if (enclosing != null && hasMoreChildren())
				{
					Marker marker = Operators.as(peekNextChild(), Marker.class);
					advance();
					if (marker != null)
					{
						breaker.setRun(enclosing.getCurrentRun());
						breaker.setContinued(true);
						breaker.setLineWidth(enclosing.getLineWidth());
					}
				}
			}
			List produced;
			if (Operators.is(child, BreakerNode.class))
			{
				// A breaker is split against the full incoming width, and the narrowed width is
				// then restored for the next child.
				int saved = style.getWidth();
				style.setWidth(constraints.getWidth());
				produced = child.splitIntoLines(style, flags);
				style.setWidth(saved);
			}
			else
			{
				produced = child.splitIntoLines(style, flags);
			}
			// Keeps the parent's space but takes its leading and trailing parts from the child's
			// extent; if the parent has no space yet, the child's extent is used whole.
			Extent extent = constraints.getSpace();
			Extent merged;
			if (extent != null)
			{
				merged = extent
						.withLeading(style.getExtent().getLeading())
						.withTrailing(style.getExtent().getTrailing());
			}
			else
			{
				merged = style.getExtent();
			}
			constraints.setSpace(merged);
			// Pending state is dropped while nothing has been produced yet.
			if (result.size() == 0 && style.hasPending())
			{
				style.clearPending();
			}
			if (produced != null
					&& produced.size() != 0)
			{
				if (Operators.is(child, BlockSplitter.class))
				{
					// Block output is re-owned by this layout. Its first item is skipped when it
					// comes from the same factory as the previous piece, so a continued piece is
					// not added twice.
					constraints.startBlock();
					BidiIterator iterator = new ListCursor<>(produced);
					while (iterator.hasNext())
					{
						((RenderContext) iterator.next()).getFactory().setOwner(this);
					}
					int start = 0;
					if (prevSource != null && prevSource.matches(((RenderContext) produced.get_Item(0)).getFactory()))
					{
						start = 1;
					}
					if (seen == 0
							&& produced.size() != 0)
					{
						insertLeadingSpace((List) produced.get_Item(0));
						seen = 1;
					}
					Cursor remaining = new ListCursor<>(produced, start);
					while (remaining.hasNext())
					{
						result.addItem(remaining.next());
					}
				}
				else
				{
					// Inline output is wrapped in one segment and merged into the previous piece
					// when possible; the merge is forced at the end of the flow, on a forced
					// constraint or with pending state. Otherwise the previous piece is closed and
					// the segment is added on its own.
					LineSegment segment = new LineSegment(produced);
					segment.setOwner(this);
					boolean placed = false;
					if (prevSource != null)
					{
						if (prevSource.canMerge(segment))
						{
							LineBox lineBox = new LineBox(new LayoutContext(this), 0, constraints);
							placed = prevSource.merge(segment, isAtEnd() || constraints.isForced() || style.hasPending(), lineBox);
						}
						else
						{
							prevSource.close();
						}
					}
					if (!placed)
					{
						if (seen == 0)
						{
							insertLeadingSpace(segment);
							seen = 1;
						}
						result.addItem(segment);
					}
					// Transfers the width used by this inline child to the parent constraints,
					// then clears it so the next child starts from zero.
					constraints.consume(style.getUsed());
					style.resetUsed();
				}
				// Assumes the last collected item is a Source; it becomes the merge candidate for
				// the next child.
				prevSource = (Source) ListUtil.lastItem(result);
				lastNode = child;
			}
		}
		if (prevSource != null)
		{
			appendTrailingSpace(prevSource);
		}
		setDone(true);
		// An empty result for a node that keeps empty lines becomes a single zero-width space run,
		// so the line still exists.
		if (result.size() == 0 && node.preservesEmptyLines())
		{
			RunList container = new RunList();
			container.addItem(new SpaceRun(0, currentLine, trackPosition(createPlaceholder()), true));
			result.addItem(container);
		}
		// With no content, borders or spacing still yield a container, but only when their runs
		// have positive width.
		if (result.size() == 0
				&& (sectionInfo != null || breakInfo != null))
		{
			RunList container = new RunList();
			insertLeadingSpace(container);
			appendTrailingSpace(container);
			if (container.size() > 0)
			{
				result.addItem(container);
			}
		}
		// Callers receive null rather than an empty list.
		return result.size() == 0 ? null : result;
	}

	/**
	 * Lays out one line: it collects the parent of every context, chooses and configures a
	 * formatter element, lays each host into it, settles border and space state, and emits the
	 * element to the parent.
	 */
	@Override
	public <T> void layoutRuns(Target2<T> target, Constraints constraints)
	{
		beginLayout();
		setStyle(new Constraints(constraints));
		List items = new List<>();
		LayoutHost lastHost = null;
		LayoutContext lastContext = null;
		// Collect the items of this line before laying them out.
		while (target.hasNext())
		{
			LayoutContext context = target.next();
			if (context != null && context.getParent() != null)
			{
				if (resolveFirst(context))
				{
					firstLine = false;
				}
				items.addItem(context.getParent());
				lastHost = context.getParent().getHost();
				lastContext = context;
			}
		}
		// When the leading edge carries space, a fresh before-state is started and flag 256 is
		// set; otherwise that flag is cleared.
		if (canWrap(firstLine))
		{
			getStyle().setBeforeState(new BreakState(false));
			getStyle().setFlag(256, true);
		}
		else
		{
			getStyle().setFlag(256, false);
		}
		if (getBorder() != null)
		{
			constraints.getBeforeState().add(new SpaceEvent(getBorder(), this));
		}
		notifyBoundary(true, !firstLine, lastContext == null || resolveLast(lastContext));
		// A composite formatter is used when there are no hosts or the last host is block-level.
		Element2 element = createLineFormatter(lastHost == null
				|| Operators.is(lastHost, BlockSplitter.class));
		element.setHeight(currentLine.getAreaHeight());
		if (Operators.is(element, CompositeElement.class))
		{
			element.setOffset(currentLine.computeParentDelta());
		}
		else if (Operators.is(element, InlineBlock.class)
				&& sectionInfo != null)
		{
			// The inline offset is the before padding plus the before width plus spaceBefore; for
			// example, 2+1+4 gives 7.
			element.setOffset(sectionInfo.getBeforePadding(false, this)
					+ sectionInfo.getBeforeWidth(false)
					+ (breakInfo != null ? breakInfo.spaceBefore.getValue(this) : 0));
		}
		// The element must be cached before the children run, because emit attaches their boxes to
		// it.
		setCache(element);
		Target2 walker = new Target2<>(new ListCursor<>(items));
		LayoutHost prev = null;
		LayoutHost current;
		while ((current = walker.nextHost()) != null)
		{
			// Flag 128 marks only the final host, and only when the incoming constraints are last.
			// Each host's after-state then becomes the next host's before-state.
			getStyle().setFlag(128,
					constraints.isLast() && current == lastHost);
			current.layoutRuns(walker, getStyle());
			getStyle().setBeforeState(getStyle().getAfterState());
			getStyle().setFlag(256, true);
			prev = current;
		}
		// Trailing holds only when the style is last and the final host laid out is the last child
		// that produced output.
		boolean trailing = getStyle().isLast() && prev == lastNode;
		// A trailing edge with space writes the after-state into this element and hands the parent
		// a fresh state; otherwise the children's after-state passes up.
		if (canSplit(trailing))
		{
			emitState(getCache(), getStyle().getAfterState().copy(false), getStyle().getWrapMode());
			constraints.setAfterState(new BreakState(false));
		}
		else
		{
			constraints.setAfterState(getStyle().getAfterState());
		}
		if (constraints.getAfterState() != null && getDefaultValue() != null)
		{
			constraints.getAfterState().add(new SpaceEvent(getDefaultValue(), this));
		}
		// Trailing space is suppressed only when the last context does not resolve as last.
		if (lastContext == null)
		{
			applyFlags(firstLine, false);
		}
		else
		{
			applyFlags(firstLine, !resolveLast(lastContext));
		}
		parent.emit(getCache());
		notifyBoundary(false, !firstLine, lastContext == null
				|| resolveLast(lastContext));
		constraints.setFlag(128, trailing);
		// Later lines of the same paragraph are no longer treated as the first.
		firstLine = true;
		endLayout(lastContext);
	}

	/**
	 * Attaches a child's box to the current element, writing any pending before-state ahead of it.
	 */
	@Override
	public void emit(Box box)
	{
		Box tail = getCache();
		if (getStyle().hasBeforeState())
		{
			emitState(tail, getStyle().getBeforeState().copy(false), getStyle().getWrapMode());
		}
		tail.attach(box);
	}

	/**
	 * Frames the parent's slice of items with leading and trailing space runs.
	 */
	@Override
	public List<RenderContext> segmentRange(List<RenderContext> items, int from, int to)
	{
		List result = new List<>();
		insertLeadingSpace(result);
		result.addRange(super.segmentRange(items, from, to));
		appendTrailingSpace(result);
		return result;
	}

	/**
	 * A LineSegment is left untouched. Otherwise start width, start padding and spaceBefore are
	 * summed and inserted at the front as one run; for example, 1+2+3 gives a 6-wide run, and a
	 * total of 0 adds nothing.
	 */
	protected void insertLeadingSpace(List<RenderContext> items)
	{
		if (Operators.is(items, LineSegment.class))
		{
			return;
		}
		int extra = 0;
		if (sectionInfo != null)
		{
			extra += sectionInfo.getStartWidth(false)
					+ sectionInfo.getStartPadding(false, this);
		}
		if (breakInfo != null)
		{
			extra += breakInfo.spaceBefore.getValue(this);
		}
		if (extra > 0)
		{
			items.insertItem(0, new SpaceRun(extra,
					currentLine,
					createPlaceholder(),
					true));
		}
	}

	/**
	 * Mirror of insertLeadingSpace using the end side and spaceAfter, appended at the end.
	 */
	protected void appendTrailingSpace(List<RenderContext> items)
	{
		if (Operators.is(items, LineSegment.class))
		{
			return;
		}
		int extra = 0;
		if (sectionInfo != null)
		{
			extra += sectionInfo.getEndWidth(false)
					+ sectionInfo.getEndPadding(false, this);
		}
		if (breakInfo != null)
		{
			extra += breakInfo.spaceAfter.getValue(this);
		}
		if (extra > 0)
		{
			items.addItem(new SpaceRun(extra,
					currentLine,
					createPlaceholder(),
					true));
		}
	}

	/**
	 * Each call builds a new context bound to this layout for a space run.
	 */
	protected LayoutContext createPlaceholder()
	{
		return new SimpleLayoutContext(this, null);
	}
}

/*
 * Lays out a text-run box as one break item whose content comes from a nested break search over
 * its child elements, then renders those children into a box segment paired with a tail segment.
 * initialize reads the box info and chooses which size spec acts as start and end position,
 * swapping them when the rotation is not a multiple of 180. layout turns those positions into
 * breakOffset, restartPosition and savedRun, and runs SearchState, which lays out each child in
 * its own branch writer. It wraps the result in a single group framed by border and trailing
 * items. buildSegment and render later read the same offsets to size the segments and emit the
 * chosen nodes.
 */
package com.aspose.slides.internal.layout2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.boxes.DocumentPasswordInfo;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.extents.Extent;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.layout.BreakSearch;
import com.aspose.slides.internal.layout.BreakerNode;
import com.aspose.slides.internal.layout.ElementCursor;
import com.aspose.slides.internal.layout.ItemGroup;
import com.aspose.slides.internal.layout.LayoutElement;
import com.aspose.slides.internal.layout.LayoutItems;
import com.aspose.slides.internal.layout.LayoutNode;
import com.aspose.slides.internal.layout.NodeItem;
import com.aspose.slides.internal.layout.OutputWriter;
import com.aspose.slides.internal.layout.SegmentStyler;
import com.aspose.slides.internal.layout.SequenceGroup;
import com.aspose.slides.internal.layout.SubBreakerPosition;
import com.aspose.slides.internal.positions.TextPosition;
import com.aspose.slides.internal.rendering.Segment;
import com.aspose.slides.internal.rendering.SpanSegment;
import com.aspose.slides.internal.segments.BoxSegment;
import com.aspose.slides.internal.segments.EndSegment;
import com.aspose.slides.internal.segments.TailSegment;
import com.aspose.slides.internal.sequence.Cursor;
import com.aspose.slides.internal.sequence.ListCursor;
import com.aspose.slides.internal.sequence.SequenceItem;
import com.aspose.slides.internal.styles.BorderStyle;
import com.aspose.slides.internal.styles.Spacing;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 Layout breaker for a text run.
*/
public class LineBreaker extends LayoutBase
{
	/**
	 * Box segment for this run, created in buildSegment; render attaches it to the container after
	 * the children have been emitted.
	 */
	private BoxSegment lineBreaker;
	private TailSegment tailSegment;
	/**
	 * Span hung under the tail segment; addSegment appends child spans to it.
	 */
	private SpanSegment lineSpan;
	private BorderStyle borderStyle = null;
	private TextPosition prevRun;
	/**
	 * Replaced by the box's tab width in initialize; 12 only holds until then.
	 */
	private int tabWidth = 12;
	private TextPosition leftPosition;
	private int topPosition;
	private Spacing leftSpacing = null;
	private TextPosition startPosition;
	private TextPosition endPosition;
	private boolean isOverflow;
	/**
	 * Set when the end position has kind 9, so the extent and start offset come from the saved
	 * writer position instead of resolving endPosition.
	 */
	private boolean useReturnPos;
	private int restartPosition;
	private int breakOffset;
	private int savedRun;
	private boolean reversed = false;
	private LayoutElement tailBreak = null;
	/**
	 * Reversed, leftWidth and rightWidth only affect resolveStyle, where they decide whether and
	 * how the line width is split.
	 */
	public final boolean getReversed()
	{
		return reversed;
	}
	public final void setReversed(boolean value)
	{
		reversed = value;
	}
	private int leftWidth;
	public final void setLeftWidth(int value)
	{
		leftWidth = value;
	}
	private int rightWidth;
	public final void setRightWidth(int value)
	{
		rightWidth = value;
	}

	/** 
	 Initializes new instance.
	 
	 @param info Text run information.
	*/
	public LineBreaker(DocumentPasswordInfo info)
	{
		super(info);
	}

	/** 
	 Initializes internal fields.
	*/
	@Override
	public void initialize()
	{
		DocumentPasswordInfo info = (DocumentPasswordInfo) this.info;
		borderStyle = info.getBorderStyle();
		prevRun = info.getPreviousRun();
		tabWidth = info.getTabWidth();
		leftPosition = info.getLeftPosition();
		topPosition = info.getTopPosition();
		leftSpacing = info.getLeftSpacing();
		// A rotation of 90 or 270 swaps the width and height specs, so start and end always follow
		// the run's own direction.
		boolean rotated = info.getRotation() % 180 != 0;
		if (rotated)
		{
			startPosition = info.getHeightSpec().resolve(this).getPosition();
			endPosition = info.getWidthSpec().resolve(this).getPosition();
		}
		else
		{
			startPosition = info.getWidthSpec().resolve(this).getPosition();
			endPosition = info.getHeightSpec().resolve(this).getPosition();
		}
	}

	/**
	 Sets selection restart position.
	*/
	protected final void setRestartPosition(int value)
	{
		restartPosition = value;
	}

	/** 
	 Adds trailing whitespace representation.
	 
	 @param items Destination collection.
	*/
	@Override
	protected final void addTrailingItems(List<SequenceItem> items)
	{
		// Sums the border's end width and padding with the trailing spacing; a zero total adds no
		// item at all.
		int space = 0;
		if (borderStyle != null)
		{
			space += borderStyle.getEndWidth(false) + borderStyle.getEndPadding(false, this);
		}
		if (leftSpacing != null)
		{
			space += leftSpacing.trailing.measure(this);
		}
		if (space > 0)
		{
			items.addItem(new BreakItem(space, format, new BreakerNode(this, null), true));
		}
	}
	/** 
	 Adds border whitespace representation.
	 
	 @param items Destination collection.
	*/
	@Override
	protected final void addBorderItems(List<SequenceItem> items)
	{
		int space = 0;
		if (borderStyle != null)
		{
			space += borderStyle.getStartWidth(false) + borderStyle.getStartPadding(false, this);
		}
		if (leftSpacing != null)
		{
			space += leftSpacing.leading.measure(this);
		}
		if (space > 0)
		{
			// Inserted at index 0 so the leading space sits before any items already in the
			// collection, unlike the trailing space, which is appended.
			items.insertItem(0, new BreakItem(space, format, new BreakerNode(this, null), true));
		}
	}

	/** 
	 Creates a collection of layout items.
	 
	 @param context Current formatting context.
	 @param availableWidth Available width.
	 @return Collection of sequence items.
	*/
	@Override
	public List<SequenceItem> layout(OutputWriter context, int availableWidth)
	{
		boolean rotated = ((DocumentPasswordInfo) info).getRotation() % 180 != 0;
		isOverflow = false;
		context.getLineState().validate();
		// Saved writer position; it can become the restart position, the extent size and the tail
		// segment width.
		savedRun = context.getPosition();
		int initialOffset;
		// An explicit start, or any existing line offset, gives a fixed start that includes the
		// border width. Otherwise the run starts at 0 and isOverflow makes the search pick the
		// width.
		if (startPosition.getKind() != 9 && (startPosition.isExplicit() || getLineOffset() > 0))
		{
			initialOffset = startPosition.resolve(this) + (borderStyle != null ? borderStyle.getTotalWidth(false, this) : 0);
		}
		else
		{
			initialOffset = 0;
			isOverflow = true;
		}
		if (endPosition.getKind() == 9)
		{
			setRestartPosition(savedRun);
			useReturnPos = true;
		}
		if (!isOverflow)
		{
			// Takes the border width back off, so breakOffset equals the resolved start. E.g.
			// start 100 with border 20 gives initialOffset 120 and breakOffset 100.
			breakOffset = initialOffset - (borderStyle != null ? borderStyle.getTotalWidth(false, this) : 0);
		}
		else
		{
			breakOffset = initialOffset;
		}
		resetState();
		List<SequenceItem> items = new List<SequenceItem>();
		ItemGroup segment = new SequenceGroup();
		addBorderItems(segment);
		Extent re = Extent.of((useReturnPos) ? savedRun : endPosition.resolve(this));
		SearchState se = new SearchState(this, re, context);
		// The search starts from the resolved start position; in overflow mode it also measures
		// the best width used below.
		se.run(startPosition.resolve(this), isOverflow);
		if (!se.isFailed())
		{
			if (isOverflow)
			{
				// In overflow mode the best width becomes the restart position for a rotated run,
				// or the break offset otherwise, so it lands on the axis that getStartOffset or
				// getEndOffset reads.
				int offset = se.getBestWidth();
				if (rotated)
				{
					setRestartPosition(offset);
				}
				else
				{
					breakOffset = offset;
				}
				resetState();
			}
			SubBreakerPosition p = new SubBreakerPosition(this, se);
			// resolveStyle runs here, after breakOffset is final, because it derives the line
			// width from it. A failed search adds no break item, only border and trailing space.
			segment.addItem(new BreakItem(re.getSize(), resolveStyle(context), wrapNode(p), false));
		}

		addTrailingItems(segment);
		items.addItem(segment);

		setFormatted(true);
		return items;
	}

	@Override
	public void addSegment(Segment segment)
	{
		// lineSpan is only created in buildSegment, so this must be called after it.
		lineSpan.append((SpanSegment) segment);
	}

	/** 
	 Fills segments tree using specified items collection.
	 
	 @param items A collection of layout items
	 @param context Output writer.
	*/
	@Override
	public void render(Cursor<LayoutNode> items, OutputWriter context)
	{
		List<LayoutNode> nodes = new List<LayoutNode>();
		LayoutElement innerBreak = null;
		LayoutNode node = null;
		SubBreakerPosition pos = null;
		while (items.moveNext())
		{
			LayoutNode next = items.current();
			LayoutNode item = next;
			// Breaker wrappers are unwrapped to their target; a SubBreakerPosition is kept aside
			// and not rendered as a node, and a second one throws.
			if (ValueConverter.isInstanceOf(next, BreakerNode.class))
			{
				item = next.getTarget();
			}
			if (ValueConverter.isInstanceOf(next, SubBreakerPosition.class))
			{
				if (pos != null)
				{
					throw new com.aspose.slides.exceptions.Exception("Only one SubBreakerPosition allowed");
				}
				pos = (SubBreakerPosition) next;
				continue;
			}
			// Filler items are dropped. The last kept node becomes innerBreak, and the 0x80 flag
			// marks it while it renders.
			if (item != null && !ValueConverter.isInstanceOf(item, LayoutItems.Filler.class))
			{
				nodes.addItem(item);
				innerBreak = item.getNode();
				node = item;
			}
		}
		tailBreak = innerBreak;
		prepareRender();
		markBoundary(true, true, node == null || ownsNode(node));
		LayoutElement lastInner = null;
		// With a search position, its finish call produces the output; otherwise each collected
		// element renders in order and the box segment is attached last.
		if (pos != null)
		{
			((BreakSearch) pos.getSearch()).finish();
		}
		else
		{
			ElementCursor ee = new ElementCursor<>(new ListCursor<>(nodes));
			LayoutElement innerNode;
			while ((innerNode = ee.nextElement()) != null)
			{
				context.setFlag(0x80, (context.isActive() && innerNode == innerBreak));
				innerNode.render(ee, context);
				// After each child the writer moves to its own cursor and sets flag 0x100, so
				// later children are written as continuations.
				context.moveTo(context.getCursor());
				context.setFlag(0x100, true);
				lastInner = innerNode;
			}
			if (lineBreaker != null)
			{
				lineBreaker.setTail(tailSegment);
				this.getContainer().attach(lineBreaker);
			}
		}
		markBoundary(false, true, node == null || ownsNode(node));
		// When a search position was used, lastInner stays null, so this flag is true only if
		// tailBreak is also null and the context is active.
		context.setFlag(0x80, (context.isActive() && lastInner == tailBreak));
	}

	/** 
	 Gets start offset.
	 
	 @return Text buffer start.
	*/
	@Override
	public int getStartOffset()
	{
		// Reports the restart position when the end position has kind 9, else the resolved end;
		// buildSegment uses it as the box width.
		return (endPosition.getKind() == 9) ? restartPosition : endPosition.resolve(this);
	}

	/** 
	 Gets end offset.
	 
	 @return Text buffer end.
	*/
	@Override
	public int getEndOffset()
	{
		// Reports breakOffset when the start position has kind 9, else the resolved start;
		// buildSegment uses it as the box height.
		return (startPosition.getKind() == 9) ? breakOffset : startPosition.resolve(this);
	}

	/** 
	 Gets reference to the instance of segment that
	 corresponds this box.
	 
	 @param parent Parent segment.
	 @return Segment.
	*/
	@Override
	public Segment buildSegment(Segment parent)
	{
		// When the shared registry is enabled, the cached tail is dropped so the segments are
		// rebuilt on every call. Otherwise they are built once and the same tail is returned.
		if (SharedRegistry.getInstance().isEnabled())
		{
			tailSegment = null;
		}
		if (tailSegment == null)
		{
			lineBreaker = new BoxSegment(parent);
			lineBreaker.setFlag(32, true);
			lineBreaker.setWidth(this.getStartOffset());
			lineBreaker.setHeight(this.getEndOffset());

			SegmentStyler.applyStyle(lineBreaker, info.getStyle());
			SegmentStyler.applyStartBorder(lineBreaker, borderStyle, false, false, false, false, this);
			SegmentStyler.applyEndBorder(lineBreaker, borderStyle, false, false, false, false, this);
			SegmentStyler.applyBorderColor(lineBreaker, borderStyle, this);
			// The box is breakable only for break codes 57 and 42.
			lineBreaker.setBreakable((isBreakChar()));
			lineBreaker.setBounds(new RectangleF(0.0F, 0.0F, this.getStartOffset(), this.getEndOffset()));

			// Metrics are copied from the resolved line format only when a previous run exists and
			// its kind is not 14.
			if (prevRun != null && prevRun.getKind() != 14)
			{
				lineBreaker.setMetrics((format.getMetrics()));
			}

			tailSegment = new EndSegment();
			tailSegment.setFlag(31, true);
			SegmentStyler.applyStyle(tailSegment, info.getStyle());
			this.getContainer().attachTail((tailSegment));
			tailSegment.setWidth(savedRun);

			lineSpan = new SpanSegment();
			tailSegment.addSpan(lineSpan);
			setCurrent(lineBreaker);
		}
		return tailSegment;
	}

	private boolean isBreakChar()
	{
		int code = ((DocumentPasswordInfo)info).getBreakCode();
		if (code == 57 || code == 42)
			return true;

		return false;
	}


	@Override
	protected LineSegment resolveStyle(OutputWriter contex)
	{
		// Line width is breakOffset plus the border. With no side widths, or a width below their
		// sum, that width is used as is. E.g. breakOffset 100, border 20 and side widths 30 and 50
		// give 120 against 80. The width then becomes (120+80)/2 = 100, and the returned segment
		// has width 100 and offset 20. When reversed, allowed doubles to 160, so the width is
		// (100+160)/2 = 130 and the offset is -60.
		int actualWidth = breakOffset;
		if (borderStyle != null)
		{
			actualWidth += borderStyle.getTotalWidth(false, this);
		}
		int allowed = leftWidth + rightWidth;
		if ((leftWidth == 0 && rightWidth == 0) || actualWidth < allowed)
		{
			format = new LineSegment(actualWidth, prevRun, tabWidth, leftPosition, topPosition, contex.getLayoutMode());
			return format;
		}
		else
		{
			int prudent = (actualWidth + allowed) / 2;
			format = new LineSegment(prudent, prevRun, tabWidth, leftPosition, topPosition, contex.getLayoutMode());
			// format keeps the averaged width, while the returned reserve segment carries the
			// adjusted width and offset.
			if (getReversed())
			{
				allowed *= 2;
			}
			LineSegment reserve = new LineSegment(getReversed() ? (prudent + allowed) / 2 : prudent, prevRun, tabWidth, leftPosition, topPosition, contex.getLayoutMode());
			reserve.setOffset(prudent - allowed);
			return reserve;
		}
	}

	@Override
	protected Extent measureRange(int margin)
	{
		// The margin is ignored; the range is the length of the current segment.
		return Extent.of(current.getLength());
	}

	private void collectItems(List<SequenceItem> src, List<SequenceItem> dst)
	{
		// Passes onlyActive as false, so only node items owned by another breaker are rewrapped.
		collectItemsRecursive(src, dst, false);
	}
	private void collectItemsRecursive(List<SequenceItem> src, List<SequenceItem> dst, boolean onlyActive)
	{
		Iterator<SequenceItem> iterator = src.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SequenceItem item = iterator.next();
				if (item.isNodeItem())
				{
					addItemWithBreak(item.asNodeItem(), dst, onlyActive);
				}
				else if (item.isGroup())
				{
					// Groups are flattened recursively, so the destination holds only node items
					// in document order.
					collectItemsRecursive(item.getItems(), dst, onlyActive);
				}
			}
		}
		finally
		{
			// The iterator is disposed in finally when it implements IDisposable, even if
			// collecting throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
	}

	private void addItemWithBreak(NodeItem item, List<SequenceItem> dst, boolean onlyActive)
	{
		if (onlyActive || item.getOwner() != this)
		{
			// Rewrapping ties the item to this breaker at its own offset, so render can unwrap it
			// back to the target.
			item.setNode(wrapNode(new BreakerNode(this, item.getOffset())));
		}
		dst.addItem(item);
	}

	private void resetState()
	{
	}

	private static class SearchState extends BreakSearch
	{
		private LineBreaker owner;
		private OutputWriter context;

		public SearchState(LineBreaker owner, Extent range, OutputWriter context)
		{
			super(owner, range);
			this.owner = owner;
			this.context = context;
		}

		@Override
		protected OutputWriter createInitialState()
		{
			OutputWriter current = super.createInitialState();
			current.setWritingMode(((DocumentPasswordInfo) owner.info).getWritingMode());
			return current;
		}

		@Override
		protected List<SequenceItem> nextCandidates(OutputWriter current, int available)
		{
			List<SequenceItem> items = new List<SequenceItem>();
			LayoutElement element;
			while ((element = owner.nextChild()) != null)
			{
				// Each child gets a fresh writer that copies the current line state, position and
				// writing mode, so one child's layout cannot move another's start.
				OutputWriter branch = new OutputWriter(0);
				branch.setLineState(current.getLineState());
				branch.setPosition(current.getPosition());
				branch.setWritingMode(((DocumentPasswordInfo) owner.info).getWritingMode());
				List<SequenceItem> childItems = null;
				// Suppressed children are not laid out, but their branch extent is still merged
				// below.
				if (!element.isSuppressed())
				{
					childItems = element.layout(branch, available);
				}
				if (childItems != null)
				{
					owner.collectItems(childItems, items);
				}
				Extent extent = context.getExtent();
				if (extent != null)
				{
					// Primary extents add up across children while the secondary one is replaced
					// by the latest child's. The sum goes into the writer given to layout, not
					// into the current parameter.
					extent = extent.addPrimary(branch.getExtent().getPrimary()).withSecondary(branch.getExtent().getSecondary());
				}
				else
				{
					extent = branch.getExtent();
				}
				context.setExtent(extent);
			}
			LayoutItems.normalize(items);
			// Marks the owner formatted once all children are consumed, since nextChild returns
			// null only then.
			owner.setFormatted(true);
			return items;
		}

		@Override
		protected void emitChildItems(Cursor<LayoutNode> nodes, OutputWriter context)
		{
			getBreaker().render(nodes, context);
		}

		@Override
		protected int getFlags()
		{
			return ((DocumentPasswordInfo) owner.info).getBreakerFlags();
		}
	}
}

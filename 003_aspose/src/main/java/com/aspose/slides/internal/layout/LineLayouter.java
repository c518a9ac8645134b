/*
 * Lays out one styled character run as a single line and later writes it out as a block segment
 * with a nested code segment. measure() caches the style info, the start and end marker measures
 * and the padding. It must run first, because every layout path reads those cached values.
 * layoutWithStack either hands node types 1, 51, 206 and 215 to layoutFloating, or runs
 * prepareMeasure and then lays the children out in flow or as one LineFragment built by the nested
 * LineBuilder. layoutContents then walks the produced positions, writes the segment that
 * beginSegment creates lazily from the shared lineBox, transform, offsets and mark flags, flushes
 * it and resets the per-pass state.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

/**
 This class implements layout of a line of text.
*/
public class LineLayouter extends PartContext implements EncryptionRecord
{
	/**
	 * Block segment created by beginSegment, filled by layoutContents and flushContext, then set
	 * back to null so the next pass builds a fresh one.
	 */
	private com.aspose.slides.internal.segment.BlockSegment segment;
	/**
	 * Code segment returned by beginSegment; while it is null, addChildSegment drops children and
	 * beginSegment rebuilds both segments.
	 */
	private com.aspose.slides.internal.segment.CodeSegment segmentCode;
	private com.aspose.slides.internal.style.StyleInfo styleInfo;
	/**
	 * Recreated as 0 by 0 by updateSizeMetrics and passed to Transform.computeTransform. Its width
	 * is the padding and its height the spacing clamp of child contexts, and it also sizes the
	 * child's fixed measure hosts.
	 */
	private java.awt.Dimension lineBox;
	private com.aspose.slides.internal.segment.Transform transform;
	/**
	 * Set by measure; whether it comes from the spacing or the accumulated style swaps with
	 * isRotated, and a startNode() of 9 sends every reader to a fallback.
	 */
	private com.aspose.slides.internal.units.Measure endMarker;
	private com.aspose.slides.internal.units.Measure startMarker;
	/**
	 * Start offset of the line with the private spacing removed; getInvalidIndex reports it only
	 * once firstPass is false.
	 */
	private int lineOffset;
	/**
	 * Starts true so getInvalidIndex returns -1 before any pass; prepareMeasure and layoutFloating
	 * clear it and set it again only on their fallback branches.
	 */
	private boolean firstPass = true;
	/**
	 * Set only by prepareMeasure, to whether the angle is 0; together with firstPass it selects
	 * in-flow child layout in layoutWithStack.
	 */
	private boolean centered = false;
	/**
	 * Pending and closed flags are raised only by markPending and markClosed with a null position,
	 * cleared by getBreakType, and read once by beginSegment.
	 */
	private boolean startPending;
	private boolean endPending;
	private boolean startClosed;
	private boolean endClosed;
	/**
	 * Range ends stored by setPosition; layoutContents derives them from the layout info only when
	 * both are still null.
	 */
	private com.aspose.slides.internal.metrics.Length startPosition;
	private com.aspose.slides.internal.metrics.Length endPosition;
	/**
	 * Both budgets are zeroed on each pass and then grown from leading padding (width) and private
	 * spacing (height) before updateSizeMetrics turns them into the bounds rectangle.
	 */
	private double widthBudget;
	private double heightBudget;
	private boolean vertical;
	/**
	 * Positions of node-type-1 floating children, added to this list by the child's own
	 * layoutFloating; layoutContents lays them out after the regular positions and empties the
	 * list.
	 */
	private List<ComplexScriptRun> pendingChildren = new List<ComplexScriptRun>();
	/**
	 * Largest child extent minus total space seen by LineBuilder.layoutChildren; computeInsets
	 * uses it when the end marker has startNode() 9.
	 */
	private int accumulatedAdvance = 0;
	/**
	 * Set by markNestedContainers; a marked layouter of node type 1 writes nothing in
	 * layoutContents.
	 */
	private boolean marked = false;

    /** 
	 Initializes a new instance of the {@link com.aspose.slides.internal.layout.LineLayouter} class.	
	 @param style The content context.

	*/
	public LineLayouter(com.aspose.slides.internal.state.CharState style)
	{
		super(style);
		// Cached once here; createBreak returns this value rather than asking the style again.
		this.vertical = style.isVertical();
	}

	/** 
	 Gets the style information of the run.

	*/
	public final com.aspose.slides.internal.style.StyleInfo getStyleInfo()
	{
		return this.styleInfo;
	}
	
	/** 
	 Measure the space required for the contents and individual nodes.

	*/
	@Override
	public void measure()
	{
		// Each value computed here is read by prepareMeasure, layoutFloating, computeInsets and
		// beginSegment, so measure has to run before any of them.
		this.styleInfo = this.getCharState().getState();
		this.paddingStart = this.getCharState().getLayoutInfo().leadingStyle.computeOffset(this);
		// The trailing offset is stored both as paddingEnd and as extraSpace; beginSegment later
		// writes extraSpace unchanged even if paddingEnd is recomputed.
		this.extraSpace = (this.paddingEnd = this.getCharState().getLayoutInfo().trailingStyle.computeOffset(this));
		// A run rotated by 90 or 270 degrees takes its start marker from the spacing and its end
		// marker from the accumulated style; an unrotated run does the reverse.
		if (isRotated())
		{
			this.startMarker = this.getCharState().getSpacing().getAncestor(this).trailingStyle();
			this.endMarker = this.getCharState().getAccumulated().getAncestor(this).trailingStyle();
		}
		else
		{
			this.startMarker = this.getCharState().getAccumulated().getAncestor(this).trailingStyle();
			this.endMarker = this.getCharState().getSpacing().getAncestor(this).trailingStyle();
		}
		this.leadingTotal = this.getCharState().getLayoutInfo().newStart.getSize().getAncestor(this).trailingStyle().computeOffset(this);
		this.trailingTotal = this.getCharState().getLayoutInfo().startOffsetNode.getSize().getAncestor(this).trailingStyle().computeOffset(this);
		int startMarkerOffset = 0;
		// The start marker counts only when its startNode() is not 9; otherwise it stays 0 for the
		// test below.
		if (this.startMarker.startNode() != 9)
		{
			startMarkerOffset = this.startMarker.computeOffset(this);
		}
		// When leading and trailing totals cancel, for example 5 and -5, and there is no padding
		// and no start marker offset, both style sizes and both cached totals are forced to 0.
		if (startMarkerOffset == 0 && this.leadingTotal != 0 && this.leadingTotal + this.trailingTotal == 0 && this.paddingStart == 0 && this.paddingEnd == 0)
		{
			this.getCharState().getLayoutInfo().startOffsetNode.getSize().getAncestor(this).trailingStyle().setSize(0);
			this.getCharState().getLayoutInfo().newStart.getSize().getAncestor(this).trailingStyle().setSize(0);
			this.leadingTotal = 0;
			this.trailingTotal = 0;
		}
	}

	/** 
	 Resets break-related state for the next layout pass.

	*/
	private void getBreakType()
	{
		// Called at the start of each layout and again after the segment is written, so mark flags
		// and range ends from one pass never reach the next.
		this.startPending = false;
		this.endPending = false;
		this.startClosed = false;
		this.endClosed = false;
		this.startPosition = null;
		this.endPosition = null;
	}

	/** 
	 Returns whether the run needs a break, judged by its sync state and its block.

	 @return {@code true} for sync states 57 and 42 or when a block is set.
	*/
	private boolean needsBreak()
	{
		// Feeds both the segment's needs-break flag in beginSegment and the overflow reports in
		// createLastLine and layoutFloating.
		int syncStateValue = this.getCharState().getSyncState();
		return syncStateValue == 57 || syncStateValue == 42 || this.getCharState().getBlock() != null;
	}

	/** 
	 Computes the offset.

	 @return The total size.
	*/
	private int computeOffset()
	{
		// The private spacing is added to every indent and subtracted again for lineOffset, so
		// lineOffset excludes it.
		return 0 + this.getCharState().getPrivateSpacing().measure(false, this);
	}

	/** 
	 Returns whether the run has a node type that is laid out as a floating element.

	 @return {@code true} for node types 1, 51, 206 and 215.
	*/
	private boolean isSpecialNode()
	{
		return this.styleInfo.nodeType == 1 || this.styleInfo.nodeType == 51 || this.styleInfo.nodeType == 206 || this.styleInfo.nodeType == 215;
	}

	/** 
	 Returns whether the run has node type 1.

	 @return {@code true} for node type 1.
	*/
	public final boolean createEmptyRun()
	{
		return this.styleInfo.nodeType == 1;
	}

	/** 
	 Returns whether the run has node type 51.

	 @return {@code true} for node type 51.
	*/
	private boolean isMarkerNode()
	{
		return this.styleInfo.nodeType == 51;
	}

	/** 
	 Returns whether the run is vertical.

	 @return {@code true} when the run is vertical.
	*/
	public final boolean createBreak()
	{
		return this.vertical;
	}

	/** 
	 Gets the line offset.

	 @return The line offset, or -1 while it is taken from the layout context.
	*/
	@Override
	public int getInvalidIndex()
	{
		// While firstPass is set the offset is still pending, so -1 is returned instead of the
		// stored lineOffset.
		if (this.firstPass)
		{
			return -1;
		}
		return this.lineOffset;
	}

	/** 
	 Measure and compute the layout of a container.

	 @param context The layout context.
	 @param mode Index of position.
	 @return The new layout items.
	*/
	@Override
	public List<com.aspose.slides.internal.items.LayoutItem> layout(DocumentContainer context, int mode)
	{
		return this.layoutWithStack(context, mode, null, null, null);
	}

	/** 
	 Creates a layout context for a child of the line.

	 @param parent The source document container.
	 @return The layout context used by the line layouter.
	*/
	@Override
	protected DocumentContainer cloneState(DocumentContainer parent)
	{
		// The child context is clamped to the line box height and padded by its width, so the line
		// box must be current, through updateSizeMetrics, before children are laid out.
		DocumentContainer result = new DocumentContainer(0);
		result.setSpacing(parent.getSpacing().clampAvailable(com.aspose.slides.internal.metrics.Length.of(this.lineBox.height)));
		result.setPadding(this.lineBox.width);
		result.setContext(this.getCharState().getGap());
		return result;
	}

	/** 
	 Measure and compute the layout of a container.

	 @param context The layout context.
	 @param mode Index of position.
	 @param stack The execution stack, null if not using explicit stack.
	 @param bg The position passed on to the resumed child, null for new layout.
	 @param wave The child to resume with when the stack is empty, null for new layout.
	 @return The new layout items.
	*/
	@Override
	public List<com.aspose.slides.internal.items.LayoutItem> layoutWithStack(DocumentContainer context, int mode, Stack<ArgumentInfo> stack, ComplexScriptRun bg, ArgumentInfo wave)
	{
		// Mark flags and range ends are cleared first, so even the floating path starts from a
		// clean state.
		getBreakType();
		if (isSpecialNode())
		{
			// Floating node types bypass the stack and child-resume logic completely.
			return this.layoutFloating(context);
		}
		// compact means an explicit stack was given; restart is true when there is no stack or the
		// stack is empty, that is when no interrupted child is waiting.
		boolean compact = stack != null;
		boolean restart = !compact || stack.size() == 0;
		this.prepareMeasure(context);
		List<com.aspose.slides.internal.items.LayoutItem> items = new List<com.aspose.slides.internal.items.LayoutItem>();
		List<com.aspose.slides.internal.items.LayoutItem> text = new List<com.aspose.slides.internal.items.LayoutItem>();
		// If tryBegin refuses, the items it added are returned without any measurement.
		if (!this.tryBegin(context, text))
		{
			return text;
		}
		this.prepareLayout(text, context, mode);
		// Children are laid out in flow only when prepareMeasure found no start offset (firstPass)
		// and the angle is 0 (centered); every other case builds a single line fragment.
		if (this.firstPass && this.centered)
		{
			ArgumentInfo lastGroup = null;
			ArgumentInfo p;
			if (compact)
			{
				// With an empty stack, layout resumes at the child given as wave; otherwise the
				// interrupted child is popped from the stack, and resumeChild positions the child
				// iteration there.
				if (restart)
				{
					p = wave;
				}
				else
				{
					p = stack.pop();
				}
				this.resumeChild(p);
			}
			else
			{
				p = this.nextChild();
			}
			while (p != null)
			{
				DocumentContainer state2 = this.cloneState(context);
				List<com.aspose.slides.internal.items.LayoutItem> blockRuns;
				// Only the first child of a resumed pass gets the stack, bg and wave to continue
				// where it stopped; restart then becomes true so later children start fresh.
				if (compact && !restart)
				{
					blockRuns = this.layoutChild(p, context, state2, mode, stack, bg, wave);
					restart = true;
				}
				else
				{
					if (compact)
					{
						p.restart();
					}
					blockRuns = this.layoutChild(p, context, state2, mode, null, null, null);
					// The used length comes from the child's extent minus this layouter's total
					// space.
					context.setUsedLength(state2.getExtendsStyle().minus(this.getTotalSpace()));
				}
				// A break recorded by the first producing child is lifted into the caller's
				// context and cleared from the child state.
				if (items.size() == 0 && state2.isBreakable())
				{
					context.setBreak(state2.getTypeName());
					state2.clearBreak();
				}
				// A child that returns only a break item ends the line at once, and the items
				// gathered so far are returned.
				if (blockRuns.size() == 1 && LineFitUtils.firstItemIsBreak(blockRuns))
				{
					items.addRange(blockRuns);
					this.moveRuns(items, text);
					return text;
				}
				// A cell separator is appended only between children, never before the first one
				// that produced items.
				if (lastGroup != null)
				{
					this.appendCell(items, context, state2);
				}
				// A zero-width fragment that follows a break goes just before the last collected
				// item. For example, items [A, B] and blockRuns [empty] give [A, empty, B].
				if (blockRuns.size() == 1 && items.size() > 0 && LineFitUtils.startsWithBreak(items) && com.aspose.slides.ms.lang.Operators.isInstanceOf(blockRuns.get_Item(0), LineFragment.class) && ((LineFragment)blockRuns.get_Item(0)).getContentWidth() == 0)
				{
					items.insertItem(items.size() - 1, blockRuns.get_Item(0));
				}
				else
				{
					items.addRange(blockRuns);
				}
				// A child with no items does not become lastGroup and commits no length, so it
				// adds no separator later.
				if (blockRuns.size() == 0)
				{
					p = this.nextChild();
					continue;
				}
				context.setLength(state2.getDepth());
				state2.commit();
				lastGroup = p;
				p = this.nextChild();
			}
			this.moveRuns(items, text);
		}
		else
		{
			// Without in-flow children, the whole run becomes one LineFragment, and the used
			// length is reported as -1.
			text.addItem(this.createLastLine());
			context.setUsedLength(com.aspose.slides.internal.metrics.Length.of(-1));
		}
		this.finishLayout(text, context, mode);
		this.tryAddTrailingBreak(text, context);
		context.setLength(this.implementsFlag());
		this.setDirty(true);
		// For rotated spans with more than two items, a second leading marker fragment is dropped
		// unless its symbol code is 13440, and the same applies to the marker just before the last
		// item.
		if (this.getCharState().isRotatedSpan())
		{
			if (text.size() > 2 && com.aspose.slides.ms.lang.Operators.isInstanceOf(text.get_Item(0), MarkerFragment.class) && com.aspose.slides.ms.lang.Operators.isInstanceOf(text.get_Item(1), MarkerFragment.class) && (((MarkerFragment)text.get_Item(1)).getSymbol().getCode() != 13440))
			{
				text.removeAt(1);
			}
			if (text.size() > 2 && com.aspose.slides.ms.lang.Operators.isInstanceOf(text.get_Item(text.size() - 1), MarkerFragment.class) && com.aspose.slides.ms.lang.Operators.isInstanceOf(text.get_Item(text.size() - 2), MarkerFragment.class) && (((MarkerFragment)text.get_Item(text.size() - 2)).getSymbol().getCode() != 13440))
			{
				text.removeAt(text.size() - 2);
			}
		}
		return text;
	}

	/** 
	 Initializes spacing, sizing, and buffer state for a new measurement pass.

	 @param context The layout context.
	*/
	private void prepareMeasure(DocumentContainer context)
	{
		// firstPass is cleared here and set again only on the fallback where no start offset can
		// be resolved.
		this.firstPass = false;
		int paddingBefore = context.getSpacing().getValue();
		com.aspose.slides.internal.state.CharState style = this.getCharState();
		int totalIndent;
		// The start marker sets the indent when its startNode() is not 9 and it is fixed or the
		// insets have positive width; otherwise the accumulated entry 3072 is tried.
		if (this.startMarker.startNode() != 9 && (this.startMarker.isFixed() || this.computeInsetsWidth() > 0))
		{
			totalIndent = this.startMarker.computeOffset(this) + this.computeOffset();
		}
		else
		{
			com.aspose.slides.internal.units.Measure startOffset = this.getCharState().getAccumulated().get(3072).trailingStyle();
			if (startOffset.startNode() == 9)
			{
				// Neither source gives a start, so the context spacing is used and the offset is
				// left to LineBuilder (firstPass); only an unrotated angle of 0 sets centered.
				totalIndent = paddingBefore;
				this.firstPass = true;
				this.centered = style.getAngle() == 0;
			}
			else
			{
				totalIndent = startOffset.computeOffset(this) + this.computeOffset();
			}
		}
		// The private spacing is removed again. For example, marker 40 plus spacing 6 gives
		// totalIndent 46 and lineOffset 40; the fallback with paddingBefore 30 and spacing 6 gives
		// lineOffset 24.
		this.lineOffset = totalIndent - this.computeOffset();
		this.availableSpace = context.getAvailableSpace();
		// The end extent comes from the end marker, otherwise from spacing entry 3072; when both
		// have startNode() 9 it is reset.
		if (this.endMarker.startNode() == 9)
		{
			com.aspose.slides.internal.units.Measure size = this.getCharState().getSpacing().get(3072).trailingStyle();
			if (size.startNode() == 9)
			{
				this.resetEndExtent();
			}
			else
			{
				this.setStartPositionLength(size.computeOffset(this));
			}
		}
		else
		{
			this.setStartPositionLength(this.endMarker.computeOffset(this));
		}
		{
			this.heightBudget = (this.widthBudget = 0.0);
		}
		this.widthBudget += (double)style.getLayoutInfo().leadingStyle.computeOffset(this);
		this.heightBudget += (double)style.getPrivateSpacing().measureLeading(false);
		this.heightBudget += (double)style.getPrivateSpacing().measureTrailing(false, this);
		this.updateSizeMetrics();
		// An overflow is only reported, and layout goes on. For example, available 500 minus total
		// space 20 gives 480, and a level of 490 triggers reportWidth.
		int lineSize = this.availableSpace - this.getTotalSpace();
		if (this.getLevel() > lineSize)
		{
			OverflowReporters.forSettings(style.getSpan().getSettings()).reportWidth(this, style.getBreak(), this.getLevel(), context.getAvailableSpace(), style.getParam());
		}
	}

	/** 
	 Builds the line fragment for the whole run.

	 @return The fragment holding the laid out line.
	*/
	private LineFragment createLastLine()
	{
		// The current line box width is the start offset of the builder, which LineBuilder turns
		// into the padding of its line state.
		com.aspose.slides.internal.metrics.Length pendingWidth = com.aspose.slides.internal.metrics.Length.of(this.lineBox.width);
		LineBuilder builder = new LineBuilder(this, pendingWidth);
		builder.setBreakMode(this.lineBox.height, this.firstPass);
		boolean hasExtra = builder.hasExtraLines();
		// On a first pass the builder's lineEnd supplies the missing value: depth when rotated,
		// lineOffset otherwise. Line box and transform are then rebuilt.
		if (this.firstPass)
		{
			int offset = builder.lineBox.lineEnd;
			if (this.isRotated())
			{
				this.updateDepth(offset);
			}
			else
			{
				this.lineOffset = offset;
			}
			this.updateSizeMetrics();
		}
		BlockContainerPosition startNode = new BlockContainerPosition(this, builder);
		LineFragment last = new LineFragment(this.lineOffset, this.buildCode(startNode), false);
		// Extra lines are reported as overflow; the report is global unless the sync state is 42.
		if (hasExtra)
		{
			OverflowReporter spacingNode = OverflowReporters.forSettings(this.getCharState().getSpan().getSettings());
			boolean global = this.getCharState().getSyncState() != 42;
			spacingNode.reportLines(this, this.getCharState().getBreak(), builder.remainingSpace(), this.needsBreak(), global, this.getCharState().getParam());
		}
		return last;
	}

	/** 
	 Returns whether the run is rotated by 90 or 270 degrees.

	 @return {@code true} when the run is rotated vertically.
	*/
	private boolean isRotated()
	{
		// 90 and 270 give true, 0 and 180 false; since Java's remainder keeps the sign, -90 also
		// gives true.
		return this.getCharState().getAngle() % 180 != 0;
	}

	/** 
	 Always {@code true} for a line layouter.

	*/
	@Override
	public boolean isTerminal()
	{
		return true;
	}

	/** 
	 Lays out a run whose node type is placed as a floating element.

	 @param context The layout context.
	 @return The fragments produced for the floating element.
	*/
	private List<com.aspose.slides.internal.items.LayoutItem> layoutFloating(DocumentContainer context)
	{
		this.firstPass = false;
		boolean rotated = this.isRotated();
		// The insets are copied before the offsets below are derived from them.
		com.aspose.slides.internal.geometry.Insets padding = this.computeInsets().copy();
		LineLayouter blockPosition = this.getPosition();
		com.aspose.slides.internal.units.MeasureHost startPositionHost;
		com.aspose.slides.internal.units.MeasureHost endPositionHost;
		// When the parent line has a line box, measures resolve against fixed hosts holding its
		// width and height instead of against this layouter.
		if (blockPosition != null && blockPosition.lineBox != null)
		{
			startPositionHost = new com.aspose.slides.internal.units.FixedMeasureHost(null, 5, blockPosition.lineBox.width);
			endPositionHost = new com.aspose.slides.internal.units.FixedMeasureHost(null, 6, blockPosition.lineBox.height);
		}
		else
		{
			startPositionHost = this;
			endPositionHost = this;
		}
		int startOffset;
		// A start marker with startNode() other than 9 wins if it is fixed or the parent has a
		// positive startSpan; it is measured against the height host.
		if (this.startMarker.startNode() != 9 && (this.startMarker.isFixed() || blockPosition != null && blockPosition.startSpan() > 0))
		{
			startOffset = this.startMarker.computeOffset(endPositionHost) + this.computeOffset();
		}
		else
		{
			// With a bottom measure, the start is a base position minus the top inset minus the
			// bottom offset, never below 0. For example, base 100, top 10 and bottom 120 give -30,
			// which is clamped to 0.
			if (this.styleInfo.bottom.startNode() != 9)
			{
				int basePosition;
				if (this.isMarkerNode())
				{
					// Node type 51 takes its base from the frame rectangle start, and other types
					// from the context spacing.
					basePosition = com.aspose.slides.ms.lang.Operators.toInt32(this.getFrame().getRect().getStart(), 13);
				}
				else
				{
					basePosition = context.getSpacing().getValue();
				}
				startOffset = basePosition - padding.getTop();
				if (this.styleInfo.bottom.startNode() != 9)
				{
					startOffset -= this.styleInfo.bottom.computeOffset(endPositionHost);
					if (startOffset < 0)
					{
						startOffset = 0;
					}
				}
				else if (startOffset < 0)
				{
					startOffset = 0;
				}
			}
			else
			{
				// Without marker or bottom, the start is the context spacing, and unrotated runs
				// let LineBuilder supply the offset later.
				startOffset = context.getSpacing().getValue();
				if (!rotated)
				{
					this.firstPass = true;
				}
			}
		}
		int endOffset;
		// Without an end marker, the end starts at the frame end (node type 51) or the available
		// space and loses the left and right offsets, clamped at 0.
		if (this.endMarker.startNode() == 9)
		{
			int endPosition;
			if (this.isMarkerNode())
			{
				endPosition = com.aspose.slides.ms.lang.Operators.toInt32(this.getFrame().getRect().getEnd(), 13);
			}
			else
			{
				endPosition = context.getAvailableSpace();
			}
			endOffset = endPosition;
			if (this.styleInfo.left.startNode() != 9)
			{
				endOffset -= this.styleInfo.left.computeOffset(startPositionHost);
			}
			if (this.styleInfo.right.startNode() != 9)
			{
				endOffset -= this.styleInfo.right.computeOffset(startPositionHost);
				if (endOffset < 0)
				{
					endOffset = 0;
				}
			}
			else
			{
				if (endOffset < 0)
				{
					endOffset = 0;
				}
				// When no right offset exists, a rotated run defers its extent to LineBuilder.
				if (rotated)
				{
					this.firstPass = true;
				}
			}
		}
		else
		{
			// An explicit end marker gets the total space added here, which updateDepth below
			// subtracts again.
			endOffset = this.endMarker.computeOffset(startPositionHost) + this.getTotalSpace();
		}
		this.lineOffset = startOffset - this.computeOffset();
		this.updateDepth(endOffset - this.getTotalSpace());
		{
			this.heightBudget = (this.widthBudget = 0.0);
		}
		this.updateSizeMetrics();
		com.aspose.slides.internal.metrics.Length pendingWidth = com.aspose.slides.internal.metrics.Length.of(this.lineBox.width);
		LineBuilder builder = new LineBuilder(this, pendingWidth);
		// On a first pass the builder starts from 0, otherwise from the current line box height.
		int startToken = (this.firstPass ? 0 : this.lineBox.height);
		builder.setBreakMode(startToken, this.firstPass);
		boolean hasExtra = builder.hasExtraLines();
		if (this.firstPass)
		{
			int offset = builder.lineBox.lineEnd;
			if (rotated)
			{
				this.updateDepth(offset);
			}
			else
			{
				this.lineOffset = offset;
			}
			this.updateSizeMetrics();
		}
		List<com.aspose.slides.internal.items.LayoutItem> lineRuns = new List<com.aspose.slides.internal.items.LayoutItem>();
		// An empty builder produces no fragment at all.
		if (!builder.isEmpty())
		{
			BlockContainerPosition startNode = new BlockContainerPosition(this, builder);
			// A node-type-1 child registers its position with the parent layouter, whose
			// layoutContents then lays it out from pendingChildren.
			if (blockPosition != null && this.styleInfo.nodeType == 1)
			{
				blockPosition.pendingChildren.addItem(startNode);
			}
			// Unlike createLastLine, the floating fragment is placed at offset 0.
			lineRuns.addItem(new LineFragment(0, this.buildCode(startNode), false));
			// Overflow is reported only when the extent was resolved without the builder, that is
			// when firstPass is false.
			if (!this.firstPass & hasExtra)
			{
				OverflowReporter spacingNode = OverflowReporters.forSettings(this.getCharState().getSpan().getSettings());
				boolean global = this.getCharState().getSyncState() != 42;
				spacingNode.reportLines(this, this.getCharState().getBreak(), builder.remainingSpace(), this.needsBreak(), global, this.getCharState().getParam());
			}
		}
		this.setDirty(true);
		return lineRuns;
	}

	/** 
	 Marks this layouter and the pending line layouters of its parent that share its break info.

	*/
	private void markNestedContainers()
	{
		// Only layouters with a parent line take part; without break info only this layouter is
		// marked.
		LineLayouter blockPosition = this.getPosition();
		if (blockPosition == null)
		{
			return;
		}
		this.marked = true;
		com.aspose.slides.internal.breaking.BreakInfo nestedBreak = this.getBreakInfo();
		if (nestedBreak == null)
		{
			return;
		}
		Iterator<ComplexScriptRun> iterator = blockPosition.pendingChildren.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ComplexScriptRun child = iterator.next();
				LineLayouter nestedLine = com.aspose.slides.ms.lang.Operators.tryCast(child.getNode(), LineLayouter.class);
				if (nestedLine == null)
				{
					continue;
				}
				com.aspose.slides.internal.breaking.BreakInfo childBreak = nestedLine.getBreakInfo();
				// Siblings are matched by reference to the same BreakInfo instance, not by equal
				// content.
				if (childBreak != null && childBreak == nestedBreak)
				{
					nestedLine.marked = true;
				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable.
			if (com.aspose.slides.ms.lang.Operators.is(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	/** 
	 Recreates the line box and the transform from the current budgets.

	*/
	private void updateSizeMetrics()
	{
		// Bounds are (widthBudget, heightBudget, level, lineOffset). Every change to budgets,
		// lineOffset or depth is followed by this call so lineBox and transform stay in step.
		com.aspose.slides.internal.imaging3.RectangleF bounds = new com.aspose.slides.internal.imaging3.RectangleF((float)this.widthBudget, (float)this.heightBudget, this.getLevel(), this.lineOffset);
		this.lineBox = new java.awt.Dimension(0, 0);
		this.transform = com.aspose.slides.internal.segment.Transform.computeTransform(this.getCharState().getAngle(), this.getCharState().getGap(), bounds.copy(), this.lineBox);
	}

	/** 
	 Measures the insets that must be reserved around the run.

	 @return The computed insets.
	*/
	private com.aspose.slides.internal.geometry.Insets computeInsets()
	{
		LineLayouter blockPosition = this.getPosition();
		com.aspose.slides.internal.units.MeasureHost startPositionHost;
		com.aspose.slides.internal.units.MeasureHost endPositionHost;
		int startOffset;
		int endOffset;
		if (blockPosition != null && blockPosition.lineBox != null)
		{
			startPositionHost = new com.aspose.slides.internal.units.FixedMeasureHost(null, 5, blockPosition.lineBox.width);
			endPositionHost = new com.aspose.slides.internal.units.FixedMeasureHost(null, 6, blockPosition.lineBox.height);
		}
		else
		{
			startPositionHost = this;
			endPositionHost = this;
		}
		startOffset = 0;
		endOffset = 0;
		// A left measure sets the horizontal inset directly; failing that, a right measure is
		// subtracted from the container width.
		if (this.styleInfo.left.startNode() != 9)
		{
			startOffset = this.styleInfo.left.computeOffset(startPositionHost);
		}
		else if (this.styleInfo.right.startNode() != 9)
		{
			int otherMarker = 0;
			if (this.endMarker.startNode() != 9)
			{
				otherMarker = this.endMarker.computeOffset(startPositionHost);
			}
			else
			{
				// Without an end marker, the extent measured from the children stands in for the
				// run's width.
				otherMarker = this.accumulatedAdvance;
			}
			if (blockPosition != null)
			{
				if (this.getStyleInfo().nodeType == 1)
				{
					// For example, a parent width of 400, right 20 and an end extent of 100 give
					// 280; with a parent but a node type other than 1, the inset stays 0.
					startOffset = blockPosition.lineBox.width - this.styleInfo.right.computeOffset(startPositionHost) - otherMarker;
				}
			}
			else
			{
				startOffset = this.getParentSize().getWidth() - this.styleInfo.right.computeOffset(startPositionHost) - otherMarker;
			}
		}
		// Top wins; otherwise, when bottom and start marker are both set, the vertical inset is
		// the container height minus both.
		if (this.styleInfo.top.startNode() != 9)
		{
			endOffset = this.styleInfo.top.computeOffset(endPositionHost);
		}
		else if (this.styleInfo.bottom.startNode() != 9 && this.startMarker.startNode() != 9)
		{
			endOffset = (blockPosition != null ? blockPosition.lineBox.height : this.getParentSize().getHeight()) - this.styleInfo.bottom.computeOffset(endPositionHost) - this.startMarker.computeOffset(endPositionHost);
		}
		return new com.aspose.slides.internal.geometry.Insets(startOffset, endOffset);
	}

	/** 
	 Lays out the positions of the line and writes its segment.

	 @param parentNode The source iterator that produced the line input.
	 @param context The layout context.
	*/
	@Override
	public void layoutContents(com.aspose.slides.internal.items.ItemIterator<ComplexScriptRun> parentNode, DocumentContainer context)
	{
		// Segments are created first so that the early return and the full path both have them.
		this.beginSegment(null);
		// A marked node of type 1 consumes the rest of the caller's iterator and writes nothing.
		if (this.marked && this.styleInfo.nodeType == 1)
		{
			while (parentNode.hasNext())
			{
				parentNode.next();
			}
			return;
		}
		if (context.getLeading() > 0)
		{
			this.applyLength(0.0, com.aspose.slides.internal.metrics.Length.of(context.getLeading()));
		}
		ArgumentInfo sourceNode = null;
		DocumentContainer sourceState = new DocumentContainer(0);
		// One child state is shared by all positions; layoutPosition refreshes its flag and
		// spacing before each use.
		sourceState.setBase(context.getBase());
		if (context.getTrailing() > 0)
		{
			sourceState.setTrailing(context.getTrailing());
		}
		BlockContainerPosition blockPosition = null;
		List<ComplexScriptRun> positions = new List<ComplexScriptRun>();
		ComplexScriptRun firstPosition = null;
		ComplexScriptRun lastPosition = null;
		while (parentNode.hasNext())
		{
			ComplexScriptRun position = parentNode.next();
			// Only positions with a non-negative index bound the range passed to updateRange.
			if (position.getIndex() >= 0)
			{
				if (firstPosition == null)
				{
					firstPosition = position;
				}
				lastPosition = position;
			}
			ComplexScriptRun primaryPosition = position;
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(position, PositionBase.class))
			{
				primaryPosition = position.getParent();
			}
			// A BlockContainerPosition means the line was built by LineBuilder; a second one
			// raises InvalidOperationException.
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(position, BlockContainerPosition.class))
			{
				if (blockPosition != null)
				{
					throw new InvalidOperationException("Only one BlockContainerPosition allowed");
				}
				blockPosition = (BlockContainerPosition)position;
				continue;
			}
			// Null parents and positions owned by this layouter itself are skipped, except
			// RangeSpan positions.
			if (primaryPosition == null || primaryPosition.getNode() == this && !com.aspose.slides.ms.lang.Operators.isInstanceOf(primaryPosition, PartContext.RangeSpan.class))
			{
				continue;
			}
			positions.addItem(primaryPosition);
			// After the loop, sourceNode is the node of the last position that was kept;
			// layoutPosition uses it to pick the final child.
			sourceNode = primaryPosition.getNode();
		}
		// updateRange is called with true before the positions are laid out and with false after,
		// around the same first and last positions.
		this.resetMeasure();
		this.updateRange(true, this.getLength(firstPosition), this.getEndLength(lastPosition));
		if (blockPosition == null)
		{
			NodeCursor<ComplexScriptRun> cursor = new NodeCursor<ComplexScriptRun>(new com.aspose.slides.internal.items.ListSource<ComplexScriptRun>(positions));
			ArgumentInfo p;
			while ((p = cursor.nextNode()) != null)
			{
				LineLayouter.layoutPosition(context, sourceState, p, sourceNode, cursor);
			}
			// Floating children are copied out and the list is cleared before they are reparented
			// to this layouter and laid out.
			if (this.pendingChildren.size() > 0)
			{
				List<ComplexScriptRun> extra = new List<ComplexScriptRun>();
				Iterator<ComplexScriptRun> iterator = this.pendingChildren.iterator();
				try
				{
					while (iterator.hasNext())
					{
						ComplexScriptRun position = iterator.next();
						extra.addItem(position);
					}
				}
				finally
				{
					if (com.aspose.slides.ms.lang.Operators.is(iterator, IDisposable.class))
					{
						((IDisposable)iterator).dispose();
					}
				}
				this.pendingChildren.clear();
				cursor = new NodeCursor<ComplexScriptRun>(new com.aspose.slides.internal.items.ListSource<ComplexScriptRun>(extra));
				while ((p = cursor.nextNode()) != null)
				{
					p.setParent(this);
					LineLayouter.layoutPosition(context, sourceState, p, sourceNode, cursor);
				}
			}
		}
		else
		{
			// Lines collected by LineBuilder are committed by finish instead of being laid out
			// position by position.
			blockPosition.getBuilder().finish();
		}
		this.updateRange(false, this.getLength(firstPosition), this.getEndLength(lastPosition));
		// Fallback range ends are filled only when setPosition set neither side. Each side takes
		// its layout-info index when that index is negative, the run has node type 1, or it is a
		// rotated span.
		if (this.startPosition == null && this.endPosition == null)
		{
			int startIndex = this.getCharState().getLayoutInfo().startNode.getIndex();
			int endIndex = this.getCharState().getLayoutInfo().endNode.getIndex();
			if (startIndex < 0 || this.createEmptyRun() || this.getCharState().isRotatedSpan())
			{
				this.startPosition = com.aspose.slides.internal.metrics.Length.of(startIndex);
			}
			if (endIndex < 0 || this.createEmptyRun() || this.getCharState().isRotatedSpan())
			{
				this.endPosition = com.aspose.slides.internal.metrics.Length.of(endIndex);
			}
		}
		StyleWriter.writeBlock(this.segment, context.getBase(), this.startPosition, this.endPosition);
		this.flushContext();
		// The segments are released only after flushContext, which still needs them;
		// markNestedContainers runs last, after the state reset.
		this.segment = null;
		this.segmentCode = null;
		this.getBreakType();
		this.resetState();
		this.markNestedContainers();
	}

	/** 
	 Lays out one position of the line with the shared child state.

	*/
	private static void layoutPosition(DocumentContainer context, DocumentContainer state, ArgumentInfo node, ArgumentInfo lastNode, NodeCursor<ComplexScriptRun> cursor)
	{
		// Flag 128 is set only for the last source node, and only when the caller's context is
		// final.
		state.setFlag(128, context.isFinal() && node == lastNode);
		state.setSpacing(context.getSpacing());
		node.layoutContents(cursor, state);
	}

	/** 
	 Creates the segments of the line on first use.

	 @param parent The parent segment.
	 @return The code segment of the line.
	*/
	@Override
	public com.aspose.slides.internal.segment.SegmentNode beginSegment(com.aspose.slides.internal.segment.SegmentNode parent)
	{
		// Segments are built once per pass; later calls return the same code segment until
		// layoutContents clears it.
		if (this.segmentCode == null)
		{
			boolean rotated = this.isRotated();
			// On an unrotated first pass the segment is collapsed and gets offset 0 instead of
			// lineOffset.
			boolean collapsed = this.firstPass && !rotated;
			int level = this.getCharState().getOutlineLevel();
			this.segment = new com.aspose.slides.internal.segment.BlockSegment(collapsed, this);
			this.segment.setEndMeasure(this.endMarker);
			this.segment.setFlag(32, true);
			if (level >= 0)
			{
				this.segment.setLevel(level);
			}
			this.segment.setExtent(this.getLevel());
			if (collapsed)
			{
				this.segment.setOffset(0);
			}
			else
			{
				this.segment.setOffset(this.lineOffset);
			}
			this.initSegment(this.segment);
			StyleWriter.writeTextProperties(this.segment, this.getCharState().getTextProperties());
			StyleWriter.writeParagraphProperties(this.segment, this.getCharState().getParagraphProperties());
			StyleWriter.writeFill(this.segment, this.getCharState().getFillProperties(), this);
			StyleWriter.writeEffects(this.segment, this.getCharState().getEffectProperties());
			StyleWriter.writePendingMarks(this.segment, this.getCharState().getPrivateSpacing(), this.startPending, this.endPending, false, false, this);
			StyleWriter.writeClosedMarks(this.segment, this.getCharState().getPrivateSpacing(), this.startClosed, this.endClosed, false, false, this);
			// When both lengths are auto, half the spare extent is assigned to both sides. For
			// example, extent 300 and level 200 give 50; a negative value becomes 0.
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().startLength, com.aspose.slides.internal.style.AutoLength.class)
					&& com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().endLength, com.aspose.slides.internal.style.AutoLength.class))
			{
				int currentLevel = this.getLevel();
				int inset = (this.getExtent() - currentLevel) / 2;
				if (inset < 0)
				{
					inset = 0;
				}
				com.aspose.slides.internal.style.LengthValue insetValue = com.aspose.slides.internal.style.LengthValue.of(inset);
				((com.aspose.slides.internal.styling.LengthRule)this.getCharState().getLayoutInfo().leadingStyle).assign(this.getCharState().getLayoutInfo().startLength, insetValue);
				((com.aspose.slides.internal.styling.LengthRule)this.getCharState().getLayoutInfo().trailingStyle).assign(this.getCharState().getLayoutInfo().endLength, insetValue);
				// In-flow types recompute their padding from the new inset, while floating types
				// get it as the segment's horizontal inset.
				if (this.styleInfo.nodeType != 1 && this.styleInfo.nodeType != 51 && this.styleInfo.nodeType != 206 && this.styleInfo.nodeType != 215)
				{
					this.paddingStart = this.getCharState().getLayoutInfo().leadingStyle.computeOffset(this);
					this.paddingEnd = this.getCharState().getLayoutInfo().trailingStyle.computeOffset(this);
				}
				else
				{
					this.segment.setHorizontalInset(this.getCharState().getLayoutInfo().leadingStyle.computeOffset(this), false, false);
				}
			}
			// Node type 110 copies each side inset whose measure has a startNode() other than 9.
			if (this.styleInfo.nodeType == 110)
			{
				if (this.styleInfo.left.startNode() != 9)
				{
					this.segment.leftInset = this.styleInfo.left.computeOffset(this);
				}
				if (this.styleInfo.right.startNode() != 9)
				{
					this.segment.rightInset = this.styleInfo.right.computeOffset(this);
				}
				if (this.styleInfo.top.startNode() != 9)
				{
					this.segment.topInset = this.styleInfo.top.computeOffset(this);
				}
				if (this.styleInfo.bottom.startNode() != 9)
				{
					this.segment.bottomInset = this.styleInfo.bottom.computeOffset(this);
				}
			}
			StyleWriter.writePadding(this.segment, this.getCharState().getPrivateSpacing(), this.paddingStart, this.paddingEnd, this);
			this.segment.setExtraSpace(this.extraSpace);
			this.segment.setTransform(this.transform);
			this.segment.setNeedsBreak(this.needsBreak());
			if (this.getCharState().getBlock() != null)
			{
				com.aspose.slides.internal.units.BlockFrame frame = this.getCharState().getBlock();
				this.segment.setOutline(frame.getGeometry().getOutline());
			}
			// Floating types with at least one non-auto length take their insets from
			// computeInsets; the flags record which sides had startNode() 9.
			if ((this.styleInfo.nodeType == 1 || this.styleInfo.nodeType == 51 || this.styleInfo.nodeType == 206 || this.styleInfo.nodeType == 215)
					&& (!com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().startLength, com.aspose.slides.internal.style.AutoLength.class)
					|| !com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().endLength, com.aspose.slides.internal.style.AutoLength.class)))
			{
				com.aspose.slides.internal.geometry.Insets insets = this.computeInsets().copy();
				this.segment.setHorizontalInset(insets.getLeft(), this.styleInfo.left.startNode() == 9, this.styleInfo.right.startNode() == 9);
				this.segment.setVerticalInset(insets.getTop(), this.styleInfo.top.startNode() == 9, this.styleInfo.bottom.startNode() == 9);
			}
			this.segmentCode = new com.aspose.slides.internal.segment.CodeSegment();
			this.segmentCode.setFlag(31, true);
			if (level >= 0)
			{
				this.segmentCode.setLevel(level);
			}
			StyleWriter.writeTextProperties(this.segmentCode, this.getCharState().getTextProperties());
			// Node types 1, 206, 215, 51 and 110 map to kinds 2, 4, 5, 3 and 1; any other type
			// leaves the kind unset here.
			if (this.styleInfo.nodeType == 1)
			{
				this.segment.setKind(2);
			}
			else if (this.styleInfo.nodeType == 206)
			{
				this.segment.setKind(4);
			}
			else if (this.styleInfo.nodeType == 215)
			{
				this.segment.setKind(5);
			}
			else if (this.styleInfo.nodeType == 51)
			{
				this.segment.setKind(3);
			}
			else if (this.styleInfo.nodeType == 110)
			{
				this.segment.setKind(1);
			}
			this.styleApplier.applyTo(this.segmentCode);
			// The code segment extent is the line box width, so updateSizeMetrics must have run
			// earlier in the pass.
			this.segmentCode.setExtent(this.lineBox.width);
			if (com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().startLength, com.aspose.slides.internal.style.AutoLength.class)
					&& com.aspose.slides.ms.lang.Operators.isInstanceOf(this.getCharState().getLayoutInfo().endLength, com.aspose.slides.internal.style.AutoLength.class))
			{
				this.segmentCode.setHorizontalInset(this.paddingStart, false, false);
			}
			this.attachSegment(this.segment);
		}
		return this.segmentCode;
	}

	/** 
	 Adds a child segment to the code segment of the line.

	 @param child The child segment.
	*/
	@Override
	public void addChildSegment(com.aspose.slides.internal.segment.SegmentNode child)
	{
		// Children that arrive while no code segment exists are dropped.
		if (this.segmentCode != null)
		{
			this.segmentCode.addChild((com.aspose.slides.internal.segment.CodeSegment)child);
		}
	}

	/**
	 * Finishes the block segment with the code segment and firstPass, then writes spacing; this
	 * needs both segments to still be set, so layoutContents calls it before clearing them.
	 */
	@Override
	protected void flushContext()
	{
		this.segment.finish(this.segmentCode, this.firstPass);
		StyleWriter.writeSpacing(this.segment, this.getCharState().getPrivateSpacing(), this);
		super.flushContext();
	}

	/**
	 * Reports offset 0 for every candidate; together with applyBreak doing nothing, this keeps the
	 * line whole, in line with isAtomic.
	 */
	@Override
	public int findBreakOffset(int index, BreakCandidate candidate)
	{
		return 0;
	}

	@Override
	public void applyBreak(BreakContext breakContext)
	{
	}

	/**
	 * Primary, secondary and tertiary styles map to the run, paragraph and line styles of the char
	 * state.
	 */
	@Override
	public com.aspose.slides.internal.style.StyleValue getPrimaryStyle()
	{
		return this.getCharState().getRunStyle();
	}

	@Override
	public com.aspose.slides.internal.style.StyleValue getSecondaryStyle()
	{
		return this.getCharState().getParagraphStyle();
	}

	@Override
	public com.aspose.slides.internal.style.StyleValue getTertiaryStyle()
	{
		return this.getCharState().getLineStyle();
	}

	/** 
	 Gets the character state this layouter was created for.

	*/
	public final com.aspose.slides.internal.state.CharState getCharState()
	{
		// A plain cast, so a source that is not a CharState throws ClassCastException.
		return (com.aspose.slides.internal.state.CharState)this.source;
	}

	@Override
	public boolean isLineContainer()
	{
		return true;
	}

	@Override
	public boolean isAtomic()
	{
		return true;
	}

	/**
	 * START sets the start position, and any other side sets the end position.
	 */
	@Override
	public final void setPosition(RangeSide side, com.aspose.slides.internal.metrics.Length position)
	{
		if (RangeSide.START == side)
		{
			this.startPosition = position;
		}
		else
		{
			this.endPosition = position;
		}
	}

	/**
	 * Only a null position raises a pending flag; a non-null position is ignored.
	 */
	@Override
	public final void markPending(RangeSide side, com.aspose.slides.internal.metrics.Length position)
	{
		if (position == null)
		{
			if (RangeSide.START == side)
			{
				this.startPending = true;
			}
			else
			{
				this.endPending = true;
			}
		}
	}

	/**
	 * As with markPending, only a null position raises a closed flag.
	 */
	@Override
	public final void markClosed(RangeSide side, com.aspose.slides.internal.metrics.Length position)
	{
		if (position == null)
		{
			if (RangeSide.START == side)
			{
				this.startClosed = true;
			}
			else
			{
				this.endClosed = true;
			}
		}
	}

	/**
	 * Line builder bound to one owner, whose children it lays out and whose line box and offsets
	 * it fills.
	 */
	private static class LineBuilder extends BuilderBase
	{
		private LineLayouter owner;
		private com.aspose.slides.internal.metrics.Length startOffset;

		/**
		 * Stored by setResult; createLastLine and layoutFloating read builder.lineBox after
		 * setBreakMode.
		 */
		public LineBox lineBox;
		private BuilderBase.Segment prevSegment;
		private BuilderBase.Segment nextSegment;

		public LineBuilder(LineLayouter owner, com.aspose.slides.internal.metrics.Length startOffset)
		{
			this.owner = owner;
			this.startOffset = startOffset;
		}

		@Override
		protected boolean isNested()
		{
			return false;
		}

		@Override
		protected boolean usesLineBox()
		{
			return true;
		}

		public final boolean hasExtraLines()
		{
			// True when the line box is non-empty and has more than one node, or spans more than
			// its indent. For example, start 0, end 120 and indent 100 give true.
			return !this.isEmpty() && (this.lineBox.getNodes().size() > 1 || this.lineBox.lineEnd - this.lineBox.lineStart > this.lineBox.getIndent());
		}

		public final int remainingSpace()
		{
			// Span beyond the indent; the example above gives 120 - 0 - 100 = 20.
			return this.lineBox.lineEnd - this.lineBox.lineStart - this.lineBox.getIndent();
		}

		@Override
		protected ArgumentInfo createSegmentContext()
		{
			return this.owner;
		}

		@Override
		protected DocumentContainer createLineState()
		{
			DocumentContainer newState = super.createLineState();
			// The owner's line box width, passed in as startOffset, becomes the padding of each
			// line state.
			newState.setPadding(this.startOffset.getValue());
			newState.setContext(this.owner.getCharState().getGap());
			return newState;
		}

		@Override
		protected List<com.aspose.slides.internal.items.LayoutItem> layoutChildren(DocumentContainer parentState, int lineOffset)
		{
			List<com.aspose.slides.internal.items.LayoutItem> items = new List<com.aspose.slides.internal.items.LayoutItem>();
			ArgumentInfo p;
			while ((p = this.owner.nextChild()) != null)
			{
				DocumentContainer childState = this.owner.cloneState(parentState);
				List<com.aspose.slides.internal.items.LayoutItem> childRuns = null;
				// Only children whose supportsSplit is false are laid out here; the others
				// contribute no runs.
				if (!p.supportsSplit())
				{
					childRuns = p.layout(childState, lineOffset);
					com.aspose.slides.internal.metrics.Length endLimitLength = childState.getExtendsStyle().minus(this.owner.getTotalSpace());
					// Keeps the widest child extent seen, minus the owner's total space, for
					// computeInsets.
					this.owner.accumulatedAdvance = IndexMath.max(endLimitLength.getValue(), this.owner.accumulatedAdvance);
				}
				if (childRuns != null)
				{
					this.owner.moveRuns(childRuns, items);
				}
			}
			ListUtils.finishRuns(items);
			this.owner.setDirty(true);
			return items;
		}

		@Override
		protected int getLineLimit()
		{
			return this.owner.getCharState().getMaxLines();
		}

		@Override
		protected boolean isSplittable()
		{
			// The inverse of the owner's supportsSplit.
			return !this.owner.supportsSplit();
		}

		@Override
		protected void layoutItems(com.aspose.slides.internal.items.ItemIterator<ComplexScriptRun> targetSource, DocumentContainer style)
		{
			ItemLayout.arrange(this.owner, targetSource, style);
		}

		@Override
		protected void setResult(LineBox lineBox, int lineOffset, BuilderBase.Segment prevSegment, BuilderBase.Segment nextSegment)
		{
			this.lineBox = lineBox;
			this.prevSegment = prevSegment;
			this.nextSegment = nextSegment;
		}

		@Override
		protected void onFit(LineBox lineBox, BuilderBase.FitResult fitResult)
		{
		}

		@Override
		protected ArgumentInfo getOwnerNode()
		{
			return this.owner.hostNode;
		}

		/**
		 * An empty builder commits nothing; otherwise the line box is closed and all of its nodes
		 * are committed with the stored neighbouring segments.
		 */
		public final void finish()
		{
			if (this.isEmpty())
			{
				return;
			}
			this.lineBox.close();
			this.commitLines(this.lineBox, this.lineBox.getNodes().size(), this.prevSegment, this.nextSegment);
		}
	}

	/**
	 * Position carrying the LineBuilder, so that layoutContents finishes the builder instead of
	 * laying out positions one by one.
	 */
	private static class BlockContainerPosition extends PositionBase
	{
		private LineBuilder builder;
		public BlockContainerPosition(ArgumentInfo node, LineBuilder builder)
		{
			super(node, null);
			this.builder = builder;
		}
		public final LineBuilder getBuilder()
		{
			return this.builder;
		}
	}
}

/*
 * Lays out a block's children inside a single BlockContainer area. processUntil pulls children
 * from a buffered ChildIterator, folding runs of BlockSplitter items into one ParagraphLayout and
 * routing LayoutBlock items through LayoutSession series or LayoutContext2 lists. generateCode
 * clears the per-pass border flags and then hands each child to generateChild. layoutItems builds
 * the area lazily through buildBox, lays out the collected child contexts between two marker
 * passes, writes border lengths, flushes, and then drops the area and the flags so the next pass
 * starts fresh. markBorderNone, setPadding and setOutline fill the flags and colours that buildBox
 * and the border-length step read.
 */
package com.aspose.p6a2feef8.pafdec700;

import com.aspose.p6a2feef8.BidiIterator;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.drawing.internal.BlockContainer;
import com.aspose.drawing.internal.Box;
import com.aspose.drawing.internal.LineLayout;
import com.aspose.render.fo.nodes.Attachable;
import com.aspose.drawing.nodes.style.Visibility;
import com.aspose.p6a2feef8.fontlookup.FontDescriptor;
import com.aspose.p6a2feef8.fontlookup.FontLookup;
import com.aspose.p6a2feef8.pafdec700.layout2.BlockSplitter;
import com.aspose.p6a2feef8.pafdec700.layout2.LayoutBlock;
import com.aspose.p6a2feef8.pafdec700.layout2.LayoutSession;
import com.aspose.p6a2feef8.pafdec700.layout2.ParagraphLayout;
import com.aspose.render.layout.flow.FlowContext;
import com.aspose.render.style.Cursor;
import com.aspose.engine.attributes.Extent;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.ms.lang.TypeConverter;

// Block container that lays out its children inside a single bordered block area.
public class BorderedContainer extends FlowBlock implements Layoutable {
	private Cursor styleRef;
	/**
	 * These defaults are replaced in initProperties by the font ascent and the negated font
	 * leading.
	 */
	private int spaceBefore = 12000;
	private int spaceAfter = 2000;

	/**
	 * Per-pass state that newTrueMarker clears, at the start of generateCode and again at the end
	 * of layoutItems.
	 */
	private boolean topBorderNone;
	private boolean bottomBorderNone;
	private boolean leftBorderNone;
	private boolean rightBorderNone;
	private Extent topBorderColor;
	private Extent bottomBorderColor;

	public BorderedContainer(Attachable fo)
	{
		super(fo);
		elements = new ChildIterator(this);
	}

	@Override
	public void initProperties() {
		super.initProperties();
		Attachable fo = newEndMarker();
		FontLookup fl = fo.getFontInfo().getFontLookup();
		// The font comes from the first font triplet only, with its size resolved against this
		// container.
		FontDescriptor fd = fl.getFont(fo.getFontProperties().getFontTriplets(fl)[0], newEndMarker().getFontProperties().fontSize.getValue(this), fo
				.getFontProperties().getFontContext());
		spaceBefore = fd.getAscent();
		// The leading is negated, so a leading of 200 gives spaceAfter -200.
		spaceAfter = -fd.getLeading();

		// Every ParagraphLayout that buildBorderGroup creates receives this cursor.
		styleRef = fo.getStyleProperties().resolve(this).getCursor();


		fixedSize = fo.getSpaceProperties().fixed.getValue(this);
		variableSize = fo.getSpaceProperties().variable.getValue(this);


		// The before and after space components are resolved to cursor values and stored in
		// inherited fields.
		borderBefore = fo.getSpaceProperties().before.getComponent().resolve(this).getCursor().
			getValue(this);
		borderAfter = fo.getSpaceProperties().after.getComponent().resolve(this).getCursor().
			getValue(this);
	}

	@Override
	public List<RenderContext> generateFor(Constraints c, int flags)
	{
		return generateCode(c, flags, null, null, null);
	}

	@Override
	public List<RenderContext> generateCode(
			Constraints cnst,
			int flags,
			Stack band,
			LayoutContext restart, LayoutHost restartHost) {
		// Clearing the flags first stops borders suppressed in an earlier pass from carrying into
		// this one.
		newTrueMarker();
		return super.generateCode(cnst, flags, band, restart, restartHost);
	}

	@Override
	protected List<RenderContext> generateChild(LayoutHost child,
			Constraints parent, Constraints current,
			int flags, Stack band, LayoutContext restart, LayoutHost restartHost) {
		// current is overwritten from parent on every call, so no settings leak from one child to
		// the next.
		current.copyFrom(parent);
		if (TypeConverter.isInstance(child, ParagraphLayout.class)) {
			current.setOffset(getOffset());
		}
		// This is a reference comparison, so only the first child in the list gets flag 16.
		if (child == children.get_Item(0)) {
			current.setFlag(16);
		}

		// A null band means fresh generation, which is the path generateFor takes. Otherwise the
		// child resumes from restart, and a paragraph needs restart to be a ParagraphContext or
		// the cast throws.
		if (band == null) {
			return child.generateFor(current, flags);
		}

		ParagraphLayout paragraph = TypeConverter.asType(child, ParagraphLayout.class);
		if (paragraph != null) {
			return paragraph.generateFrom(current, flags, (ParagraphContext) restart);
		}
		return child.generateCode(current, flags, band, restart, restartHost);
	}


	private void newTrueMarker() {
		topBorderNone = false;
		bottomBorderNone = false;
		leftBorderNone = false;
		rightBorderNone = false;
	    topBorderColor = null;
	    bottomBorderColor = null;
	}


	@Override
	public boolean processUntil(int size) {
		LayoutContext2 lc2 = null;
		FlowContext item = null;
	    List list = null;

		while (elements.hasNext()) {
			LayoutHost child = elements.next();

			// A splitter that is also a LayoutBlock goes to the LayoutBlock branch instead.
			if (TypeConverter.isInstance(child, BlockSplitter.class)
					&& !TypeConverter.isInstance(child, LayoutBlock.class)) {
				// group consecutive splitters into one paragraph layout
				addChild(buildBorderGroup(child));
			} else if (TypeConverter.isInstance(child, LayoutBlock.class)) {
				LayoutBlock wrapper = TypeConverter.asType(child, LayoutBlock.class);

				// The LayoutContext2 and its flow context are created lazily, once per call.
				if (lc2 == null) {
					lc2 = new LayoutContext2(this);
				}
				if (item == null) {
					item = lc2.getFlowContext();
				}

				if ((item != null) &&
						!LayoutSession.getInstance().isSuspended()) {
					if (list == null) {
						list = new List();
					}

					// Figure out which series this block is associated with.
					int series = LayoutSession.getInstance().findSeries(item, wrapper.getSeriesKey());
					// A new series only records the wrapper and adds no child. In an existing
					// series, only the primary choice is attached and added, and other choices are
					// skipped.
					if (series == -1) {
						// series does not exist yet.
						LayoutSession.getInstance().addSeries(item, wrapper);
					} else {
						if (LayoutSession.getInstance().isPrimary(item, series)) {
							// This choice is the container block
							wrapper.attach(this);
							addChild(wrapper.getBlock());
						}
					}
				} else {
					// Without an active flow, or while the session is suspended, the wrapper is
					// queued on the pending list. If there is no pending list, the wrapper is
					// attached here and put on the list from getItems(true) when one is returned.
					List items = lc2.getPendingItems();
					if (items != null) {
						items.addItem(wrapper);
					} else {
						// Attach the block here and add it to the
						// newly requested list
						List lefts = lc2.getItems(true);
						wrapper.attach(this);
						if (lefts != null) {
							lefts.addItem(wrapper);
						}
					}
				}
			} else {
				addChild(child);
			}

			if (size < children.size()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Greedily collects the consecutive BlockSplitter children that follow content. The first
	 * non-splitter is stepped back so processUntil reads it next. This check does not exclude
	 * LayoutBlock, so such an item that follows a splitter joins the group.
	 */
	private ParagraphLayout buildBorderGroup(LayoutHost content) {
		ParagraphLayout paragraph = new ParagraphLayout(newEndMarker(),
				styleRef, spaceBefore, spaceAfter);

		List items = new List();
		items.addItem(content);

		while (elements.hasNext()) {
			LayoutHost other = elements.next();
			if (!TypeConverter.isInstance(other, BlockSplitter.class)) {
				elements.previous();
				break;
			} else {
				items.addItem(other);
			}
		}
		paragraph.setItems(items);
		return paragraph;
	}

	@Override
	public Visibility getNextVisibility() {
		return newEndMarker().getNextVisibility();
	}

	@Override
	public Visibility getInnerVisibility() {
		return newEndMarker().getInnerVisibility();
	}

	@Override
	public Visibility getPreviousVisibility() {
		return newEndMarker().getPreviousVisibility();
	}


	@Override
	public <T> void layoutItems(Target2<T> cursor, Constraints current) {
		buildBox(null);

		// Space before is emitted only when it is positive.
		if (current.getSpaceBefore() > 0) {
			emitDouble(0.0, Extent.of(current.getSpaceBefore()));
		}
		LayoutContext last = null;

		LayoutHost current2 = null;
		Constraints kids = new Constraints(0);
		kids.setWidth(current.getWidth());
		// The child constraints take the width from current, but take the indent only when it is
		// positive.
		if (current.getIndent() > 0) {
			kids.setIndent(current.getIndent());
		}
		List childList = new List();
		LayoutContext first = null;
		while (cursor.hasNext()) {
			LayoutContext layout = cursor.next();
			if (layout.getIndex() >= 0) {
				// Only items with a non-negative index influence the borders
				if (first == null) {
					first = layout;
				}
				last = layout;
			}
			LayoutContext lc2 = layout;

			// A delegating context is replaced by its parent before the host check.
			if (TypeConverter.isInstance(layout, DelegatingContext.class)) {
				lc2 = layout.getParent();
			}
			// Contexts hosted by this container are skipped unless they are range nodes. current2
			// ends up as the host of the last context collected.
			if ((lc2 != null) && ((lc2.getHost() != this) || (TypeConverter.isInstance(lc2, FlowBlock.RangeNode.class)))) {
				childList.addItem(lc2);
				current2 = lc2.getHost();
			}
		}

		beginArea();

		addMarkers(true, resolveFirst(first), resolveLast(last));

		Target2 childTarget = new Target2<>(new ListCursor<>(childList));
		LayoutHost child;
		while ((child = childTarget.nextHost()) != null) {
			// Flag 128 goes only to the host of the last collected context, and only when this
			// container is itself last.
			kids.setFlag(128, current.isLast() && child == current2);
			kids.setAlignment(current.getAlignment());
			child.layoutRuns(childTarget, kids);
		}

		addMarkers(false, resolveFirst(first), resolveLast(last));

		InstructionWriter.addBorderLengths(border, current.getWidth(), topBorderColor, bottomBorderColor);

		// flush runs before border is cleared because it needs the area. The next buildBox then
		// creates a new one.
		flush();
		border = null;

		// Reset border state for the next set
		newTrueMarker();

		finishLayout(last);
	}

	private BlockContainer border;

	/**
	 * Creates the area once per pass and returns the same instance until layoutItems clears it.
	 * Block borders use the top/bottom flags and inline borders use the left/right flags, as they
	 * stand at creation time.
	 */
	@Override
	public Box buildBox(Box container) {
		if (border == null) {
			border = new BlockContainer();

			border.setOffset(super.getOffset());

			border.setIdentifier(newEndMarker().getIdentifier());
			InstructionWriter.addColors(border, newEndMarker().getForegroundColor(), newEndMarker()
					.getBackgroundColor());
			areaTraits.applyTo(border);
			InstructionWriter.addMargins(border, newEndMarker().getMargins());
			InstructionWriter.addPadding(border, newEndMarker().getPadding());
			InstructionWriter.addTextDecoration(border, newEndMarker().getTextDecoration(), this);
			InstructionWriter.addLanguage(border, newEndMarker().getLanguage());
			InstructionWriter.addBlockBorders(border, newEndMarker().getBorderProperties(),
				topBorderNone, bottomBorderNone, false, false, this);
			InstructionWriter.addInlineBorders(border, newEndMarker().getBorderProperties(),
				leftBorderNone, rightBorderNone, false, false, this);
			InstructionWriter.addSpacing(border, newEndMarker().getBorderProperties(), fixedSize, variableSize,
					this);

			setCurrentNode(border);
		}
		return border;
	}

	/**
	 * Counts the children already in the area. Gives 0 when there is no area or no child list.
	 */
	public int getSlot() {
		if (border == null) {
			return 0;
		}
		return (border.getChildren() == null) ? 0 : border.getChildren().size();
	}

	@Override
	public void emit(Box box) {
		if (border != null) {
			LineLayout ll = TypeConverter.asType(box, LineLayout.class);
			if (ll != null) {
				border.addLine(ll);
			} else {
				border.addBlock((BlockContainer) box);
			}
		}
	}

	@Override
	protected void flush() {
		if (border != null) {
			InstructionWriter.closeBorders(border, newEndMarker().getBorderProperties(), this);
			super.flush();
		}
	}

	Attachable newEndMarker() {
		return (Attachable) node;
	}


	/**
	 * Buffers children from the owner on demand.
	 */
	protected static class ChildIterator extends BufferedIterator {
		private BorderedContainer owner;

		public ChildIterator(BorderedContainer owner) {
			super(owner);
			items = new List(10);
			this.owner = owner;
		}

		@Override
		public boolean hasNext() {
			// The buffer is refilled only when index reaches its end.
			return (index < items.size()) || fillUpTo(index);
		}

		protected boolean fillUpTo(int i) {
			// Requests just enough children to reach index i. With 10 buffered and i equal to 10,
			// it asks for 1. Returns whether index i now exists.
			List children = owner.collectChildren(i + 1 - items.size());
			if (children != null) {
				items.addRange(children);
			}

			return (i < items.size());
		}
	}

	// The elements of the flow group...
	protected BidiIterator<LayoutHost> elements;
	@Override
	public int getOffset() {
		return (border != null) ? border.getOffset() : super.getOffset();
	}
	@Override
	public int getBreakIndex() {
		// Without an area, no break index exists, so -1 is returned.
		return (border != null) ? border.getBreakIndex() : -1;
	}

	@Override
	public boolean isBorderOwner() {
		return true;
	}

	@Override
	public void setOutline(Edge edge, Extent color) {
		// BEFORE sets the top colour, and any other edge sets the bottom colour.
		if (Edge.BEFORE == edge) {
			topBorderColor = color;
		} else {
			bottomBorderColor = color;
		}
	}


	@Override
	public void markBorderNone(Edge edge, Extent color) {
		// Only a null colour suppresses a border. BEFORE marks the top, and any other edge marks
		// the bottom.
		if (color == null) {
			if (Edge.BEFORE == edge) {
				topBorderNone = true;
			} else {
				bottomBorderNone = true;
			}
		}

	}

	@Override
	public void setPadding(Edge edge, Extent color) {
		// On a null colour, BEFORE marks the left border and any other edge marks the right border
		// as none.
		if (color == null) {
			if (Edge.BEFORE == edge) {
				leftBorderNone = true;
			} else {
				rightBorderNone = true;
			}
		}
	}

	@Override
	public boolean isBorderBlock() {
		return true;
	}

}

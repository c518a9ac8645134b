/*
 * Builds the render item list for a table-like block and then places the laid-out rows through a
 * SegmentAligner. buildItems collects the items of up to three block ranges: range 0 always, range
 * 1 when the parent has a header section, and range 2 when it has a footer section. After each
 * range is collected, placeList resolves row heights from the cells. It handles single-row cells
 * first, then the queued multi-row cells, and it restarts the build whenever a row's recorded
 * minimum height changes and the parent allows relayout. The measured lists of ranges 1 and 2 are
 * cached between calls and carried into the body as Marker items. layoutSequence later reads those
 * lists back from the laid-out sequence and emits header rows, body rows grouped by section, and
 * footer rows, in that order.
 */
package com.aspose.p6a2feef8.pafdec700.layout;

import com.aspose.p6a2feef8.Cursor;
import com.aspose.p6a2feef8.ListCursor;
import com.aspose.p6a2feef8.RenderContext;
import com.aspose.engine.ReverseCursor;
import com.aspose.p6a2feef8.pafdec700.Constraints;
import com.aspose.p6a2feef8.pafdec700.Element2;
import com.aspose.p6a2feef8.pafdec700.ElementListUtil;
import com.aspose.p6a2feef8.pafdec700.Fragment;
import com.aspose.engine.flow.ItemCursor;
import com.aspose.p6a2feef8.pafdec700.LayoutContext;
import com.aspose.p6a2feef8.pafdec700.LineBox;
import com.aspose.p6a2feef8.pafdec700.Marker;
import com.aspose.engine.flow.Span;
import com.aspose.p6a2feef8.pafdec700.Target2;
import com.aspose.p6a2feef8.pafdec700.Visitor;
import com.aspose.engine.flow.Wrapping;
import com.aspose.engine.attributes.Extent;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.engine.nodes.model.table.BlockIndex;
import com.aspose.engine.nodes.model.table.ChildNode;
import com.aspose.engine.nodes.model.table.ElementInfo;
import com.aspose.engine.nodes.layout.lines.LayoutItem;
import com.aspose.engine.nodes.model.table.ListBlock;
import com.aspose.engine.nodes.layout.lines.ParentContext;
import com.aspose.engine.nodes.model.table.Section;
import com.aspose.engine.nodes.styles.Modifier;
import com.aspose.drawing.nodes.style.PercentValue;
import com.aspose.engine.services.Renderer;
import com.aspose.engine.serialization.ValueMerger;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Comparison;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

public class ColumnLayout implements Renderer {
	private MathLayout layoutContext;
	/**
	 * Holds the height recorded for a row's first LayoutItem by a cell that fixed it to its
	 * minimum content height. lookupRowValue reads it.
	 */
	private Dictionary<Node2, Integer> rowIndexes = new Dictionary<Node2, Integer>();
	/**
	 * Always built over block index 0, the body. It is rebuilt whenever placement forces a
	 * relayout.
	 */
	private BlockIndex leadingRange;
	/**
	 * Built only when the parent has a header section. Its collected items are cached in
	 * leadingItems.
	 */
	private BlockIndex middleRange;
	/**
	 * Built only when the parent has a footer section. Its collected items are cached in
	 * trailingItems.
	 */
	private BlockIndex trailingRange;

	private int leadingSize = 0;
	private int trailingSize = 0;
	/**
	 * A null value means range 1 still has to be collected. buildItems resets it to null to force
	 * a fresh collection after a relayout.
	 */
	private List<RenderContext> leadingItems;
	private List<RenderContext> trailingItems;
	private int offset;
	private int processedCount;
	/**
	 * Filled by placeSingleSpan with cells spanning more than one row, and cleared at the start of
	 * every placeList.
	 */
	private List<ListBlock> pendingCells = new List<ListBlock>();
	/**
	 * The same instance is handed to every ElementSequence that collectSection creates.
	 */
	private LineBuilder mergeCallback;
	private int reserved = 0;

	// Row height distribution modes, registered by name.
	private static final class SpacingMode extends EnumBase {
		public static final int NONE = 0;
		public static final int EVEN = 1;
		public static final int PROPORTIONAL = 2;
		public static final int PROPORTIONAL_BY_OPT = 3;

		static {
			EnumBase.register(new EnumBase.Registry(ColumnLayout.SpacingMode.class, Integer.class) {
				{
					addConstant("None", 0L);
					addConstant("Even", 1L);
					addConstant("Proportional", 2L);
					addConstant("ProportionalByOpt", 3L);
				}
			});
		}
	}
	/**
	 * The ranges for indexes 1 and 2 stay null when the parent lacks a header or footer section.
	 * buildItems relies on that null to skip them.
	 */
	ColumnLayout(MathLayout layoutContext) {
		this.layoutContext = layoutContext;
		ParentContext parent = getLayoutContext().getParentContext();
		this.leadingRange = new BlockIndex(parent, 0);
		if (parent.getHeaderSection() != null) {
			this.middleRange = new BlockIndex(parent, 1);
		}
		if (parent.getFooterSection() != null) {
			this.trailingRange = new BlockIndex(parent, 2);
		}
		this.mergeCallback = new LineBuilder(this);
	}
	MathLayout getLayoutContext() {
		return this.layoutContext;
	}
	boolean isSplittable() {
		return getLayoutContext().getParentContext().canSplit();
	}
	Metrics getMetrics() {
		return getLayoutContext().getMetrics();
	}
	int getLeadingSize() {
		return this.leadingSize;
	}
	int getTrailingSize() {
		return this.trailingSize;
	}
	List<RenderContext> getLeadingItems() {
		return this.leadingItems;
	}
	List<RenderContext> getTrailingItems() {
		return this.trailingItems;
	}
	/**
	 * Returns null rather than zero when no height is recorded, so callers can tell "unset" from a
	 * stored 0.
	 */
	public Object lookupRowValue(Node2 node) {
		return this.rowIndexes.containsKey(node)
			? TypeConverter.box(this.rowIndexes.get_Item(node))
			: null;
	}
	// Cells spanning a single row size that row; cells spanning several rows are queued for placeMultiSpan.
	private boolean placeSingleSpan(ListBlock block) {
		// Returning false here keeps a multi-row cell from triggering a relayout in this pass.
		// placeList handles it later.
		if (block.getSpanInfo().getRowSpan() != 1) {
			this.pendingCells.addItem(block);
			return false;
		}
		ParentContext parentContext = this.layoutContext.getParentContext();
		int start = block.getRowIndex();
		LayoutItem firstItem = parentContext.getRow(start);
		// A row holding a single-row cell is marked unbreakable, and it stays fixed only if the
		// cell's content is fixed.
		firstItem.breakable = false;
		if (!block.getContent().isFixed()) {
			firstItem.fixed = false;
		}
		// The row span is 1 here, so the loop below never runs and totalSize is just the first
		// row's resolved height rule.
		int totalSize = firstItem.getHeightRule().resolve(this.layoutContext);
		int end = start + block.getSpanInfo().getRowSpan();
		for (int index = start + 1; index < end; index++) {
			totalSize += parentContext.getRow(index).getHeightRule().resolve(this.layoutContext);
		}
		Object existing = this.lookupRowValue(firstItem);
		int defaultValue = block.getContent().getMinHeight();
		block.getContent().measure();
		// On the last row, lastBound keeps the larger of its value and the second entry of the
		// content bounds.
		if (start == parentContext.getRows().size() - 1) {
			firstItem.lastBound = MathHelper.max(firstItem.lastBound, block.getContent().bounds.toArray()[1]);
		}
		// When the row's height rule is a Modifier and the cell height is a PercentValue whose
		// unit is not 9, the row takes the cell's height.
		if (TypeConverter.is(firstItem.getHeightRule(), Modifier.class)
			&& block.getSpanInfo().getHeight().getUnit() != 9
			&& (PercentValue) TypeConverter.as(block.getSpanInfo().getHeight(), PercentValue.class) != null) {
			firstItem.applyHeight(block.getSpanInfo().getHeight());
		}
		if (block.getSpanInfo().getRowSpan() == 1) {
			Extent offsetExtent = block.getContent().getExtent();
			// An explicit cell height caps the content extent's max at the resolved height.
			if (block.getSpanInfo().getHeight().isSet()) {
				offsetExtent = offsetExtent.withMax(block.getSpanInfo().getHeight().resolve(this.layoutContext));
			}
			// An existing row extent keeps its max and takes the cell's min and size. A row with
			// no extent adopts the cell's extent whole.
			Extent currentExtent = firstItem.getExtent();
			if (currentExtent != null) {
				if (offsetExtent != null) {
					currentExtent = currentExtent
						.withMin(offsetExtent.getMin())
						.withSize(offsetExtent.getSize());
				}
			} else {
				currentExtent = offsetExtent;
			}
			firstItem.setExtent(currentExtent);
		}
		// With no explicit height and nothing recorded, the content's minimum height becomes the
		// row height and is recorded.
		if (totalSize == 0) {
			if (existing == null) {
				this.rowIndexes.set_Item(firstItem, defaultValue);
				firstItem.resolvedHeight = defaultValue;
				firstItem.heightsByCell.set_Item(block.getKey(), defaultValue);
			}
		} else if (totalSize < defaultValue && start == end - 1 && existing != null) {
				this.rowIndexes.set_Item(firstItem, defaultValue);
				firstItem.resolvedHeight = defaultValue;
				firstItem.heightsByCell.set_Item(block.getKey(), defaultValue);
				return TypeConverter.unbox(existing, int.class).intValue() == defaultValue;
		} else if (existing == null) {
			firstItem.resolvedHeight = totalSize;
			firstItem.heightsByCell.set_Item(block.getKey(), totalSize);
		}
		return false;
	}
	private boolean placeMultiSpan(ListBlock block) {
		ParentContext parent = this.layoutContext.getParentContext();
		int start = block.getRowIndex();
		LayoutItem firstItem = parent.getRow(start);
		// totalSize sums the resolved height rules of every row the cell spans.
		int totalSize = firstItem.getHeightRule().resolve(this.layoutContext);
		int end = start + block.getSpanInfo().getRowSpan();
		for (int index = start + 1; index < end; index++) {
			totalSize += parent.getRow(index).getHeightRule().resolve(this.layoutContext);
		}
		Object existing = this.lookupRowValue(firstItem);
		int defaultValue = block.getContent().getMinHeight();
		if (start == parent.getRows().size() - 1) {
			firstItem.lastBound = MathHelper.max(firstItem.lastBound, block.getContent().bounds.toArray()[1]);
		}
		if (TypeConverter.is(firstItem.getHeightRule(), Modifier.class)
			&& block.getSpanInfo().getHeight().getUnit() != 9
			&& (PercentValue) TypeConverter.as(block.getSpanInfo().getHeight(), PercentValue.class) != null) {
			firstItem.applyHeight(block.getSpanInfo().getHeight());
		}
		Extent target = block.getContent().getExtent();
		// A zero-extent cell needs no distribution. Returning here also skips the height
		// bookkeeping at the end of the method.
		if (target.equals(Extent.ZERO)) {
			return false;
		}
		// An explicit cell height replaces the target's max and size with the resolved value and
		// keeps the content's min.
		if (block.getSpanInfo().getHeight().isSet()) {
			int extra = block.getSpanInfo().getHeight().resolve(this.layoutContext);
			target = Extent.of(0, extra, extra).withMin(target.getMin());
		}
		// Index 0, 1 and 2 hold the min, max and size totals of spanned rows that have an extent.
		// fixedSums holds the same totals for rows marked fixed.
		double[] sums = new double[3];
		double[] fixedSums = new double[3];
		final int first = 0;
		final int second = 1;
		final int third = 2;
		int[] modes = new int[] { 2, 2, 2 };
		int count = 0;
		int diffCount = 0;
		int fixedCount = 0;
		for (int index = start; index < end; index++) {
			Extent childExtent = parent.getRow(index).getExtent();
			if (childExtent != null) {
				sums[TypeConverter.convert((byte) first, 6)] += childExtent.getMin();
				sums[TypeConverter.convert((byte) second, 6)] += childExtent.getMax();
				sums[TypeConverter.convert((byte) third, 6)] += childExtent.getSize();
				if (childExtent.getMin() != childExtent.getMax()) {
					diffCount++;
				}
				count++;
			}
			if (parent.getRow(index).fixed) {
				fixedCount++;
				if (childExtent != null) {
					fixedSums[TypeConverter.convert((byte) first, 6)] += childExtent.getMin();
					fixedSums[TypeConverter.convert((byte) second, 6)] += childExtent.getMax();
					fixedSums[TypeConverter.convert((byte) third, 6)] += childExtent.getSize();
				}
			}
		}
		// totalSpan is the stretchable room the rows offer: the sum of maxes minus the sum of
		// mins.
		double totalSpan = sums[TypeConverter.convert((byte) second, 6)] - sums[TypeConverter.convert((byte) first, 6)];
		// A component gets a target only where the cell exceeds the rows' total. For example, rows
		// with mins 10 and 10 and a cell min of 30 set maxSizes[0] to 30.
		double[] maxSizes = new double[] { 0, 0, 0 };
		if (target.getMin() > sums[TypeConverter.convert((byte) first, 6)]) {
			maxSizes[TypeConverter.convert((byte) first, 6)] = target.getMin();
		}
		if (target.getMax() > sums[TypeConverter.convert((byte) second, 6)]) {
			maxSizes[TypeConverter.convert((byte) second, 6)] = target.getMax();
		}
		if (target.getSize() > sums[TypeConverter.convert((byte) third, 6)]) {
			maxSizes[TypeConverter.convert((byte) third, 6)] = target.getSize();
		}
		if (maxSizes[TypeConverter.convert(Byte.valueOf((byte)second), 6)] != 0
			|| maxSizes[TypeConverter.convert(Byte.valueOf((byte)third), 6)] != 0
			|| maxSizes[TypeConverter.convert(Byte.valueOf((byte)first), 6)] != 0){
			double limit = block.getSpanInfo().getRowSpan();
			boolean adjusted = false;
			// When some but not all spanned rows are fixed, their totals are removed so that only
			// the flexible rows share the excess.
			if (limit != fixedCount && fixedCount != 0){
				adjusted = true;
				for (int j = 0; j < 3; j++) {
					sums[j] -= fixedSums[j];
				}
				totalSpan = sums[TypeConverter.convert((byte)second, 6)] - sums[TypeConverter.convert((byte)first, 6)];
			}
			double[] ratios = new double[3];
			for (int j = 0; j < 3; j++) {
				ratios[j] = maxSizes[j] / sums[j];
			}
			// When fewer rows than the span have min different from max, every component switches
			// to mode 3, sharing by each row's max.
			if (diffCount < limit){
				for (int j = 0; j < 3; j++) {
					modes[j] = 3;
				}
			}
			// With no stretchable room, or fewer than two rows with extents, each row gets an even
			// share. For example, a target of 31 over 2 rows gives ceil(15.5), which is 16 per
			// row.
			if (totalSpan == 0 || count < 2){
				for (int j = 0; j < 3; j++) {
					ratios[j] = TypeConverter.convert(MathHelper.ceiling(maxSizes[j] / limit), 14);
					modes[j] = 1;
				}
			}
			// In modes other than 1, a zero ratio means that component was not exceeded, so mode 0
			// keeps each row's own value.
			for (int j = 0; j < 3; j++) {
				if (modes[j] != 1 && ratios[j] == 0) {
					modes[j] = 0;
				}
			}
			// Spread the cell's extent over the spanned rows, component by component.
			for (int k = start; k < end; k++) {
				LayoutItem item = parent.getRow(k);
				Extent cell = item.getExtent();
				if (cell == null) {
					cell = Extent.ZERO;
				}
				// ratio is this row's part of totalSpan, and share is its part of the summed
				// maxes.
				double ratio = (cell.getMax() - cell.getMin()) / totalSpan;
				double complement = ratio;
				double share = cell.getMax() / sums[TypeConverter.convert((byte) second, 6)];
				// For a two-row span, the max and size components use the complementary fraction
				// of this row's range.
				if (limit == 2){
					complement = 1 - ratio;
				}
				double[] sizes = new double[3];
				int[] values = new int[] {cell.getMin(), cell.getMax(), cell.getSize()};
				boolean mark = false;
				for (int c = 0; c < 3; c++) {
					// When adjusted is set, a fixed row keeps its own values (mode 0) in every
					// component; later rows keep their own modes.
					int mode = modes[c];
					if (adjusted && item.fixed) {
						mode = 0;
					}
					switch (mode) {
					case 0:
						sizes[c] = values[c];
						continue;
					case 1:
						// In mode 1, a row already larger than the even share lowers the share for
						// later rows. For a target of 40 over 2 rows with ratio 20 and a row value
						// of 25, ceil(35/2) gives 18. This row keeps 25 and the next row gets 18.
						if (ratios[c] < values[c]) {
							ratios[c] = TypeConverter.convert(MathHelper.ceiling((maxSizes[c] - (values[c] - ratios[c])) / limit), 14);
						}
						sizes[c] = MathHelper.max(TypeConverter.convert(ratios[c], 14), values[c]);
						continue;
					case 2:
						// Only the min component uses ratio directly. The others use complement,
						// which equals ratio unless the span is 2.
						double basis = ratio;
						if (c != TypeConverter.convert(Byte.valueOf((byte)first), 6)){
							basis = complement;
						}
						double value = maxSizes[c] * basis;
						// A row whose value already exceeds its proportional part keeps that
						// value. Its value leaves the remaining target, and its range leaves
						// totalSpan once per row, so later rows split what is left.
						if (value < values[c]) {
							if (!mark) {
								totalSpan -= cell.getMax()-cell.getMin();
								mark = true;
							}
							maxSizes[c] -= values[c];
							sizes[c] = values[c];
						} else {
							sizes[c] = MathHelper.max(TypeConverter.convert(value, 14), values[c]);
						}
						continue;
					case 3:
						// In mode 3, the target is split by each row's share of the summed maxes,
						// never shrinking below the row's own value.
						sizes[c] = MathHelper.max(TypeConverter.convert(maxSizes[c] * share, 14), values[c]);
						continue;
					}
				}
				// The row extent is rebuilt from ZERO, so every component comes from sizes.
				item.setExtent(Extent.ZERO
					.withMin(TypeConverter.convert(sizes[TypeConverter.convert((byte) first, 6)], 14))
					.withMax(TypeConverter.convert(sizes[TypeConverter.convert((byte) second, 6)], 14))
					.withSize(TypeConverter.convert(sizes[TypeConverter.convert((byte) third, 6)], 14)));
			}
		}
		// This is the same height bookkeeping as placeSingleSpan, applied to the span's first row.
		if (totalSize == 0) {
			if (existing == null) {
				this.rowIndexes.set_Item(firstItem, defaultValue);
				firstItem.resolvedHeight = defaultValue;
				firstItem.heightsByCell.set_Item(block.getKey(), defaultValue);
			}
		} else if (totalSize < defaultValue && start == end - 1 && existing != null) {
			this.rowIndexes.set_Item(firstItem, defaultValue);
			firstItem.resolvedHeight = defaultValue;
			firstItem.heightsByCell.set_Item(block.getKey(), defaultValue);
			return TypeConverter.unbox(existing, int.class).intValue() == defaultValue;
		} else if (existing == null) {
			firstItem.resolvedHeight = totalSize;
			firstItem.heightsByCell.set_Item(block.getKey(), totalSize);
		}
		return false;
	}
	/**
	 * Each ListBlock child of the cell's element goes through placeSingleSpan. found becomes true
	 * if any of those calls returned true.
	 */
	private boolean placeRowCells(RowCell cell) {
		boolean found = false;
		ElementInfo element = cell.getElement();
		Cursor cursor = new ListCursor<>(element.getChildren());
		while (cursor.hasNext()) {
			ChildNode child = (ChildNode) cursor.next();
			if (TypeConverter.is(child, ListBlock.class)) {
				// The call comes before the || so every block is placed even after an earlier one
				// returned true.
				found = this.placeSingleSpan((ListBlock) child) || found;
			}
		}
		return found;
	}
	/**
	 * Only fragments whose context is a RowCell are placed. Other items are skipped.
	 */
	private boolean placeRowsIn(Cursor<RenderContext> items) {
		boolean placed = false;
		while (items.hasNext()) {
			LayoutContext context = ((Fragment) items.next()).getContext();
			if (TypeConverter.is(context, RowCell.class)) {
				// The call is kept left of the || so every row is processed even after one reports
				// a change.
				placed = this.placeRowCells((RowCell) context) || placed;
			}
		}
		return placed;
	}
	private boolean placeList(List<RenderContext> list) {
		this.pendingCells.clear();
		ParentContext parent = this.layoutContext.getParentContext();
		// The change only counts as needing a relayout when the parent allows one.
		boolean placed = this.placeRowsIn(new ListCursor<RenderContext>(list)) && parent.allowsRelayout();
		// Multi-row cells are spread in ascending order of their content extent's min. Their
		// results do not affect the returned value.
		this.pendingCells.sort(new Comparison<ListBlock>() {
			@Override
			public int compare(ListBlock left, ListBlock right) {
				return left.getContent().getExtent().getMin() - right.getContent().getExtent().getMin();
			}
		});
		Iterator iterator = this.pendingCells.iterator();
		while (iterator.hasNext()) {
			this.placeMultiSpan((ListBlock) iterator.next());
		}
		return placed;
	}
	/**
	 * Each time placeList reports a change, this method resets the affected ranges and cached
	 * lists and calls itself again. It returns only after a pass in which no placement reports a
	 * change.
	 */
	public List<RenderContext> buildItems(Constraints constraints, int level) {
		Marker startMarker = null;
		Marker endMarker = null;
		Marker middleMarker = null;
		// Range 1 is collected in mode 1 only while its list is uncached. A call that finds
		// leadingItems already set creates no marker for it.
		if (this.middleRange != null && this.leadingItems == null) {
			this.leadingItems = this.collectSection(this.middleRange, constraints, level, 1);
			// Placing the rows changed the table, so lay it out again.
			if (this.placeList(this.leadingItems)) {
				ParentContext parent = this.layoutContext.getParentContext();
				this.middleRange = new BlockIndex(parent, 1);
				this.leadingItems = null;
				return this.buildItems(constraints, level);
			}
			this.leadingSize = ElementListUtil.measure(this.leadingItems);
			CoefficientInfo info = new CoefficientInfo(this.getLayoutContext(), true, this.leadingItems);
			Marker marker = new Marker(this.leadingSize, info, false);
			// The marker for range 1 goes at the start or end of the body depending on the
			// parent's isHeaderFirst.
			if (this.getLayoutContext().getParentContext().isHeaderFirst()) {
				startMarker = marker;
			} else {
				endMarker = marker;
			}
		}
		if (this.trailingRange != null && this.trailingItems == null) {
			// Range 2 is collected in mode 2. A relayout here also discards range 1's cache,
			// because the table changed under it.
			this.trailingItems = this.collectSection(this.trailingRange, constraints, level, 2);
			if (this.placeList(this.trailingItems)) {
				ParentContext parent = this.layoutContext.getParentContext();
				if (this.middleRange != null) {
					this.middleRange = new BlockIndex(parent, 1);
					this.leadingItems = null;
				}
				this.trailingRange = new BlockIndex(parent, 2);
				this.trailingItems = null;
				return this.buildItems(constraints, level);
			}
			this.trailingSize = ElementListUtil.measure(this.trailingItems);
			CoefficientInfo info = new CoefficientInfo(this.getLayoutContext(), false, this.trailingItems);
			middleMarker = new Marker(this.trailingSize, info, false);
		}
		// The body (range 0) is collected on every call and is never cached.
		List items = this.collectSection(this.leadingRange, constraints, level, 0);
		if (this.placeList(items)) {
			ParentContext parent = this.layoutContext.getParentContext();
			if (this.middleRange != null) {
				this.middleRange = new BlockIndex(parent, 1);
				this.leadingItems = null;
			}
			if (this.trailingRange != null) {
				this.trailingRange = new BlockIndex(parent, 2);
				this.trailingItems = null;
			}
			this.leadingRange = new BlockIndex(parent, 0);
			return this.buildItems(constraints, level);
		}
		// The start marker goes after a leading break item so that the break stays first.
		if (startMarker != null) {
			int insertAt = 0;
			if (items.size() > 0 && ((Fragment) items.get_Item(0)).isBreak()) {
				insertAt++;
			}
			items.insertItem(insertAt, startMarker);
		} else if (endMarker != null) {
			int size = items.size();
			if (items.size() > 0 && ((Fragment) items.get_Item(items.size() - 1)).isBreak()) {
				size--;
			}
			items.insertItem(size, endMarker);
		}
		if (middleMarker != null) {
			int size = items.size();
			if (items.size() > 0 && ((Fragment) items.get_Item(items.size() - 1)).isBreak()) {
				size--;
			}
			items.insertItem(size, middleMarker);
		}
		return items;
	}
	/**
	 * Collects every element group the BlockIndex yields, building each with ElementSequence in
	 * the given mode. It links consecutive groups by setting break penalty and class on the last
	 * line box of the preceding items.
	 */
	private List<RenderContext> collectSection(BlockIndex index, Constraints constraints, int level, int mode) {
		List items = new List();
		ElementInfo[] elements =  index.next();
		constraints.reset();
		// 9 is also the value collectSection tests the merged break type against.
		constraints.setBreakType(9);
		constraints.setPendingBreakType(9);
		Span span =  Span.EMPTY;
		int exitCode =  9;
		if (elements != null) {
			// The first group's span and break type are the values restored to constraints when
			// the method ends.
			List firstItems =  new ElementSequence( this.getLayoutContext(), elements,  this.mergeCallback).build(constraints, level, mode);
			span =  span.union(constraints.getSpan());
			exitCode =  constraints.getBreakType();
			int finallyCode =  constraints.getPendingBreakType();
			items.addRange(firstItems);
			ElementInfo[] nextElements;
			while ((nextElements = index.next()) != null) {
				ElementSequence sequence =  new ElementSequence( this.getLayoutContext(), nextElements,  this.mergeCallback);
				Span spanBefore =  constraints.getStartSpan();
				// Later groups are built between save and restore, so they cannot change the
				// values restored at the end.
				constraints.save();
				List nextItems =  sequence.build(constraints, level, mode);
				Span spanAfter =  spanBefore.union(constraints.getSpan());
				constraints.restore();
				// By default the boundary penalty and class come from the union of the group's
				// span with the base span.
				Span spanEnd =  spanAfter.union( this.getLayoutContext().getBaseSpan());
				int startPos =  spanEnd.getStart();
				int endPos =  spanEnd.getEnd();
				int merged =  ValueMerger.merge(finallyCode, constraints.getBreakType());
				// A merged break type other than 9 overrides that default: the penalty becomes
				// -Element2.MIN_VALUE and the class becomes the merged value.
				if (merged != 9) {
					startPos =  -Element2.MIN_VALUE;
					endPos =  merged;
				}
				// The code expects the items so far to end with a LineBox, or with a Visitor
				// preceded by a LineBox.
				ReverseCursor cursor =  new ListCursor(items, items.size());
				Fragment frag =  ((Fragment)cursor.previous());
				LineBox box;
				if (TypeConverter.is(frag, Visitor.class)) {
					box = (LineBox) cursor.previous();
				} else {
					box =  ((LineBox)frag);
				}
				box.setBreakPenalty(startPos);
				box.setBreakClass(endPos);
				items.addRange(nextItems);
				finallyCode =  constraints.getPendingBreakType();
			}
		}
		// After the last group, a trailing Visitor gets Element2.MIN_VALUE as its line box's
		// penalty. Any other trailing item is removed.
		ReverseCursor cursor =  new ListCursor(items, items.size());
		Fragment frag =  cursor.hasPrevious() ? ((Fragment)cursor.previous()) : null;
		if (frag != null) {
			if (TypeConverter.is(frag, Visitor.class)) {
				((LineBox)cursor.previous()).setBreakPenalty( Element2.MIN_VALUE);
			} else  {
				cursor.remove();
			}
		}
		constraints.setSpan(span);
		constraints.setBreakType(exitCode);
		int vertical =  this.getLayoutContext().getParentContext().getVerticalSetting().getValue();
		// Vertical and horizontal settings apply only to the body (mode 0).
		if (vertical != 0 && mode == 0) {
			ElementListUtil.applyVertical(items, vertical);
		}
		int horizontal =  this.getLayoutContext().getParentContext().getHorizontalSetting().getValue();
		if (horizontal != 0 && mode == 0) {
			ElementListUtil.applyHorizontal(items, horizontal);
		}
		return items;
	}
	int getColumnOffset(ListBlock block) {
		return this.computeOffset(block.getRowIndex());
	}
	/**
	 * The row index is shifted by one before asking the metrics, and the offset set through
	 * setOffset is added to the result.
	 */
	protected int computeOffset(int index) {
		return this.offset + this.getLayoutContext().getMetrics().getOffset(index + 1, this.getLayoutContext());
	}
	<T> void layoutSequence(Target2<T> sequence, Constraints constraints) {
		this.processedCount = 0;
		SegmentAligner aligner =  new SegmentAligner(this, constraints);
		List cells =  new List();
		List headerItems =  null;
		List footerItems =  null;
		LayoutContext firstItem =  null;
		LayoutContext lastItem =  null;
		LayoutContext lastPositive =  null;
		while (sequence.hasNext()) {
			LayoutContext item =  sequence.next();
			// Wrapped items are unwrapped before use, and null items are skipped entirely.
			if (TypeConverter.is(item, Wrapping.WrappedItem.class)) {
				item =  ((Wrapping.WrappedItem)item).getInner();
			}
			if (item == null) {
				continue;
			}
			if (firstItem == null) {
				firstItem =  item;
			}
			lastItem =  item;
			// lastPositive tracks the last item with a non-negative index. Together with
			// firstItem, it decides the first and last flags for the property applier.
			if (item.getIndex() >= 0) {
				lastPositive =  item;
			}
			// CoefficientInfo items carry the cached range 1 or range 2 lists. A later one of the
			// same kind overwrites an earlier one.
			if (TypeConverter.is(item, CoefficientInfo.class)) {
				CoefficientInfo info =  ((CoefficientInfo)item);
				if (info.isHeader) {
					headerItems =  info.items;
				} else  {
					footerItems =  info.items;
				}
			} else  {
				if (TypeConverter.is(item, RepeatedRows.class)) {
					continue;
				}
				if (TypeConverter.is(item, RowCell.class)) {
					cells.addItem(TypeConverter.as(item, RowCell.class));
				}
			}
		}
		// When the sequence ends with a RepeatedRows, its non-null lists take precedence over
		// those found earlier.
		if (TypeConverter.is(lastItem, RepeatedRows.class)) {
			RepeatedRows block =  ((RepeatedRows)lastItem);
			if (block.headerItems != null) {
				headerItems =  block.headerItems;
			}
			if (block.footerItems != null) {
				footerItems =  block.footerItems;
			}
		}
		Dictionary dictionary =  this.getLayoutContext().getParentContext().getProperties();
		if (dictionary != null) {
			// The parent's properties are applied once with true before any row and once with
			// false after all rows.
			this.getLayoutContext().getPropertyApplier().apply(dictionary, true,  this.getLayoutContext().isFirst(firstItem),  this.getLayoutContext().isLast(lastPositive));
		}
		if (headerItems != null) {
			this.layoutListItems(headerItems, this.layoutContext.getParentContext().getHeaderSection(), aligner, false);
		}
		if (cells.size() != 0) {
			// Body rows are flushed as last only when no footer rows follow them.
			this.layoutRows(new ListCursor(cells), aligner, footerItems == null);
		}
		if (footerItems != null) {
			this.layoutListItems(footerItems, this.layoutContext.getParentContext().getFooterSection(), aligner, true);
		}
		this.processedCount +=  aligner.getCount();
		if (dictionary != null) {
			this.getLayoutContext().getPropertyApplier().apply(dictionary, false,  this.getLayoutContext().isFirst(firstItem),  this.getLayoutContext().isLast(lastPositive));
		}
	}
	/**
	 * Collects the RowCells of a cached list and emits them as one section, with the open, first
	 * and mid flags all true.
	 */
	private void layoutListItems(List<RenderContext> list, Section section, SegmentAligner aligner, boolean last) {
		List cells =  new List(list.size());
		Cursor cursor =  new ItemCursor(list);
		while (cursor.hasNext()) {
			LayoutContext item =  ((LayoutContext)cursor.next());
			if (TypeConverter.is(item, RowCell.class)) {
				cells.addItem((RowCell)item);
			}
		}
		this.emitRow(cells, aligner, section, true, true, true, last);
	}
	/**
	 * Groups consecutive cells by section and emits each group. The cursor must yield at least one
	 * cell, because the first next() is unconditional.
	 */
	private void layoutRows(Cursor<RowCell> rows, SegmentAligner aligner, boolean last) {
		aligner.clearMarks();
		List cells =  new List();
		RowCell cell =  rows.next();
		boolean first =  cell.hasFlag( RowCell.FIRST) && cell.getElement().matches(ElementInfo.START);
		Section section =  cell.getSection();
		cells.addItem(cell);
		while (rows.hasNext()) {
			cell =  rows.next();
			if (cell.getSection() != section) {
				// Groups before the last are never flushed as last, and each one after the first
				// is opened with true.
				this.emitRow(cells, aligner, section, first, true, false, false);
				first =  true;
				cells.clear();
				section =  cell.getSection();
			}
			cells.addItem(cell);
		}
		// For the final group, the second flag passed to the property applier is whether the last
		// cell has LAST and its element matches END.
		this.emitRow(cells, aligner, section, first, cell.hasFlag( RowCell.LAST) && cell.getElement().matches( ElementInfo.END), true, last);
		aligner.markAll();
	}
	/**
	 * The section's properties bracket the aligner's visit and cells, applied with true before and
	 * false after. The flush comes last.
	 */
	private void emitRow(List<RowCell> cells, SegmentAligner aligner, Section section, boolean open, boolean first, boolean mid, boolean last) {
		this.getLayoutContext().getPropertyApplier().apply(section.getProperties(), true, open, first);
		aligner.visit(section);
		Cursor cursor =  new ListCursor(cells);
		while (cursor.hasNext()) {
			aligner.accept((RowCell)cursor.next());
		}
		this.getLayoutContext().getPropertyApplier().apply(section.getProperties(), false, open, first);
		aligner.flush(mid, last);
	}
	void setOffset(int offset) {
		this.offset =  offset;
	}
	int getProcessedCount() {
		return this.processedCount;
	}
	@Override
	public int resolveValue(int index, Node2 node) {
		return this.layoutContext.resolveValue(index, node);
	}
}

package com.aspose.slides.internal.layout3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.layout.ArgumentInfo;
import com.aspose.slides.internal.layout.BoolState;
import com.aspose.slides.internal.layout.BorderCollector;
import com.aspose.slides.internal.layout.BorderUtil;
import com.aspose.slides.internal.layout.ComplexScriptRun;
import com.aspose.slides.internal.layout.DocumentContainer;
import com.aspose.slides.internal.layout.ItemEntry;
import com.aspose.slides.internal.layout.ItemSorter;
import com.aspose.slides.internal.layout.LayoutContainer;
import com.aspose.slides.internal.layout.LayoutItem;
import com.aspose.slides.internal.layout.LayoutKey;
import com.aspose.slides.internal.layout.LayoutState;
import com.aspose.slides.internal.layout.ListUtil;
import com.aspose.slides.internal.layout.MeasureInfo;
import com.aspose.slides.internal.layout2.FloatRegistry;
import com.aspose.slides.internal.layout2.LayoutEntry;
import com.aspose.slides.internal.tables.CellLayout;
import com.aspose.slides.internal.tables.ColumnInfo;
import com.aspose.slides.internal.tables.DocumentPasswordInfo;
import com.aspose.slides.internal.tables.LayoutContext;
import com.aspose.slides.internal.tables.PartContext;
import com.aspose.slides.internal.tables.ResultInfo;
import com.aspose.slides.internal.shapes.BaseShape;
import com.aspose.slides.internal.shapes.BorderShape;
import com.aspose.slides.internal.metrics.LayoutMetrics;
import com.aspose.slides.internal.geometry.BorderLine;
import com.aspose.slides.internal.geometry.LayoutBox;
import com.aspose.slides.internal.nodes.NodeList;
import com.aspose.slides.internal.listutil.ListOps;
import com.aspose.slides.internal.results.ResultItem;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableLayout extends LayoutContainer {
	/**
	 * Table part descriptor
	 */
	public PartContext table;
	/**
	 * Borders of a whole table
	 */
	private BorderShape cellBorders;
	/**
	 * Border offset for a column
	 */
	private int columnOffset;
	/**
	 * Table border offset for a row
	 */
	private int rowOffset;
	/**
	 * Remaining width of the table
	 */
	private int pendingSpan;
	/**
	 * Available size of the table area
	 */
	private int availableSize;
	/**
	 * Size used by the table
	 */
	private int usedSize;
	/**
	 * Whether no child has nested children
	 */
	private boolean uniform;
	private LayoutBox bounds;

	/**
	 * Layout handler for a table instance
	 * 
	 * @param parent hierarchy of parent elements
	 * @param table     table part descriptor
	 */
	public TableLayout(LayoutContext parent, PartContext table) {
		super(parent);
		this.table = table;
		uniform = true;
		// The table is uniform only if no child level has a valid first child; a single nested
		// child clears the flag.
		if (getDepth().hasChildren()) {
			NodeList.Node node = getDepth().getChildren();
			for (; node.isValid(); ) {
				NodeList.Node child = node.getLevel().getFirstChild();
				if (child != null && child.isValid())
					uniform = false;
			}
		}
	}

	/**
	 * Parent in the hierarchy
	 * 
	 * @return parent in the hierarchy
	 */
	public final LayoutContext getDepth() {
		return (LayoutContext) (parent);
	}

	/**
	 * Whether no child has nested children
	 *
	 */
	public final boolean createEmptyRun() {
		return uniform;
	}

	/**
	 * Whether the table is laid out in horizontal mode
	 *
	 */
	private boolean isHorizontal() {
		return this.createBreak().isHorizontalMode();
	}

	public final DocumentPasswordInfo createBreak() {
		return this.getDepth().getContext();
	}

	/**
	 * Available space of the table
	 *
	 */
	public final int getCharState() {
		return availableSpace;
	}

	/**
	 * Whether the column of the table is protected
	 *
	 */
	@Override
	public final boolean hasOverflow() {
		DocumentPasswordInfo metrics = this.createBreak();
		if (metrics.hasColumns())
			return metrics.getColumn(table.getStartRow()).isProtected();
		else
			return false;
	}

	/**
	 * Total start and end padding of the table
	 */
	@Override
	public int getTotalSpace() {
		// Start and end padding from the table spans
		int[] spans = table.getSpans();
		// The padding fields are overwritten on every call, so this method can be called
		// repeatedly without accumulating values.
		this.paddingStart = spans[0];
		this.paddingEnd = spans[1];
		// Horizontal mode adds half the cell spacing, otherwise the padding is halved
		if (this.isHorizontal()) {
			// Integer division drops an odd unit: a spacing of 7 adds 3 to each side.
			int computeSpace = this.createBreak().getLayoutInfo().getCells().getFirst().getSpacing().computeSpace(this);
			this.paddingStart += computeSpace / 2;
			this.paddingEnd += computeSpace / 2;
		} else {
			// Integer halving, so a span of 5 becomes 2.
			this.paddingStart /= 2;
			this.paddingEnd /= 2;
		}
		// Table borders
		this.paddingStart += this.getDepth().getBorderMetrics().getStartWidth(false, this);
		this.paddingEnd += this.getDepth().getBorderMetrics().getEndWidth(false, this);
		// Total padding
		return this.paddingStart + this.paddingEnd;
	}

	@Override
	public List<ResultItem> layout(DocumentContainer parent, int depth) {
		List lookup = FloatRegistry.getInstance().getEntries(this);
		if (lookup != null) {
			Iterator iterator = lookup.iterator();
			try {
				while (iterator.hasNext()) {
					LayoutEntry entry = (LayoutEntry) (iterator.next());
					if (entry.createBreak() != null)
						entry.createBreak().invalidate();
					else {
						entry.reserveSpace(true);
						entry.resetFlags();
						entry.context.resetFlags();
					}
				}
			} finally {
				if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
					((IDisposable) iterator).dispose();
			}
		}
		LayoutBox pos = parent.getBox();
		// Remaining table space
		availableSpace = parent.getMaxSpace();
		// Space left for the content
		pendingSpan = availableSpace;
		// A zero maximum is left at zero rather than made negative by subtracting the padding.
		if (pendingSpan != 0)
			pendingSpan -= getTotalSpace();
		// Collected items and resulting runs
		com.aspose.slides.Collections.Generic.List items = new com.aspose.slides.Collections.Generic.List();
		com.aspose.slides.Collections.Generic.List layout = new com.aspose.slides.Collections.Generic.List();
		ArgumentInfo prev = null;
		// Lay out the children
		ArgumentInfo child;
		for (; (child = nextChild()) != null; ) {
			DocumentContainer childParent = new DocumentContainer(0);
			childParent.setStart(parent.getBox().offsetBy(pos));
			childParent.setLimit(pendingSpan);
			List childLayout = child.layout(childParent, depth);
			// Update limits
			int spaceUsed = childParent.getMaxSpace() + getTotalSpace();
			bounds = childParent.getStyle().fitLines(getTotalSpace());
			// Grow the table when the child does not fit
			if (getCharState() < spaceUsed && hasOverflow()) {
				availableSpace = spaceUsed;
				// The content limit is rederived from the new table size so that later children
				// are laid out against the widened space.
				pendingSpan = getCharState() - getTotalSpace();
			}
			if (childParent.isComplete())
			{
			}
			// Only before any item is collected can the child's pending layout item go to the
			// table part; the container is then reset so the item is not handed on twice.
			if (items.size() == 0 && childParent.isAvailable())
			{
				table.addLayoutItem(childParent.getLayoutItem());
				childParent.reset();
			}
			// Items already collected are passed on before the current child's output is appended,
			// so they keep their order ahead of it.
			if (prev != null && !ListUtil.isEmpty(items))
				addItems(items, parent, childParent);
			ListOps.addAll(items, childLayout);
			// Skip children that produced nothing
			if (childLayout.size() == 0)
				continue;
			// Completed containers hand their items to the caller's container and are flushed so
			// the next pass starts empty.
			if (childParent.isComplete()) {
				parent.addItem(childParent.getItems());
				childParent.flush();
			}
			prev = child;
		}
		table.addItems(parent.getItems());
		layout = new com.aspose.slides.Collections.Generic.List();
		// The list is never left empty: with no runs an empty run is added, so the first and last
		// entries read below always exist.
		if (items.size() != 0)
			moveRuns(items, layout);
		// Otherwise, create an empty run
		else
			layout.addItem(new ItemEntry(0, resolveRun(new ComplexScriptRun(this)), true));
		ItemSorter.sortItems(layout);
		// Take visible items off the beginning and the end
		if (((LayoutState) layout.get_Item(0)).isVisible()) {
			table.setPadding(((LayoutItem) layout.get_Item(0)).getIndex());
			layout.removeAt(0);
		}
		LayoutState state = (LayoutState) ListOps.getLast(layout);
		if (state.isVisible()) {
			LayoutItem item = (LayoutItem) state;
			table.setSize(item.getIndex());
			item.setIndex(0);
		}
		// Flags are updated only after the padding and size have been moved onto the table part.
		updateFlags(true);
		return layout;
	}

	/**
	 * Sets the row offset
	 *
	 */
	public final void setDepth(int depth) {
		rowOffset = depth;
	}

	/**
	 * Sets the column offset
	 *
	 */
	public final void createPadding(int padding) {
		columnOffset = padding;
	}

	/**
	 * Sets the used size
	 *
	 */
	public final void setUsedSize(int usedSize) {
		this.usedSize = usedSize;
	}

	/**
	 * Sets the available size
	 *
	 */
	public final void setAvailableSize(int availableSize) {
		this.availableSize = availableSize;
	}

	/**
	 * Set table cell layout processing
	 * 
	 * @param key     table position
	 * @param parent  container of the table
	 * @param spans   row heights
	 */
	public final <T>  void layoutCells(LayoutKey<T> key, DocumentContainer parent, int[] spans, int startRow, int endRow, int startCol, int endCol, boolean leftBorder, boolean rightBorder, ShapeBuffer collector, int offset) {
		// Create shape with borders
		getBorders(null);
		// The borders shape is created before the cache is reset, and getBorders only creates it
		// while the field is null.
		this.resetCache();
		// Available widths
		int width = table.sumColumnWidths(startRow, startCol);
		int topHeight = table.sumRowHeights(endRow, endCol);
		// Desired table size
		LayoutMetrics style = table.getStyle().getBorderMetrics();
		// Example: available 1000, width 120, top height 80 gives 800; the leading and trailing
		// widths are then taken off for the box.
		int contentSpace = availableSize - width - topHeight;
		// A column index of 2 selects the edge form of the leading or trailing width.
		int boxSpace = contentSpace - style.getLeadingWidth(startCol == 2, this) - style.getTrailingWidth(endCol == 2, this);
		// Add the column, table and part borders
		adjustBorders(collector, offset, width, contentSpace);
		// Create borders of an inner area of cells
		if (this.isHorizontal()) {
			// Main borders
			if (!uniform || this.getDepth().isFixed()) {
				// A zero width leaves the shape unshifted; width == 0 and topHeight == 0 are also
				// passed on as edge flags below.
				if (width > 0) {
					// Shift by half the cell size
					int i = this.getDepth().getContext().getLayoutInfo().getSpec().getFirst().getSize() / 2;
					TableLayout.addHeight(cellBorders, i);
				}
				BorderUtil.applyUniform(cellBorders, getDepth().getBorderMetrics(), width == 0, topHeight == 0, false, false, this);
			}
		} else {
			boolean leftEdge = table.getStartRow() == 0;
			// The last edge is reached when the start row plus the column count equals the last
			// row of the context.
			boolean rightEdge = table.getStartRow() + this.getDepth().getColumnCount() == this.createBreak().getLastRow();
			// Table that is not vertical
			if (!table.isVertical()) {
				TableLayout.addHeight(cellBorders, -width);
				// Border flags for the sides
				boolean[] flag = new boolean[]{leftBorder, rightBorder, leftEdge, rightEdge};
				BorderUtil.applySpans(cellBorders, table.getColumnStyle(startCol), table.getRowStyle(endCol), table.getTopStyle(), table.getBottomStyle(), flag);
			}
			// Vertical table: borders per cell
			else {
				// Modify height
				TableLayout.addHeight(cellBorders, width);
				// Border shapes of the inner cells
				BorderShape[][] lines = new BorderShape[this.getDepth().getRowCount()][];
				for (int i = 0; i < this.getDepth().getRowCount(); i++)
					lines[i] = new BorderShape[this.getDepth().getColumnCount()];
				CellLayout[] rounds = (CellLayout[]) table.getRows().get_Item(startRow);
				for (int i = 0; i < this.getDepth().getColumnCount(); i++) {
					LayoutMetrics.MetricsEntry metrics = rounds[i].getMetrics(startCol);
					// Check width
					int roundSpan = metrics.getWidth() / 2;
					// Creating a border
					if (roundSpan > 0) {
						// Border type 17 marks the start row; 18, 15 and 16 below mark the end
						// row, the first cell and the last cell of each row.
						TableLayout.addBorderLine(lines, startRow, i, 17, metrics, leftBorder);
						// Modify size
						TableLayout.addHeight(lines[startRow][i], -roundSpan);
						TableLayout.addTopOffset(lines[startRow][i], -roundSpan);
					}
				}
				rounds = (CellLayout[]) table.getRows().get_Item(endRow);
				for (int i = 0; i < this.getDepth().getColumnCount(); i++) {
					// Cell layout
					LayoutMetrics.MetricsEntry metrics = rounds[i].getMetricsAt(endCol);
					// Check width
					int spanWidth = metrics.getWidth() / 2;
					if (spanWidth > 0) {
						TableLayout.addBorderLine(lines, endRow, i, 18, metrics, rightBorder);
						// Modify size
						TableLayout.addTopOffset(lines[endRow][i], -spanWidth);
					}
				}
				// rows in table
				for (int i = startRow; i <= endRow; i++) {
					rounds = (CellLayout[]) table.getRows().get_Item(i);
					// Create border for a first cell in a row
					LayoutMetrics.MetricsEntry metrics = rounds[0].getFirstMetrics();
					// Check width
					int roundSpan = metrics.getWidth() / 2;
					// Creating a border
					if (roundSpan > 0) {
						TableLayout.addBorderLine(lines, i, 0, 15, metrics, leftEdge);
						// Modify size
						TableLayout.addWidth(lines[i][0], roundSpan);
						TableLayout.addLeftOffset(lines[i][0], -roundSpan);
					}
					// Create border of a last cell in a row
					metrics = rounds[rounds.length - 1].getLastMetrics();
					int rowSpan = metrics.getWidth() / 2;
					if (rowSpan > 0) {
						TableLayout.addBorderLine(lines, i, rounds.length - 1, 16, metrics, rightEdge);
						// Modify size
						TableLayout.addLeftOffset(lines[i][rounds.length - 1], -rowSpan);
					}
				}
				// Apply lines to inner cells
				int offsetY = rowOffset;
				for (int i = startRow; i <= endRow; i++) {
					// spans is indexed from the start row, so it must hold at least endRow -
					// startRow + 1 heights.
					int rowHeight = spans[i - startRow];
					int offsetX = columnOffset;
					// Loop through columns
					for (int j = 0; j < rounds.length; j++) {
						// Base cell size
						int cellWidth = this.createBreak().getColumn(table.getStartRow() + j).getWidthInfo().computeSpace(this.getPadding());
						// Border
						if (lines[i][j] != null) {
							BorderShape shape = (BorderShape) lines[i][j];
							TableLayout.addHeight(shape, offsetY);
							TableLayout.addWidth(shape, offsetX);
							TableLayout.addLeftOffset(shape, cellWidth);
							TableLayout.addTopOffset(shape, rowHeight);
							layouter.addChild(shape);
						}
						// Next cell
						offsetX += cellWidth;
					}
					// Next row
					offsetY += rowHeight;
				}
			}
		}
		BorderUtil.finishBorders(cellBorders, getDepth().getBorderMode());
		BorderUtil.applyMargins(cellBorders, style, startCol == 2, endCol == 2, false, false, this);
		// Align the content when it is smaller than the box
		if (usedSize < boxSpace)
		// Depending on the alignment
		{
			if (getDepth().getAlignment() == 23) {
				BorderShape shape = new BorderShape();
				shape.setTop((boxSpace - usedSize) / 2);
				cellBorders.addChild(shape);
			} else if (getDepth().getAlignment() == 3) {
				BorderShape shape = new BorderShape();
				shape.setTop(boxSpace - usedSize);
				cellBorders.addChild(shape);
			}
		}
		// Borders of a table
		BorderCollector.collect(this, key, parent);
		// Set shape size
		cellBorders.setTop(boxSpace);
		if (!this.isHorizontal() || !uniform || this.getDepth().isFixed())
			BorderUtil.finishBorder(cellBorders, getDepth().getBorderMetrics(), this);
		// Cleanup shape
		flushShapes();
		// The field is cleared after flushing so the next call to getBorders builds a fresh shape.
		cellBorders = null;
		// Finish layout
		finishLayout();
	}

	/**
	 * Create the column, table and part borders
	 * 
	 * @param collector  Table borders collector
	 * @param offset Offset passed to the part border
	 * @param wid    Width of the borders
	 * @param span      Top of the border shapes
	 */
	private void adjustBorders(ShapeBuffer collector, int offset, int wid, int span) {
		// Column of the table
		ColumnInfo metrics = createBreak().getColumn(this.table.getStartRow());
		// Border of the column as a deferred drawing
		if (metrics.getBorder().hasBorder()) {
			BorderShape behind = createBorderShape(span, wid);
			((ParagraphLayouter)layouter).addDeferredDraw(metrics, behind, -paddingStart);
		}
		// Borders of a table
		if (table.getTableStyle().getBorder().hasBorder())
			collector.add(createBorderShape(span, wid));
		// Borders of a part
		ResultInfo current = table.getResult();
		// A part without a result, or whose result has no border, gets no part border.
		if (current != null && current.getBorder().hasBorder()) {
			BorderShape behind = createBorderShape(span, wid);
			((ParagraphLayouter)layouter).mergeDrawContext(behind);
			BorderUtil.applyRowBorder(behind, current.getBorder(), layouter, -columnOffset - paddingStart, -wid, layouter.getLevel(), offset);
		}
	}

	/**
	 * Adds line to a shape
	 * 
	 * @param lines  Inner shapes
	 * @param row    Row index
	 * @param column Column index
	 * @param highlight      Border type
	 * @param cellMetrics    Line properties
	 * @param corner    Selects line kind 2 instead of 1
	 */
	private static void addBorderLine(BorderShape[][] lines, int row, int column, int highlight, LayoutMetrics.MetricsEntry cellMetrics, boolean corner) {
		// Create shape
		if (lines[row][column] == null) {
			lines[row][column] = new BorderShape();
			lines[row][column].setFlags(31, true);
			lines[row][column].setKind(2);
		}
		// Add line as border
		lines[row][column].setLine(highlight, new BorderLine(cellMetrics.getStyle(), cellMetrics.getWidth(), cellMetrics.getColor().getColorValue(), corner ? 2 : 1, cellMetrics.flags));
	}

	/**
	 * Increase width of a shape
	 *
	 */
	private static void addWidth(BorderShape shape, int width) {
		shape.setWidth(shape.getWidth() + width, false, false);
	}

	/**
	 * Increase height of a shape
	 *
	 */
	private static void addHeight(BorderShape shape, int height) {
		shape.setHeight(shape.getHeight() + height, false, false);
	}

	/**
	 * Moves the left edge of a shape
	 * 
	 * @param shape Target shape
	 * @param span     Offset
	 */
	private static void addLeftOffset(BorderShape shape, int span) {
		shape.setLeft(shape.getLeft() + span);
	}

	/**
	 * Moves the top of a shape
	 * 
	 * @param shape Target shape
	 * @param span     Offset
	 */
	private static void addTopOffset(BorderShape shape, int span) {
		shape.setTop(shape.getTop() + span);
	}

	/**
	 * Borders shape for a table
	 * 
	 * @param highlight       Top of the shape
	 * @param offset Height added to the row offset
	 * @return the new shape
	 */
	private BorderShape createBorderShape(int highlight, int offset) {
		// Table border widths
		LayoutMetrics metrics = this.getDepth().getBorderMetrics();
		int startWidth = metrics.getStartWidth(false, this);
		int endWidth = metrics.getEndWidth(false, this);
		// Shape
		BorderShape shape = new BorderShape();
		// Initialization
		BorderUtil.initShape(shape, this.createBreak().getRoot());
		// Shape type
		shape.setKind(2);
		// Fill values
		shape.setLeft(pendingSpan + startWidth + endWidth);
		shape.setTop(highlight);
		// The start border width is taken off the width so the border is not counted twice with
		// the start padding.
		shape.setWidth(columnOffset + paddingStart - startWidth, false, false);
		shape.setHeight(rowOffset + offset, false, false);
		return shape;
	}

	/**
	 * Border shape for a part, created on first use
	 * 
	 * @param context not used
	 * @return the borders shape
	 */
	@Override
	public BaseShape getBorders(BaseShape context) {
		// Shape not created
		if (cellBorders == null) {
			// Create borders of a part
			cellBorders = new BorderShape();
			cellBorders.setFlags(31, true);
			// Layout context
			BorderUtil.initShape(cellBorders, this.getDepth().getSpaceContext());
			// Type of a shape
			cellBorders.setKind(2);
			// Base values
			cellBorders.setWidth(columnOffset + paddingStart, false, false);
			cellBorders.setHeight(rowOffset, false, false);
			DocumentPasswordInfo pageMetrics = createBreak();
			if (pageMetrics.hasColumns()) {
				// Current index
				int finalSpace = table.getIndex();
				// Column information
				ColumnInfo metrics = pageMetrics.getColumn(table.getStartRow());
				// Width of the column, overridden per index
				int width = metrics.width;
				// A width recorded for the current index overrides the column's default width.
				if (metrics.overrides.containsKey(finalSpace))
					width = metrics.overrides.get_Item(finalSpace);
				// Set position of a shape
				cellBorders.setLeft(width - getTotalSpace());
			} else
			// No columns
			{
				cellBorders.setLeft(pendingSpan);
			}
			// Register shape
			layouter.registerShape(cellBorders);
			this.setContext(cellBorders);
		}
		// Return shape
		return cellBorders;
	}

	/**
	 * Adds a shape to the borders shape
	 * 
	 * @param shape shape
	 */
	@Override
	public void layoutItem(BaseShape shape) {
		// Add to a shape as a child
		if (cellBorders != null)
			cellBorders.addChild((BorderShape) shape);
	}

	/**
	 * Always 0
	 */
	@Override
	public int measure(int available, LayoutState state) {
		return 0;
	}

	@Override
	public void resetMeasure(MeasureInfo child) {
	}

	/**
	 * Always true
	 *
	 */
	@Override
	public BoolState getProtectedFlag() {
		return BoolState.TRUE;
	}

	/**
	 * Always true
	 *
	 */
	@Override
	public BoolState getImplementsFlag() {
		return BoolState.TRUE;
	}

	/**
	 * Always true
	 *
	 */
	@Override
	public BoolState getTransientFlag() {
		return BoolState.TRUE;
	}

	/**
	 * Remaining width of the table
	 *
	 */
	@Override
	public int getLevel() {
		return pendingSpan;
	}

	/**
	 * Top of the borders shape, or -1 when there is none
	 * 
	 */
	@Override
	public int getInvalidIndex() {
		// -1 marks that no borders shape exists at present.
		if (cellBorders != null)
			return cellBorders.getTop();
		else
			return -1;
	}

	/**
	 * Always true
	 *
	 */
	@Override
	public boolean isComplete() {
		return true;
	}

	/**
	 * Always true
	 *
	 */
	@Override
	public boolean isAvailable() {
		return true;
	}

	public final LayoutBox getBreakType() {
		return bounds;
	}
}

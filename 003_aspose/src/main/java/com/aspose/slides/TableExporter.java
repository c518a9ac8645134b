/*
 * Converts tables between a tree of grid shape records and the Table model, in both directions.
 * Reading starts at readTable, which gets or creates the Table and then fills it in a fixed order:
 * geometry, then borders from border records, then cells from cell records, then any borders still
 * undefined. Cell spans copy borders that the earlier pass already set, and the last pass only
 * touches borders that no record defined. Writing starts at writeTable, which stores bounds,
 * flags, name and row heights, then emits child shapes through writeCell and writeBorder. Record
 * coordinates are eight times the model's units, so reading divides by 8.0 and writing multiplies
 * by 8.0 and rounds half to even.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.ms.convert.text.UnicodeEncoding;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

/**
 * Holds only static routines and no fields, so each call works solely on the objects passed to it.
 */
class TableExporter extends ShapeExporter {
	/**
	 * Builds or updates the Table for the grid cache behind baseLink. After the grid passes it
	 * applies the optional alt text (897), name (896) and hidden flag (959) from the index table.
	 * It then sets row minimum heights and shrinks the columns to fit the shape bounds.
	 */
	static void readTable(ContextLink baseLink) {
		TableGridCache gridCache = (TableGridCache) baseLink.getHandler();
		com.aspose.slides.internal.encryption.ShapeProperties shp = gridCache.getDataRecord();

		Table tbl;

		// Reuses a table already attached to the cache; only when none exists is an empty one
		// added to the shape collection and stored back, so later passes always see a table.
		tbl = gridCache.getTable();
		if (tbl == null) {
			tbl = gridCache.getShapeCollection().addEmptyTable();
			gridCache.setTable(tbl);
		}

		writeShapeRecord(baseLink);
		readTableGeometry(gridCache);
		readBorders(gridCache);
		readCells(gridCache);
		fillUndefinedBorders(gridCache);

		if (shp.getIndexTable() != null) {
			com.aspose.slides.internal.encryption.Block altText = ValueConverter.castTo(shp.getIndexTable().getProperties()
					.getProperty(897), com.aspose.slides.internal.encryption.Block.class);
			if (altText != null) {
				char[] chars = new UnicodeEncoding().getChars(altText.getData());
				if (chars != null && chars.length > 0) {
					// A trailing zero char is dropped, so a stored "Tbl\0" and a stored "Tbl" both
					// yield the name or alt text "Tbl".
					if (chars[chars.length - 1] == 0) // null-terminated
						tbl.setAlternativeText(com.aspose.slides.ms.convert.StringHelper.fromCharRange(chars, 0, chars.length - 1));
					else
						// not null-terminated
						tbl.setAlternativeText(com.aspose.slides.ms.convert.StringHelper.fromChars(chars));
				}
			}
			com.aspose.slides.internal.encryption.Block name = ValueConverter.castTo(shp.getIndexTable().getProperties()
					.getProperty(896), com.aspose.slides.internal.encryption.Block.class);
			if (name != null) {
				char[] chars = new UnicodeEncoding().getChars(name.getData());
				if (chars != null && chars.length > 0) {
					if (chars[chars.length - 1] == 0) // null-terminated
						tbl.setName(com.aspose.slides.ms.convert.StringHelper.fromCharRange(chars, 0, chars.length - 1));
					else
						// not null-terminated
						tbl.setName(com.aspose.slides.ms.convert.StringHelper.fromChars(chars));
				}
			}
			com.aspose.slides.internal.encryption.PatternRef patt = ValueConverter.castTo(shp.getIndexTable().getProperties()
					.getProperty(959), com.aspose.slides.internal.encryption.PatternRef.class);
			if (patt != null) {
				// Only bit value 2 of the property decides visibility; for example, 3 gives hidden
				// and 1 gives visible.
				tbl.setHidden((patt.getValue() & 0xFFFFFFFFL & 2L & 0xFFFFFFFFL) != 0L);
			}
			ShapeCommonWriter.applyToShape(baseLink);
		}

		com.aspose.slides.internal.encryption.IndexTable itterh = shp.getIndexTable();

		if (itterh != null) {
			int[] heights = itterh.getIndices();
			// Takes the smaller of the row count and the index count, so a short or long heights
			// list never indexes past either array; for example, 3 rows with 5 entries sets 3
			// heights.
			int count = MathHelper.min(tbl.rows.size(), heights.length);
			for (int i = 0; i < count; i++)
				tbl.rows.get_Item(i).setMinimalHeight(heights[i] / 8.0);
		}

		// When the bounds are narrower than the table, each column keeps its share of the width.
		// For example, a table width of 200 with columns 120 and 80 and a flow width of 100 gives
		// columns of 60 and 40. A wider bounds leaves the widths unchanged.
		float flowWidth = gridCache.getBounds().getWidth() / 8.0f;
		float tblWidthConst = tbl.getWidth();

		if (flowWidth < tblWidthConst) {
			for (int i = 0; i < tbl.columns.size(); i++) {
				double imWid = tbl.columns.get_Item(i).getWidth() / tblWidthConst;

				tbl.columns.get_Item(i).setWidth(imWid * flowWidth);
			}
		}

		// Recomputes the derived layout after the row heights and column widths were changed
		// above.
		tbl.refreshGeometry();
	}

	/**
	 * Copies the grid's column widths and row heights into the table and places the table at the
	 * cache bounds, each divided by 8.0. For example, a column of 720 becomes 90.0.
	 */
	private static void readTableGeometry(TableGridCache gridCache) {
		Table tbl = gridCache.getTable();
		double[] colWidths = new double[gridCache.getXCount()];
		double[] rowHeights = new double[gridCache.getYCount()];

		for (int i = 0; i < gridCache.getXCount(); i++)
			colWidths[i] = gridCache.getColumnWidth(i) / 8.0;

		for (int i = 0; i < gridCache.getYCount(); i++)
			rowHeights[i] = gridCache.getRowHeight(i) / 8.0;

		tbl.setGridSizes(colWidths, rowHeights);

		Rectangle2 bounds = gridCache.getBounds().copy();
		ShapeBounds2 tfrm = tbl.getTransform();
		double locTop = bounds.getY() / 8.0;
		double extWidth = bounds.getWidth() / 8.0;
		double extHeight = bounds.getHeight() / 8.0;

		tfrm.setOffset(new PointD(bounds.getX() / 8.0, locTop));
		tbl.setSize(extWidth, extHeight);
	}

	/**
	 * Applies each BorderRecord child to the cell edges it covers. A horizontal line (direction 1)
	 * sets the bottom of the cell above and the top of the cell below. A vertical line (direction
	 * 2) sets the right of the left cell and the left of the right cell.
	 */
	private static void readBorders(TableGridCache gridCache) {
		Table tbl = gridCache.getTable();
		int yCount = tbl.getRows().size();
		int xCount = tbl.getColumns().size();

		Rectangle2 tempRect = new Rectangle2();
		Rectangle2 cellRect = new Rectangle2();

		LineFormat bdr;
		BorderRecord br;

		Iterator it_0 = gridCache.getChildNodes().iterator();
		try {
			while (it_0.hasNext()) {
				ContextLink link = (ContextLink) it_0.next();

				br = ValueConverter.castTo(link.getHandler(), BorderRecord.class);

				if (br == null)
					continue;

				com.aspose.slides.internal.encryption.ShapeProperties shp = br.getDataRecord();
				br.getRect().copyTo(tempRect);

				// Turns the record's rectangle into a cell range: X/Y is the first column/row, and
				// width/height are the counts of columns/rows spanned.
				gridCache.toCellRange(tempRect.copy()).copyTo(cellRect);

				int startX = cellRect.getX();
				int startY = cellRect.getY();
				int countForX = cellRect.getWidth();
				int countForY = cellRect.getHeight();

				bdr = new LineFormat(tbl);

				LineFormatConverter2.readLineFormat(bdr, (byte) 2, false, br);

				switch (br.getDirection()) {
				case 1:
					for (; countForX > 0; countForX--) {
						// The bounds checks keep a border on the outer edge from writing to a
						// neighbour outside the grid. For example, startY 0 only sets the top of
						// row 0.
						if (startY > 0)
							((LineFormat) tbl.get_Item(startX, startY - 1).getCellFormat().getBorderBottom()).copyValuesFrom(bdr);
						if (startY < yCount)
							((LineFormat) tbl.get_Item(startX, startY).getCellFormat().getBorderTop()).copyValuesFrom(bdr);
						startX++;
					}
					break;
				case 2:
					for (; countForY > 0; countForY--) {
						if (startX > 0)
							((LineFormat) tbl.get_Item(startX - 1, startY).getCellFormat().getBorderRight()).copyValuesFrom(bdr);

						if (startX < xCount)
							((LineFormat) tbl.get_Item(startX, startY).getCellFormat().getBorderLeft()).copyValuesFrom(bdr);
						startY++;
					}
					break;
				case 3:
					// A diagonal is drawn as an up slash when exactly one of the two flips is set;
					// two flips cancel out into a down diagonal.
					boolean slash = shp.getShapeFlags().isFlipH() != shp.getShapeFlags()
							.isFlipV();

					int step = 1;
					// An up slash is walked from the rightmost covered column toward the left, so
					// step is -1 and startX moves to the last column.
					if (slash) {
						step = -1;
						startX += countForX - 1;
					}

					for (; countForX > 0; countForX--) {
						for (; countForY > 0; countForY--) {
							if (slash)
								((LineFormat) tbl.get_Item(startX, startY).getCellFormat().getBorderDiagonalUp()).copyValuesFrom(bdr);
							else
								((LineFormat) tbl.get_Item(startX, startY).getCellFormat().getBorderDiagonalDown()).copyValuesFrom(bdr);
							startY++;
						}
						startX += step;
					}
					break;
				default:
					// Any direction other than 1, 2 or 3 stops the import with an exception.
					throw new InvalidOperationException("Unknown direction of table border!");
				}
			}
		} finally {
			// The iterator is disposed in finally so it is released even when the
			// unknown-direction exception is thrown.
			if (ValueConverter.isDisposableIterator(it_0, IDisposable.class))
				((IDisposable) it_0).dispose();
		}
	}

	/**
	 * Gives every edge that no border record or cell span defined a fill type of 0. It loops over
	 * the grid counts, which readTableGeometry already used to size the table.
	 */
	private static void fillUndefinedBorders(TableGridCache gridCache) {
		Table tbl = gridCache.getTable();
		for (int i = 0; i < gridCache.getXCount(); i++) {
			for (int j = 0; j < gridCache.getYCount(); j++) {
				Cell cl = (Cell) tbl.get_Item(i, j);
				if (cl.getCellFormat().getBorderLeft().isFormatNotDefined())
					cl.getCellFormat().getBorderLeft().getFillFormat().setFillType((byte) 0);
				if (cl.getCellFormat().getBorderTop().isFormatNotDefined())
					cl.getCellFormat().getBorderTop().getFillFormat().setFillType((byte) 0);
				if (cl.getCellFormat().getBorderRight().isFormatNotDefined())
					cl.getCellFormat().getBorderRight().getFillFormat().setFillType((byte) 0);
				if (cl.getCellFormat().getBorderBottom().isFormatNotDefined())
					cl.getCellFormat().getBorderBottom().getFillFormat().setFillType((byte) 0);
			}
		}

	}

	/**
	 * Applies each CellRecord2 child to the top-left cell of its range: properties, fill, text
	 * when present, spans, and the far-edge borders of a merged block.
	 */
	private static void readCells(TableGridCache gridCache) {
		Table tbl = gridCache.getTable();

		Iterator it_0 = gridCache.getChildNodes().iterator();
		try {
			while (it_0.hasNext()) {
				ContextLink link = (ContextLink) it_0.next();

				CellRecord2 cl = ValueConverter.castTo(link.getHandler(), CellRecord2.class);
				if (cl == null)
					continue;

				com.aspose.slides.internal.encryption.ShapeProperties shp = cl.getDataRecord();

				ParagraphContext pctx = cl.getShapeEditor();
				Rectangle2 cellRect = gridCache.toCellRange(cl.getRect().copy()
						.copy()).copy();
				// The record always maps to the top-left cell of its range; the other covered
				// cells are left for the span to hide.
				Cell cell = (Cell) tbl.get_Item(cellRect.getX(), cellRect.getY());

				cl.applyToCell(cell);
				FillFormatConverter.readLegacyFill(cell.getCellFormat().getFillFormat(), cl);

				com.aspose.slides.internal.encryption.ShapeImageData text = shp.getTextContainer();
				// Text is converted only when the container has characters, so an empty cell keeps
				// its default text frame and text format.
				if (text != null && text.getParagraphFormat().hasCharacters()) {
					TextFrameConverter.applyTextBody(pctx);

					cell.getTextFrame()
							.copyFrom(pctx.getTextFrame2());

					readCellTextFormat(cell);
				}

				cell.colSpan = cellRect.getWidth();
				cell.rowSpan = cellRect.getHeight();

				// A cell spanning columns 2 to 4 takes its right border from column 4 in its own
				// row, because readBorders stored that edge on the rightmost covered cell.
				if (cellRect.getWidth() > 1)
					cell.getCellFormat().getBorderRight()
							.copyValuesFrom((LineFormat) tbl.get_Item(cellRect.getX() + cellRect.getWidth()
									- 1, cellRect.getY()).getCellFormat()
									.getBorderRight());

				if (cellRect.getHeight() > 1)
					cell.getCellFormat().getBorderBottom()
							.copyValuesFrom((LineFormat) tbl.get_Item(cellRect.getX(), cellRect.getY()
									+ cellRect.getHeight() - 1).getCellFormat()
									.getBorderBottom());

				// The span's root cell is marked as not merged, since it is the cell that carries
				// the content.
				cell.setMerged(false);
			}
		} finally {
			if (ValueConverter.isDisposableIterator(it_0, IDisposable.class))
				((IDisposable) it_0).dispose();
		}
	}

	/**
	 * Copies text frame settings onto the cell, mapping -1 (unset) to 0 for anchor and vertical
	 * type. Only a centre flag of exactly 1 counts as true. writeCellTextFormat reverses these
	 * mappings.
	 */
	static void readCellTextFormat(Cell cell) {
		TextFrameFormat tfrmt = cell.getTextFrame().getTextFrameFormat();
		cell.setMargins(tfrmt.getMargins());
		cell.setTextAnchorType(tfrmt.getAnchoringType() == -1 ? (byte) 0 : tfrmt.getAnchoringType());
		cell.setAnchorCenter(tfrmt.getCenterText() == 1 ? true : false);
		cell.setTextVerticalType(
				tfrmt.getTextVerticalType() == -1 ? (byte) 0 : tfrmt.getTextVerticalType());
	}

	/**
	 * Writes the table shape record from the Table. Cell shapes and border shapes are then added
	 * only when the table has at least one row and one column.
	 */
	static void writeTable(SlideItemNode itemNode) {
		Table table = itemNode.getTable();
		com.aspose.slides.internal.encryption.ShapeProperties shp = itemNode.getSequenceItem();

		// write bounds
		int left = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getX() * 8.0), 14);
		int top = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getY() * 8.0), 14);
		int width = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getWidth() * 8.0), 14);
		int height = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getHeight() * 8.0), 14);

		// Bounds are scaled by 8 and rounded half to even. For example, an X of 10.3125 gives
		// 82.5, which rounds to 82.
		shp.getTransform().setBounds(new Rectangle2(left, top, width, height));

		com.aspose.slides.internal.encryption.ShapeFlagsAtom dm = shp.getOrCreateShapeFlags();

		dm.setGroup(true);
		dm.setChild(false);
		dm.setFlipH(table.getFrame().getFlipH() == NullableBool.True);
		dm.setFlipV(table.getFrame().getFlipV() == NullableBool.True);
		dm.setHaveAnchor(true);

		// Options kept from an earlier read are reused and reattached to the record; without them,
		// fresh text properties are created.
		com.aspose.slides.internal.encryption.ShapeTextProperties props = table.getUnsupportedProps().getPrimaryOptions();
		if (props == null)
			props = shp.createTextProperties();
		else
			shp.setTextProperties(props);

		ShapeLockHelper.readShapeLocks(table.getShapeLock(), props);

		// Adds the flag property 959 only if it is missing, then overwrites its fields. readTable
		// reads its hidden bit back.
		com.aspose.slides.internal.encryption.GroupShapeBooleanProperties flags = (com.aspose.slides.internal.encryption.GroupShapeBooleanProperties) props
				.getProperties().getProperty(959);
		if (flags == null)
			props.getProperties().addProperty(flags = new com.aspose.slides.internal.encryption.GroupShapeBooleanProperties());

		flags.setUseHidden(true);
		flags.setHidden(table.getHidden());
		flags.setLocked(false);
		flags.setAnchored(false);
		flags.setPrintable(false);

		// Rotation is truncated to whole degrees, reduced mod 360 and shifted left 16 bits. For
		// example, 90 is stored as 90 << 16 = 5898240.
		if (!FloatHelper.isZero(table.getRotation())) {
			// rotation in whole degrees, stored as 16.16 fixed point
			long rotAngl = ((ValueConverter.toUInt32(Float.valueOf(table.getRotation()), 13) & 0xFFFFFFFFL)
					% 360L & 0xFFFFFFFFL) << 16 & 0xFFFFFFFFL;

			com.aspose.slides.internal.encryption.PatternRef rot = new com.aspose.slides.internal.encryption.PatternRef(4,
					rotAngl);
			props.getProperties().setProperty(rot);
		}

		com.aspose.slides.internal.encryption.Block name = new com.aspose.slides.internal.encryption.Block(896,
				table.getName());
		props.getProperties().setProperty(name);

		com.aspose.slides.internal.encryption.PatternRef fBehindText = new com.aspose.slides.internal.encryption.PatternRef(127,
				16777472L);
		props.getProperties().setProperty(fBehindText);

		// write indexTable
		com.aspose.slides.internal.encryption.IndexTable indexTableOLD = table.getUnsupportedProps().getTertiaryOptions();

		com.aspose.slides.internal.encryption.IndexTable itterh = shp.getIndexTable();

		com.aspose.slides.internal.encryption.TableFlagsProperty tableFlag = new com.aspose.slides.internal.encryption.TableFlagsProperty();

		// Reuses the earlier table flag property when one was kept, so its other settings survive
		// the round trip; its value is then forced to true.
		if (indexTableOLD != null && indexTableOLD.getProperties().getProperty(927) != null)
			tableFlag = (com.aspose.slides.internal.encryption.TableFlagsProperty) indexTableOLD.getProperties().getProperty(927);

		tableFlag.setValue(true);

		itterh.getProperties().setProperty(tableFlag);

		// One 4-byte entry per row, filled below with each minimal height times 8. For example,
		// 20.0 is stored as 160, and readTable divides it back by 8.
		com.aspose.slides.internal.encryption.ElementTable heights = new com.aspose.slides.internal.encryption.ElementTable(928,
				table.getRows().size() & 0xFFFF, 4);

		itterh.getProperties().setProperty(heights);

		for (int i = 0; i < table.getRows().size(); i++) {
			heights.setElement(i,
				ValueConverter.toInt64Clamped(MathHelper.roundToEven(
							table.getRows().get_Item(i).getMinimalHeight() * 8.0), 14));
		}

		// The client anchor repeats the bounds computed the same way as above.
		com.aspose.slides.internal.encryption.ClientAnchorRecord anchor = new com.aspose.slides.internal.encryption.ClientAnchorRecord();

		shp.setAnchor(anchor);

		// write bounds
		int lefti = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getX() * 8.0), 14);
		int topi = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getY() * 8.0), 14);
		int widthi = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getWidth() * 8.0), 14);
		int heighti = ValueConverter.toInt32(MathHelper.roundToEven(
				table.getHeight() * 8.0), 14);

		anchor.setLeft(lefti);
		anchor.setTop(topi);
		anchor.setHeight(heighti);
		anchor.setWidth(widthi);

		// With no rows or columns, the table record is still complete but there is no grid to
		// emit.
		if (table.getRows().size() < 1 || table.getColumns().size() < 1)
			return;

		// Geometry is refreshed first so the column widths and row heights read below are current.
		table.refreshGeometry();

		int innerColCount = table.getColumns().size();
		int innerRowCount = table.getRows().size();

		// cols and rows hold the scaled grid lines, one more than the column or row count. For
		// example, X 10 with widths 50 and 30 gives 80, 480 and 720.
		int[] cols = new int[innerColCount + 1];
		int[] rows = new int[innerRowCount + 1];

		double cy = table.getX();

		cols[0] = ValueConverter.toInt32(MathHelper.roundToEven(cy * 8.0), 14);
		// write x-coordinates of inner
		// intersections.
		for (int i = 0; i < innerColCount; i++) {
			cy += table.columns.getColumn(i).getWidth();
			cols[i + 1] = ValueConverter.toInt32(MathHelper.roundToEven(cy * 8.0), 14);
		}

		double cx = table.getY();

		rows[0] = ValueConverter.toInt32(MathHelper.roundToEven(cx * 8.0), 14);
		// write y-coordinates of inner
		// intersections.
		for (int i = 0; i < innerRowCount; i++) {
			cx += table.rows.getRow(i).getHeight();
			rows[i + 1] = ValueConverter.toInt32(MathHelper.roundToEven(cx * 8.0), 14);
		}

		Rectangle2 rect;
		// write visual contents of cells
		for (int y = 0; y < table.getRows().size(); y++) {
			Row row = table.rows.getRow(y);
			// x advances by spans. A merged cell is skipped by its root's column span, so each
			// merged block is emitted once, from its root.
			for (int x = 0; x < innerColCount;) {
				Cell cl = row.getCell(x);

				if (cl.isMerged()) {
					x += cl.getRootCell().getColSpan();
					continue;
				}
				// The cell rectangle runs from the grid line at x to the line after its span. For
				// example, with the cols above, x 0 and a span of 2 give left 80 and width 640.
				rect = new Rectangle2(cols[x], rows[y], cols[x + cl.getColSpan()] - cols[x],
						rows[y + cl.getRowSpan()] - rows[y]);

				CellSource tmpCellSource = new CellSource(cl, itemNode);

				writeCell(rect.copy(), tmpCellSource);

				if (!cl.getCellFormat().getBorderDiagonalDown().isFormatNotDefined()) {
					LineAnimationState dDown = new LineAnimationState(cl.getCellFormat()
							.getBorderDiagonalDown(), itemNode);

					writeBorder(rect.copy(), dDown);
				}

				if (!cl.getCellFormat().getBorderDiagonalUp().isFormatNotDefined()) {
					LineAnimationState dUp = new LineAnimationState(cl.getCellFormat()
							.getBorderDiagonalUp(), itemNode);

					// The up diagonal reuses the cell rectangle and sets the flipV flag on the
					// returned record, so it runs the other way across the cell.
					writeBorder(rect.copy(), dUp).getOrCreateShapeFlags().setFlipV(true);
				}

				x += cl.getColSpan();
			}
		}

		// start coordinate of the current border segment
		int segmentStart = 0;

		// write vertical border elements
		for (int x = 0; x <= innerColCount; x++) {
			// For each vertical grid line, equal borders in consecutive rows are merged into one
			// zero-width segment. segmentStart is set whenever the border changes, so a stale
			// value from an earlier line is only read after it has been reset.
			ILineFormat cb_0 = null;
			for (int y = 0; y < innerRowCount; y++) {
				Row row = table.rows.getRow(y);
				Cell cl1 = null;
				Cell cl2 = null;

				if (x > 0)
					cl1 = row.getCell(x - 1);

				if (x < innerColCount)
					cl2 = row.getCell(x);

				// getBorderBetween is called with either cell null on an outer edge; x 0 has no
				// left cell and x innerColCount has no right cell.
				ILineFormat cb_1 = Table.getBorderBetween(cl1, cl2, true);

				// A segment ends when the border differs from the previous row's border, with null
				// treated as its own value. Undefined borders are dropped rather than written.
				if (cb_1 != null ? !cb_1.equals(cb_0) : cb_0 != null) {
					if (cb_0 != null && !cb_0.isFormatNotDefined()) {
						// end of the segment
						LineAnimationState am = new LineAnimationState(cb_0, itemNode);
						writeBorder(new Rectangle2(cols[x], segmentStart, 0, rows[y] - segmentStart), am);
					}

					cb_0 = cb_1;
					segmentStart = rows[y];
				}
			}

			// Flushes the last open segment down to the bottom grid line.
			if (cb_0 != null && !cb_0.isFormatNotDefined()) {
				LineAnimationState am = new LineAnimationState(cb_0, itemNode);
				writeBorder(new Rectangle2(cols[x], segmentStart, 0, rows[innerRowCount] - segmentStart), am);
			}
		}

		// write horizontal border elements
		for (int y = 0; y <= innerRowCount; y++) {
			ILineFormat cb_0 = null;
			Row row1 = null;
			if (y > 0)
				row1 = table.rows.getRow(y - 1);

			Row row2 = null;
			if (y < innerRowCount)
				row2 = table.rows.getRow(y);

			for (int x = 0; x < innerColCount; x++) {
				Cell cl1 = row1 == null ? null : row1.getCell(x);
				Cell cl2 = row2 == null ? null : row2.getCell(x);

				// Horizontal edges are handled in the same way. For each row line, equal borders
				// in adjacent columns form one zero-height segment, and row1 or row2 is null on
				// the outer edges.
				ILineFormat cb = Table.getBorderBetween(cl1, cl2, false);

				if (cb != null ? !cb.equals(cb_0) : cb_0 != null) {
					if (cb_0 != null && !cb_0.isFormatNotDefined()) {
						// end of the segment
						LineAnimationState am = new LineAnimationState(cb_0, itemNode);

						writeBorder(new Rectangle2(segmentStart, rows[y], cols[x] - segmentStart, 0), am);
					}

					cb_0 = cb;
					segmentStart = cols[x];
				}
			}
			if (cb_0 != null && !cb_0.isFormatNotDefined()) {
				// end of the segment
				LineAnimationState am = new LineAnimationState(cb_0, itemNode);
				writeBorder(new Rectangle2(segmentStart, rows[y], cols[innerColCount] - segmentStart, 0), am);
			}
		}
	}

	/**
	 * Emits one child rectangle shape for a cell, carrying flags, fill, text format, body
	 * properties and text, anchored at rect.
	 */
	private static void writeCell(Rectangle2 rect, CellSource tmpCellSource) {
		Cell cell = tmpCellSource.getCell();
		com.aspose.slides.internal.encryption.ShapeProperties shp = tmpCellSource.getSequenceItem();

		com.aspose.slides.internal.encryption.ShapeFlagsAtom dm = shp.getOrCreateShapeFlags();

		dm.setChild(true);
		dm.setHaveAnchor(true);
		dm.setHaveShapeType(true);
		dm.setShapeType(1);

		com.aspose.slides.internal.encryption.ShapeTextProperties rUri = tmpCellSource.getTextProperties();
		// prepare runs after getTextProperties and before any properties are added, and finish
		// closes the record once the text frame is attached.
		tmpCellSource.prepare();

		com.aspose.slides.internal.encryption.FillBooleanProperties fFillOK = new com.aspose.slides.internal.encryption.FillBooleanProperties();

		rUri.getProperties().addProperty(fFillOK);
		fFillOK.setEnabled(true);

		com.aspose.slides.internal.encryption.GroupShapeBooleanProperties flags = (com.aspose.slides.internal.encryption.GroupShapeBooleanProperties) rUri.getProperties().getProperty(959);
		if (flags == null)
			rUri.getProperties().addProperty(flags = new com.aspose.slides.internal.encryption.GroupShapeBooleanProperties());

		flags.setUseHidden(true);
		flags.setHidden(false);
		flags.setLocked(false);
		flags.setAnchored(false);
		flags.setPrintable(false);

		FillFormatConverter.writeLegacyFill(cell.getCellFormat().getFillFormat(), tmpCellSource);

		// The cell's text format must be copied into the frame before writeBodyProperties reads
		// that frame.
		writeCellTextFormat(cell);
		TextFrameConverter.writeBodyProperties(cell.getTextFrame().getTextFrameFormat(), tmpCellSource);

		com.aspose.slides.internal.encryption.ChildAnchorRecord anchor = new com.aspose.slides.internal.encryption.ChildAnchorRecord();

		shp.setAnchor(anchor);

		anchor.setBounds(rect.copy());

		tmpCellSource.attachTextFrame(cell.getTextFrame(), 7);
		tmpCellSource.finish();
	}

	/**
	 * Copies the cell's text settings into its frame, mapping 0 to -1 (unset) for anchor and
	 * vertical type. A false centre flag becomes -1.
	 */
	static void writeCellTextFormat(Cell cell) {
		TextFrameFormat tfrmt = cell.getTextFrame().getTextFrameFormat();
		tfrmt.setMargins(cell.getMargins());
		tfrmt.setAnchoringType(cell.getTextAnchorType() == 0 ? (byte) -1 : cell.getTextAnchorType());
		tfrmt.setCenterText(cell.getAnchorCenter() ? (byte) 1 : (byte) -1);
		tfrmt.setTextVerticalType(
				cell.getTextVerticalType() == 0 ? (byte) -1 : cell.getTextVerticalType());
	}

	/**
	 * Emits one line shape with the given line format, anchored at rect. A zero width or height
	 * makes it vertical or horizontal, and a full cell rectangle makes it a diagonal.
	 */
	private static com.aspose.slides.internal.encryption.ShapeProperties writeBorder(Rectangle2 rect, LineAnimationState prop) {
		com.aspose.slides.internal.encryption.ShapeProperties shp = prop.getSequenceItem();

		com.aspose.slides.internal.encryption.ShapeTextProperties props = shp.createTextProperties();
		shp.getIndexTable();

		com.aspose.slides.internal.encryption.FillBooleanProperties fFillOK = new com.aspose.slides.internal.encryption.FillBooleanProperties();

		props.getProperties().addProperty(fFillOK);
		fFillOK.setEnabled(true);
		com.aspose.slides.internal.encryption.GroupShapeBooleanProperties flags = (com.aspose.slides.internal.encryption.GroupShapeBooleanProperties) props.getProperties()
				.getProperty(959);
		if (flags == null)
			props.getProperties().addProperty(flags = new com.aspose.slides.internal.encryption.GroupShapeBooleanProperties());

		flags.setUseHidden(true);
		flags.setHidden(false);
		flags.setLocked(false);
		flags.setAnchored(false);
		flags.setPrintable(false);

		LineFormatConverter2.writeLineFormat(prop.getLineFormat(), shp, (byte) 2,
				prop.getContext().getConversionLog());

		com.aspose.slides.internal.encryption.PatternRef g_fBehindText = new com.aspose.slides.internal.encryption.PatternRef(191,
				393216L);

		com.aspose.slides.internal.encryption.PatternRef g_fEditedWrap = new com.aspose.slides.internal.encryption.PatternRef(383,
				65536L);

		com.aspose.slides.internal.encryption.PatternRef g_fUsefBehindDocument = new com.aspose.slides.internal.encryption.PatternRef(447,
				1048576L);

		com.aspose.slides.internal.encryption.ChildAnchorRecord anchor = new com.aspose.slides.internal.encryption.ChildAnchorRecord();

		// The child anchor places the line inside the table group, using the same scaled
		// coordinates as the cells.
		shp.setAnchor(anchor);

		anchor.setBounds(rect.copy());

		prop.finish();
		// Returns the record so a caller can change it further, as writeTable does to flip the up
		// diagonal.
		return shp;
	}

}

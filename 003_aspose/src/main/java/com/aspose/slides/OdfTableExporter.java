/*
 * Turns a slide table into ODF table elements: one column entry with a width style per column,
 * then one row with a height style per row, then a cell for each column of that row. writeTable
 * checks its arguments, names the element and calls writeColumns before writeRows. Every style
 * (column, row and cell) comes from the shared options object through createStyleElement.
 * writeCell fills the table-cell, graphic and paragraph property children of the cell's style,
 * then writeCellBorders resolves each side through resolveBorderStyles. Merged cells become
 * covered cells with no content, spans or style.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.ColumnStyle;
import com.aspose.slides.internal.odf.GraphicStyle;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.OdfStyle;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.Table2;
import com.aspose.slides.internal.odf.TableCell2;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.internal.odf.TableColumn2;
import com.aspose.slides.internal.odf.TableRow;
import com.aspose.slides.internal.odf.TableRowProperties;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class OdfTableExporter {
	/**
	 * Only table and tableElement are checked for null. A null options is not caught here and
	 * fails at its first use, once the table has a column or a row.
	 */
	public static void writeTable(Table table, Table2 tableElement, ImportOptions options) {
		if (table == null) {
			throw new ArgumentNullException("table");
		}

		if (tableElement == null) {
			throw new ArgumentNullException("tableElement");
		}

		tableElement.setName(table.getName());
		writeColumns(table, tableElement, options);
		writeRows(table, tableElement, options);
	}

	private static void writeColumns(Table table, Table2 tableElement, ImportOptions options) {
		// The finally block disposes the iterator when it implements IDisposable, so it is
		// released even if a cast or a style call throws during the loop.
		Iterator iterator = table.getColumns().iterator();
		try {
			while (iterator.hasNext()) {
				final Column column = (Column) iterator.next();
				final TableColumn2 tableColumn = (TableColumn2) tableElement.createColumnElement("table-column")
						.getElement();
				// Each column gets a new style element of its own, so two columns with equal
				// widths still produce two separate styles.
				final OdfStyle columnStyle = options.createStyleElement("co", 6);
				tableColumn.setStyleName(columnStyle.getName());

				final ColumnStyle style = (ColumnStyle) columnStyle.newChild("table-column-properties").getElement();
				style.setColumnWidth(CssValues.formatCentimeters(column.getWidth()));
			}
		} finally {
			if (Operators.isType(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	private static void writeRows(final Table table, final Table2 tableElement, final ImportOptions options) {
		// The column count is read once and used for every row, so getCell must return a cell for
		// every column and row pair. Note that getCell takes the column index first.
		final int numColumns = table.getColumns().size();
		for (int rowIndex = 0; rowIndex < table.getRows().size(); rowIndex++) {
			final Row row = (Row) table.getRows().get_Item(rowIndex);
			final TableRow tableRow = (TableRow) tableElement.createRowElement("table-row").getElement();
			// As with columns, each row gets its own style, which holds only its height in
			// centimeters.
			final OdfStyle rowStyle = options.createStyleElement("ro", 7);
			tableRow.setStyleName(rowStyle.getName());
			final TableRowProperties rowElement = (TableRowProperties) rowStyle.newChild("table-row-properties")
					.getElement();
			rowElement.setRowHeight(CssValues.formatCentimeters(row.getHeight()));
			for (int columnIndex = 0; columnIndex < numColumns; columnIndex++) {
				final Cell cell = table.getCell(columnIndex, rowIndex);
				// A merged cell is written as a bare covered-table-cell. No text, style or span
				// attributes are added, and writeCell is not called for it.
				if (cell.isMerged()) {
					tableRow.createCell("covered-table-cell");
				} else {
					final TableCell2 tableCell = (TableCell2) tableRow.createCell("table-cell").getElement();

					// The cell's text is written through a factory that adds children to this
					// tableCell. The row's style name is passed along with the options.
					TextFrameElementWriter.writeTextFrame(cell.getTextFrame(),
							new NamedElement.XmlElementFactory() {
								@Override
								public String getDelegateId() {
									// The id joins the identity hash of the target cell element
									// with a fixed string, so factories built for different cells
									// give different ids.
									return System.identityHashCode(tableCell)
											+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_TableCellElementData.AddContentElements(System.String)";
								}

								@Override
								public NamedElement createElement(String name) {
									return tableCell.createChild(name);
								}
							}, tableRow.getStyleName(), options);

					// Masking with 0xffffffffL widens the int span to a long as an unsigned 32-bit
					// value. For example, a span of 2 stays 2, while -1 would become 4294967295.
					tableCell.setNumberColumnsSpanned(cell.getColSpan() & 0xffffffffL);
					tableCell.setNumberRowsSpanned(cell.getRowSpan() & 0xffffffffL);

					writeCell(cell, tableCell, options);
				}
			}
		}
	}

	private static void writeCell(Cell cell, TableCell2 tableCell, ImportOptions options) {
		// Every non-merged cell gets a new style element, and the three property lookups below all
		// search that style's children.
		final OdfStyle style = options.createStyleElement("ce", 8);
		tableCell.setStyleName(style.getName());

		IFillFormatEffectiveData fillFormat = cell.getCellFormat().getFillFormat().getEffective();

		// findNamedOrCreate searches the style's children for the named element and otherwise
		// builds it with the factory, which appends a new child to the style.
		TableCellProperties cellProperties = CssValues.findNamedOrCreate(TableCellProperties.class,
				"table-cell-properties", style.getChildren(), new NamedElement.XmlElementFactory() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(style)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
					}

					@Override
					public NamedElement createElement(String name) {
						return style.newChild(name);
					}
				});

		// a solid fill is written only when it is not fully transparent
		if (fillFormat.getFillType() == FillType.Solid) {
			// The alpha is masked to the 0 to 255 range before the test, so a byte alpha of -1
			// counts as 255 and is written, while 0 is skipped.
			if ((((FillFormatData2) fillFormat).getSolidFillColor().getAlpha() & 255) > 0) {
				cellProperties.setBackgroundColor(
						CssValues.formatColor(((FillFormatData2) fillFormat).hasFontSchemeChanged().toColor()));
			}
		}

		// Vertical alignment comes from toTextAnchorValue, which maps the cell's anchor byte to a
		// small integer code.
		cellProperties.setVerticalAlign(toTextAnchorValue(cell.getTextAnchorType()));

		// A NaN margin counts as unset, and that side's padding is left out. For example, a top
		// margin of 0.1 is formatted and written, while NaN writes nothing.
		if (!FloatUtil.isNaN(cell.getMarginTop())) {
			cellProperties.setPaddingTop(CssValues.formatCentimeters(cell.getMarginTop()));
		}

		if (!FloatUtil.isNaN(cell.getMarginRight())) {
			cellProperties.setPaddingRight(CssValues.formatCentimeters(cell.getMarginRight()));
		}

		if (!FloatUtil.isNaN(cell.getMarginBottom())) {
			cellProperties.setPaddingBottom(CssValues.formatCentimeters(cell.getMarginBottom()));
		}

		if (!FloatUtil.isNaN(cell.getMarginLeft())) {
			cellProperties.setPaddingLeft(CssValues.formatCentimeters(cell.getMarginLeft()));
		}

		// The same margins and anchoring are written a second time into a graphic-properties child
		// of the same style, with the fill stored there as well.
		final GraphicStyle graphicStyle = CssValues.findNamedOrCreate(GraphicStyle.class, "graphic-properties",
				style.getChildren(), new NamedElement.XmlElementFactory() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(style)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
					}

					@Override
					public NamedElement createElement(String name) {
						return style.newChild(name);
					}
				});

		final PictureFillFormatSerializationContext context = new PictureFillFormatSerializationContext(graphicStyle);
		// The effective fill is written through a context that wraps graphicStyle, so any fill
		// attributes end up on the graphic properties.
		FillEffectiveDataWriter.writeEffectiveFill(fillFormat, context, options.getContext());

		if (!FloatUtil.isNaN(cell.getMarginTop())) {
			graphicStyle.setPaddingTop(CssValues.formatCentimeters(cell.getMarginTop()));
		}
		if (!FloatUtil.isNaN(cell.getMarginRight())) {
			graphicStyle.setPaddingRight(CssValues.formatCentimeters(cell.getMarginRight()));
		}
		if (!FloatUtil.isNaN(cell.getMarginBottom())) {
			graphicStyle.setPaddingBottom(CssValues.formatCentimeters(cell.getMarginBottom()));
		}
		if (!FloatUtil.isNaN(cell.getMarginLeft())) {
			graphicStyle.setPaddingLeft(CssValues.formatCentimeters(cell.getMarginLeft()));
		}

		graphicStyle.setTextareaVerticalAlign(TextFrameElementWriter.convertAnchoringType(cell.getTextAnchorType()));

		final ParagraphProperties paragraphProperties = CssValues.findNamedOrCreate(ParagraphProperties.class,
				"paragraph-properties", style.getChildren(), new NamedElement.XmlElementFactory() {
					@Override
					public String getDelegateId() {
						return System.identityHashCode(style)
								+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfstyle_CT_StyleElementData.AddStyleProperties(System.String)";
					}

					@Override
					public NamedElement createElement(String name) {
						return style.newChild(name);
					}
				});

		// Only a text vertical type of 1 sets a writing mode. Any other value leaves the paragraph
		// properties without one.
		if (cell.getTextVerticalType() == 1) {
			paragraphProperties.setWritingMode(3);
		}

		// Borders are written last because they need both the cell and paragraph property elements
		// that were found or created above.
		writeCellBorders(cell, cellProperties, paragraphProperties);
	}

	private static void writeCellBorders(Cell cell, TableCellProperties cellProperties,
			ParagraphProperties paragraphProperties) {
		ICellFormatEffectiveData cellFormat = cell.getCellFormat().getEffective();

		String topStyle = StringExtensions.Empty;
		String topWidth = StringExtensions.Empty;

		// These one-element arrays serve as out parameters that resolveBorderStyles fills for each
		// side in turn.
		String[] styleRef = new String[] { topStyle };
		String[] widthRef = new String[] { topWidth };

		resolveBorderStyles(cellFormat.getBorderTop(), styleRef, widthRef);

		topStyle = styleRef[0];
		topWidth = widthRef[0];

		// An empty result means the border fill is neither solid nor no-fill, so nothing is
		// written for that side. A no-fill border writes "none".
		if (!StringExtensions.isNullOrEmpty(topStyle)) {
			cellProperties.setBorderTop(topStyle);
		}

		if (!StringExtensions.isNullOrEmpty(topWidth)) {
			paragraphProperties.setBorderTop(topWidth);
		}

		// Each side seeds the arrays with the previous side's values, but resolveBorderStyles
		// overwrites both entries in every branch, so the seed never reaches the output.
		String leftStyle = topStyle;

		String leftWidth = topWidth;

		styleRef[0] = leftStyle;
		widthRef[0] = leftWidth;

		resolveBorderStyles(cellFormat.getBorderLeft(), styleRef, widthRef);

		leftStyle = styleRef[0];
		leftWidth = widthRef[0];

		if (!StringExtensions.isNullOrEmpty(leftStyle)) {
			cellProperties.setBorderLeft(leftStyle);
		}

		if (!StringExtensions.isNullOrEmpty(leftWidth)) {
			paragraphProperties.setBorderLeft(leftWidth);
		}

		String bottomStyle = leftStyle;

		String bottomWidth = leftWidth;

		styleRef[0] = bottomStyle;
		widthRef[0] = bottomWidth;

		resolveBorderStyles(cellFormat.getBorderBottom(), styleRef, widthRef);

		bottomStyle = styleRef[0];
		bottomWidth = widthRef[0];

		if (!StringExtensions.isNullOrEmpty(bottomStyle)) {
			cellProperties.setBorderBottom(bottomStyle);
		}

		if (!StringExtensions.isNullOrEmpty(bottomWidth)) {
			paragraphProperties.setBorderBottom(bottomWidth);
		}

		String rightStyle = bottomStyle;

		String rightWidth = bottomWidth;

		styleRef[0] = rightStyle;
		widthRef[0] = rightWidth;

		resolveBorderStyles(cellFormat.getBorderRight(), styleRef, widthRef);

		rightStyle = styleRef[0];
		rightWidth = widthRef[0];

		if (!StringExtensions.isNullOrEmpty(rightStyle)) {
			cellProperties.setBorderRight(rightStyle);
		}

		if (!StringExtensions.isNullOrEmpty(rightWidth)) {
			paragraphProperties.setBorderRight(rightWidth);
		}
	}

	/**
	 * For a solid border, the cell string holds the full width and the paragraph string holds half
	 * of it. For example, a width of 2 gives formatPointsLabel(2.0) and formatPointsLabel(1.0),
	 * and a NaN width defaults to 1.0 and 0.5. Both strings use the same solid fill color.
	 */
	private static void resolveBorderStyles(ILineFormatEffectiveData border, String[] styleRef, String[] widthRef) {
		switch (border.getFillFormat().getFillType()) {
		case FillType.Solid:
			double width = FloatUtil.isNaN(border.getWidth()) ? 1.0 : border.getWidth();
			styleRef[0] = StringExtensions.format("{0} {1} {2}", CssValues.formatPointsLabel(width), "solid",
					CssValues.formatColor(((FillFormatAdapter) border.getFillFormat()).getSolidFillColor()));
			widthRef[0] = StringExtensions.format("{0} {1} {2}", CssValues.formatPointsLabel(((width) * (0.5))),
					"solid",
					CssValues.formatColor(((FillFormatAdapter) border.getFillFormat()).getSolidFillColor()));
			break;
		case FillType.NoFill:
			styleRef[0] = "none";
			widthRef[0] = "none";
			break;
		default:
			styleRef[0] = StringExtensions.Empty;
			widthRef[0] = StringExtensions.Empty;
			break;
		}
	}

	/**
	 * Anchor bytes 0, 1 and 2 map to 1, 2 and 3, and any other value maps to 4. For example, an
	 * anchor of 2 returns 3, and 7 returns 4.
	 */
	private static int toTextAnchorValue(byte anchor) {
		switch (anchor) {
		case 0:
			return 1;
		case 1:
			return 2;
		case 2:
			return 3;
		default:
			return 4;
		}
	}

}

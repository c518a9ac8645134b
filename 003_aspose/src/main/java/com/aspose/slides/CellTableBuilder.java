/*
 * Collects formatting for table-cell elements and, on render, builds one slide table from them.
 * addFormatting groups formatting per cell element. buildTable snaps the edges of every cell's
 * layout box to a 6-unit grid and uses the distinct snapped edges as row and column boundaries. It
 * then adds the table, merges cells that span several grid lines, and copies padding, vertical
 * alignment, borders, background and text into each cell. Only elements passed to addFormatting
 * before render become cells.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.io.ResourceStream;
import com.aspose.slides.internal.styles.StyleInfo;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class CellTableBuilder extends TaskBase {
	/**
	 * Holds one accumulated format state per cell element; its key set also supplies the edges
	 * used to build the grid.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<com.aspose.slides.internal.elements.Element2, CellFormatState> cellStates = new Dictionary<com.aspose.slides.internal.elements.Element2, CellFormatState>();
	/**
	 * Keeps the order in which cell elements were first seen, and buildTable fills cells in that
	 * order.
	 */
	private final com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.elements.Element2> orderedKeys = new List<com.aspose.slides.internal.elements.Element2>();

	public CellTableBuilder(ShapeContext context, com.aspose.slides.internal.elements.Element2 key) {
		super(context, key);
	}

	/**
	 * The first call for an element creates its state from the parent box and registers the
	 * element in both collections; later calls for the same element add formatting to that
	 * existing state.
	 */
	final void addFormatting(com.aspose.slides.internal.dom4.LayoutBox element,
			com.aspose.slides.internal.path2.FormattingInfo formatting, ShapeLayoutBuilder layoutBuilder) {
		CellFormatState state = null;
		com.aspose.slides.internal.elements.Element2 key = (com.aspose.slides.internal.elements.Element2) element.getElement();
		// The one-element array serves as the out parameter for tryGetValue.
		CellFormatState[] stateHolder = new CellFormatState[] { state };
		boolean found = cellStates.tryGetValue(key, stateHolder);
		state = stateHolder[0];
		if (!found) {
			state = new CellFormatState(element.getParentBox().getValue(), key,
					getContext());
			cellStates.addItem(key, state);
			orderedKeys.addItem(key);
		}

		state.addFormatting(formatting);
	}

	// Snaps a coordinate to a multiple of 6 so that nearly equal cell edges share one grid line.
	private static float snapToGrid(float value) {
		// For example, 100 gives 100 / 6 = 16.67, which rounds to 17 and becomes 102, while 97
		// gives 16.17, which rounds to 16 and becomes 96.
		return (float) com.aspose.slides.ms.convert.MathHelper.round(value / 6) * 6;
	}

	private void buildTable(ShapeCollection shapes) {
		// These sorted lists act as ordered sets of snapped coordinates. Setting a key twice keeps
		// one entry, and the Boolean values are never read.
		SortedList<Float, Boolean> tops = new SortedList<Float, Boolean>();
		SortedList<Float, Boolean> bottoms = new SortedList<Float, Boolean>();
		SortedList<Float, Boolean> lefts = new SortedList<Float, Boolean>();
		SortedList<Float, Boolean> rights = new SortedList<Float, Boolean>();

		Iterator<KeyValuePair<com.aspose.slides.internal.elements.Element2, CellFormatState>> entries = cellStates.iterator();
		try {
			while (entries.hasNext()) {
				KeyValuePair<com.aspose.slides.internal.elements.Element2, CellFormatState> entry = entries.next();
				RectangleF bounds = ShapeLayoutBuilder
						.copyBounds(
								getContext().getLayout().getBox((com.aspose.slides.internal.nodes.INode) entry.getKey()))
						.getValue();
				// A cell with empty bounds adds no grid lines and is skipped again when the cells
				// are filled.
				if (bounds.isEmpty()) {
					continue;
				}

				tops.set_Item(snapToGrid(bounds.getTop()), true);
				bottoms.set_Item(snapToGrid(bounds.getBottom()), true);
				lefts.set_Item(snapToGrid(bounds.getLeft()), true);
				rights.set_Item(snapToGrid(bounds.getRight()), true);
			}
		} finally {
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstanceOf(entries, IDisposable.class)) {
				((IDisposable) entries).dispose();
			}
		}

		// If no cell had non-empty bounds, no table is added.
		if ((tops.size() < 1) || (lefts.size() < 1))
			return;

		// There is one column per distinct left edge and one row per distinct top edge. Column i
		// pairs the i-th sorted right edge with the i-th sorted left edge. For example, lefts 0,
		// 102 and rights 102, 204 give widths 102 and 102.
		final double[] columnWidths = new double[lefts.size()];
		final double[] rowHeights = new double[tops.size()];
		for (int i = 0; i < columnWidths.length; i++) {
			columnWidths[i] = (rights.getKeys().get_Item(i)) - (lefts.getKeys().get_Item(i));
		}
		for (int i = 0; i < rowHeights.length; i++) {
			rowHeights[i] = (bottoms.getKeys().get_Item(i)) - (tops.getKeys().get_Item(i));
		}
		// The table's origin is the smallest snapped left edge and the smallest snapped top edge.
		final Table table = (Table) shapes.addTable(lefts.getKeys().get_Item(0),
				tops.getKeys().get_Item(0), columnWidths, rowHeights);
		table.setStylePreset(3);
		Iterator<com.aspose.slides.internal.elements.Element2> cellKeys = orderedKeys.iterator();
		try {
			while (cellKeys.hasNext()) {
				com.aspose.slides.internal.elements.Element2 cellKey = cellKeys.next();
				com.aspose.slides.internal.dom4.LayoutBox element = getContext().getLayout().getBox(cellKey);
				RectangleF bounds = ShapeLayoutBuilder.copyBounds(element).getValue();
				if (!bounds.isEmpty()) {
					// The same snapping is used here, so each edge maps back to its grid index;
					// table items are addressed as column, then row.
					int firstColumn = lefts.indexOfKey(snapToGrid(bounds.getLeft()));
					int lastColumn = rights.indexOfKey(snapToGrid(bounds.getRight()));
					int firstRow = tops.indexOfKey(snapToGrid(bounds.getTop()));
					int lastRow = bottoms.indexOfKey(snapToGrid(bounds.getBottom()));
					// A cell whose left and right edges land on different column indexes, or whose
					// top and bottom land on different rows, is merged across that range. For
					// example, left index 0 and right index 1 merge two columns.
					if ((lastColumn - firstColumn > 0) || (lastRow - firstRow > 0)) {
						table.mergeCells(table.get_Item(firstColumn, firstRow), table.get_Item(lastColumn, lastRow), false);
					}

					// The top-left cell of a merged range receives the style and text.
					Cell cell = (Cell) table.get_Item(firstColumn, firstRow);
					applyCellFormat(cell, ((com.aspose.slides.internal.visitor.HtmlElement) element.getElement()).getStyleInfo());
					// The content collected by addFormatting is written into the cell, and then
					// paragraph 0 of its text frame is removed.
					cellStates.get_Item(cellKey).getContent().writeTo((TextFrame) cell.getTextFrame());
					cell.getTextFrame().getParagraphs().removeAt(0);
				}
			}
		} finally {
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstanceOf(cellKeys, IDisposable.class)) {
				((IDisposable) cellKeys).dispose();
			}
		}
	}

	/**
	 * Text bounds are reset to empty, and each CSS padding side becomes a cell margin. Cell width
	 * is the reference size for left and right padding, and cell height for top and bottom.
	 */
	private void applyCellFormat(Cell cell, StyleInfo styleInfo) {
		((TextFrameFormat) cell.getTextFrame().getTextFrameFormat()).setTextBounds(RectangleD.EMPTY.copy());
		cell.setMarginLeft(ShapeLayoutBuilder.convertToPoints(styleInfo.getPadding().getLeft().getLength(),
				(float) cell.getWidth(), 0, 0));
		cell.setMarginTop(ShapeLayoutBuilder.convertToPoints(styleInfo.getPadding().getTop().getLength(),
				(float) cell.getHeight(), 0, 0));
		cell.setMarginRight(ShapeLayoutBuilder.convertToPoints(styleInfo.getPadding().getRight().getLength(),
				(float) cell.getWidth(), 0, 0));
		cell.setMarginBottom(ShapeLayoutBuilder.convertToPoints(styleInfo.getPadding().getBottom().getLength(),
				(float) cell.getHeight(), 0, 0));
		// Anchoring is changed only when a vertical alignment is specified: kind 5 maps to 1,
		// kinds 6 and 7 map to 2, and any other kind maps to 0.
		if (styleInfo.getVerticalAlign().isSpecified()) {
			switch (styleInfo.getVerticalAlign().getKind()) {
			case 5:
				cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 1);
				break;
			case 6:
			case 7:
				cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 2);
				break;
			default:
				cell.getTextFrame().getTextFrameFormat().setAnchoringType((byte) 0);
				break;
			}
		}

		// The four borders are applied first, then the background.
		applyBorderFormat((LineFormat) cell.getCellFormat().getBorderLeft(), styleInfo.getBorders().getLeft());
		applyBorderFormat((LineFormat) cell.getCellFormat().getBorderTop(), styleInfo.getBorders().getTop());
		applyBorderFormat((LineFormat) cell.getCellFormat().getBorderRight(), styleInfo.getBorders().getRight());
		applyBorderFormat((LineFormat) cell.getCellFormat().getBorderBottom(), styleInfo.getBorders().getBottom());
		applyFillFormat((FillFormat) cell.getCellFormat().getFillFormat(), styleInfo.getBackground());
	}

	/**
	 * Border styles 0 and 1 switch the line fill off and return early, so color and width stay
	 * untouched. A style not listed in the switch keeps the line's current style and dash but
	 * still receives color and width.
	 */
	private static void applyBorderFormat(LineFormat lineFormat, com.aspose.slides.internal.css.BorderInfo border) {
		switch (border.getStyle()) {
		case 0:
		case 1:
			lineFormat.getFillFormat().setFillType((byte) 0);
			return;
		case 2:
			lineFormat.setStyle((byte) 0);
			lineFormat.setDashStyle((byte) 1);
			break;
		case 3:
			lineFormat.setStyle((byte) 0);
			lineFormat.setDashStyle((byte) 2);
			break;
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
			lineFormat.setStyle((byte) 0);
			lineFormat.setDashStyle((byte) 0);
			break;
		case 5:
			lineFormat.setStyle((byte) 1);
			lineFormat.setDashStyle((byte) 0);
			break;
		}

		// Every border that reaches this point gets a solid fill in the border color.
		lineFormat.getFillFormat().setFillType((byte) 1);
		((ColorFormat) lineFormat.getFillFormat().getSolidFillColor()).setColorInternal(border.getColor().toColor());
		if (border.getWidth().isExplicit()) {
			lineFormat.setWidth(ShapeLayoutBuilder.convertToPoints(border.getWidth().getThickness(), 0, 0, 0));
		} else {
			// A width keyword of 0, 1 or 2 gives 1, 2 or 3 points; any other keyword leaves the
			// width unchanged.
			switch (border.getWidth().getKeyword()) {
			case 0:
				lineFormat.setWidth(1.0);
				break;
			case 1:
				lineFormat.setWidth(2.0);
				break;
			case 2:
				lineFormat.setWidth(3.0);
				break;
			}
		}
	}

	private void applyFillFormat(FillFormat fillFormat, com.aspose.slides.internal.css.BackgroundInfo value) {
		// A picture fill needs all three steps to succeed: a background image is set, the URL
		// resolves against the base URL, and the stream opens. If any step fails, only the color
		// step below can apply.
		if (!value.getImage().isNone()) {
			String url = getContext().getResources().resolveUrl(getContext().getBaseUrl(),
					value.getImage().getUrl());
			if (url != null) {
				ResourceStream stream = getContext().getResources().openStream(url);
				try {
					if (stream != null) {
						IPPImage picture = ((ImageCollection) getContext().getImages())
								.addImageInternal(stream);
						fillFormat.setFillType((byte) 4);
						fillFormat.getPictureFillFormat().setPictureFillMode(0);
						fillFormat.getPictureFillFormat().getPicture().setImage(picture);
						// The picture is offset by the converted background position.
						PointD translation = new PointD(
								ShapeLayoutBuilder.convertToPoints(value.getPosition().getX(), 0, 0, 0),
								ShapeLayoutBuilder.convertToPoints(value.getPosition().getY(), 0, 0, 0));
						((PictureFillFormat) fillFormat.getPictureFillFormat()).getTransform()
								.setTranslation(translation.copy());
						// The scale is the converted background size divided by the picture size;
						// a converted width of 200 over a 100-wide picture gives 2.
						FloatPoint scale = new FloatPoint(ShapeLayoutBuilder
								.convertToPoints(value.getSize().getWidth().getMeasure(), 0, 0, 0) / picture.getWidth(),
								ShapeLayoutBuilder.convertToPoints(value.getSize().getHeight().getMeasure(), 0, 0, 0)
										/ picture.getHeight());
						((PictureFillFormat) fillFormat.getPictureFillFormat()).getTransform()
								.setScale(scale.copy());
					}
				} finally {
					// The stream is disposed even if adding the image throws.
					if (stream != null) {
						stream.dispose();
					}
				}
			}
		}

		// Runs after the image step; a non-transparent color gives a solid fill only when no
		// picture fill was set.
		if (!value.getColor().isTransparent() && fillFormat.getFillType() != (byte) 4) {
			fillFormat.setFillType((byte) 1);
			((ColorFormat) fillFormat.getSolidFillColor()).setColorInternal(value.getColor().toColor());
		}
	}

	@Override
	public void render() {
		// Builds the table into the context's shape collection.
		buildTable((ShapeCollection) getContext().getShapes());
	}

	@Override
	public float getRotation() {
		// Tables built here are never rotated.
		return 0.0F;
	}

	@Override
	public void setRotation(PointF value) {
		// Rotation cannot be set on this builder; any call throws.
		throw new NotImplementedException();
	}
}

/*
 * Builds and places the grid lines for one chart axis. Measuring creates a GridLine for each minor
 * tick position and then each major tick position when the axis format turns them on, keeps it in
 * the minor or major list, attaches it as a child and measures it against the context size.
 * Arranging either centers every line in this element for radar charts or moves each line to its
 * own offset along one coordinate, hiding lines that sit on a visible axis line. Arrange reads the
 * lists that measure filled, so measure must run first.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class AxisGridLines extends ChartElement {
	private List<GridLine> majorLines;

	private List<GridLine> minorLines;

	private AxisLayout axis;

	AxisGridLines(AxisLayout axis) {
		super();

		this.axis = axis;

		minorLines = new List<GridLine>();
		majorLines = new List<GridLine>();
	}

	@Override
	protected void measureContent(ShapeContext slideSize) {
		setWidth(slideSize.getWidth());
		setHeight(slideSize.getHeight());

		if (axis.getAxisFormatter().getAxis().getShowMinorGridLines()) {
			float[] minorValues = ValueHelper.toFloatArray(axis.getMinorTickPositions());

			for (int i = 0; i < minorValues.length; i++) {
				GridLine axisLine = new GridLine(axis, false, minorValues[i]);
				minorLines.addItem(axisLine);

				addChild(axisLine);
				axisLine.measure(slideSize);
			}
		}

		if (axis.getAxisFormatter().getAxis().getShowMajorGridLines()) {
			float[] majorValues = ValueHelper.toFloatArray(axis.getTickPositions());
			for (int i = 0; i < majorValues.length; i++) {
				GridLine line = new GridLine(axis, true, majorValues[i]);
				majorLines.addItem(line);

				addChild(line);
				line.measure(slideSize);
			}
		}
	}

	/**
	 * Only the first series decides the chart type, so the axis must hold at least one series.
	 */
	@Override
	protected void arrangeContent(ShapeContext slideSize) {
		// Radar charts center their grid lines; other charts place them at their axis offset
		if (ChartTypeCharacterizer.isChartTypeRadar(axis.seriesList.get_Item(0).getSeries().getType())) {
			centerRadarGridLines();
		} else {
			positionCartesianGridLines();
		}
	}

	/**
	 * Each line's top-left corner is set so that its center meets this element's center; for
	 * example, width 400 and line width 300 give X = 200 - 150 = 50.
	 */
	private void centerRadarGridLines() {
		Iterator iterator = minorLines.iterator();
		try {
			while (iterator.hasNext()) {
				GridLine line2 = (GridLine) iterator.next();
				line2.setX(getWidth() / 2 - line2.getWidth() / 2);
				line2.setY(getHeight() / 2 - line2.getHeight() / 2);
				line2.markDirty();
			}
		} finally {
			// The iterator is disposed only if it implements IDisposable, and this also happens
			// when the loop throws.
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		Iterator iterator1 = majorLines.iterator();
		try {
			while (iterator1.hasNext()) {
				GridLine line = (GridLine) iterator1.next();
				line.setX(getWidth() / 2 - line.getWidth() / 2);
				line.setY(getHeight() / 2 - line.getHeight() / 2);
				line.markDirty();
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator1, IDisposable.class)) {
				((IDisposable) iterator1).dispose();
			}
		}
	}

	/**
	 * Category-type layouts keep X at 0 and put the line offset in Y, while all other layouts put
	 * the offset in X and keep Y at 0; each line is then checked against the axis position.
	 */
	private void positionCartesianGridLines() {
		Iterator iterator = minorLines.iterator();
		try {
			while (iterator.hasNext()) {
				GridLine line2 = (GridLine) iterator.next();
				line2.setX(isCategoryAxis() ? 0 : line2.getOffset());
				line2.setY(isCategoryAxis() ? line2.getOffset() : 0);
				line2.markDirty();

				hideCoveredLines(line2);
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		Iterator iterator1 = majorLines.iterator();
		try {
			while (iterator1.hasNext()) {
				GridLine line = (GridLine) iterator1.next();
				line.setX(isCategoryAxis() ? 0 : line.getOffset());
				line.setY(isCategoryAxis() ? line.getOffset() : 0);
				line.markDirty();

				hideCoveredLines(line);
			}
		} finally {
			if (ValueConverter.isInstanceOf(iterator1, IDisposable.class)) {
				((IDisposable) iterator1).dispose();
			}
		}
	}

	/**
	 * Hides the line when its offset exactly equals the axis offset and the axis from getParent2
	 * exists, is visible and draws its line with a fill other than NoFill, so only the axis line
	 * shows at that position.
	 */
	private void hideCoveredLines(GridLine line) {
		boolean chartVisible = axis.getParent2() != null && axis.getParent2().isVisible2() && axis.getParent2().getAxisFormatter().getAxis().getFormat()
			.getLine().getFillFormat().getFillType() != FillType.NoFill;

		if (chartVisible) {
			if (isCategoryAxis() && line.getOffset() == axis.getOffset()) {
				line.setVisible(false);
			}

			if (!isCategoryAxis() && line.getOffset() == axis.getOffset()) {
				line.setVisible(false);
			}
		}
	}

	/**
	 * Bar, radar, column and line layouts count as category-type here, and every other layout
	 * takes the other placement.
	 */
	private boolean isCategoryAxis() {

		return
			ValueConverter.isInstanceOf(axis, ChartBarLayout.class) ||
			ValueConverter.isInstanceOf(axis,RadarAxisLayout.class)||
			ValueConverter.isInstanceOf(axis,ColumnAxisLayout.class)||
			ValueConverter.isInstanceOf(axis,LineAxisLayout.class);
	}

	@Override
	public int getPriority() {
		return 2;
	}

	@Override
	void layoutChildren() {
		for (ChartElement child : getChildren()) {
			child.layoutChildren();
		}
	}
}

/*
 * Lays out a chart's series inside the plot area by building one child layout for each group of
 * series that share an axis side and a normalized chart type. Groups come from the primary axis
 * first, then the secondary axis, and each group gets a value axis and a category axis chosen from
 * the plot-area layouter. Measuring and arranging pass every child the same bounds, which shrink
 * for pie and doughnut labels when the plot area positions itself. The class also merges axis data
 * ranges across its group layouts and writes the final plot-area rectangle back to the chart.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

import java.util.Iterator;

class ChartSeriesLayout extends ChartElement {
	public ChartSeriesLayout(ChartContext chartLayoutContext, PlotAreaLayouter plotAreaLayouter) {
		this.chartContext = chartLayoutContext;
		this.layout = plotAreaLayouter;
		this.layoutItems = new List<ChartElement>();
		// Primary groups are collected before secondary ones, so layoutItems and the child list
		// hold primary types first, each in the order that type first appears among the series.
		List<KeyValuePair<Integer, List<ChartSeriesView>>> primaryGroups = groupSeriesByAxis(
				chartLayoutContext.getAllSeries(), true);
		List<KeyValuePair<Integer, List<ChartSeriesView>>> secondaryGroups = groupSeriesByAxis(
				chartLayoutContext.getAllSeries(), false);
		// Each group that yields a layout item is added both to layoutItems and as a child, so the
		// two stay in the same order.
		collectDescendants(primaryGroups);
		collectDescendants(secondaryGroups);
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	protected void measureContent(ShapeContext size) {
		// Each child is measured against the same bounds, which may be smaller than the offered
		// rectangle when pie or doughnut labels need room.
		ChartRect rect = (ChartRect) size;
		ChartRect bounds = computeAutoBounds(rect);
		Iterator<ChartElement> iterator = layoutItems.iterator();
		try {
			while (iterator.hasNext()) {
				ChartElement item = iterator.next();
				item.measure(bounds);
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	@Override
	protected void arrangeContent(ShapeContext size) {
		ChartRect rect = (ChartRect) size;
		// The bounds are recomputed here rather than cached from measureContent, so both passes
		// see the same result only if the series and the plot-area settings have not changed in
		// between.
		ChartRect bounds = computeAutoBounds(rect);
		Iterator<ChartElement> iterator = layoutItems.iterator();
		try {
			while (iterator.hasNext()) {
				ChartElement item = iterator.next();
				// Each item is placed at the offset of the computed bounds from this element's own
				// origin, not at an absolute position.
				item.setX(bounds.getX() - rect.getX());
				item.setY(bounds.getY() - rect.getY());
				item.markDirty();
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		// Every child is marked dirty again, including any child that was not added through
		// layoutItems.
		ChartElement[] children = getChildren();
		for (ChartElement child : children) {
			child.markDirty();
		}
	}

	@Override
	protected void arrangeSelf() {
		// The plot-area styling is drawn around the first layout item only, and nothing is drawn
		// while that item still has zero width and zero height.
		if (layoutItems.size() > 0) {
			ChartElement first = layoutItems.get_Item(0);
			if (first.getWidth() != 0 || first.getHeight() != 0) {
				// The chart's own type decides the branch, not the type of the first group. Pie
				// and doughnut charts draw the plot-area line, fill and effect directly into the
				// first item's rectangle.
				if (ChartTypeCharacterizer.isChartTypePie(chartContext.getChart().getType())
						|| ChartTypeCharacterizer.isChartTypeDoughnut(chartContext.getChart().getType())) {
					RectangleF rect = new RectangleF(first.getAbsoluteX(), first.getAbsoluteY(), first.getWidth(),
							first.getHeight());
					ChartPlotArea plotArea = (ChartPlotArea) chartContext.getChart().getPlotArea();
					CaseOption firstCase = CaseOption.EMPTY.copy();
					CaseOption secondCase = CaseOption.EMPTY.copy();
					// The shape layers are drawn in two passes, first the effects-only pass and
					// then the main pass. Each pass gets fresh copies of the empty case options
					// and of the rectangle, so values left by the first call do not carry into the
					// second.
					ShapeStyleRenderer.drawShapeLayersIfEffects(firstCase, secondCase, chartContext,
							rect.copy(), (LineFormat) plotArea.getFormat().getLine(),
							(FillFormat) plotArea.getFormat().getFill(), plotArea.getFormat().getEffect());
					firstCase = CaseOption.EMPTY.copy();
					secondCase = CaseOption.EMPTY.copy();
					ShapeStyleRenderer.drawShapeLayers(firstCase, secondCase, chartContext, rect.copy(),
							(LineFormat) plotArea.getFormat().getLine(), (FillFormat) plotArea.getFormat().getFill(),
							plotArea.getFormat().getEffect());
				} else {
					// For every other chart type the first item's absolute rectangle becomes the
					// outline transform of the shared plot-area format before that style is
					// applied.
					chartContext.plotAreaFormat.outlineTransform = new RectangleF(first.getAbsoluteX(), first.getAbsoluteY(),
							first.getWidth(), first.getHeight());
					chartContext.plotAreaFormat.applyStyle();
				}
			}
		}
	}

	private void collectDescendants(List<KeyValuePair<Integer, List<ChartSeriesView>>> groups) {
		Iterator<KeyValuePair<Integer, List<ChartSeriesView>>> iterator = groups.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<Integer, List<ChartSeriesView>> pair = iterator.next();
				// A group whose type has no matching layout gives null and is skipped, so its
				// series are not laid out at all.
				ChartElement item = createLayoutItem(pair.getKey(),
						pair.getValue().toArray((new ChartSeriesView[0])));
				if (item != null) {
					layoutItems.addItem(item);
					addChild(item);
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
	}

	// Groups the series of one axis by normalized chart type, keeping the order in which types first appear.
	private static List<KeyValuePair<Integer, List<ChartSeriesView>>> groupSeriesByAxis(
			IGenericEnumerable<ChartSeriesView> seriesViews, boolean primary) {
		Dictionary<Integer, List<ChartSeriesView>> groupsByType = new Dictionary<Integer, List<ChartSeriesView>>();
		List<KeyValuePair<Integer, List<ChartSeriesView>>> groups = new List<KeyValuePair<Integer, List<ChartSeriesView>>>();
		Iterator<ChartSeriesView> iterator = seriesViews.iterator();
		try {
			while (iterator.hasNext()) {
				ChartSeriesView view = iterator.next();
				// The XOR keeps a series when it is on the requested side: with primary true it
				// keeps series not on the secondary axis, with primary false only those that are.
				if (primary ^ view.getSeries().getPlotOnSecondAxis()) {
					int type = normalizeChartType(view.getSeries().getType());
					List<ChartSeriesView> group;
					// The dictionary and the ordered list hold the same list object, so later
					// series of a type already seen are appended to the group that is already in
					// the ordered result.
					if (groupsByType.containsKey(type)) {
						group = groupsByType.get_Item(type);
					} else {
						group = new List<ChartSeriesView>();
						groupsByType.addItem(type, group);
						groups.addItem(new KeyValuePair<Integer, List<ChartSeriesView>>(type, group));
					}
					group.addItem(view);
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return groups;
	}

	/**
	 * Folds some type codes onto one code so that their series share a group. For example, primary
	 * series of types 19, 22 and 28 give two groups: 19 holding two views and 28 holding one.
	 */
	private static int normalizeChartType(int type) {
		switch (type) {
		case 67: {
			return 66;
		}

		case 22: {
			return 19;
		}

		case 23: {
			return 20;
		}

		case 24: {
			return 21;
		}

		case 29: {
			return 26;
		}

		default: {
			return type;
		}
		}
	}

	private ChartElement createLayoutItem(int type, ChartSeriesView[] views) {
		AxisLayout valueAxis;
		AxisLayout categoryAxis;
		// The first view decides whether the group is radar and which axis side it uses. Every
		// view in a group is on the same side, because groups are built per side.
		boolean radar = ChartTypeCharacterizer.isChartTypeRadar(views[0].getSeries().getType());
		if (views[0].getSeries().getPlotOnSecondAxis()) {
			// On the secondary side the value slot is filled from the secondary category axis and
			// the category slot from the secondary value axis.
			valueAxis = getLayout().getSecondaryCategoryAxis();
			categoryAxis = getLayout().getSecondaryValueAxis();
			// If the secondary category axis is missing or hidden, the primary value axis takes
			// its place whenever one exists.
			if ((getLayout().getSecondaryCategoryAxis() == null
					|| !getLayout().getSecondaryCategoryAxis().getAxisFormatter().getAxis().isVisible())
					&& getLayout().getValueAxis() != null) {
				valueAxis = getLayout().getValueAxis();
			}
			// The primary category axis replaces the secondary value axis when the secondary one
			// is missing, or when it is hidden and is not the same object as the primary category
			// axis.
			if (getLayout().getSecondaryValueAxis() == null) {
				categoryAxis = getLayout().getCategoryAxis();
			} else if (getLayout().getCategoryAxis() != null
					&& !getLayout().getSecondaryValueAxis().getAxisFormatter().getAxis().isVisible() && ObjectEquality
							.identityHash(getLayout().getSecondaryValueAxis()) != ObjectEquality
									.identityHash(getLayout().getCategoryAxis())) {
				categoryAxis = getLayout().getCategoryAxis();
			}
			// Radar groups ignore the choices above and use the series-group element and the
			// value-axis element instead.
			if (radar) {
				valueAxis = getLayout().getSeriesGroup();
				categoryAxis = getLayout().getValueAxisElement();
			}
		} else {
			valueAxis = getLayout().getValueAxis();
			categoryAxis = getLayout().getCategoryAxis();
			// On the primary side the secondary category axis replaces the value axis only when
			// the primary one is missing or hidden and the secondary one is visible.
			if ((getLayout().getValueAxis() == null || !getLayout().getValueAxis().getAxisFormatter().getAxis().isVisible())
					&& getLayout().getSecondaryCategoryAxis() != null
					&& getLayout().getSecondaryCategoryAxis().getAxisFormatter().getAxis().isVisible()) {
				valueAxis = getLayout().getSecondaryCategoryAxis();
			}
			if ((getLayout().getCategoryAxis() == null
					|| !getLayout().getCategoryAxis().getAxisFormatter().getAxis().isVisible())
					&& getLayout().getSecondaryValueAxis() != null) {
				categoryAxis = getLayout().getSecondaryValueAxis();
			}
			// Primary radar groups pair the series-group element with the primary value-axis
			// group.
			if (radar) {
				valueAxis = getLayout().getSeriesGroup();
				categoryAxis = getLayout().getPrimaryValueAxisGroup();
			}
		}
		// A non-radar primary group whose category axes are all missing or hidden goes back to the
		// primary category axis, even if that is null. This undoes the secondary value axis chosen
		// above.
		if (!radar && (getLayout().getCategoryAxis() == null
				|| !getLayout().getCategoryAxis().getAxisFormatter().getAxis().isVisible())
				&& (getLayout().getSecondaryCategoryAxis() == null
						|| !getLayout().getSecondaryCategoryAxis().getAxisFormatter().getAxis().isVisible())
				&& !views[0].getSeries().getPlotOnSecondAxis()) {
			categoryAxis = getLayout().getCategoryAxis();
		}
		// The switch uses the normalized group type. Pie, doughnut-ring, treemap and some other
		// layouts get only the first view, so other views in the same group are not passed to
		// them.
		switch (type) {
		case 68:
		case 69: {
			return new ScatterChartLayout(views, categoryAxis, valueAxis);
		}
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24: {
			return new LineChartLayout(views, categoryAxis, valueAxis);
		}
		// This layout receives the category axis but no value axis.
		case 80: {
			return new ChartBarLayout2(views[0], categoryAxis);
		}
		case 0:
		case 1:
		case 2: {
			return new ColumnChartLayout(views, categoryAxis, valueAxis);
		}
		case 32:
		case 34:
		case 35: {
			return new HorizontalBarLayout(views, categoryAxis, valueAxis);
		}
		case 76: {
			return new HistogramLayout(views, categoryAxis, valueAxis);
		}
		case 47:
		case 48:
		case 49: {
			return new AreaChartLayout(views, categoryAxis, valueAxis);
		}
		case 77: {
			return new ParetoLayout(views, categoryAxis, valueAxis);
		}
		case 53:
		case 54:
		case 55:
		case 56:
		case 57: {
			return new ScatterChartLayout(views, categoryAxis, valueAxis);
		}
		case 66:
		case 67: {
			return new DoughnutLayout(views);
		}
		case 28: {
			return new PieSeriesLayout(views[0]);
		}
		case 29:
		case 26: {
			return new PieSeriesLayout2(views[0]);
		}
		case 31: {
			return new PieChartPlotArea(views[0]);
		}
		case 74: {
			return new TreemapLayout(views[0]);
		}
		case 75: {
			return new PieSeriesLayout2(views[0]);
		}
		case 79: {
			return new WaterfallChartLayout(views, categoryAxis, valueAxis);
		}
		case 78: {
			return new BoxWhiskerLayout(views, categoryAxis, valueAxis);
		}
		case 58:
		case 59:
		case 60:
		case 61: {
			return new StockChartLayout(views, categoryAxis, valueAxis);
		}
		case 70:
		case 71:
		case 72: {
			return new RadarChartLayout(views, categoryAxis, valueAxis);
		}
		// Any unlisted type gives null, and collectDescendants then drops the group.
		default: {
			return null;
		}
		}
	}

	/**
	 * Only an automatically placed plot area is shrunk. A manual layout keeps the offered
	 * rectangle unchanged.
	 */
	private ChartRect computeAutoBounds(ChartRect rect) {
		if (((ChartPlotArea) chartContext.getChart().getPlotArea()).isLocationAutocalculated()) {
			float width = rect.getWidth(), height = rect.getHeight();
			// All series from both axis sides are checked, and the smallest width and height win.
			// Series that are not pie or doughnut return the full rectangle, so they never shrink
			// it.
			Iterator<ChartSeriesView> iterator = chartContext.getAllSeries().iterator();
			try {
				while (iterator.hasNext()) {
					ChartSeriesView view = iterator.next();
					ChartRect seriesBounds = getSeriesBounds(view.getSeries(), rect);
					width = IndexMath.min(width, seriesBounds.getWidth());
					height = IndexMath.min(height, seriesBounds.getHeight());
				}
			} finally {
				if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}
			// Only the size changes here. Any offset removed inside calculatePieBounds is not read
			// by this method.
			return rect.withSize(width, height);
		}
		return rect;
	}

	private ChartRect getSeriesBounds(ChartSeries series, ChartRect rect) {
		if (ChartTypeCharacterizer.isChartTypePie(series.getType())
				|| ChartTypeCharacterizer.isChartTypeDoughnut(series.getType())) {
			return calculatePieBounds(series, rect);
		}
		return rect;
	}

	private ChartRect calculatePieBounds(ChartSeries series, ChartRect rect) {
		float width = rect.getWidth(), height = rect.getHeight();
		// Types 66 and 67 always reserve label room when labels are visible. Other pie types do so
		// only for default label positions 6, 1 or -1.
		boolean shrinkForLabels = false;
		IDataLabelCollection labels = series.getLabels();
		if (labels.isVisible()) {
			if (series.getType() == 66 || series.getType() == 67) {
				shrinkForLabels = true;
			} else {
				int position = labels.getDefaultDataLabelFormat().getPosition();
				shrinkForLabels = position == 6 || position == 1 || position == -1;
			}
		}
		if (shrinkForLabels) {
			// 6.4% margin on each side
			float margin = 6.4f / 100;
			width -= 2 * width * margin;
			height -= 2 * height * margin;
		}
		// The size is clamped to at least 4 on each axis, so heavy margins on a tiny rectangle
		// cannot give a zero or negative size.
		int minSize = 4;
		if (width < minSize) {
			width = minSize;
		}
		if (height < minSize) {
			height = minSize;
		}
		rect = rect.withSize(width, height);
		// Every type except 28 and 31 also drops the rectangle's offset.
		if (series.getType() != 28 && series.getType() != 31) {
			rect = rect.withoutOffset();
		}
		return rect;
	}

	final PlotAreaLayouter getLayout() {
		return layout;
	}

	/**
	 * Only ChartGroupLayout items are matched, and they are compared by reference against both
	 * their x axis and their y axis.
	 */
	private List<ChartGroupLayout> getItemsForAxis(AxisLayout axis) {
		List<ChartGroupLayout> result = new List<ChartGroupLayout>();
		Iterator<ChartElement> iterator = layoutItems.iterator();
		try {
			while (iterator.hasNext()) {
				ChartElement item = iterator.next();
				if (ValueConverter.isInstanceOf(item, ChartGroupLayout.class)) {
					ChartGroupLayout context = (ChartGroupLayout) item;
					if (context.xAxis == axis || context.yAxis == axis) {
						result.addItem(context);
					}
				}
			}
		} finally {
			if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	/**
	 * The min and max arrays act as single-value output parameters. With no item bound to the
	 * axis, both are set to 0.
	 */
	final void computeAxisRange(AxisLayout axis, double[] min, double[] max) {
		List<ChartGroupLayout> items = getItemsForAxis(axis);
		if (items.size() == 0) {
			min[0] = 0;
			max[0] = 0;
			return;
		}
		// The first matching item writes straight into the outputs. It uses its first-axis measure
		// when the axis is its x axis, and its second-axis measure otherwise, including when the
		// axis is both.
		if (items.get_Item(0).xAxis == axis) {
			items.get_Item(0).measureFirstAxis(min, max);
		} else {
			items.get_Item(0).measureSecondAxis(min, max);
		}
		if (items.size() > 1) {
			// Each further item measures into temporaries that start from the previous item's
			// values, and the outputs widen to cover it. Example: items reporting [0, 10] and [-5,
			// 8] give a range of [-5, 10].
			double itemMin = 0, itemMax = 0;
			for (int i = 1; i < items.size(); ++i) {
				if (items.get_Item(i).xAxis == axis) {
					double[] minRef = { itemMin };
					double[] maxRef = { itemMax };
					items.get_Item(i).measureFirstAxis(minRef, maxRef);
					itemMin = minRef[0];
					itemMax = maxRef[0];
				} else {
					double[] minRef = { itemMin };
					double[] maxRef = { itemMax };
					items.get_Item(i).measureSecondAxis(minRef, maxRef);
					itemMin = minRef[0];
					itemMax = maxRef[0];
				}
				if (itemMin < min[0]) {
					min[0] = itemMin;
				}
				if (itemMax > max[0]) {
					max[0] = itemMax;
				}
			}
		}
	}

	@Override
	protected void updateLayout() {
		// Position is stored relative to the parent element, while width and height are stored as
		// they are, all in the plot area's computed fields.
		ValueConverter.castTo(chartContext.getChart().getPlotArea(), ChartPlotArea.class)
				.setComputedX(getAbsoluteX() - getParent().getAbsoluteX());
		ValueConverter.castTo(chartContext.getChart().getPlotArea(), ChartPlotArea.class)
				.setComputedY(getAbsoluteY() - getParent().getAbsoluteY());
		ValueConverter.castTo(chartContext.getChart().getPlotArea(), ChartPlotArea.class).setComputedWidth(getWidth());
		ValueConverter.castTo(chartContext.getChart().getPlotArea(), ChartPlotArea.class)
				.setComputedHeight(getHeight());

	}

	private final ChartContext chartContext;
	private final PlotAreaLayouter layout;
	/**
	 * Holds the created group layouts in creation order. The same objects are also registered as
	 * children.
	 */
	private final List<ChartElement> layoutItems;
}

/*
 * Builds the shared layout state for rendering one chart. The constructor wraps every series in a
 * view and splits the views into primary and secondary lists by their plot-on-second-axis flag. It
 * then creates the legend, data table, title, axes, 3D walls and plot-area layouts, and turns the
 * chart's categories into a tree. From that tree it derives a per-level list and a flat list of
 * leaf entries. Later calls read this state through accessors, clamp 3D rotations and label
 * rectangles, and draw the chart area and frame. The 3D renderer must be created with
 * initRenderer3D before getRenderer3D or render3D is used.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

abstract class ChartLayoutContext
{
	private LegendEntryBuilder legendLayout;
	private ChartSeriesBuilder dataTableLayout;
	private ChartTitleRenderer titleLayout;
	private Chart chart;
	/**
	 * The four value and category axis layouts get indices 0 to 3 (primary, secondary, tertiary,
	 * quaternary) from createAxes; updateCategoryAxisType reads categories for indices 0 and 2 and
	 * secondary categories for the others.
	 */
	private AxisFormatter primaryAxis;
	private AxisFormatter secondaryAxis;
	private AxisFormatter tertiaryAxis;
	private AxisFormatter quaternaryAxis;
	private AxisFormatter seriesAxis;
	/**
	 * Holds every series view in group order, then series order within the group; primarySeries
	 * and secondarySeries split the same view objects between them.
	 */
	private List<ChartSeriesView> allSeries = new List<ChartSeriesView>();
	private List<ChartSeriesView> primarySeries = new List<ChartSeriesView>();
	private List<ChartSeriesView> secondarySeries = new List<ChartSeriesView>();
	private Renderer3D renderer3D;
	private boolean enabled = true;
	/**
	 * Assigned only in the constructor after series are found, so it stays null for a chart with
	 * no series.
	 */
	public PlotAreaFormatLayout plotAreaFormat;
	final boolean isEnabled()
	{
		return enabled;
	}

	final void setEnabled(boolean value)
	{
		enabled = value;
	}

	ChartLayoutContext(Chart chart, GraphicsRenderer chartData,
			  SlideRenderContext chartOptions)
	{
		// Chart data and options are stored before any ChartSeriesView receives this, so their
		// getters already return the passed values while the views are being built.
		this.chart = chart;
		setChartData(chartData);
		setChartOptions(chartOptions);

		Iterator groupIterator = getChart().getChartData().getSeriesGroups().iterator();
		try
		{
			while (groupIterator.hasNext())
			{
				Iterator seriesIterator = ((ChartSeriesGroup) groupIterator.next()).getSeries().iterator();
				try
				{
					while (seriesIterator.hasNext())
					{
						ChartSeries series = (ChartSeries) seriesIterator.next();
						// Casting this to ChartContext means the runtime object must be a
						// ChartContext, or the constructor fails with ClassCastException.
						ChartSeriesView serieView = new ChartSeriesView(series, (ChartContext) this);
						allSeries.addItem(serieView);
						if (!serieView.getSeries().getPlotOnSecondAxis())
						{
							primarySeries.addItem(serieView);
						}
						else
						{
							secondarySeries.addItem(serieView);
						}
					}
				}
				finally
				{
					// Disposal runs in finally, so the iterator is released even when building a
					// view throws.
					if (ValueConverter.isInstanceOf(seriesIterator, IDisposable.class))
					{
						((IDisposable) seriesIterator).dispose();
					}
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(groupIterator, IDisposable.class))
			{
				((IDisposable) groupIterator).dispose();
			}
		}

		// Returning here leaves the legend, title, data table, axes, category lists and
		// plotAreaFormat null, so callers must allow for null on a chart without series.
		if (primarySeries.size() == 0 && secondarySeries.size() == 0)
		{
			return; //No series to work with
		}

		//find legend, title and data table
		//if chart is 3D, then create them even if the chart does not have them
		if (this.chart.hasLegend() ||
				ChartTypeCharacterizer.is3DChart(this.chart.getType()))
		{
			// For a 3D chart the legend, data table and title layouts are created even when the
			// chart reports none, so 3D layout code can rely on them existing.
			legendLayout = new LegendEntryBuilder((Legend) this.chart.getLegend(), (ChartContext) this);
		}
		if (this.chart.hasDataTable() ||
				ChartTypeCharacterizer.is3DChart(this.chart.getType()))
		{
			dataTableLayout = new ChartSeriesBuilder((DataTable) this.chart.getChartDataTable(), (ChartContext) this);
		}
		if (this.chart.hasTitle() ||
				ChartTypeCharacterizer.is3DChart(this.chart.getType()))
		{
			titleLayout = new ChartTitleRenderer((ChartTitle) this.chart.getChartTitle(), (ChartContext) this, true);
		}

		//create axes
		createAxes(chart, primarySeries, false);
		// Order matters: the secondary pass can overwrite secondaryAxis and quaternaryAxis set by
		// the primary pass, and a kind 8 first secondary series also replaces primaryAxis.
		createAxes(chart, secondarySeries, true);

		//create series axis
		seriesAxis = new AxisFormatter((Axis) chart.getAxes().getSeriesAxis(), (ChartContext) this, 4);

		if (ChartTypeCharacterizer.is3DChart(getChart().getType()))
		{

			//create walls and floor
			setFrontWall(new WallRenderer((ChartContext) this, null));
			// The side wall is built as ChartWallRenderContext2D, and setSideWall accepts it, so
			// that class must be a WallRenderer; the front wall gets null instead of a chart wall
			// object.
			setFloor(new FloorLayout((ChartContext) this, this.chart.getFloor()));

			setSideWall(new ChartWallRenderContext2D((ChartContext) this, this.chart.getSideWall()));
			setBackWall(new BackWallLayout((ChartContext) this, this.chart.getBackWall()));

		}

		//create category and value lists
		setCategories(new List<CategoryEntry>());
		// Fresh lists are needed because fillCategories only appends to the list it is given.
		setSecondaryCategories(new List<CategoryEntry>());
		setValues(new List<CategoryEntry>());

		plotAreaFormat = new PlotAreaFormatLayout((Format) getChart().getPlotArea().getFormat(),(ChartContext) this,getChart().getPlotArea());

		//add top level categories
		fillCategories(this.chart.getChartData().getCategories(), getCategories(), getChart());

		//if do not use secondary categories, set them equal to primary categories
		//otherwise if there are secondary categories, get them from collection
		if (!this.chart.getChartData().getUseSecondaryCategories())
		{
			// Without secondary categories, both properties refer to the same list object until
			// the leaf flattening below gives each its own list of the same entries.
			setSecondaryCategories(getCategories());
		}
		else
		{
			fillCategories(this.chart.getChartData().getSecondaryCategories(),getSecondaryCategories(),getChart());
		}

		//create level lists of categories
		setCategoryLevels(buildCategoryLevels(getCategories()));
		// Level lists are built before flattening, because getLeafCategories replaces the root
		// list and the top of the tree would otherwise be lost.
		setSecondaryCategoryLevels(buildCategoryLevels(getSecondaryCategories()));

		//simplify the category structure to take necessary objects only from the last level
		setCategories(getLeafCategories(getCategories()));
		setSecondaryCategories(getLeafCategories(getSecondaryCategories()));

		// ensure the number of categories is not less than the number of values
		// unless the axis is a date axis
		if (primaryAxis != null && primaryAxis.getAxis() != null && primaryAxis.getAxis().getCategoryAxisType() != 1 &&
				getCategories().size() > 0)
		{
			Iterator primaryIterator = getPrimarySeries().iterator();
			try
			{
				while (primaryIterator.hasNext())
				{
					ChartSeriesView series = (ChartSeriesView) primaryIterator.next();
					while (series.getPoints().size() > getCategories().size())
					{
						getCategories().addItem(new CategoryEntry(null, ""));
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(primaryIterator, IDisposable.class))
				{
					((IDisposable) primaryIterator).dispose();
				}
			}
		}
		if (secondaryAxis != null && secondaryAxis.getAxis() != null && secondaryAxis.getAxis().getCategoryAxisType() != 1 &&
				getSecondaryCategories().size() > 0)
		{
			Iterator secondaryIterator = getSecondarySeries().iterator();
			try
			{
				while (secondaryIterator.hasNext())
				{
					ChartSeriesView series = (ChartSeriesView) secondaryIterator.next();
					while (series.getPoints().size() > getSecondaryCategories().size())
					{
						getSecondaryCategories().addItem(new CategoryEntry(null, ""));
					}
				}
			}
			finally
			{
				if (ValueConverter.isInstanceOf(secondaryIterator, IDisposable.class))
				{
					((IDisposable) secondaryIterator).dispose();
				}
			}
		}

		//convert values into logarithmic if needed
		if (!getChart().isScalingSkipped())
		{
			// Either first series may be null when its group is empty; each group is scaled with
			// its own axis pair (primary with tertiary, secondary with quaternary).
			ChartSeriesView primSerie = getFirstPrimarySeries();
			ChartSeriesView secSerie = getFirstSecondarySeries();

			ChartValueUtils.applyLogarithmicScaling(getPrimarySeries(), primSerie, primaryAxis, tertiaryAxis);
			ChartValueUtils.applyLogarithmicScaling(getSecondarySeries(), secSerie, secondaryAxis, quaternaryAxis);
		}

		//correct axis type
		updateCategoryAxisType(getPrimaryAxis());
		// updateCategoryAxisType tolerates null axes, so all four are passed even when createAxes
		// left some unset.
		updateCategoryAxisType(secondaryAxis);
		updateCategoryAxisType(getTertiaryAxis());
		updateCategoryAxisType(getQuaternaryAxis());
	}

	/**
	 * The chart kind comes from the first series in the list only, and later series do not affect
	 * which axes are created. The final argument is true for the secondary pass, which never
	 * changes primaryAxis or tertiaryAxis except in kind 8.
	 */
	private void createAxes(Chart chart, List<ChartSeriesView> series, boolean hasSecondaryAxis)
	{
		if (series.size() == 0)
		{
			return; //no series to work with
		}
		int firstSerieType = series.get_Item(0).getSeries().getType();
		switch (ChartTypeCharacterizer.getChartKind(firstSerieType))
		{
			// Kind 0 creates layouts with no underlying chart axis, and on the secondary pass it
			// recreates the secondary and quaternary layouts in the same way.
			case 0:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis = new AxisFormatter(null, (ChartContext) this, 0);
					tertiaryAxis = new AxisFormatter(null, (ChartContext) this, 2);
				}
				secondaryAxis = new AxisFormatter(null, (ChartContext) this, 1);
				quaternaryAxis = new AxisFormatter(null, (ChartContext) this, 3);
			}
			break;
			// Kinds 1 and 7 set only the primary and tertiary layouts, and only on the primary
			// pass, so their secondary series leave secondaryAxis and quaternaryAxis as the
			// primary pass left them.
			case 1:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis = new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 0);
					tertiaryAxis = new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 2);
				}
			}
			break;
			case 2:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis =
							new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 0);
					tertiaryAxis =
							new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 2);
				}
				secondaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryHorizontalAxis(), (ChartContext) this,
								1);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this,
								3);
			}
			break;
			case 3:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis = new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 0);
					tertiaryAxis =
							new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 2);
				}
				secondaryAxis =
					new AxisFormatter(chart.getAxes().getSecondaryHorizontalAxis(), (ChartContext) this, 1);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this,
								3);
			}
			break;
			// Kinds 1 and 4 put the vertical axis in the primary slot; every other kind that reads
			// chart axes puts the horizontal axis there.
			case 4:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis = new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 0);
					tertiaryAxis =new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 2);
				}
				secondaryAxis =
					new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this, 1);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryHorizontalAxis(), (ChartContext) this,
								3);
			}
			break;
			case 5:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis =
							new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 0);
					tertiaryAxis =
							new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 2);
				}
				secondaryAxis =
					new AxisFormatter(chart.getAxes().getSecondaryHorizontalAxis(), (ChartContext) this, 1);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this,
								3);
			}
			break;
			case 6:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis =
							new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this,
									0);
					tertiaryAxis =
							new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this,
									2);
				}
				secondaryAxis =
					new AxisFormatter(chart.getAxes().getSecondaryHorizontalAxis(), (ChartContext) this,
							1);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this,
								3);
			}
			break;
			case 7:
			{
				if (!hasSecondaryAxis)
				{
					primaryAxis =
							new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 0);
					tertiaryAxis =
							new AxisFormatter(chart.getAxes().getVerticalAxis(), (ChartContext) this, 2);
				}
			}
			break;
			case 8:
			{
				// Kind 8 ignores the secondary flag and sets primaryAxis and quaternaryAxis on
				// both passes, leaving tertiaryAxis and secondaryAxis unchanged.
				primaryAxis =
						new AxisFormatter(chart.getAxes().getHorizontalAxis(), (ChartContext) this, 0);
				quaternaryAxis =
						new AxisFormatter(chart.getAxes().getSecondaryVerticalAxis(), (ChartContext) this, 3);
			}
			break;
			default:
				// Any chart kind outside 0 to 8 aborts construction.
				throw new com.aspose.slides.exceptions.Exception();
		}
	}

	/**
	 * Acts only on an axis whose category type is 1 and scans its categories in order. The first
	 * Double leaves the type unchanged, and the first non-empty String switches it to 0; null,
	 * empty strings and other types are skipped. Example: ["", "Q1"] gives 0, while [null, 2.0,
	 * "x"] stays 1.
	 */
	private void updateCategoryAxisType(AxisFormatter axisLayout)
	{
		if (axisLayout != null && axisLayout.getAxis() != null)
		{
			if (axisLayout.getAxis() != null &&
					axisLayout.getAxis().getCategoryAxisType() == 1)
			{

				List<CategoryEntry> categories = (axisLayout.getAxisIndex() == 0 || axisLayout.getAxisIndex() == 2) ? getCategories() : getSecondaryCategories();
				for (int i = 0; i < categories.size(); i++)
				{
					if (ValueConverter.isInstanceOf(categories.get_Item(i).getValue(), Double.class))
					{
						break;
					}
					else if (ValueConverter.isInstanceOf(categories.get_Item(i).getValue(), String.class))
					{
						if (!StringExtensions.isNullOrEmpty((String)categories.get_Item(i).getValue()))
						{
							axisLayout.getAxis().setCategoryAxisType(0);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * After construction this holds the leaf entries, the deepest level of the category tree,
	 * padded with empty entries where needed.
	 */
	private List<CategoryEntry> categories;
	public final List<CategoryEntry> getCategories()
	{
		return categories;
	}
	public final void setCategories(List<CategoryEntry> value)
	{
		categories = value;
	}

	private List<CategoryEntry> secondaryCategories;

	public final List<CategoryEntry> getSecondaryCategories()
	{
		return secondaryCategories;
	}

	public final void setSecondaryCategories(List<CategoryEntry> value)
	{
		secondaryCategories = value;
	}

	/**
	 * The primary category entries (the same list as getCategories).
	 */
	final List<CategoryEntry> getCategories2()
	{
		return getCategories();
	}

	/**
	 * The secondary category entries (the same list as getSecondaryCategories).
	 */
	final List<CategoryEntry> getSecondaryCategories2()
	{
		return getSecondaryCategories();
	}

	private List<CategoryEntry> values;
	public final void setValues(List<CategoryEntry> value)
	{
		values = value;
	}

	/**
	 * Entry k holds every category at depth k (0 is the top) for each non-leaf level; the array is
	 * null when the tree has fewer than two levels.
	 */
	private List<CategoryEntry>[] categoryLevels;

	final List<CategoryEntry>[] getCategoryLevels()
	{
		return categoryLevels;
	}

	final void setCategoryLevels(List<CategoryEntry>[] value)
	{
		categoryLevels = value;
	}

	private List<CategoryEntry>[] secondaryCategoryLevels;

	final List<CategoryEntry>[] getSecondaryCategoryLevels()
	{
		return secondaryCategoryLevels;
	}

	final void setSecondaryCategoryLevels(List<CategoryEntry>[] value)
	{
		secondaryCategoryLevels = value;
	}

	/**
	 * A null collection adds nothing. The cells path is taken only when the collection uses cells
	 * and the workbook source type is not 2; every other case builds the tree from grouping
	 * levels.
	 */
	static void fillCategories(IChartCategoryCollection chartCategories, List<CategoryEntry> catMasterCollection, Chart chart)
	{
		if(chartCategories == null) return;
		if (chartCategories.getUseCells() && ((ChartData)chart.getChartData()).getWorkbookManager().getSourceType() != 2)
		{
			fillCategoriesFromCells((ChartCategoryCollection) chartCategories, catMasterCollection);
		}
		else
		{
			fillCategoriesFromGroups(chartCategories, catMasterCollection,chart);
		}

	}

	private static void fillCategoriesFromCells(ChartCategoryCollection chartCategories, List<CategoryEntry> catMasterCollection)
	{
		if (chartCategories.size() == 0) return;

		// The grouping depth is read from the first category only and assumed for every other
		// category.
		int cellCount = chartCategories.get_Item(0).getGroupingLevels().getCount();
		// Without grouping levels each category becomes a flat top-level entry, and a null cached
		// value becomes an entry holding "" that is marked empty.
		if (cellCount == 0)
		{
			for (int i = 0; i < chartCategories.size(); i++)
			{
				if (chartCategories.get_Item(i).getCachedValue() == null)
				{
					CategoryEntry catEntrywithempty = new CategoryEntry(null,"");
					catMasterCollection.addItem(catEntrywithempty);
					catEntrywithempty.setEmpty(true);
				}
				else
				{
					catMasterCollection.addItem(new CategoryEntry(null, chartCategories.get_Item(i).getCachedValue()));
				}
			}
		}
		else
		{
			// Only the last grouping level defines the top groups; each entry covers the category
			// index range from start up to the index where the next group begins, with level
			// cellIndex - 1 beneath it.
			int cellIndex = cellCount - 1;
			int start = 0;
			Object catname = null; //first category
			catname = chartCategories.get_Item(0).getGroupingLevels().getValue(cellIndex);

			for (int i = 0; i < chartCategories.size(); i++)
			{
				Object currentName = chartCategories.get_Item(i).getGroupingLevels().getValue(cellIndex);
				// A new group starts only at a non-null, non-empty value whose string differs from
				// the current group's. Example: A, null, A, B gives one entry over indices 0 to 3
				// and a second from index 3 to 4.
				if (currentName != null && (catname == null || !StringExtensions.areEqual(catname.toString(), currentName.toString())) && !"".equals(currentName.toString()))
				{ //next category group
					catMasterCollection.addItem(new CategoryEntry(chartCategories, null, cellIndex - 1, start, i));
					catname = currentName;
					start = i;
				}
			}
			// The last open group is always appended, so a non-empty collection yields at least
			// one entry.
			catMasterCollection.addItem(new CategoryEntry(chartCategories, null, cellIndex - 1, start, chartCategories.size()));
		}
	}

	/**
	 * lastCategory remembers the most recent entry at each tree depth. Grouping level L maps to
	 * depth count - 1 - L, so the highest grouping level becomes the top. With zero grouping
	 * levels the inner loop never runs and nothing is added.
	 */
	private static void fillCategoriesFromGroups(IChartCategoryCollection chartCategories, List<CategoryEntry> catMasterCollection, Chart chart)
	{
		CategoryEntry[] lastCategory = new CategoryEntry[chartCategories.getGroupingLevelCount()];

		for (int i = 0; i < chartCategories.size(); i++)
		{
			for (int level = chartCategories.getGroupingLevelCount() - 1; level >= 0; level--)
			{

				int categoryLevel = chartCategories.getGroupingLevelCount() - 1 - level;
				String formattedValue = null;
				Object currentName = null;
				if (chartCategories.get_Item(i).getGroupingLevels() == null)
				{
					ChartCategory chCategory = chartCategories.get_Item(i);
					currentName = chCategory.getValue();
					if (chCategory.getUseCell())
					{
						formattedValue = ((ChartDataCell)chCategory.getAsCell()).getFormattedValue(true);
					}
				}
				else
				{
					ChartDataCell chCell = (ChartDataCell)(chartCategories.get_Item(i)).getGroupingLevels().get_Item(level);
					// A category held as a value, with no cell, gives its value at its level.
					Object levelValue = chartCategories.get_Item(i).getGroupingLevels().getValue(level);
					// A level with neither cell nor value is skipped, so its last entry stays
					// current. Example: rows (Y1, Q1) and (empty, Q2) put Q2 under Y1 as a merged
					// parent.
					if (chCell == null && levelValue == null)
					{
						continue;
					}
					currentName = chCell != null ? chCell.getValue() : levelValue;
					formattedValue = chCell != null ? chCell.getFormattedValue(true) : null;
				}

				// For first-series types 74 and 75, a non-leaf value that is the same object
				// (compared with ==) as the previous one at that depth continues the existing
				// entry instead of starting a new one.
				if ((chart.getChartData().getSeries().get_Item(0).getType() == 74 || chart.getChartData().getSeries().get_Item(0).getType() == 75)
						&& lastCategory[categoryLevel] != null && lastCategory[categoryLevel].getValue() == currentName &&
						categoryLevel != chartCategories.getGroupingLevelCount() - 1)
				{
					continue;
				}
				// A null non-leaf value after an existing entry at that depth also continues that
				// entry; leaf values are never skipped by this rule.
				if (lastCategory[categoryLevel] != null && currentName == null && categoryLevel != chartCategories.getGroupingLevelCount() - 1)
				{
					continue;
				}

				CategoryEntry newCategory = null;
				if (categoryLevel == 0)
				{ //Top level categories
					// Top-level null names become "", so the empty flag set below is never applied
					// to a top-level entry.
					if (currentName == null)
						currentName = "";
					newCategory = new CategoryEntry(null, currentName);
					catMasterCollection.addItem(newCategory);
				}
				else
				{ //All the rest, go to the upper level and add this category as a child
					// A child level reached before any entry exists at the depth above cannot be
					// attached, so the build stops with an exception naming the value.
					if (lastCategory[categoryLevel - 1] == null)
					{
						throw new InvalidOperationException(StringExtensions.concat(
								"Possibly the grouping level value has been used in place of category value: ",
								currentName, "."));
					}
					newCategory = new CategoryEntry(lastCategory[categoryLevel - 1], currentName);
					lastCategory[categoryLevel - 1].getChildren().addItem(newCategory);
				}

				//add formatted value
				newCategory.setFormattedValue(formattedValue);

				//mark the category as empty if it has no value
				if (currentName == null)
				{
					newCategory.setEmpty(true);
				}

				//reset all lower levels
				for (int i2 = categoryLevel; i2 < chartCategories.getGroupingLevelCount(); i2++)
				{
					lastCategory[i2] = null;
				}

				//store the category as last indexed for the corresponding level
				lastCategory[categoryLevel] = newCategory;

			}
		}
	}

	final void initRenderer3D()
	{
		// Line reduction is allowed unless the chart data renderer is a GraphicsRenderer2.
		boolean mayReduceLines = !ValueConverter.isInstanceOf(getChartData2(), GraphicsRenderer2.class);
		// Example: without right-angle axes, a chart 300 high gets scale 2 and one 500 high gets
		// 1; with right-angle axes the scale is always 1.
		float wallsCountAngleScale = getChart().getRotation3D().getRightAngleAxes() ? 1 : (getChart().getHeight() <= 400f ? 2 : 1);
		renderer3D =
				new Renderer3D(this, wallsCountAngleScale, mayReduceLines);
	}

	/**
	 * Uses the field directly, so calling it before initRenderer3D fails with NullPointerException
	 * instead of the message getRenderer3D gives.
	 */
	final void render3D()
	{
		renderer3D.flush();
	}

	final Renderer3D getRenderer3D()
	{
		if (renderer3D == null)
		{
			throw new InvalidOperationException("3D Renderer for Charts is not initialized");
		}
		return renderer3D;
	}

	final ChartSeriesBuilder getDataTableLayout()
	{
		return dataTableLayout;
	}

	final LegendEntryBuilder getLegendLayout()
	{
		return legendLayout;
	}

	final ChartTitleRenderer getTitleLayout()
	{
		return titleLayout;
	}

	final Chart getChart()
	{
		return chart;
	}

	final List<ChartSeriesView> getAllSeries()
	{
		return allSeries;
	}

	final List<ChartSeriesView> getPrimarySeries()
	{
		return primarySeries;
	}

	final List<ChartSeriesView> getSecondarySeries()
	{
		return secondarySeries;
	}

	/**
	 * Returns null when no series plot on the primary axis; getFirstSecondarySeries does the same
	 * for the secondary group.
	 */
	final ChartSeriesView getFirstPrimarySeries()
	{
		return primarySeries.size() > 0 ? primarySeries.get_Item(0) : null;
	}

	final ChartSeriesView getFirstSecondarySeries()
	{
		return secondarySeries.size() > 0 ? secondarySeries.get_Item(0) : null;
	}

	/**
	 * The value axis whose label values bound the colour bands of a surface chart: the primary
	 * (vertical) value axis.
	 */
	final AxisFormatter getValueScale()
	{
		return getPrimaryAxis();
	}

	final AxisFormatter getPrimaryAxis()
	{
		return primaryAxis;
	}

	final AxisFormatter getSecondaryAxis()
	{
		return secondaryAxis;
	}

	final AxisFormatter getTertiaryAxis()
	{
		return tertiaryAxis;
	}

	final AxisFormatter getQuaternaryAxis()
	{
		return quaternaryAxis;
	}

	final AxisFormatter getSeriesAxis2()
	{
		return seriesAxis;
	}

	private boolean layoutReady;

	final boolean isLayoutReady()
	{
		return layoutReady;
	}

	final void setLayoutReady(boolean value)
	{
		layoutReady = value;
	}

	private float depth;

	final void setDepth(float value)
	{
		depth = value;
	}

	final float getDepth()
	{
		return depth;
	}

	/**
	 * Height and depth percentages are fixed at 100 here, whatever the chart's own settings.
	 */
	public final int getHeightPercent()
	{
		return 100;
	}

	public final int getDepthPercent()
	{
		return 100;
	}

	public final float getChartWidth()
	{
		return getChart().getWidth();
	}

	public final float getChartHeight()
	{
		return getChart().getHeight();
	}

	public final float getChartX()
	{
		return chart.getX();
	}

	public final float getChartY()
	{
		return chart.getY();
	}

    private GraphicsRenderer chartDataSource;
    public final GraphicsRenderer getChartData2()
    {
        return chartDataSource;
    }
    public final void setChartData(GraphicsRenderer value)
    {
        chartDataSource = value;
    }

    private SlideRenderContext chartOptions;
    public final SlideRenderContext getChartOptions()
    {
        return chartOptions;
    }
    public final void setChartOptions(SlideRenderContext value)
    {
        chartOptions = value;
    }

	/**
	 * Returns the largest point count among the series, or 0 for an empty list. Example: views
	 * with 3, 7 and 5 points give 7.
	 */
	static int maxCategoryCount(List<ChartSeriesView> series)
	{
		int count = 0;
		Iterator iterator = series.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ChartSeriesView s = (ChartSeriesView) iterator.next();
				if (s.getPoints().size() > count)
				{
					count = s.getPoints().size();
				}
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return count;
	}

	/**
	 * Moves labelRect[0] in place so that it lies inside the chart area; the one-element array
	 * lets the caller see the change. The left and top checks run first, so a rectangle wider or
	 * taller than the chart ends up aligned to the right or bottom edge. Example: chart x 0, width
	 * 100 and rect x -10, width 120 end with x -20.
	 */
	final void clampBounds(RectangleF[] labelRect)
	{
		//if rectangle extends beyond chart area, compensate it
		if (labelRect[0].getX() < getChartX())
		{
			labelRect[0].setX(getChartX());
		}

		if (labelRect[0].getY() < getChartY())
		{
			labelRect[0].setY(getChartY());
		}

		if (labelRect[0].getRight() > getChartX() + getChartWidth())
		{
			labelRect[0].setX(getChartX() + getChartWidth() - labelRect[0].getWidth());
		}

		if (labelRect[0].getBottom() > getChartY() + getChartHeight())
		{
			labelRect[0].setY(getChartY() + getChartHeight() - labelRect[0].getHeight());
		}
	}

	/**
	 * Example: a years, quarters, months tree has 3 levels, giving an array of 2 lists holding all
	 * years and all quarters, in tree order.
	 */
	final List<CategoryEntry>[] buildCategoryLevels(List<CategoryEntry> rootLevel)
	{
		List<CategoryEntry>[] catLevels = null;
		int levelCount = getLevelCount(rootLevel);
		if (levelCount > 1)
		{
			catLevels = new List[levelCount - 1];
			for (int level = 0; level < levelCount - 1; level++)
			{
				catLevels[level] = new List<CategoryEntry>();
				collectLeaves(rootLevel, level, 0, catLevels[level]);
			}
		}
		return catLevels;
	}

	/**
	 * Collects entries at the deepest depth found by getLevelCount. An empty root gives depth -1,
	 * so the recursion visits nothing and the result is an empty list.
	 */
	static List<CategoryEntry> getLeafCategories(List<CategoryEntry> rootLevel)
	{
		List<CategoryEntry> leaves = null;
		leaves = new List<CategoryEntry>();
		collectLeaves(rootLevel, getLevelCount(rootLevel) - 1, 0, leaves);
		return leaves;
	}

	/**
	 * Depth is measured along the first entry's first-child chain only, so a tree with uneven
	 * branches is measured by that chain alone.
	 */
	private static int getLevelCount(List<CategoryEntry> rootLevel)
	{
		if (rootLevel.size() == 0)
		{
			return 0;
		}
		int result = 1;
		CategoryEntry first = rootLevel.get_Item(0);
		while (first.getChildren().size() > 0)
		{
			first = first.getChildren().get_Item(0);
			result++;
		}
		return result;
	}

	/**
	 * Depth-first, in list order, so entries keep the order in which fillCategories added them;
	 * branches shorter than leafLevel add nothing.
	 */
	private static void collectLeaves(List<CategoryEntry> list, int leafLevel, int currentLevel,
									  List<CategoryEntry> leaves)
	{
		if (leafLevel == currentLevel)
		{
			for (int i = 0; i < list.size(); i++)
			{
				leaves.addItem(list.get_Item(i));
			}
		}
		else
		{
			for (int i = 0; i < list.size(); i++)
			{
				collectLeaves(list.get_Item(i).getChildren(), leafLevel, currentLevel + 1, leaves);
			}
		}
	}

	/**
	 * Returns 0 when rotation is disabled. Bar charts are clamped to 0 to 44, so 60 becomes 44,
	 * and other chart types get the stored value unchanged.
	 */
	final int getRotationX2()
	{
		if(Chart3DHelper.isRotationDisabled(chart))
		{
			return 0;
		}
		int rotationX = chart.getRotation3D().getRotationX();
		if (ChartTypeCharacterizer.isChartTypeBar(chart.getType()))
		{
			if (rotationX < 0)
			{
				return 0;
			}
			else if (rotationX > 44)
			{
				return 44;
			}
		}
		return rotationX;
	}

	final int getRotationY2()
	{
		if(Chart3DHelper.isRotationDisabled(chart))
		{
			return 0;
		}
		// Masking keeps the low 16 bits, so the value lies between 0 and 65535 (-1 would become
		// 65535) before the bar clamp limits it to 44.
		int rotationY = (chart.getRotation3D().getRotationY() & 0xFFFF);
		if (ChartTypeCharacterizer.isChartTypeBar(chart.getType()))
		{
			if (rotationY < 0)
			{
				return 0;
			}
			else if (rotationY > 44)
			{
				return 44;
			}
		}
		return rotationY;
	}

	private WallRenderer sideWall;

	final WallRenderer getSideWall()
	{
		return sideWall;
	}

	final void setSideWall(WallRenderer value)
	{
		sideWall = value;
	}

	private WallRenderer backWall;

	final WallRenderer getBackWall()
	{
		return backWall;
	}

	final void setBackWall(WallRenderer value)
	{
		backWall = value;
	}

	private WallRenderer frontWall;

	final WallRenderer getFrontWall()
	{
		return frontWall;
	}

	final void setFrontWall(WallRenderer value)
	{
		frontWall = value;
	}

	private WallRenderer floor;

	final WallRenderer getFloor()
	{
		return floor;
	}

	final void setFloor(WallRenderer value)
	{
		floor = value;
	}

	/**
	 * With right-angle axes this needs the front wall, which the constructor creates only for 3D
	 * charts with series; otherwise it returns the whole chart rectangle.
	 */
	final RectangleF getBoundsRect()
	{
		if (getChart().getRotation3D().getRightAngleAxes())
		{
			return getFrontWall().getBounds();
		}
		return new RectangleF(getChart().getX(), getChart().getY(),
				getChart().getWidth(), getChart().getHeight());
	}

	final void drawFrame()
	{
		drawChartFrame();
	}

	/**
	 * Null is passed as the fill, so only the line and effect formats of the chart area are drawn,
	 * around a rounded path or the plain chart rectangle.
	 */
	final void drawChartArea()
	{
		RectangleF bounds = new RectangleF(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
		boolean hasRoundedCorners = getChart().hasRoundedCorners();
		if (hasRoundedCorners)
		{
			ShapeStyleRenderer.applyLayers(CaseOption.DEFAULT.copy(), CaseOption.DEFAULT.copy(), (ChartContext) this,
					createRoundedRectPath(), (LineFormat)chart.getLineFormat(), null, chart.getEffectFormat());
		}
		else
		{
			ShapeStyleRenderer.<LineFormat>drawShapeLayers(CaseOption.DEFAULT.copy(),
					CaseOption.DEFAULT.copy(), (ChartContext) this, bounds.copy(),
					(LineFormat)chart.getLineFormat(), null,
					chart.getEffectFormat());
		}
	}

	/**
	 * Unlike drawChartArea this passes the chart fill and the style from getFrameStyle. Each
	 * renderer call gets its own copies of the style and bounds.
	 */
	final void drawChartFrame()
	{
		boolean hasChartRoundedCorners = getChart().hasRoundedCorners();
		if (hasChartRoundedCorners)
		{
			ShapeStyleRenderer.applyLayers(CaseOption.DEFAULT.copy(), getFrameStyle().copy(),
					(ChartContext) this, createRoundedRectPath(), (LineFormat)chart.getLineFormat(), (FillFormat)chart.getFillFormat(),
					chart.getEffectFormat());
		}
		else
		{
			RectangleF bounds = new RectangleF(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());
			ShapeStyleRenderer.<LineFormat>drawShapeLayersIfEffects(CaseOption.DEFAULT.copy(),
					getFrameStyle().copy(), (ChartContext) this, bounds.copy(),
					(LineFormat)chart.getLineFormat(), (FillFormat)chart.getFillFormat(),
					chart.getEffectFormat());

			ShapeStyleRenderer.<LineFormat>drawShapeLayers(CaseOption.DEFAULT.copy(),
					getFrameStyle().copy(), (ChartContext) this, bounds.copy(),
					(LineFormat)chart.getLineFormat(), (FillFormat)chart.getFillFormat(),
					chart.getEffectFormat());
		}
	}

	/**
	 * Example: style 35 gives 36, which lies in the first range and copies style colour 1; 41 to
	 * 48 copies colour 0, and any other value keeps the default.
	 */
	private CaseOption getFrameStyle()
	{
		CaseOption defaultStyle = CaseOption.DEFAULT.copy();
		if (chart.getStyle() + 1 >= 33 && chart.getStyle() + 1 <= 40)
		{
			chart.getStyleColor((byte)1).copyTo(defaultStyle);
		}
		else if (chart.getStyle() + 1 >= 41 && chart.getStyle() + 1 <= 48)
		{
			chart.getStyleColor((byte)0).copyTo(defaultStyle);
		}
		return defaultStyle;
	}

	final PathData createRoundedRectPath()
	{
		float x = chart.getX();
		float y = chart.getY();
		float w = chart.getWidth();
		float h = chart.getHeight();
		// Corners are arcs in 26 by 26 boxes (twice arcSize), while the straight edges start 13 in
		// from each corner.
		float arcSize = 13f;

				PathData roundedRectPath = new PathData();
		// The path runs clockwise: top edge, then a 90 degree arc per corner starting at 270, 0,
		// 90 and 180 degrees. Example: x 0, y 0, w 200 gives a top edge from 13 to 174 and a
		// top-right arc box at (174, 0).
		roundedRectPath.addLine(x + arcSize, y, (x + w) - (arcSize * 2), y);
		roundedRectPath.addArc((x + w) - (arcSize * 2), y, (arcSize * 2), (arcSize * 2), 270.0F, 90F);
		roundedRectPath.addLine((x + w), y + arcSize, (x + w), (y + h) - (arcSize * 2));
		roundedRectPath.addArc((x + w) - (arcSize * 2), (y + h) - (arcSize * 2), (arcSize * 2), (arcSize * 2), 0.0F, 90F);
		roundedRectPath.addLine((x + w) - (arcSize * 2), y + h, x + arcSize, y + h);
		roundedRectPath.addArc(x, (y + h) - (arcSize * 2), (arcSize * 2), (arcSize * 2), 90F, 90F);
		roundedRectPath.addLine(x, (y + h) - (arcSize * 2), x, y + arcSize);
		roundedRectPath.addArc(x, y, (arcSize * 2), (arcSize * 2), 180.0F, 90F);
		roundedRectPath.closeFigure();
		return roundedRectPath;
	}

}

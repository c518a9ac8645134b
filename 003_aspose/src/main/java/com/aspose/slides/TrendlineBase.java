/*
 * Fits a trendline to a chart series and lays out its drawn path and its optional equation label.
 * calculateTrendline gathers the x and y values of the non-missing series points, runs a matrix
 * regression, and stores the coefficients and the lower bound. The points list keeps data values
 * in left (x) and top (y). applyLogarithmicScale rewrites those values, and computeXRange and
 * computeYRange widen the caller's ranges with them. arrangeContent then turns them into X and Y
 * positions and places the label next to an extreme point. arrangeSelf sorts those positions by X
 * and applies the trendline format to the path through them.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Layout;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.Comparison;
import com.aspose.slides.ms.System.FloatComparer;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Represents a trendline on a cartesian chart. 
 */
abstract class TrendlineBase extends ChartElement
{
	/**
	 * Each entry holds data values in left and top and screen positions in X and Y. arrangeContent
	 * reads the first entry, so the list must hold at least one point by the time it is arranged.
	 */
	List<ShapeOffsetState> points = new List<ShapeOffsetState>();
	private ChartSeriesLayoutBase chart;
	private Trendline trendlineModel;
	private TrendlineEquationLabel label;
	private double[] values;
	private double lowerBound;

	TrendlineBase(Trendline trendline, ChartSeriesLayoutBase chart)
	{
		this.trendlineModel = trendline;
		this.chart = chart;
		// The label exists only when the equation or the R-squared value is shown; otherwise it
		// stays null, and every later use checks for that.
		if (trendline.getOptions().getDisplayEquation() || trendline.getOptions().getDisplayRSquaredValue())
		{
			label = new TrendlineEquationLabel(this);
			this.addChild(label);
		}

		// An intercept of NaN in the options means a free intercept; any other value is cached
		// here and used by fitTrendline.
		if (hasFixedIntercept())
		{
			setIntercept(trendline.getOptions().getIntercept());
		}
	}

	/**
	 * Holds a meaningful value only when hasFixedIntercept is true.
	 */
	private double intercept;

	/** 
	 Calculates the trend line values. 
	*/
	protected final void calculateTrendline()
	{
		double[] x = null;
		double[] y = null;
		// Single-element arrays act as out parameters; collectPoints replaces slot 0 with the
		// collected arrays.
		double[][] xRef = { x };
		double[][] yRef = { y };
		collectPoints(xRef, yRef);
		fitTrendline(xRef[0], yRef[0]);
	}

	/** 
	 Prepares to layout trendline.
	*/
	@Override
	protected void measureContent(ShapeContext renderContext)
	{
		if (label!= null)
		{
			label.measure(renderContext);
		}

		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ShapeOffsetState) iterator.next()).measure(renderContext);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

	}

	/** 
	 Arranges trendline labels.
	*/ 
	@Override
	protected void arrangeContent(ShapeContext context)
	{
		// The search for an extreme point starts from the first point; an empty list fails here.
		ShapeOffsetState maxShape = points.get_Item(0);
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeOffsetState point = (ShapeOffsetState) iterator.next();
				// Bar charts swap the axes. The left value goes through the y axis and the top
				// value through the x axis, and the extreme point is the one with the smallest X.
				if (ChartTypeCharacterizer.isChartTypeBar(getChart().getSeries().getSeries().getType()))
				{
					point.setY(getChart().getChart().yAxis.valueToPosition(point.getLeft()));
					point.setX(getChart().getChart().xAxis.valueToPosition(point.getTop()));
					if (point.getX() < maxShape.getX())
					{
						maxShape = point;
					}

				}
				else
				{
					point.setX(getChart().getChart().xAxis.valueToPosition(point.getLeft()));
					point.setY(getChart().getChart().yAxis.valueToPosition(point.getTop()));
					// On a category y axis that crosses between categories, or when the chart has
					// a data table, points move by half a category width. For example, a category
					// width of 40 shifts Y by 20, to the middle of the category.
					if (ValueConverter.isInstanceOf(getChart().getChart().yAxis, CategoryAxis.class) && (getChart().getChart().yAxis.getAxisFormatter().isCrossBetweenCategories() || ((getChart().getSeries().getChartGroup().getChart().hasDataTable()))))
					{
						point.setY(point.getY() + (getChart().getChart().yAxis instanceof CategoryAxis ? (CategoryAxis)getChart().getChart().yAxis : null).getCategoryWidth() / 2.0F);
					}

					// For non-bar charts the extreme point is the one with the largest Y.
					if (point.getY() > maxShape.getY())
					{
						maxShape = point;
					}

				}

				point.markDirty();
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		if (label!= null)
		{
			// Default placement is measured from the extreme point. For example, a point at (200,
			// 120) and a label 60 wide and 20 high give Y = 120 - 60 - 4 = 56 and X = 200 - 10 =
			// 190.
			label.setY(maxShape.getY() - label.getWidth() - 4);
			label.setX(maxShape.getX() - label.getHeight() / 2.0F);
			Layout l = getTrendlineModel().getOptions().getTrendlineData().getLabelsData();
			// A manual layout applies only when both its X and Y are set. They are fractions of
			// the chart size added to the default position, so 0.1 on a 500-wide chart adds 50 to
			// X.
			if (l!= null && l.getManualLayout() != null && l.getManualLayout().getX() != null && l.getManualLayout().getY() != null)
			{
				double xr = l.getManualLayout().getX().getValue();
				double yr = l.getManualLayout().getY().getValue();
				float w = getChart().getSeries().getChartGroup().getChartWidth();
				float h = getChart().getSeries().getChartGroup().getChartHeight();
				label.setX(label.getX() + (float)(w * xr));
				label.setY(label.getY() + (float)(h * yr));
			}

			label.markDirty();
		}
	}

	@Override
	public int getPriority()
	{
		return 4;
	}

	final Trendline getTrendlineModel()
	{
		return trendlineModel;
	}

	/** 
	 Computes y value range. 
	 
	 @param minYValue The minimum value. 
	 @param maxYValue The maximum value.
	*/ 
	final void computeYRange(double[] minYValue, double[] maxYValue)
	{
		// In bar charts the value range lies along the horizontal axis, so the y range is built
		// from the left values.
		if (ChartTypeCharacterizer.isChartTypeBar(getChart().getSeries().getSeries().getType()))
		{
			computeXRange(minYValue, maxYValue);
			return;
		}

		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeOffsetState point = (ShapeOffsetState) iterator.next();
				// Points with a NaN top are skipped. The bounds are only widened, never reset, so
				// the caller must seed them. For example, a seeded max of 10 and a point top of 12
				// make the max 12.
				if (FloatUtil.isNaN(point.getTop()))
				{
					continue;
				}

				if (point.getTop() > maxYValue[0])
				{
					maxYValue[0] = point.getTop();
				}

				if (point.getTop() < minYValue[0])
				{
					minYValue[0] = point.getTop();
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
	}

	/** 
	 Computes x value range. 
	 
	 @param minXValue The minimum x value. 
	 @param maxXValue The maximum x value.
	*/ 
	final void computeXRange(double[] minXValue, double[] maxXValue)
	{
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeOffsetState point = (ShapeOffsetState) iterator.next();
				// Points with a NaN left are skipped. As in computeYRange, the caller's bounds are
				// only widened.
				if (FloatUtil.isNaN(point.getLeft()))
				{
					continue;
				}

				if (point.getLeft() > maxXValue[0])
				{
					maxXValue[0] = point.getLeft();
				}

				if (point.getLeft() < minXValue[0])
				{
					minXValue[0] = point.getLeft();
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
	}

	/** 
	 Fits the trend line, based on the specified trend line options. 
	 
	 @param x The x variable.
	 @param y The y variable.
	*/ 
	protected void fitTrendline(double[] x, double[] y)
	{
		// Each x value becomes a one-column row for the regression, so x must hold at least as
		// many values as y.
		double[][] xs = new double[y.length][];
		for (int i = 0; i < y.length; i++)
		{
			xs[i] = new double[] {x[i]};
		}

		double[][] ys = (double[][])null;
		double[][] stats;
		// With a fixed intercept, the intercept is subtracted from every y in place, and the line
		// is fitted through the origin. The caller's y array is changed by this.
		if (hasFixedIntercept())
		{
			for (int k = 0; k < y.length; k++)
			{
				y[k] -= getIntercept2();
			}

			stats = MatrixRegression.regressNoIntercept(y, xs);
		}
		else
		{
			stats = MatrixRegression.regressWithIntercept(y, xs);
		}

		// Row 0 of stats holds the fitted coefficients. With a fixed intercept the last slot is
		// overwritten with that intercept, so the stored parameters include it.
		double[] parameters = new double[stats[0].length];
		for (int j = 0; j < parameters.length; j++)
		{
			parameters[j] = stats[0][j];
			if (j == parameters.length - 1 && hasFixedIntercept())
			{
				parameters[j] = getIntercept2();
			}

		}

		// Lower bound and values are set together, so both come from the same fit.
		setLowerBound(stats[2][0]);
		setValues(parameters);
	}

	/** 
	 Collects the x and y values of the non-empty series points. 
	 
	 @param xOrdinates This is x values. 
	 @param yOrdinates This is y values.
	*/ 
	protected final void collectPoints(double[][] xOrdinates, double[][] yOrdinates)
	{
		List<Double> values_X = new List<Double>();
		List<Double> values_Y = new List<Double>();
		Iterator iterator = getChart().points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				SeriesPoint point = (SeriesPoint) iterator.next();
				// Missing-value points are dropped from both lists together, which keeps x and y
				// the same length and aligned by index.
				if (point.getInfo().isMissingValue())
				{
					continue;
				}

				values_X.addItem(point.getXValue());
				values_Y.addItem(point.getValue());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		xOrdinates[0] = ValueHelper.toDoubleArray(values_X);
		yOrdinates[0] = ValueHelper.toDoubleArray(values_Y);
	}
	final void applyLogarithmicScale()
	{
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ShapeOffsetState point = (ShapeOffsetState) iterator.next();
				// Each axis is checked on its own, so only the coordinate of a logarithmic axis is
				// converted. Values change in place, so each call converts them again.
				if (getChart().getChart().xAxis.getAxisFormatter().getAxis().isLogarithmic())
				{
					point.setLeft(getChart().getChart().xAxis.getAxisFormatter().toLogScale(point.getLeft()));
				}

				if (getChart().getChart().yAxis.getAxisFormatter().getAxis().isLogarithmic())
				{
					point.setTop(getChart().getChart().yAxis.getAxisFormatter().toLogScale(point.getTop()));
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
	}
	final double[] getValues() { return values; }

	final void setValues(double[] value) { values = value; }

	final double getLowerBound() { return lowerBound; }

	final void setLowerBound(double value) { lowerBound = value; }

	/** 
	 Gets the entity which parents this trendline. 
	*/
	protected final ChartSeriesLayoutBase getChart() 			{ return chart; }

	/**
	 * A NaN intercept in the options means the regression fits its own intercept.
	 */
	protected final boolean hasFixedIntercept() 			{ return !FloatUtil.isNaN(getTrendlineModel().getOptions().getIntercept()); }

	final double getIntercept2() { return intercept; }

	final void setIntercept(double value) { intercept = value; }


	/** 
	 Sorts the points by x and formats the trendline path.
	*/
	@Override
	protected void arrangeSelf()
	{
		List<PointF> layoutPoints = new List<PointF>();
		Iterator iterator = points.iterator();
		try
		{
			while (iterator.hasNext())
			{
				layoutPoints.addItem(((ShapeOffsetState) iterator.next()).getPoint());
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		// Sorting by screen X makes the path run from left to right, whatever order the points
		// were added in.
		layoutPoints.sort(new Comparison<PointF>()
		{
			@Override
			public int compare(PointF pt1, PointF pt2)
			{
				return FloatComparer.compare(pt1.getX(), pt2.getX());
			}
		});
		RectangleF bounds = new RectangleF(getBounds().getX(),getBounds().getY(),getBounds().getWidth(),getBounds().getHeight());
		LayoutBatch batch = new LayoutBatch(getChart().getSeries().getChartGroup());
		// The batch is ended in the finally block, so it closes even when formatting throws.
		batch.begin(bounds.copy());
		try
		{
			// Trendline type 3 draws its points in reverse order; every other type draws them
			// forward.
			formatLabels(layoutPoints, getTrendlineModel(), getTrendlineModel().getOptions().getTrendlineType() != 3, getChart().getSeries().getChartGroup());
		}
		finally
		{
			batch.end();
		}
	}

	private void formatLabels(List<PointF> labelPoints, Trendline trendline, boolean isForward, ChartContext ctx)
	{
		PointF[] pts = labelPoints.toArray(new PointF[0]);
		// A path needs at least two points, so with zero or one point nothing is drawn.
		if (pts.length > 1)
		{
			PathData data = new PathData();
			if (isForward)
			{
				data.addLines(pts);
			}
			else
			{
				data.setReversedPoints(pts);
			}

			ShapeStyleRenderer.applyFormatTo(getChart().getSeries().getCellFormat(), CaseOption.DEFAULT.copy(), ctx, data, (Format)trendline.getOptions().getFormat());
		}
	}

}

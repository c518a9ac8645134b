/*
 * Keeps the position, size and styling of one chart element, such as a label, for an object and a
 * numeric element type. Positions and sizes are held in units where 4000 spans the base extent.
 * For types listed in the base switches, that extent is the chart bounds; for other types it is a
 * stored maximum. computeLayout turns these values into pixel bounds, clamped to the chart and
 * stored in currentBounds, and computeScaledBounds maps them back. The set flags and the type
 * decide which of these adjustments apply, and applyLayout then passes the bounds to the label and
 * border states.
 */
package com.aspose.slides;

class ChartLayoutState implements IChartLayoutState
{
    private ChartModel chart;

    private ChartLabelState labelState;

    private ShapeStyleState borderState;

    private com.aspose.slides.runtime.system.drawing.FontSpec paint;

    private boolean hasAutoLayout;
    private com.aspose.slides.ms.convert.drawing.ColorValue fillState = new com.aspose.slides.ms.convert.drawing.ColorValue();

    private int xPosition;
    private int yPosition;
    private int width;
    private int height;
    com.aspose.slides.runtime.system.drawing.IntRect currentBounds = new com.aspose.slides.runtime.system.drawing.IntRect();
    com.aspose.slides.runtime.system.drawing.IntRect targetBounds = new com.aspose.slides.runtime.system.drawing.IntRect();
    private boolean xSet = true;
    private boolean ySet = true;
    private boolean widthSet = true;
    private boolean heightSet = true;

    private Object payload = null;
    private int chartType;
    private int maxWidthBase;
    private int maxHeightBase;
    private int maxSizeBase;
    private boolean autoSize = true;

/**
 * Starts at zero position and size with automatic fill, and with empty current and target bounds.
 * The label and border states are built from the same chart, object and type or priority.
 */
ChartLayoutState(ChartModel chart, Object obj, int type, int writePriority)
{
	this.chart = chart;

	width = 0;
	height = 0;
	xPosition = 0;
	yPosition = 0;

	labelState = new ChartLabelState(chart, obj, type);
	borderState = new ShapeStyleState(chart, writePriority);
	initPaint(writePriority, chart.getDefaultFont());
	hasAutoLayout = true;

	chart.getTheme().getColorScheme().getColor("dk1").copyTo(fillState);

	com.aspose.slides.runtime.system.drawing.IntRect.EMPTY.copyTo(currentBounds);
	com.aspose.slides.runtime.system.drawing.IntRect.EMPTY.copyTo(targetBounds);

	payload = obj;
	chartType = type;
}

/**
 * Priorities 10 and 11 get a new font with the default font's name and size but different style
 * values; any other priority shares the chart's default font instance.
 */
private void initPaint(int writePriority, com.aspose.slides.runtime.system.drawing.FontSpec font)
{
	switch (writePriority)
	{
		case 10:
		case 11:
			paint = new com.aspose.slides.runtime.system.drawing.FontSpec(font.getName(), font.getSize(), 1, 3);
			break;
		default:
			paint = font;
			break;
	}
}

ChartModel getChart()
{
	return chart;
}

Object getPayload()
{
	return payload;
}

ChartLabelState getLabelState()
{
	return labelState;
}

@Override
public IChartLabelState getLabels()
{
	return labelState;
}

ShapeStyleState getBorderState()
{
	return borderState;
}

@Override
public IShapeStyleState getSeriesPaint()
{
	return borderState;
}

@Override
public com.aspose.slides.runtime.system.drawing.FontSpec getPaint()
{
	return paint;
}

@Override
public void setPaint(com.aspose.slides.runtime.system.drawing.FontSpec value)
{
	paint = value;
}

/**
 * Until applyFill is called, the colour follows the theme: "lt1" when the chart style number is
 * above 40, otherwise "dk1". After that call it returns the stored copy.
 */
@Override
public com.aspose.slides.ms.convert.drawing.ColorValue getFillState()
{
	if (hasAutoLayout)
	{
		if (getChart().getStyle() > 40)
		{
			return getChart().getTheme().getColorScheme().getColor("lt1");
		}
		else
		{
			return getChart().getTheme().getColorScheme().getColor("dk1");
		}
	}
	else
	{
		return fillState;
	}
}

@Override
public void applyFill(com.aspose.slides.ms.convert.drawing.ColorValue value)
{
	// Clearing the flag makes getFillState return the copied colour from now on, and later theme
	// changes stop applying.
	hasAutoLayout = false;
	value.copyTo(fillState);
}

@Override
public int getXPosition()
{
	switch(chartType)
	{
		case 1:
		case 10:
			// For these types the element is pulled back so its right edge stays within 4000
			// units; x = 3500 with width 800 gives 3200.
			if (!isWidthSet() && (xPosition + getWidth()) > 4000)
				return  4000 - getWidth();
			else
				return xPosition;
		default:
			return xPosition;
	}
}

@Override
public void setXPosition(int value)
{
	xPosition = value;
	widthSet = false;
}

@Override
public int getYPosition()
{
	switch (chartType)
	{
		case 1:
		case 10:
			if (!isWidthSet() && (yPosition + getHeight()) > 4000)
				return 4000 - getHeight();
			else
				return yPosition;
		default:
			return yPosition;
	}
}

@Override
public void setYPosition(int value)
{
	yPosition = value;
	widthSet = false;
}

@Override
public int getWidth()
{
	switch (chartType)
	{
		case 1:
		case 10:
			// A negative width reads as 0 for these types and is returned unchanged for all
			// others.
			return (width < 0) ? 0 : width;
		default:
			return width;
	}
}

@Override
public void setWidth(int value)
{
	width = value;
	xSet = false;
}

@Override
public int getHeight()
{
	switch (chartType)
	{
		case 1:
		case 10:
			return (height < 0) ? 0 : height;
		default:
			return height;
	}
}

@Override
public void setHeight(int value)
{
	height = value;
	ySet = false;
}

@Override
public com.aspose.slides.runtime.system.drawing.IntRect getCurrentBounds()
{
	return new com.aspose.slides.runtime.system.drawing.IntRect(width, height, xPosition, yPosition);
}
    @Override
    public void setCurrentBounds(com.aspose.slides.runtime.system.drawing.IntRect value)
	{
		width = value.getX();
		height = value.getY();
		xPosition = value.getWidth();
		yPosition = value.getHeight();
		xSet = false;
		ySet = false;
		widthSet = false;
	}

@Override
public boolean isXSet()
{
	return xSet;
}

@Override
public void setXSet(boolean value)
{
	xSet = value;
}

@Override
public boolean isYSet()
{
	return ySet;
}

@Override
public void setYSet(boolean value)
{
	ySet = value;
}

@Override
public boolean isWidthSet()
{
	return widthSet;
}

@Override
public void setWidthSet(boolean value)
{
	widthSet = value;
}

com.aspose.slides.runtime.system.drawing.IntSize getSizeBounds()
{
	// Integer arithmetic multiplies before dividing, so the fraction is kept until the end; 1000
	// units of an 8000-wide base over 4000 gives 2000.
	int x = getXPosition() * (int)(getBaseWidth()) / getBaseMax();
	int y = getYPosition() * (int)(getBaseHeight()) / getBaseMax();

	return new com.aspose.slides.runtime.system.drawing.IntSize(x, y);
}

int getScaledWidth()
{
	return getXPosition() * (int)(getBaseWidth()) / getBaseMax();
}

int getScaledHeight()
{
	return getYPosition() * (int)(getBaseHeight()) / getBaseMax();
}

/**
 * Converts the stored width from 4000-based units to pixels of the base extent, for example 400 *
 * 8000 / 4000 = 800.
 */
int getScaledX()
{
	return getWidth() * (int)(getBaseWidth()) / getBaseMax();
}

int getScaledY()
{
	return getHeight() * (int)(getBaseHeight()) / getBaseMax();
}

@Override
public boolean isAutoSize()
{
	return heightSet;
}

@Override
public void setAutoSize(boolean value)
{
	heightSet = value;
}

void computeLayout()
{
	// currentBounds is rebuilt from targetBounds on every call, so its earlier adjustments do not
	// accumulate.
	currentBounds.setX(targetBounds.getX());
	currentBounds.setY(targetBounds.getY());
	currentBounds.setWidth(targetBounds.getWidth());
	currentBounds.setHeight(targetBounds.getHeight());

	int chartExtX = 0;

	if (!xSet)
	{
		if ((chartType == 12 && !heightSet) || (chartType == 16) || (chartType == 8 && !heightSet))
		{

			// A negative left edge counts as 0, and an element that overflows the chart's right
			// edge is pulled back so it ends there before the offset is added.
			int nonRotatedValue = (currentBounds.getX() >= 0) ? currentBounds.getX() : 0;

			if (currentBounds.getRight() > chart.getWidth())
			{
				nonRotatedValue = chart.getWidth() - currentBounds.getWidth();
			}

			int x = 0;

			if (chartExtX == 34)
			{

				int width = this.width;
				this.width = this.height;
				x = nonRotatedValue - getScaledX();
				this.width = width;

			}
			else
			{
				x = nonRotatedValue + getScaledX();
			}

			// After the offset, the left edge is clamped to at least 0 and then moved left so the
			// right edge does not pass the chart width.
			currentBounds.setX((x >= 0) ? x : 0);

			if (currentBounds.getRight() > chart.getWidth())
			{
				currentBounds.setX(chart.getWidth() - currentBounds.getWidth());
			}

			widthSet = true;
		}
		else if (chartType != 1)
		{
			int x = getScaledX();

			currentBounds.setX((x >= 0) ? x : 0);

			if (currentBounds.getRight() > chart.getWidth())
			{
				currentBounds.setX(chart.getWidth() - currentBounds.getWidth());
			}
		}
	}

	if (!ySet)
	{
		if ((chartType == 12 && !heightSet) || (chartType == 16) || (chartType == 8 && !heightSet))
		{

			int nonRotatedValue = (currentBounds.getY() >= 0) ? currentBounds.getY() : 0;

			if (currentBounds.getBottom() > chart.getHeight())
			{
				nonRotatedValue = chart.getHeight() - currentBounds.getHeight();
			}

			int y = 0;

			if (chartExtX == 34)
			{

				int height = this.height;
				this.height = this.width;
				y = nonRotatedValue - getScaledY();
				this.height = height;
			}
			else
			{
				y = nonRotatedValue + getScaledY();
			}

			currentBounds.setY((y >= 0) ? y : 0);

			if (currentBounds.getBottom() > chart.getHeight())
			{
				currentBounds.setY(chart.getHeight() - currentBounds.getHeight());
			}
		}
		else if (chartType != 1)
		{
			int y = getScaledY();

			currentBounds.setY((y >= 0) ? y : 0);

			if (currentBounds.getBottom() > chart.getHeight())
			{
				currentBounds.setY(chart.getHeight() - currentBounds.getHeight());
			}
		}
	}

	// Only type 10 with widthSet cleared has its size replaced, taking it from getSizeBounds.
	if (!widthSet && chartType == 10)
	{
		com.aspose.slides.runtime.system.drawing.IntSize size = getSizeBounds().copy();
		currentBounds.setWidth(size.getWidth());
		currentBounds.setHeight(size.getHeight());
	}
}

void setChartType(int value)
{
	maxWidthBase = value;
}

void setMaxWidthBase(int value)
{
	maxHeightBase = value;
}

void setMaxHeightBase(int value)
{
	maxSizeBase = value;
}

private int getBaseWidth()
{
	// Types 1, 8, 9, 10, 12 and 13 measure against the chart bounds; any other type uses the
	// stored maximum, which must be set before scaling.
	switch (chartType)
	{
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
			return chart.getChartBounds().getWidth();
		default:
			return maxWidthBase;
	}
}

private int getBaseHeight()
{
	switch (chartType)
	{
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
			return chart.getChartBounds().getHeight();
		default:
			return maxHeightBase;
	}
}

/**
 * Type 16 is also on the 4000-unit scale here, while its width and height bases come from the
 * stored maximums. For other types, a zero maxSizeBase makes the integer scaling methods throw
 * ArithmeticException.
 */
private int getBaseMax()
{
	switch (chartType)
	{
		case 1:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
		case 16:
			return 4000;
		default:
			return maxSizeBase;
	}
}

/**
 * The layout is computed before the label and border states update, so they work from current
 * bounds.
 */
void updateLayout()
{
	computeLayout();
	labelState.update();
	borderState.update();
}

com.aspose.slides.runtime.system.drawing.IntRect computeScaledBounds()
{
	// When native layout is off, the raw stored values are returned unscaled, except for type 1.
	if (!isNativeLayout() && chartType != 1)
	{
		return getCurrentBounds();
	}

	computeLayout();
	com.aspose.slides.runtime.system.drawing.IntRect scaledChartBounds = new com.aspose.slides.runtime.system.drawing.IntRect(currentBounds.getX(), currentBounds.getY(), currentBounds.getWidth(), currentBounds.getHeight());

	// Only type 12 reads a direction, from the series itself or from the parent series of a value
	// item. Direction 34 swaps which pixel axis feeds X and Y.
	int direction = 0;

	if (chartType == 12)
	{
		if (payload instanceof SeriesModel)
		{
			direction = ((SeriesModel)payload).getDirection();
		}
		else
		{
			direction = ((ValueItem)payload).getParent().getSeries().getDirection();
		}
	}

	if (chartType == 12)
	{

		if (direction == 34)
		{
			scaledChartBounds.setX(RoundingUtil.round(((double) getBaseMax() * scaledChartBounds.getY()) / getBaseHeight()));
		}
		else
		{
			scaledChartBounds.setX(RoundingUtil.round(((double) getBaseMax() * scaledChartBounds.getX()) / getBaseWidth()));
		}

	}
	else
	{
		// Pixel to 4000-unit conversion, the reverse of the scaled getters: x = 2000 on a base
		// width of 8000 gives round(4000 * 2000 / 8000) = 1000.
		scaledChartBounds.setX(RoundingUtil.round(((double)getBaseMax() * (double)(scaledChartBounds.getX())) / getBaseWidth()));
	}

	if (chartType == 12)
	{

		if (direction == 34)
		{
			scaledChartBounds.setY(RoundingUtil.round(((double)getBaseMax() * (double)(scaledChartBounds.getX())) / getBaseWidth()));
		}
		else
		{
			scaledChartBounds.setY(RoundingUtil.round(((double)getBaseMax() * (double)(scaledChartBounds.getY())) / getBaseHeight()));
		}
	}
	else
	{
		scaledChartBounds.setY(RoundingUtil.round(((double) getBaseMax() * (double)(scaledChartBounds.getY())) / getBaseHeight()));
	}

	scaledChartBounds.setWidth(RoundingUtil.round(((double) getBaseMax() * (double)(scaledChartBounds.getWidth())) / getBaseWidth()));
	scaledChartBounds.setHeight(RoundingUtil.round(((double)getBaseMax() * (double)(scaledChartBounds.getHeight())) / getBaseHeight()));

	return scaledChartBounds;
}

@Override
public boolean isNativeLayout()
{
	return autoSize;
}

@Override
public void setNativeLayout(boolean value)
{
	autoSize = value;
}

float getNativeFill()
{
	return RoundingUtil.toFloat(getChart().getGraphics().getFontMetrics().measureHeight(getPaint()));
}

/**
 * Runs computeLayout as a side effect, so currentBounds is fresh afterwards. A zero or negative
 * width or height counts as having no size.
 */
boolean hasNoSize()
{
	computeLayout();
	if (currentBounds.getWidth() > 0 && currentBounds.getHeight() > 0)
	{
		return false;
	}
	else
	{
		return true;
	}
}

void applyLayout()
{
	if (hasNoSize())
	{
		return;
	}

	// Each state gets its own copy, so later changes to currentBounds do not reach them.
	getLabelState().setBounds(currentBounds.copy());
	getBorderState().setBounds(currentBounds.copy());
}

}

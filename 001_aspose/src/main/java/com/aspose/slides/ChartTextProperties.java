/*
 * Holds text settings for a chart element: the font, a colour that follows the theme until one is
 * applied, flags for which parts to show, and a text style built at priority 13. The minimum and
 * maximum size helpers derive pixel amounts from the font height measured through the chart's
 * graphics, so they depend on fontInfo being set.
 */
package com.aspose.slides;

class ChartTextProperties implements IChartTextProperties
{
	private ChartModel chart;

	private com.aspose.slides.runtime.system.drawing.FontSpec fontInfo;

	private boolean isDefaultColor;
	private com.aspose.slides.ms.convert.drawing.ColorValue customColor = new com.aspose.slides.ms.convert.drawing.ColorValue();
	private ShapeStyleState textStyle;
	private boolean showLabel;
	private boolean showValue;
	private boolean showCategory;
	private boolean showLegendKey;



	com.aspose.slides.runtime.system.drawing.IntRect tempBounds = new com.aspose.slides.runtime.system.drawing.IntRect();

	/**
	 * Copied from EMPTY so that writes through copyTextSizeTo change only this instance.
	 */
	private com.aspose.slides.runtime.system.drawing.IntSize textSize = com.aspose.slides.runtime.system.drawing.IntSize.EMPTY.copy();

	private int indentLevel = 0;
	private int paddingLevel = 0;

ChartTextProperties(ChartModel chart)
{
	this.chart = chart;
	fontInfo = chart.getDefaultFont();
	isDefaultColor = true;
	chart.getTheme().getColorScheme().getColor("dk1").copyTo(customColor);
	textStyle = new ShapeStyleState(chart, 13);
	showLabel = true;
	showValue = true;
	showCategory = true;
	showLegendKey = true;

	com.aspose.slides.runtime.system.drawing.IntRect.EMPTY.copyTo(tempBounds);
}

ChartModel getChart()
{
	return chart;
}

@Override
public com.aspose.slides.runtime.system.drawing.FontSpec getFontInfo()
{
	return fontInfo;
}

@Override
public void setFontInfo(com.aspose.slides.runtime.system.drawing.FontSpec value)
{
	fontInfo = value;
}

@Override
public com.aspose.slides.ms.convert.drawing.ColorValue getTextColor()
{
	// Until applyColor is called, the colour follows the theme: "lt1" when the chart style is
	// above 40, otherwise "dk1".
	if (isDefaultColor)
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
		return customColor;
	}
}

@Override
public void applyColor(com.aspose.slides.ms.convert.drawing.ColorValue value)
{
	isDefaultColor = false;
	value.copyTo(customColor);
}

ShapeStyleState getTextStyle()
{
	return textStyle;
}

@Override
public IShapeStyleState getTextStyleRef()
{
	return textStyle;
}

@Override
public boolean isShowLabel()
{
	return showLabel;
}

@Override
public void setShowLabel(boolean value)
{
	showLabel = value;
}

@Override
public boolean isShowValue()
{
	return showValue;
}

@Override
public void setShowValue(boolean value)
{
	showValue = value;
}

@Override
public boolean isShowCategory()
{
	return showCategory;
}

@Override
public void setShowCategory(boolean value)
{
	showCategory = value;
}

int getMaxWidth()
	{
		int val = 0;

		if (fontInfo != null)
		{
			// A quarter of the measured font height, rounded, with a floor of 4: a height of 12
			// gives 3, raised to 4, and 24 gives 6. Without a font the result is 0.
			val = RoundingUtil.round(getFontSize() * (float) (0.25));
			return val < 4 ? 4 : val;
		}

		return val;
	}

int getMaxHeight()
	{
		int val = 0;


		if (fontInfo != null)
		{
			// One fifth of the measured height with a floor of 4: a height of 30 gives 6, and 15
			// gives 3, raised to 4.
			val = RoundingUtil.round(getFontSize() * (float) (0.2));
			return val < 4 ? 4 : val;
		}


		return val;
	}

int getMinHeight()
	{
		int val = 0;


		if (getFontInfo() != null)
		{
			// Same one-fifth rule but with no floor, so a height of 15 gives 3.
			val = RoundingUtil.round(getFontSize() * (float) (0.2));
		}
		return val;
	}


@Override
public boolean isShowLegendKey()
{
	return showLegendKey;
}

@Override
public void setShowLegendKey(boolean value)
{
	showLegendKey = value;
}

/**
 * The size is the font's height as measured by the chart's graphics font metrics, not its nominal
 * point size.
 */
float getFontSize()
{
	return RoundingUtil.toFloat(getChart().getGraphics().getFontMetrics().measureHeight(fontInfo));
}

com.aspose.slides.runtime.system.drawing.IntSize getTextSize()
{
	return textSize;
}

void copyTextSizeTo(com.aspose.slides.runtime.system.drawing.IntSize obj)
{
	// The argument is copied into the stored size, so the caller's object stays separate.
	obj.copyTo(textSize);
}

int getIndentLevel()
{
	return indentLevel;
}

void setIndentLevel(int value)
{
	indentLevel = value;
}

int getPaddingLevel()
{
	return paddingLevel;
}

void setPaddingLevel(int value)
{
	paddingLevel = value;
}

}

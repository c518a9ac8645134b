/*
 * Renders one chart axis label: the label's data value is turned into text according to the owning
 * axis, the text is measured, and the axis text format is applied to the shape that shows it. Text
 * comes from date formatting when the owner is an AxisTickLayout2 and auto format is off, from the
 * axis number format for non-string data, and from the data itself otherwise; measuring a
 * ValueAxisBase label uses value-axis formatting instead. Orientation helpers map along-axis and
 * across-axis values onto width, height, X and Y depending on whether the owner is vertical.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class TextAxisLabel extends ShapeRendererBase
{
    /**
     * Holds the formats that formatDateLabel swaps for the current culture's short date pattern;
     * the constructor fills its single entry.
     */
    private String[] dateFormats = new String[1];

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int value) {
        index = value;
    }

    private Object data;
	final Object getData() {
        return data;
    }

	final void setData(Object value) {
        data = value;
    }

    private Object axisObject;
    final Object getAxisObject()
    {
        return axisObject;
    }
	
    final void setAxisObject(Object value)
    {
        axisObject = value;
    }

    private boolean autoFormat;

    final boolean isAutoFormat() {
        return autoFormat;
    }

    final void setAutoFormat(boolean value) {
        autoFormat = value;
    }

    /**
     * NaN means unset; once set to a number, getRotation returns it in place of the formatter's
     * rotation angle.
     */
    private float textWidth = java.lang.Float.NaN;

    TextAxisLabel(Object data, AxisLayout owner) {
		dateFormats[0] = "m/d/yyyy";
		
        this.owner = owner;
        setData(data);
		// The same value is stored as both data and axis object; getValueFormat reads the axis
		// object for labels whose owner is not a value axis.
		setAxisObject(data);
    }

    @Override
    protected void measureContent(ShapeContext size) 
    {
        FloatPoint result = new FloatPoint();
        // Empty text measured in a zero-by-zero area yields zero width and the shape's current
        // height, or zero when there is no shape.
        if (StringExtensions.isNullOrEmpty(getFormattedText()) && size.getWidth() == 0 && size.getHeight() == 0) 
		{
            result = new FloatPoint(0, shape != null ? shape.getHeight() : 0);
        } 
		else 
		{
            (ValueConverter.isInstanceOf(owner, ValueAxisBase.class) ? measureValueAxis(size) : measureText(size)).copyTo(result);
        }
		
        setSize(result.copy());
    }

    @Override
    protected void arrange(ShapeContext size) 
    {
    }

    @Override
    public int getPriority() 
    {
        return 5;
    }

    final FloatPoint measureText(ShapeContext size)
    {
        String text = getFormattedText();
        if (text == null) 
		{
            return FloatPoint.ZERO;
        }

        return measureText(text, size.getWidth(), size.getHeight());
    }

    private AxisLayout owner;

    /**
     * Size of the label along its axis: the height on a vertical axis, the width otherwise.
     */
    final float getExtent() {
        return owner.isVertical() ? getHeight() : getWidth();
    }

    /**
     * Size of the label across its axis: the width on a vertical axis, the height otherwise.
     */
    final float getLabelSize() {
        return owner.isVertical() ? getWidth() : getHeight();
    }

    /**
     * Places the label along its axis: Y on a vertical axis, X otherwise.
     */
    final void setPosition(float value) {
        if (owner.isVertical())
            setY(value);
        else
            setX(value);
    }

    /**
     * Places the label across its axis: X on a vertical axis, Y otherwise.
     */
    final void setOffset(float value) {
        if (owner.isVertical())
            setX(value);
        else
            setY(value);
    }

    private ShapeContext cachedSize = new ShapeContext();

    final ShapeContext measureMultiline(ShapeContext size) 
    {
        // Once cached, the stored size is returned whatever size is passed, so later calls ignore
        // their argument.
        if (!cachedSize.isEmpty()) 
		{
            return cachedSize;
        }

        String text = getFormattedText();
        if (text == null) 
		{
            cachedSize = new ShapeContext(0, 0);
            return cachedSize;
        }

        if (ValueConverter.isInstanceOf(owner, CategoryAxis.class) && (((CategoryAxis) owner).isBetweenCategories()) && (owner.getAxisFormatter().getTickLabelSpacing() == 1)) 
		{
            // On a category axis between categories with a tick label spacing of 1, a space is
            // added after every hyphen, so "2020-2021" becomes "2020- 2021".
            text = StringExtensions.replace(text, "-", "- ");
        }

        String[] lines = StringExtensions.split(text, new char[] {}, (short)1);
        // Width and height are each the largest over all lines, taken separately: lines measuring
        // (40,12) and (25,14) give (40,14).
        float w = 0, h = 0;
        for (int i = 0; i < lines.length; i++) 
		{
            FloatPoint newSize = measureText(lines[i], size.getWidth(), size.getHeight()).copy();
            if (newSize.x > w) 
			{
                w = newSize.x;
            }
			
            if (newSize.y > h) 
			{
                h = newSize.y;
            }
        }
		
        cachedSize = new ShapeContext(w, h);
        return cachedSize;
    }

    final String getFormattedText() 
    {
        // The date branch is checked first, so on an AxisTickLayout2 owner even string data goes
        // through formatDateLabel and its double conversion.
        if (ValueConverter.isInstanceOf(owner, AxisTickLayout2.class) && !isAutoFormat()) 
		{
            return formatDateLabel();
        } 
		else if (!ValueConverter.isInstanceOf(getData(), String.class)) 
		{
            return NumberFormatter.formatValue(getData(), owner.getAxisFormatter().getAxis().getNumberFormat(), false);
        } 
		else 
		{
            return (String)getData();
        }
    }

    private String formatDateLabel()
    {
        String numberFormat = owner.getAxisFormatter().getAxis().getNumberFormat();
        // An empty or General axis format gives way to the category format of the chart's primary
        // or secondary categories, chosen by whether the first series plots on the secondary axis,
        // unless that format is also empty or General. This step needs at least one series in the
        // owner.
        if ("".equals(numberFormat) || "General".equals(numberFormat))
        {
            ChartCategoryCollection collection = owner.seriesList.get_Item(0).getSeries().getPlotOnSecondAxis()
                    ? (ChartCategoryCollection) owner.getAxisFormatter().getChartContext().getChart().getChartData()
                    .getSecondaryCategories()
                    : (ChartCategoryCollection) owner.getAxisFormatter().getChartContext().getChart().getChartData().getCategories();
            if (!"".equals(collection.getCategoryFormat().getFormatCode()) && !"General".equals(collection.getCategoryFormat().getFormatCode()))
            {
                numberFormat = collection.getCategoryFormat().getFormatCode();
            }
        }

        String result = "";

        // The data is converted to a double and then to a date with use1900As1904 false.
        DateTime date = toDateTime(ConvertHelper.toDouble(getData()), false).copy();

        if (!"".equals(numberFormat)) 
		{
            // isUnknownFormat is false only for a format listed in dateFormats, so only that
            // format is replaced by the culture's short date pattern; any other non-empty format
            // is kept.
            if (!isUnknownFormat(numberFormat)) 
			{
                numberFormat = CultureInfo.getCurrentCulture().getDateTimeFormat().getShortDatePattern(); 
            }

            try 
			{
                // This trial format's result is discarded. If it throws, the format falls back by
                // the axis base unit scale: 1 gives m/d/yyyy, 2 gives MMM-yy, and anything else
                // gives yyyy.
                date.toString(numberFormat);
            } 
			catch (RuntimeException e) 
			{
                ValueHelper.swallow(e);
                if (owner.getAxisFormatter().getAxis().getBaseUnitScale() == 1) 
				{
                    numberFormat = "m/d/yyyy";
                } 
				else if (owner.getAxisFormatter().getAxis().getBaseUnitScale() == 2) 
				{
                    numberFormat = "MMM-yy";
                } 
				else 
				{
                    numberFormat = "yyyy";
                }
            }
        } 
		else if (owner.getAxisFormatter().getAxis().getBaseUnitScale() == 1) 
		{
            // With no format at all the same scale choice applies, except that scale 1 uses
            // M/d/yyyy.
            numberFormat = "M/d/yyyy";
        } 
		else if (owner.getAxisFormatter().getAxis().getBaseUnitScale() == 2) 
		{
            numberFormat = "MMM-yy";
        } 
		else 
		{
            numberFormat = "yyyy";
        }

        // General reaches this point only when the trial format succeeded; the data is then shown
        // through its toString.
        if ("General".equals(numberFormat))
        {
            return getData().toString();
        }

        return NumberFormatter.formatValue(date.copy(), numberFormat, false);
    }

    static DateTime toDateTime(double d, boolean use1900As1904) 
    {
        // Serial values above 2958465.99 clamp to DateTime.MAX_VALUE before any adjustment.
        if (d > 2.95846599E06) 
		{
            return DateTime.MAX_VALUE;
        }

        if (use1900As1904) 
		{
            d += 1462;
        }

        // Values below 60 are raised by one before fromOADate, so 30 becomes 31 while 60 and above
        // pass unchanged. With use1900As1904 set, 1462 is added first, so a value of 10 becomes
        // 1472 and skips this step.
        if (d < 60) 
		{
            d++;
        }

        return DateTime.fromOADate(d);
    }

    final FloatPoint measureValueAxis(ShapeContext size) 
    {
        return measureText(getValueFormat(), size.getWidth(), size.getHeight());
    }

    final String getValueFormat() 
    {
        if (ValueConverter.isInstanceOf(owner, ValueAxisBase.class)) 
		{
            // Value-axis data is multiplied by the formatter's scale factor before formatting, so
            // 2.5 with a factor of 1000 is formatted as 2500.
            return AxisLabelFormatter.formatValueAxisLabel(ValueConverter.castNonNull(getData(), double.class).doubleValue() * owner.getAxisFormatter().getScaleFactor(), owner);
        } 
		else 
		{
            return AxisLabelFormatter.formatValue(getAxisObject(), owner.getAxisFormatter());
        }
    }

    @Override
    protected LongOption getTextStyle() 
    {
        return owner.getAxisFormatter().getChartTextLayout();
    }

    @Override
    protected CaseOption getColor() 
    {
        return ChartDataLabelRenderer.selectNegativeColor
        (
            getData(), 
            owner.getAxisFormatter().getAxis().getNumberFormat(), 
            owner.getAxisFormatter().getBackgroundColor()
        );
    }

    final float getTextWidth() 
    {
        return textWidth;
    }

    final void setTextWidth(float value) 
    {
        textWidth = value;
    }

    @Override
    protected float getRotation() 
    {
        if (!FloatChecker.isNaN(getTextWidth())) 
		{
            return getTextWidth();
        }

        return owner.getAxisFormatter().getRotationAngle2();
    }

    @Override
    protected void applyToShape(AutoShape shape) 
    {
        applyTextFormat(owner.getAxisFormatter().getAxis().getTextFormat());
        // Vertical type and paragraph alignment are applied only when the axis format's value is
        // not -1; otherwise the shape's own setting is left alone.
        if (owner.getAxisFormatter().getAxis().getTextFormat().getTextBlockFormat().getTextVerticalType() != -1) 
		{
            shape.getTextFrame().getTextFrameFormat().setTextVerticalType(owner.getAxisFormatter().getAxis().getTextFormat().getTextBlockFormat().getTextVerticalType());
        }

        Iterator iterator = shape.getTextFrame().getParagraphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                IParagraphFormat format = ((IParagraph) iterator.next()).getParagraphFormat();
                if (owner.getAxisFormatter().getAxis().getTextFormat().getParagraphFormat().getAlignment() != -1) 
				{
                    format.setAlignment(owner.getAxisFormatter().getAxis().getTextFormat().getParagraphFormat().getAlignment());
                }
            }
        }
        finally
        {
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext size) 
    {
    }

    @Override
    protected void arrangeSelf() 
    {
        // Layout is redone only when the label is marked dirty.
        if (isDirty()) 
		{
            super.arrangeSelf();
        }
    }
	
    private int index;
	
	private boolean isUnknownFormat(final String format)
	{
		// Returns true when no entry in dateFormats equals the format, compared with
		// StringExtensions.areEqual.
		return !ArrayBase.exists(dateFormats, new com.aspose.slides.ms.convert.PredicateTask() 
		{
			public boolean isMatch(String s) 
			{
				return StringExtensions.areEqual(s, format);
			}

			@Override
			public boolean test(Object o) 
			{
				return isMatch((String) o);
			}
		});
	}
}

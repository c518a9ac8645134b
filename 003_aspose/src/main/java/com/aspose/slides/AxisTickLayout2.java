/*
 * Lays out the ticks and labels of an axis whose values are whole numbers, such as category
 * indices or dates: it steps from the minimum to the maximum in major units at a unit scale, and
 * each step becomes a TextAxisLabel. The working units live in the AxisFormatter. The constructor,
 * adjustAutoUnits, setDefaultUnits, adjustMinorUnits, advanceUnit and setLabelInterval rewrite
 * them, and layoutTicks, countTicks and the tick position methods read them back. updateAutoScale
 * sets the automatic minimum and maximum from the category values. The measuring methods add,
 * measure and trim labels to find the largest size, and syncAxisSettings copies the final units
 * back to the axis.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

abstract class AxisTickLayout2 extends AxisLayout
{

    protected AxisTickLayout2(AxisFormatter axisFormatter)
    {
        super(axisFormatter);

        // When the axis leaves a unit automatic, the formatter's working unit starts at 1. The
        // automatic flag is set again right after the unit setter, so later steps still treat the
        // unit as automatic and free to change.
        if (getAxisFormatter().getAxis().isAutomaticMajorUnit())
        {
            getAxisFormatter().setMajorUnit(1);
            getAxisFormatter().setAutomaticMajorUnit(true);
        }
        if (getAxisFormatter().getAxis().isAutomaticMinorUnit())
        {
            getAxisFormatter().setMinorUnit(1);
            getAxisFormatter().setAutomaticMinorUnit(true);
        }
    }

    public void layoutTicks(ShapeContext periodicRulerSize)
    {
        // The labels are rebuilt from scratch on each call, so an early return leaves the axis
        // with no labels at all.
        labels.clear();

        if (!getAxisFormatter().getAxis().isVisible() || getAxisFormatter().getAxis().getTickLabelPosition() == 3)
        {
            return;
        }

        // Both ends are truncated to whole numbers, because every tick value and step below is an
        // int.
        int minValue = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
        int maxValue = ValueConverter.toInt32(getAxisFormatter().getMaxValue(), 14);

        if (getAxisFormatter().getAxis().getBaseUnitScale() == 2 || (getAxisFormatter().getAxis().isDateAxis() && getAxisFormatter().getMajorUnitScale() == 2))
        {
            // Month-based axis: start at the first day of the month
            DateTime date = TextAxisLabel.toDateTime(ConvertHelper.toDouble(minValue), false).getDate();
            // minValue is replaced by the OA date of day 1 of that month, so the first label and
            // every later step start on a month boundary rather than mid-month.
            minValue = ValueConverter.toInt32(new DateTime(date.getYear(), date.getMonth(), 1).toOADate(), 14);
        }

        int tick = minValue;
        // The minimum always gets a label, even when the first step already lies past the maximum.
        addLabel(tick);

		int unitValue=ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14);

        tick = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), unitValue, tick, false);

        // A tick equal to maxValue is still labelled, because the test is maxValue - tick >= 0.
        // Stepping ends at the first value beyond the maximum.
        for (; maxValue - tick >= 0; tick = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), unitValue, tick, false))
        {
            addLabel(tick);
        }
    }

    protected final int countTicks()
    {
        int minValue = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
        int maxValue = ValueConverter.toInt32(getAxisFormatter().getMaxValue(), 14);

        // The special case applies when the major unit is automatic but zero and the minor unit is
        // fixed. The count is then the span between the ends, measured in minor-unit scale,
        // divided by the minor unit and truncated.
        if (getAxisFormatter().isAutomaticMajorUnit() && !getAxisFormatter().isAutomaticMinorUnit() && getAxisFormatter().getMajorUnit() == 0.0)
        {
            return ChartValueUtils.truncateTo14Digits((float) (AxisLabelFormatter.computeDateSpan(getAxisFormatter().getMinorUnitScale(), maxValue, minValue, false) / getAxisFormatter().getMinorUnit()));
        }
        else
        {
            // This follows the same walk as layoutTicks without making labels: count starts at 1
            // for the minimum and adds one for each further step that does not pass the maximum.
            int tick = minValue;
            int count = 1;

            tick = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), tick, false);

            for (; maxValue - tick >= 0; tick = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), tick, false))
            {
                count++;
            }
            return count;
        }
    }

    @Override
    protected ShapeContext measureItem(ShapeContext periodicRulerSize)
    {
        // A temporary label for the maximum value serves as the sample item. It is removed again
        // after measuring, so the labels list is left as it was.
        TextAxisLabel label = addLabel(getAxisFormatter().getMaxValue());
        FloatPoint sz = label.measureText(periodicRulerSize).copy();
        removeLabel(label);
        return new ShapeContext(sz.x, sz.y);
    }

    protected final ShapeContext measureLabels(ShapeContext scaleSize)
    {
        ShapeContext sz = getMaxItemSize(scaleSize).copy();
        // Trimming only happens for DataTableInfo layouts whose labels are rotated and whose
        // widest label is wider than the scale is tall. The size is then measured again from the
        // trimmed labels and written into sz.
        if (ValueConverter.isInstanceOf(this, DataTableInfo.class) && getAxisFormatter().getRotationAngle2() != 0 && sz.getWidth() > scaleSize.getHeight())
        {
            Iterator<TextAxisLabel> iterator = labels.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    TextAxisLabel label = iterator.next();
                    trimLabel(label, scaleSize);
                }
            }
            finally
            {
                // The finally block disposes the iterator only when it implements IDisposable, and
                // it does so even if trimming throws.
                if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
            getMaxItemSize(scaleSize).copyTo(sz);
        }
        return sz;
    }

    protected final ShapeContext getMaxItemSize(ShapeContext scaleSize)
    {
        float width = 0.0f;
        float height = 0.0f;

        // With plot order reversed, the list is turned round so that the spacing below counts from
        // the other end. It is turned back at the end, so callers see the original order.
        if(this.getAxisFormatter().getAxis().isPlotOrderReversed())
        {
            labels.reverse();
        }

        // Only every tickLabelSpacing-th label is measured, matching the labels that get drawn.
        // For example, 10 labels with spacing 3 measure indices 0, 3, 6 and 9, and the result is
        // the largest width and the largest height found, which may come from different labels.
        for (int i = 0; i < labels.size(); i += getAxisFormatter().getTickLabelSpacing())
        {
            FloatPoint sz = labels.get_Item(i).measureText(scaleSize).copy();
            if (sz.x > width)
            {
                width = sz.x;
            }
            if (sz.y > height)
            {
                height = sz.y;
            }
        }

        if(this.getAxisFormatter().getAxis().isPlotOrderReversed())
        {
            labels.reverse();
        }

        return new ShapeContext(width, height);
    }

    // Shortens the label text (with an ellipsis) until it fits into half of the available height
    private void trimLabel(TextAxisLabel label, ShapeContext scaleSize)
    {
        String txt = label.getFormattedText();
        FloatPoint sz = label.measureText(scaleSize).copy();
        // A label that already fits within half the height is left with its text unchanged and no
        // ellipsis.
        if (sz.y <= scaleSize.getHeight() / 2.0f)
        {
            return;
        }
        // Each pass drops the last character and measures a stub that shows the shorter text plus
        // an ellipsis. The stub is attached only while it is measured, so it never stays among the
        // children. The loop stops at one character even if that still does not fit.
        while (sz.y > scaleSize.getHeight() / 2.0f && txt.length() > 1)
        {
            txt = StringExtensions.substring(txt, 0, txt.length() - 1);
            TextAxisLabel stub = new TextAxisLabel(StringExtensions.appendChar(txt, '\u2026'), this);
            stub.setAutoFormat(true);
            addChild(stub);
            stub.measureText(scaleSize).copyTo(sz);
            removeChild(stub);
        }
        // Once the label has been found too tall, it always gets the ellipsis. For example,
        // "January" becomes "Janua…" if that is the first stub short enough.
        label.setAutoFormat(true);
        label.setData(StringExtensions.appendChar(txt, '\u2026'));
    }

    final float getItemHeight(ShapeContext scaleSize)
    {
        // As in measureItem, the maximum value stands in for every label, and the temporary label
        // is removed again after its multi-line height is taken.
        TextAxisLabel label = addLabel(getAxisFormatter().getMaxValue());
        float h = label.measureMultiline(scaleSize).getHeight();
        removeLabel(label);
        return h;
    }

    final int getIntervalCount(int interval)
    {
        int count;
        // When the axis sits between categories or the chart has a data table, one extra interval
        // is counted, giving room for the last category.
        if (getAxisFormatter().getAxis().getAxisBetweenCategories() || getAxisFormatter().getChartContext().getChart().hasDataTable())
        {
            count = AxisLabelFormatter.distanceBetween(interval, ValueConverter.toInt32(getAxisFormatter().getMaxValue(), 14), ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14), false) + 1;
        }
        else
        {
            count = AxisLabelFormatter.distanceBetween(interval, ValueConverter.toInt32(getAxisFormatter().getMaxValue(), 14), ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14), false);
            // A zero count is raised to 1 because the tick position methods divide the axis length
            // by this count.
            if (count == 0)
            {
                count = 1;
            }
        }
        return count;
    }

    /**
     * Creates one label per major tick at the current units, so that the fitting steps can
     * measure them.
     */
    protected final void createLabels()
    {
        layoutTicks(new ShapeContext(getWidth(), getHeight()));
    }

    /**
     * Thins the labels out to one per step base units by making the step the major unit. The
     * automatic flag of the major unit is kept.
     */
    protected final void setLabelInterval(int step)
    {
        boolean automatic = getAxisFormatter().isAutomaticMajorUnit();
        getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
        getAxisFormatter().setMajorUnit(step);
        getAxisFormatter().setAutomaticMajorUnit(automatic);
    }

    protected final int getMaxTickIndex()
    {
        int maxTickIndex = ValueConverter.toInt32(getAxisFormatter().getMaxValue(), 14);
        // With crossing between categories or a data table, the last tick index moves one step of
        // unit 1 at the base scale past the maximum, matching the extra interval in
        // getIntervalCount.
        if (getAxisFormatter().isCrossBetweenCategories() || getAxisFormatter().getChartContext().getChart().hasDataTable())
        {
            maxTickIndex = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getAxis().getBaseUnitScale(), 1, maxTickIndex, false);
        }
        return maxTickIndex;
    }

    @Override
    public float getCrossPosition()
    {
        // getCrossValue also writes the clamped value back to the formatter, so reading the
        // position updates the stored cross point.
        return this.valueToPosition(this.getCrossValue());
    }

    @Override
    public double getCrossValue()
    {
        int crossValue;
        int minValue = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
        // The stored cross point is truncated and converted to the base unit scale before it is
        // compared with the axis ends.
        crossValue = AxisLabelFormatter.toScaledValue(getAxisFormatter().getAxis().getBaseUnitScale(), ValueConverter.toInt32(getAxisFormatter().getCrossAt(), 13), false);

        // Cross type 1 ignores the stored cross point and uses the last tick index.
        if(getAxisFormatter().getAxis().getCrossType() == 1)
        {
            crossValue = this.getMaxTickIndex();
        }

        // The result is clamped to the range from minValue to getMaxTickIndex. For example, with a
        // minimum of 10 and a last index of 20, 25 becomes 20 and 5 becomes 10. The lower bound is
        // tested only when the upper one did not apply.
        if (crossValue > this.getMaxTickIndex())
        {
            crossValue = this.getMaxTickIndex();
        }
        else
        {
            if (crossValue < minValue)
            {
                crossValue = minValue;
            }
        }

        getAxisFormatter().setCrossAt(crossValue);

        return crossValue;
    }

    public final void adjustAutoUnits()
    {
        // When both units are automatic, they reset to 1: the major unit at the axis base scale
        // and the minor unit at scale 1. The automatic flags are set again after the unit setters.
        if (getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit())
        {
            getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
            getAxisFormatter().setMinorUnitScale(1);
            getAxisFormatter().setMajorUnit(1.0);
            getAxisFormatter().setMinorUnit(1.0);
            getAxisFormatter().setAutomaticMajorUnit(true);
            getAxisFormatter().setAutomaticMinorUnit(true);
        }

        if (!getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit())
        {
            // A fixed major unit with an automatic minor unit gives a minor unit of half the major
            // one, or 1 when that half converts to zero. For example, a major unit of 4 gives 2,
            // and the minor unit takes the major unit's scale.
            getAxisFormatter().setMinorUnit(!(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) == 0) ? ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) : 1.0d);
            getAxisFormatter().setAutomaticMinorUnit(true);
            getAxisFormatter().setMinorUnitScale(getAxisFormatter().getMajorUnitScale());
        }
    }

    protected final void updateAutoScale(ShapeContext scaleSize)
    {
        int numberOfPoints = ChartContext.maxCategoryCount(seriesList);

        List<CategoryEntry> categories;
        // Axis index 0 reads the primary categories; any other index reads the secondary ones.
        categories = getAxisFormatter().getAxisIndex() == 0 ? getAxisFormatter().getChartContext().getCategories2() : getAxisFormatter().getChartContext().getSecondaryCategories2();
        boolean bldNumericCategories = categories.size() == 0;
        List<Integer> values = new List<Integer>();
        for (int i = 0; i < categories.size(); i++)
        {
            CategoryEntry category = categories.get_Item(i);
            // A category whose value reads "#N/A" is removed from the returned list itself, and i
            // is stepped back so that the next entry is not skipped.
            if (category.getValue() != null && StringExtensions.equals(category.getValue().toString(), "#N/A"))
            {
                categories.removeAt(i);
                i--;
            }
            else
            {
                int value = ChartAxisScaler.convertToInt(category.getValue(), false);
                // Only non-negative converted values are collected. A category that is marked
                // missing is simply skipped.
                if (value >= 0)
                {
                    values.addItem(value);
                }
                else if (!category.isMissing())
                {
                    // A single non-missing category that does not convert to a non-negative value
                    // drops all collected values. The axis then falls back to the numeric
                    // categories built below.
                    bldNumericCategories = true;
                    values.clear();
                    categories.clear();
                    break;
                }
            }
        }
        if (bldNumericCategories)
        {
            // The numeric categories are 1 up to the largest point count of any series, each with
            // no label and its own index as value.
            for (int i2 = 1; i2 <= numberOfPoints; i2++)
            {
                categories.addItem(new CategoryEntry(null, Integer.valueOf(i2)));
                values.addItem(i2);
            }
        }
        List<Integer> sortedValues = new List<Integer>(values);
        sortedValues.sort();
        // A sorted copy supplies the extremes: the largest value becomes the automatic maximum and
        // the smallest the automatic minimum. Values set by the user stay as they are.
        if (getAxisFormatter().getAxis().isAutomaticMaxValue())
        {
            getAxisFormatter().setMaxValue(sortedValues.get_Item(sortedValues.size() - 1).intValue());
        }
        if (getAxisFormatter().getAxis().isAutomaticMinValue())
        {
            getAxisFormatter().setMinValue(sortedValues.get_Item(0).intValue());
        }
        if (getAxisFormatter().getAxis().isDateAxis())
        {
            ChartSeriesView series = seriesList.get_Item(0);
            DateTime minDate = AxisLabelFormatter.toDateTime(getAxisFormatter().getMinValue(), false).getDate();
            // The average spacing in days is the whole-day span between the minimum and maximum
            // dates, divided by the number of points of the first series minus one. For example, a
            // 730-day span over 3 points gives 365 and selects scale 3. A spacing of 30 or more
            // selects scale 2, and a smaller spacing keeps the base scale unchanged.
            double interval = ((float) DateTime.subtract(AxisLabelFormatter.toDateTime(getAxisFormatter().getMaxValue(), false).getDate(), minDate).getTotalDays()) / (series.getPoints().size() - 1);
            if (interval >= 365.0d)
            {
                getAxisFormatter().getAxis().setBaseUnitScale(3);
            }
            else if (interval >= 30.0d)
            {
                getAxisFormatter().getAxis().setBaseUnitScale(2);
            }
        }
    }

    protected abstract ShapeContext addUnit(ShapeContext sizeF, int scale);

    /**
     * The array carries the current scale in and out, so the caller sees the scale after each
     * advance. At scale 1 the major unit goes 1, 2, 7 and then becomes 1 at scale 2. At scale 2 it
     * goes 1, 2, 3 and then becomes 1 at scale 3. At scale 3 it grows by one on each call.
     */
    protected final void advanceUnit(int[] prevBaseUnitScale)
    {
        switch (prevBaseUnitScale[0])
        {
            case 1:
                if (getAxisFormatter().getMajorUnit() == 1.0)
                {
                    getAxisFormatter().setMajorUnit(2.0);
                }
                else if (getAxisFormatter().getMajorUnit() == 2.0)
                {
                    getAxisFormatter().setMajorUnit(7.0);
                }
                else
                {
                    // The minor scale moves together with the major scale, so minor ticks are
                    // never finer than the new base.
                    getAxisFormatter().setMajorUnit(1.0);
                    prevBaseUnitScale[0] = 2;
                    getAxisFormatter().setMajorUnitScale(2);
                    getAxisFormatter().setMinorUnitScale(2);
                }
                break;
            case 2:
                if (getAxisFormatter().getMajorUnit() == 1.0)
                {
                    getAxisFormatter().setMajorUnit(2.0);
                }
                else if (getAxisFormatter().getMajorUnit() == 2.0)
                {
                    getAxisFormatter().setMajorUnit(3.0);
                }
                else
                {
                    getAxisFormatter().setMajorUnit(1.0);
                    prevBaseUnitScale[0] = 3;
                    getAxisFormatter().setMajorUnitScale(3);
                    getAxisFormatter().setMinorUnitScale(3);
                }
                break;
            case 3:
                getAxisFormatter().setMajorUnit(getAxisFormatter().getMajorUnit() + 1.0);
                break;
            default:
                break;
        }
        // The unit is marked automatic after each advance, whatever branch ran.
        getAxisFormatter().setAutomaticMajorUnit(true);
    }

    protected final void setDefaultUnits(int diffDate)
    {
        // diffDate is the span being shown, counted in base units. At base scale 1 it is bucketed:
        // up to 2 gives a major unit equal to the span, up to 7 gives 7, and up to 14 gives 14
        // with a minor unit of 7. Up to 30 gives 1 at scale 2, up to 360 gives whole 30-unit
        // blocks at scale 2, and anything longer moves to scale 3.
        if (getAxisFormatter().getAxis().getBaseUnitScale() == 1)
        {
            if (diffDate <= 2)
            {
                getAxisFormatter().setMajorUnit(diffDate);
                getAxisFormatter().setMinorUnit(1.0);
                getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                getAxisFormatter().setMinorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
            }
            else if (diffDate > 2 && diffDate <= 7)
            {
                getAxisFormatter().setMajorUnit(7.0);
                getAxisFormatter().setMinorUnit(1.0);
                getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                getAxisFormatter().setMinorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
            }
            else if (diffDate > 7 && diffDate <= 14)
            {
                getAxisFormatter().setMajorUnit(14.0);
                getAxisFormatter().setMinorUnit(7.0);
                getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                getAxisFormatter().setMinorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
            }
            else if (diffDate > 14 && diffDate <= 30)
            {
                getAxisFormatter().setMajorUnit(1.0);
                getAxisFormatter().setMinorUnit(1.0);
                getAxisFormatter().setMajorUnitScale(2);
                getAxisFormatter().setMinorUnitScale(2);
            }
            else if (diffDate > 30 && diffDate <= 360)
            {
                getAxisFormatter().setMajorUnit(IndexMath.ceiling(diffDate / 30.0f));
                getAxisFormatter().setMinorUnit(!(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) == 0) ? ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) : 1.0d);
                getAxisFormatter().setMajorUnitScale(2);
                getAxisFormatter().setMinorUnitScale(2);
            }
            else
            {
                // The span is divided by 360 and rounded up. For example, 1440 gives a major unit
                // of 4 and a minor unit of 2, while 800 gives 3.
                getAxisFormatter().setMajorUnit(diffDate % 360 == 0 ? diffDate / 360 : (diffDate / 360) + 1);
                getAxisFormatter().setMinorUnit(!(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) == 0) ? ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) : 1.0d);
                getAxisFormatter().setMajorUnitScale(3);
                getAxisFormatter().setMinorUnitScale(3);
            }
        }
        else if (getAxisFormatter().getAxis().getBaseUnitScale() == 2)
        {
            // At the other base scales the major unit is the whole span, and the minor unit is
            // half of it, or 1 when that half converts to zero.
            getAxisFormatter().setMajorUnit(diffDate);
            getAxisFormatter().setMinorUnit(!(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) == 0) ? ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) : 1.0d);
            getAxisFormatter().setMajorUnitScale(2);
            getAxisFormatter().setMinorUnitScale(2);
        }
        else
        {
            getAxisFormatter().setMajorUnit(diffDate);
            getAxisFormatter().setMinorUnit(!(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) == 0) ? ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0d), 14) : 1.0d);
            getAxisFormatter().setMajorUnitScale(3);
            getAxisFormatter().setMinorUnitScale(3);
        }
        getAxisFormatter().setAutomaticMajorUnit(true);
        getAxisFormatter().setAutomaticMinorUnit(true);
    }

    /**
     * The minor unit is kept as set, and a major unit is chosen for the span diffDate. Wherever
     * the code compares the two, the major unit is raised to at least the minor unit. For example,
     * at base scale 1 a span of 5 with a minor unit of 10 gives 7, which is then raised to 10.
     */
    protected final void adjustMinorUnits(int diffDate)
    {
        if (getAxisFormatter().getAxis().getBaseUnitScale() == 1)
        {
            if (diffDate <= 2)
            {
                // When the minor scale is coarser than the base scale, the major unit simply
                // copies the minor unit and its scale.
                if (getAxisFormatter().getMinorUnitScale() > getAxisFormatter().getAxis().getBaseUnitScale())
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getMinorUnitScale());
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                }
                else
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                    getAxisFormatter().setMajorUnit(diffDate);
                    if (getAxisFormatter().getMajorUnit() < getAxisFormatter().getMinorUnit())
                    {
                        getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    }
                }
            }
            else if (diffDate > 2 && diffDate <= 7)
            {
                if (getAxisFormatter().getMinorUnitScale() > getAxisFormatter().getAxis().getBaseUnitScale())
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getMinorUnitScale());
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                }
                else
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                    getAxisFormatter().setMajorUnit(7.0);
                    if (getAxisFormatter().getMajorUnit() < getAxisFormatter().getMinorUnit())
                    {
                        getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    }
                }
            }
            else if (diffDate > 7 && diffDate <= 30)
            {
                if (getAxisFormatter().getMinorUnitScale() == 3)
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getMinorUnitScale());
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                }
                else
                {
                    getAxisFormatter().setMajorUnitScale(2);
                    getAxisFormatter().setMajorUnit(1.0);
                    if (getAxisFormatter().getMajorUnit() < getAxisFormatter().getMinorUnit() && getAxisFormatter().getMinorUnitScale() == 2)
                    {
                        getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    }
                }
            }
            else if (diffDate > 30 && diffDate <= 360)
            {
                if (getAxisFormatter().getMinorUnitScale() == 3)
                {
                    getAxisFormatter().setMajorUnitScale(getAxisFormatter().getMinorUnitScale());
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                }
                else
                {
                    getAxisFormatter().setMajorUnitScale(2);
                    // The span is rounded up to whole blocks of 30. When that exceeds 2, the axis
                    // steps once per unit at scale 3 instead. For example, 200 gives 7 blocks, so
                    // the major unit becomes 1 at scale 3.
                    getAxisFormatter().setMajorUnit(diffDate % 30 == 0 ? diffDate / 30 : (diffDate / 30) + 1);
                    if (getAxisFormatter().getMajorUnit() > 2.0)
                    {
                        getAxisFormatter().setMajorUnitScale(3);
                        getAxisFormatter().setMajorUnit(1.0);
                    }
                    if (getAxisFormatter().getMajorUnit() < getAxisFormatter().getMinorUnit() && getAxisFormatter().getMinorUnitScale() == 2)
                    {
                        getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    }
                }
            }
            else
            {
                getAxisFormatter().setMajorUnit(diffDate % 360 == 0 ? diffDate / 360 : (diffDate / 360) + 1);
                getAxisFormatter().setMajorUnitScale(3);
                if (getAxisFormatter().getMajorUnit() < getAxisFormatter().getMinorUnit() && getAxisFormatter().getMinorUnitScale() == 3)
                {
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                }
            }
        }
        else if (getAxisFormatter().getAxis().getBaseUnitScale() == 2)
        {
            if (diffDate < 12)
            {
                if (getAxisFormatter().getMinorUnitScale() == 2)
                {
                    if (getAxisFormatter().getMinorUnit() <= diffDate)
                    {
                        getAxisFormatter().setMajorUnit(diffDate);
                        getAxisFormatter().setMajorUnitScale(2);
                    }
                    else
                    {
                        getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                        getAxisFormatter().setMajorUnitScale(2);
                    }
                }
                else
                {
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    getAxisFormatter().setMajorUnitScale(3);
                }
            }
            else
            {
                // For a span of 12 or more at base scale 2, the span is divided by 12 and rounded
                // up. For example, 30 gives 3, and the major unit is then that value or the minor
                // unit, whichever is larger, at scale 3.
                int tmpMajorUnit = diffDate % 12 == 0 ? diffDate / 12 : (diffDate / 12) + 1;

                if (getAxisFormatter().getMinorUnitScale() == 2)
                {
                    getAxisFormatter().setMajorUnit(tmpMajorUnit);
                    getAxisFormatter().setMajorUnitScale(3);
                }
                else if (getAxisFormatter().getMinorUnit() <= tmpMajorUnit)
                {
                    getAxisFormatter().setMajorUnit(tmpMajorUnit);
                    getAxisFormatter().setMajorUnitScale(3);
                }
                else
                {
                    getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
                    getAxisFormatter().setMajorUnitScale(3);
                }
            }
        }
        else
        {
            // At any other base scale the major unit is the span, or the minor unit if that is
            // larger, and always at scale 3.
            if (getAxisFormatter().getMinorUnit() <= diffDate)
            {
                getAxisFormatter().setMajorUnit(diffDate);
            }
            else
            {
                getAxisFormatter().setMajorUnit(getAxisFormatter().getMinorUnit());
            }
            getAxisFormatter().setMajorUnitScale(3);
        }
        getAxisFormatter().setAutomaticMajorUnit(true);
    }

    static double toNumber(Object value)
    {
        // NaN is the result for null, for an empty or unparsable string, and for any value whose
        // conversion throws a RuntimeException.
        double result = Double.NaN;
        if (value == null)
        {
            return result;
        }
        if (ValueConverter.isInstanceOf(value, String.class))
        {
            String str = value.toString();

            if (!"".equals(str))
            {
                double val;
                double[] outDouble = new double[] { 0.0 };
                // Strings are parsed with the invariant culture, so the result does not depend on
                // the machine's locale.
                boolean parsed = FloatUtil.tryParse(str, 111, CultureInfo.getInvariant(), outDouble);
                val = outDouble[0];

                if (parsed)
                {
                    return val;
                }
            }
            return result;
        }
        else if (ValueConverter.isInstanceOf(value, Double.class) || ValueConverter.isInstanceOf(value, Integer.class) || ValueConverter.isInstanceOf(value, Boolean.class))
        {
            return ConvertHelper.toDouble(value);
        }
        else if (ValueConverter.isInstanceOf(value, DateTime.class))
        {
            // For a DateTime only the date part counts, so a time of day never adds a fraction.
            return ChartValueUtils.toOADate(ValueConverter.castNonNull(value, DateTime.class).getDate().getDate(), false);
        }
        try
        {
            // Any other type is passed to ConvertHelper.parse. Its runtime failures are swallowed,
            // and the method returns NaN instead.
            return ConvertHelper.parse(value);
        }
        catch (RuntimeException ex)
        {
            ValueHelper.swallow(ex);
        }
        return result;
    }

    @Override
    public List<Float> getTickPositions()
    {
        List<Float> positions = new List<Float>();
        int numberOfIntervals = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());

        // The interval width is the width divided by the interval count, which getIntervalCount
        // keeps at least 1.
        double majorUnitSize = (double) getWidth() / numberOfIntervals;
        float axisLen = isVertical() ? getHeight() : getWidth();
        float x = this.getAxisFormatter().getAxis().isPlotOrderReversed() ? axisLen : 0.0f;
        float y = getAxisFormatter().getAxis().isPlotOrderReversed() ? axisLen : 0.0f;

        for (int i = 0; i < labels.size(); i++)
        {
            TextAxisLabel l = labels.get_Item(i);
            int index = ConvertHelper.toInt32(l.getAxisObject());
            if(getAxisFormatter().getAxis().isPlotOrderReversed())
            {
                // Each label's position is the previous position moved by the previous label's
                // interval. The first position is therefore 0, or the axis length when reversed.
                // For example, with an interval width of 10 and a distance of 2 from each tick to
                // the next, the positions run 0, 20, 40.
                y -= x;
            }
            else
            {
                y += x;
            }

            // x holds the width from this label's tick to its next major tick, and the following
            // label uses it.
            x = (float)(majorUnitSize * AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), index, false), index, false));

            positions.addItem(y);
        }

        return positions;
    }

    @Override
    public List<Float> getMinorTickPositions()
    {
        List<Float> posList = new List<Float>();

        int numberOfIntervals = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
        float axisLen = isVertical() ? getHeight() : getWidth();
        double minorUnitSize = (double) axisLen / numberOfIntervals;

        float minorTickPos;

        if (getAxisFormatter().getAxis().isPlotOrderReversed())
        {
            minorTickPos = axisLen;
        }
        else
        {
            minorTickPos = 0;
        }

        int minorRulerValue = ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14);
        // majorRulerValue is the first major tick after the minimum, the next one that minor ticks
        // must avoid.
        int majorRulerValue = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), ValueConverter.toInt32(getAxisFormatter().getMinValue(), 14), false);
		float value;

        do
        {
            // Minor ticks that coincide with a major tick are skipped
            boolean crossOtherValues = true;
            int movingMinorRulerValue        = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMinorUnitScale(),        ValueConverter.toInt32(getAxisFormatter().getMinorUnit(), 14), minorRulerValue, false);

            // A minor tick that lands on a major tick is not emitted, and the major marker moves
            // on to the next major tick.
            if (movingMinorRulerValue == majorRulerValue)
            {
                crossOtherValues = false;
                majorRulerValue = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), majorRulerValue , false);
            }

            // If a minor step jumped past the major marker, the marker is advanced so that later
            // minor ticks are compared with the right major tick.
            if (movingMinorRulerValue >= majorRulerValue)
            {
                majorRulerValue = AxisLabelFormatter.nextTickValue(getAxisFormatter().getAxis().getBaseUnitScale(), getAxisFormatter().getMajorUnitScale(), ValueConverter.toInt32(getAxisFormatter().getMajorUnit(), 14), majorRulerValue , false);
            }

            // The step is the distance between the previous and current minor values, in base
            // units, times the width of one interval. The position accumulates these steps from
            // the start end of the axis.
            value = (float) (minorUnitSize * AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), movingMinorRulerValue, minorRulerValue, false));
            minorRulerValue = movingMinorRulerValue;
            if (getAxisFormatter().getAxis().isPlotOrderReversed())
            {
                minorTickPos -= value;
            }
            else
            {
                minorTickPos += value;
            }

            // Only positions inside the axis from 0 to axisLen are kept. The first step that
            // leaves this range ends the loop without adding a point.
            if (crossOtherValues == true && minorTickPos >= 0.0f && minorTickPos <= axisLen)
            {
                posList.addItem(minorTickPos);
            }

        }
        while (minorTickPos >= 0.0f && minorTickPos <= axisLen);

        return posList;
    }

    @Override
    protected void syncAxisSettings()
    {
        // The working units and scales chosen during layout are written back to the axis, so the
        // axis reports what was drawn.
        getAxisFormatter().getAxis().setMajorUnit(getAxisFormatter().getMajorUnit());
        getAxisFormatter().getAxis().setMinorUnit(getAxisFormatter().getMinorUnit());
        getAxisFormatter().getAxis().setMajorUnitScale(getAxisFormatter().getMajorUnitScale());
        getAxisFormatter().getAxis().setMinorUnitScale(getAxisFormatter().getMinorUnitScale());
    }
}

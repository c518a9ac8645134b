package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IndexMath;

/**
 * Represents an axis of a chart measures and draw a axis in the graphical representation of the chart.
 */
abstract class AxisLayout extends ChartElement {
    

    /**
     * Labels of the axes.
     */
    List<TextAxisLabel> labels = new List<TextAxisLabel>();

    /**
     * Series.
     */
    List<ChartSeriesView> seriesList = new List<ChartSeriesView>();

    /**
     * Fallback size of 1000 by 1000.
     */
    protected ShapeContext defaultSize = new ShapeContext(1000f, 1000f);

    float leftOffset = 0;

    float topOffset = 0;

    private AxisLayout parentAxis;

    /**
     * Axis model.
     */
    private AxisFormatter axisModel;

    private int labelAlignment;

    protected double crossValue = 0;

    /**
     * How far the labels reach past the start and the end of the axis.
     */
    protected float startMargin;

    protected float endMargin;

    private ShapeContext labelBounds = new ShapeContext(0f, 0f);

    private Dictionary<String, ShapeContext> extentCache =
            new Dictionary<String, ShapeContext>();

    protected AxisLayout(AxisFormatter axis)
    {
        axisModel = axis;
        // Tick label position 3, or an axis that is not visible, hides this layout from
        // construction on.
        if (getAxisFormatter().getAxis().getTickLabelPosition() == 3 || !getAxisFormatter().getAxis().isVisible()) {
            setVisible(false);
        }
    }

    /**
     * Axis model.
     */
    final AxisFormatter getAxisFormatter()
    {
        return axisModel;
    }

    protected final TextAxisLabel addLabel(Object label)
    {
        TextAxisLabel lblItem = new TextAxisLabel(label, this);
        labels.addItem(lblItem);
        addChild(lblItem);
        return lblItem;
    }
    
    protected final void removeLabel(TextAxisLabel item)
    {
        labels.removeItem(item);
        removeChild(item);
    }
    
    protected final boolean prepareLayout(ShapeContext desiredSize)
    {
        if (desiredSize.getWidth() == 0 || desiredSize.getHeight() == 0)
        {
            return false;
        }
        
        // Copied so that the cached extent is never changed through this reference.
        ShapeContext extents = measureText("0").copy();
        
        // For any rotation other than 0, width and height swap. For example, a "0" measuring 6 by
        // 12 at 90 degrees needs at least 12 wide and 6 high.
        float minWidth = (getAxisFormatter().getRotationAngle2() == 0) ? extents.getWidth() : extents.getHeight();
        float minHeight = (getAxisFormatter().getRotationAngle2() == 0) ? extents.getHeight() : extents.getWidth();
        
        if (desiredSize.getHeight() < minHeight || desiredSize.getWidth() < minWidth)
        {
            return false;
        }

        return true;
    }

    @Override
    protected void copyStateFrom(ShapeContext targetSize) {
    }

    /**
     * Scales the two font metric values of the label text by the font size and sums them.
     */
    protected final float getTotalSpacing() {
        float spacing = 0;
        int left = getAxisFormatter().getChartTextLayout().getFamily().getEmHeight(0);
        int right = getAxisFormatter().getChartTextLayout().getFamily().getCellAscent(0);
        // Worked example: font size 10, ascent 1600, descent 400 and 2000 units per em give 8 + 2
        // = 10.
        spacing = (getAxisFormatter().getChartTextLayout().getSize() * right) / left;
        right = getAxisFormatter().getChartTextLayout().getFamily().getCellDescent(0);
        spacing += (getAxisFormatter().getChartTextLayout().getSize() * right) / left;
        return spacing;
    }

    final int getPosition()
    {
        return getAxisFormatter().getAxis().getPosition();
    }

    /**
     * True for an axis on the left (1) or right (2) of the plot area.
     */
    final boolean isVertical()
    {
        int position = getPosition();
        return position == 1 || position == 2;
    }

    /**
     * Length of the axis: the height of a vertical axis, the width of a horizontal one.
     */
    final float getAxisLength()
    {
        return isVertical() ? getHeight() : getWidth();
    }

    final boolean isCategoryAxis()
    {
        // Decided by the runtime class alone. Bar, radar, column and line layouts count as
        // category axes.
        return ValueConverter.isInstanceOf(this, ChartBarLayout.class) || ValueConverter.isInstanceOf(this, RadarAxisLayout.class) ||
                ValueConverter.isInstanceOf(this, ColumnAxisLayout.class) || ValueConverter.isInstanceOf(this, LineAxisLayout.class);
    }

    String getNumberFormat3()
    {
        return getAxisFormatter().getAxis().getNumberFormat();
    }

    protected final void getSortedTree()
    {
        // Values 0 and 1 read the parent axis without a null check, so a parent must be set for
        // them. Values outside 0 to 3 leave the alignment unchanged. Only value 2 calls
        // applyTickLabels.
        switch (getAxisFormatter().getAxis().getTickLabelPosition())
        {
            case 0:
                labelAlignment = isCategoryAxis() ? 2 : 3;
                if (getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
                {
                    labelAlignment = isCategoryAxis() ? 1 : 0;
                }

                break;
            case 1:
                labelAlignment = isCategoryAxis() ? 1 : 0;
                if (getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
                {
                    labelAlignment = isCategoryAxis() ? 2 : 3;
                }

                break;
            case 2:
                if (getParent2() == null)
                {
                    labelAlignment = 1;
                }
                else if (getParent2().getAxisFormatter().getAxis().getCrossType() == 0)
                {
                    if (getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
                    {
                        labelAlignment = isCategoryAxis() ? 2 : 3;
                    }
                    else
                    {
                        labelAlignment = isCategoryAxis() ? 1 : 0;
                    }
                }
                else if (getParent2().getAxisFormatter().getAxis().getCrossType() == 1)
                {
                    if (getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
                    {
                        labelAlignment = isCategoryAxis() ? 1 : 0;
                    }
                    else
                    {
                        labelAlignment = isCategoryAxis() ? 2 : 3;
                    }
                }
                else
                {
                    labelAlignment = isCategoryAxis() ? 1 : 0;
                }

                applyTickLabels();
                break;
            case 3:
                labelAlignment = isCategoryAxis() ? 1 : 0;
                break;
        }
    }

    /**
     * Adjusts the label alignment to where the other axis crosses: a category axis checks the
     * crossing against the value range of the other axis, a value axis against its categories.
     */
    protected void applyTickLabels()
    {
        // Without a crossing axis there is nothing to adjust to.
        if (getParent2() == null)
        {
            return;
        }
        if (isCategoryAxis())
        {
            getLevel();
        }
        else
        {
            adjustCrossingForValue();
        }
    }

    protected final void getLevel()
    {
        if (getParent2() == null)
        {
            return;
        }

        // Needs at least one series. A first series of type 77 fixes the alignment at 2 regardless
        // of crossing.
        if (seriesList.get_Item(0).getSeries().getType() == 77)
        {
            labelAlignment = 2;
            return;
        }

        // Always false, so the second branch runs only for cross type 2.
        boolean findParent = false;
        if (getParent2().getAxisFormatter().getAxis().getCrossType() == 0)
        {
            getParent2().crossValue = 0;
        }
        else if (getParent2().getAxisFormatter().getAxis().getCrossType() == 2 ||
                findParent)
        {
            double min = getParent2().getAxisFormatter().getMinValue();
            // The alignment changes only when the parent's cross value is at or below its minimum.
            if (getParent2().crossValue <= min)
            {
                if (!getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
                {
                    labelAlignment = 1;
                }
                else
                {
                    labelAlignment = 2;
                }
            }
        }
    }

    protected final void adjustCrossingForValue()
    {
        boolean isAutoZeroCross = false;
        // For cross type 0, the crossing point is set to 0 on a value axis and to the axis minimum
        // otherwise. It is then handled like cross type 2.
        if (getParent2().getAxisFormatter().getAxis().getCrossType() == 0)
        {
            if (ValueConverter.isInstanceOf(getParent2(), ValueAxisBase.class))
            {
                getParent2().crossValue = 0;
            }
            else
            {
                getParent2().crossValue = getParent2().getAxisFormatter().getMinValue();
            }

            isAutoZeroCross = true;
        }

        if (getParent2().getAxisFormatter().getAxis().getCrossType() == 2 ||
                isAutoZeroCross)
        {
            // Example: 3 categories plus one for crossing between categories or a data table gives
            // 4. A result of 1 or fewer becomes 2.
            int categories = ChartContext.maxCategoryCount(seriesList);
            if (getParent2().getAxisFormatter().isCrossBetweenCategories() || getParent2().getAxisFormatter().getChartContext().getChart().hasDataTable())
            {
                categories++;
            }

            int catLevel = 1;
            if (categories <= catLevel)
            {
                categories = 2;
            }

            double pos = getParent2().crossValue;
            if (getParent2().getAxisFormatter().getAxis().getCrossType() == 1)
            {
                pos = categories;
            }

            // The position is clamped to the range 1 to categories. The alignment changes only
            // when it lands on 1: it becomes 0, or 3 when plot order is reversed.
            if (pos > categories)
            {
                pos = categories;
            }
            else if (pos < catLevel)
            {
                pos = catLevel;
            }

            if (!getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
            {
                if (pos == catLevel)
                {
                    labelAlignment = 0;
                }
            }
            else
            {
                if (pos == catLevel)
                {
                    labelAlignment = 3;
                }
            }
        }
    }

    /**
     * Get rotation value.
     */
    protected final float getRotationOffset()
    {
        // Example: a 45-degree rotation and a label height of 20 give |0.5 × 10| = 5.
        return IndexMath.abs(((float) getAxisFormatter().getRotationAngle2() / 90) * ((float) getAxisFormatter().computeLabelBounds().getHeight() / 2));
    }

    final AxisLayout getParent2()
    {
        return parentAxis;
    }

    final void setCrossAxis(AxisLayout value)
    {
        parentAxis = value;
    }

    /**
     * The crossing axis, the one this axis' tick labels and grid lines face: its extent bounds
     * this axis' grid lines, and its {@link #getOffset()} tells where along it this axis sits.
     * Null while the axis has no crossing partner.
     */
    final AxisLayout getTickLabels()
    {
        return getParent2();
    }

    /**
     * Where the crossing axis meets this one, measured along this axis (0 at its start, its full
     * extent at its end): the position of its cross value.
     */
    final float getOffset()
    {
        return getCrossPosition();
    }

    /**
     * Creates the labels for the reserved size, measures them and sets the size and margins of
     * the axis.
     */
    protected abstract void layout(ShapeContext reservedSize);

    /**
     * Clears the state of an earlier layout before a new one.
     */
    protected abstract void prepareLayout();

    /**
     * Places every label along the axis once the axis has its final size.
     */
    protected abstract void positionLabels(ShapeContext reservedSize);

    /**
     * Builds the tick labels and thins them out until they fit the reserved size.
     */
    protected abstract void layoutTicks(ShapeContext reservedSize);

    /**
     * Sets startMargin and endMargin to how far the first and last labels reach past the ends of
     * the axis.
     */
    protected abstract void computeMargins(ShapeContext reservedSize);

    /**
     * Copies the units worked out by the layout back to the axis. Only axes that change their
     * units while laying out override it.
     */
    protected void syncAxisSettings()
    {
    }

    @Override
    protected void measureContent(ShapeContext availableSize)
    {
        prepareLayout();
        layout(availableSize);
    }

    @Override
    protected void arrangeContent(ShapeContext arrangeBounds)
    {
        positionLabels(arrangeBounds);
    }

    /**
     * Starts a new layout: removes the labels and child elements of the previous one.
     */
    protected final void beginLayout()
    {
        labels.clear();
        clearChildren();
    }

    /**
     * Resets the margins and the measured label size.
     */
    protected final void resetLayout()
    {
        startMargin = 0;
        endMargin = 0;
        labelBounds = new ShapeContext(0f, 0f);
    }

    /**
     * Size of the label area found by the last layout.
     */
    protected final ShapeContext getLayoutBounds()
    {
        return labelBounds;
    }

    /**
     * Keeps the measured size of the labels.
     */
    protected final void applyLayoutSize(ShapeContext size)
    {
        labelBounds = size.copy();
    }

    /**
     * Sets the width the axis needs: its own width and that of its label area.
     */
    protected final void setRequiredWidth(float value)
    {
        setWidth(value);
        labelBounds = new ShapeContext(value, labelBounds.getHeight());
    }

    /**
     * Sets the height the labels need.
     */
    protected final void setRequiredHeight(float value)
    {
        labelBounds = new ShapeContext(labelBounds.getWidth(), value);
    }

    /**
     * Sets the height the axis may take.
     */
    protected final void setAvailableHeight(float value)
    {
        setHeight(value);
    }

    /**
     * Extent of the axis across its length: the width of a vertical axis, the height of a
     * horizontal one.
     */
    protected final float getAreaWidth()
    {
        return isVertical() ? getWidth() : getHeight();
    }

    /**
     * Side of the axis line the labels sit on: 1 when the alignment puts them before the line
     * (alignment 0 or 1), so they are aligned to the far edge of the area, otherwise 0.
     */
    protected final int getLabelSide()
    {
        return (labelAlignment == 0 || labelAlignment == 1) ? 1 : 0;
    }

    /**
     * Half the height of a label line, the overhang of a rotated label past its anchor.
     */
    protected final float getLabelGap()
    {
        return getAxisFormatter().computeLabelBounds().getHeight() / 2.0f;
    }

    /**
     * Extent of the labels across the axis.
     */
    public float getLabelWidth()
    {
        return isVertical() ? getLabelSize().getWidth() : getLabelSize().getHeight();
    }

    public abstract double getCrossValue();

    /**
     * Size of the label area of the axis.
     */
    public abstract ShapeContext getLabelSize();

    protected final ShapeContext getLeftLabelBounds()
    {
        // A hidden axis keeps its width but takes no height.
        if (!isVisible2())
        {
            return new ShapeContext(getWidth(), 0);
        }
        else if (getAxisFormatter().getAxis().getTickLabelPosition() == 2 && getParent2() != null)
        {
            float maxY = getParent2().getHeight();
            float parentWidth = getParent2().getLabelWidth();
            if (!getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
            {
                if (getAxisFormatter().getAxis().getPosition() == 0)
                {
                    // Example: a parent label width of 30, height 50 and a parent height of 60
                    // give an overlap of 20.
                    float bottomOverLap = parentWidth + getHeight() - maxY;
                    if (bottomOverLap > 0)
                    {
                        return new ShapeContext(getWidth(), bottomOverLap);
                    }
                    else
                    {
                        return new ShapeContext(getWidth(), 0);
                    }
                }
                else
                {
                    float topOverlap = parentWidth - getHeight();
                    if (topOverlap < 0)
                    {
                        return new ShapeContext(getWidth(), topOverlap * -1);
                    }
                    else
                    {
                        return new ShapeContext(getWidth(), 0);
                    }
                }
            }
            else if (getAxisFormatter().getAxis().getPosition() == 3)
            {
                float topOverlap = parentWidth - getHeight();
                if (topOverlap < 0)
                {
                    return new ShapeContext(getWidth(), -topOverlap);
                }
                else
                {
                    return new ShapeContext(getWidth(), 0);
                }
            }
        }
        // A reversed parent with a position other than 3 falls through to the full width and
        // height.
        return new ShapeContext(getWidth(), getHeight());
    }

    
    protected final ShapeContext getRightLabelBounds()
    {
        if (!isVisible2())
        {
            // A hidden axis keeps its height but takes no width.
            return new ShapeContext(0, getHeight());
        }
        else if (getParent2() == null)
        {
            return new ShapeContext(getWidth(), getHeight());
        }
        else if (seriesList.get_Item(0).getSeries().getType() == 77)
        {
            return new ShapeContext(getWidth(), getHeight());
        }
        else if (getAxisFormatter().getAxis().getTickLabelPosition() == 2)
        {
            float maxWidth = getParent2().getWidth();
            float parentHeight = getParent2().getLabelWidth();

            if (getParent2().getAxisFormatter().getAxis().isPlotOrderReversed())
            {
                if (getAxisFormatter().getAxis().getPosition() == 2)
                {
                    // Example: a parent label width of 30, width 50 and a parent width of 60 give
                    // (20, height).
                    float rightOverlap = parentHeight + getWidth();
                    if (rightOverlap <= maxWidth)
                    {
                        return new ShapeContext(0, getHeight());
                    }
                    else
                    {
                        return new ShapeContext(rightOverlap - maxWidth, getHeight());
                    }
                }
            }
            else if (getAxisFormatter().getAxis().getPosition() == 1)
            {
                float rightOverlap = parentHeight - getWidth();
                if (rightOverlap >= 0)
                {
                    return new ShapeContext(0, getHeight());
                }
                else
                {
                    return new ShapeContext(-rightOverlap, getHeight());
                }
            }
            else if (maxWidth - parentHeight - getWidth() < 0)
            {
                return new ShapeContext(getWidth(), getHeight());
            }
        }

        return new ShapeContext(getWidth(), getHeight());
    }

    final float getLabelOffset()
    {
        if (!isVisible2())
        {
            return 0;
        }

        float tickLabelOffset = isCategoryAxis() ? (float)2.80 : 4;
        // Only the low 16 bits of the label offset are used, read as a percentage.
        double labelOffset = ((long)getAxisFormatter().getAxis().getLabelOffset()) & 0x0000FFFF;
        double offsetRatio = labelOffset / 100.0;
        // Example: label height 28 on a category axis gives 28 / 2.8 = 10. An offset of 100
        // doubles it to 20.
        float minmumCrossOffset = (float)getAxisFormatter().computeLabelBounds().getHeight() / tickLabelOffset;
        return minmumCrossOffset + (float) offsetRatio * minmumCrossOffset;
    }

    protected final void applyLabelSize(ShapeContext labelExtent)
    {
        // The step is the tick label spacing and must be positive. A zero step would never advance
        // the loop. Labels between the steps keep their previous size.
        for (int i = 0; i < labels.size(); i += getAxisFormatter().getTickLabelSpacing())
        {
            // Angles at multiples of 90, including 0, use the given extent. Other angles, and data
            // table labels of at most 2 characters, get 1000 by 1000.
            if (getAxisFormatter().getRotationAngle2() == 0 || getAxisFormatter().getRotationAngle2() % 90 == 0)
            {
                if (ValueConverter.isInstanceOf(this, DataTableInfo.class))
                {
                    if (labels.get_Item(i).getFormattedText().length() <= 2)
                    {
                        labels.get_Item(i).measure(new ShapeContext(1000f, 1000f));
                    }
                    else
                    {
                        labels.get_Item(i).measure(new ShapeContext(labelExtent.getWidth(), labelExtent.getHeight()));
                    }
                }
                else
                {
                    labels.get_Item(i).measure(new ShapeContext(labelExtent.getWidth(), labelExtent.getHeight()));
                }
            }
            else
            {
                labels.get_Item(i).measure(new ShapeContext(1000f, 1000f));
            }
        }
    }

    /**
     * Measures the labels at the given size; gives the largest width and largest height among
     * them.
     */
    protected ShapeContext measureItem(ShapeContext availableSize)
    {
        float width = 0;
        float height = 0;
        for (int i = 0; i < labels.size(); i++)
        {
            labels.get_Item(i).measure(availableSize);
            width = Math.max(width, labels.get_Item(i).getWidth());
            height = Math.max(height, labels.get_Item(i).getHeight());
        }
        return new ShapeContext(width, height);
    }

    public final int getAlignment()
    {
        return labelAlignment;
    }

    protected final ShapeContext measureText(String text)
    {
        // The cache is keyed only by the text string. A hit returns the stored object itself, so
        // callers copy it before changing it.
        if (extentCache.containsKey(text))
        {
            return extentCache.get_Item(text);
        }
        
        // A temporary label is added only to measure the text and is removed right away.
        TextAxisLabel textLabel = addLabel(text);
        FloatPoint extent1 = textLabel.measureText(new ShapeContext(500f, 500f)).copy();
        ShapeContext result = new ShapeContext(extent1.x, extent1.y);
        removeLabel(textLabel);
        extentCache.addItem(text, result.copy());
        return result;
    }

    final ShapeContext measureChar(char value)
    {
        int rAngle = getAxisFormatter().getRotationAngle2();
        // Rotation is forced to 0 so the size is unrotated, then restored. The result is not
        // cached.
        getAxisFormatter().setRotationAngle(0);
        TextAxisLabel item = addLabel(value);
        FloatPoint textSize = item.measureText(new ShapeContext(500f, 500f)).copy();
        removeLabel(item);
        getAxisFormatter().setRotationAngle(rAngle);
        return new ShapeContext(textSize.x, textSize.y);
    }

    /**
     * Positions of the visible labels along the axis.
     */
    public List<Float> getLabelPositions()
    {
        List<Float> positions = new List<Float>();
        for (int i = 0; i < labels.size(); i++)
        {
            TextAxisLabel label = labels.get_Item(i);
            if (label.isVisible2() && label.getData() instanceof Number)
            {
                positions.addItem(valueToPosition(((Number) label.getData()).doubleValue()));
            }
        }
        return positions;
    }

    public abstract List<Float> getTickPositions();

    public abstract List<Float> getMinorTickPositions();

    /**
     * Position at which the axis crosses the other axis.
     */
    public abstract float getCrossPosition();

    abstract float valueToPosition(double value);
}

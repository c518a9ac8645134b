/*
 * Lays out one series of a bar chart. Each bar's width follows its point value, and each category
 * has its own row. A label element is added for each point whose data label is shown. The
 * constructor wraps every data point in a ShapeOutlineRenderer child and, for a visible label on a
 * non-missing point, adds a ColumnLayout tied to that bar. Both measureContent and arrangeContent
 * handle the bars first and the labels after, because each label is centred on its bar's Y and
 * height, which are already set by then.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartBarLayout2 extends ChartElement {
    /**
     * Bars are kept in point order, and a bar's index in this list is the category row
     * arrangeContent places it in.
     */
    private List<ShapeOutlineRenderer> series = new List<ShapeOutlineRenderer>();
    private ChartBarLayout chart;
    private ChartSeriesView chartGroup;
    /**
     * Every entry is a ColumnLayout created in the constructor, which is what lets arrangeContent
     * cast them back.
     */
    private List<DataLabelLayout3> connectors = new List<DataLabelLayout3>();

    public ChartBarLayout2(ChartSeriesView chartGroup, AxisLayout chart) {
        this.chart = (ChartBarLayout) chart;
        this.chartGroup = chartGroup;
        Iterator iterator = chartGroup.getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint p = (DataPoint) iterator.next();
                ShapeOutlineRenderer pt = new ShapeOutlineRenderer(p);
                series.addItem(pt);
                addChild(pt);
                if (!p.isMissingValue() && p.getDataLabel() != null && p.getDataLabel().isVisible()) {
                    ColumnLayout connector = new ColumnLayout(pt);
                    connectors.addItem(connector);
                    addChild(connector);
                }
            }
        } finally {
            // Disposes the iterator only when it implements IDisposable; the same guard follows
            // every loop in this class.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected void measureContent(ShapeContext available) {
        // Starts at 0, so a negative value never becomes the maximum; values 2, 4 and 8 with 400
        // units available give widths 100, 200 and 400.
        double maxValue = 0;

        Iterator iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                ShapeOutlineRenderer pt = (ShapeOutlineRenderer) iterator.next();
                if (pt.getValue() > maxValue) {
                    maxValue = pt.getValue();
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        Iterator iterator1 = series.iterator();
        try {
            while (iterator1.hasNext()) {
                ShapeOutlineRenderer pt = (ShapeOutlineRenderer) iterator1.next();
                if (pt.getValue() <= 0) {
                    pt.setVisible(false);
                    pt.setSize(new ShapeContext(0, 0));

                }

                // Bar width is proportional to the point value relative to the largest value
                float width = (float) (pt.getValue() / maxValue * available.getWidth());
                // Thickness is the category width less half the gap-width ratio of it, clamped at
                // 0: category width 50 with gap width 150 gives 50 - 50*1.5/2 = 12.5, while gap
                // width 300 gives -25 and so 0.
                float height = Math.max(0f, chart.getCategoryWidth() - chart.getCategoryWidth() * getGapWidthRatio() / 2);

                pt.setSize(new ShapeContext(width, height));
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator1, IDisposable.class)) {
                ((IDisposable) iterator1).dispose();
            }
        }

        Iterator iterator2 = connectors.iterator();
        try {
            while (iterator2.hasNext()) {
                DataLabelLayout3 connector = (DataLabelLayout3) iterator2.next();
                // Labels are measured against their own layout area, not the space given to the
                // series.
                connector.measure(connector.getLayoutArea());
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator2, IDisposable.class)) {
                ((IDisposable) iterator2).dispose();
            }
        }
    }

    @Override
    protected void arrangeContent(ShapeContext available) {
        for (int i = 0; i < series.size(); ++i) {
            // Centres the bar across the available width: width 400 and bar width 200 give X 100.
            series.get_Item(i).setX(available.getWidth() / 2 - series.get_Item(i).getWidth() / 2);
            // Centres bar i within row i: category width 50, i = 1 and height 12.5 give 50 + 25 -
            // 6.25 = 68.75.
            series.get_Item(i).setY(i * chart.getCategoryWidth() + chart.getCategoryWidth() / 2 - series.get_Item(i)
                    .getHeight() / 2);
            series.get_Item(i).markDirty();
        }
        Iterator iterator = connectors.iterator();
        try {
            while (iterator.hasNext()) {
                ColumnLayout connector = (ColumnLayout) iterator.next();
                connector.setX(available.getWidth() / 2 - connector.getWidth() / 2);
                // Reads the target bar's Y and height, so this loop must run after the bar loop
                // above.
                connector.setY(connector.getTarget().getY() + connector.getTarget().getHeight() / 2 - connector
                        .getHeight() / 2);

                // A label wider than its bar is flagged as not fitting inside it.
                if (connector.getWidth() > connector.getTarget().getWidth()) {
                    connector.setFitsInside(false);
                }
                connector.markDirty();
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    private float getGapWidthRatio() {
        return chartGroup.getSeries().getGapWidth() / 100.0F;
    }
}

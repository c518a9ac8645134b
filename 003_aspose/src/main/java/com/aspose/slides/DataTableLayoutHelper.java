/*
 * Sizes a chart's data table and then shrinks or grows the plot area to make room for it.
 * layoutDataTable measures the table with computeDataTableHeight and stores a scale, a brush
 * height and a default style size on the builder returned by ctx.getDataTableLayout().
 * adjustDataTableRotation later reads those stored values back to resize plotArea[0] and lay out
 * the bars again, so it depends on layoutDataTable having run first. computeDataTableHeight uses
 * measureText and measureLabelBounds, which both measure with the builder's text format.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.ms.System.CharHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class DataTableLayoutHelper {
    static void layoutDataTable(ChartContext ctx) {
        // Nothing is stored when the plot bounds have no positive extent or the chart has no data
        // table, so the builder keeps its earlier values.
        if (ChartValueUtils.hasNoPositiveExtent(ctx.plotAreaFormat.scratchPoint.getBounds()) ||
                !ctx.getChart().hasDataTable())
            return;

        ChartSeriesBuilder dataTable = ctx.getDataTableLayout();
        IntSize plotAreaFormat = ChartLayoutHelper.measureDataTable(ctx).getSize();

        // h is the category row height from computeDataTableHeight, and tableHeight adds it to the
        // measured table height.
        int h = computeDataTableHeight(ctx.plotAreaFormat.scratchPoint.getBounds(), ctx);
        int tableHeight = plotAreaFormat.getHeight() + h;
        // If the table would take more than half the chart height, only the stored style height is
        // cut to 90%. For example, a measured height of 100 and h of 20 give 120; on a 200-high
        // chart 240 > 200, so the style height becomes 90, while the brush height is 108 in both
        // branches.
        if (tableHeight * 2 > ctx.getChart().getHeight()) {
            dataTable.setScale(h);
            dataTable.brushSource.setHeight(ValueConverter.toInt32(tableHeight * 0.9F, 13));
            dataTable.applyDefaultStyle(new IntSize(plotAreaFormat.getWidth(), ValueConverter.toInt32(plotAreaFormat.getHeight() * 0.9, 14)));
        } else {
            dataTable.setScale(h);
            dataTable.brushSource.setHeight(ValueConverter.toInt32(tableHeight * 0.9F, 13));
            dataTable.applyDefaultStyle(plotAreaFormat.getSize());
        }
    }
    static void adjustDataTableRotation(ChartContext ctx, Rectangle2[] plotArea) {
        byte rotationX = ctx.getChart().getRotation3D().getRotationX();
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(ctx.getChart().getType());
        boolean locationAutocalculated =
                ValueConverter.castAs(ctx.getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

        if (!ChartValueUtils.hasNoPositiveExtent(plotArea[0].getBounds()) &&
                ctx.getChart().hasDataTable()) {
            ChartSeriesBuilder dataTable = ctx.getDataTableLayout();
            IntSize size = dataTable.getDefaultStyle().getSize();
            int h = dataTable.getScale();
            int tableHeight = size.getHeight() + h;

            // For unrotated or bar charts, the plot height loses the table height when its
            // location is autocalculated or the layout target type is non-zero, and gains it
            // otherwise.
            if (rotationX <= 0 || chartTypeBar) {
                if (locationAutocalculated ||
                        ctx.getChart().getPlotArea().getLayoutTargetType() != 0) {
                    plotArea[0].setHeight(plotArea[0].getHeight() - tableHeight);
                } else {
                    plotArea[0].setHeight(plotArea[0].getHeight() + tableHeight);
                }

                Bar3DLayout.layoutBars(ctx, chartTypeBar, plotArea[0].getBounds());
            } else {
                // On rotated non-bar charts the height changes by two more units, and Y and width
                // move by the stored table width in opposite directions, keeping the right edge
                // where it was.
                if (locationAutocalculated ||
                        ctx.getChart().getPlotArea().getLayoutTargetType() != 0) {
                    plotArea[0].setHeight(plotArea[0].getHeight() - (tableHeight + 2));
                    plotArea[0].setY(plotArea[0].getY() + size.getWidth());
                    plotArea[0].setWidth(plotArea[0].getWidth() - size.getWidth());
                } else {
                    plotArea[0].setHeight(plotArea[0].getHeight() + (tableHeight + 2));
                    plotArea[0].setY(plotArea[0].getY() - size.getWidth());
                    plotArea[0].setWidth(plotArea[0].getWidth() + size.getWidth());
                }
                // Here the bars are laid out again only for autocalculated locations or layout
                // target type 1.
                if (locationAutocalculated ||
                        ctx.getChart().getPlotArea().getLayoutTargetType() == 1)
                    Bar3DLayout.layoutBars(ctx, chartTypeBar, plotArea[0].getBounds());
            }
        }
    }
    /**
     * Returns the widest scaled first-character width plus the tallest category label height. When
     * there are category levels and categories, it adds that width once per level plus each
     * level's tallest label.
     */
    private static int computeDataTableHeight(Rectangle2 plotArea, ChartContext ctx) {
        int maxCategoyTextWidth = 0;
        ChartSeriesBuilder dataTableLayout = ctx.getDataTableLayout();
        LongOption currentTextFormat = dataTableLayout.getTextBounds();
        List<CategoryEntry> categories = ctx.getCategories2();
        List<CategoryEntry>[] categoryLevels = ctx.getCategoryLevels();
        // This is the width of each category column: the plot width split over the axis labels
        // when an axis exists, and otherwise the category count.
        float maxTextWidth = ctx.getPrimaryAxis().getAxis() != null ?
                ((float) plotArea.getWidth() / ctx.getPrimaryAxis().axisLabels.size()) : categories.size();

        ShapeContext textPadding = ShapeContext.EMPTY.copy();
        Iterator<CategoryEntry> iterator = categories.iterator();
        try {
            while (iterator.hasNext()) {
                CategoryEntry cat = iterator.next();

                String formattedValue = ChartDataLabelRenderer.formatLabelValue(cat.getValue(), cat.getNumberFormat(), cat.isNumberFormatLinked());
                if (StringExtensions.isNullOrEmpty(formattedValue)) continue;

                // Only the first character of each formatted value is measured. Its width is
                // scaled by the axis scale factor over 300, so a width of 30 at scale 100 gives
                // 10.
                ShapeContext textSize = measureText(CharHelper.charToString(formattedValue.charAt(0)), dataTableLayout).copy();
                int currentTextWidth = ValueConverter.toInt32(textSize.getWidth() * ctx.getPrimaryAxis().getScaleFactor() / 300.0f, 13);

                if (currentTextWidth <= maxCategoyTextWidth) continue;

                // textPadding keeps the size of the widest first character, which is later removed
                // from both sides of each column.
                textSize.copyTo(textPadding);
                maxCategoyTextWidth = currentTextWidth;
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) ((IDisposable) iterator).dispose();
        }

        // The widest first-character width is reused here as a height.
        int categoryTextHeight = maxCategoyTextWidth;

        // Labels wrap inside the column width minus the padding on both sides, and are limited to
        // half the plot height.
        ShapeContext areaSize = new ShapeContext(maxTextWidth - textPadding.getWidth() * 2, (float) plotArea.getHeight() / 2);
        IntSize categorySize = new IntSize(0, 0);

        if (categories.size() > 0) {
            for (int i = 0; i < categories.size(); ++i) {
                CategoryEntry cat = categories.get_Item(i);
                IntSize textSize =
                        TextRenderer.measureTextLayout(ChartDataLabelRenderer.formatLabelValue(cat.getValue(), cat.getNumberFormat(),
                                cat.isNumberFormatLinked()), 0, currentTextFormat, areaSize.copy(),
                                1, 1, true).getSize();

                if (textSize.getWidth() > categorySize.getWidth()) categorySize.setWidth(textSize.getWidth());
                if (textSize.getHeight() > categorySize.getHeight()) categorySize.setHeight(textSize.getHeight());
            }
        } else {
            // No categories: measure a sample string to get the row height
            IntSize measureText = TextRenderer.measureTextInBounds("123", 0, currentTextFormat,
                    areaSize.copy(), 1,
                    1);

            measureText.copyTo(categorySize);
        }

        int totalHeight = categoryTextHeight + categorySize.getHeight();
        // The builder gets the single-row height before any category-level rows are added.
        dataTableLayout.setLayoutIndex(totalHeight);
        // Each level adds one more padding height, maxCategoyTextWidth, plus the tallest label in
        // that level.
        if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0) {
            totalHeight += maxCategoyTextWidth * categoryLevels.length;
            int firstLabelHeight = 0;

            for (int i = 0; i < categoryLevels.length; i++) {
                IntSize labelBounds = measureLabelBounds(categoryLevels[i], 0, dataTableLayout, areaSize.copy()).getSize();
                firstLabelHeight += labelBounds.getHeight();
            }

            totalHeight += firstLabelHeight;
        }
        return totalHeight;
    }

    /**
     * Width and height are maximised separately, so they may come from different labels. An empty
     * list gives 0 by 0.
     */
    static IntSize measureLabelBounds(List<CategoryEntry> labels, int startIndex, ChartSeriesBuilder dataTableLayout, ShapeContext maxSize) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int index = 0; index < labels.size(); index++) {
            CategoryEntry cat = labels.get_Item(index);
            IntSize textSize = TextRenderer.measureTextInBounds(ChartDataLabelRenderer.formatLabelValue(cat.getValue(), cat.getNumberFormat(),
                            cat.isNumberFormatLinked()), startIndex, dataTableLayout.getTextBounds(), maxSize.copy(), 1,
                    1).getSize();

            if (textSize.getWidth() > maxWidth) maxWidth = textSize.getWidth();
            if (textSize.getHeight() > maxHeight) maxHeight = textSize.getHeight();
        }

        return new IntSize(maxWidth, maxHeight);
    }


    static ShapeContext measureText(String text, ChartSeriesBuilder dataTableLayout) {

        // A 1-by-1 bitmap exists only to supply a Graphics for measuring. Both are disposed in
        // finally blocks, the graphics first.
        Bitmap b = new Bitmap(1, 1);
        try {
            Graphics g = Graphics.fromImage(b);
            try {
                ShapeContext sz = g.measureString(text,
                        dataTableLayout.getTextBounds()).copy();

                // Both sides are rounded up to whole units, so text is never given less room than
                // it measured.
                return new ShapeContext(
                        IndexMath.ceil(sz.getWidth()),
                        IndexMath.ceil(sz.getHeight()));
            } finally {
                if (g != null) g.dispose();
            }
        } finally {
            if (b != null) b.dispose();
        }
    }
}

/*
 * Stores the position, size and depth of a chart's bar area and derives bar sizes from the gap
 * settings of the first series' group. It also paints paths with the wall's line and fill. Callers
 * set x, y, width, height and depth before calling the compute methods, which read the stored
 * values; unset fields stay 0.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

class ChartBarLayout
{
    private ChartRenderContext chart;
    private IChartWall wall;
    private float x;
    private float y;
    private float width;
    private float height;
    private float depth;
    
    public ChartBarLayout(final ChartRenderContext chart, final IChartWall wall) {
        this.chart = chart;
        this.wall = wall;
    }
    
    float getX() {
        return this.x;
    }
    
    void setX(final float x) {
        this.x = x;
    }
    
    float getY() {
        return this.y;
    }
    
    void setY(final float y) {
        this.y = y;
    }
    
    float getWidth() {
        return this.width;
    }
    
    void setWidth(final float width) {
        this.width = width;
    }
    
    float getHeight() {
        return this.height;
    }
    
    void setHeight(final float height) {
        this.height = height;
    }
    
    /**
     * For x 10 and width 40 this gives 10 + 20 = 30.
     */
    float getCenterX() {
        return this.getX() + this.getWidth() / 2.0f;
    }
    
    float getDepth() {
        return this.depth;
    }
    
    void setDepth(final float depth) {
        this.depth = depth;
    }
    
    /**
     * Example: depth 150 with a gap depth of 150 gives 150 / (1 + 1.5) = 60; the gap setting comes
     * from the series at index 0.
     */
    float computeSeriesDepth() {
        final float gapDepth = TypeConverter.convert(this.chart.getChartFormat().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth(), 8) / 100.0f;
        return this.getDepth() / (1.0f + gapDepth);
    }
    
    /**
     * Splits the height (when useHeight) or the width into count slots, then divides one slot
     * among seriesCount bars plus the gap ratio. Example: width 300, count 3, two series and gap
     * width 150 give 100 / 3.5 ≈ 28.6. A count of 0 makes the float division yield infinity or
     * NaN.
     */
    float computeBarWidth(final boolean useHeight, final int count, final int seriesCount) {
        final float gapRatio = TypeConverter.convert(this.chart.getChartFormat().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8) / 100.0f;
        float size = 0.0f;
        if (useHeight) {
            size = this.getHeight() / count;
        }
        else {
            size = this.getWidth() / count;
        }
        return size / (seriesCount + gapRatio);
    }
    
    void applyLine(final GraphicsPath path) {
        ShapeStyler.applyLine(ColorValue.EMPTY.build(), this.chart, path, (LineFormat)this.wall.getFormat().getLine());
    }
    
    void applyFill(final GraphicsPath path, final float alpha) {
        // The wall colour depends on the chart style.
        final int style = this.chart.getChartFormat().getStyle() + 1;
        ColorValue colorValue = ColorValue.EMPTY.build();
        // Styles are shifted to start at 1. Up to 32 they keep an empty colour; 33 to 34 tint
        // shading 0 by 0.5; 35 to 40 pick shading style minus 34, so 1 to 6, tinted by 0.2; higher
        // styles tint shading 0 by 0.95. Each non-empty branch then sets alpha to 255.
        if (style <= 32) {
            ColorValue.EMPTY.addTo(colorValue);
        }
        else if (style <= 34) {
            this.chart.getChartFormat().getShading((byte)0).addTo(colorValue);
            ShapeStyler.tint(colorValue.copy(), 0.5).addTo(colorValue);
            ColorValue.withAlpha(255, colorValue.copy()).addTo(colorValue);
        }
        else if (style <= 40) {
            this.chart.getChartFormat().getShading((byte)(style - 34)).addTo(colorValue);
            ShapeStyler.tint(colorValue.copy(), 0.2).addTo(colorValue);
            ColorValue.withAlpha(255, colorValue.copy()).addTo(colorValue);
        }
        else {
            this.chart.getChartFormat().getShading((byte)0).addTo(colorValue);
            ShapeStyler.tint(colorValue.copy(), 0.95).addTo(colorValue);
            ColorValue.withAlpha(255, colorValue.copy()).addTo(colorValue);
        }
        ShapeStyler.applyFill(colorValue.copy(), this.chart, path, (FillFormat)this.wall.getFormat().getFill(), alpha);
    }
}

package com.aspose.slides;

/**
 * A wall or the floor of a 3-D chart: its thickness, picture stacking type and format. The wall
 * element's unread parts are kept in an xml data holder.
 */
public class ChartWall implements IChartWall, IChartComponent, ParentComponent {
    private final Chart chart;
    private final Format format;
    private final ChartWallXmlData xmlData = new ChartWallXmlData();
    private int thickness;
    private int pictureType = -1;

    ChartWall(Chart chart) {
        this.chart = chart;
        format = new Format(this);
    }

    @Override
    public final int getThickness() {
        return thickness;
    }

    @Override
    public final void setThickness(int value) {
        thickness = value;
    }

    /**
     * The picture stacking type of a picture fill, or -1 when none is set.
     */
    @Override
    public final int getPictureType() {
        return pictureType;
    }

    @Override
    public final void setPictureType(int value) {
        pictureType = value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    final ChartWallXmlData getXmlData() {
        return xmlData;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return chart;
    }
}

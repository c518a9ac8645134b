/*
 * Data labels of one series: a count, indexed access, enumeration and index lookup over
 * IDataLabel, plus a default label format. The collection also reaches its series, chart, slide
 * and presentation. It holds collection-wide visibility and the leader-line color.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * A collection of data label items.
 */
public interface IDataLabelCollection extends IChartComponent, ISlideComponent {
    int getCount();

    IDataLabelFormat getDefaultDataLabelFormat();

    com.aspose.slides.IChartSeries getParentSeries();

    com.aspose.slides.IDataLabel get_Item(int index);

    void hide();

    boolean isVisible();

    IGenericEnumerator<IDataLabel> iterator();

    IChart getChart();

    int getCountOfVisibleDataLabels();

    java.awt.Color getLeaderLinesColor();

    void setLeaderLinesColor(java.awt.Color value);

    int indexOf(IDataLabel value);

    IBaseSlide getSlide();

    IPresentation getPresentation();
}

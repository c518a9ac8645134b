/*
 * A mutable holder of per-series values kept beside a chart series: an index and id, the
 * data-label and extension-list elements, formatting, layout, properties and a modified flag. Each
 * field has a plain getter and setter that do no checking and have no side effects, so null and
 * any long value are accepted as given.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.PictureOptions;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.chartxml.SeriesFormatting;
import com.aspose.slides.internal.chartxml.SeriesLayout;
import com.aspose.slides.internal.chartxml.SeriesProperties;

class SeriesData extends BaseElement {
    /**
     * SeriesElementDataHelper.loadSeries sets this from the element's primary node, and saveSeries
     * writes it back to the same node.
     */
    private long index;
    /**
     * On load this holds the element's style reference. On save it is handed back only to elements
     * that implement ISeriesMembers.
     */
    private PictureOptions dataLabels;
    /**
     * Round-trips the element's primary connection. It is stored on load and given back through
     * setConnection on save, before the inverted-colour and label-range extensions are written.
     */
    private Extension extensionList;
    private SeriesFormatting formatting;
    private SeriesLayout layout;
    private boolean modified;
    private long id;
    private SeriesProperties properties;

    public final long getIndex() {
        return index;
    }

    public final void setIndex(long index) {
        this.index = index;
    }

    public final PictureOptions getDataLabels() {
        return dataLabels;
    }

    public final void setDataLabels(PictureOptions dataLabels) {
        this.dataLabels = dataLabels;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }

    public final void setExtensionList(Extension extensionList) {
        this.extensionList = extensionList;
    }

    public final SeriesProperties getProperties() {
        return properties;
    }

    public final void setProperties(SeriesProperties properties) {
        this.properties = properties;
    }

    public final SeriesFormatting getFormatting() {
        return formatting;
    }

    public final void setFormatting(SeriesFormatting formatting) {
        this.formatting = formatting;
    }

    public final SeriesLayout getLayout() {
        return layout;
    }

    public final void setLayout(SeriesLayout layout) {
        this.layout = layout;
    }

    public final boolean isModified() {
        return modified;
    }

    public final void setModified(boolean modified) {
        this.modified = modified;
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }
}

package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorRange;
import com.aspose.slides.internal.odf.ExtensionListXml;
import com.aspose.slides.internal.odf.GeoProperties;

/**
 * Holds the parts of an extended chart series element that have no model property (extension
 * list, value colors, format index, hidden flag, region map geography), so that saving writes
 * them back as they were read.
 */
class SeriesSettings {
    private ExtensionListXml markerFormat;
    private ColorRange invertedColor;
    /**
     * 0xFFFFFFFF marks the format index as not set, so it is not written.
     */
    private long flags = 0xFFFFFFFFL;
    private boolean visible;
    private GeoProperties geography;

    /**
     * The extension list of the series element.
     */
    final ExtensionListXml getMarkerFormat() {
        return markerFormat;
    }

    final void setMarkerFormat(ExtensionListXml value) {
        markerFormat = value;
    }

    /**
     * The value colors of the series element (region map color scale).
     */
    final ColorRange getInvertedColor() {
        return invertedColor;
    }

    final void setInvertedColor(ColorRange value) {
        invertedColor = value;
    }

    /**
     * The format index of the series element; 0xFFFFFFFF when it is not set.
     */
    final long getFlags() {
        return flags;
    }

    final void setFlags(long value) {
        flags = value;
    }

    /**
     * The hidden flag of the series element, as read.
     */
    final boolean isVisible() {
        return visible;
    }

    final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * The geography of a region map series; null when the file has none.
     */
    final GeoProperties getGeography() {
        return geography;
    }

    final void setGeography(GeoProperties value) {
        geography = value;
    }
}

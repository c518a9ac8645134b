/*
 * Holds the layout state of a chart legend, or of one legend entry, in three fields: a position
 * code, a layout-settings extension list and a format extension. Each field is set and read
 * through its accessors without checks. On load and save, LegendSerializer passes the object to
 * LayoutApplier and copies the format extension between it and the XML.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionListXml;

class LegendContext extends LayoutableShape
{
    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    private ExtensionListXml layoutSettings;
    private Extension format;

    public final void setFormat(Extension value)
    {
        format = value;
    }

    /**
     * Extension elements kept from the loaded legend or entry, written back on save.
     */
    public final Extension getFormat()
    {
        return format;
    }

    public LegendContext(IChart chart)
    {
        super(chart);
    }

    public final ExtensionListXml getLayoutSettings()
    {
        return layoutSettings;
    }

    public final void setLayoutSettings(ExtensionListXml value)
    {
        layoutSettings = value;
    }

    public final int getPosition()
    {
        return position;
    }

    public final void setPosition(int value)
    {
        position = value;
    }
}

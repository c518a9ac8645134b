package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the chart group elements of a plot area (barChart, lineChart, pieChart, areaChart,
 * scatterChart, surfaceChart, bubbleChart ... and their 3-D forms): every group holds its series
 * and an extension list, with the delegates through which a parent adds a series and adds or sets
 * the extension list. The parts that only some kinds of group have (data labels, vary colors, gap
 * width, axis ids ...) are members of those kinds. It reads and writes as ElementBase2 does.
 */
public abstract class ChartGroupBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected ChartGroupBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected ChartGroupBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The series of the group in document order.
     */
    public abstract SeriesBase[] getSeries();

    /**
     * The delegate that appends a new series to the group and returns it.
     */
    public abstract SeriesBase.SeriesFactory getSeriesFactory();

    /**
     * The extension list, or null when there is none.
     */
    public abstract ExtensionBase getExtLst();

    /**
     * The delegate that adds the extension list.
     */
    public abstract ExtensionBase.ExtensionFactory getExtLstFactory();

    /**
     * The delegate that sets the extension list.
     */
    public abstract ExtensionBase.ExtensionSetter getExtLstSetter();
}

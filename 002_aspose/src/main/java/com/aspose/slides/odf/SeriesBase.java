package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * Base of the series elements of the chart groups (ser of a bar, line, pie, area, scatter, radar,
 * surface or bubble chart): every series has an index and an order, a text (tx), shape properties
 * (spPr) and an extension list, with the delegates through which a parent adds or sets the
 * optional ones. The parts that only some kinds of series have (markers, data points, data
 * labels, trendlines, error bars, the value sources ...) are members of those kinds. It reads and
 * writes as ElementBase2 does.
 */
public abstract class SeriesBase extends ElementBase2
{
    /**
     * Builds the element with its defaults and required children.
     */
    protected SeriesBase()
    {
        super();
    }

    /**
     * Builds the element and reads it from the reader, which must be on its start tag.
     */
    protected SeriesBase(XmlReader reader)
    {
        super(reader);
    }

    /**
     * The index of the series (idx).
     */
    public abstract LongValue getIndex();

    /**
     * The order of the series in the group (order).
     */
    public abstract LongValue getOrder();

    /**
     * The series text (tx), or null when there is none.
     */
    public abstract SeriesTextSerializer getText();

    /**
     * The delegate that adds the series text.
     */
    public abstract SeriesTextSerializer.TextChildFactory getTextFactory();

    /**
     * The delegate that sets the series text.
     */
    public abstract SeriesTextSerializer.TextChildWriter getTextSetter();

    /**
     * The shape properties (spPr), or null when there are none.
     */
    public abstract ShapeProperties2 getShapeProperties();

    /**
     * The delegate that adds the shape properties.
     */
    public abstract ShapeProperties2.ShapePropertiesFactory getShapePropertiesFactory();

    /**
     * The delegate that sets the shape properties.
     */
    public abstract ShapeProperties2.ShapePropertiesSetter getShapePropertiesSetter();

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

    /**
     * Creates a series for a chart group and returns it.
     */
    public static abstract class SeriesFactory extends MulticastDelegate
    {
        public abstract SeriesBase create();
    }
}

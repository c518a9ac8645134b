package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The tick mark element (c:majorTickMark, c:minorTickMark) under the name the series axis uses; it
 * reads and writes as TickMark does. Its Setter hands the element on under this type.
 */
public class TickMarkProperty extends TickMark
{
    public TickMarkProperty(XmlReader reader)
    {
        super(reader);
    }

    public TickMarkProperty()
    {
    }

    /**
     * Sets the tick mark child of a series axis, which holds this type.
     */
    public static abstract class Setter extends TickMark.Setter
    {
        public abstract void apply(TickMarkProperty element);

        @Override
        public final void set(TickMark element)
        {
            apply((TickMarkProperty) element);
        }
    }
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The chart gap element (c:gapWidth) under the name the of-pie chart group uses; it reads and
 * writes as GapAmount does.
 */
public class GapWidthValue extends GapAmount
{
    public GapWidthValue(XmlReader reader)
    {
        super(reader);
    }

    public GapWidthValue()
    {
    }

    /**
     * Creates the gap width child of an of-pie chart group.
     */
    public static abstract class Producer extends MulticastDelegate
    {
        public abstract GapWidthValue create();
    }

    /**
     * Sets the gap width child of an of-pie chart group; null removes it.
     */
    public static abstract class Applier extends MulticastDelegate
    {
        public abstract void apply(GapWidthValue value);
    }
}

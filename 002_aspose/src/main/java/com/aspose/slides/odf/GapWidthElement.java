package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The chart gap element (c:gapWidth) under the name the up-down bars use; it reads and writes
 * as GapAmount does.
 */
public class GapWidthElement extends GapAmount
{
    public GapWidthElement(XmlReader reader)
    {
        super(reader);
    }

    public GapWidthElement()
    {
    }

    /**
     * Creates the gap width child of the up-down bars.
     */
    public static abstract class GapWidthProducer extends MulticastDelegate
    {
        public abstract GapWidthElement produce();
    }

    /**
     * Sets the gap width child of the up-down bars; null removes it.
     */
    public static abstract class GapWidthApplier extends MulticastDelegate
    {
        public abstract void apply(GapWidthElement value);
    }
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart gap element (c:gapDepth) under the name the bar chart group uses; it reads and
 * writes as GapAmount does.
 */
public class GapDepthElement extends GapAmount
{
    public GapDepthElement(XmlReader reader)
    {
        super(reader);
    }

    public GapDepthElement()
    {
    }

    /**
     * Sets the gap child of a chart group that holds this type.
     */
    public static abstract class Applier extends GapAmount.Applier
    {
        public abstract void apply(GapDepthElement value);

        @Override
        public final void apply(GapAmount value)
        {
            apply((GapDepthElement) value);
        }
    }
}

package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart gap element (c:gapDepth) under the name the 3-D line chart group uses; it reads and
 * writes as GapAmount does.
 */
public class GapDepth extends GapAmount
{
    public GapDepth(XmlReader reader)
    {
        super(reader);
    }

    public GapDepth()
    {
    }

    /**
     * Sets the gap child of a chart group that holds this type.
     */
    public static abstract class Applier extends GapAmount.Applier
    {
        public abstract void apply(GapDepth value);

        @Override
        public final void apply(GapAmount value)
        {
            apply((GapDepth) value);
        }
    }
}

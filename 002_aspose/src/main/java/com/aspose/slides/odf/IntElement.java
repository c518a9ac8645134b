package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart gap element (c:gapWidth, c:gapDepth) under the name the 3-D bar chart group uses; it
 * reads and writes as GapAmount does.
 */
public class IntElement extends GapAmount
{
    public IntElement(XmlReader reader)
    {
        super(reader);
    }

    public IntElement()
    {
    }

    /**
     * Sets the gap child of a chart group that holds this type.
     */
    public static abstract class Applier extends GapAmount.Applier
    {
        public abstract void apply(IntElement value);

        @Override
        public final void apply(GapAmount value)
        {
            apply((IntElement) value);
        }
    }
}

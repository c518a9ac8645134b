package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The tick label position element (c:tickLblPos) under the name the series axis uses; it reads
 * and writes as TickLabelPosition does. Its Setter hands the element on under this type.
 */
public class TickLblPosProperty extends TickLabelPosition
{
    public TickLblPosProperty(XmlReader reader)
    {
        super(reader);
    }

    public TickLblPosProperty()
    {
    }

    /**
     * Sets the tick label position child of a series axis, which holds this type.
     */
    public static abstract class Setter extends TickLabelPosition.Setter
    {
        public abstract void apply(TickLblPosProperty element);

        @Override
        public final void set(TickLabelPosition element)
        {
            apply((TickLblPosProperty) element);
        }
    }
}

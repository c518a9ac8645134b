package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The axis id element (c:axId, c:crossAx) under the name the category axis uses; it reads and
 * writes its val as BreakValueProperty does.
 */
public class AxisId extends BreakValueProperty
{
    public AxisId(XmlReader reader)
    {
        super(reader);
    }

    public AxisId()
    {
    }
}

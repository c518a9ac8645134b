package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A draw:line shape. Its content is that of the other two-point shape element (DrawShape3): the
 * end points svg:x1 to svg:y2, the common drawing, table and text attributes, the optional title,
 * desc and event-listeners, glue points and paragraph and list children. The element name comes
 * from the caller when it is written.
 */
public class LineShape extends DrawShape3
{
    public LineShape(XmlReader reader)
    {
        super(reader);
    }

    public LineShape()
    {
    }
}

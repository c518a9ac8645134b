package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A dr3d:extrude element of a 3-D scene. Its content is that of the rotate element (DrawShape):
 * the path (svg:d) and view box it sweeps, its place in the z order, its layer, style and class
 * names, and its 3-D transformation. The element name comes from the caller when it is written.
 */
public class Extrude extends DrawShape
{
    public Extrude(XmlReader reader)
    {
        super(reader);
    }

    public Extrude()
    {
    }
}

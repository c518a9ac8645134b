package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The mc:Choice branch of alternate content holding slide shapes; its Requires attribute names the
 * prefixes a reader must understand to take it instead of the Fallback.
 */
public class ShapeCompatContainer extends GroupShapeCompatContainer
{
    public ShapeCompatContainer(XmlReader reader)
    {
        super(reader);
    }

    public ShapeCompatContainer()
    {
    }
}

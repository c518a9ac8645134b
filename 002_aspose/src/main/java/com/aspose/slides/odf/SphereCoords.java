package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Spherical coordinates element (a:rot of a camera or light rig): latitude, longitude and
 * revolution in 60000ths of a degree, all required.
 */
public class SphereCoords extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("lat", "lon", "rev");

    private int lat;
    private int lon;
    private int rev;

    public SphereCoords(XmlReader reader)
    {
        super(reader);
    }

    public SphereCoords()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // An unknown child is skipped whole, which leaves the reader on the node after it, so no
        // read follows a skip. A repeated child replaces the one read before it.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName)))
        {
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            reader.skip();
            skipped = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no value of this element.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    lat = NumberParser.parseInt(reader.getValue());
                    break;
                case 1:
                    lon = NumberParser.parseInt(reader.getValue());
                    break;
                case 2:
                    rev = NumberParser.parseInt(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    /**
     * No child has to be there.
     */
    @Override
    protected void finish()
    {
    }

    /**
     * Writes the attributes that differ from their defaults, then the children in schema order
     * under the "a" prefix.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttribute("lat", NumberParser.toString(lat));
        writer.writeAttribute("lon", NumberParser.toString(lon));
        writer.writeAttribute("rev", NumberParser.toString(rev));
        writer.writeEndElement();
    }
}

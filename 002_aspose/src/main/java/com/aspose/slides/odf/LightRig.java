package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Light rig element of a 3-D scene (a:lightRig): the preset rig (rig) and its direction (dir),
 * both kept as their names (threePt from the top for a new rig), and the rotation child (a:rot).
 */
public class LightRig extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("rig", "dir");

    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("rot");

    /**
     * The value of rig of a new element or one read without it; it is always written.
     */
    public static final String DEFAULT_RIG = "threePt";

    /**
     * The value of dir of a new element or one read without it; it is always written.
     */
    public static final String DEFAULT_DIRECTION = "t";

    private String rig;
    private String direction;
    private SphereCoords rotation;

    public LightRig(XmlReader reader)
    {
        super(reader);
    }

    public LightRig()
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
            switch (CHILD_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    rotation = new SphereCoords(reader);
                    break;
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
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
                    rig = reader.getValue();
                    break;
                case 1:
                    direction = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        rig = DEFAULT_RIG;
        direction = DEFAULT_DIRECTION;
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
        writer.writeAttribute("rig", rig);
        writer.writeAttribute("dir", direction);
        if (rotation != null)
            rotation.writeElement("a", writer, "rot");
        writer.writeEndElement();
    }
}

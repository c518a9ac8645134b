package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Camera element of a 3-D scene (a:camera): the preset camera (prst, kept as its name,
 * orthographicFront for a new camera), the field of view (fov, 60000ths of a degree, null when
 * absent), the zoom (kept as written, 100% when absent) and the rotation child (a:rot).
 */
public class Camera extends ElementBase2
{
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("prst", "fov",
            "zoom");

    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("rot");

    /**
     * The value of prst of a new element or one read without it; it is always written.
     */
    public static final String DEFAULT_PRESET = "orthographicFront";

    /**
     * The value of zoom when the attribute is absent; it is not written.
     */
    public static final String DEFAULT_ZOOM = "100%";

    private String preset;
    private Integer fieldOfView;
    private String zoom;
    private SphereCoords rotation;

    public Camera(XmlReader reader)
    {
        super(reader);
    }

    public Camera()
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
                    preset = reader.getValue();
                    break;
                case 1:
                    fieldOfView = Integer.valueOf(NumberParser.parseInt(reader.getValue()));
                    break;
                case 2:
                    zoom = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        preset = DEFAULT_PRESET;
        zoom = DEFAULT_ZOOM;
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
        writer.writeAttribute("prst", preset);
        if (fieldOfView != null)
            writer.writeAttribute("fov", NumberParser.toString(fieldOfView.intValue()));
        if (zoom != null && !StringHelper.areEqual(zoom, DEFAULT_ZOOM))
            writer.writeAttribute("zoom", zoom);
        if (rotation != null)
            rotation.writeElement("a", writer, "rot");
        writer.writeEndElement();
    }
}

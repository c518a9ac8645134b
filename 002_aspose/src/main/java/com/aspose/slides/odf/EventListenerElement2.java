package com.aspose.slides.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.XlinkTypeConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * The ODF script:event-listener element: the event (script:event-name) that runs a script
 * macro, given by its language (script:language) and either its name (script:macro-name) or an
 * xlink reference (xlink:href with xlink:type and xlink:actuate). It has no content; anything
 * inside is passed over on read.
 */
public class EventListenerElement2 extends ElementBase2
{
    private String eventName;
    private String language;
    private String macroName;
    private String href;
    private int type;
    private int actuate;

    /**
     * The code of xlink:type "simple", the value an absent attribute stands for; it is not
     * written back.
     */
    public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

    /**
     * The switch below goes by the positions in this table.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("script:event-name", "script:language",
            "script:macro-name", "xlink:href", "xlink:type", "xlink:actuate");

    public EventListenerElement2(XmlReader reader)
    {
        super(reader);
    }

    public EventListenerElement2()
    {
    }

    @Override
    protected void reset()
    {
        type = DEFAULT_TYPE;
        actuate = 0;
    }

    @Override
    protected void initCallbacks()
    {
        // no children, so no child factories
    }

    @Override
    protected void finish()
    {
        // no required children
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    eventName = reader.getValue();
                    break;
                case 1:
                    language = reader.getValue();
                    break;
                case 2:
                    macroName = reader.getValue();
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    actuate = ActuateCodes.parse(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
        // the reader is left on the element's last node: itself when empty, else its end tag
        if (!reader.isEmptyElement())
        {
            int depth = reader.getDepth();
            while (reader.read() && !(reader.getNodeType() == XmlNodeType.EndElement && reader.getDepth() == depth))
            {
                // any content is passed over
            }
        }
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // the event name and the language are required, so they are always written
        writer.writeAttribute("script:event-name", eventName);
        writer.writeAttribute("script:language", language);
        if (macroName != null)
            writer.writeAttribute("script:macro-name", macroName);
        if (href != null)
            writer.writeAttribute("xlink:href", href);
        if (type != DEFAULT_TYPE)
            writer.writeAttribute("xlink:type", XlinkTypeConverter.format(type));
        if (actuate != 0)
            writer.writeAttribute("xlink:actuate", ActuateCodes.format(actuate));
        writer.writeEndElement();
    }
}

/*
 * Reads an object frame element's attributes into fields and writes them back as an element: a
 * frame name, a link target and three link settings. resetDefaults runs before reading, attributes
 * then overwrite the fields they name, and writeTo drops link settings that still equal the
 * defaults. Child content is not stored by this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ObjectFrame extends ElementReader
{
    private String frameName;
    private String href;
    private int type;
    private int show;
    private int actuate;
    public static final int TYPE_DEFAULT = XlinkTypeConverter.parse("simple");
    /**
     * Switch case numbers are positions here, from "draw:frame-name" at 0 to "xlink:actuate" at 4.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{"draw:frame-name", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate"});

    public ObjectFrame(XmlReader reader)
    {
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String attributeName, String value)
            {
                switch(ObjectFrame.ATTRIBUTE_NAMES.indexOf(attributeName))
                {
                    case 0: ObjectFrame.this.frameName = value; return true;
                    case 1: ObjectFrame.this.href = value; return true;
                    case 2: ObjectFrame.this.type = XlinkTypeConverter.parse(value); return true;
                    case 3: ObjectFrame.this.show = LinkShowModeConverter.parse(value); return true;
                    case 4: ObjectFrame.this.actuate = ActuateConverter.parse(value); return true;
                    default: return false;
                }
            }
        });
        skipChildren(reader);
    }

    public ObjectFrame()
    {
        resetDefaults();
    }

    /**
     * Absent link attributes keep these values, which writeTo then omits.
     */
    private void resetDefaults()
    {
        type = TYPE_DEFAULT;
        show = 0;
        actuate = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if(frameName != null) writer.writeUriAttribute("draw:frame-name", frameName);
        // The href is written with no null check. The frame name is written only when set, and the
        // link settings only when they differ from TYPE_DEFAULT or 0.
        writer.writeUriAttribute("xlink:href", href);
        if(type != TYPE_DEFAULT) writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        if(show != 0) writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
        if(actuate != 0) writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        writer.writeEndElement();
    }
}

/*
 * Reads an image element's attributes into fields and writes them back as an element: a name,
 * display name, width, height, link target and three link settings. Link type, show and actuate
 * are stored as ints from their converters. resetDefaults sets them before reading so that absent
 * attributes keep the default, and writeTo leaves out any that still equal it. Child content is
 * not stored by this class.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ImageObject extends ElementReader
{
    private String name;
    private String displayName;
    private String width;
    private String height;
    private String href;
    private int type;
    private int show;
    private int actuate;
    /**
     * Parsing the keyword "simple" gives the same int as a parsed xlink:type of "simple", so such
     * an input is not written back out.
     */
    public static final int TYPE_DEFAULT = XlinkTypeConverter.parse("simple");
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[]{"draw:name", "draw:display-name", "svg:width", "svg:height", "xlink:href", "xlink:type", "xlink:show", "xlink:actuate"});

    public ImageObject(XmlReader reader)
    {
        resetDefaults();
        readAttributes(reader, new ElementReader.AttributeHandler()
        {
            @Override
            public boolean handle(String attributeName, String value)
            {
                // Cases follow positions in ATTRIBUTE_NAMES. For example, "xlink:show" is at 6 and
                // goes through LinkShowModeConverter.
                switch(ImageObject.ATTRIBUTE_NAMES.indexOf(attributeName))
                {
                    case 0: ImageObject.this.name = value; return true;
                    case 1: ImageObject.this.displayName = value; return true;
                    case 2: ImageObject.this.width = value; return true;
                    case 3: ImageObject.this.height = value; return true;
                    case 4: ImageObject.this.href = value; return true;
                    case 5: ImageObject.this.type = XlinkTypeConverter.parse(value); return true;
                    case 6: ImageObject.this.show = LinkShowModeConverter.parse(value); return true;
                    case 7: ImageObject.this.actuate = ActuateConverter.parse(value); return true;
                    default: return false;
                }
            }
        });
        skipChildren(reader);
    }

    public ImageObject()
    {
        resetDefaults();
    }

    /**
     * Called before attributes are read so parsed values overwrite these. show and actuate hold 0
     * when their attribute is absent, and writeTo omits 0, so a parsed value that the converter
     * maps to 0 is not written either.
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
        // Name and href are written without a null check, unlike the display name and the two size
        // attributes.
        writer.writeUriAttribute("draw:name", name);
        if(displayName != null) writer.writeUriAttribute("draw:display-name", displayName);
        if(width != null) writer.writeUriAttribute("svg:width", width);
        if(height != null) writer.writeUriAttribute("svg:height", height);
        writer.writeUriAttribute("xlink:href", href);
        // Each link setting is turned back into text by the same converter that parsed it.
        if(type != TYPE_DEFAULT) writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        if(show != 0) writer.writeUriAttribute("xlink:show", LinkShowModeConverter.format(show));
        if(actuate != 0) writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        writer.writeEndElement();
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String isName)
    {
        name = isName;
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String isHref)
    {
        href = isHref;
    }
}

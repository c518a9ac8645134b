/*
 * Reads a sound element's attributes, a play-full flag and XLink properties, into fields, passes
 * over any child content, and writes the element back. initDefaults runs first in both
 * constructors, so unset attributes keep marker values: -1 for playFull, the simple link type, and
 * 0 for actuate and show. writeTo leaves out each attribute still at its marker. The exception is
 * xlink:href, which it always writes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SoundElement extends ElementReader
{
    // Attributes
    ///////////////////////////////////////////////////////////////////////

    // -1 when not set, 1 for true
    private byte playFull;

    private String href;

    private int linkType;

    /**
     * This value is derived from the keyword "simple", so it matches the converter's own code. A
     * link type equal to it is not written.
     */
    public static final int defaultLinkType = XlinkTypeConverter.parse("simple");

    private int actuate;

    private int show;


    // Name Indices
    ///////////////////////////////////////////////////////////////////////

    private final static NameIndex attributeNames = new NameIndex(
            "presentation:play-full",
            "xlink:href",
            "xlink:type",
            "xlink:actuate",
            "xlink:show"
    );


    // Public Methods
    ///////////////////////////////////////////////////////////////////////

    public SoundElement(XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.getIndex(name)) {
                    case 0: playFull = parseBoolean(value); return true;
                    case 1: href = value; return true;
                    case 2: linkType = XlinkTypeConverter.parse(value); return true;
                    case 3: actuate = ActuateCodes.parse(value); return true;
                    case 4: show = LinkShowConverter.parse(value); return true;
                    default: return false;
                }
            }
        });
        // Any nested content is passed over by skipChildren rather than read.
        skipChildren(reader);
    }

    /**
     Creates a new element with default attributes.
     */
    public SoundElement()
    {
        initDefaults();
    }

    private void initDefaults()
    {
        this.playFull = -1;
        this.linkType = defaultLinkType;
        this.actuate = 0;
        this.show = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // Any stored value other than -1 or 1 is written as "false".
        if (playFull != -1)
            writer.writeUriAttribute("presentation:play-full", playFull == 1 ? "true" : "false");

        // This is written even when href is null.
        writer.writeUriAttribute("xlink:href", href);

        if (linkType != defaultLinkType)
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(linkType));
        // A value of 0 marks actuate and show as unset, so their converter codes are written only
        // when non-zero.
        if (actuate != 0)
            writer.writeUriAttribute("xlink:actuate", ActuateCodes.format(actuate));
        if (show != 0)
            writer.writeUriAttribute("xlink:show", LinkShowConverter.format(show));

        writer.endElement();
    }
}

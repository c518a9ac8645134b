/*
 * Holds an auto-numbered bullet's numbering type and start number, read from the attributes of an
 * XML element and written back as one. Both constructors begin from the same defaults, so an
 * attribute missing on input leaves its default in place. writeTo omits startAt when it is 1, so
 * reading that output back restores 1 through the defaults.
 */
package com.aspose.slides.internal.odf;

public class AutoNumberBullet extends ElementReader {

    private byte autoNumberType;
    public final byte getType()
    {
        return autoNumberType;
    }

    public final void setType(byte value)
    {
        autoNumberType = value;
    }

    private int startAt;
    public final int getStartAt()
    {
        return startAt;
    }

    public final void setStartAt(int value)
    {
        startAt = value;
    }

    /**
     * Defaults are set before attributes are read, so only attributes that are present override
     * them; child elements are skipped without being parsed.
     */
    public AutoNumberBullet(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        setDefaults();

        this.readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Index 0 matches "type" and 1 matches "startAt"; any other name returns false and
                // is left to readAttributes.
                switch (attributeNames.indexOf(name) ) {
                    case 0:
                        autoNumberType = AutoNumberType.parse(value);
                        return true;

                    case 1:
                        startAt = com.aspose.slides.ms.System.Xml.NumberParser.parseInt(value);
                        return true;

                    default:
                        return false;
                }
            }
        });

        this.skipChildren(reader);
    }

    public AutoNumberBullet() {
        setDefaults();
    }

    private void setDefaults() {
        autoNumberType = 3;
        startAt = 1;
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames
            = new com.aspose.slides.internal.conversion.NameIndex(
            "type",
            "startAt"
    );

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, (String)null);

        writer.writeUriAttribute("type", AutoNumberType.format(autoNumberType));

        // startAt is only written when it differs from its default of 1
        if (startAt != 1)
            writer.writeUriAttribute("startAt", com.aspose.slides.ms.System.Xml.NumberParser.formatInt(startAt));

        writer.writeEndElement();
    }
}

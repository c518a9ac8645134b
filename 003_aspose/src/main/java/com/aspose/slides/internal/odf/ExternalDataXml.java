/*
 * Holds an element with a relationship id and an optional autoUpdate flag, both read from
 * attributes, and skips any children. writeTo makes sure the relationships namespace is declared
 * with prefix r before it writes the r:id attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;

public class ExternalDataXml extends ElementReader
{
    public ExternalDataXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        initDefaults();
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (keys.indexOf(name))
                {
                    case 0:
                        relationId = value;
                        return true;
                    case 1:
                        // parseBoolean gives a byte. writeTo writes "1" only when the byte is 1,
                        // and "0" for any other value except -1, which leaves the attribute out.
                        ExternalDataXml.this.autoUpdate = ElementReader.parseBoolean(value);
                        return true;
                }
                return false;
            }
        });

        skipChildren(reader);
    }

    public ExternalDataXml()
    {
        initDefaults();
    }

    // -1 means the attribute is not set
    private void initDefaults()
    {
        autoUpdate = -1;
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);

        // If the writer cannot resolve the relationships namespace URI, xmlns:r is declared on
        // this element so that the r:id prefix is bound. When an ancestor already declares it, no
        // duplicate is written.
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // r:id is written on every call, using relationId as set by parsing or by setRelationId.
        writer.writeUriAttribute("r:id", relationId);
        if (autoUpdate != -1) writer.writeUriAttribute("autoUpdate", autoUpdate == 1 ? "1" : "0");
        writer.endElement();
    }

    private String relationId;
    public final void setRelationId(String value)
    {
        relationId = value;
    }

    private byte autoUpdate;
    public final void setAutoUpdate(byte value)
    {
        autoUpdate = value;
    }

    private static final NameIndex keys = new NameIndex
            (
                    "r:id",
                    "autoUpdate"
            );
}

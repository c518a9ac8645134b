/*
 * Reads an extension element: its uri attribute and its content, which is held as an AnyElement.
 * writeTo writes the uri when it is set and then passes the content to AnyElement with an empty
 * prefix and an empty name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

public class ExtensionXml extends ElementReader
{
    public ExtensionXml(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        readAttributes(reader, new AttributeHandler()
        {
            @Override
            public boolean handle(String name, String value)
            {
                switch (keys.indexOf(name))
                {
                    case 0:
                        uri = value;
                        return true;
                }
                return false;
            }
        });

        // An empty element has no end tag, so the scan below for a matching end tag must not
        // start.
        if (reader.isEmptyElement()) return;

        String tag = reader.getLocalName();
        // after a child was parsed the reader already stands on the next node, so no extra read is made
        boolean childRead = false;
        // The loop stops at the end tag whose local name equals this element's, or when read
        // returns false. After a child was parsed it skips the read unless the reader is at end of
        // file.
        while ((childRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !com.aspose.slides.ms.System.StringExtensions.areEqual(reader.getLocalName(), tag)))
        {
            childRead = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;

            // keys holds only uri, so every element child falls through to default.
            switch (keys.indexOf(reader.getLocalName()))
            {
                default:
                    content = new AnyElement(reader);
                    childRead = true;
                    continue;

            }
        }
    }

    public ExtensionXml()
    {
        // Creating an empty AnyElement here means content is not null for an extension built in
        // code.
        content = new AnyElement();
    }

    @Override
    public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        if (uri != null) writer.writeUriAttribute("uri", uri);
        if (content != null) content.writeTo("", writer, "");
        writer.endElement();
    }

    private String uri;
    private AnyElement content;

    private static final NameIndex keys = new NameIndex
    (
        "uri"
    );
}

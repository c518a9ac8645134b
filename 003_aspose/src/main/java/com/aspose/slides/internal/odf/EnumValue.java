package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The WordprocessingML emphasis mark w:em of run properties: its w:val (none, dot, comma, circle,
 * underDot) is held as a code of EmphasisMarkConverter. 0 means the attribute was absent, and it
 * is then left out on save.
 */
public class EnumValue extends ElementReader {
    private int value;

    private static final NameIndex attributeNames = new NameIndex("w:val");

    public EnumValue(final XmlReader reader) {
        value = 0;
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String text) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        value = EmphasisMarkConverter.parse(text);
                        return true;
                }
                return false;
            }
        });
        skipChildren(reader);
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (value != 0) {
            writer.writeUriAttribute("w:val", EmphasisMarkConverter.format(value));
        }
        writer.writeEndElement();
    }
}

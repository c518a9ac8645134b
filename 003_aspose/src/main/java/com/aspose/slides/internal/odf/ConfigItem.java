/*
 * Reads one configuration item into a name, an integer type code and its text content, and writes
 * the three back out through writeTo. The reading constructor takes the config:name and
 * config:type attributes first. It then walks the element's content to its own end tag, joining
 * text and whitespace and skipping child elements. The other constructor and the setters build an
 * item for writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConfigItem extends ElementReader {
    private String name;
    private int type;
    private String text;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(new String[] {
            "config:name",
            "config:type"
    });

    public ConfigItem(XmlReader reader) {
        resetFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String atributeName, String value) {
                // Case numbers are positions in ATTRIBUTE_NAMES; any other attribute name makes
                // the handler return false.
                switch (ATTRIBUTE_NAMES.indexOf(atributeName)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        type = ConfigTypeEnum.parse(value);
                        return true;
                    default:
                        return false;
                }
            }
        });
        {
            // An empty element has no content or end tag, so the loop runs only for a non-empty
            // one.
            if (((reader.isEmptyElement())==false)) {
                // Shadows the name field and holds this element's name, so the loop stops only at
                // its own end tag.
                String name = reader.getName();
                boolean needRead = false;
                do {

                    // After a skip, needRead is true and the short-circuit keeps hasNext from
                    // being called, so the node the skip landed on is examined in place. Otherwise
                    // a false hasNext ends the loop.
                    if (((needRead && !reader.isEOF()) || reader.hasNext())) {
                    } else break;

                    // node types: 1 element, 3 text, 13 whitespace, 14 significant whitespace, 15 end element
                    if ((reader.getNodeType()==XmlNodeType.EndElement && StringExtensions.equals(reader.getName(), name))) {
                        break;
                    }

                    needRead = false;
                    if ((reader.getNodeType()==XmlNodeType.Element)) {
                        // With only a default case, every child element is skipped whole, whatever
                        // its name.
                        switch (ConfigItem.ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                            default:
                                reader.skip();
                                needRead = true;
                                break;
                        }
                    }
                    else if (reader.getNodeType()==XmlNodeType.Text || reader.getNodeType()==XmlNodeType.Whitespace || reader.getNodeType()==XmlNodeType.SignificantWhitespace) {
                        // Pieces are appended in document order, so text split by a skipped child
                        // joins into one string.
                        this.text = StringExtensions.concat(this.text, reader.getValue());
                    }

                } while (true);
            }
        }
    }

    public ConfigItem() {
        resetFields();
    }

    private void resetFields() {
        this.type = 0;
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String ns) {
        writer.writeAttribute(prefix, ns, null);
        writer.writeUriAttribute("config:name", name);
        // Both attributes are written even when unset; an unset type is the 0 from resetFields.
        writer.writeUriAttribute("config:type", ConfigTypeEnum.format(type));
        if (this.text != null) {
            writer.writeText(this.text);
        }
        writer.writeEndElement();
    }

    public final void setName(String value) {
        this.name = value;
    }

    public final void setType(int value) {
        this.type = value;
    }

    public final void setText(String text) {
        this.text = text;
    }
}

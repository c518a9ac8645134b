/*
 * Reads and writes a key-information element with an optional Id attribute, an optional KeyName
 * text child and an optional X509Data child. Parsing fills these from XML. writeTo emits only the
 * parts that are set: Id first, then KeyName, then X509Data. Code that builds one from scratch
 * uses the no-argument constructor and createX509Data, which allows one X509Data per instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class KeyInfo extends ElementReader {
    private String keyName;
    private X509Data x509Data;
    private String id;

    public KeyInfo(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String localName, String value) {
                switch (CHILD_NAMES.indexOf(localName)) {
                case 0:
                    id = value;
                    return true;
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader current) {
                // KeyName maps to 1 and X509Data to 2. Id at 0 is an attribute entry, so a child
                // element named Id returns false.
                switch (CHILD_NAMES.indexOf(reader.getName())) {
                case 1:
                    keyName = reader.readString();
                    // An empty KeyName element has no end tag to reach, so the gathering loop is
                    // skipped.
                    if (reader.isEmptyElement()) {
                        break;
                    }
                    // Append text until the end element (node type 15) is reached
                    while (reader.getNodeType() != XmlNodeType.EndElement) {
                        reader.read();
                        keyName = StringExtensions.concat(keyName, reader.readString());
                    }
                    break;
                case 2:
                    // A repeated X509Data child replaces the earlier one, so only the last is
                    // kept.
                    x509Data = new X509Data(reader);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public KeyInfo() {
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(ns, localName, null);
        if (id != null) {
            writer.writeUriAttribute("Id", id);
        }
        if (keyName != null) {
            writeStringElement("", writer, "KeyName", keyName, false);
        }
        if (x509Data != null) {
            x509Data.writeTo("", writer, "X509Data");
        }
        writer.writeEndElement();
    }

    /**
     * Throws if an X509Data already exists, whether it came from parsing or from an earlier call,
     * so a second call cannot quietly discard the first.
     */
    public final X509Data createX509Data() {
        if (x509Data != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <x509Data> element can be added.");
        }
        x509Data = new X509Data();
        return x509Data;
    }

    public final X509Data getX509Data() {
        return x509Data;
    }

    private static final NameIndex CHILD_NAMES = new NameIndex("Id", "KeyName", "X509Data");
}

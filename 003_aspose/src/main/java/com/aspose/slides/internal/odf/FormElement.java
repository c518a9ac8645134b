/*
 * Holds one form element: the XmlReader constructor stores four attributes and at most one
 * properties child and one event-listeners child, and writeTo writes them back in a fixed order
 * before closing the element. Attribute and child names share one NameIndex, with indices 0 to 3
 * for attributes and 4 and 5 for the children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FormElement extends ElementReader {
    private String name;
    private String controlImplementation;
    private String controlId;
    private String bind;

    private FormPropertyList properties;
    private EventListeners eventListeners;

    private static final NameIndex attributeNames = new NameIndex(
        "form:name", "form:control-implementation", "form:id", "xforms:bind",
        "properties", "event-listeners");

    public FormElement(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        FormElement.this.name = value;
                        return true;
                    case 1:
                        FormElement.this.controlImplementation = value;
                        return true;
                    case 2:
                        FormElement.this.controlId = value;
                        return true;
                    case 3:
                        FormElement.this.bind = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(final XmlReader childReader) {
                // Each child kind is kept in a single field, so a repeated properties or
                // event-listeners child replaces the one read before it.
                switch (attributeNames.indexOf(reader.getName())) {
                    case 4:
                        properties = new FormPropertyList(reader);
                        break;
                    case 5:
                        eventListeners = new EventListeners(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Leaves every field null; writeTo then writes form:id and the element's start and end but
     * nothing else.
     */
    public FormElement() {
    }

    @Override
    public void writeTo(String qualifiedName, UriMappingXmlReader writer,
            String name) {
        writer.writeAttribute(qualifiedName, name, null);
        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }
        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation",
                this.controlImplementation);
        }
        // Unlike the other attributes, form:id is written on every call, whatever controlId holds.
        writer.writeUriAttribute("form:id", controlId);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }

        // Children follow the attributes: properties with prefix "form", then event listeners with
        // prefix "office", each only if present.
        if (properties != null) {
            properties.writeTo("form", writer, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeTo("office", writer, "event-listeners");
        }
        writer.writeEndElement();
    }

}

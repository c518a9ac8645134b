/*
 * Holds one formula string taken from the eqn attribute and writes it back as that attribute. Any
 * child content is skipped, so only the attribute survives a read followed by a write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Equation extends ElementReader {
    private String equation;

    /**
     * Attributes are read first, and then skipChildren is called, so nested content is never
     * interpreted.
     */
    public Equation(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (attributeNames.indexOf(name)) {
                    case 0:
                        equation = value;
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public Equation() {
    }

    private static final NameIndex attributeNames =
            new NameIndex
                    (
                            "eqn"
                    );

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String elementName) {
        writer.writeAttribute(prefix, elementName, null);

        // A null formula, as left by the no-argument constructor, produces the element with no eqn
        // attribute at all.
        if (equation != null) writer.writeUriAttribute("eqn", equation);
        writer.writeEndElement();
    }

    public final String getEquation() {
        return equation;
    }

    public final void setEquation(String value) {
        equation = value;
    }
}

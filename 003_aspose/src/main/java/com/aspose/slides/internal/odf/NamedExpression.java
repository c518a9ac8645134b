/*
 * Reads a named expression element's name, formula text and optional base cell address from its
 * attributes, skipping any children, and writes them back. The name and the expression are always
 * written. The base cell address is written only when one was read or set, so a missing attribute
 * stays missing on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedExpression extends ElementReader {
    private String tableName;
    private String expression;
    private String baseCellAddress;
    private static final NameIndex attributeNames = new NameIndex("table:name", "table:expression", "table:base-cell-address");

    public NamedExpression(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    tableName = value;
                    return true;
                case 1:
                    expression = value;
                    return true;
                case 2:
                    baseCellAddress = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public NamedExpression() {
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        writer.writeUriAttribute("table:name", tableName);
        writer.writeUriAttribute("table:expression", expression);
        // Null means the source had no table:base-cell-address, so writing nothing keeps the round
        // trip faithful.
        if(baseCellAddress != null)
            writer.writeUriAttribute("table:base-cell-address", baseCellAddress);
        writer.writeEndElement();
    }
}

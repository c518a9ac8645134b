/*
 * Reads a named cell range element's name, range address, optional base cell and usage value from
 * its attributes, then skips its children; writeTo emits them again. Both constructors set
 * rangeUsableAs to "none" before anything else. That same value is the marker for leaving
 * table:range-usable-as out of the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NamedRange extends ElementReader {
    private String name;
    private String cellRangeAddress;
    private String baseCellAddress;
    private String rangeUsableAs;
    private static final NameIndex attributeNames = new NameIndex("table:name", "table:cell-range-address", "table:base-cell-address", "table:range-usable-as");

    public NamedRange(XmlReader reader) {
        resetRangeUsableAs();
        readAttributes(reader, new AttributeHandler() {
            // Inside this handler, name refers to the outer field, so the attribute name arrives
            // as key.
            @Override public boolean handle(String key, String value) {
                switch(attributeNames.indexOf(key))
                {
                case 0:
                    name = value;
                    return true;
                case 1:
                    cellRangeAddress = value;
                    return true;
                case 2:
                    baseCellAddress = value;
                    return true;
                case 3:
                    rangeUsableAs = value;
                    return true;
                default:
                    return false;
                }
            }
        });
        skipChildren(reader);
    }

    public NamedRange() {
        resetRangeUsableAs();
    }

    private void resetRangeUsableAs() {
        rangeUsableAs = "none";
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        // this.name selects the range's own name, because the parameter name holds the element
        // name.
        writer.writeUriAttribute("table:name", this.name);
        writer.writeUriAttribute("table:cell-range-address", cellRangeAddress);
        if(baseCellAddress != null)
            writer.writeUriAttribute("table:base-cell-address", baseCellAddress);
        // An explicit "none" in the source is not written back, since it equals the default.
        if(!"none".equals(rangeUsableAs))
            writer.writeUriAttribute("table:range-usable-as", rangeUsableAs);
        writer.writeEndElement();
    }
}

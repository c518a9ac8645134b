/*
 * Carries a style name and four tri-state display flags for a table. The reading constructor maps
 * each flag attribute through the inherited parseBoolean into a byte, and the setters let callers
 * assign the same byte codes directly. writeTo emits the name only when it is non-null and each
 * flag only when it is not -1, so attributes absent on input stay absent on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleInfo extends ElementReader {
    private String name;

    // tri-state flags: -1 unset, 1 true, otherwise false
    private byte showFirstColumn;

    private byte showLastColumn;

    private byte showRowStripes;

    private byte showColumnStripes;

    private void initFields() {
        // All four flags start at -1, so a freshly built or partly read instance writes none of
        // the flags it was not given.
        showFirstColumn = (byte) -1;
        showLastColumn = (byte) -1;
        showRowStripes = (byte) -1;
        showColumnStripes = (byte) -1;
    }

    /**
     * The positions here must match the case labels below: 0 is the name and 1 to 4 are the flags,
     * in field order.
     */
    private static final NameIndex attributeNames = new NameIndex("name",
            "showFirstColumn", "showLastColumn", "showRowStripes", "showColumnStripes");

    public TableStyleInfo(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0:
                        name = value;
                        return true;
                    case 1:
                        showFirstColumn = parseBoolean(value);
                        return true;
                    case 2:
                        showLastColumn = parseBoolean(value);
                        return true;
                    case 3:
                        showRowStripes = parseBoolean(value);
                        return true;
                    case 4:
                        showColumnStripes = parseBoolean(value);
                        return true;
                    default:
                        return false;
                }
            }
        });

        skipChildren(reader);
    }

    public TableStyleInfo() {
        initFields();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String XmlBaseType) {
        writer.writeAttribute(prefix, XmlBaseType, null);
        if (name != null) {
            writer.writeUriAttribute("name", name);
        }
        // Any stored value other than -1 and 1 is written as "0". For example, setShowFirstColumn
        // with 0 or with 2 both produce showFirstColumn="0".
        if (showFirstColumn != (byte) -1) {
            writer.writeUriAttribute("showFirstColumn", showFirstColumn == 1 ? "1" : "0");
        }
        if (showLastColumn != (byte) -1) {
            writer.writeUriAttribute("showLastColumn", showLastColumn == 1 ? "1" : "0");
        }
        if (showRowStripes != (byte) -1) {
            writer.writeUriAttribute("showRowStripes", showRowStripes == 1 ? "1" : "0");
        }
        if (showColumnStripes != (byte) -1) {
            writer.writeUriAttribute("showColumnStripes", showColumnStripes == 1 ? "1" : "0");
        }
        writer.writeEndElement();
    }

    /**
     * Accepts any byte without a range check: -1 removes the attribute from output, 1 writes "1",
     * and any other value writes "0". The other three setters follow the same encoding.
     */
    public final void setShowFirstColumn(byte showFirstColumn) {
        this.showFirstColumn = showFirstColumn;
    }

    public final void setShowLastColumn(byte showLastColumn) {
        this.showLastColumn = showLastColumn;
    }

    public final void setShowRowStripes(byte showRowStripes) {
        this.showRowStripes = showRowStripes;
    }

    public final void setShowColumnStripes(byte showColumnStripes) {
        this.showColumnStripes = showColumnStripes;
    }

}

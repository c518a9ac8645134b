/*
 * Holds the two optional parts of a table cell's properties: a text style from a tcTxStyle child
 * and a cell style from a tcStyle child. writeTo always writes them in that order. Each part can
 * be parsed from a reader or created once through its create method. A part that is missing stays
 * null and is left out when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableCellProperties2 extends ElementReader
{
    private TableTextStyle textStyle;
    private TableCellStyle cellStyle;
    private final static NameIndex attributeIndex = new NameIndex("tcTxStyle", "tcStyle");

    public TableCellProperties2(XmlReader reader)
    {
        // No attributes are read, and both fields start null and stay null for any child that is
        // absent. A repeated child replaces the object read earlier.
        readChildren(reader, new ChildHandler2() {

            @Override
            public boolean handle(XmlReader element)
            {
                switch (attributeIndex.indexOf(reader.getLocalName()))
                {
                    case 0:
                        textStyle = new TableTextStyle(reader);
                        break;
                    case 1:
                        cellStyle = new TableCellStyle(reader);
                        break;
                    default:
                        // Any other child name is reported as unhandled.
                        return false;
                }

                return true;
            }
        });
    }

    public TableCellProperties2()
    {

    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        // tcTxStyle is always written before tcStyle, whatever order they were read in.
        if (this.textStyle != null)
        {
            this.textStyle.writeTo("a", writer, "tcTxStyle");
        }

        if (this.cellStyle != null)
        {
            this.cellStyle.writeTo("a", writer, "tcStyle");
        }

        writer.endElement();
    }

    public final TableTextStyle createTextStyle()
    {
        // Throws when a text style already exists, whether it was read or created, so a second
        // call cannot silently replace the first object.
        if (this.textStyle != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <tcTxStyle> element can be added.");
        }

        this.textStyle = new TableTextStyle();
        return this.textStyle;
    }

    public final TableCellStyle createCellStyle()
    {
        if (this.cellStyle != null)
        {
            // Follows the same rule as createTextStyle: the call throws if a cell style was
            // already read or created.
            throw new com.aspose.slides.exceptions.Exception("Only one <tcStyle> element can be added.");
        }

        this.cellStyle = new TableCellStyle();
        return this.cellStyle;
    }

    public final TableTextStyle getTextStyle()
    {
        return this.textStyle;
    }

    public final TableCellStyle getCellStyle()
    {
        return this.cellStyle;
    }
}

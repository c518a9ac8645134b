/*
 * Describes a table template: its name and style name, plus optional style references for the
 * first and last rows and columns, the body, and the even and odd rows and columns. The reader
 * constructor reads the two attributes and stores each recognised child in its own field. writeTo
 * writes the attributes, then the children in a fixed order whatever their input order: first-row,
 * last-row, first-column, last-column, body, even and odd rows, even and odd columns. Getters hand
 * out the stored objects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableTemplate extends ElementReader {
    private String name;
    private String styleName;
    private TableStyleRefAlt firstRow;
    private CellStyleRefAlt lastRow;
    private TableStyleRef firstColumn;
    private CellStyleRef lastColumn;
    /**
     * Stored together with its element name; writeTo writes it only while that name resolves to
     * the body index.
     */
    private NamedElement body;
    private StyleReference2 evenRows;
    private ParagraphStyleReference oddRows;
    private TableEvenColumns evenColumns;
    private CellStyleReference oddColumns;

    /**
     * Indexes 0 and 1 are attributes and 2 to 10 are child element names; both switches below look
     * names up in this one table.
     */
    private static final NameIndex attributeNames = new NameIndex("table:name", "text:style-name", "first-row",
            "last-row", "first-column", "last-column", "body", "even-rows", "odd-rows", "even-columns", "odd-columns");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // this.name is the template's table:name field, written unconditionally; the bare name
        // parameter is this element's own name and shadows the field.
        writer.writeUriAttribute("table:name", this.name);
        if (styleName != null) {
            writer.writeUriAttribute("text:style-name", styleName);
        }
        if (firstRow != null) {
            firstRow.writeTo("table", writer, "first-row");
        }
        if (lastRow != null) {
            lastRow.writeTo("table", writer, "last-row");
        }
        if (firstColumn != null) {
            firstColumn.writeTo("table", writer, "first-column");
        }
        if (lastColumn != null) {
            lastColumn.writeTo("table", writer, "last-column");
        }
        if (body != null) {
            // The body is written only when its stored name maps to index 6, which is true of
            // every body the reader creates.
            switch (attributeNames.indexOf(body.getName())) {

            case 6: //body
            {
                final StyleReference value = (StyleReference) body.getValue();
                value.writeTo("table", writer, body.getName());
                break;

            }
            }
        }
        // These four are written only when present; the default constructor creates them, but
        // the reader constructor leaves them null unless the matching child is present.
        if (evenRows != null) {
            evenRows.writeTo("table", writer, "even-rows");
        }
        if (oddRows != null) {
            oddRows.writeTo("table", writer, "odd-rows");
        }
        if (evenColumns != null) {
            evenColumns.writeTo("table", writer, "even-columns");
        }
        if (oddColumns != null) {
            oddColumns.writeTo("table", writer, "odd-columns");
        }
        writer.writeEndElement();
    }

    public TableTemplate(final XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String attrName, String value) {
                switch (attributeNames.indexOf(attrName)) {
                case 0: // table:name
                    name = value;
                    return true;
                case 1: // text:style-name
                    styleName = value;
                    return true;
                }
                return false;
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader el) {

                // A repeated child overwrites the earlier one, so each field keeps only the last
                // matching element.
                switch (attributeNames.indexOf(reader.getName())) {
                case 2: // first-row
                    firstRow = new TableStyleRefAlt(reader);
                    break;
                case 3: // last-row
                    lastRow = new CellStyleRefAlt(reader);
                    break;
                case 4: // first-column
                    firstColumn = new TableStyleRef(reader);
                    break;
                case 5: // last-column
                    lastColumn = new CellStyleRef(reader);
                    break;

                case 6: // body
                    // Only the body keeps its name beside its value, wrapped in a NamedElement,
                    // because writeTo needs that name to choose how to write it.
                    body = new NamedElement("body", new StyleReference(reader));
                    break;

                case 7: // even-rows
                    evenRows = new StyleReference2(reader);
                    break;

                case 8: // odd-rows
                    oddRows = new ParagraphStyleReference(reader);
                    break;

                case 9: // even-columns
                    evenColumns = new TableEvenColumns(reader);
                    break;

                case 10: // odd-columns
                    oddColumns = new CellStyleReference(reader);
                    break;

                // Unknown children return false and leave every field untouched.
                default:
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Gets the value of the table:name attribute.
     */
    public final String getName() {
        // Null when the attribute was absent, and null for any template built with the no-argument
        // constructor.
        return name;
    }

    /**
     * Gets the value of the text:style-name attribute.
     */
    public final String getStyleName() {
        return styleName;
    }

    /**
     * Gets the first-row child element.
     */
    public final TableStyleRefAlt getFirstRow() {
        // Null unless the matching child was read; the no-argument constructor never sets it.
        return firstRow;
    }

    /**
     * Gets the last-row child element.
     */
    public final CellStyleRefAlt getLastRow() {
        return lastRow;
    }

    /**
     * Gets the first-column child element.
     */
    public final TableStyleRef getFirstColumn() {
        return firstColumn;
    }

    /**
     * Gets the last-column child element.
     */
    public final CellStyleRef getLastColumn() {
        return lastColumn;
    }

    /**
     * Gets the even-rows child element.
     */
    public final StyleReference2 getEvenRows() {
        return evenRows;
    }

    /**
     * Gets the odd-rows child element.
     */
    public final ParagraphStyleReference getOddRows() {
        return oddRows;
    }

    /**
     * Gets the even-columns child element.
     */
    public final TableEvenColumns getEvenColumns() {
        return evenColumns;
    }

    /**
     * Gets the odd-columns child element.
     */
    public final CellStyleReference getOddColumns() {
        return oddColumns;
    }

    /**
     * Gets the body child element together with its element name.
     */
    public final NamedElement getBody() {
        // Returns the wrapper, so callers read the name and the value separately; null when no
        // body child was read.
        return body;
    }

    /**
     * Creates the four regions so that write outputs them; the other children stay null
     * and are skipped.
     */
    public TableTemplate() {
        evenRows = new StyleReference2();
        oddRows = new ParagraphStyleReference();
        evenColumns = new TableEvenColumns();
        oddColumns = new CellStyleReference();
    }
}

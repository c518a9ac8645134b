/*
 * Models a group of table rows and keeps its mixed children in one list in document order: nested
 * groups, row blocks, single rows, header rows and soft page breaks. The reader constructor reads
 * the display flag, then builds a typed object for each recognised child and appends it with its
 * element name. writeTo walks the same list and uses each stored name to pick the right type and
 * prefix. Nested row groups are themselves TableGroup instances, so both reading and writing
 * recurse through the tree.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TableGroup extends ElementReader {
    /**
     * Defaults to true and is written only when false.
     */
    private boolean display;
    /**
     * Ordered children. The string in each entry must match a name in childElementNames, or
     * writeTo passes over the entry without writing it.
     */
    private List<NamedElement> children;

    private void initFields() {
        display = true;
        children = new List<NamedElement>();
    }

    /**
     * Index 0 is the display attribute and indexes 1 to 5 are child names, so the attribute switch
     * and the child switch share one table.
     */
    private static final NameIndex childElementNames = new NameIndex("table:display", "table-row-group", "table-rows",
            "table-row", "table-header-rows", "soft-page-break");

    @Override
    public void writeTo(final String writerPrefix, final UriMappingXmlReader writer, final String name) {
        writer.writeAttribute(writerPrefix, name, null);
        // Only a false flag reaches the output, so the value written here is "false"; true is the
        // implied default and is left out.
        if (!display) {
            writer.writeUriAttribute("table:display", display ? "true" : "false");
        }
        final Iterator<NamedElement> iterator = children.iterator();
        try {
            while (iterator.hasNext()) {
                final NamedElement child = iterator.next();
                // Each cast relies on the reader constructor having paired this name with this
                // type; a mismatched pair would throw ClassCastException.
                switch (childElementNames.indexOf(child.getName())) {
                case 1: //table-row-group
                {
                    final TableGroup value = (TableGroup) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 2: //table-rows
                {
                    final TableRows value = (TableRows) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 3: //table-row
                {
                    final TableRow value = (TableRow) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 4: //table-header-rows
                {
                    final TableHeaderRows value = (TableHeaderRows) child.getValue();
                    value.writeTo("table", writer, child.getName());
                    break;
                }
                case 5: //soft-page-break
                {
                    final SoftPageBreak value = (SoftPageBreak) child.getValue();
                    // Soft page breaks belong to the text namespace, so they are the only children
                    // written with the "text" prefix.
                    value.writeTo("text", writer, child.getName());
                    break;
                }
                }

            }
        } finally {
            // release the iterator if it holds resources
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    public TableGroup(final XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (childElementNames.indexOf(name)) {
                case 0: // table:display
                    display = NumberParser.parseBoolean(value);
                    return true;
                }
                // Any attribute other than display is reported as unhandled by returning false.
                return false;
            }
        });

        // Children are appended in the order they arrive, which is the order writeTo later writes
        // them.
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader el) {
                switch (childElementNames.indexOf(reader.getName())) {
                case 1: // table:table-row-group
                {
                    final TableGroup temp = new TableGroup(reader);
                    children.addItem(new NamedElement("table-row-group", temp));
                    break;
                }
                case 2: // table:table-rows
                {
                    final TableRows temp = new TableRows(reader);
                    children.addItem(new NamedElement("table-rows", temp));
                    break;
                }
                case 3: // table:table-row
                {
                    final TableRow temp = new TableRow(reader);
                    children.addItem(new NamedElement("table-row", temp));
                    break;
                }
                case 4: // table:table-header-rows
                {
                    final TableHeaderRows temp = new TableHeaderRows(reader);
                    children.addItem(new NamedElement("table-header-rows", temp));
                    break;
                }
                case 5: // text:soft-page-break
                {
                    final SoftPageBreak temp = new SoftPageBreak(reader);
                    children.addItem(new NamedElement("soft-page-break", temp));
                    break;
                }
                // Unrecognised children return false so the base reader handles them; nothing is
                // added to the list.
                default:
                    return false;
                }
                return true;

            }

        });

    }

    /**
     * Builds an empty group with display on and no children.
     */
    public TableGroup() {
        initFields();
    }

}

/*
 * Reads sort and subtotal settings: three boolean attributes, an optional sort-groups child, and
 * any number of subtotal-rule children kept in document order. Both constructors call initFlags
 * first, so bindStylesToContent starts true, pageBreaksOnGroupChange starts false and the subtotal
 * list starts empty. caseSensitive keeps Java's false default. writeTo writes a flag only where it
 * differs from its starting value, except table:case-sensitive, which is always written. The
 * sort-groups child and each subtotal rule follow.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SortSettings2 extends ElementReader {
    private boolean bindStylesToContent;
    private boolean caseSensitive;
    private boolean pageBreaksOnGroupChange;
    private ColumnSortKey sortGroups;
    private List<SubtotalGroup> subtotalRules;
    /**
     * One NameIndex serves both passes: entries 0 to 2 are matched against prefixed attribute
     * names, and entries 3 and 4 against child local names, which carry no prefix.
     */
    private static final NameIndex attributeNames = new NameIndex("table:bind-styles-to-content", "table:case-sensitive", "table:page-breaks-on-group-change", "sort-groups", "subtotal-rule");

    public SortSettings2(XmlReader reader) {
        initFlags();
        readAttributes(reader, new AttributeHandler() {
            @Override public boolean handle(String name, String value) {
                switch(attributeNames.indexOf(name))
                {
                case 0:
                    bindStylesToContent = NumberParser.parseBoolean(value);
                    return true;
                case 1:
                    caseSensitive = NumberParser.parseBoolean(value);
                    return true;
                case 2:
                    pageBreaksOnGroupChange = NumberParser.parseBoolean(value);
                    return true;
                default:
                    return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override public boolean handle(XmlReader child) {
                switch(attributeNames.indexOf(reader.getLocalName()))
                {
                case 3:
                    // A second sort-groups child replaces the first, so only the last one read is
                    // kept.
                    sortGroups = new ColumnSortKey(reader);
                    break;
                case 4:
                    SubtotalGroup subtotalGroup = new SubtotalGroup(reader);
                    // Rules are appended, so their output order matches the input.
                    subtotalRules.addItem(subtotalGroup);
                    break;
                default:
                    return false;
                }
                return true;
            }
        });
    }

    public SortSettings2() {
        initFlags();
    }

    private void initFlags() {
        bindStylesToContent = true;
        pageBreaksOnGroupChange = false;
        subtotalRules = new List<SubtotalGroup>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if(!bindStylesToContent)
            writer.writeUriAttribute("table:bind-styles-to-content", bindStylesToContent ? "true" : "false");
        writer.writeUriAttribute("table:case-sensitive", caseSensitive ? "true" : "false");
        if(pageBreaksOnGroupChange)
            writer.writeUriAttribute("table:page-breaks-on-group-change", pageBreaksOnGroupChange ? "true" : "false");
        if(sortGroups != null)
            sortGroups.writeTo("table", writer, "sort-groups");
        Iterator<SubtotalGroup> iterator = subtotalRules.iterator();
        try {
            while (iterator.hasNext()) {
                iterator.next().writeTo("table", writer, "subtotal-rule");
            }
        } finally {
            // Disposal sits in finally so it runs even if a rule's writeTo throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}

/*
 * Represents a table style list made of a default style id plus any number of tblStyle entries.
 * The reader constructor parses the def attribute into a Guid and appends each tblStyle child as a
 * TableStyle3 in document order, and addStyle appends entries from code. writeTo always writes
 * def, wrapped in braces and upper-cased, followed by the styles.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class TableStyleList extends ElementReader {
    /**
     * This Guid object is later overwritten in place by copyTo rather than replaced, except when
     * def is read, which assigns a new Guid.
     */
    private com.aspose.slides.ms.System.Guid defaultStyleId = new com.aspose.slides.ms.System.Guid();
    private List<TableStyle3> styles;

    public TableStyleList(final com.aspose.slides.ms.System.Xml.XmlReader reader) {
        initStyles();
        readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(final String attrName, final String attrValue) {
                switch (attributeNames.indexOf(attrName)) {
                    case 0: {
                        // The Guid(String) constructor parses the attribute text; text it cannot
                        // parse is not caught here.
                        defaultStyleId = new com.aspose.slides.ms.System.Guid(attrValue);
                        return true;
                    }
                }
                return false;
            }
        });

        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(final com.aspose.slides.ms.System.Xml.XmlReader childReader) {
                // Child names share the attribute index, so tblStyle is position 1, while a child
                // named def maps to 0 and is not handled.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 1: {
                        TableStyle3 style = new TableStyle3(reader);
                        styles.addItem(style);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public TableStyleList() {
        initStyles();
    }

    private void initStyles() {
        com.aspose.slides.ms.System.Guid.EMPTY.copyTo(defaultStyleId);
        styles = new List<TableStyle3>();
    }

    private static final com.aspose.slides.internal.conversion.NameIndex attributeNames =
            new com.aspose.slides.internal.conversion.NameIndex("def", "tblStyle");

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String nameOverride) {
        writer.writeAttribute("a", nameOverride, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeQualifiedAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // The text from NumberParser.toString is upper-cased and wrapped in braces, so text 0a1b…
        // becomes {0A1B…}; def is written even when the id was never set.
        writer.writeUriAttribute("def", com.aspose.slides.ms.System.StringExtensions.concat("{",
                com.aspose.slides.ms.System.StringExtensions.toUpper(
                        com.aspose.slides.ms.System.Xml.NumberParser.toString(defaultStyleId.copy())), "}"));
        Iterator<TableStyle3> styleIterator = styles.iterator();
        try {
            while (styleIterator.hasNext()) {
                styleIterator.next().writeTo("a", writer, "tblStyle");
            }
        } finally {
            if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(styleIterator, IDisposable.class)) {
                ((IDisposable) styleIterator).dispose();
            }
        }

        writer.endElement();
    }


    public final TableStyle3 addStyle() {
        TableStyle3 style = new TableStyle3();
        styles.addItem(style);
        return style;
    }


    public final com.aspose.slides.ms.System.Guid getDefaultStyleId() {
        return defaultStyleId;
    }

    /**
     * Copies the given Guid into this list's own id, because copyTo writes the receiver's value
     * into its argument, as in initStyles; despite its name it acts as a setter.
     */
    public final void copyDefaultStyleIdTo(com.aspose.slides.ms.System.Guid defaultStyleId) {
        defaultStyleId.copyTo(this.defaultStyleId);
    }

    public final TableStyle3[] getStyles() {
        return styles.toArray(new TableStyle3[0]);
    }
}

/*
 * Collects ColorSchemeOverride entries from "extraClrScheme" children, or from addExtraClrScheme
 * calls, and writes each as an "a:extraClrScheme" child in insertion order. Reading and building
 * in code share one list, created by initList in both constructors, so added entries follow those
 * that were read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ExtraClrSchemeList extends ElementReader {
    private List<ColorSchemeOverride> items;
    private static final NameIndex childNames;

    public ExtraClrSchemeList(XmlReader reader) {
        super();
        this.initList();
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Matching is by local name only; the child's prefix does not affect which case
                // runs.
                switch (ExtraClrSchemeList.childNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        ColorSchemeOverride item = new ColorSchemeOverride(reader);
                        ExtraClrSchemeList.this.items.addItem(item);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public ExtraClrSchemeList() {
        super();
        this.initList();
    }

    private void initList() {
        this.items = new List<ColorSchemeOverride>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        // Items are written in the order they were appended, which for a list that was read is
        // document order.
        Iterator iterator = this.items.iterator();
        try {
            while (iterator.hasNext()) {
                ColorSchemeOverride item = (ColorSchemeOverride) iterator.next();
                item.writeTo("a", writer, "extraClrScheme");
            }
        } finally {
            // The finally block disposes an IDisposable iterator even when an item's writeTo
            // throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    /**
     * Appends a new empty override and returns it for the caller to fill; repeated calls add
     * separate entries.
     */
    public final ColorSchemeOverride addExtraClrScheme() {
        ColorSchemeOverride item = new ColorSchemeOverride();
        this.items.addItem(item);
        return item;
    }

    /**
     * Returns the entries in list order; an empty list gives a zero-length array.
     */
    public final ColorSchemeOverride[] getExtraClrSchemes() {
        return this.items.toArray(new ColorSchemeOverride[0]);
    }

    static {
        childNames = new NameIndex("extraClrScheme");
    }
}

/*
 * Keeps an ordered list of tab stops taken from "tab" child elements and writes them back in the
 * same order, each as its own element. Stops are appended either while reading or through addTab.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class TabList extends ElementReader {
    /**
     * Created in every constructor, so it is never null; it keeps insertion order.
     */
    private List<TabStop3> tabs;

    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("tab");

    /**
     * Reads children only; the element's attributes are not examined.
     */
    public TabList(XmlReader reader) {
        resetTabs();
        readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // Each "tab" child becomes a TabStop3 appended in document order, and any other
                // child returns false.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        TabStop3 tab = new TabStop3(reader);
                        TabList.this.tabs.addItem(tab);
                        return true;
                }
                return false;
            }
        });
    }

    public TabList() {
        resetTabs();
    }

    private void resetTabs() {
        this.tabs = new List<TabStop3>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);

        // Each stop is written with prefix "a" and name "tab", whatever prefix was passed.
        Iterator iterator = this.tabs.iterator();
        try {
            while (iterator.hasNext()) {
                ((TabStop3) iterator.next()).writeTo("a", writer, "tab");
            }
        } finally {
            // Release the iterator if it holds resources.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    /**
     * Appends a new stop at the end with its values unset and returns it for the caller to fill;
     * no limit is placed on the count.
     */
    public final TabStop3 addTab() {
        TabStop3 tab = new TabStop3();
        this.tabs.addItem(tab);
        return tab;
    }

    /**
     * Returns the stops in insertion order, or an empty array when there are none.
     */
    public final TabStop3[] getTabs() {
        return this.tabs.toArray(new TabStop3[0]);
    }

}

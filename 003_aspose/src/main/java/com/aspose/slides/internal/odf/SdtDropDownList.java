/*
 * Reads a drop-down list control: an optional w_LastValue attribute and any number of listItem
 * children, kept in document order. writeTo writes w:lastValue when it was read, then writes each
 * item as a listItem with prefix "w", all inside the element named by the caller.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SdtDropDownList extends ElementReader {
    private String lastValue;
    /**
     * Items are stored without a name because every entry is written back as "listItem".
     */
    private List<SdtListItem> listItems;

    /**
     * Attribute lookups act only on index 0 and child lookups only on index 1. Because the table
     * is shared, an attribute named listItem or a child named w_LastValue is ignored.
     */
    private static final NameIndex nameTable = new NameIndex("w_LastValue", "listItem");

    public SdtDropDownList(XmlReader reader) {
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (nameTable.indexOf(name)) {
                    case 0 /* w_LastValue */: {
                        lastValue = value;
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader2) {

                switch (nameTable.indexOf(reader.getLocalName())) {
                    case 1 /* listItem */: {
                        SdtListItem listItem = new SdtListItem(reader);
                        listItems.addItem(listItem);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    public SdtDropDownList() {
        initFields();
    }

    /**
     * lastValue is left null here, which writeTo treats as absent. Only the list must exist before
     * children are read.
     */
    private void initFields() {
        listItems = new List<>();
    }

    @Override
    public void writeTo(String ns, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(ns, name, null);
        if (lastValue != null)
            writer.writeUriAttribute("w:lastValue", lastValue);
        // Items are written in the order they were read, and an empty list writes none.
        Iterator iterator = listItems.iterator();
        try {
            while (iterator.hasNext()) {
                ((SdtListItem) iterator.next()).writeTo("w", writer, "listItem");
            }
        } finally {
            // the iterator may hold resources that need releasing
            if (TypeConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
}

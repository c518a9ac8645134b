/*
 * Keeps an ordered list of DataPoint2 items: the reading constructor builds one per pt child,
 * addPoint and removePoint edit the list, and writeTo emits each point as a dgm:pt child in list
 * order. The list is created in both constructors, so it is never null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class PointList extends ElementReader {
    private List<DataPoint2> items;

    private static final NameIndex attributeNames = new NameIndex(/* 0 */ "pt");

    public PointList(XmlReader xmlReader) {
        initItems();

        readChildren(xmlReader,
                new ChildHandler2() {
                    @Override
                    public boolean handle(XmlReader childReader) {
                        // Only "pt" (index 0) is mapped; other child names make the handler return
                        // false and add nothing.
                        switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                            case 0:
                                DataPoint2 item = new DataPoint2(xmlReader);
                                items.addItem(item);
                                return true;
                            default:
                                return false;
                        }
                    }
                });
    }

    public PointList() {
        initItems();
    }

    private void initItems() {
        items = new List<DataPoint2>();
    }

    @Override
    public void writeTo(String tag, UriMappingXmlReader xmlReader, String name) {
        xmlReader.writeAttribute(tag, name, null);
        {
            Iterator<DataPoint2> netIterator = items.iterator();
            try {
                Iterator<DataPoint2> iterator = netIterator;
                while (iterator.hasNext()) {
                    DataPoint2 item = iterator.next();
                    // Each point is written with the "dgm" prefix and the local name "pt",
                    // whatever tag and name were passed for the list.
                    item.writeTo("dgm", xmlReader, "pt");
                }
            } finally {
                // Disposal runs in finally and only for an IDisposable iterator, so it also
                // happens when a point's writeTo throws.
                if (ValueConverter.isDisposableIterator(netIterator, IDisposable.class)) {
                    ((IDisposable) netIterator).dispose();
                }
            }
        }
        xmlReader.endElement();
    }

    public final void addPoint(DataPoint2 point) {
        // Appends at the end, so a point added after reading is written after all the points that
        // were read.
        items.addItem(point);
    }

    /**
     * Removes the point; returns false when it is not in the list.
     */
    public final boolean removePoint(DataPoint2 point) {
        return items.removeItem(point);
    }

    public final DataPoint2[] getPoints() {
        // Returns an empty array when the list has no points.
        return items.toArray(new DataPoint2[0]);
    }
}

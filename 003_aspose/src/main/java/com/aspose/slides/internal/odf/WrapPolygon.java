/*
 * Reads a polygon element with an optional edited flag, one start point and a sequence of lineTo
 * points, and writes them back in the same order. Each point is a Position2D that parses and
 * writes itself.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class WrapPolygon extends ElementReader {
    /**
     * Tri-state: -1 means absent, 1 writes "1", and any other value writes "0".
     */
    private byte edited;
    private Position2D start;
    /**
     * Points in document order; they are appended as read and written in list order.
     */
    private List<Position2D> lineTo;
    private static final NameIndex polygonAttributeNames = new NameIndex("edited", "start", "lineTo");

    public WrapPolygon(XmlReader r) {
        // resetDefaults must run before readChildren because it creates the list that lineTo
        // children are added to.
        this.resetDefaults();
        readAttributes(r, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (WrapPolygon.polygonAttributeNames.indexOf(name)) {
                    case 0: {
                        WrapPolygon.this.edited = ElementReader.parseBoolean(value);
                        return true;
                    }
                }
                return false;
            }
        });
        readChildren(r, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                switch (WrapPolygon.polygonAttributeNames.indexOf(r.getLocalName())) {
                    case 1: {
                        // A second start child replaces the first.
                        WrapPolygon.this.start = new Position2D(r);
                        break;
                    }
                    case 2: {
                        Position2D point = new Position2D(r);
                        WrapPolygon.this.lineTo.addItem(point);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public WrapPolygon() {
        this.resetDefaults();
        // writeTo calls start without a null check; the list comes from resetDefaults and may be
        // empty.
        this.start = new Position2D();
    }

    private void resetDefaults() {
        this.edited = -1;
        this.lineTo = new List<>();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String name) {
        writer.writeAttribute(prefix, name, null);
        if (this.edited != -1) {
            writer.writeUriAttribute("edited", this.edited == 1 ? "1" : "0");
        }
        this.start.writeTo("wp", writer, "start");
        // Each point is written as its own lineTo element, so three points read give three lineTo
        // elements back and an empty list writes none.
        Iterator iterator = this.lineTo.iterator();
        try {
            while (iterator.hasNext()) {
                Position2D point = ((Position2D) iterator.next());
                point.writeTo("wp", writer, "lineTo");
            }
        }
        finally {
            // The finally block disposes the iterator when it is disposable, even if a write
            // throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.endElement();
    }
}

/*
 * Models a connection site: an angle kept as the raw attribute string, and a position held in a
 * Point2D2 read from a "pos" child. Reading fills the angle from attributes first and then the
 * position from children. writeTo emits the angle attribute and then the position child under the
 * "a" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConnectionSite extends ElementReader {
    private String angle;
    private Point2D2 position;
    /**
     * One table serves both passes: index 0 ("ang") is matched only as an attribute, and index 1
     * ("pos") only as a child element.
     */
    private static final NameIndex keys = new NameIndex("ang", "pos");

    public ConnectionSite(XmlReader reader) {
        super();
        this.readAttributes(reader, new ElementReader.AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                switch (ConnectionSite.keys.indexOf(name)) {
                    case 0: {
                        // Stored as given, without parsing, so any text round-trips unchanged.
                        ConnectionSite.this.angle = value;
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                switch (ConnectionSite.keys.indexOf(reader.getLocalName())) {
                    case 1: {
                        // A second "pos" child replaces the first.
                        ConnectionSite.this.position = new Point2D2(reader);
                        return true;
                    }
                    default: {
                        return false;
                    }
                }
            }
        });
    }

    public ConnectionSite() {
        // Gives writeTo a position object to write when the site is built in code rather than
        // read.
        this.position = new Point2D2();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        writer.writeAttribute(prefix, localName, null);
        writer.writeUriAttribute("ang", this.angle);
        this.position.writeTo("a", writer, "pos");
        writer.writeEndElement();
    }

    public final String getAngle() {
        return this.angle;
    }

    public final void setAngle(String value) {
        this.angle = value;
    }

    public final Point2D2 getPosition() {
        return this.position;
    }
}

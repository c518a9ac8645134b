/*
 * Carries six string attributes, an X group (gdRefX, minX, maxX) and a Y group (gdRefY, minY,
 * maxY), plus a pos point child. Attribute text is stored exactly as read, with no parsing.
 * writeTo emits each string only when it is non-null, in fixed X-then-Y order, and then writes
 * pos. pos always exists because both constructors create a default point before anything else.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GuideRange extends ElementReader {

    public GuideRange(XmlReader xml) {
        // A default point is set before reading, so position is never null even when the element
        // has no pos child; writeTo relies on this.
        position = new Point2D2();
        readAttributes(xml, new AttributeHandler() {
            @Override
            public boolean handle(String qn, String text) {
                switch (knownAttributes.indexOf(qn)) {
                    case 0:
                        // Values are kept as the raw attribute text, and no number or reference
                        // check is made here.
                        gdRefX = text;
                        return true;
                    case 1:
                        minX = text;
                        return true;
                    case 2:
                        maxX = text;
                        return true;
                    case 3:
                        gdRefY = text;
                        return true;
                    case 4:
                        minY = text;
                        return true;
                    case 5:
                        maxY = text;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(xml, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader) {
                // knownAttributes mixes attribute and child names, and only index 6, pos, is
                // treated as a child. A second pos child replaces the first.
                switch (knownAttributes.indexOf(xml.getLocalName())) {
                    case 6:
                        position = new Point2D2(xml);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }


    /**
     * With no attributes, all six strings stay null and are left out on write, so only pos is
     * emitted.
     */
    public GuideRange() {
        position = new Point2D2();
    }


    @Override
    public void writeTo(String namespaceUri, UriMappingXmlReader xml, String localName) {
        xml.writeAttribute(namespaceUri, localName, null);
        // Each attribute is guarded by its own null check, so any subset of the six may appear,
        // always in this order.
        if (gdRefX != null)
            xml.writeUriAttribute("gdRefX", gdRefX);
        if (minX != null)
            xml.writeUriAttribute("minX", minX);
        if (maxX != null)
            xml.writeUriAttribute("maxX", maxX);
        if (gdRefY != null)
            xml.writeUriAttribute("gdRefY", gdRefY);
        if (minY != null)
            xml.writeUriAttribute("minY", minY);
        if (maxY != null)
            xml.writeUriAttribute("maxY", maxY);
        // pos always uses the a prefix, whatever namespaceUri the range itself was written with.
        position.writeTo("a", xml, "pos");
        xml.endElement();
    }


    public final String getGdRefX() {
        return gdRefX;
    }


    /**
     * Setting any of the six strings to null removes that attribute from the output.
     */
    public final void setGdRefX(String value) {
        gdRefX = value;
    }


    public final String getMinX() {
        return minX;
    }


    public final void setMinX(String value) {
        minX = value;
    }


    public final String getMaxX() {
        return maxX;
    }


    public final void setMaxX(String value) {
        maxX = value;
    }


    public final String getGdRefY() {
        return gdRefY;
    }


    public final void setGdRefY(String value) {
        gdRefY = value;
    }


    public final String getMinY() {
        return minY;
    }


    public final void setMinY(String value) {
        minY = value;
    }


    public final String getMaxY() {
        return maxY;
    }


    public final void setMaxY(String value) {
        maxY = value;
    }


    /**
     * Returns the field itself, so callers change pos in place; there is no setter for it.
     */
    public final Point2D2 getPosition() {
        return position;
    }

    private String gdRefX;
    private String minX;
    private String maxX;
    private String gdRefY;
    private String minY;
    private String maxY;
    private Point2D2 position;

    private static final NameIndex knownAttributes = new NameIndex(
            "gdRefX",
            "minX",
            "maxX",
            "gdRefY",
            "minY",
            "maxY",
            "pos"
    );
}

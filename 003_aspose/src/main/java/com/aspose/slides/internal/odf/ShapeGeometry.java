/*
 * Models a custom shape geometry made of up to six optional parts: adjust values, guides, adjust
 * handles, connection sites, a rectangle and a path list. Each part is read from its named child
 * and written back as the matching "a:" child. Reading assigns whichever children appear, while
 * building in code goes through the add methods, each of which refuses a second instance of its
 * part. writeTo always emits the parts in a fixed order, avLst, gdLst, ahLst, cxnLst, rect,
 * pathLst, whatever order they were read in.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeGeometry extends ElementReader {
    /**
     * "avLst" and "gdLst" are both read as GuideList; the field that holds a list decides which
     * element name it is written under.
     */
    private GuideList adjustValues;
    private GuideList guideList;
    private GeomHandles adjustHandles;
    private ConnectionSiteList connectionSites;
    private Rectangle2 rect;
    private PathList pathList;
    private static final NameIndex keys;

    public ShapeGeometry(XmlReader reader) {
        super();
        this.readChildren(reader, new ElementReader.ChildHandler2() {
            @Override
            public boolean handle(XmlReader childReader) {
                // A repeated child name replaces the earlier object for that part; unknown
                // children return false.
                switch (ShapeGeometry.keys.indexOf(reader.getLocalName())) {
                    case 0: {
                        ShapeGeometry.this.adjustValues = new GuideList(reader);
                        break;
                    }
                    case 1: {
                        ShapeGeometry.this.guideList = new GuideList(reader);
                        break;
                    }
                    case 2: {
                        ShapeGeometry.this.adjustHandles = new GeomHandles(reader);
                        break;
                    }
                    case 3: {
                        ShapeGeometry.this.connectionSites = new ConnectionSiteList(reader);
                        break;
                    }
                    case 4: {
                        ShapeGeometry.this.rect = new Rectangle2(reader);
                        break;
                    }
                    case 5: {
                        ShapeGeometry.this.pathList = new PathList(reader);
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    public ShapeGeometry() {
        super();
        // Only the path list is created up front, because writeTo writes pathLst without a null
        // test; the other five parts stay null until they are added.
        this.pathList = new PathList();
    }

    @Override
    public void writeTo(String prefix, UriMappingXmlReader writer, String localName) {
        // Declare the DrawingML namespace unless it is already bound to the "a" prefix
        if (!"a".equals(
                writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main"))) {
            writer.writeAttribute(prefix, localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        } else {
            writer.writeAttribute(prefix, localName, null);
        }
        // Each optional part is written only when present, so parts never read or added produce no
        // element.
        if (this.adjustValues != null) {
            this.adjustValues.writeTo("a", writer, "avLst");
        }
        if (this.guideList != null) {
            this.guideList.writeTo("a", writer, "gdLst");
        }
        if (this.adjustHandles != null) {
            this.adjustHandles.writeTo("a", writer, "ahLst");
        }
        if (this.connectionSites != null) {
            this.connectionSites.writeTo("a", writer, "cxnLst");
        }
        if (this.rect != null) {
            this.rect.writeTo("a", writer, "rect");
        }
        this.pathList.writeTo("a", writer, "pathLst");
        writer.writeEndElement();
    }

    /**
     * Throws when the part already exists, whether it came from reading or from an earlier call;
     * otherwise it creates, stores and returns the new empty list in one step.
     */
    public final GuideList addAdjustValues() {
        if (this.adjustValues != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <avLst> element can be added.");
        }
        return this.adjustValues = new GuideList();
    }

    /**
     * Same single-instance rule as addAdjustValues, applied to the guide list written as "gdLst".
     */
    public final GuideList addGuideList() {
        if (this.guideList != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <gdLst> element can be added.");
        }
        return this.guideList = new GuideList();
    }

    public final GeomHandles addAdjustHandles() {
        if (this.adjustHandles != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ahLst> element can be added.");
        }
        return this.adjustHandles = new GeomHandles();
    }

    /**
     * Returns the new list so that sites can be added through its addConnectionSite.
     */
    public final ConnectionSiteList addConnectionSites() {
        if (this.connectionSites != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <cxnLst> element can be added.");
        }
        return this.connectionSites = new ConnectionSiteList();
    }

    public final Rectangle2 addRect() {
        if (this.rect != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <rect> element can be added.");
        }
        return this.rect = new Rectangle2();
    }

    public final GuideList getAdjustValues() {
        return this.adjustValues;
    }

    public final GuideList getGuideList() {
        return this.guideList;
    }

    public final GeomHandles getAdjustHandles() {
        return this.adjustHandles;
    }

    public final ConnectionSiteList getConnectionSites() {
        return this.connectionSites;
    }

    public final Rectangle2 getRect() {
        return this.rect;
    }

    public final PathList getPathList() {
        return this.pathList;
    }

    static {
        // Positions 0 to 5 match the cases in the reading switch, so reordering these names
        // changes which field each child fills.
        keys = new NameIndex("avLst", "gdLst", "ahLst", "cxnLst", "rect", "pathLst");
    }
}

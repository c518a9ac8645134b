/*
 * Keeps an ordered list of "cxn" children, each read as a GradientStop. parseChildren appends one
 * per "cxn" child and skips any other child, createConnectionSite and addConnectionSite append
 * more, and writeElement writes them back in list order under the "a" prefix. The list is created
 * lazily by parsing or by either add method, while getConnectionSites and writeElement treat a
 * missing list as empty without creating it. Both constructors build the two public callback
 * fields, and both fields hold this element.
 */
package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.GradientStop;

/**
 * Holds any number of "cxn" children, each a GradientStop, and writes them back in list order.
 */
public class ConnectionSiteListElement extends XmlElementBase {
    public GradientStop.GradientStopFactory connectionSiteFactory;
    public GradientStop.GradientStopVisitor connectionSiteSetter;
    private List<GradientStop> connectionSites;
    private static final StringSwitchMap childNames = new StringSwitchMap(new String[]{ "cxn" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // The list exists after any parse, even of an empty element or one with no "cxn" child.
        // getConnectionSites then returns an empty array from the list rather than from the null
        // branch.
        if (connectionSites == null) {
            connectionSites = new List<GradientStop>();
        }
        String openingElement = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == XmlNodeType.EndElement)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != XmlNodeType.Element) continue;
            switch (childNames.indexOf(reader.getLocalName())) {
                case 0:
                    GradientStop created_0 = new GradientStop(reader);
                    connectionSites.addItem(created_0);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    /**
     * The element's own attributes are not read, and writeElement writes none, so any attributes
     * present on input are dropped.
     */
    private void parseAttributes(XmlReader reader) {
    }

    public ConnectionSiteListElement(XmlReader reader) {
        super(reader);
        initCallbacks();
    }

    public ConnectionSiteListElement() {
        initCallbacks();
    }

    private void initCallbacks() {
        connectionSiteFactory = new ConnectionSiteListFactory(this);
        connectionSiteSetter = new ConnectionSiteListSetter(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // With no list, only the start and end tags are written. For example, a fresh instance
        // that has had no parse and no add produces an element with no children.
        if (connectionSites != null) {
            for (GradientStop item : connectionSites){
                item.writeElement("a", writer, "cxn");
            }
        }

        writer.writeEndElement();
    }

    /**
     Creates a connection element and adds it to the collection.

     @return the new element.
     */
    final GradientStop createConnectionSite() {
        if (connectionSites == null) {
            connectionSites = new List<GradientStop>();
        }
        GradientStop created = new GradientStop();
        // Each call adds a new GradientStop, so repeated calls give several "cxn" entries, with no
        // limit or duplicate check.
        connectionSites.addItem(created);
        return created;
    }

    /**
     Adds a connection element to the collection.

     @param connection element to add.
     */
    final void addConnectionSite(GradientStop connection) {
        if (connectionSites == null) {
            connectionSites = new List<GradientStop>();
        }
        connectionSites.addItem(connection);
    }

    /**
     This element specifies a connection point.

     @return array of connection elements.
     */
    public GradientStop[] getConnectionSites() {
        if (connectionSites == null) {
            return new GradientStop[0];
        }
        return connectionSites.toArray(new GradientStop[0]);
    }
}

package com.aspose.slides.chartsettings;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.odf.GradientStop;

/**
 * Holds any number of "cxn" children, each a GradientStop, and writes them back in list order.
 */
public class acn extends XmlElementBase {
    public GradientStop.GradientStopFactory do__3;
    public GradientStop.GradientStopVisitor if__2;
    private List<GradientStop> for_;
    private static final StringSwitchMap int_ = new StringSwitchMap(new String[]{ "cxn" });

    @Override
    protected void parseChildren(XmlReader reader) {
        // Created only if absent, so a second parse appends to the existing items.
        if (for_ == null) {
            for_ = new List<GradientStop>();
        }
        String openingElement = reader.getLocalName();
        for_(reader);
        if (reader.isEmptyElement()) return;
        boolean unknown = false;
        while (unknown && !reader.skip() || reader.read()) {
            // stop at the end tag that matches the opening element
            if (reader.getNodeType() == 15)
                if (StringHelper.areEqual(reader.getLocalName(), openingElement)) break;
            unknown = false;
            if (reader.getNodeType() != 1) continue;
            switch (int_.indexOf(reader.getLocalName())) {
                case 0:
                    GradientStop created_0 = new GradientStop(reader);
                    for_.addItem(created_0);
                    break;
                default:
                    unknown = true;
                    break;
            }
        }
    }

    /**
     * No attributes are read for this element.
     */
    private void for_(XmlReader reader) {
    }

    public acn(XmlReader reader) {
        super(reader);
        if__3();
    }

    public acn() {
        if__3();
    }

    private void if__3() {
        do__3 = new aco(this);
        if__2 = new acp(this);
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // An empty list writes an empty element.
        if (for_ != null) {
            for (GradientStop item : for_){
                item.writeElement("a", writer, "cxn");
            }
        }

        writer.writeEndElement();
    }

    /**
     Creates a connection element and adds it to the collection.

     @return the new element.
     */
    final GradientStop for__2() {
        // Creates the list on first use, so items can be added before any parse.
        if (for_ == null) {
            for_ = new List<GradientStop>();
        }
        GradientStop created = new GradientStop();
        for_.addItem(created);
        return created;
    }

    /**
     Adds a connection element to the collection.

     @param connection element to add.
     */
    final void do__4(GradientStop connection) {
        if (for_ == null) {
            for_ = new List<GradientStop>();
        }
        for_.addItem(connection);
    }

    /**
     This element specifies a connection point.

     @return array of connection elements.
     */
    public GradientStop[] do__5() {
        // The array length is the number of "cxn" children read or added.
        if (for_ == null) {
            return new GradientStop[0];
        }
        return for_.toArray(new GradientStop[0]);
    }
}

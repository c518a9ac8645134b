/*
 * Reads the handle children of one element into a list of name and element pairs, then writes them
 * back in the same order under the same names. readElement walks the children until the matching
 * end tag, letting each handle's constructor consume its own subtree, and writeElement replays the
 * list. reset creates the list that readElement fills, so it must run before any child is read.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * The adjust handles of a custom geometry (ahLst): xy handles (ahXY) and polar handles (ahPolar)
 * in document order, each kept under its element name. Other child elements are skipped.
 */
public class AdjustHandleList extends ElementBase2 {
    /**
     * Each pair keeps the child's element name, which writeElement reuses as the tag name, so ahXY
     * and ahPolar round-trip unchanged.
     */
    private List<StyleAttribute> handles;

    /**
     * Index 0 is ahXY and 1 is ahPolar; any other name gives the default case.
     */
    private static final StringSwitchMap CHILD_NAMES = new StringSwitchMap("ahXY", "ahPolar");

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        // An empty element has no children, so the list stays empty, as reset left it.
        if (reader.isEmptyElement())
            return;

        boolean skipped = false;
        // After an unknown child, skipped makes the next test call skip to move past its subtree
        // before reading on.
        while ((skipped && !reader.skip()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The child's constructor reads from the reader, leaving it on that
                        // child's last node.
                        handles.addItem(StyleAttribute.ofElement("ahXY", new PositionGuide(reader)));
                        break;
                    case 1:
                        handles.addItem(StyleAttribute.ofElement("ahPolar", new PolarHandle(reader)));
                        break;
                    default:
                        skipped = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
        }
    }

    public AdjustHandleList(XmlReader reader) {
        super(reader);
    }

    public AdjustHandleList() {
    }

    @Override
    protected void reset() {
        handles = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // Children always use the prefix "a", whatever prefix this element is written with.
        for (StyleAttribute handle : handles)
            handle.getElement().writeElement("a", writer, handle.getName());
        writer.writeEndElement();
    }

    /**
     * Makes a new handle list for its owner, which allows one.
     */
    public static abstract class AdjustHandleListGetter extends MulticastDelegate {
        public abstract AdjustHandleList get();
    }

    /**
     * Sets a handle list on its owner, replacing the one there.
     */
    public static abstract class AdjustHandleListSetter extends MulticastDelegate {
        public abstract void set(AdjustHandleList value);
    }
}

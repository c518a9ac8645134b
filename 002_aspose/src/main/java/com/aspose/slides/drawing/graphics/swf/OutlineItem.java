/*
 * Node of an outline tree that holds a level, a title and a target url, and keeps a back-link to
 * its parent for upward walks. It serializes itself and its descendants depth-first as nested
 * outline XML elements.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class OutlineItem {
    public OutlineItem(int lev, String t, String u) {
        level = lev;
        title = t;
        url = u;
        children = new List<OutlineItem>();
    }

    public void addChild(OutlineItem child) {
        // Setting the parent before adding keeps the back-link that OutlineTree climbs when a
        // shallower entry arrives.
        child.setParent(this);
        children.addItem(child);
    }

    /**
     * Writes only the children and not this node, which lets a root node act as an invisible
     * container.
     */
    public void writeChildren(XmlWriter xmlWriter) {
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).writeItem(xmlWriter);
    }

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public OutlineItem getParent() {
        return parent;
    }

    public void setParent(OutlineItem value) {
        parent = value;
    }

    private void writeItem(XmlWriter xmlWriter) {
        // Each node opens its element, writes both attributes, recurses into its children and then
        // closes, so nesting in the XML mirrors the tree.
        xmlWriter.writeStartElement("outline");
        xmlWriter.writeAttribute("title", title);
        xmlWriter.writeAttribute("url", url);

        writeChildren(xmlWriter);

        xmlWriter.writeEndElement();
    }

    private int level;
    private String title;
    private String url;
    private List<OutlineItem> children;
    private OutlineItem parent;
}

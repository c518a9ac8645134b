/*
 * Builds an outline hierarchy from a flat sequence of leveled entries. It keeps a cursor on the
 * last added item and attaches each new item as a child, a sibling or an ancestor's child
 * according to its level. write then emits the tree under an outlines element carrying the
 * expanded-level count.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.Int32Converter;

public class OutlineTree {
    public OutlineTree(int expandedLevels) {
        this.expandedLevels = expandedLevels;
    }

    public void addEntry(int level, String caption, String linkedEntryName) {
        // Entries with a negative level, an empty caption or an empty link are dropped silently.
        if (level < 0)
            return;

        if (!StringUtils.isNotNullOrEmpty(caption))
            return;

        if (!StringUtils.isNotNullOrEmpty(linkedEntryName))
            return;

        final OutlineItem item = new OutlineItem(level, caption, linkedEntryName);

        // Levels 0,1,1,0 give: the first 0 under root, 1 under it, the second 1 under that same
        // parent, and the last 0 climbs back to root; a deeper jump such as 0 then 3 still nests
        // directly.
        if (item.getLevel() > current.getLevel()) {
            current.addChild(item);
        } else if (item.getLevel() < current.getLevel()) {
            // The climb stops at root at the latest, because root's level is -1 and accepted
            // levels are at least 0.
            while (current.getLevel() >= item.getLevel())
                current = current.getParent();

            current.addChild(item);
        } else // item.Level == current.Level
        {
            // Equal levels mean current is not root, so its parent exists.
            current.getParent().addChild(item);
        }

        current = item;
    }

    public void write(XmlWriter xmlWriter) {
        xmlWriter.writeStartElement("outlines");
        xmlWriter.writeAttribute("expandedOutlineLevels", Int32Converter.format(expandedLevels));
        root.writeChildren(xmlWriter);
        xmlWriter.writeEndElement();
    }

    private int expandedLevels;
    private OutlineItem root = new OutlineItem(-1, "root", "");
    private OutlineItem current = root;
}

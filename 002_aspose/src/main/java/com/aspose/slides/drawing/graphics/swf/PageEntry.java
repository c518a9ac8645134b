/*
 * Holds, with no setters, one page placement: object id, optional transform, page number, label
 * and whether a page break follows, as read by ObjectWriter when it writes page records.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.geometry.PathBuilder;

public class PageEntry {
    public PageEntry(short id, PathBuilder entry, short index, String name) {
        // The four-argument form leaves the break flag off.
        this(id, entry, index, name, false);
    }

    public PageEntry(short id, PathBuilder entry, short index, String name, boolean breakFlag) {
        pageId = id;
        content = entry;
        pageNumber = index;
        label = name;
        hasBreak = breakFlag;
    }

    public short getPageId() {
        return pageId;
    }

    public PathBuilder getContent() {
        return content;
    }

    public short getPageNumber() {
        return pageNumber;
    }

    public String getLabel() {
        return label;
    }

    public boolean getHasBreak() {
        return hasBreak;
    }

    private short pageId;
    private PathBuilder content;
    private String label;
    private short pageNumber;
    private boolean hasBreak;
}

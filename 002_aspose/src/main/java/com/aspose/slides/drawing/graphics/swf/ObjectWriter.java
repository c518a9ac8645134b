/*
 * Emits two kinds of tagged records for a page entry, each wrapped in a TagBuilder begin/end pair
 * that fixes the tag code at the end. One is a short reference holding the page id and a
 * transform. The other is a fuller placement record whose leading flag bits announce which
 * optional fields follow.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.geometry.PathBuilder;

public class ObjectWriter extends WriterBase {
    public ObjectWriter(DocumentWriter parent) {
        super(parent);
    }

    public void writePageReference(PageEntry entry) {
        TagBuilder pageWriter = new TagBuilder(getDocument());
        pageWriter.begin();
        getStream().writeUInt16(entry.getPageId());
        getStream().writeUInt16(3);
        PathBuilder content = entry.getContent();
        // A missing transform is replaced by a new, empty PathBuilder, so a matrix is written in
        // every case.
        if (content == null)
            content = new PathBuilder();
        getStream().writeMatrix(content);
        pageWriter.end(4);
    }

    public void writePageContent(PageEntry entry) {
        boolean writeContent = (entry.getContent() != null);
        boolean writeLabel = StringUtils.isNotNullOrEmpty(entry.getLabel());

        TagBuilder pageWriter = new TagBuilder(getDocument());
        pageWriter.begin();
        // The flag bits must agree with the optional fields written below: the second, third and
        // sixth flags tell a reader whether the break page number, the label and the matrix
        // follow.
        getStream().writeFlag(false, false);
        getStream().writeFlag(entry.getHasBreak(), false);
        getStream().writeFlag(writeLabel, false);
        getStream().writeFlag(false, false);
        getStream().writeFlag(false, false);
        getStream().writeFlag(writeContent, false);
        getStream().writeFlag(true, false);
        getStream().writeFlag(false, true);
        getStream().writeUInt16(entry.getPageNumber());
        getStream().writeUInt16(entry.getPageId());
        if (writeContent) {
            getStream().writeMatrix(entry.getContent());
        }
        if (writeLabel) {
            getStream().writeString(entry.getLabel());
        }
        if (entry.getHasBreak()) {
            // With a break, the next page number is written, so page 5 writes 6; the short cast
            // wraps 32767 to -32768.
            getStream().writeUInt16((short) (entry.getPageNumber() + 1));
        }
        pageWriter.end(26);
    }
}

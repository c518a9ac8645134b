/*
 * Collects comments. The reading constructor turns each cm child into a Comment, in document
 * order. addComment appends a blank one. writeTo emits the root with the p188 prefix, adds prefix
 * declarations for the namespaces the comment content may use, and then writes each comment as a
 * cm element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CommentList extends ElementReader {
    public final Comment[] getComments() {
        return comments.toArray(new Comment[0]);
    }

    private List<Comment> comments;

    public CommentList(XmlReader reader) {
        initComments();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only cm maps to index 0; any other child returns false and is left to
                // readChildren.
                switch (CM_TAG.indexOf(reader.getLocalName())) {
                    case 0:
                        Comment comment = new Comment(reader);
                        comments.addItem(comment);
                        return true;
                }
                return false;
            }
        });
    }

    public CommentList() {
        initComments();
    }

    private void initComments() {
        comments = new List<>();
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        // As with the other root lists, tagPrefix is ignored and the root is always written with
        // the p188 prefix and this namespace URI.
        writer.writeAttribute("p188", tagName, "http://schemas.microsoft.com/office/powerpoint/2018/8/main");
        // Each of the following prefixes (pc, ac, a, r, m, w, wp, a14, p) is declared only when
        // resolveValue returns null for its URI. They are all declared on the root, before any cm
        // element is written.
        if (writer.resolveValue("http://schemas.microsoft.com/office/powerpoint/2013/main/command") == null)
            writer.writeQualifiedAttribute("xmlns", "pc", null, "http://schemas.microsoft.com/office/powerpoint/2013/main/command");
        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2013/main/command") == null)
            writer.writeQualifiedAttribute("xmlns", "ac", null, "http://schemas.microsoft.com/office/drawing/2013/main/command");
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.resolveValue("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
            writer.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        if (writer.resolveValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (writer.resolveValue("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
            writer.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        if (writer.resolveValue("http://schemas.microsoft.com/office/drawing/2010/main") == null)
            writer.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        if (writer.resolveValue("http://schemas.openxmlformats.org/presentationml/2006/main") == null)
            writer.writeQualifiedAttribute("xmlns", "p", null, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // The iterator walks comments in insertion order, so read comments come first, followed by
        // those added through addComment.
        Iterator iterator = comments.iterator();
        try {
            while (iterator.hasNext())
                ((Comment) iterator.next()).writeTo("p188", writer, "cm");
        } finally {
            // Disposal sits in finally so it happens even if writing a comment throws; the
            // iterator is disposed only when it implements IDisposable.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * The new comment carries the initFields defaults: empty ids, active status, MIN_VALUE created
     * date, empty assignee and zero completion.
     */
    public final Comment addComment() {
        Comment result = new Comment();
        comments.addItem(result);
        return result;
    }
    private static final NameIndex CM_TAG = new NameIndex("cm");
}

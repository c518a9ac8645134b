/*
 * Collects the replies to one comment. The reading constructor turns each reply child into a
 * Reply, in document order. addReply appends a blank one. writeTo wraps them all in one element
 * that uses the caller's prefix and tag, and writes each as a reply element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ReplyList extends ElementReader {
    public final Reply[] getReplies() {
        return replies.toArray(new Reply[0]);
    }

    private List<Reply> replies;

    public ReplyList(XmlReader reader) {
        initReplies();
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only reply maps to index 0; any other child returns false and is left to
                // readChildren.
                switch (REPLY_TAG.indexOf(reader.getLocalName())) {
                    case 0:
                        Reply reply = new Reply(reader);
                        replies.addItem(reply);
                        return true;
                }
                return false;
            }
        });
    }

    public ReplyList() {
        initReplies();
    }

    private void initReplies() {
        replies = new List<>();
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        // Unlike Authors and CommentList, this element uses the caller's tagPrefix and declares no
        // namespaces, relying on those already in scope.
        writer.writeAttribute(tagPrefix, tagName, null);
        Iterator iterator = replies.iterator();
        try {
            while (iterator.hasNext())
                ((Reply) iterator.next()).writeTo("p188", writer, "reply");
        } finally {
            // The iterator is disposed in finally when it implements IDisposable, even if writing
            // a reply throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    /**
     * The new reply has empty ids, active status and a MIN_VALUE created date, and is written
     * after all existing replies.
     */
    public final Reply addReply() {
        Reply result = new Reply();
        replies.addItem(result);
        return result;
    }
    private static final NameIndex REPLY_TAG = new NameIndex("reply");
}

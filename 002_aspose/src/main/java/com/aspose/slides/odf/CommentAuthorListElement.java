package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StringHelper;

import java.util.ArrayList;

/**
 * The comment authors list element (cmAuthorLst): the cmAuthor children, in document order.
 */
public class CommentAuthorListElement extends ElementBase2 {
    /**
     * The authors of the list; addNew appends an empty author and returns it for filling in.
     */
    public static final class AuthorList {
        private final ArrayList<CommentAuthor> items = new ArrayList<CommentAuthor>();

        public CommentAuthor addNew() {
            CommentAuthor author = new CommentAuthor();
            items.add(author);
            return author;
        }

        void add(CommentAuthor author) {
            items.add(author);
        }

        void clear() {
            items.clear();
        }

        CommentAuthor[] toArray() {
            return items.toArray(new CommentAuthor[0]);
        }
    }

    private AuthorList authorList;

    public CommentAuthorListElement(XmlReader reader) {
        super(reader);
    }

    public CommentAuthorListElement() {
    }

    public AuthorList getAuthorList() {
        return authorList;
    }

    public CommentAuthor[] getAuthors() {
        return authorList.toArray();
    }

    @Override
    protected void reset() {
        authorList = new AuthorList();
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    /**
     * Reads the cmAuthor children; other children are skipped.
     */
    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        if (reader.isEmptyElement()) {
            return;
        }
        boolean unk = false;
        // Node type 1 is an element start, 15 an element end.
        while ((unk && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            unk = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                if ("cmAuthor".equals(reader.getLocalName())) {
                    authorList.add(new CommentAuthor(reader));
                } else {
                    unk = true;
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        // The list is a part's root: whatever prefix the caller passed, it and its authors take
        // the "p" prefix, and it declares the presentationml namespace (a and r when not in scope).
        writer.writeStartElement("p", name, "http://schemas.openxmlformats.org/presentationml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        for (CommentAuthor author : authorList.toArray()) {
            author.writeElement("p", writer, "cmAuthor");
        }
        writer.writeEndElement();
    }
}

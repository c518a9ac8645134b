/*
 * Stores one comment author: numeric id, name, initials, last comment index and colour index, plus
 * an optional extension list. The XmlReader constructor fills these from attributes and an extLst
 * child. The no-argument constructor leaves the numbers at 0 and the strings and extension list
 * null until the setters run. writeTo emits all five attributes on every call, then the extension
 * list if present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommentAuthor extends ElementReader {
    private long commentId;
    private String authorName;
    private String initials;
    private long lastIndex;
    private long colorIndex;
    private ExtensionList extensionList;

    public CommentAuthor(XmlReader reader) {
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String str1, String str2) {
                // ATTRIBUTE_NAMES holds both attribute names (positions 0 to 4) and the extLst
                // child name (5). An attribute named extLst reaches index 5, hits default and
                // returns false.
                switch (ATTRIBUTE_NAMES.indexOf(str1)) {
                    case 0:
                        commentId = parseLong(str2);
                        return true;
                    case 1:
                        authorName = str2;
                        return true;
                    case 2:
                        initials = str2;
                        return true;
                    case 3:
                        lastIndex = parseLong(str2);
                        return true;
                    case 4:
                        colorIndex = parseLong(str2);
                        return true;

                    default:
                        return false;
                }
            }
        });

        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader reader1) {
                // Only index 5 is taken as a child, so a child named like an attribute, e.g. "id"
                // at index 0, returns false.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 5:
                        extensionList = new ExtensionList(reader);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    public CommentAuthor() {
    }

    @Override
    public void writeTo(String str, UriMappingXmlReader writer, String str2) {
        writer.writeAttribute(str, str2, null);
        // Unlike the optional attributes elsewhere in this package, these five are written
        // unconditionally. An author from the no-argument constructor therefore writes id, lastIdx
        // and clrIdx as formatted zeros.
        writer.writeUriAttribute("id", NumberParser.formatLong(commentId));
        writer.writeUriAttribute("name", authorName);
        writer.writeUriAttribute("initials", initials);
        writer.writeUriAttribute("lastIdx", NumberParser.formatLong(lastIndex));
        writer.writeUriAttribute("clrIdx", NumberParser.formatLong(colorIndex));
        // The extension list goes last, inside the element, with the "p" prefix and the fixed name
        // extLst.
        if (extensionList != null)
            extensionList.writeTo("p", writer, "extLst");
        writer.endElement();
    }

    /**
     * The argument must actually be an ExtensionList. Any other Extension makes the cast throw
     * ClassCastException.
     */
    public final void setExtensionList(Extension extension) {
        extensionList = (ExtensionList) extension;
    }

    public final long getCommentId() {
        return commentId;
    }

    public final void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public final String getAuthorName() {
        return authorName;
    }

    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final String getInitials() {
        return initials;
    }

    public final void setInitials(String initials) {
        this.initials = initials;
    }

    /**
     * The last index is only written to output.
     */
    public final void setLastIndex(long lastIndex) {
        this.lastIndex = lastIndex;
    }

    public final long getColorIndex() {
        return colorIndex;
    }

    public final void setColorIndex(long colorIndex) {
        this.colorIndex = colorIndex;
    }

    public final Extension getExtensionList() {
        return extensionList;
    }

    /**
     * The positions in this list are the case numbers used by both handlers above.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "name", "initials", "lastIdx", "clrIdx", "extLst");
}

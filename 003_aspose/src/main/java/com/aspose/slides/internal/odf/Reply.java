/*
 * Models one reply to a comment, with attributes id, authorId, status and created and optional
 * txBody and extLst children. Like Comment, it applies defaults before parsing, and writeTo leaves
 * out a status equal to the active default. Attribute and child names share one NameIndex, with 0
 * to 3 as attributes and 4 and 5 as children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Reply extends ElementReader {
    /**
     * This and authorId are reset to Guid.EMPTY by initFields; a parsed attribute replaces the
     * object with new Guid(value), while the setters pass the new value to cloneTo with the
     * existing object as target.
     */
    private Guid id = new Guid();
    private Guid authorId = new Guid();
    /**
     * Holds a CommentStatus code; it defaults to STATUS_ACTIVE and is written only when it
     * differs.
     */
    private int status;

    private DateTime created = new DateTime();
    private TextBody txBody;
    private ExtensionList extLst;

    public final void setId(Guid value) {
        value.cloneTo(id);
    }

    public final Guid getId() {
        return id;
    }

    public final Guid getAuthorId() {
        return authorId;
    }

    public final void setAuthorId(Guid value) {
        value.cloneTo(authorId);
    }

    public final DateTime getCreated() {
        return created;
    }

    public final void setCreated(DateTime value) {
        value.cloneTo(created);
    }

    public final TextBody getTxBody() {
        return txBody;
    }

    public Reply(XmlReader reader) {
        // Defaults come first so that a reply without a status or created attribute still has
        // active status and a MIN_VALUE date.
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
                // Only the first four NameIndex positions are attributes; txBody or extLst
                // appearing as attribute names return false here.
                switch (ATTRIBUTE_NAMES.indexOf(name)) {
                    case 0:
                        id = new Guid(value);
                        return true;
                    case 1:
                        authorId = new Guid(value);
                        return true;
                    case 2:
                        status = CommentStatus.parse(value);
                        return true;
                    case 3:
                        DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).cloneTo(created);
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only positions 4 and 5 are accepted as children, and a repeated txBody or extLst
                // replaces the earlier one.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 4:
                        txBody = new TextBody(reader);
                        break;
                    case 5:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public Reply() {
        initFields();
    }

    private void initFields() {
        Guid.EMPTY.cloneTo(id);
        Guid.EMPTY.cloneTo(authorId);
        status = STATUS_ACTIVE;
        DateTime.MIN_VALUE.cloneTo(created);
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(tagPrefix, tagName, null);
        // Both ids are written as upper-cased formatGuid text inside curly braces, the same form
        // Comment and Author use.
        writer.writeUriAttribute("id", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(id.copy())), "}"));
        writer.writeUriAttribute("authorId", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(authorId.copy())), "}"));
        if (status != STATUS_ACTIVE)
            writer.writeUriAttribute("status", CommentStatus.getName(status));
        // created is written unconditionally, using the same format string as Comment, so an unset
        // reply shows the MIN_VALUE date.
        writer.writeUriAttribute("created", NumberParser.formatDateTime(created.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        // The txBody is written before the extLst with the p188 prefix, whatever order they had in
        // the source.
        if (txBody != null)
            txBody.writeTo("p188", writer, "txBody");
        if (extLst != null)
            extLst.writeTo("p188", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Throws if a txBody already exists, whether it was read from XML or added earlier.
     */
    public final TextBody addTxBody() {
        if (txBody != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        txBody = new TextBody();
        return txBody;
    }

    /**
     * The switch case numbers in the constructor are positions in this list, so its order must
     * match them.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "authorId", "status", "created", "txBody", "extLst");
    public static final int STATUS_ACTIVE = CommentStatus.parse("active");
}

/*
 * Models one comment: seven attributes (ids, status, dates, assignee, completion) and up to eight
 * optional child parts, each kept in its own field. Both constructors first apply the defaults
 * from initFields, and writeTo uses those defaults to decide which attributes to omit. Attribute
 * and child names share one NameIndex, with 0 to 6 as attributes and 7 to 14 as children. The add
 * methods create a missing child part and refuse a second one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Comment extends ElementReader {
    private Guid id = new Guid();
    private Guid authorId = new Guid();
    /**
     * Holds a CommentStatus code; it defaults to STATUS_ACTIVE, which writeTo leaves out.
     */
    private int status;

    private DateTime created = new DateTime();

    private DateTime startDate = new DateTime();

    private String assignedTo;
    /**
     * Stored as a plain percentage number, so half done is 50 whether it was read as "50%" or as
     * "50000".
     */
    private float complete;
    private CommandMarkers sldMkLst;
    private ChangeTarget deMkLst;
    private ChangeTargetWithText txMkLst;
    private UnknownAnchor unknownAnchor;
    private Position2D pos;
    private ReplyList replyLst;
    private TextBody txBody;
    private ExtensionList extLst;

    public final Guid getId() {
        return id;
    }

    public final void setId(Guid value) {
        value.cloneTo(id);
    }

    public final Guid getAuthorId() {
        return authorId;
    }

    public final void setAuthorId(Guid value) {
        value.cloneTo(authorId);
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int value) {
        status = value;
    }

    public final DateTime getCreated() {
        return created;
    }

    public final void setCreated(DateTime value) {
        value.cloneTo(created);
    }

    public final ChangeTarget getDeMkLst() {
        return deMkLst;
    }

    public final ChangeTargetWithText getTxMkLst() {
        return txMkLst;
    }

    public final Position2D getPos() {
        return pos;
    }

    public final ReplyList getReplyLst() {
        return replyLst;
    }

    public final TextBody getTxBody() {
        return txBody;
    }

    public Comment(XmlReader reader) {
        // Defaults are set before parsing, so any attribute missing from the element keeps its
        // initFields value.
        initFields();
        readAttributes(reader, new AttributeHandler() {
            @Override
            public boolean handle(String name, String value) {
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
                        // The parsed DateTime is passed to cloneTo with created as the target
                        // instead of replacing the field reference.
                        DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).cloneTo(created);
                        return true;
                    case 4:
                        DateTime.parse(value, CultureInfo.getInvariantCulture(), 16).cloneTo(startDate);
                        return true;
                    case 5:
                        assignedTo = value;
                        return true;
                    // Example: "50%" has its last character removed and parses to 50.0, while
                    // "50000" parses as an int and is divided by 1000.0F to give 50.0. An empty
                    // value makes charAt(-1) throw StringIndexOutOfBoundsException.
                    case 6:
                        // either a percentage ("N%") or thousandths
                        complete = (value.charAt(value.length() - 1) == '%') ? (float) NumberParser.parseDouble(StringExtensions.substring(value, 0, value.length() - 1)) : NumberParser.parseInt(value) / 1000.0F;
                        return true;
                    default:
                        return false;
                }
            }
        });
        readChildren(reader, new ChildHandler2() {
            @Override
            public boolean handle(XmlReader child) {
                // Only indexes 7 to 14 are children, and a repeated child replaces the one read
                // before it. Attribute names used as child names reach default and return false.
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 7:
                        sldMkLst = new CommandMarkers(reader);
                        break;
                    case 8:
                        deMkLst = new ChangeTarget(reader);
                        break;
                    case 9:
                        txMkLst = new ChangeTargetWithText(reader);
                        break;
                    case 10:
                        unknownAnchor = new UnknownAnchor(reader);
                        break;
                    case 11:
                        pos = new Position2D(reader);
                        break;
                    case 12:
                        replyLst = new ReplyList(reader);
                        break;
                    case 13:
                        txBody = new TextBody(reader);
                        break;
                    case 14:
                        extLst = new ExtensionList(reader);
                        break;
                    default:
                        return false;
                }
                // Each matched case breaks out of the switch to reach this line, so every known
                // child reports itself as handled.
                return true;
            }
        });
    }

    public Comment() {
        initFields();
    }

    /**
     * These defaults are the values that make writeTo omit status, startDate, assignedTo and
     * complete; id, authorId and created are written even at their defaults.
     */
    private void initFields() {
        Guid.EMPTY.cloneTo(id);
        Guid.EMPTY.cloneTo(authorId);
        status = STATUS_ACTIVE;
        DateTime.MIN_VALUE.cloneTo(created);
        // startDate starts as MIN_DATE so the notEquals check in writeTo skips it unless a
        // startDate attribute was read or set.
        MIN_DATE.cloneTo(startDate);
        assignedTo = "";
        complete = 0;
    }

    @Override
    public void writeTo(String tagPrefix, UriMappingXmlReader writer, String tagName) {
        writer.writeAttribute(tagPrefix, tagName, null);
        writer.writeUriAttribute("id", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(id.copy())), "}"));
        writer.writeUriAttribute("authorId", StringExtensions.concat("{", StringExtensions.toUpper(NumberParser.formatGuid(authorId.copy())), "}"));
        if (status != STATUS_ACTIVE)
            writer.writeUriAttribute("status", CommentStatus.getName(status));
        // created is always written, even when it still holds DateTime.MIN_VALUE.
        writer.writeUriAttribute("created", NumberParser.formatDateTime(created.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (DateTime.notEquals(startDate, MIN_DATE))
            writer.writeUriAttribute("startDate", NumberParser.formatDateTime(startDate.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (!"".equals(assignedTo))
            writer.writeUriAttribute("assignedTo", assignedTo);
        // A zero completion is omitted. Otherwise mapUris chooses the form: complete 50 gives
        // "50%", or round(50 * 1000) = 50000 gives "50000", which is the inverse of the parsing in
        // the constructor.
        if (complete != 0)
            if (writer.mapUris) {
                writer.writeUriAttribute("complete", StringExtensions.concat(NumberParser.formatFloat(complete), "%"));
            } else {
                writer.writeUriAttribute("complete", NumberParser.formatInt(ValueConverter.toInt32(IndexMath.round(complete * 1000), 14)));
            }
        // Child parts are written in this fixed order, whatever order they had in the source.
        if (sldMkLst != null)
            sldMkLst.writeTo("p188", writer, "sldMkLst");
        if (deMkLst != null)
            deMkLst.writeTo("p188", writer, "deMkLst");
        if (txMkLst != null)
            txMkLst.writeTo("p188", writer, "txMkLst");
        if (unknownAnchor != null)
            unknownAnchor.writeTo("p188", writer, "unknownAnchor");
        if (pos != null)
            pos.writeTo("p188", writer, "pos");
        if (replyLst != null)
            replyLst.writeTo("p188", writer, "replyLst");
        if (txBody != null)
            txBody.writeTo("p188", writer, "txBody");
        if (extLst != null)
            extLst.writeTo("p188", writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Each add method creates its part only if it is absent and throws on a second call, including
     * when the part was already read from XML.
     */
    public final CommandMarkers addSldMkLst() {
        if (sldMkLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <sldMkLst> element can be added.");
        sldMkLst = new CommandMarkers();
        return sldMkLst;
    }

    public final ChangeTarget addDeMkLst() {
        if (deMkLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <deMkLst> element can be added.");
        deMkLst = new ChangeTarget();
        return deMkLst;
    }

    public final ChangeTargetWithText addTxMkLst() {
        if (txMkLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txMkLst> element can be added.");
        txMkLst = new ChangeTargetWithText();
        return txMkLst;
    }

    public final Position2D addPos() {
        if (pos != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <pos> element can be added.");
        pos = new Position2D();
        return pos;
    }

    public final ReplyList addReplyLst() {
        if (replyLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <replyLst> element can be added.");
        replyLst = new ReplyList();
        return replyLst;
    }

    public final TextBody addTxBody() {
        if (txBody != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <txBody> element can be added.");
        txBody = new TextBody();
        return txBody;
    }

    /**
     * The case numbers in both constructor switches are positions in this list, so inserting or
     * reordering names shifts which branch handles them.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("id", "authorId", "status", "created", "startDate", "assignedTo", "complete", "sldMkLst", "deMkLst", "txMkLst", "unknownAnchor", "pos", "replyLst", "txBody", "extLst");
    public static final int STATUS_ACTIVE = CommentStatus.parse("active");
    /**
     * MIN_DATE serves as the marker for no start date; initFields starts from it and writeTo
     * compares against it.
     */
    public static final DateTime MIN_DATE = DateTime.MIN_VALUE.copy();
}

/*
 * Maps one revision-settings XML element: its two GUIDs, several boolean switches, a revision id,
 * a version, a history limit and a list of RevisionHeader children. readElement parses the
 * attributes first, then collects each "header" child into the headers list and skips every other
 * child. writeElement writes the GUID attribute always and every other attribute only when it
 * differs from its DEFAULT_ constant, then the headers in list order. The headers list is created
 * in reset(), so reset must run before anything reads, writes or appends headers. headerSupplier
 * and headerConsumer are built in initCallbacks and append to that same list.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.UUID;

public class RevisionInfo extends ElementBase2
{
    /**
     * Holds the object that setGuidValue writes into. readAttributes and reset replace it outright
     * with a new Guid.
     */
    private Guid guid;

    /**
     * Returns the field itself, not a copy. writeElement calls copy() on it before formatting.
     */
    Guid getGuidValue()
    {
        return this.guid;
    }

    /**
     * Converts the stored Guid to a java.util.UUID on each call.
     */
    public UUID getGuid()
    {
        return Guid.toUuid(getGuidValue());
    }

    /**
     * Creates the holder on first use, then writes value into the existing object through copyTo.
     * value must not be null, or copyTo fails.
     */
    void setGuidValue(Guid value)
    {
        if (guid == null)
            guid = new Guid();
        value.copyTo(guid);
    }

    public void setGuid(UUID value)
    {
        setGuidValue(Guid.fromUuid(value));
    }

    private Guid lastGuid;
    Guid getLastGuidValue()
    {
        return this.lastGuid;
    }

    public UUID getLastGuid()
    {
        return Guid.toUuid(getLastGuidValue());
    }

    void setLastGuidValue(Guid value)
    {
        if (lastGuid == null)
            lastGuid = new Guid();
        value.copyTo(lastGuid);
    }

    public void setLastGuid(UUID value)
    {
        setLastGuidValue(Guid.fromUuid(value));
    }

    private boolean shared;

    public boolean getShared()
    {
        return shared;
    }

    public void setShared(boolean value)
    {
        shared = value;
    }

    private boolean diskRevisions;

    public boolean getDiskRevisions()
    {
        return diskRevisions;
    }

    public void setDiskRevisions(boolean value)
    {
        diskRevisions = value;
    }

    private boolean history;

    public boolean getHistory()
    {
        return history;
    }

    public void setHistory(boolean value)
    {
        history = value;
    }

    private boolean trackRevisions;

    public boolean getTrackRevisions()
    {
        return trackRevisions;
    }

    public void setTrackRevisions(boolean value)
    {
        trackRevisions = value;
    }

    private boolean exclusive;

    public boolean getExclusive()
    {
        return exclusive;
    }

    public void setExclusive(boolean value)
    {
        exclusive = value;
    }

    private long revisionId;

    public long getRevisionId()
    {
        return revisionId;
    }

    public void setRevisionId(long value)
    {
        revisionId = value;
    }

    private int version;

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int value)
    {
        version = value;
    }

    private boolean keepChangeHistory;

    public boolean getKeepChangeHistory()
    {
        return keepChangeHistory;
    }

    public void setKeepChangeHistory(boolean value)
    {
        keepChangeHistory = value;
    }

    private boolean protectedFlag;

    public boolean getProtectedFlag()
    {
        return protectedFlag;
    }

    public void setProtectedFlag(boolean value)
    {
        protectedFlag = value;
    }

    private long historyLimit;

    public long getHistoryLimit()
    {
        return historyLimit;
    }

    public void setHistoryLimit(long value)
    {
        historyLimit = value;
    }

    /**
     * Created only in reset(). Each parsed "header" child, createHeader and addHeader append to
     * it, and writeElement emits it in order.
     */
    private List<RevisionHeader> headers;

    public RevisionHeader[] getHeaders()
    {
        return headers.toArray(new RevisionHeader[]{ });
    }

    /**
     * Assigned in initCallbacks, and null until that has run.
     */
    private RevisionHeader.HeaderSupplier headerSupplier;

    public RevisionHeader.HeaderSupplier getHeaderSupplier()
    {
        return headerSupplier;
    }

    private RevisionHeader.HeaderConsumer headerConsumer;

    public RevisionHeader.HeaderConsumer getHeaderConsumer()
    {
        return headerConsumer;
    }

    /**
     * Serves as the comparison value for lastGuid. writeElement omits lastGuid while it equals
     * this.
     */
    public static final Guid EMPTY_GUID = Guid.EMPTY.copy();

    public static final boolean DEFAULT_SHARED = true;

    public static final boolean DEFAULT_DISK_REVISIONS = false;

    public static final boolean DEFAULT_HISTORY = true;

    public static final boolean DEFAULT_TRACK_REVISIONS = true;

    public static final boolean DEFAULT_EXCLUSIVE = false;

    public static final long DEFAULT_REVISION_ID = 0;

    public static final int DEFAULT_VERSION = 1;

    public static final boolean DEFAULT_KEEP_CHANGE_HISTORY = true;

    public static final boolean DEFAULT_PROTECTED = false;

    /**
     * Stored in historyLimit but read and written under the XML name "preserveHistory". With 30
     * the attribute is left out, and with 50 it is written as preserveHistory="50".
     */
    public static final long DEFAULT_HISTORY_LIMIT = 30;

    /**
     * Index 0, "header", is the child element name used by readElement. Indexes 1 to 12 are the
     * attribute cases in readAttributes, and "preserveHistory" at 12 sets historyLimit. Keep the
     * order in step with both switches.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("header", "guid", "lastGuid", "shared",
            "diskRevisions", "history",
            "trackRevisions", "exclusive", "revisionId", "version", "keepChangeHistory", "protected",
            "preserveHistory");

    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Walks the child nodes until the end tag (node type 15) of this element
        boolean skipped = false;
        // Once skip() has moved the reader past a child, the next node is examined without another
        // read(). Otherwise a sibling could be passed over. The loop ends at the matching end tag
        // of this element.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), elementName)))
        {
            skipped = false;

            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    // The RevisionHeader constructor is handed the reader positioned on the header
                    // element. skipped stays false, so the next pass calls read().
                    RevisionHeader headerHeader = new RevisionHeader(reader);
                    headers.addItem(headerHeader);
                    break;
                // Any child other than "header" is skipped whole, including its subtree.
                default:
                    reader.skip();
                    skipped = true;
                    continue;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns declarations are skipped before the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    // Unlike setGuidValue, this replaces the Guid object instead of writing into
                    // the existing one. The braced text is parsed by the Guid constructor.
                    guid = new Guid(reader.getValue());
                    break;
                case 2:
                    lastGuid = new Guid(reader.getValue());
                    break;
                case 3:
                    setShared(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 4:
                    setDiskRevisions(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 5:
                    setHistory(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 6:
                    setTrackRevisions(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 7:
                    setExclusive(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 8:
                    setRevisionId(TypeConverter.changeType(com.aspose.slides.ms.convert.formula.ValueConverter.parseUInt32(reader.getValue()), 11));
                    break;
                case 9:
                    // version is parsed with toInt into an int, while revisionId and historyLimit
                    // go through parseUInt32 and changeType into longs.
                    setVersion(com.aspose.slides.ms.convert.formula.ValueConverter.toInt(reader.getValue()));
                    break;
                case 10:
                    setKeepChangeHistory(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 11:
                    setProtectedFlag(com.aspose.slides.ms.convert.formula.ValueConverter.toBoolean(reader.getValue()));
                    break;
                case 12:
                    setHistoryLimit(TypeConverter.changeType(com.aspose.slides.ms.convert.formula.ValueConverter.parseUInt32(reader.getValue()), 11));
                    break;
                // Index 0 ("header") and unknown names fall here, so a "header" attribute is
                // ignored.
                default:
                    break;
            }
        }

        reader.moveToElement();
    }

    public RevisionInfo(XmlReader reader)
    {
        super(reader);
    }

    public RevisionInfo()
    {
    }

    @Override
    protected void reset()
    {
        // Fresh Guid objects are created before the empty value is copied in, so an instance never
        // writes into the shared Guid.EMPTY or EMPTY_GUID.
        guid = new Guid();
        lastGuid = new Guid();
        Guid.EMPTY.copyTo(guid);
        EMPTY_GUID.copyTo(lastGuid);
        shared = DEFAULT_SHARED;
        diskRevisions = DEFAULT_DISK_REVISIONS;
        history = DEFAULT_HISTORY;
        trackRevisions = DEFAULT_TRACK_REVISIONS;
        exclusive = DEFAULT_EXCLUSIVE;
        revisionId = DEFAULT_REVISION_ID;
        version = DEFAULT_VERSION;
        keepChangeHistory = DEFAULT_KEEP_CHANGE_HISTORY;
        protectedFlag = DEFAULT_PROTECTED;
        historyLimit = DEFAULT_HISTORY_LIMIT;
        // A new list discards any headers held before the reset.
        headers = new List<RevisionHeader>();
    }

    @Override
    protected void initCallbacks()
    {
        // Both callbacks delegate to private methods that append to headers. createHeader also
        // returns the new header so the caller can fill it.
        headerSupplier = new RevisionHeader.HeaderSupplier()
        {
            @Override
            public RevisionHeader produce()
            {
                return createHeader();
            }
        };
        headerConsumer = new RevisionHeader.HeaderConsumer()
        {
            @Override
            public void apply(RevisionHeader object)
            {
                addHeader(object);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        // The prefix argument is ignored: the element is always written with prefix "ssml" and an
        // explicit namespace.
        writer.writeStartElement("ssml", name, "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
        // Declares the relationships namespace under the prefix "r" only if the writer has no
        // prefix bound to it yet, so nested writes do not repeat the declaration.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

        // guid is written every time, even when empty, as uppercase text wrapped in braces. It
        // calls getGuidValue().copy(), so a null guid field fails here.
        writer.writeAttributeString("guid", StringHelper.concat("{",
                StringHelper.toUpper(com.aspose.slides.ms.convert.formula.ValueConverter.formatGuid(getGuidValue().copy())), "}"));
        // lastGuid is optional: it is written only when it differs from EMPTY_GUID, again braced
        // and uppercased.
        if (Guid.notEquals(getLastGuidValue(), EMPTY_GUID))
            writer.writeAttributeString("lastGuid",
                    StringHelper.concat("{",
                            StringHelper.toUpper(com.aspose.slides.ms.convert.formula.ValueConverter.formatGuid(getLastGuidValue().copy())), "}"));
        // Each switch is written only when it differs from its default. With shared false and
        // defaults elsewhere, only shared="0" appears besides guid.
        if (getShared() != DEFAULT_SHARED)
            writer.writeAttributeString("shared", getShared() ? "1" : "0");
        if (getDiskRevisions() != DEFAULT_DISK_REVISIONS)
            writer.writeAttributeString("diskRevisions", getDiskRevisions() ? "1" : "0");
        if (getHistory() != DEFAULT_HISTORY)
            writer.writeAttributeString("history", getHistory() ? "1" : "0");
        if (getTrackRevisions() != DEFAULT_TRACK_REVISIONS)
            writer.writeAttributeString("trackRevisions", getTrackRevisions() ? "1" : "0");
        if (getExclusive() != DEFAULT_EXCLUSIVE)
            writer.writeAttributeString("exclusive", getExclusive() ? "1" : "0");
        // Both sides go through TypeConverter.changeType before comparing. revisionId 0 is left
        // out, and 7 is written as revisionId="7".
        if (TypeConverter.changeType(Long.valueOf(getRevisionId()), 10) != TypeConverter.changeType(Long.valueOf(DEFAULT_REVISION_ID), 10))
            writer.writeAttributeString("revisionId", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getRevisionId()));
        if (getVersion() != DEFAULT_VERSION)
            writer.writeAttributeString("version", com.aspose.slides.ms.convert.formula.ValueConverter.formatInt(getVersion()));
        if (getKeepChangeHistory() != DEFAULT_KEEP_CHANGE_HISTORY)
            writer.writeAttributeString("keepChangeHistory", getKeepChangeHistory() ? "1" : "0");
        if (getProtectedFlag() != DEFAULT_PROTECTED)
            writer.writeAttributeString("protected", getProtectedFlag() ? "1" : "0");
        if (TypeConverter.changeType(Long.valueOf(getHistoryLimit()), 10) != TypeConverter.changeType(Long.valueOf(DEFAULT_HISTORY_LIMIT), 10))
            writer.writeAttributeString("preserveHistory", com.aspose.slides.ms.convert.formula.ValueConverter.formatLong(getHistoryLimit()));

        // Headers are written after all attributes, in list order, each as a "header" element with
        // prefix "ssml".
        for (RevisionHeader iterationVar : headers)
            iterationVar.writeElement("ssml", writer, "header");
        writer.writeEndElement();
    }

    /**
     * Appends the empty header before returning it, so changes made by the caller appear in the
     * list without a separate add.
     */
    private RevisionHeader createHeader()
    {
        RevisionHeader header = new RevisionHeader();
        headers.addItem(header);
        return header;
    }

    private void addHeader(RevisionHeader header)
    {
        headers.addItem(header);
    }

    public static abstract class RevisionConsumer extends MulticastDelegate
    {
        public abstract void apply(RevisionInfo target);

        /**
         * Packs apply(revisionInfo) into an AsyncCall started by AsyncInvoker.beginInvoke. The
         * returned AsyncResult must later be passed to perform.
         */
        public final AsyncResult schedule(final RevisionInfo revisionInfo, StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    RevisionConsumer.this.apply(revisionInfo);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            // Completes the call started by schedule through AsyncInvoker.endInvoke, using this
            // delegate and the AsyncResult from schedule.
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class RevisionAction extends MulticastDelegate
    {
        public abstract void apply(RevisionInfo target);

        public final AsyncResult schedule(final RevisionInfo revisionInfo, StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    RevisionAction.this.apply(revisionInfo);
                }
            });
        }

        public final void perform(AsyncResult future)
        {
            // Same completion step as RevisionConsumer.perform. The two nested types have
            // identical shapes.
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class RevisionSupplier extends MulticastDelegate
    {
        public abstract RevisionInfo produce();

        public final AsyncResult schedule(StreamContext context, Object payload)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, payload)
            {
                @Override
                public void invoke()
                {
                    // produce() runs inside invoke, and its result is parked with pushResult for
                    // perform to collect.
                    RevisionSupplier.this.pushResult(RevisionSupplier.this.produce());
                }
            });
        }

        public final RevisionInfo perform(AsyncResult future)
        {
            AsyncInvoker.endInvoke(this, future);
            // Reads the parked value with peekResult after endInvoke and casts it to RevisionInfo.
            return (RevisionInfo) peekResult();
        }
    }
}

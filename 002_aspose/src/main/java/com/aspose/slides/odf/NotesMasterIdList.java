/*
 * Wraps at most one notesMasterId child and no attributes, reading and writing it through
 * XmlReader and XmlWriter. readElement builds a NotesMasterId from that child and skips any other
 * child. initCallbacks provides a factory that creates the child only when none exists, and a
 * setter based on the visitor delegate that replaces it. The factory, the setter and writeElement
 * all use the same notesMasterId field. The nested delegates run visit, handle or create through
 * AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/**
 * CT_NotesMasterIdList
 */
public class NotesMasterIdList extends ElementBase2{

    @Override
    protected void readElement(XmlReader reader) {
        // The stored name ends the loop at this element's matching end tag.
        final String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // After skip() the reader already sits past the skipped subtree, so this flag stops the
        // loop from calling read() and missing that node.
        boolean unknown = false;

        // Reads the child nodes up to the end tag of this element.
        while (((unknown && !reader.isEof()) || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement)
                || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Index 0 builds a NotesMasterId from the reader. If several such children appear,
                // each one replaces the last, so only the final one is kept.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        notesMasterId = new NotesMasterId(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }

    }

    /**
     * Has no body: the element's attributes are not read, and writeElement writes none.
     */
    private void readAttributes(XmlReader reader) {
    }

    public  NotesMasterIdList(XmlReader reader) {
        super(reader);
    }

    public  NotesMasterIdList() {
        super();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Adding through this factory goes to createNotesMasterId, which refuses a second child.
        notesMasterIdFactory = new NotesMasterId.NotesMasterIdFactory() {
            @Override
            public NotesMasterId create() {
                return createNotesMasterId();
            }
        };
        // The setter is a NotesMasterIdVisitor whose visit stores its argument, so passing null
        // removes the child.
        notesMasterIdSetter = new NotesMasterId.NotesMasterIdVisitor() {
            @Override
            public void visit(NotesMasterId value) {
                setNotesMasterId(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // An absent child gives an empty element. A present child is written with the p prefix and
        // the fixed name notesMasterId.
        if (notesMasterId != null) {
            notesMasterId.writeElement("p", writer, "notesMasterId");
        }

        writer.writeEndElement();
    }

    private NotesMasterId.NotesMasterIdFactory notesMasterIdFactory;
    /**
     * Gets a factory that creates the &lt;notesMasterId&gt; child element.
     * @return NotesMasterId.NotesMasterIdFactory
     */
    public NotesMasterId.NotesMasterIdFactory getNotesMasterIdFactory() {
        return this.notesMasterIdFactory;
    }

    private NotesMasterId.NotesMasterIdVisitor notesMasterIdSetter;
    /**
     * Gets a delegate that sets the &lt;notesMasterId&gt; child element.
     * @return NotesMasterId.NotesMasterIdVisitor
     */
    public NotesMasterId.NotesMasterIdVisitor getNotesMasterIdSetter() {
        return this.notesMasterIdSetter;
    }

    /**
     * Throws SystemException if a child already exists, whether from reading or from an earlier
     * create. Otherwise it creates an empty NotesMasterId, stores it and returns that same object,
     * so later changes to it appear in the written output.
     */
    private NotesMasterId createNotesMasterId() {
        if (notesMasterId != null) {
            throw new SystemException("Only one <notesMasterId> element can be added.");
        }

        notesMasterId = new NotesMasterId();
        return notesMasterId;
    }

    private void setNotesMasterId(NotesMasterId value) {
        notesMasterId = value;
    }

    private NotesMasterId notesMasterId;
    /**
     * Gets the &lt;notesMasterId&gt; child element.
     * @return NotesMasterId
     */
    public NotesMasterId getNotesMasterId() {
        return this.notesMasterId;
    }

    /**
     * A single entry at index 0, matched against child element names in readElement.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "notesMasterId");

    /**
     * beginVisit starts visit on the target through AsyncInvoker, and endInvoke passes the
     * AsyncResult back.
     */
    public static abstract class NotesMasterIdListVisitor extends MulticastDelegate
    {
        public abstract void visit(NotesMasterIdList target);

        public final AsyncResult beginVisit(final NotesMasterIdList target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdListVisitor.this.visit(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    public static abstract class NotesMasterIdListHandler extends MulticastDelegate
    {
        public abstract void handle(NotesMasterIdList target);

        public final AsyncResult beginHandle(final NotesMasterIdList target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdListHandler.this.handle(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * beginCreate runs create() and keeps its result with pushResult; endInvoke, given that
     * AsyncResult, returns the result through peekResult, cast to NotesMasterIdList.
     */
    public static abstract class NotesMasterIdListFactory extends MulticastDelegate
    {

        public abstract NotesMasterIdList create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdListFactory.this.pushResult(NotesMasterIdListFactory.this.create());
                }
            });
        }

        public final NotesMasterIdList endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            return (NotesMasterIdList) peekResult();
        }
    }
}

/*
 * Holds one element that has a relationship id attribute and an optional extension-list child,
 * reads both from an XmlReader and writes them back. readElement passes the attributes to
 * readAttributes, builds an ExtensionList3 from an extLst child and skips any other child.
 * initCallbacks provides a factory that creates the extension list at most once and a setter that
 * replaces it. The factory, the setter and writeElement all use the same extLst field. The nested
 * delegate classes run visit, handle or create through AsyncInvoker.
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
 * CT_NotesMasterId
 */
public class NotesMasterId extends ElementBase2{

    @Override
    protected void readElement(XmlReader reader) {
        // Kept so the child loop stops at this element's own end tag.
        final String elementName = reader.getLocalName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after skip(), which already moves past the unknown subtree; the next loop test then
        // checks the current node instead of calling read() and passing over it.
        boolean unknown = false;

        // Reads the child nodes up to the end tag of this element.
        while (((unknown && !reader.isEof()) || reader.read())
                && ((reader.getNodeType() != XmlNodeType.EndElement)
                || !StringHelper.areEqual(reader.getLocalName(), elementName))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // Child names are looked up in the same list as attributes. Only index 0, extLst,
                // builds a child, and any other element falls to default. A repeated extLst child
                // replaces the earlier one.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        extLst = new ExtensionList3(reader);
                        break;
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        while ((reader.moveToNextAttribute())) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            // Only index 1 is handled, so an attribute is stored only if getAttributeName returns
            // the prefixed form r:id; any other attribute is ignored, including one named extLst.
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 1:
                    id = reader.getValue();
                    break;
                default:

            }

        }
        // Puts the reader back on the element node so that the isEmptyElement check in readElement
        // applies to the element.
        reader.moveToElement();
    }

    public  NotesMasterId(XmlReader reader) {
        super(reader);
    }

    public  NotesMasterId() {
        super();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        // Both delegates are built here so that getExtLstFactory and getExtLstSetter return
        // working objects; until initCallbacks runs, those getters return null.
        extLstFactory = new ExtensionBase.ExtensionFactory() {
            @Override
            public ExtensionBase create() {
                return createExtLst();
            }
        };
        extLstSetter = new ExtensionBase.ExtensionSetter() {
            @Override
            public void apply(ExtensionBase value) {
                setExtLst(value);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);

        // The attribute name is written as the literal string r:id, on every call and with no null
        // check on id.
        writer.writeAttributeString("r:id", id);

        if (extLst != null) {
            // The child is always written with the p prefix, whatever prefix this element uses.
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private ExtensionBase.ExtensionFactory extLstFactory;
    /**
     * Gets a factory that creates the &lt;extLst&gt; child element.
     * @return ExtensionBase.ExtensionFactory
     */
    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return this.extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;
    /**
     * Gets a delegate that sets the &lt;extLst&gt; child element.
     * @return ExtensionBase.ExtensionSetter
     */
    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return this.extLstSetter;
    }

    /**
     * Throws SystemException when an extLst already exists, whether it came from reading or from
     * an earlier create, so the factory yields at most one list per element.
     */
    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList3();
        return extLst;
    }

    private void setExtLst(ExtensionBase value) {
        // Replaces any existing list without the one-only check. A value that is not an
        // ExtensionList3 fails the cast with ClassCastException, and null clears the child so
        // writeElement leaves it out.
        extLst = (ExtensionList3)value;
    }

    private String id;
    /**
     * Specifies the relationship id of the notesMaster part
     * @return java.lang.String
     */
    public String getId() {
        return this.id;
    }
    /**
     * Specifies the relationship id of the notesMaster part
     * @param value java.lang.String
     */
    public void setId(String value) {
        this.id = value;
    }

    private ExtensionList3 extLst;
    /**
     * Returns the &lt;extLst&gt; child element.
     * @return ExtensionBase
     */
    public ExtensionBase getExtLst() {
        return this.extLst;
    }

    /**
     * Position gives the case number: extLst is 0 and is matched against child elements, and r:id
     * is 1 and is matched against attributes.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "extLst",
            "r:id");

    /**
     * Delegate over a NotesMasterId; beginVisit starts visit through AsyncInvoker, and endInvoke
     * hands the AsyncResult back to it.
     */
    public static abstract class NotesMasterIdVisitor extends MulticastDelegate
    {
        public abstract void visit(NotesMasterId target);

        public final AsyncResult beginVisit(final NotesMasterId target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdVisitor.this.visit(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    public static abstract class NotesMasterIdHandler extends MulticastDelegate
    {
        public abstract void handle(NotesMasterId target);

        public final AsyncResult beginHandle(final NotesMasterId target, StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdHandler.this.handle(target);
                }
            });
        }

        public final void endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
        }
    }

    /**
     * Delegate that builds a NotesMasterId asynchronously: the started call pushes the result of
     * create(), and endInvoke returns it through peekResult after AsyncInvoker.endInvoke.
     */
    public static abstract class NotesMasterIdFactory extends MulticastDelegate
    {

        public abstract NotesMasterId create();

        public final AsyncResult beginCreate(StreamContext streamContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state)
            {
                @Override
                public void invoke()
                {
                    NotesMasterIdFactory.this.pushResult(NotesMasterIdFactory.this.create());
                }
            });
        }

        public final NotesMasterId endInvoke(AsyncResult async)
        {
            AsyncInvoker.endInvoke(this, async);
            return (NotesMasterId) peekResult();
        }
    }
}

/*
 * Represents one legend entry: an index, then at most one of a delete flag or text properties,
 * then an optional extension list, all read from and written back to XML. The delete-or-text
 * choice sits in a single StyleAttribute slot tagged with its element name, and that name decides
 * both which child is written and which cast is applied. readElement fills the fields from child
 * elements and skips unknown ones. createDeleteOrContent and the extension callbacks fill the same
 * fields when building without a reader. writeElement writes idx with no null check, so idx must
 * be set by then.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LegendEntryElement extends ElementBase2 {

    private LongValue idx;

    /**
     * Holds either a "delete" BoolElement or a "txPr" TextBody. The tag passed to
     * StyleAttribute.ofElement must match the value's type, because writeElement casts according
     * to the tag.
     */
    private StyleAttribute deleteOrContent;

    private ExtensionList2 extLst;

    @Override
    protected void readElement(XmlReader reader) {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // As in LegendElement, this flag is set after skip() so the next loop test does not read
        // past the node the skip landed on.
        boolean isFragment = false;
        // Read child nodes until the end tag of this element.
        while ((isFragment && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startName))) {
            isFragment = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
                    case 0: 
                        idx = new LongValue(reader);

                        break;
                    // The delete and txPr cases fill the same slot, so if both appear the later
                    // one wins.
                    case 1:
                        deleteOrContent = StyleAttribute.ofElement("delete", new BoolElement(reader));
                        break;
                    case 2:
                        deleteOrContent = StyleAttribute.ofElement("txPr", new TextBody(reader));
                        break;
                    case 3: 
                        extLst = new ExtensionList2(reader);

                        break;
                    default:
                        reader.skip();
                        isFragment = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    /**
     * writeElement and createDeleteOrContent also look names up here, so "delete" must stay at
     * index 1 and "txPr" at index 2.
     */
    private static final StringSwitchMap CHILD_NAMES
        = new StringSwitchMap("idx", "delete", "txPr", "extLst");

    public LegendEntryElement(XmlReader reader) {
        super(reader);
    }

    public LegendEntryElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
        deleteOrContentFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String name) {
                return createDeleteOrContent(name);
            }
        };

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
        idx = new LongValue();
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        // Written unconditionally, with no null check.
        idx.writeElement("c", writer, "idx");

        // A null slot maps to -1 and writes nothing. Otherwise the stored tag picks the case: for
        // example, a slot tagged "txPr" gives index 2 and is cast to TextBody. Any other tag,
        // including "idx" or "extLst", falls to default and writes nothing.
        switch (deleteOrContent == null ? -1 : CHILD_NAMES.indexOf(deleteOrContent.getName())) {
            default:
                break;
            case 1:
                final BoolElement delete = (BoolElement)deleteOrContent.readValue();
                // The element name comes from the stored tag, which is "delete" in this case.
                delete.writeElement("c", writer, deleteOrContent.getName());
                break;
            case 2:
                final TextBody txPr = (TextBody)deleteOrContent.readValue();
                txPr.writeElement("c", writer, deleteOrContent.getName());
                break;
        }

        if (extLst != null)
            extLst.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    private ExtensionBase.ExtensionFactory extLstFactory;

    public ExtensionBase.ExtensionFactory getExtLstFactory() {
        return extLstFactory;
    }

    private ExtensionBase.ExtensionSetter extLstSetter;

    public ExtensionBase.ExtensionSetter getExtLstSetter() {
        return extLstSetter;
    }

    private ExtensionBase createExtLst() {
        if (extLst != null) {
            throw new SystemException("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionList2();

        return extLst;
    }

    /**
     * Throws ClassCastException for any ExtensionBase that is not an ExtensionList2; null clears
     * the slot.
     */
    private void setExtLst(ExtensionBase value) {
        extLst = (ExtensionList2)value;
    }

    private StyleAttribute.StyleAttributeSource deleteOrContentFactory;

    public StyleAttribute.StyleAttributeSource getDeleteOrContentFactory() {
        return deleteOrContentFactory;
    }

    /**
     * Creates the slot from an element name. "delete" gives a new BoolElement and "txPr" a new
     * TextBody. Any other name, even "idx", throws "Wrong element". The method also throws when
     * the slot is already filled, so to switch kinds a caller must first clear it with
     * setDeleteOrContent(null).
     */
    private StyleAttribute createDeleteOrContent(String type) {
        if (deleteOrContent != null) {
            throw new SystemException("DeleteOrContent already is initialized.");
        }

        switch (CHILD_NAMES.indexOf(type)) {
            default:
                throw new SystemException(StringHelper.concat("Wrong element: ", type));
            case 1:
                deleteOrContent = StyleAttribute.ofElement("delete", new BoolElement());
                break;
            case 2:
                deleteOrContent = StyleAttribute.ofElement("txPr", new TextBody());
                break;
        }

        return deleteOrContent;
    }


    public LongValue getIdx() {
        return idx;
    }

    public StyleAttribute getDeleteOrContent() {
        return deleteOrContent;
    }

    /**
     * Checks neither the tag nor the type. A value whose tag does not match its object's type
     * fails with ClassCastException when written.
     */
    public void setDeleteOrContent(StyleAttribute value) {
        deleteOrContent = value;
    }

    public ExtensionBase getExtLst() {
        return extLst;
    }

    /**
     * The three delegate types below follow the same pattern as those on LegendElement, typed to
     * LegendEntryElement. schedule starts the call through AsyncInvoker and returns a token, which
     * finish must receive.
     */
    public static abstract class ValueSetter
        extends MulticastDelegate {

        public abstract void apply(LegendEntryElement value);

        public final AsyncResult schedule(final LegendEntryElement value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueSetter.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    public static abstract class ValueApplier
        extends MulticastDelegate {

        public abstract void apply(LegendEntryElement value);

        public final AsyncResult schedule(final LegendEntryElement value, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ValueApplier.this.apply(value);
                }
            });
        }

        public final void finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);
        }

    }

    /**
     * finish returns the value pushed by create, read back with peekResult.
     */
    public static abstract class ElementFactory
        extends MulticastDelegate {

        public abstract LegendEntryElement create();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final LegendEntryElement finish(AsyncResult token) {
            AsyncInvoker.endInvoke(this, token);

            return (LegendEntryElement)peekResult();
        }

    }
}

/*
 * Holds an ordered, mixed list of cut-off children and reads it from or writes it to XML. Each
 * insertion-cut-off child becomes a TableReference2 and each movement-cut-off child a
 * TablePosition, wrapped in a StyleAttribute tagged with the element name. writeElement reads that
 * tag back to choose the type to cast to, so the name and the stored value must agree. Entries are
 * added by readElement, createCutOff or addCutOff, and always in the order they arrive.
 */
package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class CutOffs extends ElementBase2 {
    /**
     * Both kinds share one list so their relative order from the document is kept on write.
     */
    private List<StyleAttribute> cutOffs;

    private StyleAttribute.StyleAttributeSource cutOffFactory;

    /**
     * Index 0 is insertion-cut-off and index 1 movement-cut-off; readElement, writeElement and
     * createCutOff all rely on these positions.
     */
    private static final StringSwitchMap CUT_OFF_NAMES = new StringSwitchMap("insertion-cut-off",
            "movement-cut-off");

    // State getters
    public StyleAttribute[] getCutOffs() { return cutOffs.toArray(new StyleAttribute[0]); }

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;

        boolean unsup = false;
        // With unsup set, skip() runs first and read() only when skip() returns true; a false
        // skip() runs the body again without reading.
        while (unsup && !reader.skip() || reader.read()) {
            // stop at the closing tag of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), name))
                break;
            unsup = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (CUT_OFF_NAMES.getIndex(reader.getName())) {
                    case 0: {
                        // The child reads itself from the shared reader and is stored under its
                        // tag name, which later selects the TableReference2 cast on write.
                        TableReference2 insertionCutOff = new TableReference2(reader);
                        cutOffs.addItem(StyleAttribute.ofElement("insertion-cut-off", insertionCutOff));
                        break;
                    }
                    case 1: {
                        // Stored under "movement-cut-off" so writeElement casts its value back to
                        // TablePosition.
                        TablePosition movementCutOff = new TablePosition(reader);
                        cutOffs.addItem(StyleAttribute.ofElement("movement-cut-off", movementCutOff));
                        break;
                    }
                    default:
                        unsup = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {}

    public CutOffs(XmlReader reader) { super(reader); }

    public CutOffs() {}

    @Override
    protected void reset() {
        // A fresh empty list, needed before readElement or any add method appends to it.
        cutOffs = new List<StyleAttribute>();
    }

    @Override
    protected void initCallbacks() {
        // The returned source creates cut-offs through createCutOff, so they are added to this
        // instance's list.
        cutOffFactory = new StyleAttribute.StyleAttributeSource() {
            @Override
            public StyleAttribute createStyle(String localName) { return createCutOff(localName); }
        };
    }

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String slide, XmlWriter writer, String tagName) {
        writer.writeStartElement(slide, tagName, null);
        for (StyleAttribute cutOff : cutOffs) {
            // An entry whose name matches neither case is not written at all, which can happen
            // with values given to addCutOff.
            switch (CUT_OFF_NAMES.getIndex(cutOff.getName())) {
                case 0:
                    ((TableReference2) cutOff.readValue()).writeElement("table", writer, cutOff.getName());
                    break;
                case 1:
                    ((TablePosition) cutOff.readValue()).writeElement("table", writer, cutOff.getName());
                    break;
            }
        }
        writer.writeEndElement();
    }

    public StyleAttribute.StyleAttributeSource getCutOffFactory() { return cutOffFactory; }

    /**
     * Builds an empty cut-off of the type named by localName; for example "movement-cut-off" gives
     * index 1 and a new TablePosition.
     */
    private StyleAttribute createCutOff(String localName) {
        StyleAttribute sa;
        switch (CUT_OFF_NAMES.getIndex(localName)) {
            case 0:
                sa = StyleAttribute.ofElement("insertion-cut-off", new TableReference2());
                break;
            case 1:
                sa = StyleAttribute.ofElement("movement-cut-off", new TablePosition());
                break;
            default:
                // An unknown name throws before anything is added, so the list never gets a
                // half-built entry.
                throw new SystemException(StringHelper.concat("Wrong element: ", localName));
        }
        // The new cut-off is appended before being returned, so the caller fills in an entry
        // already in the list.
        cutOffs.addItem(sa);
        return sa;
    }

    /**
     * Adds the value as given, with no check of its name or value type.
     */
    public void addCutOff(StyleAttribute value) {
        cutOffs.addItem(value);
    }

    public static abstract class Callback extends MulticastDelegate {
        public abstract void invoke(CutOffs target);
        public final AsyncResult beginInvoke(final CutOffs target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Callback.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    public static abstract class Setter extends MulticastDelegate {
        public abstract void invoke(CutOffs target);
        public final AsyncResult beginInvoke(final CutOffs target, StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Setter.this.invoke(target);
                }
            });
        }

        public final void endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
        }
    }

    /**
     * Delegate producing a CutOffs; the asynchronous form keeps invoke's result with pushResult
     * for endInvoke to return.
     */
    public static abstract class Factory extends MulticastDelegate {
        public abstract CutOffs invoke();
        public final AsyncResult beginInvoke(StreamContext sc, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, sc, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final CutOffs endInvoke(AsyncResult r) {
            AsyncInvoker.endInvoke(this, r);
            return (CutOffs) peekResult();
        }
    }
}

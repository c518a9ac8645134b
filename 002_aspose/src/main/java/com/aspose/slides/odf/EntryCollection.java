/*
 * Reads and writes an XML element that holds a list of ReplaceRule children and an optional
 * "v:ext" version attribute. readElement parses the attributes, then builds a ReplaceRule from
 * each "entry" child and skips any other child. writeElement writes the version only when it is
 * non-zero, then writes every held rule back under the name "entry". Outside parsing, the list
 * grows only through the factory and adder callbacks that initCallbacks builds. The nested
 * Visitor, Consumer and Producer types are delegates whose single method can also run through
 * AsyncInvoker as a begin/end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.VersionAttr;

public class EntryCollection extends ElementBase2 {
    private int version;
    /**
     * Assigned only in reset, so reset has to run before readElement, createEntry or addEntry use
     * it; otherwise addItem is called on null.
     */
    private List<ReplaceRule> entries;
    private ReplaceRule.ReplaceRuleProducer entryFactory;
    private ReplaceRule.ReplaceRuleOperation entryAdder;
    public static final int ENTRY_INDEX = 0;
    /**
     * One table serves both passes. Index 0 ("entry") is the only child element kept and index 1
     * ("v:ext") is the only attribute kept, so an attribute named "entry" or a child named "v:ext"
     * falls to the default branch.
     */
    private static final StringSwitchMap ENTRY_TAGS = new StringSwitchMap("entry", "v:ext");

    @Override
    protected void readElement(XmlReader xmlReader) {
        boolean switchNested = false;
        String elementName = xmlReader.getName();
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // Walks the children up to the matching end element; switchNested marks an unrecognised child.
        while ((switchNested && !xmlReader.isEndElement() || xmlReader.readNext())
                && (xmlReader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equalsIgnoreCase(xmlReader.getName(), elementName))) {
            switchNested = false;
            if (xmlReader.getNodeType() == XmlNodeType.Element) {
                switch (ENTRY_TAGS.indexOf(xmlReader.getName())) {
                    case 0: {
                        ReplaceRule entry = new ReplaceRule(xmlReader);
                        entries.addItem(entry);
                        continue;
                    }
                    default:
                        xmlReader.skip();
                        // With the flag set, the next loop test looks at the node the reader now
                        // stands on instead of calling readNext first.
                        switchNested = true;
                        continue;
                }
            }
        }
    }

    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            switch (ENTRY_TAGS.indexOf(getAttributeName(xmlReader))) {
                case 1:
                    version = VersionAttr.parse(xmlReader.getAttributeValue());
                    break;
                default:
            }
        }
        // Puts the reader back on the element after the attribute walk; the isEmptyElement check
        // and the child loop in readElement both start from there.
        xmlReader.moveToElement();
    }

    public EntryCollection(XmlReader xmlReader) {
        super(xmlReader);
    }

    public EntryCollection() {
    }

    @Override
    protected void reset() {
        // Zero is the unset value: writeElement leaves out the "v:ext" attribute when version is
        // 0.
        version = 0;
        entries = new List<ReplaceRule>();
    }

    @Override
    protected void initCallbacks() {
        entryFactory = new ReplaceRule.ReplaceRuleProducer() {
            @Override
            public ReplaceRule produce() {
                return createEntry();
            }
        };
        entryAdder = new ReplaceRule.ReplaceRuleOperation() {
            @Override
            public void apply(ReplaceRule element) {
                addEntry(element);
            }
        };
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter xmlWriter, String elementName) {
        xmlWriter.writeStartElement(namespace, elementName, null);
        if (version != 0) {
            xmlWriter.writeAttribute("v:ext", VersionAttr.format(version));
        }

        for (ReplaceRule entry : entries) {
            // Each rule is written with "o" and "entry", whatever elementName this collection
            // itself was written with.
            entry.writeElement("o", xmlWriter, "entry");
        }

        xmlWriter.writeEndElement();
    }

    public ReplaceRule.ReplaceRuleProducer getEntryFactory() {
        return entryFactory;
    }

    public ReplaceRule.ReplaceRuleOperation getEntryAdder() {
        return entryAdder;
    }

    /**
     * Appends a default ReplaceRule and returns that same object, so the factory's caller fills it
     * in after it is already listed.
     */
    private ReplaceRule createEntry() {
        ReplaceRule entry = new ReplaceRule();
        entries.addItem(entry);
        return entry;
    }

    private void addEntry(ReplaceRule entry) {
        entries.addItem(entry);
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        version = value;
    }

    /**
     * Returns the entries as an array rather than the list itself; outside parsing, additions go
     * through getEntryFactory or getEntryAdder.
     */
    public ReplaceRule[] getEntries() {
        return entries.toArray(new ReplaceRule[0]);
    }

    /**
     * beginVisit wraps visit in an AsyncCall that carries the caller's context and state and
     * starts it through AsyncInvoker; endVisit passes the returned handle to endInvoke.
     */
    public abstract static class Visitor extends MulticastDelegate {
        public abstract void visit(EntryCollection element);

        public final AsyncResult beginVisit(EntryCollection element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Visitor.this.visit(element);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Consumer extends MulticastDelegate {
        public abstract void accept(EntryCollection element);

        public final AsyncResult beginAccept(EntryCollection element, StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Consumer.this.accept(element);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Inside the async call, beginProduce stores the produced collection with pushResult.
     * endProduce calls endInvoke first and only then reads the value back with peekResult and
     * casts it.
     */
    public abstract static class Producer extends MulticastDelegate {
        public abstract EntryCollection produce();

        public final AsyncResult beginProduce(StreamContext callerContext, Object callerState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callerContext, callerState) {
                @Override
                public void invoke() {
                    Producer.this.pushResult(Producer.this.produce());
                }
            });
        }

        public final EntryCollection endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (EntryCollection) peekResult();
        }
    }
}

/*
 * Reads and writes an element whose only recognized child is label-range, turning each one into a
 * DataPilotSourceRange kept in a single list. The list that reset creates is shared by
 * readElement, the two callbacks built in initCallbacks, writeElement and getLabelRanges, so reset
 * must have run before any of them is used. On output each stored range is written back as a
 * table-prefixed label-range child of the start element named by the caller. The nested Applier,
 * Consumer and Supplier wrap a call on this element in an AsyncCall: schedule starts it and
 * execute completes it.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class LabelRangesElement extends ElementBase2 {
    /**
     * Holds every label range gathered by readElement, by the factory callback or by the adder
     * callback; writeElement emits them in the list's iteration order.
     */
    private List<DataPilotSourceRange> labelRanges;
    private com.aspose.slides.odf.DataPilotSourceRange.DataPilotSourceRangeFactory labelRangeFactory;
    private com.aspose.slides.odf.DataPilotSourceRange.DataPilotSourceRangeVisitor labelRangeAdder;

    @Override
    protected void readElement(XmlReader reader) {
        // Set right after reader.skip(), which already leaves the reader on the following node;
        // the next pass then must not call read() again, or that node would be stepped over
        // unseen.
        boolean shortFlag = false;
        String localName = reader.getLocalName();
        readAttributes(reader);

        // An empty element has no children and no end tag, so the child loop would otherwise run
        // past it into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        // Read child nodes until the matching end element is reached
        for (; (!shortFlag || reader.isEof()) ? reader.read() : true; ) {
            shortFlag = false;
            int nodeType = reader.getNodeType();

            if ((nodeType == XmlNodeType.EndElement) && StringHelper.areEqual(reader.getLocalName(), localName)) {
                break;
            }

            switch (nodeType) {
                case XmlNodeType.Element: {
                    // Index 0 is "label-range", the only name in elementNames; any other child
                    // element is skipped together with its subtree.
                    switch (elementNames.indexOf(reader.getLocalName())) {
                        case 0: {
                            DataPilotSourceRange labelRange = new DataPilotSourceRange(reader);
                            labelRanges.addItem(labelRange);
                            break;
                        }
                        default: {
                            reader.skip();
                            shortFlag = true;
                            break;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * This element carries no attributes of its own, so nothing is read here.
     */
    private void readAttributes(XmlReader reader) {}

    public LabelRangesElement(XmlReader reader) {
        super(reader);
    }

    public LabelRangesElement() {
    }

    @Override
    protected void reset() {
        labelRanges = new List<DataPilotSourceRange>();
    }

    @Override
    protected void initCallbacks() {
        // The factory creates an empty range and appends it in one step, so a caller only fills in
        // the returned object; the adder instead appends a range that was built elsewhere.
        labelRangeFactory = new com.aspose.slides.odf.DataPilotSourceRange.DataPilotSourceRangeFactory() {
            @Override
            public DataPilotSourceRange compute() {
                return LabelRangesElement.this.createLabelRange();
            }
        };
        labelRangeAdder = new com.aspose.slides.odf.DataPilotSourceRange.DataPilotSourceRangeVisitor() {
            @Override
            public void run(DataPilotSourceRange node) {
                LabelRangesElement.this.addLabelRange(node);
            }
        };
    }

    @Override
    protected void finish() {}

    @Override
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        for (DataPilotSourceRange x : labelRanges) {
            // Every range is written with prefix "table" and local name "label-range", the same
            // name readElement accepts, so output can be read back.
            x.writeElement("table", writer, "label-range");
        }

        writer.writeEndElement();
    }

    public DataPilotSourceRange.DataPilotSourceRangeFactory getLabelRangeFactory() {
        return labelRangeFactory;
    }
    public DataPilotSourceRange.DataPilotSourceRangeVisitor getLabelRangeAdder() {
        return labelRangeAdder;
    }

    private DataPilotSourceRange createLabelRange() {
        DataPilotSourceRange result = new DataPilotSourceRange();
        labelRanges.addItem(result);
        return result;
    }

    private void addLabelRange(DataPilotSourceRange node) {
        labelRanges.addItem(node);
    }

    public DataPilotSourceRange[] getLabelRanges() {
        return labelRanges.toArray(new DataPilotSourceRange[0]);
    }

    private static final StringSwitchMap elementNames;

    static {
        elementNames = new StringSwitchMap(
                "label-range");
    }

    /**
     * schedule packs apply(node) into an AsyncCall with the given context and state object and
     * starts it through AsyncInvoker; the returned AsyncResult must be passed to execute to end
     * the call.
     */
    public static abstract class Applier extends MulticastDelegate {
        public abstract void apply(LabelRangesElement node);

        public final AsyncResult schedule(LabelRangesElement node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Applier.this.apply(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class Consumer extends MulticastDelegate {
        public abstract void accept(LabelRangesElement node);

        public final AsyncResult schedule(LabelRangesElement node, StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Consumer.this.accept(node);
                }
            });
        }

        public final void execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
     * create() runs inside the scheduled call and its result is pushed onto the delegate; execute
     * ends the call and returns that pushed result through peekResult, cast to LabelRangesElement.
     */
    public static abstract class Supplier extends MulticastDelegate {
        public abstract LabelRangesElement create();

        public final AsyncResult schedule(StreamContext context, Object obj) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, obj) {
                @Override
                public void invoke() {
                    Supplier.this.pushResult(Supplier.this.create());
                }
            });
        }

        public final LabelRangesElement execute(AsyncResult handle) {
            AsyncInvoker.endInvoke(this, handle);
            return (LabelRangesElement) peekResult();
        }
    }
}

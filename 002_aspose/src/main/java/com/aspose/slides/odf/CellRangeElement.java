/*
 * Holds one cell range address for an XML element. readElement takes the table:cell-range-address
 * value through parseAttributes and then passes over any child elements. writeElement emits the
 * element with that attribute only when it is set. The nested ElementProcessor, ElementVisitor and
 * ElementFactory delegates wrap a call on an element in an AsyncCall run by AsyncInvoker, and each
 * begin method is paired with the matching end method.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class CellRangeElement extends ElementBase2 {
    /**
     * Raw text of the table:cell-range-address attribute. It is null when the attribute was absent
     * or never set, and writeElement then leaves the attribute out.
     */
    private String cellRangeAddress;
    /**
     * Name table with a single entry: index 0 is table:cell-range-address, the only name
     * parseAttributes acts on.
     */
    private static final NameIndex rangeAttributes;

    @Override
    protected void readElement(XmlReader parser) {
        // The name is captured before the attributes are parsed so that the loop below can
        // recognise this element's own end tag.
        String name = parser.getName();
        parseAttributes(parser);
        // An empty element has no children and no end tag, so there is nothing for the loop to
        // consume.
        if (parser.isEmptyElement()) {
            return;
        }
        // Set after a child has been skipped. On the next test the loop checks only isEnd, and
        // short-circuiting means hasMore is not called, so the node the skip left the reader on is
        // examined rather than passed over.
        boolean skip = false;
        // read the child nodes up to the end tag (type 15) of this element
        while (((skip && !parser.isEnd()) || parser.hasMore())
                && (parser.getEventType() != 15 || !StringHelper.areEqual(parser.getName(), name))) {
            skip = false;
            // type 1: start of a child element
            if (parser.getEventType() == 1) {
                // The switch has only a default branch, so every child element start is skipped
                // whatever its name, even one matching index 0.
                switch (rangeAttributes.indexOf(parser.getName())) {
                default:
                    // unknown child element: skip it; the reader is then already on the next node
                    parser.skipElement();
                    skip = true;
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader parser) {
        while (parser.hasNextAttribute()) {
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(parser.getPrefix())) {
                continue;
            }
            // Unknown names fall through the switch and are ignored. A second
            // table:cell-range-address overwrites the first value.
            switch (rangeAttributes.indexOf(getAttributeName(parser))) {
            case 0:
                cellRangeAddress = parser.getAttributeValue();
                break;
            }
        }

        parser.skipElement();
    }

    public CellRangeElement(XmlReader reader) {
        super(reader);
    }

    public CellRangeElement() {
    }

    @Override
    protected void reset() {
    }

    static {
        rangeAttributes = new NameIndex(new String[] { "table:cell-range-address" });
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        // The caller chooses the namespace and the element name, so the same object can be written
        // under different tags. Nothing is passed as the third argument.
        writer.startElement(ns, name, null);
        if (cellRangeAddress != null) {
            writer.addAttribute("table:cell-range-address", cellRangeAddress);
        }

        writer.endElement();
    }

    public String getCellRangeAddress() {
        return cellRangeAddress;
    }

    public void setCellRangeAddress(String value) {
        cellRangeAddress = value;
    }

    public static abstract class ElementProcessor extends MulticastDelegate {
        public abstract void process(CellRangeElement element);

        /**
         * Runs process on the given element through AsyncInvoker. The returned AsyncResult must
         * later be handed to endProcess on this same delegate to complete the call.
         */
        public final AsyncResult beginProcess(final CellRangeElement element, final StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementProcessor.this.process(element);
                }
            });
        }

        public final void endProcess(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ElementVisitor extends MulticastDelegate {
        public abstract void visit(CellRangeElement element);

        /**
         * Same begin/end pattern as beginProcess, but the call is routed to visit.
         */
        public final AsyncResult beginVisit(final CellRangeElement startElement, final StreamContext callback, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, state) {
                @Override
                public void invoke() {
                    ElementVisitor.this.visit(startElement);
                }
            });
        }

        public final void endVisit(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract CellRangeElement create();

        /**
         * The invoked call stores the created element with pushResult. endCreate calls endInvoke
         * and then returns peekResult cast to CellRangeElement, so it has to be given the result
         * of this delegate's own beginCreate.
         */
        public final AsyncResult beginCreate(final StreamContext callback, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final CellRangeElement endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (CellRangeElement)peekResult();
        }
    }
}

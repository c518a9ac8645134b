/*
 * Carries only a chart:style-name value for an XML element. readElement takes the value from the
 * attributes through parseAttributes and passes over any child elements. writeElement writes the
 * element back under the namespace and name the caller chooses, adding the attribute only when it
 * is set. The nested delegate classes let a processor, visitor or factory run through AsyncInvoker
 * as a begin/end pair.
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

public class ChartStyleElement extends ElementBase2 {
    /**
     * Null when the attribute is absent, in which case writeElement writes the bare element.
     */
    private String styleName;
    /**
     * Single entry: chart:style-name at index 0.
     */
    private static final NameIndex styleAttributes;

    @Override
    protected void readElement(XmlReader parser) {
        // Captured so the loop below stops only at this element's own end tag.
        String name = parser.getName();
        parseAttributes(parser);
        if (parser.isEmptyElement()) {
            return;
        }
        // After a skipped child, the loop tests isEnd instead of calling hasMore, so the node
        // following the skipped element is examined rather than stepped past.
        boolean skip = false;
        // read the child nodes up to the end tag (type 15) of this element
        while (((skip && !parser.isEnd()) || parser.hasMore())
                && (parser.getEventType() != 15 || !StringHelper.areEqual(parser.getName(), name))) {
            skip = false;
            // type 1: start of a child element
            if (parser.getEventType() == 1) {
                // The switch has only a default branch, so every child element start is skipped,
                // even one whose name matches index 0.
                switch (styleAttributes.indexOf(parser.getName())) {
                default:
                    // unknown child element: skip it, leaving the reader on the next node
                    parser.skip();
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
            // Unknown names fall through and are ignored. A second chart:style-name replaces the
            // first value.
            switch (styleAttributes.indexOf(getAttributeName(parser))) {
            case 0:
                styleName = parser.getAttributeValue();
                break;
            }
        }

        parser.skipElement();
    }

    public ChartStyleElement(XmlReader reader) {
        super(reader);
    }

    public ChartStyleElement() {
    }

    @Override
    protected void reset() {
    }

    static {
        styleAttributes = new NameIndex(new String[] { "chart:style-name" });
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        // The caller supplies the namespace and the element name, so this object can be written
        // under any tag.
        writer.startElement(ns, name, null);
        if (styleName != null) {
            writer.addAttribute("chart:style-name", styleName);
        }

        writer.endElement();
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public static abstract class ElementProcessor extends MulticastDelegate {
        public abstract void process(ChartStyleElement element);

        /**
         * Runs process on the element through AsyncInvoker. The returned AsyncResult is completed
         * with endProcess on the same delegate.
         */
        public final AsyncResult beginProcess(final ChartStyleElement element, final StreamContext callback, Object state) {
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
        public abstract void visit(ChartStyleElement element);

        /**
         * Same begin/end pattern as beginProcess, but the call is routed to visit.
         */
        public final AsyncResult beginVisit(final ChartStyleElement startElement, final StreamContext callback, Object state) {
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
        public abstract ChartStyleElement create();

        /**
         * The created element is stored with pushResult inside the call. endCreate calls endInvoke
         * and then returns peekResult cast to ChartStyleElement.
         */
        public final AsyncResult beginCreate(final StreamContext callback, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final ChartStyleElement endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartStyleElement)peekResult();
        }
    }
}

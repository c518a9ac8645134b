/*
 * Represents an element carrying a chart:repeated count and a chart:style-name. parseAttributes
 * reads the count as an unsigned 32-bit number and the style as text, and readElement then skips
 * any child elements. writeElement puts back the style when it is non-null and the count when it
 * differs from UNSET_REPEAT. reset sets the count to that sentinel, which therefore means the
 * attribute is absent. The nested delegates run a processor, visitor or factory on an element
 * through AsyncInvoker as begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;

public class ChartRepeatedElement extends ElementBase2 {
    /**
     * Kept in a long so that the full unsigned 32-bit range fits. The value UNSET_REPEAT marks the
     * attribute as absent.
     */
    private long repeated;
    private String styleName;

    @Override
    protected void readElement(XmlReader parser) {
        // The name is captured so the loop can stop at this element's own end tag.
        String name = parser.getName();
        parseAttributes(parser);
        if (parser.isEmptyElement()) {
            return;
        }
        // After a skipped child, the loop tests isEnd instead of calling hasMore, so the node
        // following the skipped element is still examined.
        boolean skip = false;
        // read the child nodes up to the end tag (type 15) of this element
        while (((skip && !parser.isEnd()) || parser.hasMore())
                && (parser.getEventType() != 15 || !StringHelper.areEqual(parser.getName(), name))) {
            skip = false;
            // type 1: start of a child element
            if (parser.getEventType() == 1) {
                // The switch has only a default branch, so every child element start is skipped.
                switch (repeatAttributes.indexOf(parser.getName())) {
                    default:
                        // unknown child element: skip it, and look at the node after it without a read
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
            switch (repeatAttributes.indexOf(getAttributeName(parser))) {
                case 0:
                    // The text is parsed as an unsigned 32-bit number, so "3" gives 3, and the
                    // result is converted into the long field. A second chart:repeated overwrites
                    // the first value.
                    repeated = TypeConverter.convert(NumberParser.parseUInt32(parser.getAttributeValue()), 11);
                    break;
                case 1:
                    styleName = parser.getAttributeValue();
                    break;
            }
        }

        parser.skipElement();
    }

    public ChartRepeatedElement(XmlReader reader) {
        super(reader);
    }

    public ChartRepeatedElement() {
    }

    @Override
    protected void reset() {
        // After this, writeElement leaves out chart:repeated until a different count is set.
        repeated = UNSET_REPEAT;
    }

    /**
     * Index 0 is chart:repeated and index 1 is chart:style-name, matching the case numbers in
     * parseAttributes. As a static field with an initializer, it is ready before any instance
     * reads.
     */
    private static final NameIndex repeatAttributes = new NameIndex(new String[] { "chart:repeated", "chart:style-name" });

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.startElement(ns, name, null);
        // Both values go through the same conversion, so the attribute is written only when the
        // count differs from the sentinel. With repeated = 3 it writes 3 via NumberParser.format.
        // With repeated = 0xFFFFFFFF it writes nothing.
        if (TypeConverter.convert(Long.valueOf(repeated), 10) != TypeConverter.convert(Long.valueOf(UNSET_REPEAT), 10)) {
            writer.addAttribute("chart:repeated", NumberParser.format(repeated));
        }

        if (styleName != null) {
            writer.addAttribute("chart:style-name", styleName);
        }

        writer.endElement();
    }

    public long getRepeated() {
        return repeated;
    }

    /**
     * There is no range check. Any long, including a negative one, is stored as given and later
     * formatted by writeElement.
     */
    public void setRepeated(long value) {
        repeated = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    public static abstract class ElementProcessor extends MulticastDelegate {
        public abstract void process(ChartRepeatedElement element);

        /**
         * Runs process on the element through AsyncInvoker. The returned AsyncResult is completed
         * with endProcess on the same delegate.
         */
        public final AsyncResult beginProcess(final ChartRepeatedElement element, final StreamContext callback, Object state) {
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
        public abstract void visit(ChartRepeatedElement element);

        public final AsyncResult beginVisit(final ChartRepeatedElement startElement, final StreamContext callback, Object state) {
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
        public abstract ChartRepeatedElement create();

        /**
         * The created element is stored with pushResult inside the call. endCreate reads it back
         * with peekResult after endInvoke.
         */
        public final AsyncResult beginCreate(final StreamContext callback, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, callback, asyncState) {
                @Override
                public void invoke() {
                    ElementFactory.this.pushResult(ElementFactory.this.create());
                }
            });
        }

        public final ChartRepeatedElement endCreate(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ChartRepeatedElement)peekResult();
        }
    }

    /**
     * Equals 4294967295, the largest unsigned 32-bit value, and stands for an unset count. A count
     * equal to it is therefore never written out as chart:repeated.
     */
    public static final long UNSET_REPEAT = 0xFFFFFFFFL;
}

/*
 * Reads and writes an ODF element whose only data is the text:style-name attribute, kept in
 * styleName. readElement reads the attributes through parseAttributes, then walks the element's
 * body and skips every child until the matching end event. writeElement writes the element again
 * under the prefix and name the caller passes, and adds the attribute only when styleName is
 * non-null. The three nested abstract delegates wrap a caller-supplied operation on a
 * FrameStyleRef, or a producer of one, in an AsyncCall. That call is started through AsyncInvoker
 * and finished later with the AsyncResult it returns.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;

/**
 * Represents an ODF element that refers to a text style.
 */
public class FrameStyleRef extends ElementBase2 {
    public FrameStyleRef(XmlReader xmlReader) {
        super(xmlReader);
    }

    /**
     * A name's position in this list is the index that parseAttributes switches on, so
     * "text:style-name" is case 0; a new name needs a case at the same index.
     */
    private static final AttributeNames attributeNames =
            new AttributeNames("text:style-name");

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Taken before the attributes are walked, so the end-tag test below compares against this
        // element's own name.
        String startTag = xmlReader.getName();
        parseAttributes(xmlReader);

        // A self-closing element has no body to walk, so returning here keeps the loop from
        // reading into the nodes that follow it.
        if (xmlReader.isEmpty())
            return;

        // Set after a skip. While it holds and isEnd is false, the condition short-circuits and
        // hasNext is not called, so the node the reader is on after the skip gets tested on the
        // next pass.
        boolean notParsed = false;
        while ((notParsed && !xmlReader.isEnd()) || xmlReader.hasNext()) {
            notParsed = false;
            // event 15 with the start tag's name ends this element
            if ((xmlReader.getEventType() == 15) &&
                    StringHelper.namesEqual(xmlReader.getName(), startTag))
                break;

            // event 1: a child element, none of which is handled here
            if (xmlReader.getEventType() == 1)
                switch (attributeNames.indexOf(xmlReader.getName())) {
                    // The table holds only attribute names, so indexOf on an element name matches
                    // no case here and every child element is skipped.
                    default:
                        xmlReader.skip();
                        notParsed = true;
                        continue;
                }
        }
    }

    /**
     * Matches each attribute by name. xmlns declarations are passed over before matching, unknown
     * names fall to default and are ignored, and a repeated text:style-name keeps the last value
     * read.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.nextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    styleName = xmlReader.getAttributeValue();
                    break;
                default:
                    break;
            }
        }
        xmlReader.finishAttributes();
    }

    /**
     * Leaves styleName null until setStyleName is called, so writeElement would produce a bare
     * element.
     */
    public FrameStyleRef() {
    }

    /**
     * Empty because styleName has no default value to restore.
     */
    @Override
    protected void reset() { }

    @Override
    protected void initCallbacks() { }

    @Override
    protected void finish() { }

    @Override
    public void writeElement(String nsPrefix, XmlWriter xmlWriter, String name) {
        // The tag name and prefix come from the caller, so this class does not fix which element
        // name it is written under.
        xmlWriter.startElement(nsPrefix, name, null);
        // A null styleName leaves the attribute out, while an empty string is still written as
        // text:style-name="".
        if (styleName != null) {
            xmlWriter.addAttribute("text:style-name", styleName);
        }
        xmlWriter.endElement();
    }

    private String styleName;

    /**
     * Gets name of the style.
     */
    public String getStyleName() {
        return styleName;
    }

    /**
     * Sets name of the style.
     */
    public void setStyleName(String value) {
        // No check is made; setting null removes the attribute from the next writeElement output.
        styleName = value;
    }

    /**
     * Base class for element handler.
     */
    abstract public static class ElementHandler extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(FrameStyleRef element);


        /**
         * Wraps apply(element) in an AsyncCall bound to this delegate, the context and the state,
         * and starts it with AsyncInvoker.beginInvoke; keep the returned AsyncResult for await.
         */
        public final AsyncResult schedule(final FrameStyleRef element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    // ElementHandler.this names the delegate; a bare this here would be the
                    // anonymous AsyncCall.
                    ElementHandler.this.apply(element);
                }
            });
        }

        /**
         * Ends a call begun by schedule on this same handler and takes the AsyncResult that
         * schedule returned.
         */
        public final void await(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Base class for element applier.
     */
    abstract public static class ElementApplier extends MulticastDelegate {
        /**
         * Operation to apply to element.
         */
        abstract public void apply(FrameStyleRef element);


        /**
         * Works the same way as ElementHandler.schedule: apply(element) runs inside the AsyncCall,
         * and the result is later passed to await.
         */
        public final AsyncResult schedule(final FrameStyleRef element,
                                         final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementApplier.this.apply(element);
                }
            });
        }

        /**
         * Pass the AsyncResult from this applier's own schedule call.
         */
        public final void await(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Base class for asynchronous element supplier.
     */
    abstract public static class ElementSupplier extends MulticastDelegate {
        /**
         * Creating element
         *
         * @return created element
         */
        abstract public FrameStyleRef produce();


        /**
         * invoke stores the return value of produce() with pushResult, so the element can be
         * reached only through getResult once the call has run.
         */
        public final AsyncResult schedule(final StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ElementSupplier.this.pushResult(ElementSupplier.this.produce());
                }
            });
        }

        /**
         * endInvoke comes first, so the call started by schedule is finished before peekResult
         * reads the pushed element; the cast holds because invoke pushes only the FrameStyleRef
         * returned by produce().
         */
        public final FrameStyleRef getResult(AsyncResult completion) {
            AsyncInvoker.endInvoke(this, completion);
            return (FrameStyleRef) peekResult();
        }
    }
}

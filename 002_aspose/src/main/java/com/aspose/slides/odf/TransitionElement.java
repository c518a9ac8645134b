/*
 * Reads and writes a transition element with two attributes: a shape id string and a speed held as
 * the int that Speed.parse returns. reset sets speed to MEDIUM_SPEED first, so an element without
 * presentation:speed keeps the medium value, and writeElement leaves the attribute out whenever
 * speed equals that value. Child elements are not kept, since each one is skipped while reading.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.Speed;

public class TransitionElement extends ElementBase2
{
    /**
     * Stays null until draw:shape-id is read or set.
     */
    private String shapeId;
    /**
     * Holds a value from Speed.parse; reset makes it MEDIUM_SPEED, not 0.
     */
    private int speed;

    /**
     * Computed once at class load from Speed. It is both the default speed and the value
     * that is left out on write.
     */
    public static final int MEDIUM_SPEED = Speed.parse("medium");

    /**
     * Index 0 is the shape id and index 1 the speed; both entries are attribute names, matched
     * through getAttributeName.
     */
    private static final StringSwitchMap TRANSITION_NAMES = new StringSwitchMap(
            "draw:shape-id", "presentation:speed");

    @Override
    protected void readElement(XmlReader formulaParser)
    {
        // The element's own name is taken before parseAttributes moves onto attributes, so the
        // loop can recognize the closing tag.
        String endTag = formulaParser.getLocalName();
        parseAttributes(formulaParser);
        if (formulaParser.isEmptyElement())
            return;

        // The flag is true right after skip(), which has already left the reader on the next node;
        // the loop condition then tests that node without calling read().
        boolean unknownElementContext = false;
        // node type 1 starts an element, 15 ends one
        while ((unknownElementContext && !formulaParser.isEof()) || formulaParser.read())
        {
            if (formulaParser.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(formulaParser.getLocalName(), endTag))
                break;
            unknownElementContext = false;
            if (formulaParser.getNodeType() == XmlNodeType.Element)
            {
                // Only a default branch exists, so every child element is skipped whatever its
                // name.
                switch (TRANSITION_NAMES.indexOf(formulaParser.getLocalName()))
                {
                    default:
                        formulaParser.skip();
                        unknownElementContext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader formulaParser)
    {
        while (formulaParser.moveToNextAttribute())
        {
            // Namespace declarations are passed over so that they are not looked up as data
            // attributes.
            if ("xmlns".equals(formulaParser.getPrefix()))
                continue;
            switch (TRANSITION_NAMES.indexOf(getAttributeName(formulaParser)))
            {
                case 0: shapeId = formulaParser.getValue(); break;
                // Overrides the MEDIUM_SPEED that reset put in place; an explicit "medium" parses
                // to the same value as the default, so it is left out on write.
                case 1: speed = Speed.parse(formulaParser.getValue()); break;
            }
        }
        // Returns the reader to the element so that isEmptyElement and the child loop see the
        // element, not an attribute.
        formulaParser.moveToElement();
    }

    public TransitionElement(XmlReader formulaParser)
    {
        super(formulaParser);
    }

    public TransitionElement()
    {
    }

    @Override
    protected void reset() {
        // Setting the default here is what lets a missing speed attribute read as medium and be
        // left out on write.
        speed = MEDIUM_SPEED;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String nsUri, XmlWriter formulaWriter, String qName)
    {
        formulaWriter.writeStartElement(nsUri, qName, null);

        // The shape id is written on every call, including when it was never read or set.
        formulaWriter.writeAttributeString("draw:shape-id", shapeId);
        // Only a non-default speed is written, through Speed.format; a read of speed "medium"
        // therefore comes back with no speed attribute at all.
        if (speed != MEDIUM_SPEED)
            formulaWriter.writeAttributeString("presentation:speed", Speed.format(speed));

        formulaWriter.writeEndElement();
    }

    public String getShapeId() {
        return shapeId;
    }

    public void setShapeId(String value) {
        shapeId = value;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Storing MEDIUM_SPEED here means the speed attribute is left out on write.
     */
    public void setSpeed(int value) {
        speed = value;
    }

    /**
     * beginApply wraps apply in an AsyncCall for AsyncInvoker; element is final so the anonymous
     * call can capture it.
     */
    public abstract static class TransitionAction extends MulticastDelegate {
        public abstract void apply(TransitionElement element);

        public final AsyncResult beginApply(final TransitionElement element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            TransitionAction.this.apply(element);
                        }
                    });
        }

        /**
         * Passes this delegate and the handle from beginApply to endInvoke.
         */
        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Has the same members as TransitionAction, as a separate type.
     */
    public abstract static class TransitionCallback extends MulticastDelegate {
        public abstract void apply(TransitionElement element);

        public final AsyncResult beginApply(final TransitionElement element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            TransitionCallback.this.apply(element);
                        }
                    });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class TransitionProducer extends MulticastDelegate {
        public abstract TransitionElement produce();

        public final AsyncResult beginProduce(StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            // The produced element is stored on the delegate with pushResult for
                            // endProduce to read back.
                            TransitionProducer.this.pushResult(TransitionProducer.this.produce());
                        }
                    });
        }

        /**
         * After endInvoke, the stored value is read back with peekResult and cast, so this must
         * follow beginProduce on the same producer.
         */
        public final TransitionElement endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return ((TransitionElement)peekResult());
        }
    }
}

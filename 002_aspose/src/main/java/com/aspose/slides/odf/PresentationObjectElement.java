/*
 * Reads and writes a presentation placeholder element that carries only attributes: a presentation
 * object kind held as an int, plus position and size strings for svg:x, svg:y, svg:width and
 * svg:height. PLACEHOLDER_NAMES maps the five qualified attribute names to indexes 0 to 4,
 * parseAttributes fills the fields from them, and writeElement writes all five back. Child
 * elements are skipped while reading, so nothing below this element is kept. The object kind goes
 * through PresentationClassNames.fromName on read and toName on write.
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

public class PresentationObjectElement extends ElementBase2
{
    /**
     * Holds the value returned by PresentationClassNames.fromName; reset sets it to 0, and it
     * stays 0 when no presentation:object attribute is read.
     */
    private int objectId;
    private String svgX;
    private String svgY;
    private String svgWidth;
    private String svgHeight;
    /**
     * Lists only attribute names, matched through getAttributeName; no entry stands for a child
     * element.
     */
    private static final StringSwitchMap PLACEHOLDER_NAMES = new StringSwitchMap(
            "presentation:object", "svg:x", "svg:y", "svg:width", "svg:height");

    @Override
    protected void readElement(XmlReader formulaParser)
    {
        // The element's own name is taken before parseAttributes moves onto attributes, so the
        // loop can recognize the matching end tag.
        String endTag = formulaParser.getLocalName();
        parseAttributes(formulaParser);
        // A self-closing element has no children and no end tag, so reading stops here.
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
                // The switch has only a default branch, so every child element is skipped, even
                // one whose local name happens to equal an entry in PLACEHOLDER_NAMES.
                switch (PLACEHOLDER_NAMES.indexOf(formulaParser.getLocalName()))
                {
                    default:
                        // skip() consumes the child's whole subtree before the flag is set.
                        formulaParser.skip();
                        unknownElementContext = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader formulaParser)
    {
        // Walks every attribute; names outside the table are ignored.
        while (formulaParser.moveToNextAttribute())
        {
            // Namespace declarations are passed over so that they are not looked up as data
            // attributes.
            if ("xmlns".equals(formulaParser.getPrefix()))
                continue;
            switch (PLACEHOLDER_NAMES.indexOf(getAttributeName(formulaParser)))
            {
                // The attribute text is turned into an int here and turned back into text by
                // toName in writeElement.
                case 0: objectId = PresentationClassNames.fromName(formulaParser.getValue()); break;
                case 1: svgX = formulaParser.getValue(); break;
                case 2: svgY = formulaParser.getValue(); break;
                case 3: svgWidth = formulaParser.getValue(); break;
                case 4: svgHeight = formulaParser.getValue(); break;
            }
        }
        // Returns the reader from the attributes to the element so that isEmptyElement and the
        // child loop see the element.
        formulaParser.moveToElement();
    }

    public PresentationObjectElement(XmlReader formulaParser)
    {
        super(formulaParser);
    }

    public PresentationObjectElement()
    {
    }

    @Override
    protected void reset() {
        objectId = 0;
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

        // All five attributes are written on every call, including fields that were never read or
        // set; the object kind is written as toName(objectId), so after reset it is toName(0).
        formulaWriter.writeAttributeString("presentation:object", PresentationClassNames.toName(objectId));
        formulaWriter.writeAttributeString("svg:x", svgX);
        formulaWriter.writeAttributeString("svg:y", svgY);
        formulaWriter.writeAttributeString("svg:width", svgWidth);
        formulaWriter.writeAttributeString("svg:height", svgHeight);

        formulaWriter.writeEndElement();
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * The int is stored as given; it reaches the output only through toName in writeElement.
     */
    public void setObjectId(int value) {
        objectId = value;
    }

    public String getSvgX() {
        return svgX;
    }

    public void setSvgX(String value) {
        svgX = value;
    }

    public String getSvgY() {
        return svgY;
    }

    public void setSvgY(String value) {
        svgY = value;
    }

    public String getSvgWidth() {
        return svgWidth;
    }

    public void setSvgWidth(String value) {
        svgWidth = value;
    }

    public String getSvgHeight() {
        return svgHeight;
    }

    public void setSvgHeight(String value) {
        svgHeight = value;
    }

    /**
     * beginApply wraps apply in an AsyncCall for AsyncInvoker; element is final so the anonymous
     * call can capture it.
     */
    public abstract static class PresentationObjectAction extends MulticastDelegate {
        public abstract void apply(PresentationObjectElement element);

        public final AsyncResult beginApply(final PresentationObjectElement element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            PresentationObjectAction.this.apply(element);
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
     * Has the same members as PresentationObjectAction, as a separate type.
     */
    public abstract static class PresentationObjectCallback extends MulticastDelegate {
        public abstract void apply(PresentationObjectElement element);

        public final AsyncResult beginApply(final PresentationObjectElement element, StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            PresentationObjectCallback.this.apply(element);
                        }
                    });
        }

        public final void endApply(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class PresentationObjectProducer extends MulticastDelegate {
        public abstract PresentationObjectElement produce();

        public final AsyncResult beginProduce(StreamContext __context, Object asyncState) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, __context, asyncState) {
                        @Override
                        public void invoke() {
                            // The produced element is stored on the delegate with pushResult for
                            // endProduce to read back.
                            PresentationObjectProducer.this.pushResult(PresentationObjectProducer.this.produce());
                        }
                    });
        }

        /**
         * After endInvoke, the stored value is read back with peekResult and cast, so this must
         * follow beginProduce on the same producer.
         */
        public final PresentationObjectElement endProduce(AsyncResult asyncResult) {
            AsyncInvoker.endInvoke(this, asyncResult);
            return ((PresentationObjectElement)peekResult());
        }
    }
}

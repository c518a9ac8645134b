/*
 * Holds a text:fixed element: a three-state fixed flag read from its text:fixed attribute and the
 * literal text found between its tags. readElement first reads the attributes, then appends text,
 * whitespace and significant-whitespace nodes to textValue while skipping every child element.
 * writeElement writes the tag back, adding the attribute only when the flag is not UNSET and the
 * text only when it is not null. The nested abstract classes let a callback on this element be run
 * through AsyncInvoker and ended with await.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * &lt;text:fixed&gt; element. */
public class TextFixedAltElement extends ElementBase2
{
    public abstract static class ApplyStep extends MulticastDelegate
    {
        public abstract void apply(TextFixedAltElement element);

        public final AsyncResult start(final TextFixedAltElement element, StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ApplyStep.this.apply(element); }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ApplyOp extends MulticastDelegate
    {
        public abstract void apply(TextFixedAltElement element);

        public final AsyncResult start(final TextFixedAltElement element, StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ApplyOp.this.apply(element); }
            });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public abstract static class ResultTask extends MulticastDelegate
    {
        public abstract TextFixedAltElement produce();

        /**
         * produce's result is pushed inside the call and read back with peekResult by await after
         * endInvoke for the same handle.
         */
        public final AsyncResult start(StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ResultTask.this.pushResult(ResultTask.this.produce()); }
            });
        }

        public final TextFixedAltElement await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TextFixedAltElement)peekResult();
        }
    }

    /**
     * <value>True</value> for fixed text.
     * <value>False</value> for not fixed text.
     * <value>Undefined</value> for default case.
*/
    private byte fixedFlag;
        /**
         * Marks fixedFlag as absent; reset stores it, and writeElement then leaves out the
         * text:fixed attribute, while 1 stands for true and 0 for false.
         */
        public static final byte UNSET = (byte)-1;

    /**
     * Literal content
*/
    private String textValue;

    private static final StringSwitchMap FIXED_ATTR = new StringSwitchMap("text:fixed");

    @Override
    protected void readElement(XmlReader pypr)
    {
        String elemName = pypr.getName();
        readAttributes(pypr);
        if (pypr.isEmptyElement())
            return;
        boolean elemOpen = false;
        // Once skip has run, the reader already sits on the node after the skipped child, which
        // may be text; elemOpen makes the condition use that node rather than calling read() past
        // it.
        while ((elemOpen && !pypr.isEof()) || pypr.read())
        {
            if (pypr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(pypr.getName(), elemName))
                break;
            elemOpen = false;
            if (pypr.getNodeType() == XmlNodeType.Element)
            {
                switch (FIXED_ATTR.indexOf(pypr.getName()))
                {
                default:
                    pypr.skip();
                    elemOpen = true;
                    // continue keeps the text test below away from the node left by skip; the next
                    // pass examines that node instead.
                    continue;
                }
            }
            // Pieces are appended in document order, so text split around a skipped child element
            // ends up as one value.
            if (pypr.getNodeType() == XmlNodeType.Text || pypr.getNodeType() == XmlNodeType.Whitespace || pypr.getNodeType() == XmlNodeType.SignificantWhitespace)
                textValue = StringHelper.concat(textValue, pypr.getValue());
        } //end while
    }

    private void readAttributes(XmlReader pypr)
    {
        while (pypr.moveToNextAttribute())
        {
            // Namespace declarations are passed over and never reach the switch.
            if ("xmlns".equals(pypr.getPrefix()))
                continue;
            switch(FIXED_ATTR.indexOf(getAttributeName(pypr)))
            {
            case 0:
                // A true result from NumberParser.toBoolean stores 1 and a false one stores 0.
                fixedFlag = NumberParser.toBoolean(pypr.getValue()) ? (byte)1 : (byte)0;
                break;
            }
        }
        // Moves the reader from its last attribute back to the element node, where readElement
        // makes its isEmptyElement check.
        pypr.moveToElement();
    }

    @Override
    protected void reset()
    {
        fixedFlag = UNSET;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    public TextFixedAltElement(XmlReader pypr)
    {
        super(pypr);
    }

    public TextFixedAltElement()
    {
    }

    @Override
    public void writeElement(String writerKey, XmlWriter pyld, String tagName)
    {
        pyld.writeStartElement(writerKey, tagName, null);
        // Writes "true" only for 1; any other set value, such as 0 or a 2 given through
        // setFixedFlag, writes "false".
        if (fixedFlag != UNSET)
            pyld.writeAttribute("text:fixed", fixedFlag == (byte)1 ? "true" : "false");
        if (textValue != null)
            pyld.writeString(textValue);
        pyld.writeEndElement();
    }

    /**
     * True for fixed text.
     * False for not fixed text.
     * Undefined for default case.
*/
    public byte getFixedFlag() {return fixedFlag;}

    public void setFixedFlag(byte value) {fixedFlag = value;}

    /**
     * String content.
*/
    public String getTextValue() {return textValue;}

    public void setTextValue(String value) {textValue = value;}
}

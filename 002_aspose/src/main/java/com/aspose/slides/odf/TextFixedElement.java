/*
 * Keeps a text:fixed element as a three-state flag taken from its text:fixed attribute plus the
 * literal text between its tags. readElement reads the attributes first, then joins text,
 * whitespace and significant-whitespace nodes into textValue and skips any child element with all
 * its content. writeElement writes the tag again, with the attribute only when the flag is not
 * UNSET and the text only when textValue is not null. The nested abstract classes wrap callbacks
 * on this element for starting through AsyncInvoker and finishing with await.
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
 * &lt;text:fixed&gt; element */
public class TextFixedElement extends ElementBase2
{
    public abstract static class ApplyStep extends MulticastDelegate
    {
        public abstract void apply(TextFixedElement element);

        public final AsyncResult start(final TextFixedElement element, StreamContext stream, Object state)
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
        public abstract void apply(TextFixedElement element);

        public final AsyncResult start(final TextFixedElement element, StreamContext stream, Object state)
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
        public abstract TextFixedElement produce();

        /**
         * Inside the call the produced element is stored with pushResult; await ends the call with
         * endInvoke and then returns that stored value through peekResult.
         */
        public final AsyncResult start(StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ResultTask.this.pushResult(ResultTask.this.produce()); }
            });
        }

        public final TextFixedElement await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TextFixedElement)peekResult();
        }
    }

    /**
     * <value>True</value> indicates that it is "fixed".
     * <value>False</value> indicates that it is not "fixed".
     * <value>Undefined</value> indicates the value is undefined.
*/
    private byte fixedFlag;
        /**
         * Value of fixedFlag when no text:fixed attribute was given; reset stores it, and
         * writeElement omits the attribute for it.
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
        // skip leaves the reader on the node after the skipped child, so with elemOpen true the
        // loop handles that node without another read(); only at end of file does read() run.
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
                    // Going straight back to the loop condition stops the text check below from
                    // running on the node skip moved to; that node is handled on the next pass.
                    continue;
                }
            }
            // Each text-like node is appended, so text broken by a skipped child is kept joined in
            // document order.
            if (pypr.getNodeType() == XmlNodeType.Text || pypr.getNodeType() == XmlNodeType.Whitespace || pypr.getNodeType() == XmlNodeType.SignificantWhitespace)
                textValue = StringHelper.concat(textValue, pypr.getValue());
        } //end while
    }

    private void readAttributes(XmlReader pypr)
    {
        while (pypr.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix declare namespaces and are ignored.
            if ("xmlns".equals(pypr.getPrefix()))
                continue;
            switch(FIXED_ATTR.indexOf(getAttributeName(pypr)))
            {
            case 0:
                // 1 is stored when NumberParser.toBoolean returns true, 0 when it returns false.
                fixedFlag = NumberParser.toBoolean(pypr.getValue()) ? (byte)1 : (byte)0;
                break;
            }
        }
        // Puts the reader back on the element node so readElement's isEmptyElement check is made
        // on the element, not on an attribute.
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

    public TextFixedElement(XmlReader pypr)
    {
        super(pypr);
    }

    public TextFixedElement()
    {
    }

    @Override
    public void writeElement(String writerKey, XmlWriter pyld, String tagName)
    {
        pyld.writeStartElement(writerKey, tagName, null);
        // Only 1 is written as "true"; every other value except UNSET, for example 0 or 5, is
        // written as "false".
        if (fixedFlag != UNSET)
            pyld.writeAttribute("text:fixed", fixedFlag == (byte)1 ? "true" : "false");
        if (textValue != null)
            pyld.writeString(textValue);
        pyld.writeEndElement();
    }

    /**
     * Returns 1, 0 or UNSET after parsing; setFixedFlag takes any byte without checking it.
     */
    public byte getFixedFlag() {return fixedFlag;}

    public void setFixedFlag(byte value) {fixedFlag = value;}

    public String getTextValue() {return textValue;}

    public void setTextValue(String value) {textValue = value;}
}

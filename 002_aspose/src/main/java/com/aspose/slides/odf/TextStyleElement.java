/*
 * Reads and writes a text element that carries a text:style-name attribute and literal text.
 * readAttributes keeps the style name, ignoring namespace declarations, and returns the reader to
 * the element node; readElement then appends every text, whitespace and significant-whitespace
 * node to textContent while skipping each child element. writeElement writes the tag back, adding
 * the attribute only when styleName is not null and the text only when textContent is not null.
 * The nested abstract classes let callbacks on this element be started through AsyncInvoker and
 * finished with await.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

public class TextStyleElement extends ElementBase2
{
    public abstract static class ApplyStep extends MulticastDelegate
    {
        public abstract void apply(TextStyleElement element);

        public final AsyncResult start(final TextStyleElement element, StreamContext stream, Object state)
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
        public abstract void apply(TextStyleElement element);

        public final AsyncResult start(final TextStyleElement element, StreamContext stream, Object state)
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
        public abstract TextStyleElement produce();

        /**
         * The produced element is pushed inside the call, and await returns it through peekResult
         * after endInvoke for that handle.
         */
        public final AsyncResult start(StreamContext stream, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, stream, state) {
                @Override
                public void invoke() { ResultTask.this.pushResult(ResultTask.this.produce()); }
            });
        }

        public final TextStyleElement await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (TextStyleElement)peekResult();
        }
    }

    /**
     * Stays null when the attribute is absent, and writeElement then leaves the attribute out;
     * reset does not clear it.
     */
    private String styleName;
    private String textContent;
    private static final StringSwitchMap STYLE_NAME_ATTR = new StringSwitchMap("text:style-name");

    @Override
    protected void readElement(XmlReader pypr)
    {
        String elemName = pypr.getName();
        readAttributes(pypr);
        if (pypr.isEmptyElement())
            return;
        boolean elemOpen = false;
        // The node skip stops on may be text that belongs to this element, so elemOpen keeps the
        // reader there instead of calling read() once more; read() runs only at end of file.
        while ((elemOpen && !pypr.isEof()) || pypr.read())
        {
            if (pypr.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(pypr.getName(), elemName))
                break;
            elemOpen = false;
            if (pypr.getNodeType() == XmlNodeType.Element)
            {
                switch (STYLE_NAME_ATTR.indexOf(pypr.getName()))
                {
                default:
                    pypr.skip();
                    elemOpen = true;
                    // continue skips the text test for this pass so the node reached by skip is
                    // examined on the next one.
                    continue;
                }
            }
            // Text on both sides of a skipped child element is appended in document order into one
            // string.
            if (pypr.getNodeType() == XmlNodeType.Text || pypr.getNodeType() == XmlNodeType.Whitespace || pypr.getNodeType() == XmlNodeType.SignificantWhitespace)
                textContent = StringHelper.concat(textContent, pypr.getValue());
        } //end while
    }

    private void readAttributes(XmlReader pypr)
    {
        while (pypr.moveToNextAttribute())
        {
            if ("xmlns".equals(pypr.getPrefix()))
                continue;
            switch(STYLE_NAME_ATTR.indexOf(getAttributeName(pypr)))
            {
            case 0:
                styleName = pypr.getValue();
                break;
            }
        }
        // Returns the reader from the last attribute to the element node, where readElement checks
        // isEmptyElement.
        pypr.moveToElement();
    }

    public TextStyleElement(XmlReader pypr)
    {
        super(pypr);
    }

    public TextStyleElement()
    {
    }

    @Override protected void reset()
    {
    }

    @Override protected void initCallbacks()
    {
    }

    @Override protected void finish()
    {
    }

    @Override public void writeElement(String writerKey, XmlWriter pyld, String tagName)
    {
        pyld.writeStartElement(writerKey, tagName, null);
        if (styleName != null)
            pyld.writeAttribute("text:style-name", styleName);
        if (textContent != null)
            pyld.writeString(textContent);
        pyld.writeEndElement();
    }

    public String getStyleName() {return styleName;}

    public void setStyleName(String value) {styleName = value;}

    public String getTextContent() {return textContent;}

    public void setTextContent(String value) {textContent = value;}
}

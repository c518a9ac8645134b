/*
 * Reads and writes an element that carries one string attribute, v. readElement copies v through
 * readAttributes and skips any child elements. writeElement writes v back with no default to
 * compare against. reset, initCallbacks and finish do nothing, so value holds only what was read
 * or set.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

/** 
 <p>Represents an element with a single string attribute "v".</p>
*/
public class StringValueElement extends ElementBase2
{
    /**
     * Holds the attribute text exactly as the reader returned it; no parsing happens.
     */
    private String value;

    /**
     * Only position 0, "v", is stored; other attributes match no case and are ignored, and
     * moveToElement returns the reader to the element before readElement goes on.
     */
    private void readAttributes(XmlReader reader)
    {
        for ( ; reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (attributeLookup.indexOf(getAttributeName(reader)))
            {
                case 0:
                    this.value = reader.getValue();
                    break;
            }
        }

        reader.moveToElement();
    }

    private static final StringSwitchMap attributeLookup =
        new StringSwitchMap("v");

    public StringValueElement(XmlReader reader)
    {
        super(reader);
    }

    public StringValueElement()
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    protected void readElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Walk the child nodes until the matching end element is reached.
        boolean skipped = false;
        // After a skip() the reader already sits on the next node, so read() is not called again
        // on that pass unless the reader is at EOF.
        for (; (skipped && !reader.isEof()) || reader.read(); )
        {
            skipped = false;

            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;

            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // The switch has only a default branch, so every child element is skipped whole.
            switch (attributeLookup.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    skipped = true;
                    break;
            }
        }
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Unlike IntValueElement6, v is written even if value was never read or set, because there
        // is no sentinel check.
        writer.writeAttributeString(
            "v",
            this.value);

        writer.writeEndElement();
    }

    /**
     Gets the value.
    */
    public String getValue()
    {
        return this.value;
    }

    /**
     * Whatever is stored here is passed unchanged to writeAttributeString by writeElement.
     */
    public void setValue(String value)
    {
        this.value = value;
    }
    /**
     * Result task: invokeAsync runs compute through AsyncInvoker and stores the value with
     * pushResult; complete ends the call and casts peekResult back to StringValueElement.
     */
    public abstract static class StringResultTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract StringValueElement compute();

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    StringResultTask.this.pushResult(StringResultTask.this.compute());
                }
            });
        }

        public final StringValueElement complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (StringValueElement)peekResult();
        }
    }

    /**
     * Action task: the element given to invokeAsync is captured and passed to apply when the call
     * runs, and complete only ends it.
     */
    public abstract static class StringActionTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(StringValueElement target);

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final StringValueElement element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    StringActionTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as StringActionTask; complete must be given the AsyncResult that
     * invokeAsync returned.
     */
    public abstract static class StringArgTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(StringValueElement target);

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final StringValueElement element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    StringArgTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}

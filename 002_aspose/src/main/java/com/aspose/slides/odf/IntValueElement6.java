/*
 * Reads and writes an element whose only data is an integer attribute v, kept in the index field.
 * readElement parses v through readAttributes and then skips every child element, since the lookup
 * table holds no child names and the switch has only a default branch. writeElement emits v only
 * when index differs from NONE_INDEX, which is also the value reset starts from. Three nested task
 * classes run a computation or an action on an element through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public class IntValueElement6 extends ElementBase2
{
    private int index;

    /**
     * Zero also serves as the unset marker: if v="0" is read, index stays 0 and writeElement then
     * leaves the attribute out.
     */
    public static final int NONE_INDEX = 0;

    /**
     * Only position 0, "v", is used; other attributes match no case and are ignored, and
     * moveToElement then returns the reader to the element for readElement.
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
                    this.index = com.aspose.slides.ms.System.Xml.NumberParser.toInt32(reader.getValue());
                    break;
            }
        }

        reader.moveToElement();
    }

    private static final StringSwitchMap attributeLookup =
        new StringSwitchMap("v");

    public IntValueElement6(XmlReader reader)
    {
        super(reader);
    }

    public IntValueElement6()
    {
    }

    @Override
    protected void reset()
    {
        this.index = NONE_INDEX;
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
        // After a skip() the reader is already on the next node, so unless it is at EOF the header
        // does not call read() on that pass.
        for (; (skipped && !reader.isEof()) || reader.read(); )
        {
            skipped = false;

            if (reader.getNodeType() == XmlNodeType.EndElement && com.aspose.slides.ms.convert.StringHelper.areEqual(reader.getLocalName(), elementName))
                return;

            if (reader.getNodeType() != XmlNodeType.Element)
                continue;

            // Every child element falls into default and is skipped whole.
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

        if (this.index != NONE_INDEX)
        {
            writer.writeAttributeString(
                "v",
                com.aspose.slides.ms.System.Xml.NumberParser.toString(this.index));
        }

        writer.writeEndElement();
    }

    /**
     * Gets the value
     */
    public int getIndex()
    {
        return this.index;
    }

    /**
     * Any int is accepted; storing 0 has the same effect on output as never setting a value.
     */
    public void setIndex(int value)
    {
        this.index = value;
    }
    /**
     * Result task: invokeAsync runs compute through AsyncInvoker and stores the value with
     * pushResult; complete ends the call and casts peekResult back to IntValueElement6.
     */
    public abstract static class IntResultTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract IntValueElement6 compute();

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    IntResultTask.this.pushResult(IntResultTask.this.compute());
                }
            });
        }

        public final IntValueElement6 complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (IntValueElement6)peekResult();
        }
    }

    /**
     * Action task: the element given to invokeAsync is captured and passed to apply, and complete
     * only ends the call.
     */
    public abstract static class IntActionTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(IntValueElement6 target);

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final IntValueElement6 element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    IntActionTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * Has the same shape as IntActionTask: the captured element goes to apply, and complete must
     * be given the AsyncResult from invokeAsync.
     */
    public abstract static class IntArgTask extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        public abstract void apply(IntValueElement6 target);

        public final com.aspose.slides.ms.convert.AsyncResult invokeAsync(final IntValueElement6 element, final com.aspose.slides.ms.convert.StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall (this, context, state) {
                @Override
                public void invoke() {
                    IntArgTask.this.apply(element);
                }
            });
        }

        public final void complete(com.aspose.slides.ms.convert.AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }
}

/*
 * Reads and writes an element that holds a single boolean in its "val" attribute. readElement
 * takes the attribute first. For a non-empty element it then walks the content up to the matching
 * end tag, skipping every child element, because no child name selects a case. writeElement writes
 * the flag back as "1" or "0". The three nested abstract delegate types let callers run an action
 * on an element, or produce one, either directly through invoke or through the
 * beginInvoke/endInvoke pair backed by AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class BoolValueElement extends ElementBase2
{
    /**
     * Stays false until a "val" attribute is read or setFlag assigns it, because reset here does
     * not touch it.
     */
    private boolean flag;

    /**
     * Index 0 is "val". readAttributes uses this map for attribute names, and readElement uses it
     * for child element names.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is taken while the reader is still on this element. The loop then recognises
        // the closing tag by it, and skipped children never reach that test because skip consumes
        // their end tags.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so reading on would run into the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isAlreadyRead = false;

        // Walk the content up to the matching end tag (node type 1 = element, 15 = end element).
        while (true) {
            // When isAlreadyRead is set, skip has already moved the reader onto the next node, and
            // the short-circuit avoids a read() that would step past it. When read() reports end
            // of input, the method returns without reaching an end tag.
            if (isAlreadyRead && !reader.isEof() || reader.read() == true) {
                if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), endName))
                    break;
                isAlreadyRead = false;
                if (reader.getNodeType() == XmlNodeType.Element) {
                    switch (ATTRIBUTE_NAMES.getIndex(reader.getLocalName())) {
                    }

                    // Skips the child; the next pass looks at the node after it without reading on.
                    reader.skip();
                    isAlreadyRead = true;
                }
            } else
                return;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations with the "xmlns" prefix are passed over. Any other attribute
        // whose name is not in the map matches no case and is ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
                case 0:
                    flag = NumberParser.toBoolean(reader.getValue());
                    break;
            }
        }

        // Moves the reader back from the last attribute to the element node, so that
        // isEmptyElement and read in readElement act on the element itself.
        reader.moveToElement();
    }

    public BoolValueElement(XmlReader reader)
    {
        super(reader);
    }

    public BoolValueElement()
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
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        // The caller chooses the prefix and local name, so the same value can be written under any
        // tag.
        writer.writeStartElement(prefix, localName, null);

        // The attribute is always written, even when the flag was never read. For example, a fresh
        // element writes val="0".
        writer.writeAttributeString("val", flag ? "1" : "0");

        writer.writeEndElement();
    }

    public boolean getFlag()
    {
        return flag;
    }

    public void setFlag(boolean value)
    {
        flag = value;
    }

    /**
     * Subclasses supply invoke. beginInvoke wraps that call and the captured target in an
     * AsyncCall with the given context and state, and passes it to AsyncInvoker. endInvoke hands
     * the returned AsyncResult back to AsyncInvoker.
     */
    public abstract static class FlagAction extends MulticastDelegate
    {
        public abstract void invoke(final BoolValueElement target);

        public final AsyncResult beginInvoke(final BoolValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            FlagAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as FlagAction, with its own invoke for subclasses to implement.
     */
    public abstract static class FlagValueAction extends MulticastDelegate
    {
        public abstract void invoke(final BoolValueElement target);

        public final AsyncResult beginInvoke(final BoolValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            FlagValueAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class FlagProducer extends MulticastDelegate
    {
        public abstract BoolValueElement invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            // Stores the produced element through pushResult so that endInvoke can
                            // return it later.
                            FlagProducer.this.pushResult(FlagProducer.this.invoke());
                        }
                    });
        }

        public final BoolValueElement endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // Returns the stored result after AsyncInvoker.endInvoke, cast to BoolValueElement.
            return (BoolValueElement) peekResult();
        }
    }
}

/*
 * Reads and writes an element whose "val" attribute carries one float. readAttributes parses the
 * text and rounds it through NumberUtils. reset puts the value at NaN, and writeElement always
 * writes "val" through NumberParser.toString. As in the other value elements, readElement skips
 * every child element up to the matching end tag. The nested delegate types run an action on an
 * element, or produce one, directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.util.NumberUtils;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class FloatValueElement extends ElementBase2
{
    /**
     * After reset this is NaN until a "val" attribute or setValue assigns it, and writeElement
     * writes it out whatever it holds.
     */
    private float value;

    /**
     * Only "val" is mapped, at index 0. The same map is looked up for child element names, where
     * no case exists.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Taken before readAttributes moves the reader onto attributes, so that it names this
        // element's own end tag.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // With no content there is no end tag to wait for, so the loop would otherwise read into
        // the parent.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isAlreadyRead = false;

        // Walk the content up to the matching end tag (node type 1 = element, 15 = end element).
        while (true) {
            // read() is skipped while isAlreadyRead is true, because skip has already placed the
            // reader on the next node. A false read() means the input ended, and the method
            // returns quietly.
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
        // "xmlns" declarations are ignored, and so is any attribute name other than "val".
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
                case 0:
                    // The text is parsed as a double by the inherited parseDouble and narrowed to
                    // float before NumberUtils.round sees it. Any precision beyond float is
                    // therefore already gone at that point.
                    value = NumberUtils.round((float) parseDouble(reader.getValue()), 14);
                    break;
            }
        }

        // Restores the reader to the element node so that readElement can test isEmptyElement and
        // read the content.
        reader.moveToElement();
    }

    public FloatValueElement(XmlReader reader)
    {
        super(reader);
    }

    public FloatValueElement()
    {
    }

    @Override
    protected void reset()
    {
        value = Float.NaN;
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
        writer.writeStartElement(prefix, localName, null);

        // Unlike optional attributes elsewhere, "val" is written unconditionally, so a NaN from
        // reset is written too.
        writer.writeAttributeString("val", NumberParser.toString(value));

        writer.writeEndElement();
    }

    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }

    /**
     * beginInvoke captures the target, wraps the abstract invoke in an AsyncCall with the context
     * and state, and hands it to AsyncInvoker. endInvoke returns the AsyncResult to AsyncInvoker.
     */
    public abstract static class FloatAction extends MulticastDelegate
    {
        public abstract void invoke(final FloatValueElement target);

        public final AsyncResult beginInvoke(final FloatValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            FloatAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as FloatAction: the subclass's invoke runs either directly or through the
     * begin/end pair.
     */
    public abstract static class FloatValueAction extends MulticastDelegate
    {
        public abstract void invoke(final FloatValueElement target);

        public final AsyncResult beginInvoke(final FloatValueElement target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            FloatValueAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * beginInvoke runs the subclass's invoke through AsyncInvoker and keeps what it returns for
     * endInvoke.
     */
    public abstract static class FloatProducer extends MulticastDelegate
    {
        public abstract FloatValueElement invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            // pushResult stores the produced element so that peekResult in
                            // endInvoke can retrieve it.
                            FloatProducer.this.pushResult(FloatProducer.this.invoke());
                        }
                    });
        }

        public final FloatValueElement endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // The stored result is cast back to FloatValueElement after AsyncInvoker.endInvoke has
            // been given the AsyncResult.
            return (FloatValueElement) peekResult();
        }
    }
}

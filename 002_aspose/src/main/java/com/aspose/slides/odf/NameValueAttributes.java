/*
 * Reads and writes an element with two string attributes, "name" and "val", kept exactly as the
 * reader returns them, with no parsing. writeElement writes each one only when it is non-null, so
 * an element read without one of them is written back without it as well. readElement reads the
 * attributes, then skips child elements up to the matching end tag. The nested delegate types run
 * an action on an instance, or produce one, directly or through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class NameValueAttributes extends ElementBase2
{
    /**
     * Null until a "name" attribute or setName supplies it. While null, no "name" attribute is
     * written.
     */
    private String name;
    /**
     * Null until a "val" attribute or setValue supplies it. While null, no "val" attribute is
     * written.
     */
    private String value;

    /**
     * Index 0 is "name" and index 1 is "val". This order must match the case numbers in
     * readAttributes.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("name", "val");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Recorded before the reader moves to attributes, so that the loop can stop at this
        // element's end tag.
        String endName = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no end tag, so the method returns before the loop would read into
        // the parent's content.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean isAlreadyRead = false;

        // Walk the content up to the matching end tag (node type 1 = element, 15 = end element).
        while (true) {
            // When a child has just been skipped, the reader already sits on the following node,
            // so read() must not be called again. A false read() ends the method at end of input.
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
        // Skips "xmlns" declarations. Attributes outside the map match no case and are dropped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.getIndex(getAttributeName(reader))) {
                case 0:
                    // The raw attribute text is kept as is, with no trimming or conversion.
                    name = reader.getValue();
                    break;
                case 1:
                    value = reader.getValue();
                    break;
            }
        }

        // Returns the reader to the element node so that readElement continues from the element
        // rather than an attribute.
        reader.moveToElement();
    }

    public NameValueAttributes(XmlReader reader)
    {
        super(reader);
    }

    public NameValueAttributes()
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
        writer.writeStartElement(prefix, localName, null);

        // Each attribute is optional on output. For example, with name "a" and value null, only
        // name="a" is written.
        if (name != null) {
            writer.writeAttributeString("name", name);
        }
        if (value != null) {
            writer.writeAttributeString("val", value);
        }

        writer.writeEndElement();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String value)
    {
        name = value;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    /**
     * The subclass's invoke runs either directly or via beginInvoke, which wraps it with the
     * captured target in an AsyncCall for AsyncInvoker. endInvoke hands the result back to
     * AsyncInvoker.
     */
    public abstract static class ValueAction extends MulticastDelegate
    {
        public abstract void invoke(final NameValueAttributes target);

        public final AsyncResult beginInvoke(final NameValueAttributes target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            ValueAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same structure as ValueAction: it takes a target, and its begin/end pair goes through
     * AsyncInvoker.
     */
    public abstract static class NameAction extends MulticastDelegate
    {
        public abstract void invoke(final NameValueAttributes target);

        public final AsyncResult beginInvoke(final NameValueAttributes target, StreamContext ctx,
                Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            NameAction.this.invoke(target);
                        }
                    });
        }

        public final void endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a NameValueAttributes, either directly through invoke or through
     * beginInvoke/endInvoke.
     */
    public abstract static class NameProducer extends MulticastDelegate
    {
        public abstract NameValueAttributes invoke();

        public final AsyncResult beginInvoke(StreamContext ctx, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx,
                            state) {
                        @Override
                        public void invoke()
                        {
                            // The instance that invoke returns is stored through pushResult for
                            // endInvoke to read back.
                            NameProducer.this.pushResult(NameProducer.this.invoke());
                        }
                    });
        }

        public final NameValueAttributes endInvoke(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            // After AsyncInvoker.endInvoke, the stored result is returned, cast to
            // NameValueAttributes.
            return (NameValueAttributes) peekResult();
        }
    }
}

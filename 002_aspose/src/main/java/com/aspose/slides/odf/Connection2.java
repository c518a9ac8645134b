package com.aspose.slides.odf;

import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * One "c" entry of a calculation chain: the cell reference (r), the sheet id (i) and the flags
 * s (child chain), l (new dependency level), t (new thread) and a (array formula).
 */
public class Connection2 extends ElementBase2
{
    // r
    private String reference;
    // i
    private String sheetId;
    // s
    private String childChain;
    // l
    private String newLevel;
    // t
    private String newThread;
    // a
    private String array;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("r", "i", "s", "l", "t", "a");

    public Connection2(XmlReader reader)
    {
        super(reader);
    }

    public Connection2()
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

    /**
     * Reads the attributes, then the known children up to the end tag; other children are
     * skipped.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // Node type 1 starts an element and 15 ends one.
        while ((skip && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), localName)))
        {
            skip = false;
            if (reader.getNodeType() != XmlNodeType.Element)
                continue;
            // No child element is kept.
            reader.skip();
            skip = true;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 0:
                    reference = reader.getValue();
                    break;
                case 1:
                    sheetId = reader.getValue();
                    break;
                case 2:
                    childChain = reader.getValue();
                    break;
                case 3:
                    newLevel = reader.getValue();
                    break;
                case 4:
                    newThread = reader.getValue();
                    break;
                case 5:
                    array = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("r", this.reference);
        if (this.sheetId != null)
            writer.writeAttributeString("i", this.sheetId);
        if (this.childChain != null)
            writer.writeAttributeString("s", this.childChain);
        if (this.newLevel != null)
            writer.writeAttributeString("l", this.newLevel);
        if (this.newThread != null)
            writer.writeAttributeString("t", this.newThread);
        if (this.array != null)
            writer.writeAttributeString("a", this.array);
        writer.writeEndElement();
    }

    /**
     * Produces a Connection2; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class ConnectionFactory extends MulticastDelegate
    {
        public abstract Connection2 create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ConnectionFactory.this.pushResult(ConnectionFactory.this.create());
                }
            });
        }

        public final Connection2 end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Connection2) peekResult();
        }
    }

    /**
     * Receives a Connection2; the async pair runs accept on the invoker.
     */
    public abstract static class ConnectionConsumer extends MulticastDelegate
    {
        public abstract void accept(Connection2 value);

        public final AsyncResult begin(final Connection2 value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ConnectionConsumer.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

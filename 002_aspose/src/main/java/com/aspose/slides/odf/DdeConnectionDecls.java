package com.aspose.slides.odf;

import com.aspose.slides.Collections.Generic.List;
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
 * A text:dde-connection-decls element: the DDE connections a document declares, each a
 * text:dde-connection-decl child (name, application, topic, item and update mode), in document
 * order.
 */
public class DdeConnectionDecls extends ElementBase2
{
    private List<DdeLinkSettings> connections;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("dde-connection-decl");

    public DdeConnectionDecls(XmlReader reader)
    {
        super(reader);
    }

    public DdeConnectionDecls()
    {
    }

    @Override
    protected void reset()
    {
        connections = new List<DdeLinkSettings>();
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
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    connections.addItem(new DdeLinkSettings(reader));
                    break;
                default:
                    reader.skip();
                    skip = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes.
            if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
                continue;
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
        for (DdeLinkSettings item : this.connections)
            item.writeElement("text", writer, "dde-connection-decl");
        writer.writeEndElement();
    }

    /**
     * Produces a DdeConnectionDecls; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class DdeConnectionDeclsFactory extends MulticastDelegate
    {
        public abstract DdeConnectionDecls create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DdeConnectionDeclsFactory.this.pushResult(DdeConnectionDeclsFactory.this.create());
                }
            });
        }

        public final DdeConnectionDecls end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DdeConnectionDecls) peekResult();
        }
    }

    /**
     * Receives a DdeConnectionDecls. Its users name the handler set, apply or accept; a subclass overrides one of them and
     * each of the others passes the call on to the next, so the call reaches the overridden one.
     */
    public abstract static class DdeConnectionDeclsSetter extends MulticastDelegate
    {
        public void set(DdeConnectionDecls value)
        {
            apply(value);
        }

        public void apply(DdeConnectionDecls value)
        {
            accept(value);
        }

        public void accept(DdeConnectionDecls value)
        {
            set(value);
        }

        public final AsyncResult begin(final DdeConnectionDecls value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DdeConnectionDeclsSetter.this.set(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Receives a DdeConnectionDecls; the async pair runs apply on the invoker.
     */
    public abstract static class DdeConnectionDeclsConsumer extends MulticastDelegate
    {
        public abstract void apply(DdeConnectionDecls value);

        public final AsyncResult begin(final DdeConnectionDecls value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DdeConnectionDeclsConsumer.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

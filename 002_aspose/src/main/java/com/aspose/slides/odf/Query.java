/*
 * Holds one query element: an mdx text attribute and an optional tpls child parsed as a Tuple.
 * readElement reads the mdx attribute, builds the Tuple from the reader when a tpls child appears
 * and skips every other child; writeElement emits mdx and then the Tuple, if one is present, as
 * ssml:tpls. The templates can also be filled through the two delegates from initCallbacks:
 * templatesFactory creates a Tuple but refuses a second one, while templatesConsumer replaces the
 * current Tuple without a check. The nested delegate types let AsyncInvoker run produce, apply or
 * accept through begin/end pairs.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class Query extends ElementBase2
{
    /**
     * Delegate that produces a Query; beginProduce pushes the result, and endProduce reads it back
     * after AsyncInvoker.endInvoke.
     */
    public static abstract class QuerySupplier extends MulticastDelegate
    {
        protected QuerySupplier()
        {
        }

        public abstract Query produce();

        public final AsyncResult beginProduce(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QuerySupplier.this.pushResult(QuerySupplier.this.produce());
                }
            });
        }

        public final Query endProduce(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (Query)peekResult();
        }
    }

    public static abstract class QueryApplier extends MulticastDelegate
    {
        protected QueryApplier()
        {
        }

        public abstract void apply(Query query);

        public final AsyncResult beginApply(final Query query, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QueryApplier.this.apply(query);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class QueryConsumer extends MulticastDelegate
    {
        protected QueryConsumer()
        {
        }

        public abstract void accept(Query query);

        public final AsyncResult beginAccept(final Query query, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QueryConsumer.this.accept(query);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    private static final StringSwitchMap ATTRIBUTE_NAMES;

    static
    {
        // One map serves both lookups: index 0 (tpls) is matched against child element names in
        // readElement and index 1 (mdx) against attribute names in readAttributes, so a tpls
        // attribute is ignored and an mdx child is skipped.
        ATTRIBUTE_NAMES = new StringSwitchMap("tpls", "mdx");
    }

    private String mdx;
    /**
     * Stays null until a tpls child is read or one of the callbacks supplies a Tuple.
     */
    private Tuple templates;
    private Tuple.Producer templatesFactory;
    private Tuple.TemplatesConsumer templatesConsumer;

    @Override
    protected void readElement(XmlReader reader)
    {
        String nodeName = reader.getLocalName();

        readAttributes(reader);

        boolean selfClosing = reader.isEmptyElement();

        if (selfClosing)
            return;

        boolean readNext = false;
        // When readNext is set, skip has already moved the reader onto the next node, so that node
        // is examined without another read().
        while (readNext && !reader.isEof() || reader.read())
        {
            readNext = false;
            // stop at this element's closing tag
            if (reader.getNodeType() == XmlNodeType.EndElement)
            {
                if ((StringHelper.areEqual(reader.getLocalName(), nodeName)))
                    break;
                continue;
            }

            int currentNodeType = reader.getNodeType();

            if (currentNodeType == XmlNodeType.Element)
            {
                int atrNameId = ATTRIBUTE_NAMES.indexOf(reader.getLocalName());
                switch (atrNameId)
                {
                case 0:
                    // A later tpls child replaces the earlier Tuple here, unlike createTemplates,
                    // which throws on a second one.
                    templates = new Tuple(reader);
                    break;
                default:
                    // Any other child, an mdx element included, is skipped with its subtree.
                    reader.skip();
                    readNext = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not attributes of the query and are skipped.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int atrNameId = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            // Only case 1 is handled; every other attribute, including one named tpls (index 0),
            // is passed over.
            switch (atrNameId)
            {
            case 1:
                mdx = (reader.getValue());
                break;
            }
        }
        // Puts the reader back on the element so readElement's isEmptyElement check applies to it.
        reader.moveToElement();
    }

    public Query(XmlReader reader)
    {
        super(reader);
    }

    public Query()
    {
    }

    /**
     * Nothing to default: mdx and templates both start as null.
     */
    @Override
    protected void reset()
    {
    }

    @Override
    protected void initCallbacks()
    {
        // produce delegates to createTemplates, so the factory follows its one-Tuple rule.
        templatesFactory = new Tuple.Producer()
        {
            @Override
            public Tuple produce()
            {
                return createTemplates();
            }
        };

        // Although this is a consumer type, the override is apply; the Tuple passed in replaces
        // any current templates, even with null.
        templatesConsumer = new Tuple.TemplatesConsumer()
        {
            @Override
            public void apply(Tuple tuple)
            {
                setTemplates(tuple);
            }
        };
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String nodeName)
    {
        writer.writeStartElement(prefix, nodeName, null);

        // mdx is written every time, with no null check, unlike templates below.
        writer.writeAttributeString("mdx", mdx);

        if (templates != null)
        {
            // The Tuple writes itself through writeTo with the fixed prefix ssml and name tpls.
            templates.writeTo("ssml", writer, "tpls");
        }

        writer.writeEndElement();
    }

    public Tuple.Producer getTemplatesFactory()
    {
        return templatesFactory;
    }

    public Tuple.TemplatesConsumer getTemplatesConsumer()
    {
        return templatesConsumer;
    }

    private Tuple createTemplates()
    {
        // Guards the factory path: once a Tuple exists, whether read, set or created, another
        // create throws SystemException and leaves the existing Tuple in place.
        if (templates != null)
        {
            throw new SystemException("Only one <tpls> element can be added.");
        }

        templates = new Tuple();
        return templates;
    }

    private void setTemplates(Tuple tuple)
    {
        templates = tuple;
    }

    public String getMdx()
    {
        return mdx;
    }

    public void setMdx(String value)
    {
        mdx = value;
    }

    public Tuple getTemplates()
    {
        return templates;
    }
}

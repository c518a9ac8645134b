/*
 * Holds a list of Query children plus an optional unsigned count attribute, reading them from XML
 * and writing them back. readElement stores count through readAttributes, builds a Query from the
 * reader for each query child and skips other children; writeElement writes count only when it
 * differs from UNSET_COUNT, then each query in order. reset must run first, since it sets count to
 * UNSET_COUNT and creates the list that reading and both callbacks append to. initCallbacks binds
 * queryFactory, which appends and returns a new Query, and queryConsumer, which appends a given
 * one.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.formula.ValueConverter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.lang.TypeConverter;

public class QueryList extends ElementBase2
{
    /**
     * Delegate that supplies a QueryList; the produced value travels from beginProduce to
     * endProduce through pushResult and peekResult.
     */
    public static abstract class QueryListSupplier extends MulticastDelegate
    {
        protected QueryListSupplier()
        {
        }

        public abstract QueryList produce();

        public final AsyncResult beginProduce(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QueryListSupplier.this.pushResult(QueryListSupplier.this.produce());
                }
            });
        }

        public final QueryList endProduce(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (QueryList)peekResult();
        }
    }

    public static abstract class QueryListApplier extends MulticastDelegate
    {
        protected QueryListApplier()
        {
        }

        public abstract void apply(QueryList queryList);

        public final AsyncResult beginApply(final QueryList queryList, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QueryListApplier.this.apply(queryList);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class QueryListConsumer extends MulticastDelegate
    {
        protected QueryListConsumer()
        {
        }

        public abstract void accept(QueryList queryList);

        public final AsyncResult beginAccept(final QueryList queryList, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    QueryListConsumer.this.accept(queryList);
                }
            });
        }

        public final void endAccept(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    /**
     * Equals 2^32 − 1, the largest unsigned 32-bit value, held in a long; it marks count as not
     * set.
     */
    public static final long UNSET_COUNT = 4294967295L;

    private static final StringSwitchMap ATTRIBUTE_NAMES;

    static
    {
        // Index 0 is looked up for child elements named query and index 1 for the count attribute,
        // so a count child or a query attribute is not used.
        ATTRIBUTE_NAMES = new StringSwitchMap("query", "count");
    }

    /**
     * A long, so the full unsigned 32-bit range fits without turning negative.
     */
    private long count;
    private List<Query> queries;
    private Query.QuerySupplier queryFactory;
    private Query.QueryConsumer queryConsumer;

    @Override
    protected void readElement(XmlReader reader)
    {
        String nodeName = reader.getLocalName();

        readAttributes(reader);

        boolean selfClosing = reader.isEmptyElement();

        if (selfClosing)
            return;

        boolean readNext = false;
        // A skipped child leaves the reader on its following node, which readNext keeps from being
        // passed over by another read().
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
                    // The Query constructor takes the reader at the child element; the loop then
                    // carries on with read() from where it stopped.
                    final Query query = new Query(reader);
                    queries.addItem(query);
                    break;
                default:
                    // Children other than query are skipped with their subtree.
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
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int atrNameId = ATTRIBUTE_NAMES.indexOf(getAttributeName(reader));
            switch (atrNameId)
            {
            case 1:
                // The text is parsed as unsigned 32-bit and widened to long; an explicit count of
                // 4294967295 is stored as UNSET_COUNT and so is dropped when written.
                count = TypeConverter.toLong((ValueConverter.parseUInt32(reader.getValue())), 0xB);
                break;
            }
        }
        // Returns to the element node so the isEmptyElement check in readElement refers to the
        // element.
        reader.moveToElement();
    }

    public QueryList(XmlReader reader)
    {
        super(reader);
    }

    public QueryList()
    {
    }

    @Override
    protected void reset()
    {
        // count starts as not set, so writeElement omits it until a value is read or set.
        this.count = UNSET_COUNT;
        this.queries = new List<Query>();
    }

    @Override
    protected void initCallbacks()
    {
        // produce appends a new Query before returning it, so the caller fills in an object the
        // list already holds.
        queryFactory = new Query.QuerySupplier()
        {
            @Override
            public Query produce()
            {
                return addNewQuery();
            }
        };

        // accept appends the given Query with no null or duplicate check.
        queryConsumer = new Query.QueryConsumer()
        {
            @Override
            public void accept(Query query)
            {
                addQuery(query);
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

        // Both sides go through the same TypeConverter.toLong conversion; for example a count of 5
        // writes count="5", while the default 4294967295 writes nothing.
        if (TypeConverter.toLong(count , 0xA) != TypeConverter.toLong(UNSET_COUNT, 0xA))
            writer.writeAttributeString("count", (ValueConverter.format(count)));

        for (Query query : queries)
        {
            // Queries are written in insertion order as ssml:query, whatever prefix this list was
            // given.
            query.writeElement("ssml", writer, "query");
        }

        writer.writeEndElement();
    }

    public Query.QuerySupplier getQueryFactory()
    {
        return queryFactory;
    }

    public Query.QueryConsumer getQueryConsumer()
    {
        return queryConsumer;
    }

    private Query addNewQuery()
    {
        final Query query = new Query();
        queries.addItem(query);
        return query;
    }

    private void addQuery(Query query)
    {
        queries.addItem(query);
    }

    public long getCount()
    {
        return count;
    }

    /**
     * There is no range check: a negative or larger value is stored as given and is written by
     * ValueConverter.format unless it equals UNSET_COUNT.
     */
    public void setCount(long value)
    {
        count = value;
    }

    /**
     * Returns the queries as an array in list order.
     */
    public Query[] getQueries()
    {
        return queries.toArray(new Query[0]);
    }
}

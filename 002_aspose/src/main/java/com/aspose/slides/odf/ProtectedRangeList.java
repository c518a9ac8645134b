/*
 * Holds an ordered list of ProtectedRange children, filled either from XML or through two
 * callbacks, and writes them back in the same order. readElement builds a ProtectedRange straight
 * from the reader for each protectedRange child and appends it, skipping any other child. reset
 * creates the empty list that reading and both callbacks append to, so it has to run before
 * either. initCallbacks wires rangeFactory to create and append a blank range and rangeConsumer to
 * append a given one, and getRanges hands the contents out as an array.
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
import com.aspose.slides.ms.lang.StringSwitchMap;

public class ProtectedRangeList extends ElementBase2
{
    /**
     * Delegate that supplies a ProtectedRangeList; its begin/end pair passes the produced list
     * through pushResult and peekResult.
     */
    public static abstract class ProtectedRangeListSupplier extends MulticastDelegate
    {
        protected ProtectedRangeListSupplier()
        {
        }

        public abstract ProtectedRangeList produce();

        public final AsyncResult beginProduce(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeListSupplier.this.pushResult(ProtectedRangeListSupplier.this.produce());
                }
            });
        }

        public final ProtectedRangeList endProduce(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            return (ProtectedRangeList)peekResult();
        }
    }

    public static abstract class ProtectedRangeListApplier extends MulticastDelegate
    {
        protected ProtectedRangeListApplier()
        {
        }

        public abstract void apply(ProtectedRangeList protectedRangeList);

        /**
         * The list is captured as a final parameter so the deferred AsyncCall can pass it to
         * apply.
         */
        public final AsyncResult beginApply(final ProtectedRangeList protectedRangeList, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeListApplier.this.apply(protectedRangeList);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public static abstract class ProtectedRangeListConsumer extends MulticastDelegate
    {
        protected ProtectedRangeListConsumer()
        {
        }

        public abstract void accept(ProtectedRangeList protectedRangeList);

        public final AsyncResult beginAccept(final ProtectedRangeList protectedRangeList, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    ProtectedRangeListConsumer.this.accept(protectedRangeList);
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
        // The single name is matched against child element names, not attributes; index 0 means a
        // protectedRange child.
        ATTRIBUTE_NAMES = new StringSwitchMap("protectedRange");
    }

    /**
     * Created by reset; nothing checks for duplicates, so a range added twice is also written
     * twice.
     */
    private List<ProtectedRange> ranges;
    /**
     * Both callbacks stay null until initCallbacks runs.
     */
    private ProtectedRange.ProtectedRangeSupplier rangeFactory;
    private ProtectedRange.ProtectedRangeConsumer rangeConsumer;

    @Override
    protected void readElement(XmlReader reader)
    {
        String nodeName = reader.getLocalName();

        readAttributes(reader);

        boolean selfClosing = reader.isEmptyElement();

        if (selfClosing)
            return;

        boolean readNext = false;
        // skip leaves the reader on the next node already, so readNext makes the loop reuse that
        // node instead of calling read() and losing it.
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
                    // The reader is handed to the ProtectedRange constructor, and the loop's next
                    // read() continues from wherever that left the reader.
                    final ProtectedRange protectedRange = new ProtectedRange(reader);
                    ranges.addItem(protectedRange);
                    break;
                default:
                    // Unknown children are skipped together with their subtree.
                    reader.skip();
                    readNext = true;
                    continue;
                }
            }
        }
    }

    /**
     * The list element has no attributes to read; the reader is not moved, so readElement's
     * isEmptyElement check still looks at the element node.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public ProtectedRangeList(XmlReader reader)
    {
        super(reader);
    }

    public ProtectedRangeList()
    {
    }

    @Override
    protected void reset()
    {
        this.ranges = new List<ProtectedRange>();
    }

    @Override
    protected void initCallbacks()
    {
        // produce appends a new blank ProtectedRange before returning it, so whatever the caller
        // then sets on it is already part of the list.
        rangeFactory = new ProtectedRange.ProtectedRangeSupplier()
        {
            @Override
            public ProtectedRange produce()
            {
                return addNewRange();
            }
        };

        // accept appends a range built elsewhere, with no null or duplicate check.
        rangeConsumer = new ProtectedRange.ProtectedRangeConsumer()
        {
            @Override
            public void accept(ProtectedRange protectedRange)
            {
                addRange(protectedRange);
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

        // Each range is written in insertion order with the fixed prefix ssml and element name
        // protectedRange, whatever prefix this list itself was given.
        for (ProtectedRange range : ranges)
        {
            range.writeElement("ssml", writer, "protectedRange");
        }

        writer.writeEndElement();
    }

    public ProtectedRange.ProtectedRangeSupplier getRangeFactory()
    {
        return rangeFactory;
    }

    public ProtectedRange.ProtectedRangeConsumer getRangeConsumer()
    {
        return rangeConsumer;
    }

    private ProtectedRange addNewRange()
    {
        final ProtectedRange protectedRange = new ProtectedRange();
        ranges.addItem(protectedRange);
        return protectedRange;
    }

    private void addRange(ProtectedRange protectedRange)
    {
        ranges.addItem(protectedRange);
    }

    /**
     * Returns the current contents as an array in list order.
     */
    public ProtectedRange[] getRanges()
    {
        return ranges.toArray(new ProtectedRange[0]);
    }
}

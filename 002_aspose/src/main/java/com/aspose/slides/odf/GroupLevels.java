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
 * A groupLevels element of a pivot cache hierarchy: its groupLevel children in document order
 * and an optional count.
 */
public class GroupLevels extends ElementBase2
{
    // count
    private String count;
    private List<GroupLevel> levels;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("groupLevel", "count");

    public GroupLevels(XmlReader reader)
    {
        super(reader);
    }

    public GroupLevels()
    {
    }

    @Override
    protected void reset()
    {
        levels = new List<GroupLevel>();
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
                    levels.addItem(new GroupLevel(reader));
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
            switch (NAMES.indexOf(getAttributeName(reader)))
            {
                case 1:
                    count = reader.getValue();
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
        if (this.count != null)
            writer.writeAttributeString("count", this.count);
        for (GroupLevel item : this.levels)
            item.writeElement(prefix, writer, "groupLevel");
        writer.writeEndElement();
    }

    /**
     * Produces a GroupLevels; the async pair runs supply on the invoker and returns its result.
     */
    public abstract static class GroupLevelsSupplier extends MulticastDelegate
    {
        public abstract GroupLevels supply();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GroupLevelsSupplier.this.pushResult(GroupLevelsSupplier.this.supply());
                }
            });
        }

        public final GroupLevels end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (GroupLevels) peekResult();
        }
    }

    /**
     * Receives a GroupLevels; the async pair runs consume on the invoker.
     */
    public abstract static class GroupLevelsConsumer extends MulticastDelegate
    {
        public abstract void consume(GroupLevels value);

        public final AsyncResult begin(final GroupLevels value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    GroupLevelsConsumer.this.consume(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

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
 * A table:data-pilot-group element: the group name and its table:data-pilot-group-member
 * children in document order.
 */
public class DataPilotGroup extends ElementBase2
{
    // table:name
    private String name;
    private List<DataPilotGroupMember> members;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("data-pilot-group-member", "table:name");

    public DataPilotGroup(XmlReader reader)
    {
        super(reader);
    }

    public DataPilotGroup()
    {
    }

    @Override
    protected void reset()
    {
        members = new List<DataPilotGroupMember>();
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
                    members.addItem(new DataPilotGroupMember(reader));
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
                    name = reader.getValue();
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
        writer.writeAttributeString("table:name", this.name);
        for (DataPilotGroupMember item : this.members)
            item.writeElement("table", writer, "data-pilot-group-member");
        writer.writeEndElement();
    }

    /**
     * Produces a DataPilotGroup; the async pair runs compute on the invoker and returns its result.
     */
    public abstract static class DataPilotGroupFactory extends MulticastDelegate
    {
        public abstract DataPilotGroup compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataPilotGroupFactory.this.pushResult(DataPilotGroupFactory.this.compute());
                }
            });
        }

        public final DataPilotGroup end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (DataPilotGroup) peekResult();
        }
    }

    /**
     * Receives a DataPilotGroup; the async pair runs execute on the invoker.
     */
    public abstract static class DataPilotGroupSetter extends MulticastDelegate
    {
        public abstract void execute(DataPilotGroup value);

        public final AsyncResult begin(final DataPilotGroup value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    DataPilotGroupSetter.this.execute(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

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
 * A functionGroups element of a workbook: the number of built-in function groups and the
 * user-defined functionGroup children in document order.
 */
public class FunctionGroups extends ElementBase2
{
    // builtInGroupCount
    private String builtInGroupCount;
    private List<FunctionGroup> groups;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("functionGroup", "builtInGroupCount");

    public FunctionGroups(XmlReader reader)
    {
        super(reader);
    }

    public FunctionGroups()
    {
    }

    @Override
    protected void reset()
    {
        groups = new List<FunctionGroup>();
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
                    groups.addItem(new FunctionGroup(reader));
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
                    builtInGroupCount = reader.getValue();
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
        if (this.builtInGroupCount != null)
            writer.writeAttributeString("builtInGroupCount", this.builtInGroupCount);
        for (FunctionGroup item : this.groups)
            item.writeElement(prefix, writer, "functionGroup");
        writer.writeEndElement();
    }

    /**
     * Produces a FunctionGroups; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class FunctionGroupsCreator extends MulticastDelegate
    {
        public abstract FunctionGroups create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FunctionGroupsCreator.this.pushResult(FunctionGroupsCreator.this.create());
                }
            });
        }

        public final FunctionGroups end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (FunctionGroups) peekResult();
        }
    }

    /**
     * Receives a FunctionGroups; the async pair runs apply on the invoker.
     */
    public abstract static class FunctionGroupsAssigner extends MulticastDelegate
    {
        public abstract void apply(FunctionGroups value);

        public final AsyncResult begin(final FunctionGroups value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    FunctionGroupsAssigner.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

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
 * A calculatedMember element of a pivot cache: the member name, its MDX formula, the optional
 * member name, hierarchy, parent, solve order and set flag, and an optional extLst.
 */
public class CalculatedMember extends ElementBase2
{
    // name
    private String name;
    // mdx
    private String mdx;
    // memberName
    private String memberName;
    // hierarchy
    private String hierarchy;
    // parent
    private String parent;
    // solveOrder
    private String solveOrder;
    // set
    private String set;
    private ExtensionList5 extLst;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("extLst", "name", "mdx", "memberName",
            "hierarchy", "parent", "solveOrder", "set");

    public CalculatedMember(XmlReader reader)
    {
        super(reader);
    }

    public CalculatedMember()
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
            switch (NAMES.indexOf(reader.getLocalName()))
            {
                case 0:
                    extLst = new ExtensionList5(reader);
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
                case 2:
                    mdx = reader.getValue();
                    break;
                case 3:
                    memberName = reader.getValue();
                    break;
                case 4:
                    hierarchy = reader.getValue();
                    break;
                case 5:
                    parent = reader.getValue();
                    break;
                case 6:
                    solveOrder = reader.getValue();
                    break;
                case 7:
                    set = reader.getValue();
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
        writer.writeAttributeString("name", this.name);
        writer.writeAttributeString("mdx", this.mdx);
        if (this.memberName != null)
            writer.writeAttributeString("memberName", this.memberName);
        if (this.hierarchy != null)
            writer.writeAttributeString("hierarchy", this.hierarchy);
        if (this.parent != null)
            writer.writeAttributeString("parent", this.parent);
        if (this.solveOrder != null)
            writer.writeAttributeString("solveOrder", this.solveOrder);
        if (this.set != null)
            writer.writeAttributeString("set", this.set);
        if (this.extLst != null)
            this.extLst.writeElement(prefix, writer, "extLst");
        writer.writeEndElement();
    }

    /**
     * Produces a CalculatedMember; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class CalculatedMemberFactory extends MulticastDelegate
    {
        public abstract CalculatedMember create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    CalculatedMemberFactory.this.pushResult(CalculatedMemberFactory.this.create());
                }
            });
        }

        public final CalculatedMember end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (CalculatedMember) peekResult();
        }
    }

    /**
     * Receives a CalculatedMember; the async pair runs accept on the invoker.
     */
    public abstract static class CalculatedMemberSetter extends MulticastDelegate
    {
        public abstract void accept(CalculatedMember value);

        public final AsyncResult begin(final CalculatedMember value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    CalculatedMemberSetter.this.accept(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

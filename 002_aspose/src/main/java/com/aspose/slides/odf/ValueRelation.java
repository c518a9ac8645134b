/*
 * Maps one element carrying a single val attribute to an int code from RelNames and back.
 * readAttributes turns the attribute text into a code with RelNames.indexOf; writeElement turns it
 * back with RelNames.nameOf and drops the attribute when the code equals relTag, the code for
 * "rel". Every child element is skipped. The nested delegate classes wrap creating or accepting a
 * ValueRelation.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.conversion.NameIndex;

public class ValueRelation extends ElementBase2
{
    /**
     * A RelNames code; reset sets it to relTag, which writeElement treats as the default.
     */
    private int val;
    /**
     * Code of "rel", looked up once in the static block.
     */
    public static final int relTag;
    /**
     * Holds only the attribute name, so readAttributes maps "val" to index 0.
     */
    private static final NameIndex attributeNames = new NameIndex("val");

    protected void readElement(XmlReader rd)
    {
        // Name kept for the end-tag test that stops the loop.
        String nodeName = rd.getName();
        readAttributes(rd);
        if (rd.isEmptyElement())
            return;
        boolean unknown_content = false;
        // The skip flag short-circuits hasNext for the pass after a skip unless the reader sits on
        // an end element.
        while ((unknown_content && !rd.isEndElement()) || rd.hasNext())
        {
            // 15 is the end-element node type
            if (rd.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(rd.getName(), nodeName))
                break;
            unknown_content = false;
            switch (rd.getNodeType())
            {
                // 1 is the element node type
                case XmlNodeType.Element:
                    // There is no named case, so every child element, even one named val, goes to
                    // default and is skipped.
                    switch (attributeNames.indexOf(rd.getName()))
                    {
                        default:
                            rd.skip();
                            unknown_content = true;
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Only "val" matches a case; "xmlns" is passed over first and any other attribute is ignored.
     */
    private void readAttributes(XmlReader rd)
    {
        while (rd.moveToNextAttribute())
        {
            if ("xmlns".equals(rd.getAttributeName()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(rd)))
            {
                case 0:
                    // The text is mapped to its RelNames code; for example val="rel" gives relTag,
                    // which is then not written back.
                    val = RelNames.indexOf(rd.getAttributeValue());
                    break;
            }
        }
        // Returns to the element node so isEmptyElement tests the element, not its last attribute.
        rd.moveToElement();
    }

    public ValueRelation(XmlReader rd)
    {
        super(rd);
    }

    public ValueRelation()
    {
    }

    protected void reset()
    {
        val = relTag;
    }

    protected void initCallbacks()
    {
    }

    protected void finish()
    {
    }

    /**
     * With val at relTag the output is an empty element with no attributes; any other code is
     * written as RelNames.nameOf(val).
     */
    public void writeElement(String alias, XmlWriter wr, String name)
    {
        wr.writeStartElement(alias, name, null);
        if (val != relTag)
            wr.writeAttribute("val", RelNames.nameOf(val));
        wr.writeEndElement();
    }

    public int getVal()
    {
        return val;
    }

    /**
     * Any int is stored as is; on write it goes to RelNames.nameOf unless it equals relTag.
     */
    public void setVal(int value)
    {
        val = value;
    }

    static
    {
        relTag = RelNames.indexOf("rel");
    }

    /**
     * startCreate runs create through AsyncInvoker.beginInvoke and pushes its result; finishCreate
     * calls endInvoke and returns peekResult cast to ValueRelation.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract ValueRelation create();

        public final AsyncResult startCreate(StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        public final ValueRelation finishCreate(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
            return (ValueRelation)(peekResult());
        }
    }

    /**
     * Runs accept with the given value inside an AsyncInvoker call; finishAccept ends that call.
     */
    public abstract static class Adder extends MulticastDelegate
    {
        public abstract void accept(ValueRelation value);

        public final AsyncResult startAccept(ValueRelation value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Adder.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }

    /**
     * Same as Adder, with the effect of accept left to the owner that builds it.
     */
    public abstract static class Setter extends MulticastDelegate
    {
        public abstract void accept(ValueRelation value);

        public final AsyncResult startAccept(ValueRelation value, StreamContext ctx, Object caller)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, caller)
            {
                public void invoke()
                {
                    Setter.this.accept(value);
                }
            });
        }

        public final void finishAccept(AsyncResult acceptor)
        {
            AsyncInvoker.endInvoke(this, acceptor);
        }
    }

    /**
     * Makes a new ValueRelation for its owner.
     */
    public abstract static class ValueRelationFactory extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Unlike Factory, this delegate has only the bare create, with no async start or finish
         * methods.
         */
        public abstract ValueRelation create();
    }

    /**
     * Hands a value to its owner.
     */
    public abstract static class ValueRelationAcceptor extends com.aspose.slides.ms.convert.MulticastDelegate
    {
        /**
         * Has only accept, with no AsyncInvoker wrappers around it.
         */
        public abstract void accept(ValueRelation resizeHandles);
    }
}

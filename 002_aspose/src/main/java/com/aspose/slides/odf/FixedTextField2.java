/*
 * Holds an element's optional three-state `text:fixed` flag and its character content, reading
 * them from XML and writing them back. `readElement` records the element's name and reads the flag
 * through `readAttributes`. It then walks the child nodes, skipping nested elements and adding
 * text and whitespace to `text`, and stops at the end tag with the same name. `writeElement`
 * reverses this, leaving out whatever is unset. The nested Applier, Updater and Computer delegates
 * wrap one operation on this type in begin/end pairs through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class FixedTextField2 extends com.aspose.slides.odf.ElementBase2
{
    /**
     * Three-state flag: UNSET (-1) means the attribute is absent, 1 means true, 0 means false; any
     * other value set through setFixed is written as "false".
     */
    private byte fixed;

    private String text;

    public static final byte UNSET = -1;

    /**
     * Only one name is registered, so index 0 in `readAttributes` is `text:fixed`.
     */
    private static final NameIndex attributeNames = new NameIndex("text:fixed");

    @Override
    protected void readElement(XmlReader reader)
    {
        // The name is taken before any reader movement, so the loop test can tell this element's
        // closing tag from a nested one.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so returning here leaves `text`
        // as it was (null on a fresh object).
        if (reader.isEmptyElement())
            return;
        boolean isEndRead = false;
        do
        {
            // Short-circuit matters: after a skip, the reader already sits on the next node, so
            // `hasNext()` is not called and nothing is lost; otherwise the reader advances, and
            // running out of input returns early.
            if (isEndRead && !reader.isEnd()
                || reader.hasNext())
            {
            }
            else
            {
                return;
            }
            isEndRead = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // The switch has no case labels, so every child element goes to default: `skip`
                // consumes its whole subtree, and `continue` jumps to the while test on the node
                // where skip stopped.
                switch (attributeNames.indexOf(reader.getName()))
                {
                default:
                    reader.skip();
                    isEndRead = true;
                    continue;
                }
            }
            // text-bearing node types are appended to the content
            if (reader.getNodeType() == XmlNodeType.Text
                || reader.getNodeType() == XmlNodeType.Whitespace
                || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.text = StringHelper.concat(this.text, reader.getAttributeValue());
        }
        // stop at the end node (type 15) that closes this element
        while (reader.getNodeType() != XmlNodeType.EndElement
            || !StringHelper.isEqual(reader.getName(), elementName));
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.hasNextAttribute())
        {
            // Namespace declarations are not data, so they are passed over before the name lookup.
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
            case 0:
                // For example, "true" stores 1 and "false" stores 0; if the attribute is missing,
                // the field keeps its prior value.
                this.fixed = NumberParser.parseBoolean(reader.getAttributeValue())
                    ? (byte)1
                    : 0;
                break;
            }
        }
        // This returns the reader from the last attribute to the element node, so the
        // `isEmptyElement` check in `readElement` applies to the element itself.
        reader.moveToElement();
    }

    public FixedTextField2(XmlReader reader)
    {
        super(reader);
    }

    public FixedTextField2()
    {
    }

    @Override
    protected void reset()
    {
        // Only `fixed` is reset; `text` is left as it is.
        this.fixed = UNSET;
    }

    @Override
    protected void initCallbacks()
    {
    }

    @Override
    protected void finish()
    {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // For example, -1 writes no attribute, 1 writes `text:fixed="true"` and 0 writes "false".
        if (this.fixed != UNSET)
            writer.writeAttribute("text:fixed", this.fixed == 1
                ? "true"
                : "false");
        if (this.text != null)
            writer.writeText(this.text);
        writer.writeEndElement();
    }

    public byte getFixed()
    {
        return this.fixed;
    }

    public void setFixed(byte value)
    {
        this.fixed = value;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(String value)
    {
        this.text = value;
    }

    /**
     * Each delegate's begin method passes the target and its context and state to AsyncInvoker;
     * the matching end method hands back the AsyncResult.
     */
    public abstract static class Applier extends MulticastDelegate
    {
        public abstract void apply(FixedTextField2 obj);

        public final AsyncResult beginApply(final FixedTextField2 obj,
            StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Applier.this.apply(obj);
                }
            });
        }

        public final void endApply(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Updater extends MulticastDelegate
    {
        public abstract void update(FixedTextField2 obj);

        public final AsyncResult beginUpdate(final FixedTextField2 obj,
            StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Updater.this.update(obj);
                }
            });
        }

        public final void endUpdate(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
        }
    }

    public abstract static class Computer extends MulticastDelegate
    {
        public abstract FixedTextField2 compute();

        public final AsyncResult beginCompute(StreamContext context,
            Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    // The computed value is stored through pushResult, where `endCompute` later
                    // reads it.
                    Computer.this.pushResult(Computer.this.compute());
                }
            });
        }

        public final FixedTextField2 endCompute(AsyncResult asyncResult)
        {
            AsyncInvoker.endInvoke(this, asyncResult);
            // The value is read only after `endInvoke` for this AsyncResult, then cast to this
            // type.
            return (FixedTextField2)peekResult();
        }
    }
}

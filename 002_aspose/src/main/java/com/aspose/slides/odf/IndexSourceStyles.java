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
 * A text:index-source-styles element: the outline level an index gives to paragraphs of the
 * listed styles, and its text:index-source-style children in document order.
 */
public class IndexSourceStyles extends ElementBase2
{
    // text:outline-level
    private String outlineLevel;
    private List<IndexSourceStyle> styles;

    /**
     * Indexes 0 to 0 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("index-source-style",
            "text:outline-level");

    public IndexSourceStyles(XmlReader reader)
    {
        super(reader);
    }

    public IndexSourceStyles()
    {
    }

    @Override
    protected void reset()
    {
        styles = new List<IndexSourceStyle>();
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
                    styles.addItem(new IndexSourceStyle(reader));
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
                    outlineLevel = reader.getValue();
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
        writer.writeAttributeString("text:outline-level", this.outlineLevel);
        for (IndexSourceStyle item : this.styles)
            item.writeElement("text", writer, "index-source-style");
        writer.writeEndElement();
    }

    /**
     * Produces a IndexSourceStyles; the async pair runs compute on the invoker and returns its result.
     */
    public abstract static class IndexSourceStylesResultAction extends MulticastDelegate
    {
        public abstract IndexSourceStyles compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    IndexSourceStylesResultAction.this.pushResult(IndexSourceStylesResultAction.this.compute());
                }
            });
        }

        public final IndexSourceStyles end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (IndexSourceStyles) peekResult();
        }
    }

    /**
     * Receives a IndexSourceStyles; the async pair runs apply on the invoker.
     */
    public abstract static class IndexSourceStylesVoidCallback extends MulticastDelegate
    {
        public abstract void apply(IndexSourceStyles value);

        public final AsyncResult begin(final IndexSourceStyles value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    IndexSourceStylesVoidCallback.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Produces a IndexSourceStyles; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class Factory extends MulticastDelegate
    {
        public abstract IndexSourceStyles invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Factory.this.pushResult(Factory.this.invoke());
                }
            });
        }

        public final IndexSourceStyles end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (IndexSourceStyles) peekResult();
        }
    }

    /**
     * Receives a IndexSourceStyles; the async pair runs invoke on the invoker.
     */
    public abstract static class Callback extends MulticastDelegate
    {
        public abstract void invoke(IndexSourceStyles value);

        public final AsyncResult begin(final IndexSourceStyles value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    Callback.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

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
 * A draw:layer element: its name, protection and display mode, with optional svg:title and
 * svg:desc children.
 */
public class Layer extends ElementBase2
{
    // draw:name
    private String name;
    // draw:protected
    private String protectedFlag;
    // draw:display
    private String display;
    private String title;
    private String desc;

    /**
     * Indexes 0 to 1 are child element names, matched by local name; the rest are attribute
     * names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("title", "desc", "draw:name",
            "draw:protected", "draw:display");

    public Layer(XmlReader reader)
    {
        super(reader);
    }

    public Layer()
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
                    title = readText(reader);
                    break;
                case 1:
                    desc = readText(reader);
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
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    protectedFlag = reader.getValue();
                    break;
                case 4:
                    display = reader.getValue();
                    break;
                default:
                    break;
            }
        }
        reader.moveToElement();
    }

    /**
     * Reads the text of a child element, joining the pieces split by other nodes.
     */
    private static String readText(XmlReader reader)
    {
        String text = reader.readString();
        if (!reader.isEmptyElement())
        {
            while (reader.getNodeType() != XmlNodeType.EndElement)
            {
                reader.read();
                text = StringHelper.concat(text, reader.readString());
            }
        }
        return text;
    }

    /**
     * Writes the attributes that are set, then the children in a fixed order.
     */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (this.name != null)
            writer.writeAttributeString("draw:name", this.name);
        if (this.protectedFlag != null)
            writer.writeAttributeString("draw:protected", this.protectedFlag);
        if (this.display != null)
            writer.writeAttributeString("draw:display", this.display);
        if (this.title != null)
            writeTextElement("svg", writer, "title", this.title, false);
        if (this.desc != null)
            writeTextElement("svg", writer, "desc", this.desc, false);
        writer.writeEndElement();
    }

    /**
     * Produces a Layer; the async pair runs invoke on the invoker and returns its result.
     */
    public abstract static class LayerFactory extends MulticastDelegate
    {
        public abstract Layer invoke();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LayerFactory.this.pushResult(LayerFactory.this.invoke());
                }
            });
        }

        public final Layer end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Layer) peekResult();
        }
    }

    /**
     * Receives a Layer; the async pair runs invoke on the invoker.
     */
    public abstract static class LayerCallback extends MulticastDelegate
    {
        public abstract void invoke(Layer value);

        public final AsyncResult begin(final Layer value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LayerCallback.this.invoke(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

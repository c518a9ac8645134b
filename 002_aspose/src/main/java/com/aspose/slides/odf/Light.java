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
 * A dr3d:light element of a 3-D scene: the diffuse colour and direction of the light, whether
 * it is on, and whether it makes specular reflections.
 */
public class Light extends ElementBase2
{
    // dr3d:diffuse-color
    private String diffuseColor;
    // dr3d:direction
    private String direction;
    // dr3d:enabled
    private String enabled;
    // dr3d:specular
    private String specular;

    /**
     * Attribute names, matched by qualified name. The case numbers below depend on this order.
     */
    private static final StringSwitchMap NAMES = new StringSwitchMap("dr3d:diffuse-color", "dr3d:direction",
            "dr3d:enabled", "dr3d:specular");

    public Light(XmlReader reader)
    {
        super(reader);
    }

    public Light()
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
            // No child element is kept.
            reader.skip();
            skip = true;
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
                case 0:
                    diffuseColor = reader.getValue();
                    break;
                case 1:
                    direction = reader.getValue();
                    break;
                case 2:
                    enabled = reader.getValue();
                    break;
                case 3:
                    specular = reader.getValue();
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
        if (this.diffuseColor != null)
            writer.writeAttributeString("dr3d:diffuse-color", this.diffuseColor);
        writer.writeAttributeString("dr3d:direction", this.direction);
        if (this.enabled != null)
            writer.writeAttributeString("dr3d:enabled", this.enabled);
        if (this.specular != null)
            writer.writeAttributeString("dr3d:specular", this.specular);
        writer.writeEndElement();
    }

    /**
     * Produces a Light; the async pair runs create on the invoker and returns its result.
     */
    public abstract static class LightFactory extends MulticastDelegate
    {
        public abstract Light create();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LightFactory.this.pushResult(LightFactory.this.create());
                }
            });
        }

        public final Light end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
            return (Light) peekResult();
        }
    }

    /**
     * Receives a Light. Its users name the handler apply or add; a subclass overrides one of them and
     * each of the others passes the call on to the next, so the call reaches the overridden one.
     */
    public abstract static class LightAdder extends MulticastDelegate
    {
        public void apply(Light value)
        {
            add(value);
        }

        public void add(Light value)
        {
            apply(value);
        }

        public final AsyncResult begin(final Light value, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
            {
                @Override
                public void invoke()
                {
                    LightAdder.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult result)
        {
            AsyncInvoker.endInvoke(this, result);
        }
    }
}

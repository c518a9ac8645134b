/*
 * Models an element whose only content is a val attribute holding a boolean. Reading parses that
 * attribute and skips every child element; writing emits val as "1" or "0". reset starts the value
 * at true, so an element without val reads as true. The nested delegate classes let other code run
 * a setter or factory for this type through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitch;

public class BoolElement extends ElementBase2
{
    /**
     * Boxed; getValue unboxes it, so it must be non-null when that method is called.
     */
    private Boolean value;

    static final boolean ENABLED =  true;
    private static final StringSwitch valNames = new StringSwitch("val");


    BoolElement( XmlReader source)
    {
        super(source);
    }

    BoolElement()
    {
    }

    @Override
    protected void reset()
    {
        // Default when no val attribute is present: an element written as an empty tag with no
        // attributes reads back as true.
        value = ENABLED;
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
    public void writeElement(String ns, XmlWriter writer, String name)
    {
        writer.writeStartElement(ns, name, null);
        // Always written as 1 or 0, never as true or false.
        writer.writeAttributeString("val", value?"1":"0");
        writer.writeEndElement();
    }

    @Override
    protected void readElement( XmlReader source)
    {
        String name = source.getLocalName();
        int tile = 0;
        readAttributes(source);
        if (source.isEmptyElement()) return;
        // node type 15 is the closing tag; 1 is a child element
        for (; (tile != 0 && !source.skip() || source.read())
                && (source.getNodeType() != XmlNodeType.EndElement
                    || !StringHelper.areEqual(source.getLocalName(), name)) ;)
        {
            tile = 0;
            if (source.getNodeType() == XmlNodeType.Element)
            {
                // valNames has no case here, so every child element falls to default and is
                // skipped; a BoolElement keeps no child content.
                switch (valNames.indexOf(source.getLocalName()))
                {
                    default:
                        tile = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader source)
    {
        String ns = source.getNamespaceURI();
        while (source.moveToNextAttribute())
        {
            // The reader reports namespace declarations as attributes, but they carry no data
            // here, so they are passed over.
            if ("xmlns".equals(source.getPrefix())) continue;
            // An attribute in the element's own namespace is matched by its local name and any
            // other by its qualified name. So val matches, while a prefixed attribute from another
            // namespace, such as x:val, falls to default and throws.
            switch (valNames.indexOf(StringHelper.areEqual(source.lookupNamespace(source.getPrefix()), ns) ? source.getLocalName() : source.getName()))
            {
                case 0:
                    value = NumberParser.toBoolean(source.getValue());
                    break;
                default:
                    throw new SystemException(StringHelper.concat("Unknown attribute \"", source.getName(),
                            "\""));
            }
        }
        // Moves the reader from the last attribute back to the element, so readElement's
        // isEmptyElement test and child loop start from the element node.
        source.moveToElement();
    }

    public abstract static class ValueSetter extends MulticastDelegate
    {
        public abstract void apply(BoolElement element);

        public final AsyncResult schedule(final BoolElement element, StreamContext context,
                                 Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke()
                        {
                            ValueSetter.this.apply(element);
                        }
                    });
        }

        public final void finish( AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * schedule runs create on AsyncInvoker and stores its result with pushResult; finish, given
     * the handle that schedule returned, completes the call and returns that stored result.
     */
    public abstract static class ValueFactory extends MulticastDelegate
    {

        public abstract BoolElement create();

        public final AsyncResult schedule(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, context, state) {
                        @Override
                        public void invoke()
                        {
                            ValueFactory.this.pushResult(ValueFactory.this.create());
                        }
                    });
        }

        public final BoolElement finish( AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            return (BoolElement)peekResult();
        }
    }

    public boolean getValue()
    {
        return value;
    }

    public void setValue( boolean value)
    {
        this.value = value;
    }

}

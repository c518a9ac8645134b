package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

/**
 * Reads and writes one element whose only recognized data is the number:style attribute. Child
 * elements are not kept, so they are dropped when the element is written back.
 */
public class NumberStyleElement extends ElementBase2
{
    private int style;

    /**
     * Default style code. writeXml leaves out number:style when the style equals this, so a parsed
     * "short" and an absent attribute produce the same output.
     */
    public static final int SHORT_STYLE = NumberStyleCodes.parse("short");
    /**
     * indexOf returns a name's position in this list, and the case labels below depend on that
     * order. The one entry is an attribute name, so no child element name matches it.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap("number:style");

    @Override
    protected void readElement(XmlReader reader)
    {
        // Taken before readAttributes moves the reader onto attributes, where getName would give
        // an attribute name. The loop needs the element's own name to find its end tag.
        String localName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end node, so reading on would consume the nodes that
        // follow it.
        if (reader.isEmptyElement()) return;
        boolean skipped = false;

        // Node type 1 is an element start, 15 an element end.
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), localName)))
        {
            skipped = false;

            // Only element starts are looked at. Text, comments and other node kinds are passed
            // over by the next read.
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        reader.skip();
                        skipped = true;
                        continue;
                }
            }
        }
    }

    /**
     * Copies known attributes into fields. Unknown ones are ignored, a repeated attribute keeps
     * its last value, and attributes that are not present leave their fields unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations with the xmlns prefix are not data attributes.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0:
                    style = NumberStyleCodes.parse(reader.getValue());
                    continue;
                default:
                    continue;
            }
        }

        // Puts the reader back on the element node so that isEmptyElement in parseContent checks
        // the element and not its last attribute.
        reader.moveToElement();
    }

    public NumberStyleElement(XmlReader reader)
    {
        super(reader);
    }

    public NumberStyleElement()
    {
        super();
    }

    @Override
    protected void reset()
    {
        // Must stay equal to the value writeXml compares against. Otherwise an unchanged style
        // would be written out, or a changed one would be dropped.
        style = SHORT_STYLE;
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
       Serializes the \c NumberStyleElement as XML.
       
       @param prefix The prefix to use when serializing the XML element.
       @param writer The writer to write the XML data to.
       @param name The local name of the element.
    */
    @Override
    public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (style != SHORT_STYLE)
        {
            writer.writeAttributeString("number:style", NumberStyleCodes.format(style));
        }

        writer.writeEndElement();
    }

    /**
       Gets the value of the \c style attribute for this \c NumberStyleElement.
       
       @return The value of the \c style attribute for this 
       \c NumberStyleElement.
    */
    public int getStyle()
    {
        return style;
    }

    /**
       Sets the value of the \c style attribute for this \c NumberStyleElement.
       
       @param style The value of the \c style attribute for this 
       \c NumberStyleElement.
    */
    public void setStyle(int style)
    {
        this.style = style;
    }

    /**
       Lockable action to create new \c NumberStyleElement.
    */
    public static abstract class CreateAction extends MulticastDelegate
    {
        /**
           Produces \c NumberStyleElement.
           
           @return \c NumberStyleElement.
        */
        public abstract NumberStyleElement produce();

        /**
         * produce runs inside the dispatched action. Its element is stored with pushResult and is
         * not returned from this method.
         */
        public final AsyncResult schedule(StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    CreateAction.this.pushResult(CreateAction.this.produce());
                }
            });
        }

        /**
         * Pass the handle that schedule returned. The result is read only after end, and the cast
         * holds because produce is declared to return NumberStyleElement.
         */
        public final NumberStyleElement waitForResult(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (NumberStyleElement) peekResult();
        }
    }

    /**
       Lockable action to update \c NumberStyleElement for modification.
    */
    public static abstract class UpdateAction extends MulticastDelegate
    {
        /**
           Performs modification on \c NumberStyleElement.
           
           @param element Instance of \c NumberStyleElement to perform 
           modification on.
        */
        public abstract void perform(NumberStyleElement element);

        /**
         * The element is captured by the action and handed to perform when the action is invoked.
         */
        public final AsyncResult schedule(NumberStyleElement element, StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    UpdateAction.this.perform(element);
                }
            });
        }

        public final void waitFor(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
       Lockable action to apply changes of \c NumberStyleElement.
    */
    public static abstract class ApplyAction extends MulticastDelegate
    {
        /**
           Performs modification on \c NumberStyleElement.
           
           @param element Instance of \c NumberStyleElement.
        */
        public abstract void perform(NumberStyleElement element);

        public final AsyncResult schedule(NumberStyleElement element, StreamContext callback, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this,
                                                                                                                       callback,
                                                                                                                       state)
            {
                @Override
                public void invoke()
                {
                    ApplyAction.this.perform(element);
                }
            });
        }

        public final void waitFor(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }
}

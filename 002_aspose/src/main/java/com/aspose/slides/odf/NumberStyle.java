/*
 * Keeps one style code for an ODF number element, read from the number:style attribute and written
 * back unless it equals DEFAULT_STYLE. readElement captures the element name and fills styleId
 * through readAttributes. It then reads to the matching end tag and skips every child element.
 * Three nested delegate classes start apply or compute through AsyncInvoker.beginInvoke and finish
 * with endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.odf.NumberStyleCodes;
import com.aspose.slides.internal.odf.TransliterationStyleConverter;
import com.aspose.slides.internal.odf.FormatSource;

public class NumberStyle extends ElementBase2
{
    /**
     * Code from NumberStyleCodes.parse; writeElement turns it back into text with
     * NumberStyleCodes.format.
     */
    private int styleId;

    public static final int DEFAULT_STYLE;
    /**
     * This map has a single entry, so case 0 in readAttributes is number:style and every other
     * attribute name is ignored.
     */
    private static final StringSwitchMap STYLE_ATTRIBUTES = new StringSwitchMap(
        "number:style");


    @Override
protected void readElement(XmlReader reader)
    {
        // Needed by the loop to spot this element's own end tag; it is read before attribute
        // navigation moves the reader.
        String endNodeName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }
        
        // When true and input remains, the loop condition does not call read(), because skip() has
        // already advanced the reader to the next node.
        boolean skipRead = false;
        // reads until the end tag of this element
        while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), endNodeName)))
        {
            skipRead = false;

            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // With no case besides default, every child element is skipped whole, whatever its
                // name.
                switch (STYLE_ATTRIBUTES.indexOf(reader.getName()))
                {

                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // xmlns-prefixed attributes are namespace declarations, not style data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            switch (STYLE_ATTRIBUTES.indexOf(getAttributeName(reader)))
            {

                case 0:
                    styleId = NumberStyleCodes.parse(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element node, so readElement's isEmptyElement and read() work
        // from the element and not from its last attribute.
        reader.moveToElement();
    }

    /**
     * Creates the element from an XML reader.
     */
    public NumberStyle(XmlReader reader)     
    {
        super(reader);
    }

    public NumberStyle() {
    }

    /**
     * Resets the style to its default value.
     */
    @Override
    protected void reset()
    {
        styleId = DEFAULT_STYLE;
    }

    @Override
    protected void initCallbacks() {} // has no subelements

    @Override
    protected void finish() {} // has no subelements

    /**
     * Writes the element to the XML writer.
     */
    @Override
    public void writeElement(String nsOdfNumber, XmlWriter writer, String tagName)     
    {
        writer.writeStartElement(nsOdfNumber, tagName, null);

        // A style equal to DEFAULT_STYLE is not written, so after reset the element is written
        // with no attributes.
        if (styleId != NumberStyle.DEFAULT_STYLE)
        {
            writer.writeAttributeString("number:style", NumberStyleCodes.format(styleId));
        }

        writer.writeEndElement();
    }

    public int getStyleId()
    {
        return styleId;
    }

    public void setStyleId(int value)
    {
        styleId = value;
    }

    // TASKS
    public static abstract class NumberVoidCallback extends MulticastDelegate
    {
        public abstract void apply(NumberStyle element);

        /**
         * Builds an AsyncCall for context and state whose invoke calls apply on the captured
         * element, and starts it with AsyncInvoker.beginInvoke.
         */
        public final AsyncResult begin(NumberStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     NumberVoidCallback.this.apply(element);
                 }
             });
        }

        /**
         * Completes the call whose AsyncResult begin returned.
         */
        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class NumberVoidTask extends MulticastDelegate
    {
        public abstract void apply(NumberStyle element);

        public final AsyncResult begin(NumberStyle element, StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     NumberVoidTask.this.apply(element);
                 }
             });
        }

        public final void await(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class NumberResultTask extends MulticastDelegate
    {
        public abstract NumberStyle compute();

        public final AsyncResult begin(StreamContext context, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
             {
                 @Override
                 public void invoke()
                 {
                     // Stores compute's NumberStyle on the delegate via pushResult for
                     // awaitResult.
                     NumberResultTask.this.pushResult(NumberResultTask.this.compute());
                 }
             });
        }

        public final NumberStyle awaitResult(AsyncResult task)
        {
            AsyncInvoker.endInvoke(this, task);
            // peekResult runs only after endInvoke returns for the task, and the cast matches the
            // value invoke pushed.
            return (NumberStyle)peekResult();
        }
    }
    static {
        // The blank final is assigned once during class initialization; because it comes last in
        // the class text, it runs after STYLE_ATTRIBUTES is built.
        DEFAULT_STYLE = NumberStyleCodes.parse("short");
    }
}

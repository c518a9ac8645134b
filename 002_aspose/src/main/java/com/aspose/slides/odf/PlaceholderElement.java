/*
 * Holds one placeholder element: three attributes (a name, a source value kept as an int code, and
 * a data style name) plus the text gathered from its content. readElement takes the attributes
 * first, then appends every text and whitespace node while skipping nested elements. writeElement
 * emits the same attributes and text, turning the source code back into a string with
 * SourceTypes.format. The getters and setters give direct access to the four fields that reading
 * fills and writing emits.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.odf.SourceTypes;

public class PlaceholderElement extends ElementBase2
{
    private String name;
    /**
     * Kept as the int that SourceTypes.parse returns and turned back into text by
     * SourceTypes.format on writing; reset() sets it to 0.
     */
    private int source;
    private String styleDataName;
    /**
     * Starts as null and is built up across text nodes during reading; writeElement writes no
     * content while it is still null.
     */
    private String text;

    /**
     * Holds attribute names. readElement also looks element names up here, but its switch has only
     * a default branch, so child elements are never kept.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex("presentation:name",
        "presentation:source", "style:data-style-name");

    @Override
    protected void readElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean unknownElement = false;
        // Reads child nodes until the end tag (node type 15) of this element.
        while ((unknownElement && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringExtensions.areEqual(reader.getName(), elementName)))
        {
            // Reset on each pass so that only the element just seen is skipped.
            unknownElement = false;
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
                {
                    default:
                        unknownElement = true;
                        // continue restarts the loop at once, so an element node never reaches the
                        // text check below, and the pending flag makes the next test skip the
                        // element.
                        continue;
                }
            }
            // Comments, processing instructions, end tags and other non-text nodes are passed
            // over, while text and both kinds of whitespace are kept. For content "Page", then a
            // whitespace node " ", then "2", the three values are appended to text in that order.
            if (reader.getNodeType() != XmlNodeType.Text
                    && reader.getNodeType() != XmlNodeType.Whitespace
                    && reader.getNodeType() != XmlNodeType.SignificantWhitespace)
            {
                continue;
            }

            // Collects the text content of the element.
            text = StringExtensions.append(text, reader.getValue());
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Walks every attribute, passing over namespace declarations with the xmlns prefix before
        // the name lookup.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // getAttributeName comes from the base class and yields the name that is looked up in
            // ATTRIBUTE_NAMES.
            final String attrName = getAttributeName(reader);

            // Unrecognised attributes match no case and are dropped.
            switch (ATTRIBUTE_NAMES.indexOf(attrName))
            {
                case 0:
                    name = reader.getValue();
                    break;
                case 1:
                    source = SourceTypes.parse(reader.getValue());
                    break;
                case 2:
                    styleDataName = reader.getValue();
                    break;
            }
        }
        // Moves the reader back from the last attribute to the element node, which the
        // isEmptyElement check and the reads in readElement depend on.
        reader.moveToElement();
    }

    public PlaceholderElement(XmlReader reader)
    {
        super(reader);
    }

    public PlaceholderElement()
    {
    }

    @Override
    protected void reset()
    {
        // Only source gets a value here; name, styleDataName and text keep whatever they held.
        source = 0;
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
    public void writeElement(String prefix, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // presentation:name and presentation:source are written every time, even when name is
        // null; the style name and the text are written only when set.
        writer.writeAttributeString("presentation:name", name);
        writer.writeAttributeString("presentation:source", SourceTypes.format(source));
        if (styleDataName != null)
        {
            writer.writeAttributeString("style:data-style-name", styleDataName);
        }

        if (text != null)
        {
            // The text is written as one string, however many nodes it was read from.
            writer.writeString(text);
        }

        writer.writeEndElement();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSource()
    {
        return source;
    }

    public void setSource(int source)
    {
        this.source = source;
    }

    public String getStyleDataName()
    {
        return styleDataName;
    }

    public void setStyleDataName(String styleDataName)
    {
        this.styleDataName = styleDataName;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Follows the begin/end pairing: beginRun captures the element in an AsyncCall queued through
     * AsyncInvoker, and endRun completes it with the returned handle.
     */
    public static abstract class ElementAction extends MulticastDelegate
    {
        public abstract void run(PlaceholderElement element);

        public final AsyncResult beginRun(final PlaceholderElement element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementAction.this.run(element);
                }
            });
        }

        public final void endRun(AsyncResult res) {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * Same pairing as ElementAction; endRun takes the handle from beginRun.
     */
    public static abstract class ElementTask extends MulticastDelegate
    {
        public abstract void run(PlaceholderElement element);

        public final AsyncResult beginRun(final PlaceholderElement element, StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state) {
                @Override
                public void invoke()
                {
                    ElementTask.this.run(element);
                }
            });
        }

        public final void endRun(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
        }
    }

    /**
     * The produced element travels through pushResult inside the queued call and comes back from
     * peekResult after endInvoke in endProduce.
     */
    public static abstract class ElementProducer extends MulticastDelegate
    {
        public abstract PlaceholderElement produce();

        public final AsyncResult beginProduce(StreamContext uiContext, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, uiContext, state){
                @Override
                public void invoke()
                {
                    ElementProducer.this.pushResult(ElementProducer.this.produce());
                }
            });
        }

        public final PlaceholderElement endProduce(AsyncResult res)
        {
            AsyncInvoker.endInvoke(this, res);
            return (PlaceholderElement)peekResult();
        }
    }
}

/*
 * Reads and writes an XML element whose only content is the svg:string attribute, kept in the text
 * field. readAttributes captures that attribute while scanning, readElement discards any nested
 * child elements, and writeElement rebuilds the element with the attribute only when text is not
 * null. ReadAction, WriteAction and CreateAction let a run or create method go through
 * AsyncInvoker's begin and end calls.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 Element with an svg:string attribute.
*/
public class SvgStringElement extends ElementBase2
{


    @Override
    protected void readElement(XmlReader reader) {
        // Taken before any further reading, this name is what the loop compares end tags against
        // to stop at this element's close.
        String startName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no end tag to stop at, so reading stops here with only the
        // attribute taken.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // The skipped flag replaces the read() call once, because skip() has already advanced the
        // reader past the ignored subtree.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // node type 15 closes an element, 1 opens one
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.areEqual(reader.getName(), startName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() != XmlNodeType.Element) {
                continue;
            }
            // With only a default branch, any child element, including one named "svg:string", is
            // skipped, and text comes from the attribute alone.
            switch (attributeNames.indexOf(reader.getName())) {
            default:
                reader.skip();
                skipped = true;
            }
        }
    }

    /**
     * Attribute names go through getAttributeName before the lookup; index 0 ("svg:string") sets
     * text, and any other attribute has no effect.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the "xmlns" prefix declare namespaces and are not looked up.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
            case 0:
                text = reader.getValue();
                break;
            }
        }

        // Returning to the element node lets readElement's isEmptyElement check and its later
        // read() calls start from the element rather than from an attribute.
        reader.moveToElement();
    }

    public SvgStringElement(XmlReader reader) {
        super(reader);
    }

    public SvgStringElement() {
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String namespace, XmlWriter writer, String name)
    {
        writer.writeStartElement(namespace, name, null);
        // A null text leaves the attribute out, so an element read without svg:string is written
        // the same way.
        if (text != null)
        {
            writer.writeAttributeString("svg:string", text);
        }
        writer.writeEndElement();
    }

    /// svg:string attribute value.
    private String text;
    public String getText() { return text; }
    public void setText(String value) { text = value; }

    /**
     * Index 0 means "svg:string"; every other name gives -1.
     */
    private static final StringSwitchMap attributeNames;
    static {
        attributeNames = new StringSwitchMap
            ("svg:string"
            );
    }

    /**
     * begin passes an AsyncCall that runs run(element) to AsyncInvoker.beginInvoke; end hands the
     * returned handle to AsyncInvoker.endInvoke.
     */
    public static abstract class ReadAction extends MulticastDelegate
    {
        public abstract void run(SvgStringElement element);

        public final AsyncResult begin(SvgStringElement element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { ReadAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    public static abstract class WriteAction extends MulticastDelegate
    {
        public abstract void run(SvgStringElement element);

        public final AsyncResult begin(SvgStringElement element, StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { WriteAction.this.run(element); }
            });
        }

        public final void end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
        }
    }

    /**
     * After endInvoke, end takes the value that the invoked call stored with pushResult and casts
     * it to SvgStringElement.
     */
    public static abstract class CreateAction extends MulticastDelegate
    {
        public abstract SvgStringElement create();

        public final AsyncResult begin(StreamContext result, Object state)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, result, state)
            {
                @Override
                public void invoke() { CreateAction.this.pushResult(CreateAction.this.create()); }
            });
        }

        public final SvgStringElement end(AsyncResult handle)
        {
            AsyncInvoker.endInvoke(this, handle);
            return (SvgStringElement)peekResult();
        }
    }
}

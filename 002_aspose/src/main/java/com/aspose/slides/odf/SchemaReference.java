/*
 * Holds three string attributes, namespaceUri, name and url, read from an XML element and written
 * back on an element with no children. readElement collects them in readAttributes and then
 * discards every child subtree up to the matching end tag. writeElement emits each attribute only
 * when its field is non-null, so a field never read or set stays out of the output. Consumer,
 * Handler and Factory let a callback that takes or creates a SchemaReference run through
 * AsyncInvoker's begin and end pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.NameLookup;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;

public class SchemaReference extends ElementBase2
{
    /**
     * Stays null when the attribute is absent; a null value is not written.
     */
    private String namespaceUri;
    private String name;
    private String url;

    /**
     * Positions 0, 1 and 2 select namespaceUri, name and url in readAttributes; reordering the
     * names changes which field receives which attribute.
     */
    private static final NameLookup attributeNames = new NameLookup("namespaceUri", "name", "url");

    /**
     * The element's local name is captured before the loop moves the reader, so the end-tag test
     * stops at this element's end tag. A self-closing element returns right after its attributes.
     */
    @Override
    protected void readElement(XmlReader reader)
    {
        String selfName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // Becomes true after skip(), which already advances the reader past the skipped subtree;
        // the loop test then skips read() so the next node is examined, and isEof ends the loop if
        // input ran out.
        boolean expr = false;
        while ((expr && !reader.isEof()) || reader.read())
        {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getLocalName(), selfName))
                break;

            expr = false;

            // 1: start element
            if (reader.getNodeType() == XmlNodeType.Element)
            {
                // Only the default branch exists, so each child element is skipped whole and
                // nothing from children is stored.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        expr = true;
                        break;
                }
            }
        }
    }

    /**
     * Copies the raw attribute text into the field without conversion; xmlns-prefixed declarations
     * and unknown names are passed over.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (attributeNames.indexOf(getAttributeName(reader)))
            {
                case 0: // namespaceUri
                    namespaceUri = reader.getValue();
                    break;
                case 1: // name
                    name = reader.getValue();
                    break;
                case 2: // url
                    url = reader.getValue();
                    break;
            }
        }

        // Moves the reader back from the attributes to the element so readElement can test
        // isEmptyElement and read its content.
        reader.moveToElement();
    }

    public SchemaReference(XmlReader reader)
    {
        super(reader);
    }

    public SchemaReference()
    {
    }

    @Override protected void reset()
    {
    }

    @Override protected void initCallbacks()
    {
    }

    /**
     * Leaves the fields untouched, so attributes that were absent remain null.
     */
    @Override protected void finish()
    {
    }

    /**
     * The name parameter is the element's tag; the field with the same name is reached as
     * this.name. For example, with only url set the output is an element carrying just the url
     * attribute.
     */
    @Override public void writeElement(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (namespaceUri != null)
            writer.writeAttributeString("namespaceUri", namespaceUri);
        if (this.name != null)
            writer.writeAttributeString("name", this.name);
        if (url != null)
            writer.writeAttributeString("url", url);

        writer.writeEndElement();
    }

    public String getNamespaceUri() { return namespaceUri; }

    public void setNamespaceUri(String value) { namespaceUri = value; }

    public String getName() { return name; }

    public void setName(String value) { name = value; }

    public String getUrl() { return url; }

    public void setUrl(String value) { url = value; }

    public abstract static class Consumer extends MulticastDelegate
    {
        /**
         * Wraps apply(value) in an AsyncCall and starts it through AsyncInvoker.beginInvoke with
         * the given context and state.
         */
        public final AsyncResult begin(final SchemaReference value, StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Consumer.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            // Expects the AsyncResult returned by this delegate's begin.
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(SchemaReference value);
    }

    public abstract static class Handler extends MulticastDelegate
    {
        /**
         * Like Consumer.begin: the captured value is passed to apply when AsyncInvoker runs the
         * call.
         */
        public final AsyncResult begin(final SchemaReference value, StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    Handler.this.apply(value);
                }
            });
        }

        public final void end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
        }

        public abstract void apply(SchemaReference value);
    }

    public abstract static class Factory extends MulticastDelegate
    {
        public final AsyncResult begin(StreamContext asyncContext, Object asyncState)
        {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, asyncContext, asyncState)
            {
                @Override
                public void invoke()
                {
                    // create() runs inside the call and its result is kept with pushResult for
                    // end.
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }

        /**
         * Completes the call, then returns the object pushed by invoke via peekResult, cast to
         * SchemaReference.
         */
        public final SchemaReference end(AsyncResult asyncTask)
        {
            AsyncInvoker.endInvoke(this, asyncTask);
            return (SchemaReference)peekResult();
        }

        public abstract SchemaReference create();
    }
}

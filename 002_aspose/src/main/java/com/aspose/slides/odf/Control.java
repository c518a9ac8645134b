/*
 * Holds one element's shapeId, r:id and name attributes and writes them back out. readElement
 * fills the fields through parseAttributes and then skips every child element, because none is
 * recognised. writeElement emits the start tag, always writes shapeId and r:id, writes name only
 * when it is set, and closes the element. The nested Writer, Reader and Factory types each wrap
 * one abstract callback so it can be started with AsyncInvoker.beginInvoke and completed with
 * AsyncInvoker.endInvoke.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.formula.XmlValues;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.AttributeNames;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

/**
 * Element with the {@code shapeId}, {@code r:id} and optional {@code name} attributes.
 */
public class Control extends ElementBase2 {

    /**
     * Parsed from the shapeId attribute. It stays 0 when the attribute is absent, since reset
     * leaves it untouched.
     */
    private long shapeId;

    private String relationId;

    private String name;


    @Override
    protected void readElement(XmlReader reader) {
        // Captured before the attributes are read so the loop below can stop at the end tag
        // carrying this same name.
        String startName = reader.getName();
        this.parseAttributes(reader);

        // An empty element has no children and no separate end tag, so there is nothing to loop
        // over.
        if (reader.isEmptyElement()) {
            return;
        }

        // reads child elements until the end tag of this element
        boolean isObjectOfUnknownType = false;
        // Runs until the reader sits on an EndElement named like startName. Right after a skip the
        // condition tests only isEof and, by short-circuit, does not call hasMore, so the node the
        // skip left the reader on is examined first.
        while (((isObjectOfUnknownType && !reader.isEof()) || reader.hasMore())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getName(), startName))) {
            isObjectOfUnknownType = false;

            if (reader.getNodeType() == XmlNodeType.Element)
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        isObjectOfUnknownType = true;
                        break;
                }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are passed over. Any other attribute not listed in
            // ATTRIBUTE_NAMES reaches no case and is ignored.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0/*shapeId*/:
                    String inputData = reader.getAttributeValue();
                    // The text is parsed with XmlValues.parseNumber and converted with
                    // TypeConverter.changeType before being stored in the long field.
                    this.shapeId = TypeConverter.changeType(XmlValues.parseNumber(inputData), 11);
                    break;

                case 1/*r:id*/:
                    this.relationId = reader.getAttributeValue();
                    break;

                case 2/*name*/:
                    this.name = reader.getAttributeValue();
                    break;

            }
        }

        // Closes attribute reading before readElement checks isEmptyElement and walks the
        // children.
        reader.endAttributes();
    }


    public Control(XmlReader reader) {
        super(reader);
    }


    public Control() {
        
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
    public void writeElement(String prefix, XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        
        // shapeId is written even when it is 0, and r:id is written whatever its value; only name
        // is optional.
        writer.writeAttribute("shapeId", XmlValues.formatLong(this.shapeId));
        writer.writeAttribute("r:id", this.relationId);
        if (this.name != null) 
            writer.writeAttribute("name", this.name);

        writer.writeEndElement();
    }


    /**
     * Indexes 0, 1 and 2 are the case labels in parseAttributes, so reordering this list changes
     * which field each attribute fills.
     */
    private static final AttributeNames ATTRIBUTE_NAMES
            = new AttributeNames(
                    "shapeId",
                    "r:id",
                    "name");


    public long getShapeId() { return this.shapeId; }

    public void setShapeId(long value) { this.shapeId = value; }

    public String getRelationId() { return this.relationId; }

    public void setRelationId(String value) { this.relationId = value; }

    public String getName() { return this.name; }

    public void setName(String value) { this.name = value; }


    public static abstract class Writer extends MulticastDelegate {

        public abstract void handle(Control control);


        /**
         * Wraps handle(control) in an AsyncCall bound to this delegate, the stream context and the
         * caller's state, then hands it to AsyncInvoker.beginInvoke. The returned AsyncResult is
         * what finish expects.
         */
        public final AsyncResult start(final Control control, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Writer.this.handle(control);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Reader extends MulticastDelegate {

        public abstract void handle(Control control);


        /**
         * Same wrapping as Writer.start, for a subclass whose handle receives the Control.
         */
        public final AsyncResult start(final Control control, StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Reader.this.handle(control);
                }
            });
        }


        public final void finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
        }

    }

    public static abstract class Factory extends MulticastDelegate {

        public abstract Control create();


        /**
         * create runs inside the asynchronous call and its result is stored with pushResult, so
         * finish can read it back later.
         */
        public final AsyncResult start(StreamContext streamContext, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, streamContext, state) {
                @Override
                public void invoke() {
                    Factory.this.pushResult(Factory.this.create());
                }
            });
        }


        /**
         * endInvoke runs before peekResult, so the result is read only after the call has
         * completed.
         */
        public final Control finish(AsyncResult operation) {
            AsyncInvoker.endInvoke(this, operation);
            return (Control)peekResult();
        }

    }

}

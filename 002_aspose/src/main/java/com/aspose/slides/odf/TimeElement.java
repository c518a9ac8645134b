/*
 * Models a time field element: an optional fixed flag, an optional data style name, an optional
 * time value and the element's text content. readElement fills the attributes through
 * parseAttributes and then collects the text. writeElement writes back only what is present, using
 * UNSET for the flag and null for the strings. Unlike the date value in DateElement, the time
 * value is kept as the raw attribute string. The nested Applier, Updater and Producer classes run
 * callbacks through AsyncInvoker, pairing schedule with awaitResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class TimeElement extends ElementBase2 {
    /**
     * Holds UNSET (-1) when text:fixed is absent, 0 for false and 1 for true.
     */
    private byte fixed;
    private String dataStyleName;
    /**
     * The attribute text is kept exactly as read and is never parsed, so writeElement emits it
     * unchanged.
     */
    private String timeValue;
    private String content;

    public static final byte UNSET = -1;
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("text:fixed", "style:data-style-name", "text:time-value");

    @Override
    protected void readElement(XmlReader reader) {
        // Saved before parseAttributes moves the reader, so the loop can stop at this element's
        // own end tag.
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean forDeclared = false;
        // read child nodes up to the closing tag of this element, collecting text content
        while ((forDeclared && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            // reader.skip() has already advanced past the child, so forDeclared makes the loop
            // condition reuse the current node instead of reading again. It is cleared here so the
            // other passes call read().
            forDeclared = false;
            if( reader.getNodeType() == XmlNodeType.Element) {
                // With only a default branch, each child element is skipped together with its
                // subtree.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    forDeclared = true;
                    continue;
                }
            }
            // Direct text and whitespace nodes are appended to content in document order.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.content = StringHelper.concat(this.content, reader.getValue());
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Names that are not in ATTRIBUTES match no case, so such attributes are ignored.
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            case 0: // text:fixed
                // For example, a value that NumberParser.toBoolean accepts as true is stored as 1
                // and written back as "true".
                this.fixed = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : 0;
                break;
            case 1: // style:data-style-name
                this.dataStyleName = reader.getValue();
                break;
            case 2: // text:time-value
                this.timeValue = reader.getValue();
                break;
            }
        }
        // Puts the reader back on the element after the attributes so that the isEmptyElement
        // check in readElement applies to the element.
        reader.moveToElement();
    }

    public TimeElement(XmlReader reader) {
        super(reader);
    }

    public TimeElement() {
    }

    @Override
    protected void reset() {
        // Only the flag gets a marker here. The string fields are left as they are.
        this.fixed = UNSET;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String namespace) {
        writer.writeStartElement(prefix, namespace, null);
        if (this.fixed != UNSET) {
            // Any stored value other than 1 and UNSET is written as "false".
            writer.writeAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
        }
        if (this.dataStyleName != null) {
            writer.writeAttribute("style:data-style-name", this.dataStyleName);
        }
        if (this.timeValue != null) {
            writer.writeAttribute("text:time-value", this.timeValue);
        }
        if (this.content != null) {
            writer.writeString(this.content);
        }
        writer.writeEndElement();
    }
    public byte getFixed() { return this.fixed; }
    public void setFixed(byte value) { this.fixed = value; }
    public String getDataStyleName() { return this.dataStyleName; }
    public void setDataStyleName(String value) { this.dataStyleName = value; }
    public String getTimeValue() { return this.timeValue; }
    public void setTimeValue(String value) { this.timeValue = value; }
    public String getContent() { return this.content; }
    public void setContent(String value) { this.content = value; }


    /**
     * schedule passes an AsyncCall wrapping apply to AsyncInvoker.beginInvoke. Hand the returned
     * AsyncResult to awaitResult to finish it with endInvoke.
     */
    public static abstract class Applier extends MulticastDelegate {
	    public final AsyncResult schedule(TimeElement object, StreamContext context, Object state) {
		    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				    @Override
				    public void invoke() {
					    Applier.this.apply(object);
				    }
			    });
	    }
	    public final void awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
	    }
	    public abstract void apply(TimeElement object);
    }
    public static abstract class Updater extends MulticastDelegate {
	    public final AsyncResult schedule(TimeElement object, StreamContext context, Object state) {
		    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				    @Override
				    public void invoke() {
					    Updater.this.apply(object);
				    }
			    });
	    }
	    public final void awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
	    }
	    public abstract void apply(TimeElement object);
    }
    public static abstract class Producer extends MulticastDelegate {
	    public final AsyncResult schedule(StreamContext context, Object state) {
		    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				    @Override
				    public void invoke() {
					    Producer.this.pushResult(Producer.this.produce());
				    }
			    });
	    }
	    public final TimeElement awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
		    // Reads the value pushed from produce(), only after endInvoke has completed that call.
		    return (TimeElement) peekResult();
	    }
	    public abstract TimeElement produce();
    }
}

/*
 * Models a date field element: an optional fixed flag, an optional data style name, an optional
 * date value and the element's text content. readElement fills the attributes through
 * parseAttributes and then collects the text. writeElement writes back only the parts that are
 * present. The date is kept in an internal mutable DateTime, which getDate and setDate convert to
 * and from java.util.Date. The nested Applier, Updater and Producer classes run a callback through
 * AsyncInvoker, pairing schedule with awaitResult on the same AsyncResult.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.lang.StringSwitchMap;

public class DateElement extends ElementBase2 {
    /**
     * Holds UNSET (-1) when text:fixed is absent, 0 for false and 1 for true.
     */
    private byte fixed;
    private String dataStyleName;
    /**
     * This instance is updated in place through copyTo and is never reassigned after construction.
     */
    private DateTime dateValue = new DateTime();
    private String content;

    public static final byte UNSET = -1;
    /**
     * Acts as the "no date" marker: reset copies it into dateValue, and writeElement skips
     * text:date-value while the two are equal.
     */
    public static final DateTime DEFAULT_VALUE = DateTime.MIN_VALUE.copy();
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("text:fixed", "style:data-style-name", "text:date-value");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean forDeclared = false;
        // read child nodes up to the closing tag of this element, collecting text content
        while ((forDeclared && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            // After reader.skip() the current node is already the one that follows the child.
            // forDeclared makes the loop condition reuse that node instead of reading past it, and
            // clearing the flag here lets the other passes read normally.
            forDeclared = false;
            if( reader.getNodeType() == XmlNodeType.Element) {
                // Only a default branch exists, so each child element is skipped along with its
                // subtree.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    forDeclared = true;
                    continue;
                }
            }
            // Only direct text and whitespace nodes reach content, appended in document order.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.content = StringHelper.concat(this.content, reader.getValue());
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // Attribute names that are not in ATTRIBUTES match no case and leave their fields
            // unchanged.
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            case 0: // text:fixed
                this.fixed = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : 0;
                break;
            case 1: // style:data-style-name
                this.dataStyleName = reader.getValue();
                break;
            case 2: // text:date-value
                // The parsed value is copied into the existing dateValue object rather than
                // replacing the field.
                DateTime.parse(reader.getValue(), CultureInfo.getInvariantCulture(), 16).copyTo(this.dateValue);
                break;
            }
        }
        // Moves the reader back from the attributes to the element so that isEmptyElement in
        // readElement tests the element itself.
        reader.moveToElement();
    }

    public DateElement(XmlReader reader) {
        super(reader);
    }

    public DateElement() {
    }

    @Override
    protected void reset() {
        this.fixed = UNSET;
        // Clears both optional values: the fixed flag to UNSET and the date to the marker value.
        DateElement.DEFAULT_VALUE.copyTo(this.dateValue);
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
            writer.writeAttribute("text:fixed", this.fixed == 1 ? "true" : "false");
        }
        if (this.dataStyleName != null) {
            writer.writeAttribute("style:data-style-name", this.dataStyleName);
        }
        // A stored date equal to DEFAULT_VALUE counts as absent, so a document date at that
        // minimum is not written back.
        if(DateTime.notEquals(this.dateValue, DEFAULT_VALUE)) {
            writer.writeAttribute("text:date-value" ,NumberParser.formatDateTime(this.dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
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
    DateTime getDateValue() { return this.dateValue; }
    public java.util.Date getDate() { return DateTime.toDate(getDateValue());}
    /**
     * The argument is copied into the field's own instance, so the caller's DateTime is not kept.
     */
    void setDateValue(DateTime value) { value.copyTo(this.dateValue);}
    public void setDate(java.util.Date value) { setDateValue(DateTime.fromDate(value)); }
    public String getContent() { return this.content; }
    public void setContent(String value) { this.content = value; }


    public static abstract class Applier extends MulticastDelegate {
	    public final AsyncResult schedule(DateElement object, StreamContext context, Object state) {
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
	    public abstract void apply(DateElement object);
    }
    public static abstract class Updater extends MulticastDelegate {
	    public final AsyncResult schedule(DateElement object, StreamContext context, Object state) {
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
	    public abstract void apply(DateElement object);
    }
    /**
     * schedule runs produce() inside an AsyncCall and stores its return value with pushResult.
     */
    public static abstract class Producer extends MulticastDelegate {
	    public final AsyncResult schedule(StreamContext context, Object state) {
		    return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
				    @Override
				    public void invoke() {
					    Producer.this.pushResult(Producer.this.produce());
				    }
			    });
	    }
	    public final DateElement awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
		    // The result is read only after endInvoke has completed the call that pushed it.
		    return (DateElement) peekResult();
	    }
	    public abstract DateElement produce();
    }
}

/*
 * Models a conditional text element: a condition, a string for the true outcome, a string for the
 * false outcome, an optional current-result flag and the element's text content. readElement first
 * fills the attribute fields through parseAttributes, then gathers the text. writeElement emits
 * the same data back as a single element. The getters and setters work on those fields between a
 * read and a write. The nested Applier, Updater and Producer classes run a callback through
 * AsyncInvoker, and schedule must be called before awaitResult with the AsyncResult it returns.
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

public class ConditionalValue extends ElementBase2 {
    private String condition;
    private String trueValue;
    private String falseValue;
    /**
     * Holds one of three states: UNSET (-1) when text:current-value was never read or set, 0 for
     * false and 1 for true.
     */
    private byte currentValue;
    private String text;

    public static final byte UNSET = -1;
    /**
     * The position of each name in this list is the case number in parseAttributes, so reordering
     * the list changes which field an attribute fills.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("text:condition", "text:string-value-if-true", "text:string-value-if-false", "text:current-value");

    @Override
    protected void readElement(XmlReader reader) {
        // The name is captured before parseAttributes moves the reader onto attribute nodes. The
        // loop stops only at an EndElement with this same name.
        final String elementName = reader.getName();
        parseAttributes(reader);
        // A self-closing element has no content and no end tag, so reading further would consume
        // nodes that come after it.
        if (reader.isEmptyElement()) return;
        boolean forDeclared = false;
        // read child nodes up to the closing tag of this element, collecting text content
        while ((forDeclared && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), elementName))) {
            // After reader.skip() the reader already sits on the node that follows the skipped
            // child. The forDeclared flag makes the loop condition examine that node instead of
            // calling read(), which would lose it. Clearing the flag here makes the other passes
            // advance normally.
            forDeclared = false;
            if( reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so each child element is skipped with its
                // whole subtree and adds nothing to text.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    forDeclared = true;
                    continue;
                }
            }
            // Text, whitespace and significant whitespace nodes are appended in document order, so
            // text on both sides of a skipped child is joined directly.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.text = StringHelper.concat(this.text, reader.getValue());
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            // A name that is not in ATTRIBUTES matches no case, and the attribute is ignored.
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            case 0: // text:condition
                this.condition = reader.getValue();
                break;
            case 1: // text:string-value-if-true
                this.trueValue = reader.getValue();
                break;
            case 2: // text:string-value-if-false
                this.falseValue = reader.getValue();
                break;
            case 3: // text:current-value
                // The value is stored as a byte rather than a boolean so that UNSET can mark
                // absence. A value that NumberParser.toBoolean reads as true becomes 1, which
                // writeElement turns back into "true".
                this.currentValue = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : 0;
                break;
            }
        }
        // Returns the reader from its last attribute to the element node, which the isEmptyElement
        // check in readElement relies on.
        reader.moveToElement();
    }

    public ConditionalValue(XmlReader reader) {
        super(reader);
    }

    public ConditionalValue() {
    }

    @Override
    protected void reset() {
        // Marks the flag as absent, so writeElement omits text:current-value until a read or a
        // setter stores 0 or 1.
        this.currentValue = UNSET;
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
        // The condition and both outcome strings are written on each call, unlike current-value
        // and the text, which are checked first.
        writer.writeAttribute("text:condition", this.condition);
        writer.writeAttribute("text:string-value-if-true", this.trueValue);
        writer.writeAttribute("text:string-value-if-false", this.falseValue);
        if (this.currentValue != UNSET) {
            // Only 1 is written as "true". Any other stored value, for example 5 passed to
            // setCurrentValue, is written as "false".
            writer.writeAttribute("text:current-value", this.currentValue == 1 ? "true" : "false");
        }
        if (this.text != null) {
            writer.writeString(this.text);
        }
        writer.writeEndElement();
    }
    public String getCondition() { return this.condition; }
    public void setCondition(String value) { this.condition = value; }
    public String getTrueValue() { return this.trueValue; }
    public void setTrueValue(String value) { this.trueValue = value; }
    public String getFalseValue() { return this.falseValue; }
    public void setFalseValue(String value) { this.falseValue = value; }
    public byte getCurrentValue() { return this.currentValue; }
    public void setCurrentValue(byte value) { this.currentValue = value; }
    public String getText() { return this.text; }
    public void setText(String value) { this.text = value; }


    /**
     * schedule wraps apply in an AsyncCall and hands it to AsyncInvoker.beginInvoke. Pass the
     * returned AsyncResult to awaitResult, which ends the call with AsyncInvoker.endInvoke.
     */
    public static abstract class Applier extends MulticastDelegate {
	    public final AsyncResult schedule(ConditionalValue object, StreamContext context, Object state) {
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
	    public abstract void apply(ConditionalValue object);
    }
    public static abstract class Updater extends MulticastDelegate {
	    public final AsyncResult schedule(ConditionalValue object, StreamContext context, Object state) {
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
	    public abstract void apply(ConditionalValue object);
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
	    public final ConditionalValue awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
		    // peekResult is read only after endInvoke, so it returns the element that invoke
		    // pushed from produce(), cast to ConditionalValue.
		    return (ConditionalValue) peekResult();
	    }
	    public abstract ConditionalValue produce();
    }
}

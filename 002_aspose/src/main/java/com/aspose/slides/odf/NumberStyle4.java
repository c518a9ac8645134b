/*
 * Models a numbering-style element: an optional number format string, an optional letter-sync flag
 * and the element's text content. readElement first fills the attributes through parseAttributes,
 * then gathers the text. writeElement writes back only the values that are present. The nested
 * Applier, Updater and Producer classes run a callback on the element through AsyncInvoker, and
 * awaitResult must receive the AsyncResult from schedule.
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

public class NumberStyle4 extends ElementBase2 {
    private String numFormat;
    /**
     * Holds UNSET (-1) when style:num-letter-sync is absent, 0 for false and 1 for true.
     */
    private byte letterSync;
    private String text;

    public static final byte UNSET = -1;
    /**
     * The list order sets the case numbers in parseAttributes. readElement also looks up child
     * element names in this list, but its switch has only a default branch.
     */
    private static final StringSwitchMap ATTRIBUTES = new StringSwitchMap("style:num-format", "style:num-letter-sync");

    @Override
    protected void readElement(XmlReader reader) {
        final String elementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean forDeclared = false;
        // read child nodes up to the closing tag of this element, collecting text content
        while ((forDeclared && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement
                    || !StringHelper.areEqual(reader.getName(), elementName))) {
            // A skip leaves the reader on the node after the skipped child. forDeclared tells the
            // loop condition to reuse that node instead of calling read(), which would drop it.
            // The flag is reset here so later passes advance normally.
            forDeclared = false;
            if( reader.getNodeType() == XmlNodeType.Element) {
                // The only branch is default, so each child element is skipped with its subtree
                // and nothing from it reaches text.
                switch (ATTRIBUTES.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    forDeclared = true;
                    continue;
                }
            }
            // Text and whitespace nodes are joined in document order.
            if (reader.getNodeType() == XmlNodeType.Text || reader.getNodeType() == XmlNodeType.Whitespace || reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.text = StringHelper.concat(this.text, reader.getValue());
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (ATTRIBUTES.indexOf(getAttributeName(reader))) {
            case 0: // style:num-format
                this.numFormat = reader.getValue();
                break;
            case 1: // style:num-letter-sync
                // For example, a value that NumberParser.toBoolean reads as true is stored as 1
                // and written out again as "true".
                this.letterSync = NumberParser.toBoolean(reader.getValue()) ? (byte)1 : 0;
                break;
            }
        }
        // Returns the reader to the element node so that the later isEmptyElement call inspects
        // the element, not an attribute.
        reader.moveToElement();
    }

    public NumberStyle4(XmlReader reader) {
        super(reader);
    }

    public NumberStyle4() {
    }

    @Override
    protected void reset() {
        // Only the flag needs a marker value. The string fields signal absence with null, which
        // writeElement checks.
        this.letterSync = UNSET;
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
        if (this.numFormat != null) {
            writer.writeAttribute("style:num-format", this.numFormat);
        }
        if (this.letterSync != UNSET) {
            // Only 1 produces "true". Any other value set through setLetterSync, other than UNSET,
            // is written as "false".
            writer.writeAttribute("style:num-letter-sync", this.letterSync == 1 ? "true" : "false");
        }
        if (this.text != null) {
            writer.writeString(this.text);
        }
        writer.writeEndElement();
    }
    public String getNumFormat() { return this.numFormat; }
    public void setNumFormat(String value) { this.numFormat = value; }
    public byte getLetterSync() { return this.letterSync; }
    public void setLetterSync(byte value) { this.letterSync = value; }
    public String getText() { return this.text; }
    public void setText(String value) { this.text = value; }


    /**
     * schedule wraps apply in an AsyncCall handed to AsyncInvoker.beginInvoke. awaitResult ends
     * that call with AsyncInvoker.endInvoke.
     */
    public static abstract class Applier extends MulticastDelegate {
	    public final AsyncResult schedule(NumberStyle4 object, StreamContext context, Object state) {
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
	    public abstract void apply(NumberStyle4 object);
    }
    public static abstract class Updater extends MulticastDelegate {
	    public final AsyncResult schedule(NumberStyle4 object, StreamContext context, Object state) {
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
	    public abstract void apply(NumberStyle4 object);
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
	    public final NumberStyle4 awaitResult(AsyncResult ar) {
		    AsyncInvoker.endInvoke(this, ar);
		    // The cast result is the element that produce() returned and invoke pushed, read after
		    // endInvoke.
		    return (NumberStyle4) peekResult();
	    }
	    public abstract NumberStyle4 produce();
    }
}

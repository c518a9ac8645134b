/*
 * Holds one date field element. readElement takes its three known attributes (text:fixed,
 * style:data-style-name, text:time-value) and its text nodes from an XmlReader. writeElement
 * writes the same attributes and text back, leaving out any that still hold their unset marker.
 * The fixed flag is a three-state byte, and the time value is a DateTime that is compared with
 * DEFAULT_TIME_VALUE to tell whether it was set. The three nested delegate types run a perform or
 * get call on an element through AsyncInvoker, with start and end bracketing each call.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;

import java.util.Date;

public class DateField2 extends ElementBase2 {

    /**
     * Has three states: UNSET (-1) means the attribute was absent, and 0 and 1 stand for false and
     * true.
     */
    private byte fixedFlag;

    private String dataStyleName;

    /**
     * Changed in place through copyTo rather than reassigned, so getTimeValueRaw always hands out
     * this same instance.
     */
    private DateTime timeValue = new DateTime();

    /**
     * Collected text of the element; it stays null when no text node is read, and then nothing is
     * written between the tags.
     */
    private String content;

    @Override
    protected void readElement(XmlReader xmlReader) {
        // Name of the start tag, kept so the loop can stop at the matching end tag.
        final String ns1 = xmlReader.getName();

        // Attributes are read first; readAttributes moves the reader back to the element, so
        // isEmptyElement below is asked of the element and not of an attribute.
        readAttributes(xmlReader);

        // A self-closing element has no content and no end tag to wait for, so reading stops here.
        if (xmlReader.isEmptyElement())
            return;

        // text nodes are appended to the content until the element's end tag
        boolean supp1 = false;
        // skip already leaves the reader on the node after the skipped subtree, so while supp1 is
        // set the loop reuses that node instead of calling read, which would pass over it. The EOF
        // check ends the loop if skip reached the end of input.
        while ((supp1 && !xmlReader.isEof()) ||
                xmlReader.read()) {
            supp1 = false;
            switch (xmlReader.getNodeType()) {
                default:
                    break;
                case XmlNodeType.Whitespace:
                case XmlNodeType.SignificantWhitespace:
                case XmlNodeType.Text:
                    // Text and both whitespace kinds are joined in document order; for example,
                    // "10" followed by " May" gives "10 May".
                    content = StringHelper.concat(
                            content,
                            xmlReader.getValue());
                    break;
                case XmlNodeType.Element:
                    // The lookup has only a default branch, so every child element is skipped
                    // whole, together with any text inside it.
                    switch (ATTRIBUTES.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            supp1 = true;
                            break;
                    }
                    break;
                case XmlNodeType.EndElement:
                    // Child elements were skipped whole, so an end tag with this name can only
                    // close this element.
                    if (StringHelper.areEqual(xmlReader.getName(), ns1)) {
                        return;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset() {
        // Puts the flag and the time value back to their unset markers, which writeElement treats
        // as absent; dataStyleName and content keep their values.
        fixedFlag = UNSET;
        DEFAULT_TIME_VALUE.copyTo(timeValue);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations are not field attributes and are passed over before the
            // lookup.
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }

            switch (ATTRIBUTES.indexOf(getAttributeName(xmlReader))) {
                case 0:
                    // Stores 1 when NumberParser reads the value as true, and 0 for anything else.
                    fixedFlag = NumberParser.toBoolean(xmlReader
                            .getValue())
                            ? (byte) 1
                            : (byte) 0;
                    break;
                case 1:
                    dataStyleName = xmlReader
                            .getValue();
                    break;
                case 2:
                    // The parsed value is copied into the existing timeValue instance rather than
                    // replacing it.
                    DateTime.parse(
                            xmlReader.getValue(),
                            CultureInfo.getInvariantCulture(),
                            16).copyTo(
                            timeValue);
                    break;
                default:
                    break;
            }
        }

        // Returns the reader from the last attribute to the element node, where the content loop
        // in readElement starts.
        xmlReader.moveToElement();
    }

    public static final byte UNSET = -1;
    /**
     * A copy of DateTime.EMPTY; a timeValue equal to it counts as not set and is not written.
     */
    public static final DateTime DEFAULT_TIME_VALUE = DateTime.EMPTY
            .copy();

    /**
     * The order matters: readAttributes maps positions 0, 1 and 2 to the fixed flag, the style
     * name and the time value.
     */
    private static final StringSwitchMap ATTRIBUTES =
            new StringSwitchMap("text:fixed", "style:data-style-name",
                    "text:time-value");

    public DateField2(XmlReader xmlReader) {
        super(xmlReader);
    }

    public DateField2() {
        ;
    }

    @Override
    protected void initCallbacks() {
        ;
    }

    @Override
    protected void finish() {
        ;
    }

    @Override
    public void writeElement(String ns, XmlWriter xmlWriter,
                             String qualifiedName) {
        xmlWriter.writeStartElement(ns, qualifiedName, null);
        // Only 1 is written as true; 0, or any other value that is not UNSET, such as 5, is
        // written as false.
        if (fixedFlag != UNSET) {
            xmlWriter.writeAttributeString("text:fixed",
                    fixedFlag == 1 ? "true" : "false");
        }

        if (dataStyleName != null) {
            xmlWriter.writeAttributeString("style:data-style-name", dataStyleName);
        }

        // A time value still equal to the default marker is left out, so after reset, or when no
        // time attribute was read, no text:time-value is written. Otherwise it is formatted from a
        // copy of the value, with seven fractional-second digits.
        if (DateTime.notEquals(timeValue, DEFAULT_TIME_VALUE)) {
            xmlWriter
                    .writeAttributeString(
                            "text:time-value",
                            NumberParser.formatDateTime(
                                    timeValue.copy(),
                                    "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (content != null) {
            xmlWriter.writeString(content);
        }

        xmlWriter.writeEndElement();
    }

    public byte getFixedFlag() {
        return fixedFlag;
    }

    public void setFixedFlag(byte value) {
        fixedFlag = value;
    }

    public String getDataStyleName() {
        return dataStyleName;
    }

    public void setDataStyleName(String value) {
        dataStyleName = value;
    }

    /**
     * Returns the field itself, not a copy, so changes made to the result change this element.
     */
    DateTime getTimeValueRaw() {
        return timeValue;
    }

    /**
     * Copies the argument's value into the held instance; the argument object itself is not
     * stored.
     */
    void copyTimeValueTo(DateTime value) {
        value.copyTo(timeValue);
    }

    /**
     * Converts the held DateTime to a java.util.Date on each call.
     */
    public Date getTimeValue() {
        return DateTime
                .toDate(getTimeValueRaw());
    }

    public void setTimeValue(java.util.Date value) {
        // Goes through copyTimeValueTo, so the value lands in the held instance just as a parsed
        // attribute does.
        copyTimeValueTo(DateTime.fromDate(value));
    }

    public String getContent() {
        return content;
    }

    public void setContent(String value) {
        content = value;
    }

    /**
     * Wraps perform so it can be started through AsyncInvoker: start binds the element, context
     * and state into an AsyncCall and returns its AsyncResult, which must be passed to end to
     * finish the call.
     */
    public abstract static class DateFieldAction extends MulticastDelegate {
        public abstract void perform(DateField2 element);

        public final AsyncResult start(final DateField2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DateFieldAction.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as DateFieldAction: perform receives the element that start captures.
     */
    public abstract static class DateFieldHandler extends MulticastDelegate {
        public abstract void perform(DateField2 element);

        public final AsyncResult start(final DateField2 element, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DateFieldHandler.this.perform(element);
                }
            });
        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Like the action types, but it produces an element: invoke stores the result of get with
     * pushResult, and end reads it back with peekResult after endInvoke and casts it to
     * DateField2.
     */
    public abstract static class DateFieldSupplier extends MulticastDelegate {
        public abstract DateField2 get();

        public final AsyncResult start(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    DateFieldSupplier.this.pushResult(DateFieldSupplier.this.get());
                }
            });
        }

        public final DateField2 end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (DateField2) peekResult();
        }
    }
}

/*
 * Reads and writes an element that holds a duration. The text:fixed, style:data-style-name and
 * text:duration attributes go into fields, child elements are skipped and text nodes are joined
 * into text. writeElement writes back only the fields that differ from their unset markers: UNSET
 * for fixed, null for the strings and a zero duration for the duration. The duration is held as a
 * Duration object and exposed publicly as seconds. The nested delegate classes pair schedule and
 * complete around AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class DataStyleDuration extends ElementBase2 {
    /**
     * Three states: 1 for true, 0 for false and UNSET when text:fixed was absent.
     */
    private byte fixed;
    private String styleName;
    /**
     * Made by reset, which runs before the element is read; parsing and setDuration write into it
     * with copyTo.
     */
    private Duration duration;
    private String text;
    public static final byte UNSET = -1;
    /**
     * A duration equal to this one counts as unset in writeElement.
     */
    public static final Duration defaultDuration = Duration.ZERO.copy();

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // If skip is set and isSkipped() is false, hasNext() is not evaluated, so the node reached
        // by skip() is handled on this pass.
        while ((skip && !reader.isSkipped()) || reader.hasNext()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.isSameName(reader.getLocalName(), name))
                break;
            skip = false;
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // Only the default branch exists, so each child element is skipped whole.
                switch (attributes.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skip = true;
                        continue;
                }
            }
            // 3: text, 13: whitespace, 14: significant whitespace
            if (reader.getNodeType() == XmlNodeType.Text ||
                    reader.getNodeType() == XmlNodeType.Whitespace ||
                    reader.getNodeType() == XmlNodeType.SignificantWhitespace)
                this.text = StringHelper.append(this.text, reader.getValue());
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()))
                continue;
            switch (attributes.indexOf(getAttributeName(reader))) {
                case 0:
                    // A true result from parseBoolean gives 1 and a false one gives 0.
                    setFixed(NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0);
                    continue;
                case 1:
                    setStyleName(reader.getValue());
                    continue;
                case 2:
                    // Writes the parsed value into the existing duration object with copyTo, so
                    // that object must already exist.
                    parseDuration(reader.getValue())
                            .copyTo(getDuration());
                    continue;
            }
        }
        // Returns the reader from the attribute list to the element, so the empty check and the
        // body loop work on the element itself.
        reader.moveToContent();
    }

    public DataStyleDuration(XmlReader reader) {
        super(reader);
    }

    public DataStyleDuration() {
    }

    @Override
    protected void reset() {
        setFixed(UNSET);
        // A fresh copy is made so that setDuration and parsing, which both write with copyTo,
        // change this object's duration and never the shared defaultDuration.
        duration = defaultDuration.copy();
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(String prefix, XmlWriter writer,
                             String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Any value other than 1 or UNSET is written as "false".
        if (getFixed() != UNSET)
            writer.writeAttribute("text:fixed", getFixed() == 1 ? "true" : "false");
        if (getStyleName() != null)
            writer.writeAttribute("style:data-style-name", getStyleName());
        // A zero duration is treated as unset, so no text:duration attribute is written for it.
        if (Duration.notEquals(getDuration(), defaultDuration))
            writer.writeAttribute("text:duration", formatDuration(getDuration()
                    .copy()));
        if (getText() != null)
            writer.writeText(getText());
        writer.writeEndElement();
    }

    /**
     * A name's position in this index is its case number in readAttributes.
     */
    private static final NameIndex attributes =
            new NameIndex("text:fixed", "style:data-style-name",
                    "text:duration");

    public byte getFixed() {
        return fixed;
    }

    public void setFixed(byte value) {
        fixed = value;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String value) {
        styleName = value;
    }

    Duration getDuration() {
        return duration;
    }

    /**
     * Converts the held Duration to seconds with Duration.toSeconds.
     */
    public double getDurationSeconds() {
        return Duration.toSeconds(getDuration());
    }

    void setDuration(Duration value) {
        value.copyTo(duration);
    }

    /**
     * Builds a Duration from the seconds with Duration.fromSeconds and copies it into the held
     * object, so the duration field must already have been created.
     */
    public void setDurationSeconds(double value) {
        setDuration(Duration.fromSeconds(value));
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /**
     * schedule wraps apply(element) in an AsyncCall for AsyncInvoker.beginInvoke, and complete
     * must receive the AsyncResult that schedule returned.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(DataStyleDuration element);

        public final AsyncResult schedule(DataStyleDuration element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementAction.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    public static abstract class ElementCallback extends MulticastDelegate {
        public abstract void apply(DataStyleDuration element);

        public final AsyncResult schedule(DataStyleDuration element, StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementCallback.this.apply(element);
                        }
                    });
        }

        public final void complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
        }
    }

    /**
     * create() runs inside the scheduled call and pushResult keeps its result; complete ends the
     * call and reads that result back with peekResult.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract DataStyleDuration create();

        public final AsyncResult schedule(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementFactory.this.pushResult(ElementFactory.this.create());
                        }
                    });
        }

        public final DataStyleDuration complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (DataStyleDuration) peekResult();
        }
    }
}

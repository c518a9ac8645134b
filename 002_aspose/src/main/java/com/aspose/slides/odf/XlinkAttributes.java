/*
 * Holds the link attributes type, show, actuate, href and a delay, reading them from an element's
 * attributes and writing back only those that differ from defaults. readElement notes the element
 * name, readAttributes maps each non-namespace attribute through ATTRIBUTE_NAMES to a field via
 * the matching converter, and any child elements are skipped up to the end tag. The delay lives in
 * one mutable Duration that is only ever copied into, so getDelayHolder returns the same instance
 * across reads and sets. The nested delegates run invoke through AsyncInvoker with a
 * beginInvoke/endInvoke pair.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.internal.odf.ActuateCodes;
import com.aspose.slides.internal.odf.LinkShowConverter;

public class XlinkAttributes extends ElementBase2 {

    private int type;
    private int show;
    private int actuate;
    private String href;
    /**
     * Created once and updated in place through copyTo; it is never reassigned.
     */
    private Duration delay = new Duration();

    /**
     * The type value that writeElement treats as default and leaves out.
     */
    public static final int TYPE_SIMPLE = LinkTypeConverter.parse("simple");
    public static final int SHOW_NONE = 0;
    public static final int ACTUATE_NONE = 0;
    /**
     * A private copy of Duration.ZERO, used as the reset value and as the compare value in
     * writeElement.
     */
    public static final Duration DEFAULT_DELAY = Duration.ZERO.copy();
    /**
     * Positions 0 to 4 give the case numbers in readAttributes; "meta:delay" at index 4 goes to
     * delay.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
            new String[]{"xlink:type", "xlink:show",
                    "xlink:actuate", "xlink:href", "meta:delay"});

    @Override
    protected void readElement(XmlReader reader) {
        String elementName = reader.getName();

        // Same order as DocumentStatistics: attributes first, then back on the element for the
        // empty test and child loop.
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        for (boolean skipContent = false; (skipContent && !reader.skip()) || reader.read();) {
            // stop at the closing node of this element
            if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.areEqual(reader.getName(), elementName))
                break;
            skipContent = false;
            if (reader.getNodeType() == XmlNodeType.Element) {
                // skip unknown elements
                switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    // The only case, so every child element is skipped.
                    default:
                        skipContent = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            // Each known attribute goes through its own converter; unknown names match no case and
            // are dropped.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 0:
                    type = LinkTypeConverter.parse(reader.getValue());
                    break;
                case 1:
                    show = LinkShowConverter.parse(reader.getValue());
                    break;
                case 2:
                    actuate = ActuateCodes.parse(reader.getValue());
                    break;
                case 3:
                    href = reader.getValue();
                    break;
                case 4:
                    // Copies into the existing holder instead of replacing it, so references from
                    // getDelayHolder stay current.
                    parseDuration(reader.getValue()).copyTo(delay);
                    break;
            }
        }
        // Returns the reader to the element node for isEmptyElement and the child loop.
        reader.moveToElement();
    }

    public XlinkAttributes(XmlReader reader) {
        super(reader);
    }

    public XlinkAttributes() {
        // Empty
    }

    @Override
    protected void reset() {
        // Type, show, actuate and delay go back to the values writeElement treats as default and
        // omits.
        this.type = TYPE_SIMPLE;
        this.show = SHOW_NONE;
        this.actuate = ACTUATE_NONE;
        DEFAULT_DELAY.copyTo(delay);
    }

    @Override
    protected void initCallbacks() {
        // nothing
    }

    @Override
    protected void finish() {
        // nothing
    }

    @Override
    public void writeElement(String ns, XmlWriter writer, String localName) {

        writer.writeStartElement(ns, localName, null);

        // Each attribute below is written only when it differs from its default, so after reset
        // only a non-null href or a changed value appears.
        if (this.type != TYPE_SIMPLE) {
            writer.writeAttributeString("xlink:type", LinkTypeConverter.format(this.type));
        }

        if (this.show != SHOW_NONE) {
            writer.writeAttributeString("xlink:show", LinkShowConverter.format(this.show));
        }

        if (this.actuate != ACTUATE_NONE) {
            writer.writeAttributeString("xlink:actuate", ActuateCodes.format(this.actuate));
        }

        // A null href means no attribute; an empty string is still written.
        if (this.href != null) {
            writer.writeAttributeString("xlink:href", this.href);
        }

        if (Duration.notEquals(this.delay, DEFAULT_DELAY)) {
            // A copy is passed, so formatDuration does not receive the stored delay object itself.
            writer.writeAttributeString("meta:delay", formatDuration(delay.copy()));
        }

        writer.writeEndElement();
    }

    /**
     * @return xlink:type value
     */
    public int getType() {
        return this.type;
    }

    /**
     * @param value for xlink:type
     */
    public void setType(int value) {
        this.type = value;
    }

    /**
     * @return xlink:show value
     */
    public int getShow() {
        return this.show;
    }

    /**
     * @param value for xlink:show
     */
    public void setShow(int value) {
        this.show = value;
    }

    /**
     * @return xlink:actuate value
     */
    public int getActuate() {
        return this.actuate;
    }

    /**
     * @param value for xlink:actuate
     */
    public void setActuate(int value) {
        this.actuate = value;
    }

    /**
     * @return xlink:href value
     */
    public String getHref() {
        return this.href;
    }

    /**
     * @param value for xlink:href
     */
    public void setHref(String value) {
        this.href = value;
    }

    /*package*/ Duration getDelayHolder() {
        return this.delay;
    }

    /**
     * @return meta:delay value
     */
    public double getDelay() {
        return Duration.toDouble(getDelayHolder());
    }

    /*package*/ void setDelayHolder(Duration value) {
        // Copies value into the held instance; the caller keeps its own object.
        value.copyTo(delay);
    }

    /**
     * @param value for meta:delay
     */
    public void setDelay(double value) {
        // Converts with Duration.fromDouble, then copies into the holder like setDelayHolder.
        setDelayHolder(Duration.fromDouble(value));
    }

    /**
     * Delegate receiving an XlinkAttributes; beginInvoke wraps the call in an AsyncCall that
     * captures attr.
     */
    public static abstract class ExecuteCallback extends MulticastDelegate {
        public abstract void invoke(XlinkAttributes attr);

        public final AsyncResult beginInvoke(XlinkAttributes attr, StreamContext channel, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    ExecuteCallback.this.invoke(attr);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * Same shape as ExecuteCallback.
     */
    public static abstract class ExecuteAction extends MulticastDelegate {
        public abstract void invoke(XlinkAttributes attr);

        public final AsyncResult beginInvoke(XlinkAttributes attr, StreamContext channel, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    ExecuteAction.this.invoke(attr);
                }
            });
        }

        public final void endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public static abstract class ResultAction extends MulticastDelegate {
        public abstract XlinkAttributes invoke();

        public final AsyncResult beginInvoke(StreamContext channel, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, channel, state) {
                @Override
                public void invoke() {
                    // The produced object is saved with pushResult for endInvoke.
                    ResultAction.this.pushResult(ResultAction.this.invoke());
                }
            });
        }

        public final XlinkAttributes endInvoke(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            // Returns the value from pushResult once AsyncInvoker.endInvoke has been called for
            // this result.
            return (XlinkAttributes) peekResult();
        }
    }
}

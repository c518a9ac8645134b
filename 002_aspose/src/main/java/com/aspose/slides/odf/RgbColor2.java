/*
 * Holds a numeric value carried in the rgb attribute of an element as a long, with NONE marking
 * that no value is set. readAttributes parses the attribute, and readElement skips every child
 * element. writeElement emits the attribute only when the value differs from NONE, and the getter
 * and setter give direct access to the stored long.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.NumericConverter;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class RgbColor2 extends ElementBase2 {
    /**
     * Holds NONE after reset until an rgb attribute is parsed or setValue is called.
     */
    private long value;

    @Override
    protected void readElement(XmlReader reader) {
        String endElement = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // Read child elements until the end tag of this element.
        boolean unknown = false;
        // After skip() the reader already stands on the next node, so read() is not called again
        // in that iteration.
        while ((unknown && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), endElement))) {
            unknown = false;

            if (reader.getNodeType() == XmlNodeType.Element) {
                // The switch has only a default branch, so every child element, even one named
                // rgb, is skipped.
                switch (tagLookup.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        unknown = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations appear in the attribute list and are passed over so they are
            // never matched as data attributes.
            if ("xmlns".equals(reader.getPrefix())) continue;

            // tagLookup is used here for attribute names, and index 0 is rgb.
            switch (tagLookup.indexOf(getAttributeName(reader))) {
                case 0:
                    value = NumericConverter.parseLong(reader.getValue(), 515);
                    break;
            }
        }

        // Moves the reader back from the attributes to the element node, so readElement's
        // empty-element check and child loop start from the element itself.
        reader.moveToElement();
    }

    private static final StringSwitchMap tagLookup;

    static {
        tagLookup = new StringSwitchMap(
                "rgb");
    }

    @Override
    protected void reset() {
        // Starting from NONE means an element read without an rgb attribute is written back
        // without one.
        value = NONE;
    }

    @Override
    protected void initCallbacks() {

    }

    public RgbColor2() {
        super();
    }

    public RgbColor2(XmlReader reader) {
        super(reader);
    }

    @Override
    protected void finish() {

    }

    @Override
    public void writeElement(String prefix, XmlWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        // Both sides pass through the same conversion, so a value equal to NONE writes no
        // attribute. The written number is masked with 0xffffffffL so only its low 32 bits are
        // formatted with the X8 pattern.
        if (com.aspose.slides.ms.lang.TypeConverter.convertTo(value, 10) != com.aspose.slides.ms.lang.TypeConverter.convertTo(NONE, 10))
            writer.writeAttribute("rgb",
                    NumericConverter.format(com.aspose.slides.ms.lang.TypeConverter.convertTo(com.aspose.slides.ms.lang.TypeConverter.convertTo(value, 10) & 0xffffffffL, 10), "X8"));
        writer.writeEndElement();
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    /**
     * Unset marker equal to 4294967295, the largest value that fits in 32 unsigned bits. reset
     * assigns it, and writeElement omits the attribute for it.
     */
    public static final long NONE = 4294967295L;
    /**
     * Delegate wrapper whose begin runs execute on the given RgbColor2 through an AsyncCall passed
     * to AsyncInvoker.beginInvoke, and whose end hands the result to endInvoke.
     */
    public abstract static class ReadAction extends MulticastDelegate {
        public abstract void execute(RgbColor2 value);

        public final AsyncResult begin(final RgbColor2 value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    ReadAction.this.execute(value);
                }
            });

        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    public abstract static class WriteAction extends MulticastDelegate {
        public abstract void execute(RgbColor2 value);

        public final AsyncResult begin(final RgbColor2 value, StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    WriteAction.this.execute(value);
                }
            });

        }

        public final void end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
        }
    }

    /**
     * invoke pushes the execute result, and end reads it back with peekResult after endInvoke
     * returns.
     */
    public abstract static class FuncAction extends MulticastDelegate {
        public abstract RgbColor2 execute();

        public final AsyncResult begin(StreamContext context, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state) {
                @Override
                public void invoke() {
                    FuncAction.this.pushResult(FuncAction.this.execute());
                }
            });

        }

        public final RgbColor2 end(AsyncResult result) {
            AsyncInvoker.endInvoke(this, result);
            return (RgbColor2) peekResult();
        }
    }
}

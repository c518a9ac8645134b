/*
 * Maps a font-description XML element onto an object: the typeface and panose strings, plus
 * pitchFamily and charset stored as bytes. readAttributes parses the four attributes, and child
 * elements are skipped until the element's end tag. writeElement always writes typeface, writes
 * panose only when it is non-null, and writes the two byte fields only when they differ from their
 * defaults. reset restores those defaults. The nested Operation, Action and Query types run a
 * callback on a FontFace through AsyncInvoker with schedule and await.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.StreamContext;

public class FontFace extends ElementBase2 {
    @Override
    protected void readElement(XmlReader reader) {
        // Held so the loop can stop at this element's own closing tag.
        final String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children to skip and no end tag to wait for.
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader is already on the next node. childOk keeps the loop from
        // calling read() and passing that node by.
        boolean childOk = false;
        for (; ((childOk) && !reader.isEof())
                || reader.read(); ) {
            childOk = false;
            // node type 15 is an end element, 1 a start element
            if (reader.getNodeType() == XmlNodeType.EndElement
                    && StringHelper.areEqual(reader.getLocalName(), elementName)) {
                break;
            }
            if (reader.getNodeType() == XmlNodeType.Element) {
                final String current = reader.getLocalName();
                // The switch has only a default branch, so every child element is discarded.
                switch (attributeNames.indexOf(current)) {
                    default:
                        reader.skip();
                        childOk = true;
                }
            }
        }
    }

    /**
     * Written on every call, with no null check, so it should be set before writing.
     */
    private String typeface;

    /**
     * Optional: null means the attribute is left out on write.
     */
    private String panose;

    /**
     * Equal to PITCH_DEFAULT (0) means the attribute is not written.
     */
    private byte pitchFamily;

    /**
     * Equal to CHARSET_DEFAULT (1) means the attribute is not written.
     */
    private byte charset;

    public static final byte PITCH_DEFAULT = 0;

    public static final byte CHARSET_DEFAULT = 1;

    /**
     * The order here fixes the case numbers in readAttributes: typeface is 0, panose 1,
     * pitchFamily 2 and charset 3.
     */
    private static final StringSwitchMap attributeNames = new StringSwitchMap(
            "typeface",
            "panose",
            "pitchFamily",
            "charset");

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are skipped, not treated as font data.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            switch (attributeNames.indexOf(getAttributeName(reader))) {
                case 0:
                    typeface = reader.getValue();
                    break;
                case 1:
                    panose = reader.getValue();
                    break;
                case 2:
                    // The text is parsed into a byte with NumberParser.parseByte.
                    pitchFamily = NumberParser.parseByte(reader.getValue());
                    break;
                case 3:
                    // A charset of "0" differs from the default of 1, so it is written back as
                    // "0". A charset of "1" matches the default and disappears on write.
                    charset = NumberParser.parseByte(reader.getValue());
                    break;
                default:
                    break;
            }
        }
        // Moves back from the attributes to the element node so readElement's isEmptyElement and
        // end-tag checks refer to the element.
        reader.moveToElement();
    }

    public FontFace(XmlReader reader) {
        super(reader);
    }

    public FontFace() {
        super();
    }

    @Override
    protected void reset() {
        // The defaults are set here so that an attribute missing from the input stays at a value
        // writeElement treats as absent.
        pitchFamily = PITCH_DEFAULT;
        charset = CHARSET_DEFAULT;
    }

    @Override
    protected void initCallbacks() {
    }

    @Override
    protected void finish() {
    }

    @Override
    public void writeElement(final String prefix, final XmlWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        writer.writeAttributeString("typeface", typeface);
        if (panose != null) {
            writer.writeAttributeString("panose", panose);
        }
        // Writing is skipped at the default, so an explicit pitchFamily="0" in the input is not
        // written back.
        if (pitchFamily != PITCH_DEFAULT) {
            writer.writeAttributeString("pitchFamily", NumberParser.formatByte(pitchFamily));
        }
        if (charset != CHARSET_DEFAULT) {
            writer.writeAttributeString("charset", NumberParser.formatByte(charset));
        }
        writer.writeEndElement();
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public String getPanose() {
        return panose;
    }

    public void setPanose(String panose) {
        this.panose = panose;
    }

    public byte getPitchFamily() {
        return pitchFamily;
    }

    public void setPitchFamily(byte pitchFamily) {
        this.pitchFamily = pitchFamily;
    }

    public byte getCharset() {
        return charset;
    }

    public void setCharset(byte charset) {
        this.charset = charset;
    }

    public static abstract class Operation extends MulticastDelegate {
        public abstract void execute(FontFace instance);

        /**
         * Starts execute on the given FontFace through AsyncInvoker and returns the handle to pass
         * to await.
         */
        public final AsyncResult schedule(final FontFace element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Operation.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Action extends MulticastDelegate {
        public abstract void execute(FontFace instance);

        /**
         * Same pattern as Operation.schedule, running Action.execute.
         */
        public final AsyncResult schedule(final FontFace element, StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    Action.this.execute(element);
                }
            });
        }

        public final void await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
        }
    }

    public static abstract class Query extends MulticastDelegate {
        public abstract FontFace compute();

        public final AsyncResult schedule(StreamContext context, final Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, context,
                    state) {
                @Override
                public void invoke() {
                    // compute's result is kept with pushResult until await reads it.
                    Query.this.pushResult(Query.this.compute());
                }
            });
        }

        /**
         * Blocks in endInvoke on the handle from schedule, then returns the pushed result cast to
         * FontFace.
         */
        public final FontFace await(final AsyncResult future) {
            AsyncInvoker.endInvoke(this, future);
            return (FontFace) peekResult();
        }
    }
}

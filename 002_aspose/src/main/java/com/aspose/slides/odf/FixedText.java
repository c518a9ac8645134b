/*
 * Reads and writes an element that carries one optional boolean attribute, text:fixed, plus its
 * text content. readElement stores the attribute as a three-state byte, skips every child element
 * and appends each text or whitespace node to text. writeElement writes the attribute only when it
 * was set, then writes the text. reset returns fixed to UNSET and leaves text as it is.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;
import com.aspose.slides.ms.convert.AsyncResult;

import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.internal.conversion.NameIndex;

public class FixedText extends ElementBase2 {
    /**
     * 1 means true, 0 means false and UNSET (-1) means the attribute was absent.
     */
    private byte fixed;
    private String text;
    public static final byte UNSET = -1;

    @Override
    protected void readElement(XmlReader reader) {
        String name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skip = false;
        // With skip set and isSkipped() false, hasNext() is not called, so the node after a
        // skipped child is examined on this pass.
        while ((skip && !reader.isSkipped()) || reader.hasNext()) {
            // 15: end element
            if (reader.getNodeType() == XmlNodeType.EndElement &&
                    StringHelper.isSameName(reader.getLocalName(), name))
                break;
            skip = false;
            // 1: element
            if (reader.getNodeType() == XmlNodeType.Element) {
                // There is no named case, so every child element is skipped with its contents, and
                // text inside it is not added to text.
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
                    // The field becomes 1 or 0 from parseBoolean, so a present attribute never
                    // leaves fixed at UNSET.
                    setFixed(NumberParser.parseBoolean(reader.getValue()) ? (byte) 1 : (byte) 0);
                    continue;
            }
        }
        // Moves back from the attributes to the element node before readElement checks whether the
        // element is empty.
        reader.moveToContent();
    }

    public FixedText(XmlReader reader) {
        super(reader);
    }

    public FixedText() {
    }

    @Override
    protected void reset() {
        // Only fixed has an unset marker; text is not cleared here.
        setFixed(UNSET);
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
        // A value of 1 writes "true"; any other value except UNSET writes "false", for example 0
        // or 2.
        if (getFixed() != UNSET)
            writer.writeAttribute("text:fixed", getFixed() == 1 ? "true" : "false");
        // The text is written as one node after the attribute, even if it was read from several
        // nodes.
        if (getText() != null)
            writer.writeText(getText());
        writer.writeEndElement();
    }

    private static final NameIndex attributes =
            new NameIndex("text:fixed");

    public byte getFixed() {
        return fixed;
    }

    public void setFixed(byte value) {
        fixed = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    /**
     * schedule hands apply(element) to AsyncInvoker.beginInvoke, and complete ends the call with
     * endInvoke, so it must receive that schedule call's AsyncResult.
     */
    public static abstract class ElementAction extends MulticastDelegate {
        public abstract void apply(FixedText element);

        public final AsyncResult schedule(FixedText element, StreamContext ctx, Object state) {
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
        public abstract void apply(FixedText element);

        public final AsyncResult schedule(FixedText element, StreamContext ctx, Object state) {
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
     * complete returns the FixedText that the scheduled create() stored with pushResult.
     */
    public static abstract class ElementFactory extends MulticastDelegate {
        public abstract FixedText create();

        public final AsyncResult schedule(StreamContext ctx, Object state) {
            return AsyncInvoker.beginInvoke(
                    new AsyncCall(this, ctx, state) {
                        @Override
                        public void invoke() {
                            ElementFactory.this.pushResult(ElementFactory.this.create());
                        }
                    });
        }

        public final FixedText complete(AsyncResult task) {
            AsyncInvoker.endInvoke(this, task);
            return (FixedText) peekResult();
        }
    }
}
